/*
 * Caches a row's inventory checkbox once, so each bind reuses it without another lookup.
 */
package app.ui.adapter

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.randomworkoutgenerator.R

class CheckBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val checkBox: CheckBox = view.findViewById(R.id.checkBox_inventory)
}
