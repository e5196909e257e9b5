// Stand-in for MPAndroidChart: the renderer of a chart's data (the stand-in draws nothing).
package com.github.mikephil.charting.renderer;

public abstract class DataRenderer {
}
