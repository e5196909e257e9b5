/*
 * An EditText that draws its hint as an image followed by text, centred together in the field,
 * using settings read from XML attributes. The constructor reads the attributes. Inflation clears
 * the built-in hint and compound drawables and decodes the bitmap. Text changes switch
 * isDrawHintImg, and onDraw paints the pair only while the flag is set. Nothing is drawn unless
 * both the hint text and the bitmap exist.
 */
package com.obraro.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.obraro.base.R

import kotlin.properties.Delegates

/**
 * 可在hint区域显示文字或者图片的EditText
 */
class ImgHintEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    // hint的图片
    private var hintImgBitmap: Bitmap? = null
    // 图片hint的文字
    private var imgHint: String? = null
    // 显示文字图片的颜色
    private var imgHintColor by Delegates.notNull<Int>()
    // 显示文字图片的src
    private var hintImgSrc by Delegates.notNull<Int>()
    // 提示图片的宽度
    private var hintImgWidth by Delegates.notNull<Float>()
    // 提示图片的高度
    private var hintImgHeight by Delegates.notNull<Float>()
    // 文字和图片的间隔长度
    private var hindImgInterval by Delegates.notNull<Float>()
    // 文字的边界
    private val hintBounds = Rect()
    // 是否绘制hint图片
    private var isDrawHintImg = true

    init {
        // Missing attributes default to gray, resource id 0 and zero sizes.
        context.obtainStyledAttributes(attrs, R.styleable.esstore_ImgHintEditText).let {
            imgHint = it.getString(R.styleable.esstore_ImgHintEditText_esstore_img_hint)
            imgHintColor = it.getColor(R.styleable.esstore_ImgHintEditText_esstore_img_hint_color, Color.GRAY)
            hintImgSrc = it.getResourceId(R.styleable.esstore_ImgHintEditText_esstore_hint_img_src, 0)
            hintImgWidth = it.getDimension(R.styleable.esstore_ImgHintEditText_esstore_hint_img_width, 0F)
            hintImgHeight = it.getDimension(R.styleable.esstore_ImgHintEditText_esstore_hint_img_height, 0F)
            hindImgInterval = it.getDimension(R.styleable.esstore_ImgHintEditText_esstore_hint_img_interval, 0F)
            // The typed array must not be read after recycle.
            it.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initData()
    }

    /**
     * 界面初始化
     */
    private fun initData() {
        // Removes the normal hint and drawables so they don't overlap the custom drawing.
        setCompoundDrawables(null, null, null, null)
        hint = null
        // If this yields null, onDraw returns early and no hint is shown.
        hintImgBitmap = BitmapFactory.decodeResource(resources, hintImgSrc)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // A null text leaves the flag and display unchanged.
        text?.apply {
            // Once the hint is hidden, further non-empty edits skip the redraw; only the first
            // non-empty text and each empty text trigger invalidate.
            if (text.isNotEmpty() && !isDrawHintImg) {
                return
            }
            isDrawHintImg = text.isEmpty()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (!isDrawHintImg || null == canvas || null == hintImgBitmap || null == imgHint) {
            return
        }

        // Measures the hint text with the view's paint so the bitmap and text can be centred as
        // one group.
        paint.getTextBounds(imgHint, 0, imgHint!!.length, hintBounds)
        // 绘制图片
        hintImgBitmap!!.let {
            // With a width of 300, a bitmap of 40, text of 100 and a gap of 10, the bitmap's left
            // edge is (300 − 40 − 100 − 10) / 2 = 75.
            canvas.drawBitmap(it, (measuredWidth - it.width - hintBounds.width() - hindImgInterval) / 2, (measuredHeight - it.height) / 2F, paint)
        }

        // 绘制文字
        paint.let {
            it.textSize = it.textSize
            it.color = imgHintColor
            val fontMetrics = it.fontMetricsInt
            // Centres the text box vertically, where top is negative. With a height of 100, top
            // −20 and bottom 5: (100 − 5 − 20) / 2 = 37 by integer division, and 37 + 20 gives a
            // baseline of 57.
            val baseLine = (measuredHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
            // The text starts after the bitmap's width plus the gap.
            canvas.drawText(imgHint!!, (measuredWidth - hintImgBitmap!!.width - hintBounds.width()) / 2F + hintImgBitmap!!.width + hindImgInterval, baseLine.toFloat(), paint)
        }
    }
}
