/*
 * Builds a labelled row by inflating a layout with a left title and right content text into this
 * FrameLayout. Every constructor runs initView, which finds both TextViews, styles them from XML
 * attributes, then recycles the attribute array. The setters afterwards change the found views
 * directly.
 */
package com.obraro.base.widget

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.obraro.base.R

import org.jetbrains.anko.find
import org.jetbrains.anko.textColor

class OptionItemView : FrameLayout {

    /**
     * Fallback text color when an XML color attribute is absent; toInt is needed because the hex
     * literal is a Long.
     */
    private val defaultColor = 0xff6c6c6c.toInt()

    /**
     * Stays null until initView runs, which every constructor calls.
     */
    private var tvTitle: TextView? = null

    private var tvContent: TextView? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(this.context, R.layout.esbase_layout_option, this)
        this.tvTitle = view.find<TextView>(R.id.tv_title)
        this.tvContent = view.find<TextView>(R.id.tv_content)
        // For the one-argument constructor attrs is null, so each lookup below returns its
        // default.
        val obtain = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView)

        tvTitle?.apply {
            text = obtain.getString(R.styleable.OptionItemView_left_title_text)
            textColor = obtain.getColor(R.styleable.OptionItemView_left_title_color, defaultColor)
            // Default size is 16dp in pixels, rounded: at density 2.0, 16*2+0.5=32.5 becomes 32,
            // applied as PX so it is not scaled again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, obtain.getDimensionPixelSize(R.styleable.OptionItemView_left_title_size, (16 * Resources.getSystem().displayMetrics.density + 0.5F).toInt()).toFloat())
        }

        tvContent?.apply {
            text = obtain.getString(R.styleable.OptionItemView_right_title_text)
            textColor = obtain.getColor(R.styleable.OptionItemView_right_title_color, defaultColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, obtain.getDimensionPixelSize(R.styleable.OptionItemView_right_title_size, (16 * Resources.getSystem().displayMetrics.density + 0.5F).toInt()).toFloat())
        }
        // Both views must read their attributes before this, since obtain must not be used after
        // recycling.
        obtain.recycle()
    }

    fun setLeftText(leftText: String) {
        // An empty string is ignored, so the existing title stays and cannot be cleared here.
        if (TextUtils.isEmpty(leftText)) return
        tvTitle?.text = leftText
    }

    fun setLeftTextColor(color: Int) {
        tvTitle?.textColor = color
    }

    fun setLeftTextSize(size: Float) {
        // This setter takes sp units, unlike the pixel sizes set in initView.
        tvTitle?.textSize = size
    }

    fun setRightText(leftText: String) {
        // Same rule as the left side: empty input keeps the current text.
        if (TextUtils.isEmpty(leftText)) return
        tvContent?.text = leftText
    }

    fun setRightTextColor(color: Int) {
        tvContent?.textColor = color
    }

    fun setRightTextSize(size: Float) {
        tvContent?.textSize = size
    }
}
