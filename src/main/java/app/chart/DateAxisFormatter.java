package app.chart;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats x values, milliseconds after origin, as dates, with coarser patterns for wider spans.
 * Charts plot offsets from an origin because a float keeps only about 7 significant digits, so
 * epoch milliseconds minutes apart would fall on the same x.
 */
public class DateAxisFormatter implements IAxisValueFormatter {

    private SimpleDateFormat formatter;
    /**
     * One Date is reused for every label, so an instance must not be shared across threads.
     */
    private Date date;
    private final long origin;

    @SuppressLint("SimpleDateFormat")
    public DateAxisFormatter(float valueExtent, long origin) {
        this.origin = origin;
        date = new Date();
        // Milliseconds in a day, 86,400,000; held as float so the comparisons below stay in float.
        float dayRange = 1000L*60*60*24;
        valueExtent = Math.abs(valueExtent);
        // Bounds are strict: exactly 14 days uses "EEE d", and anything up to 2 days shows
        // "HH:mm".
        if (valueExtent > 365*dayRange){
            formatter = new SimpleDateFormat("MMM yyyy");
        } else if (valueExtent > 14 * dayRange) {
            formatter = new SimpleDateFormat("MMM d");
        } else if (valueExtent > 7 * dayRange) {
            formatter = new SimpleDateFormat("EEE d");
        } else if (valueExtent > 2 * dayRange) {
            formatter = new SimpleDateFormat("EEE");
        } else {
            formatter = new SimpleDateFormat("HH:mm");
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float value is truncated to whole milliseconds and added to origin before formatting.
        date.setTime(origin + (long) value);
        return formatter.format(date);
    }

    @Override
    public int getDecimalDigits() { return 0; }
}
