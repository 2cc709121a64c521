// Stand-in for MPAndroidChart's AxisBase: keeps the axis value formatter; the drawing options are
// accepted and ignored, as nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Common base of XAxis and YAxis.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter last set, or null when none was set. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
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
