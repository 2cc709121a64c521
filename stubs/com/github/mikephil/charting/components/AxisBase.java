// Stand-in for MPAndroidChart's AxisBase: the axis value formatter and the drawing options are
// accepted and ignored, as nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Common base of XAxis and YAxis.
 */
public abstract class AxisBase extends ComponentBase {

    /**
     * Dropped here; MPAndroidChart labels values with it.
     */
    public void setValueFormatter(IAxisValueFormatter formatter) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }
}
