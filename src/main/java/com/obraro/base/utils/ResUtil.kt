/*
 * Resolves color, dimension and drawable ids through BaseApp.context, so callers need no context
 * of their own. getDimen returns the dimension already converted to pixels as a float.
 */
package com.obraro.base.utils

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.obraro.base.app.BaseApp

object ResUtil {

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApp.context, id)

    fun getDimen(@DimenRes id: Int): Float = BaseApp.context.resources.getDimension(id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(BaseApp.context, id)
}
