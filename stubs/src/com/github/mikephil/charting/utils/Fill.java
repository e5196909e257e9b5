// Stand-in for MPAndroidChart: a solid or vertical-gradient fill for bars.
package com.github.mikephil.charting.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Fill {
    private final int[] mColors;

    public Fill(int startColor, int endColor) {
        mColors = new int[]{startColor, endColor};
    }

    public Fill(int[] gradientColors) {
        mColors = gradientColors != null ? gradientColors.clone() : new int[0];
    }

    /** Sets the paint to this fill over the vertical span top..bottom (gradient from bottom to top). */
    public void applyTo(Paint paint, float top, float bottom) {
        paint.setStyle(Paint.Style.FILL);
        if (mColors.length == 0) {
            paint.setShader(null);
        } else if (mColors.length == 1 || top == bottom) {
            paint.setShader(null);
            paint.setColor(mColors[mColors.length - 1]);
        } else {
            paint.setShader(new LinearGradient(0f, bottom, 0f, top, mColors, null, Shader.TileMode.CLAMP));
        }
    }
}
