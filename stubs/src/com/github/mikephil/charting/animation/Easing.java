// Stand-in for MPAndroidChart: easing functions for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * Empty here; in the library it extends TimeInterpolator.
     */
    public interface EasingFunction {
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
    };
}
