/*
 * Binds each body measurement to a list row showing its latest value, units, name and a small line
 * chart of its logged values. Tapping the value area opens an edit dialog that saves new units and
 * appends a value through the adapter's Realm, each in its own transaction. Tapping the row hands
 * the measurement to MeasurementValueEntry, and tapping the chart opens MeasurementDetailActivity
 * by measurement name. Each clickable view carries its measurement as a tag, so a listener reads
 * the measurement bound at click time rather than capturing a position.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.MeasurementDetailActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.chart.DateAxisFormatter;
import app.workout.calc.WorkoutUtils;
import entry.MeasurementValueEntry;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This adapter opens its own default Realm in the constructor and uses it for every edit; the
 * fragment that shows it closes it when its view goes. It also keeps startDate, set once at
 * construction, as the reference point for chart dates; a value logged gets the time it is logged.
 */
public class BodyMeasurementAdapter extends RealmRecyclerViewAdapter<BodyMeasurement, BodyMeasurementAdapter.MeasurementViewHolder> {
    /**
     * Fixed when the adapter is created; bindChart subtracts the earliest event's time from it and
     * passes the difference to the axis formatter.
     */
    Date startDate = new Date();
    /**
     * Every write in showEditDialog runs inside a transaction on this instance, as Realm requires
     * for changes to managed objects.
     */
    public Realm realm;

    public BodyMeasurementAdapter(OrderedRealmCollection<BodyMeasurement> data, boolean autoUpdate) {
        super(data, autoUpdate);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onBindViewHolder(BodyMeasurementAdapter.MeasurementViewHolder holder, int position) {

        // getItem returns null when the underlying Realm collection is no longer valid; the text
        // bindings are then skipped and the tags are set to null.
        final BodyMeasurement measurement = getItem(position);
        if (measurement != null) {
            measurement.bindToLatestEventTextView(holder.valueView, holder.valueView.getContext().getString(R.string.title_addData));
            measurement.bindToUnitsTextView(holder.unitsView, "");
            measurement.bindToNameTextView(holder.titleView, holder.titleView.getContext().getString(R.string.empty_measurement_name));
        }
        // The value container opens a dialog to edit the units and log a new value
        holder.valueContainer.setTag(measurement);
        holder.valueContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(v);
            }
        });
        // Called even for a null measurement, so a recycled row hides its old chart instead of
        // showing another item's data.
        holder.bindChart(measurement);
        holder.itemView.setTag(measurement);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BodyMeasurement measurement = (BodyMeasurement) v.getTag();
                MeasurementValueEntry.show(v.getContext(),Realm.getDefaultInstance(), measurement);            }
        });
        holder.chartLayout.setTag(measurement);
        holder.chartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BodyMeasurement measurement = (BodyMeasurement) v.getTag();
                Intent intent = new Intent(v. getContext(), MeasurementDetailActivity.class);
                // The detail screen receives only the name, under the key measurement_name.
                intent.putExtra("measurement_name", measurement.getName());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public MeasurementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_body_measurement, parent, false);
        return new MeasurementViewHolder(view);
    }

    void showEditDialog(View v) {
        // The tag is null when the row had no item, and in that case no dialog is shown.
        final BodyMeasurement measurement = (BodyMeasurement) v.getTag();
        if (measurement == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        LayoutInflater inflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View dialogView = inflater.inflate(R.layout.dialog_enter_data, null);
        builder.setView(dialogView);
        final EditText unitsEditText = dialogView.findViewById(R.id.enter_unit_edit_text);
        // The units field starts with the current units, so pressing OK without touching it writes
        // the same units back.
        unitsEditText.setText(measurement.getUnits());
        final EditText valueEditText = dialogView.findViewById(R.id.enter_value_edit_text);
        Button moreButton = dialogView.findViewById(R.id.more_text_view);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v. getContext(), MeasurementDetailActivity.class);
                intent.putExtra("measurement_name", measurement.getName());
                v.getContext().startActivity(intent);
            }
        });
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up as the dialog opens; both buttons hide it again using the
        // value field's window token.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_FORCED);
        builder.setTitle(measurement.getName())
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Units and value are saved in two separate transactions, so new units are
                        // kept even when the value fails. With units "cm" and a blank value field,
                        // the first transaction commits "cm" and the second is cancelled by the
                        // NumberFormatException.
                        try {
                            realm.beginTransaction();
                            measurement.setUnits(unitsEditText.getText().toString());
                            realm.commitTransaction();
                        } catch (Exception e) {
                            realm.cancelTransaction();
                        }
                        try {
                            realm.beginTransaction();
                            // A blank or non-numeric value throws NumberFormatException from
                            // parseDouble inside the open transaction. The catch then cancels it
                            // and logs it.
                            measurement.addValueToEventList(Double.parseDouble(valueEditText.getText().toString()), new Date());
                            realm.commitTransaction();
                        } catch (Exception e) {
                            realm.cancelTransaction();
                            // Only number parse failures are logged; any other exception is
                            // cancelled without logging.
                            if (e instanceof NumberFormatException) {
                                Logger.logException(e, "NumberFormatException when entering data in dialog");
                                WorkoutUtils.logCustomEvent("NumberFormatException when entering data in dialog", "BodyMeasurementRecyclerAdapter");
                            }
                        }
                        // Runs whether or not the saves succeeded, so OK always closes the dialog.
                        imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
                        dialog.dismiss();
                    }
                });
        RecyclerView eventRecyclerView = dialogView.findViewById(R.id.recycler_view_measurements_list);
        // Shows the logged events inside the dialog; when the measurement has no event list the
        // list view gets no adapter and stays empty.
        if (measurement.getEventList() != null) {
            MeasurementAdapter adapter = new MeasurementAdapter(measurement.getEventList(), true, measurement.getName());
            eventRecyclerView.setAdapter(adapter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(valueEditText.getContext());
            eventRecyclerView.setLayoutManager(layoutManager);
        }
        builder.create();
        builder.show();
    }

    /**
     * Holds a row's views, looked up once per inflated row, and draws that row's chart.
     */
    public class MeasurementViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View itemView;
        TextView valueView;
        TextView unitsView;
        TextView dateView;
        ImageView editButton;
        LineChart chart;
        TextView emptyView;
        LinearLayout valueContainer;
        FrameLayout chartLayout;
        MeasurementViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.bm_title_tv);
            this.itemView = itemView;
            valueView = itemView.findViewById(R.id.measurement_value);
            unitsView = itemView.findViewById(R.id.measurement_units);
            dateView = itemView.findViewById(R.id.measurement_date);
            chart = itemView.findViewById(R.id.chart);
            emptyView = itemView.findViewById(R.id.empty_graph_view);
            chartLayout = itemView.findViewById(R.id.chart_layout);
            editButton = itemView.findViewById(R.id.edit_measurement_button);
            valueContainer = itemView.findViewById(R.id.value_text_container);
        }

        /**
         * Draws the chart only when there are at least two events, since fewer cannot form a line;
         * otherwise it hides the chart and shows the empty view.
         */
        void bindChart(final BodyMeasurement measurement) {
            if (measurement != null && measurement.getEventList() != null && measurement.getEventList().size() > 1) {
                RealmResults<MeasurementEvent> sortedEventsList = measurement.getEventList().sort("date");
                // Milliseconds from the earliest event to the adapter's creation, narrowed to
                // float; the formatter gets this together with the earliest event time as its
                // origin.
                float firstDate = startDate.getTime() - sortedEventsList.first().getDate().getTime();
                // The x axis step comes from computeRestTime applied to the span in milliseconds
                // between the earliest and latest events.
                float granularity = WorkoutUtils.computeRestTime(sortedEventsList.last().getDate().getTime() - sortedEventsList.first().getDate().getTime());
                // Every x value is an offset from this time. For events at the origin and one day
                // later, the entries get x values 0 and 86,400,000.
                long origin = sortedEventsList.first().getDate().getTime();
                DateAxisFormatter formatter = new DateAxisFormatter(firstDate, origin);
                XAxis xAxis = chart.getXAxis();
                xAxis.setValueFormatter(formatter);
                List<Entry> entries = new ArrayList<>();
                // Points are added in the order getSortedEventlist returns them, not from the list
                // sorted above.
                for (MeasurementEvent event : measurement.getSortedEventlist()) {
                    // The x values are milliseconds after the earliest event: a float keeps about 7
                    // significant digits, too few for raw epoch milliseconds minutes apart.
                    entries.add(new Entry(event.getDate().getTime() - origin, (float) event.getValue()));
                }
                // The "Label" text is never shown because the legend is disabled below.
                LineDataSet dataSet = new LineDataSet(entries, "Label");
                dataSet.setDrawCircles(false);
                dataSet.setDrawValues(false);
                dataSet.setLineWidth(1.75f);
                dataSet.setDrawFilled(true);
                LineData lineData = new LineData(dataSet);
                chart.setData(lineData);
                chart.invalidate();
                Description description = chart.getDescription();
                description.setEnabled(false);
                chart.setTouchEnabled(false);
                chart.setDragEnabled(false);
                chart.setScaleEnabled(false);
                chart.setPinchZoom(false);
                chart.setDrawBorders(false);
                chart.getAxisLeft().setDrawLabels(false);
                AxisBase rightAxis = chart.getAxisRight();
                rightAxis.setDrawLabels(false);
                rightAxis.setDrawAxisLine(false);
                rightAxis.setDrawGridLines(false);
                XAxis x = chart.getXAxis();
                x.setDrawLabels(true);
                x.setDrawGridLines(false);
                x.setPosition(XAxis.XAxisPosition.BOTTOM);
                x.setGranularity(granularity);
                chart.getLegend().setEnabled(false);
                chart.setBackgroundColor(Color.TRANSPARENT);
                // Each branch sets both visibilities because the holder is reused across rows with
                // and without charts.
                chart.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                chart.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        }
    }
}
