package equipment

import equipment.EquipmentItem.BICEP
import equipment.EquipmentItem.CORE
import equipment.EquipmentItem.HAMSTRINGS
import equipment.EquipmentItem.PRESS
import equipment.EquipmentItem.PRESS_UP
import equipment.EquipmentItem.PULL
import equipment.EquipmentItem.QUADS
import equipment.EquipmentItem.ROW
import equipment.EquipmentItem.TRICEP

/**
 * The body-part groups offered on the body-part screen, a plain push/pull/legs split of the
 * seeded body parts. The constant name is the checkbox text (InventoryAdapter), hence the
 * capitalised words.
 */
enum class EquipmentGroup(vararg parts: EquipmentItem) {
    /**
     * The constants' order is the order the groups are offered in, and a group's parts keep the
     * order written here.
     */
    Arms(BICEP, TRICEP),
    Push(PRESS, PRESS_UP),
    Pull(PULL, ROW),
    Legs(QUADS, HAMSTRINGS),
    Core(CORE);

    /**
     * The vararg array becomes a read-only list, so callers cannot change a group's parts.
     */
    val items: Collection<EquipmentItem> = parts.toList()
}
