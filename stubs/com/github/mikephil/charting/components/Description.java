// Stand-in for MPAndroidChart's Description: the chart's description label, only switched on or off.
package com.github.mikephil.charting.components;

/**
 * The chart's description label.
 */
public class Description extends ComponentBase {
}
