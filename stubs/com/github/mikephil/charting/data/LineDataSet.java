// Stand-in for MPAndroidChart's LineDataSet: the entries of one line; the line styling is
// accepted and ignored, as nothing is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The entries of one line of a LineChart.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /**
     * Styling is dropped; MPAndroidChart draws with it.
     */
    public void setDrawCircles(boolean enabled) {
    }

    public void setLineWidth(float width) {
    }

    public void setDrawFilled(boolean enabled) {
    }

    public void setFillColor(int color) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
