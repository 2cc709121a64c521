/*
 * RecyclerView adapter showing one checkbox per equipment group, keeping check state by position
 * in a parallel BooleanArray so the state outlives recycled views. getCheckedNames expands each
 * checked group into its items, collapses duplicates in a set and joins their names with commas.
 */
package ui.inventory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.randomworkoutgenerator.R
import equipment.EquipmentGroup
import equipment.EquipmentItem

class InventoryAdapter(itemList: Array<EquipmentGroup>) : RecyclerView.Adapter<InventoryViewHolder>() {
    private val items = itemList
    private val checked = BooleanArray(itemList.size) { false }

    fun getCheckedNames(): String {
        // Items shared by several checked groups appear once, as far as EquipmentItem equality
        // treats them as the same.
        val set = mutableSetOf<EquipmentItem>()
        checked.forEachIndexed { idx, isChecked ->
            if (isChecked)
                set.addAll(items[idx].items)
        }
        return set.joinToString(",") { it.name }
    }

    private fun onItemCheckChanged(idx: Int, cb: CompoundButton, checked: Boolean) {
        this.checked[idx] = checked
    }

    override fun onBindViewHolder(holder: InventoryViewHolder, position: Int) {
        holder.checkBox.text = items[position].name
        // The old listener is detached first, so setting the check does not write into the
        // position this recycled view was bound to before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = checked[position]
        // The bound position is captured here, so later toggles write to that index until the view
        // is bound again.
        holder.checkBox.setOnCheckedChangeListener { cb, checked -> onItemCheckChanged(position, cb, checked) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_checkbox, parent, false)
        return InventoryViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
