// Stand-in for MPAndroidChart 3.0.3 ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
