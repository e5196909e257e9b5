/*
 * A title bar that inflates a fixed layout into itself and fills its back icon and centred title
 * from XML attributes; every constructor goes through initView. Tapping the back icon finishes the
 * host screen when the context is an Activity.
 */
package com.obraro.base.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.obraro.base.R

import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk27.coroutines.onClick

class TitleBarView : FrameLayout {

    /**
     * Opaque dark grey in ARGB, used when no title colour attribute is given.
     */
    private val defaultColor = 0xFF2A2A2A.toInt()

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val rootView = inflate(context, R.layout.esbase_layout_title, this)
        val backIcon = rootView.findViewById<ImageView>(R.id.iv_back)
        val tvTitle = rootView.findViewById<TextView>(R.id.tv_title)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView)
        val backIconTint = ta.getColorStateList(R.styleable.TitleBarView_back_icon_color)
        // imageTintList exists only from API 21, so the tint attribute is ignored below that; a
        // missing attribute leaves the icon's tint unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (backIconTint != null) {
                backIcon.imageTintList = backIconTint
            }
        }
        tvTitle.text = ta.getString(R.styleable.TitleBarView_center_title)
        tvTitle.textColor = ta.getColor(R.styleable.TitleBarView_center_title_color
            , defaultColor)
        // A plain float read here is treated by textSize as sp; the default is 16.
        tvTitle.textSize = ta.getFloat(R.styleable.TitleBarView_center_title_size
            , 16f)
        // The TypedArray is recycled only after all attributes have been read.
        ta.recycle()
        backIcon.onClick {
            // Any other context, such as a wrapper around an Activity, makes the click do nothing.
            if (context is Activity) {
                context.finish()
            }
        }
    }
}
