// Stand-in for MPAndroidChart: the chart's animator (the stand-in animates nothing).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
