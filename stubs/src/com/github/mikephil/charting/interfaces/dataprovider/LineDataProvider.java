// Stand-in for MPAndroidChart: a chart that provides line data.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
