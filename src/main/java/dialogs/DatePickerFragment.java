package dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker dialog. It opens on the date given in its arguments (epoch milliseconds under the
 * key the detail screen uses; today when absent) and hands the picked day, at the same time of
 * day, to the hosting activity, which implements DateSelectionListener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String DATE_KEY = "com.talsaria.randomworkoutgenerator.date";

    /**
     * Holds the current time, so with no argument the picker opens on today and keeps the present
     * time of day.
     */
    private final Calendar calendar = Calendar.getInstance();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(DATE_KEY)) {
            // Keeps the given time of day, because the picked date later replaces only the year,
            // month and day.
            calendar.setTimeInMillis(args.getLong(DATE_KEY));
        }
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no offset is applied.
        return new DatePickerDialog(requireContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Hour, minute, second and millisecond stay as they were.
        calendar.set(year, month, dayOfMonth);
        // A host that does not implement the listener receives nothing.
        if (getActivity() instanceof DateSelectionListener) {
            ((DateSelectionListener) getActivity()).onDateSelected(calendar.getTimeInMillis());
        }
    }

    /**
     * Implemented by the hosting activity to receive the picked date in epoch milliseconds.
     */
    public interface DateSelectionListener {
        void onDateSelected(long time);
    }
}
