/*
 * Gives each view in the list a scale press effect, only while enablePressEffect is true; a null
 * list is ignored. Implementers provide onSetPressEffectViews and the enablePressEffect switch.
 */
package com.obraro.base.base.ifa

import android.view.View
import com.obraro.base.extra.enableScalePressEffect

interface IPressEffect {

    fun onSetPressEffectViews():List<View>?

    fun setPressEffect(views:List<View>?) {
        if (enablePressEffect) {
            views?.forEach {
                it.enableScalePressEffect()
            }
        }
    }

    val enablePressEffect: Boolean
}
