/*
 * Looks up the four text views of an exercise row once. They are nullable because findViewById
 * returns null when the layout lacks an id, and only the holder can reassign them.
 */
package app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.randomworkoutgenerator.R

class ExerciseViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var nameView: TextView? = view.findViewById(R.id.textView_exercise_name)
        private set
    var typeView: TextView? = view.findViewById(R.id.textView_exercise_type)
        private set
    var bodyPartView: TextView? = view.findViewById(R.id.textView_body_part_title)
        private set
    var requiredView: TextView? = view.findViewById(R.id.textView_show_required)
        private set
}
