// Stand-in for Anko (org.jetbrains.anko), which no registry here serves.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(@IdRes id: Int): T = findViewById<View>(id) as T

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
