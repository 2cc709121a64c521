// Stand-in for MPAndroidChart's XAxis: the label position is accepted and ignored, as nothing is drawn.
package com.github.mikephil.charting.components;

/**
 * The chart's x axis.
 */
public class XAxis extends AxisBase {

    /** Where the x axis labels go. */
    public enum XAxisPosition {
        /**
         * MPAndroidChart has more positions than BOTTOM.
         */
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
