/*
 * Holds the inventory row's checkbox, looked up once from the inflated view so binding does not
 * search the layout again.
 */
package ui.inventory

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.randomworkoutgenerator.R

class InventoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkBox: CheckBox

    init {
        checkBox = view.findViewById(R.id.checkBox_inventory)
    }
}
