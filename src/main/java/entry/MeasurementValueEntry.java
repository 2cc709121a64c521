package entry;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MeasurementAdapter;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.MeasurementDetailActivity;

import java.util.Date;

import io.realm.Realm;

/**
 * Quick entry of a new value for one measurement (dialog_enter_data): units, the value, the
 * recorded events and a link to the detail screen. The value is saved with the current date; an
 * empty or non-numeric value is refused and the dialog stays open. The realm handed in is closed
 * when the dialog goes.
 */
public final class MeasurementValueEntry {

    private MeasurementValueEntry() {
    }

    public static void show(final Context context, final Realm realm, final BodyMeasurement measurement) {
        // The realm is closed on every path: here when there is nothing to show, otherwise by the
        // dismiss listener.
        if (measurement == null) {
            realm.close();
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_enter_data, null);
        final EditText unitsEditText = dialogView.findViewById(R.id.enter_unit_edit_text);
        final EditText valueEditText = dialogView.findViewById(R.id.enter_value_edit_text);
        unitsEditText.setText(measurement.getUnits());

        // Without an event list, the recycler is left without an adapter.
        if (measurement.getEventList() != null) {
            RecyclerView eventList = dialogView.findViewById(R.id.recycler_view_measurements_list);
            eventList.setLayoutManager(new LinearLayoutManager(context));
            eventList.setAdapter(new MeasurementAdapter(measurement.getReverseSortedEventList(), true, measurement.getName()));
        }

        // OK, Cancel, back and the detail link all dismiss the dialog, and each runs the listener
        // that closes the realm.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(measurement.getName())
                .setView(dialogView)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(d -> realm.close())
                .show();

        dialogView.findViewById(R.id.more_text_view).setOnClickListener(v -> {
            Intent intent = new Intent(context, MeasurementDetailActivity.class);
            intent.putExtra("measurement_name", measurement.getName());
            context.startActivity(intent);
            dialog.dismiss();
        });

        // Set after show(), so that a refused value does not close the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            final double value;
            try {
                // After trimming, "72.5" with spaces around it parses as 72.5. Empty or
                // non-numeric text throws, and the value is refused with an error on the field.
                value = Double.parseDouble(valueEditText.getText().toString().trim());
            } catch (NumberFormatException e) {
                valueEditText.setError(context.getString(R.string.warning_empty_value));
                return;
            }
            final String units = unitsEditText.getText().toString().trim();
            // Units and value are written in one transaction, so both change or neither does.
            realm.executeTransaction(r -> {
                measurement.setUnits(units);
                measurement.addValueToEventList(value, new Date());
            });
            // Called after the write commits, outside the transaction.
            measurement.calculateTrends();
            // Dismissal closes the realm, so it comes last.
            dialog.dismiss();
        });
    }
}
