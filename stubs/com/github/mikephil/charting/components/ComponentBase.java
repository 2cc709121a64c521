// Stand-in for MPAndroidChart's ComponentBase: the part of a chart (axis, legend, description)
// that can be switched on or off; nothing is drawn, so the switch is accepted and ignored.
package com.github.mikephil.charting.components;

/**
 * A chart component that can be switched on or off.
 */
public abstract class ComponentBase {

    /**
     * Dropped; MPAndroidChart hides disabled components.
     */
    public void setEnabled(boolean enabled) {
    }
}
