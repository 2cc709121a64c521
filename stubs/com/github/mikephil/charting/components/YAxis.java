// Stand-in for MPAndroidChart's YAxis: a left or right value axis.
package com.github.mikephil.charting.components;

/**
 * One of the chart's two y axes.
 */
public class YAxis extends AxisBase {

    /** The side of the chart an axis (and the data sets plotted against it) belongs to. */
    public enum AxisDependency {
        /**
         * MPAndroidChart also has RIGHT.
         */
        LEFT
    }
}
