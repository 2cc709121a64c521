package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.Exercise
import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter

/**
 * Realm based adapter associating exercises to the single exercise view within the recycler list
 */
class ExerciseAdapter(
    private var exercises: OrderedRealmCollection<Exercise>,
    private val itemClickListener: (Exercise) -> Unit
) : RealmRecyclerViewAdapter<Exercise,
    ExerciseViewHolder>(exercises,
    true) {

    /**
     * Looks the exercise up by the holder's position at click time, so a row that was not rebound
     * after a change still picks the exercise it shows; a row with no position yet picks nothing.
     */
    private fun handleItemClick(position: Int, view: View) {
        if (position == RecyclerView.NO_POSITION) return
        val exercise = exercises[position]
        itemClickListener(exercise)
    }

    /**
     * A null collection is ignored, so the adapter keeps showing the previous data instead of
     * clearing.
     */
    override fun updateData(data: OrderedRealmCollection<Exercise>?) {
        if (data == null) return
        // The local field must track the new data, since binding, clicks and the item count all
        // read it rather than the superclass copy.
        exercises = data
        super.updateData(data)
    }

    override fun onBindViewHolder(viewHolder: ExerciseViewHolder, position: Int) {
        val exercise = exercises[position]
        // Realm collections can yield a null element, in which case the row keeps whatever the
        // recycled holder last showed.
        exercise?.let {
            viewHolder.nameView?.text = it.name
            viewHolder.typeView?.text = it.type
            viewHolder.bodyPartView?.text = it.bodypart
            viewHolder.requiredView?.text = it.equipmentPiece?.name
            viewHolder.view.setOnClickListener { handleItemClick(viewHolder.adapterPosition, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_exercise, parent, false)
        return ExerciseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return exercises.size
    }
}
