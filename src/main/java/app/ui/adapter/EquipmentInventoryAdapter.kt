/*
 * Shows each equipment piece as a checkbox row and writes the user's toggles back to Realm.
 * onBindViewHolder sets a row's label and checked state from the piece at its position, then
 * attaches a listener. A user toggle runs onInventoryCheckChanged, which changes the piece's
 * inventory flag inside a Realm transaction and logs the interaction. The adapter is built with
 * auto-update on, so Realm changes redraw rows. onViewRecycled detaches the listener so a reused
 * holder does not write for the row it showed before.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import app.workout.calc.WorkoutUtils
import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import logging.Logger

/**
 * Realm adapter associating list of inventory equipment for the correct checkbox list view.
 */
class EquipmentInventoryAdapter(
    private var equipmentPieces: OrderedRealmCollection<EquipmentPiece>?,
    private val realm: Realm
) :
    RealmRecyclerViewAdapter<EquipmentPiece, CheckBoxViewHolder>(
        equipmentPieces,
        true
    ) {

    /**
     * The position is the one captured when the row was bound, not one read from the holder at
     * toggle time.
     */
    private fun onInventoryCheckChanged(
        position: Int,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        Logger.e("Check Change at $position")
        val equipmentPiece = equipmentPieces?.get(position)
        // executeTransaction begins the write, commits it, or cancels it and rethrows on an
        // exception, so the flag is never left half-written.
        realm.executeTransaction { updateInventoryStatus(equipmentPiece, isChecked, it) }
        WorkoutUtils.logSelectContent(
            "Inventory Updated",
            "Interaction",
            "InventoryAdapter ${equipmentPiece?.name}"
        )
    }

    private fun updateInventoryStatus(
        equipmentPiece: EquipmentPiece?,
        isInInventory: Boolean,
        realm: Realm
    ) {
        // A null piece, as with a null collection, leaves the data unchanged.
        equipmentPiece?.let { it.setIsInInventory(isInInventory) }
    }

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) {
        // A missing piece or name shows an empty label rather than failing.
        val displayText = equipmentPieces?.get(position)?.name ?: ""
        holder.checkBox.text = displayText
        val isChecked = equipmentPieces?.get(position)?.isInInventory ?: false
        // The old listener is detached and the checked state set before the new listener is
        // attached, so that binding does not fire a write for the old row.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = isChecked
        holder.checkBox.setOnCheckedChangeListener { button, isChecked ->
            onInventoryCheckChanged(position, button, isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_checkbox, parent, false)
        return CheckBoxViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null collection shows an empty list.
        return equipmentPieces?.size ?: 0
    }

    override fun onViewRecycled(holder: CheckBoxViewHolder) {
        holder.checkBox.setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)
    }
}
