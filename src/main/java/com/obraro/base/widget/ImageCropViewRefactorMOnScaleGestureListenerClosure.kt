/*
 * Handles the pinch gesture for the crop view, multiplying the view's image matrix about the pinch
 * focus on each scale event and then asking the view to fix borders and redraw. Zooming in past
 * maxAllowW is damped, so growth fades to nothing once the overshoot reaches originImageMatrixW
 * times springScaleRate. When the pinch ends above the limit, an animator held by the view shrinks
 * the image back about the view centre. The view's lastSpan carries the finger distance between
 * callbacks, so onScaleBegin must seed it before onScale runs.
 */
package com.obraro.base.widget

import android.animation.ValueAnimator
import android.view.ScaleGestureDetector

/**
 * 图片可触控区域的手势
 */
class ImageCropViewRefactorMOnScaleGestureListenerClosure(private val refactor: ImageCropViewRefactor) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * Scale factor already reached by the return animation; each frame applies only the ratio from
     * it to the new value, because postScale multiplies the current matrix.
     */
    private var lastScaleRate: Float = 0F

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        detector?.apply {
            refactor.lastSpan = currentSpan
        }
        return super.onScaleBegin(detector)
    }


    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        detector?.apply {
            when {
                // While the image is smaller than the mask in either direction, no scaling
                // happens, but lastSpan is still updated below.
                refactor.matrixH < refactor.maskRect.height() || refactor.matrixW < refactor.maskRect.width() -> {}
                else -> {
                    // Ratio of this span to the previous one, so a span going from 200 to 220
                    // gives 1.1.
                    val scale = currentSpan.toDouble() / refactor.lastSpan
                    val matrixScaleX = refactor.getMatrixScaleX()
                    // On-screen width is the matrix x scale times the drawable's own width.
                    val matrixW = (matrixScaleX * refactor.drawable.bounds.width()).toInt()
                    var currentScaleRate = scale // 当前的理论缩放率
                    when {
                        // A shrinking or unchanged span keeps the raw ratio, because damping only
                        // applies while growing.
                        currentSpan <= refactor.lastSpan -> {} // 当前的两点距离比上一次距离小代表紧缩图片，不处理
                        matrixW > refactor.maxAllowW -> { // 当前图片的宽度超出上限
                            // With an overshoot of 50 and originImageMatrixW times springScaleRate
                            // equal to 100, this gives 0.5, and a scale of 1.2 becomes 1 + 0.2 ×
                            // 0.5 = 1.1.
                            var currentLeaveSpringParam = 1 - (matrixW - refactor.maxAllowW) / (refactor.originImageMatrixW * refactor.springScaleRate)
                            when {
                                currentLeaveSpringParam < 0 -> { // 超出上限回弹的最大值了，弹不动了，不作进一步处理
                                    currentLeaveSpringParam = 0F
                                }
                            }
                            // 根据当前距离最大值的临界距离，计算实际应该缩放的比例
                            currentScaleRate = 1 + (scale - 1) * currentLeaveSpringParam
                        }
                    }
                    refactor.imageMatrix.postScale(currentScaleRate.toFloat(), currentScaleRate.toFloat(), focusX, focusY)
                    when {
                        // The image can only drop under its minimum size while shrinking.
                        currentSpan < refactor.lastSpan -> refactor.fixMinWH(focusX, focusY) // 紧缩时检查宽高
                    }
                    refactor.fixBorder()
                    refactor.invalidate()
                }
            }
            // Updated on every event, so each ratio compares two consecutive spans.
            refactor.lastSpan = currentSpan
        }

        return super.onScale(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        super.onScaleEnd(detector)
        detector?.apply {
            when {
                refactor.matrixW > refactor.maxAllowW -> { // 当图片的宽度超出最大容许宽度，则缩放回去
                    // Both the target and the start are scale factors relative to the drawable
                    // width, which the animator interpolates between.
                    val toScale = refactor.maxAllowW / refactor.drawable.bounds.width()
                    val originScaleRate = refactor.matrixW.toFloat() / refactor.drawable.bounds.width()
                    lastScaleRate = originScaleRate

                    when {
                        // The animator is created once and reused on later gestures with new
                        // endpoints, and its listener reads this object's lastScaleRate.
                        refactor.scaleAnimator == null -> {
                            refactor.scaleAnimator = ValueAnimator.ofFloat(originScaleRate, toScale).apply {
                                addUpdateListener {
                                    val value = it.animatedValue as Float
                                    // Scales about the view centre rather than the finger focus.
                                    refactor.imageMatrix.postScale(value / lastScaleRate, value / lastScaleRate, refactor.measuredWidth / 2.toFloat()
                                            , refactor.measuredHeight / 2.toFloat())
                                    refactor.fixBorder()
                                    refactor.invalidate()
                                    lastScaleRate = value
                                }
                                duration = 300
                            }
                        }
                        else -> {
                            refactor.scaleAnimator!!.setFloatValues(originScaleRate, toScale)
                        }
                    }
                    refactor.scaleAnimator!!.start()
                }
            }
        }
    }
}
