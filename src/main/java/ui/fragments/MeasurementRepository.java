package ui.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.BodyMeasurementsBinding;
import app.ui.adapter.BodyMeasurementAdapter;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;

import io.realm.RealmList;
import io.realm.RealmResults;

/**
 * The measurements tab: the body measurements in a list (a row tap opens the quick value entry,
 * its chart the detail screen), an empty view while there are none, and a button that adds a
 * measurement by name.
 */
public class MeasurementRepository extends BaseFragment {

    private BodyMeasurementsBinding binding;
    private RealmResults<BodyMeasurement> measurements;

    public static MeasurementRepository newInstance() {
        return new MeasurementRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BodyMeasurementsBinding.inflate(inflater, container, false);

        // findAll gives live results that follow changes to the measurements, and the change
        // listener relies on that.
        measurements = realm.where(BodyMeasurement.class).findAll();
        binding.bodyMeasurementsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.bodyMeasurementsRv.setAdapter(new BodyMeasurementAdapter(measurements, true));

        // The empty view (its text says how to add one) follows the number of measurements;
        // tapping it adds one, like the button.
        binding.emptyViewContainer.setOnClickListener(v -> showAddMeasurementDialog());
        binding.bodyMeasurementsFab.setOnClickListener(v -> showAddMeasurementDialog());
        // This is set once by hand, because the listener fires only on later changes.
        updateEmptyState(measurements);
        measurements.addChangeListener(this::updateEmptyState);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before binding is nulled; updateEmptyState also returns early
        // when there is no binding.
        measurements.removeAllChangeListeners();
        ((BodyMeasurementAdapter) binding.bodyMeasurementsRv.getAdapter()).realm.close();
        binding = null;
    }

    private void updateEmptyState(RealmResults<BodyMeasurement> results) {
        if (binding == null) return;
        boolean empty = results.size() == 0;
        binding.emptyViewContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.bodyMeasurementsRv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for the new measurement's name; an empty or taken name is refused and the dialog stays
     * open.
     */
    private void showAddMeasurementDialog() {
        final EditText nameEditText = new EditText(requireContext());
        // Each word is capitalised as it is typed.
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        nameEditText.setHint(R.string.measurement_name_hint);
        // A null positive listener still shows the button; its click handler is attached below.
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_addData)
                .setView(nameEditText)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Set after show(), so that a refused name does not close the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The name is trimmed, so a name of only spaces counts as empty and "Arm " matches a
            // taken "Arm".
            final String name = nameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                nameEditText.setError(getString(R.string.warning_empty_measurement_name));
                return;
            }
            // The name is the primary key, so a taken name is refused like an empty one.
            if (realm.where(BodyMeasurement.class).equalTo("name", name).findFirst() != null) {
                nameEditText.setError(getString(R.string.warning_taken_measurement_name));
                return;
            }
            // The write runs synchronously on this thread; the live results then change and the
            // listener hides the empty view.
            realm.executeTransaction(r -> {
                BodyMeasurement measurement = new BodyMeasurement();
                measurement.setName(name);
                // A new measurement starts with an empty event list rather than none.
                measurement.setEventList(new RealmList<MeasurementEvent>());
                r.copyToRealm(measurement);
            });
            // The dialog is dismissed only after a successful write.
            dialog.dismiss();
        });
    }
}
