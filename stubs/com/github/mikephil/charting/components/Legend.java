// Stand-in for MPAndroidChart's Legend: the chart's legend, only switched on or off.
package com.github.mikephil.charting.components;

/**
 * The chart's legend.
 */
public class Legend extends ComponentBase {
}
