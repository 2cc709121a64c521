/*
 * Drives the detail screen of one body measurement, "Waist", which is created in Realm before
 * launch. It covers setting units, picking days, typing values, the trend texts and charts, and
 * editing and deleting a value from the event list. Fields save after a delay, so every typing
 * step idles the clock past it. The test is one ordered scenario in which each expected trend
 * depends on the values saved before it.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.MeasurementCharts;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import io.realm.Realm;

/** The detail screen of one body measurement. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementDetailActivityTest {

    /**
     * Created with the test instance and read to check what the screen saved.
     */
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * Set by the test before any helper runs; every helper reads its views from it.
     */
    private MeasurementDetailActivity activity;

    /**
     * Opens the date picker from the date text, sets the given year, month and day, and confirms.
     * The closing idle lets the screen apply the chosen day.
     */
    private void pickDay(Calendar day) {
        activity.findViewById(R.id.date_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a delayed-save field and waits past its save delay. */
    private void type(int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
        // Idling the looper for 800 ms runs callbacks posted with delays up to that long, such as
        // the field's pending save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private AlertDialog openEvent(int position) {
        RecyclerView events = activity.findViewById(R.id.event_list);
        // Measuring and laying out the list creates its view holders. Without this,
        // findViewHolderForAdapterPosition can return null.
        events.measure(0, 0);
        events.layout(0, 0, 480, 2000);
        events.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void valuesOnPickedDaysShowTrendsAndCanBeEditedAndDeleted() {
        // The measurement must exist before launch, because the activity looks it up by the name
        // in the extra.
        realm.executeTransaction(r -> r.createObject(BodyMeasurement.class, "Waist"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasurementDetailActivity.class)
                .putExtra("measurement_name", "Waist");
        activity = Robolectric.buildActivity(MeasurementDetailActivity.class, intent).setup().get();
        BodyMeasurement waist = realm.where(BodyMeasurement.class).findFirst();

        // Realm keeps a private count of open references. Reading it before and after the units
        // save shows whether the save closed the instance it opened.
        int open = ReflectionHelpers.getField(realm, "references");
        type(R.id.units_edit_text, "cm");
        assertEquals("cm", waist.getUnits());
        // The units save gives back the Realm instance it took
        assertEquals(open, (int) ReflectionHelpers.getField(realm, "references"));

        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DAY_OF_MONTH, -10);
        pickDay(tenDaysAgo);
        // The date text shows the picked day in the default locale's date format.
        assertEquals(DateFormat.getDateInstance().format(tenDaysAgo.getTime()), text(R.id.date_text));
        type(R.id.date_edit_text, "80");
        // One point gives no trend line: the card is hidden and the rate empty
        assertEquals(1, waist.getEventList().size());
        assertEquals(View.GONE, activity.findViewById(R.id.all_card).getVisibility());
        assertEquals("", text(R.id.all_trend_text));

        Calendar fourDaysAgo = Calendar.getInstance();
        fourDaysAgo.add(Calendar.DAY_OF_MONTH, -4);
        pickDay(fourDaysAgo);
        type(R.id.date_edit_text, "76");
        pickDay(Calendar.getInstance());
        // The field is cleared first, which must save nothing, before 78 is typed for today.
        type(R.id.date_edit_text, "");
        type(R.id.date_edit_text, "78");

        // One value on each picked day; the empty field saved nothing
        assertEquals(3, waist.getEventList().size());
        // The sorted list starts with the oldest event, the one ten days back.
        MeasurementEvent older = waist.getSortedEventlist().first();
        Calendar olderDay = Calendar.getInstance();
        olderDay.setTime(older.getDate());
        // Only the day of the year is compared, since the stored date may carry a time of day.
        assertEquals(tenDaysAgo.get(Calendar.DAY_OF_YEAR), olderDay.get(Calendar.DAY_OF_YEAR));
        assertEquals(80, older.getValue(), 0);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.event_list)).getAdapter().getItemCount());

        // Least-squares lines: the week holds the last two values; month and all hold the three,
        // whose line starts at 79.26, not at the first value
        assertEquals("3.5cm", text(R.id.week_trend_text));
        // The three points are (day -10, 80), (day -4, 76) and (day 0, 78). Their least-squares
        // slope is -12 / 50.67, about -0.237 a day: over 30 days that is -7.1, and over 7 days
        // -1.66, shown as -1.7. The week's two points rise 2 in 4 days, 0.5 a day, which gives 3.5
        // over seven days.
        assertEquals("-7.1cm", text(R.id.month_trend_text));
        assertEquals("-1.7cm/week", text(R.id.all_trend_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.week_card).getVisibility());
        LineData all = ((LineChart) activity.findViewById(R.id.all_chart)).getData();
        // The first data set holds the events and the second the trend line.
        assertEquals(2, all.getDataSetCount());
        assertEquals(3, all.getDataSetByIndex(0).getEntryCount());
        // At day -10 the fitted line is 78 + 0.237 × 5.33, about 79.26, which is why the check
        // allows 0.01.
        assertEquals(79.26f, all.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.01f);
        // A trend list that is not four numbers charts every event, without a trend line
        LineChart allChart = activity.findViewById(R.id.all_chart);
        MeasurementCharts.showMeasurementChart(allChart, new TextView(activity), waist, new ArrayList<>(), 0, 0, 0);
        // Only the events' data set is left.
        assertEquals(1, allChart.getData().getDataSetCount());
        assertEquals(3, allChart.getData().getDataSetByIndex(0).getEntryCount());

        // Newest first: row 2 is the oldest value; a lone "-" saves nothing, then edit it to 83
        AlertDialog edit = openEvent(2);
        ((EditText) edit.findViewById(R.id.editText_edit_event_value)).setText("-");
        // "-" is not a number, so the value stays at 80.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(80, older.getValue(), 0);
        edit = openEvent(2);
        ((EditText) edit.findViewById(R.id.editText_edit_event_value)).setText("83");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(83, older.getValue(), 0);
        // With 83 in place of 80 the slope becomes -28 / 50.67, about -0.553 a day, or -3.9 a
        // week.
        assertEquals("-3.9cm/week", text(R.id.all_trend_text));

        // Delete today's value: the line through the two left spans six days
        openEvent(0).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the deletion's posted work before the lists are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, waist.getEventList().size());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.event_list)).getAdapter().getItemCount());
        // The two points left, 83 on day -10 and 76 on day -4, fall 7 in 6 days, about -1.17 a
        // day. The rate is now shown per day.
        assertEquals("-1.2cm/day", text(R.id.all_trend_text));
    }
}
