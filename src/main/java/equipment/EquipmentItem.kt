package equipment

/**
 * A body part that MainActivity seeds; [bodyPart] is its seeded BodyPart name, the one that
 * exercises carry. Workout.bodyparts holds the constant names joined with commas
 * (InventoryAdapter.getCheckedNames), e.g. "BICEP,PRESS_UP".
 */
enum class EquipmentItem(val bodyPart: String) {
    BICEP("Bicep"),
    TRICEP("Tricep"),
    CORE("Core"),
    PRESS("Press"),
    PRESS_UP("Press Up"),
    QUADS("Quads"),
    HAMSTRINGS("Hamstrings"),
    PULL("Pull"),
    ROW("Row");

    companion object {
        /** Reads back a constant name as getCheckedNames writes it; anything else gives null. */
        @JvmStatic
        fun fromString(string: String): EquipmentItem? {
            // This matches the constant name exactly, case included, so a bodyPart text such as
            // "Press Up" gives null.
            return values().firstOrNull { it.name == string }
        }
    }
}
