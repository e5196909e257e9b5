/*
 * Draws an animated scan line over the image. Each onDraw paints a horizontal line inside the
 * padding at lineFraction of the inner height, advances the fraction by 0.01 and schedules another
 * frame. The line therefore sweeps top to bottom in about 100 frames and then restarts.
 */
package com.obraro.esmine.widge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.obraro.esmine.R

/**
 * 扫码框，框内循环移动扫描线
 */
class QrScanImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_38B3FF)
        strokeWidth = resources.getDimension(R.dimen.dp_1) * 2
    }

    //扫描线相对于控件高度的位置，0~1
    private var lineFraction = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a 300px-high view with 20px top and bottom padding and lineFraction 0.5
        // puts the line at y = 20 + 260 × 0.5 = 150.
        val y = paddingTop + (height - paddingTop - paddingBottom) * lineFraction
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, linePaint)
        // The fraction wraps to 0 only after it reaches 1, so the bottom edge is drawn once before
        // the line jumps back to the top.
        lineFraction = if (lineFraction >= 1f) 0f else lineFraction + 0.01f
        // Requesting another invalidation from inside onDraw keeps the view redrawing on every
        // animation frame.
        postInvalidateOnAnimation()
    }
}
