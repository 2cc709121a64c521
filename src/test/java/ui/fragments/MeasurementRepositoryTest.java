/*
 * Robolectric tests of the measurements tab, MeasurementRepository on page 2 of MainActivity.
 * addMeasurement presses the tab's floating button, types into the first EditText of the dialog
 * and presses OK. The first test checks that blank and taken names keep the dialog open with an
 * error and add nothing. The second seeds a Weight measurement, uses the row's entry dialog to
 * refuse an empty value and then save 80.5 kg. It checks that the dialog's More text and the row's
 * chart each start MeasurementDetailActivity with the measurement's name.
 */
package ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.MeasurementDetailActivity;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** The measurements tab (tab 2 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class MeasurementRepositoryTest {

    private MainActivity activity;
    private View root;
    /**
     * One reference to the default Realm per test instance, used to seed and read measurements.
     */
    private final Realm realm = Realm.getDefaultInstance();

    private void openTab() {
        Intent intent = new Intent().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 2);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        root = SummaryFragmentTest.tab(activity, MeasurementRepository.class);
        assertNotNull(root);
    }

    /**
     * Runs the main looper's queued work so dialog and list updates land before the checks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out at 480 × 2000 so its rows are bound, then returns the row view at
     * position.
     */
    private View row(int position) {
        RecyclerView list = root.findViewById(R.id.body_measurements_rv);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search over the children in order; returns the first EditText, or null if the
     * tree holds none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the name into the add dialog and presses OK; returns the dialog. */
    private AlertDialog addMeasurement(String name) {
        root.findViewById(R.id.body_measurements_fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Searches the whole dialog window for the field.
        firstEditText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void addMeasurementRefusesEmptyAndTakenNames() {
        openTab();
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyViewContainer).getVisibility());

        // A name of only spaces counts as empty: the dialog stays open, the field shows an error,
        // and no row is written.
        AlertDialog empty = addMeasurement("  ");
        assertTrue(empty.isShowing());
        assertNotNull(firstEditText(empty.getWindow().getDecorView()).getError());
        assertEquals(0, realm.where(BodyMeasurement.class).findAll().size());
        empty.dismiss();

        // A free name closes the dialog, writes the row, and the list replaces the empty view.
        assertFalse(addMeasurement("Waist").isShowing());
        assertEquals("Waist", realm.where(BodyMeasurement.class).findFirst().getName());
        assertEquals(View.GONE, root.findViewById(R.id.emptyViewContainer).getVisibility());
        assertEquals("Waist", ((TextView) row(0).findViewById(R.id.bm_title_tv)).getText().toString());

        // BodyMeasurement is keyed by its name: a second "Waist" is refused, not a crash
        AlertDialog taken = addMeasurement("Waist");
        assertTrue(taken.isShowing());
        assertNotNull(firstEditText(taken.getWindow().getDecorView()).getError());
        assertEquals(1, realm.where(BodyMeasurement.class).findAll().size());
    }

    @Test
    public void quickEntrySavesAValueAndOpensTheDetail() {
        // Created with Weight as its primary key value before the tab opens, so the list starts
        // with one row.
        realm.executeTransaction(r -> r.createObject(BodyMeasurement.class, "Weight"));
        openTab();

        row(0).performClick();
        AlertDialog entry = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText value = entry.findViewById(R.id.enter_value_edit_text);
        // OK with the value still empty keeps the dialog open with an error and adds no event.
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(entry.isShowing());
        assertNotNull(value.getError());
        // A live object, so its event list and units show the later save without a new query.
        BodyMeasurement weight = realm.where(BodyMeasurement.class).findFirst();
        assertEquals(0, weight.getEventList().size());

        value.setText("80.5");
        ((EditText) entry.findViewById(R.id.enter_unit_edit_text)).setText("kg");
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(entry.isShowing());
        assertEquals(1, weight.getEventList().size());
        // The typed text is stored as the double 80.5 exactly, hence the zero delta.
        assertEquals(80.5, weight.getEventList().get(0).getValue(), 0);
        assertEquals("kg", weight.getUnits());
        // The row shows the latest value and the units typed in the entry.
        assertEquals("80.5", ((TextView) row(0).findViewById(R.id.measurement_value)).getText().toString());
        assertEquals("kg", ((TextView) row(0).findViewById(R.id.measurement_units)).getText().toString());

        // The entry's "More" and the row's chart both open the detail screen of this measurement
        row(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.more_text_view).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call sees only the
        // one from the chart.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeasurementDetailActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Weight", more.getStringExtra("measurement_name"));
        row(0).findViewById(R.id.chart_layout).performClick();
        assertEquals("Weight", shadowOf(activity).getNextStartedActivity().getStringExtra("measurement_name"));
    }
}
