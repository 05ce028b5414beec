// Stand-in for MPAndroidChart 3.0.3 LineDataProvider: the line chart as handed to fill formatters.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
