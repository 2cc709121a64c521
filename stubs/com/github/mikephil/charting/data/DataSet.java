// Stand-in for MPAndroidChart's DataSet/BaseDataSet: keeps its entries; the styling
// options are accepted and ignored, as nothing is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of entries.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> values;

    /**
     * The label is dropped; MPAndroidChart keeps it.
     */
    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<T>();
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setColor(int color) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }
}
