/*
 * Draws a ring-shaped KPI progress chart: a thin full circle for the target and a thicker gradient
 * arc for the completed share, with the completed percentage and a fixed label centered inside.
 * Callers pass both amounts through setKPIData, and onDraw reads them each time it runs. Each draw
 * also recomputes the square drawing area and the gradient from the view's current size. All three
 * constructors set up the same paints and padding, so a change to one must be repeated in the
 * others.
 */
package com.obraro.esdata.view.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.obraro.esdata.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 绘制KPI完成度
 */
class KpiProgressView : View {
    private val completePaint: Paint by lazy { Paint() }
    private val targetPaint: Paint by lazy { Paint() }

    private val textPaint: Paint by lazy { Paint() }

    /**
     * 目标金额
     */
    private var targetMoney: Float = 0f

    /**
     * 完成金额
     */
    private var completeMoney: Float = 0f


    /**
     * Total inset subtracted from the circle's diameter: 20 dp truncated to whole pixels, so at
     * density 2.0 the value 40.5 becomes 40 px. It is a val with no initializer, so every
     * constructor must assign it.
     */
    private val padding: Float
    /**
     * Start and end colors of the diagonal gradient on the completed arc, resolved the first time
     * onDraw runs.
     */
    private val colors: IntArray by lazy {
        intArrayOf(
            this.context.resources.getColor(R.color.color_3FCCFF),
            this.context.resources.getColor(R.color.color_378BFF)
        )
    }

    constructor(context: Context) : super(context) {
        padding = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt().toFloat()
        completePaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_FF9F05)
            style = Paint.Style.STROKE
            strokeWidth =
                (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt().toFloat()
            // Round caps give the arc rounded ends. The gradient shader set in onDraw replaces
            // this paint's solid color.
            strokeCap = Paint.Cap.ROUND
        }
        targetPaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_FF9F05)
            style = Paint.Style.STROKE
            strokeWidth =
                (Resources.getSystem().displayMetrics.density * 3 + 0.5f).toInt().toFloat()
        }
        textPaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_333333)
            textAlign = Paint.Align.CENTER
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        padding = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt().toFloat()
        completePaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_FF9F05)
            style = Paint.Style.STROKE
            strokeWidth =
                (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt().toFloat()
            strokeCap = Paint.Cap.ROUND
        }
        targetPaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_FF9F05)
            style = Paint.Style.STROKE
            strokeWidth =
                (Resources.getSystem().displayMetrics.density * 3 + 0.5f).toInt().toFloat()
        }
        textPaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_333333)
            textAlign = Paint.Align.CENTER
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        padding = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt().toFloat()
        completePaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_FF9F05)
            style = Paint.Style.STROKE
            strokeWidth =
                (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt().toFloat()
            strokeCap = Paint.Cap.ROUND
        }
        targetPaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_FF9F05)
            style = Paint.Style.STROKE
            strokeWidth =
                (Resources.getSystem().displayMetrics.density * 3 + 0.5f).toInt().toFloat()
        }
        textPaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_333333)
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Only stores the two amounts; they appear on the next onDraw pass.
     */
    fun setKPIData(targetMoney: Float, completeMoney: Float) {
        this.targetMoney = targetMoney
        this.completeMoney = completeMoney
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 计算绘制区域（居中的正方形）
        val diameter = measuredWidth.toFloat().coerceAtMost(measuredHeight.toFloat()) - padding
        val rectF = RectF()
        rectF.left = (width - diameter) / 2f
        rectF.right = rectF.left + diameter
        rectF.top = (height - diameter) / 2f
        rectF.bottom = rectF.top + diameter
        // Rebuilt on every draw because it must span the current rectangle, running from its
        // top-left corner to its bottom-right corner.
        completePaint.shader = LinearGradient(
            rectF.left, rectF.top, rectF.right, rectF.bottom,
            colors,
            null, Shader.TileMode.CLAMP
        )
        canvas?.drawArc(rectF, 0f, 360f, false, targetPaint)
        // Starts at the top (-90°) and sweeps clockwise in proportion to completion, so completing
        // 50 of 200 sweeps 90°. A sweep of 360° or more draws the whole circle.
        canvas?.drawArc(rectF, -90f, 360f * completeMoney / targetMoney, false, completePaint)

        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textSize =
            (Resources.getSystem().displayMetrics.density * 30 + 0.5f).toInt().toFloat()
        // The ratio is rounded to two decimals before it is scaled, so 0.5 becomes "50.0%".
        val percentage = percentStr(completeMoney / targetMoney) + "%"

        canvas?.drawText(
            percentage,
            width / 2f,
            (height / 2 - 30).toFloat(),
            textPaint
        )

        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize =
            (Resources.getSystem().displayMetrics.density * 13 + 0.5f).toInt().toFloat()
        canvas?.drawText(
            "本月完成度",
            width / 2f,
            (height / 2 + 40).toFloat(),
            textPaint
        )
    }

    // 比值保留两位小数后换算为百分比数值
    private fun percentStr(value: Float): String {
        // US symbols keep the decimal separator a dot, so the formatted text parses back. "#.00"
        // drops the leading zero: 0.5 becomes ".50", parses to 0.5, and times 100 prints "50.0". A
        // string that fails to parse yields 0.
        return ((DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(value).toFloatOrNull() ?: 0f) * 100).toString()
    }
}
