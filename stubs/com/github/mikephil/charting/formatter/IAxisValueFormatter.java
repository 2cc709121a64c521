// Stand-in for MPAndroidChart's IAxisValueFormatter (3.0.x): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Formats the values of an axis into label text.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);

    /** The number of decimal digits the labels use. */
    int getDecimalDigits();
}
