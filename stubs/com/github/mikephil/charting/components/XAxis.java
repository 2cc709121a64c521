// Stand-in for MPAndroidChart's XAxis: an axis that keeps its label position.
package com.github.mikephil.charting.components;

/**
 * The chart's x axis.
 */
public class XAxis extends AxisBase {

    /** Where the x axis labels go. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
