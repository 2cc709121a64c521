/*
 * Shows one body measurement, looked up by the "measurement_name" intent extra: week, month and
 * all-time trend charts in cards, a rate text for each, and a reverse-sorted list of the recorded
 * events. It also holds a date field and a units field for entering values. The selected date is a
 * single Date object that starts as now, goes to the date picker as an argument, comes back
 * through onDateSelected and survives recreation through the saved-state bundle, all under the
 * same key. Every change to the data funnels into refreshTrends. The DelayedSaveEditText listener
 * callback calls it, and so do the event dialog's OK and Delete buttons after their Realm write
 * and a call to measurement.calculateTrends.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import app.ui.adapter.MeasurementAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.MeasurementCharts;
import colors.ColorUtils;
import databinding.ActivityMeasurementDetailBinding;
import databinding.MeasurementDetailContentBinding;

import androidx.appcompat.app.ActionBar;

import dialogs.DatePickerFragment;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;
import com.talsaria.randomworkoutgenerator.ui.custom_views.DelayedSaveEditText;
import com.talsaria.randomworkoutgenerator.ui.custom_views.DelayedSaveUnitsEditText;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.github.mikephil.charting.charts.LineChart;

import java.text.DateFormat;
import java.util.Date;

import logging.Logger;

import base.BaseActivity;

public class MeasurementDetailActivity extends BaseActivity implements
        DatePickerFragment.DateSelectionListener, DelayedSaveEditText.DataUpdateListener {

    /**
     * Stays null when the intent has no name extra or no stored measurement matches it;
     * refreshTrends then draws nothing.
     */
    BodyMeasurement measurement;
    DelayedSaveEditText dateEditText;
    DelayedSaveUnitsEditText unitsEditText;
    TextView trendText;
    TextView dateText;
    ImageView savedIndicator;
    TextView noEventsText;
    LineChart weekChart;
    LineChart monthChart;
    LineChart allChart;
    CardView weekCard;
    CardView monthCard;
    CardView allCard;
    RecyclerView eventList;
    TextView weekTrendText;
    TextView monthTrendText;
    TextView allTrendText;
    /**
     * onDateSelected changes this object in place and hands it to dateEditText again, and
     * onSaveInstanceState stores its millisecond time.
     */
    private Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated through view binding, and every view field below is taken from
        // its included content binding.
        ActivityMeasurementDetailBinding binding = ActivityMeasurementDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        //Setup the Toolbar
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

        MeasurementDetailContentBinding content = binding.content;

        noEventsText = content.noEventsText;
        trendText = content.trendText;

        savedIndicator = content.savedIndicator;

        unitsEditText = content.unitsEditText;

        weekChart = content.weekChart;
        monthChart = content.monthChart;
        allChart = content.allChart;

        weekCard = content.weekCard;
        monthCard = content.monthCard;
        allCard = content.allCard;

        eventList = content.eventList;

        weekTrendText = content.weekTrendText;
        monthTrendText = content.monthTrendText;
        allTrendText = content.allTrendText;

        //Set date
        date = new Date();
        // A time saved by a previous instance replaces "now", so the chosen date is kept across
        // recreation such as rotation; the key must match the one used in onSaveInstanceState and
        // showDatePicker.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("com.talsaria.randomworkoutgenerator.date")) {
                long dateLong = savedInstanceState.getLong("com.talsaria.randomworkoutgenerator.date");
                date.setTime(dateLong);
            }
        }

        ProgressBar progressBar = binding.content.progressBar;
        // The bar starts hidden. It and the saved indicator are then handed to dateEditText for
        // its own use.
        progressBar.setVisibility(View.GONE);

        dateEditText = binding.content.dateEditText;
        dateEditText.setDate(date);
        dateEditText.setProgressBar(progressBar);
        dateEditText.setSavedIndicator(savedIndicator);

        dateText = binding.content.dateText;
        // getDateInstance formats the date alone, with no time, in the default locale's style.
        dateText.setText(DateFormat.getDateInstance().format(date));
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        // The name must equal the stored "name" exactly; findFirst gives null when nothing
        // matches. Both edit texts receive the measurement before the first refreshTrends, and the
        // toolbar title shows the name as passed in.
        if (getIntent().hasExtra("measurement_name")){
            String measurementName = getIntent().getStringExtra("measurement_name");
            measurement = realm.where(BodyMeasurement.class).equalTo("name", measurementName).findFirst();
            dateEditText.setMeasurement(measurement);
            unitsEditText.setMeasurement(measurement);
            refreshTrends();
            if (bar != null) {
                bar.setTitle(measurementName);
            }
        }
    }

    /**
     * Passes the current date under the shared key so the picker opens on it; the user's choice
     * comes back through onDateSelected.
     */
    public void showDatePicker() {
        DatePickerFragment datePicker = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putLong("com.talsaria.randomworkoutgenerator.date", date.getTime());
        datePicker.setArguments(args);
        datePicker.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Builds a dialog showing the event's date and time and its value. OK saves a changed value,
     * Cancel closes without saving, and Delete removes the event. OK and Delete both recompute the
     * measurement's trends and redraw the screen.
     */
    @SuppressLint("SetTextI18n")
    public void showEditEventDialog(final MeasurementEvent event) {

        Logger.log("Showing Custom Measurement Dialog");
        final androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) MeasurementDetailActivity.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        final View dialogView = inflater.inflate(R.layout.dialog_edit_event, null);
        builder.setView(dialogView);

        final TextView dateView = dialogView.findViewById(R.id.textView_edit_event_date);
        if (event.getDate() != null) {
            dateView.setText(DateFormat.getDateTimeInstance().format(event.getDate()));
        }
        final EditText valueEdit = dialogView.findViewById(R.id.editText_edit_event_value);
        // A value of zero or below leaves the field empty rather than showing, for example, "0.0".
        if (event.getValue() > 0) {
            valueEdit.setText(Double.toString(event.getValue()));
        }

        builder.setTitle(measurement.getName());
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An empty field, or text that does not parse as a number such as "-" or ".",
                // saves nothing.
                if (!TextUtils.isEmpty(valueEdit.getText().toString())){
                    Double value;
                    try {
                        value = Double.parseDouble(valueEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        value = null;
                    }

                    // A parse failure leaves value null and skips the save. Retyping the same
                    // number also writes nothing: "72.50" parses to 72.5, which equals a stored
                    // 72.5.
                    if (value != null && !value.equals(event.getValue())){

                        try {
                            // The managed event can only be changed inside a Realm write
                            // transaction.
                            realm.beginTransaction();
                            event.setValue(value);
                            realm.commitTransaction();

                            // Trends are recalculated only after the commit, so the new value is
                            // included before refreshTrends redraws the charts and list.
                            measurement.calculateTrends();
                            refreshTrends();

                        } catch (Exception e) {
                            // If the failure happened after the commit, for example in
                            // calculateTrends, no transaction is open any more and the saved value
                            // stays.
                            if (realm.isInTransaction()) realm.cancelTransaction();
                            Logger.log("Exception caught attempting set reset MeasurementEvent value");
                        }
                    }
                }
                // Runs whether or not anything was saved.
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Closes the dialog without saving the value
                dialog.dismiss();
            }
        });

        builder.setNeutralButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    realm.beginTransaction();
                    // After this the event object is invalid and must not be read again.
                    event.deleteFromRealm();
                    realm.commitTransaction();

                    // Trends are recomputed without the deleted event before the screen is
                    // redrawn.
                    measurement.calculateTrends();
                    refreshTrends();

                } catch (Exception e){
                    if (realm.isInTransaction()) realm.cancelTransaction();
                    Logger.log("Error caught trying to delete MeasurementEvent");
                }

            }
        });
        builder.show();
    }

    /**
     * Each of the week, month and all-time point sets is handled the same way. If it exists, it is
     * drawn into its chart and its card is shown; if it is null, the card is hidden. All three
     * charts are given the same trendText.
     */
    void refreshTrends(){
        if (measurement != null) {
            if (measurement.getWeekTrendPoints() != null) {
                MeasurementCharts.showMeasurementChart(weekChart, trendText,
                        measurement, measurement.getWeekTrendPoints(),
                        ColorUtils.getColor(this, R.color.primary),
                        ColorUtils.getColor(this, R.color.primary_light),
                        ColorUtils.getColor(this, R.color.accent));
                weekCard.setVisibility(View.VISIBLE);
            }  else {
                weekCard.setVisibility(View.GONE);
            }
            if (measurement.getMonthTrendPoints() != null){
                MeasurementCharts.showMeasurementChart(monthChart, trendText,
                        measurement, measurement.getMonthTrendPoints(),
                        ColorUtils.getColor(this, R.color.primary),
                        ColorUtils.getColor(this, R.color.primary_light),
                        ColorUtils.getColor(this, R.color.accent));
                monthCard.setVisibility(View.VISIBLE);
            } else {
                monthCard.setVisibility(View.GONE);
            }
            if (measurement.getAllTrendPoints() != null){
                MeasurementCharts.showMeasurementChart(allChart, trendText,
                        measurement, measurement.getAllTrendPoints(),
                        ColorUtils.getColor(this, R.color.primary),
                        ColorUtils.getColor(this, R.color.primary_light),
                        ColorUtils.getColor(this, R.color.accent));
                allCard.setVisibility(View.VISIBLE);
            } else {
                allCard.setVisibility(View.GONE);
            }

            // The rates are formatted with day counts of 7, 30 and 0 for week, month and all-time.
            String weekTrend = MeasurementCharts.formatTrendRate(this,
                    measurement.getWeekTrendPoints(), measurement.getUnits(), 7);
            weekTrendText.setText(weekTrend);
            String monthTrend = MeasurementCharts.formatTrendRate(this,
                    measurement.getMonthTrendPoints(), measurement.getUnits(), 30);
            monthTrendText.setText(monthTrend);
            String allTrend = MeasurementCharts.formatTrendRate(this,
                    measurement.getAllTrendPoints(), measurement.getUnits(), 0);
            allTrendText.setText(allTrend);

            // Only a null event list shows the no-events text; a non-null empty list still shows
            // the RecyclerView.
            if (measurement.getEventList() != null){
                eventList.setVisibility(View.VISIBLE);
                // Each refresh sets a new layout manager and a new adapter built from the current
                // reverse-sorted events, rather than updating the existing ones.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                eventList.setLayoutManager(linearLayoutManager);
                noEventsText.setVisibility(View.GONE);

                MeasurementAdapter adapter =
                        new MeasurementAdapter(measurement
                                .getReverseSortedEventList(), true, measurement.getName());
                eventList.setAdapter(adapter);

            } else {
                eventList.setVisibility(View.GONE);
                noEventsText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDateSelected(long time) {
        // Changes the shared Date in place, then updates the visible label and passes the date to
        // dateEditText again so later saves use the new day.
        date.setTime(time);
        dateText.setText(DateFormat.getDateInstance().format(date));
        dateEditText.setDate(date);
    }

    @Override
    public void onDataUpdated() {
        // Any save reported by the date field redraws the charts, rate texts and event list.
        refreshTrends();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up starts MainActivity on page 2 rather than finishing this activity.
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 2);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // save the param values
        outState.putLong("com.talsaria.randomworkoutgenerator.date", date.getTime());

        super.onSaveInstanceState(outState);
    }
}
