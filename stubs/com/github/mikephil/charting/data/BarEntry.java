// Stand-in for MPAndroidChart's BarEntry: one bar, keeping its x and y values.
package com.github.mikephil.charting.data;

/**
 * One bar of a bar data set.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
