/*
 * Darkens everything outside a centered square and outlines the square in white. onLayout sizes
 * the square to five sixths of the measured width, and onDraw rebuilds the shaded path from it on
 * every draw.
 */
package com.obraro.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.obraro.base.utils.SizeUtils

/**
 * 覆盖在 ImageCropViewRefactor 上的遮罩，裁剪框外部半透明，框与 ImageCropViewRefactor 的 maskRect 一致
 */
class ImageCropViewMask @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val maskRect = Rect()
    private val maskPath = Path()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x99000000.toInt()
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // For a 600x900 view the side is 500, giving left 50, top 200, right 550 and bottom 700. A
        // view shorter than 500 would push the square past its top and bottom.
        val rectW = measuredWidth * 5 / 6
        maskRect.set(
            (measuredWidth - rectW) / 2, (measuredHeight - rectW) / 2,
            (measuredWidth - rectW) / 2 + rectW, (measuredHeight - rectW) / 2 + rectW
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskPath.reset()
        // With even-odd filling, the inner rectangle cancels the outer one. This leaves a hole
        // where the image shows uncovered.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath.addRect(
            maskRect.left.toFloat(), maskRect.top.toFloat(),
            maskRect.right.toFloat(), maskRect.bottom.toFloat(), Path.Direction.CW
        )
        canvas.drawPath(maskPath, maskPaint)
        canvas.drawRect(maskRect, borderPaint)
    }
}
