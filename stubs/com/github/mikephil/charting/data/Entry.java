// Stand-in for MPAndroidChart's Entry: one chart point, keeping its x and y values.
package com.github.mikephil.charting.data;

/**
 * One point of a chart data set.
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
