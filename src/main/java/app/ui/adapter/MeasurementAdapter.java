/*
 * Lists MeasurementEvent records from a Realm collection, one row per event with its value and a
 * short date-time. Tapping a row depends on where the list is shown. Inside
 * MeasurementDetailActivity it asks that activity to open its edit dialog for the tapped event.
 * Anywhere else it starts that activity, passing only the measurement name.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.MeasurementDetailActivity;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.DateFormat;

import app.workout.calc.WorkoutUtils;

public class MeasurementAdapter extends RealmRecyclerViewAdapter<MeasurementEvent, MeasurementAdapter.MeasurementViewHolder> {
    /**
     * Read only when a tap starts the detail activity; it becomes the "measurement_name" extra.
     */
    String measurementName;

    public MeasurementAdapter(OrderedRealmCollection<MeasurementEvent> data,
                              boolean autoUpdate, String measurementName) {

        // With autoUpdate true, RealmRecyclerViewAdapter refreshes the rows when the collection
        // changes.
        super(data, autoUpdate);
        this.measurementName = measurementName;
    }

    @Override
    public MeasurementViewHolder onCreateViewHolder(ViewGroup parent,
                                   int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event, parent, false);
        return new MeasurementViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MeasurementViewHolder holder, int position) {
        // For a null event the two texts are not touched, but the tag and the click listener below
        // are still set.
        final MeasurementEvent event = getItem(position);
        if (event != null) {
            // A value of 0.0 is not shown, nor is a null date below: the text is emptied, so a
            // recycled view keeps none of the text it had.
            if (event.getValue() != 0.0) {
                holder.valueView.setText(WorkoutUtils.formatDecimal(event.getValue()));
            } else {
                holder.valueView.setText("");
            }
            if (event.getDate() != null) {
                // SHORT style for both date and time, in the device's default locale.
                DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
                String dateTime = formatter.format(event.getDate());
                holder.dateView.setText(dateTime);
            } else {
                holder.dateView.setText("");
            }
        }
        holder.itemView.setTag(event);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getContext() instanceof MeasurementDetailActivity) {
                    ((MeasurementDetailActivity) view.getContext()).showEditEventDialog(event);
                } else {
                    // The started activity gets only the name, not the tapped event, so it shows
                    // that measurement as a whole.
                    Intent mIntent = new Intent(view.getContext(), MeasurementDetailActivity.class);
                    mIntent.putExtra("measurement_name", measurementName);
                    view.getContext().startActivity(mIntent);
                }
            }
        });
    }

    public class MeasurementViewHolder extends RecyclerView.ViewHolder {
        TextView valueView, dateView;
        /**
         * Same view as itemView, kept under a second name.
         */
        View rootView;

        MeasurementViewHolder(View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.textView_event_value);
            dateView = itemView.findViewById(R.id.textView_event_date);
            rootView = itemView;
        }
    }
}
