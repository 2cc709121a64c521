// Stand-in for MPAndroidChart's ILineDataSet: a data set drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set of a LineChart.
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
