/*
 * An image view that lets the user drag, fling and pinch-zoom a picture behind a square crop
 * frame, then cut out the bitmap pixels under that frame. All geometry lives in the view's
 * imageMatrix, read and written one entry at a time through the matrix helpers. onLayout sizes the
 * square mask and calls adjustImage, which scales the image up to cover the mask and centres it.
 * Scroll and fling move the translation, and fixBorder then pulls the image edges back to the
 * mask. Pinch events go to ImageCropViewRefactorMOnScaleGestureListenerClosure, which is given
 * this view. getCutBitmap reverses the scale and translation to map the mask into bitmap pixels.
 */
package com.obraro.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.obraro.base.R

import kotlin.properties.Delegates

class ImageCropViewRefactor : AppCompatImageView {

    constructor(context: Context) : super(context, null){
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }

    private lateinit var mGestureDetector: GestureDetector
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    /**
     * Creates the mask before the first layout uses it. Both detectors are fed only from
     * onTouchEvent, and the view is made clickable so it takes part in touch handling.
     */
    private fun init(){
        maskRect = Rect()
        setClickable(true)
        mGestureDetector = GestureDetector(context, mOnGestureListener)
        mScaleGestureDetector = ScaleGestureDetector(context, mOnScaleGestureListener)

        setBackgroundColor(ContextCompat.getColor(context, R.color.color_000000))
    }

    internal lateinit var maskRect: Rect

    /**
     * Assigned only in onLayout, and only when a drawable is present. Reading it before that
     * throws IllegalStateException.
     */
    internal var originImageMatrixW: Int by Delegates.notNull<Int>()
    internal var maxScaleRate: Float = 4f     /* 最大允许缩放倍数 */
    /**
     * Computed once, on first read, by the given initializer.
     */
    internal val maxAllowW: Float by lazy(ImageCropViewRefactorMaxAllowWClosure2(this))
    internal var springScaleRate = 1f  /* 缩放弹簧程度，默认为1 */

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The mask is a square whose side is 5/6 of the view width, centred on both axes. Example:
        // a 1080x1920 view gives side 900, left 90 and top 510, using integer division.
        val rectW = measuredWidth * 5 / 6
        maskRect.set((measuredWidth - rectW) / 2, (measuredHeight - rectW) / 2, (measuredWidth - rectW) / 2 + rectW, (measuredHeight - rectW) / 2 + rectW)
        if(drawable != null){
            originImageMatrixW = matrixW
            adjustImage()
        }
    }

    /**
     * Every event reaches both detectors. Returning true keeps the view receiving the rest of each
     * gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        mGestureDetector.onTouchEvent(event)
        mScaleGestureDetector.onTouchEvent(event)

        return true
    }

    /**
     * Only scales up. The narrower side is stretched to the mask side, with the mask's top-left
     * corner as the pivot. The image is then centred in the view and clamped. Example: a 600x800
     * image and a 900 mask give scale 1.5, so the image becomes 900x1200.
     */
    private fun adjustImage(){
        if(imageMatrix == null) return

        val matrixWidth = matrixW
        val matrixHeight = matrixH
        // When width equals height, the else branch uses the height.
        if(matrixWidth < matrixHeight){
            if(matrixWidth < maskRect.width()){
                val scale = maskRect.width().toFloat() / matrixWidth
                imageMatrix.postScale(scale, scale, maskRect.left.toFloat(), maskRect.top.toFloat())
            }
        }else if(matrixHeight < maskRect.height()){
            val scale = maskRect.height().toFloat() / matrixHeight
            imageMatrix.postScale(scale, scale, maskRect.left.toFloat(), maskRect.top.toFloat())
        }
        setMatrixX((measuredWidth - matrixW) / 2f)
        setMatrixY((measuredHeight - matrixH) / 2f)
        fixBorder()
        invalidate()
    }

    /**
     * 固定边界(最值)
     */
    internal fun fixBorder(){
        // The axes are clamped independently. If an edge has moved inside the mask, the fling on
        // that axis is cancelled so its animator stops pushing against the border.
        if(drawable == null) return
        if(matrixX > maskRect.left) {
            /* 往左最大只填充到maskRect裁剪框左边，这里代表往右边拉 */
            stopHorizonFling()
            setMatrixX(maskRect.left.toFloat())
        }else if(matrixX + matrixW < maskRect.right){
            /* 往右最大只填充到maskRect裁剪框右边 */
            stopHorizonFling()
            setMatrixX((maskRect.right - matrixW).toFloat())
        }

        if(matrixY > maskRect.top){
            stopVerticalFling()
            setMatrixY(maskRect.top.toFloat())
        }else if(matrixY + matrixH < maskRect.bottom){
            stopVerticalFling()
            setMatrixY((maskRect.bottom - matrixH).toFloat())
        }
    }

    /**
     * 固定图最小不能小于裁剪框大小(最值)
     * @param[x] 缩放中心x
     * @param[y] 缩放中心y
     */
    internal fun fixMinWH(x: Float, y: Float){
        val matrixWidth = matrixW
        val matrixHeight = matrixH

        if(matrixWidth <= matrixHeight){
            if(matrixWidth < maskRect.width()){
                val scale = (maskRect.width() + 0.5f) / matrixWidth
                imageMatrix.postScale(scale, scale, x, y)
            }
        }else if(matrixHeight < matrixWidth){
            if(matrixHeight < maskRect.height()){
                val scale = (maskRect.height() + 0.5f) / matrixHeight
                imageMatrix.postScale(scale, scale, x, y)
            }
        }
    }

    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        // The cast requires a BitmapDrawable. Any other drawable, or none, throws instead of
        // returning null.
        return (drawable as BitmapDrawable).bitmap
    }

    /**
     * 获取裁剪框内图
     * @return 裁剪图像
     */
    fun getCutBitmap(): Bitmap?{
        val cutW = maskRect.right - maskRect.left
        val cutH = maskRect.bottom - maskRect.top

        drawableToBitmap(drawable)?.let {
            val scaleX = getMatrixScaleX()
            val scaleY = matrixScaleY

            // A view coordinate maps to bitmap pixels as (mask edge - translation) / scale.
            // Example: mask left 90, translation -210 and scale 1.5 give column 200, and a 900
            // mask width gives 600 bitmap pixels.
            return Bitmap.createBitmap(it, ((maskRect.left - matrixX) / scaleX).toInt(), ((maskRect.top - matrixY) / scaleY).toInt(), (cutW / scaleX).toInt(), (cutH / scaleY).toInt())
        }
        return null
    }

    internal var scaleAnimator: ValueAnimator? = null

    /**
     * 设置视图矩阵的translationX
     * @param[mTransX] X的偏移值
     */
    internal fun setMatrixX(mTransX: Float){
        // Only the translation entry is replaced, so the current scale is kept.
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        values[Matrix.MTRANS_X] = mTransX
        imageMatrix.setValues(values)
    }

    /**
     * 设置视图矩阵的translationY
     * @param[mTransY] Y的偏移值
     */
    internal fun setMatrixY(mTransY: Float){
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        values[Matrix.MTRANS_Y] = mTransY
        imageMatrix.setValues(values)
    }

    /**
     * 设置视图矩阵的ScaleX
     * @param [mScaleX] X的缩放值
     */
    private fun setMatrixScaleX(mScaleX: Float){
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        values[Matrix.MSCALE_X] = mScaleX
        imageMatrix.setValues(values)
    }

    internal var flingXAnimator: ValueAnimator? = null
    internal var flingYAnimator: ValueAnimator? = null
    private val mOnGestureListener = object : GestureDetector.SimpleOnGestureListener(){
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if(!isScaling()){   /* 在缩放中禁止单指拖动 */
                // Scroll distances are the old position minus the new one, so they are negated to
                // make the image follow the finger.
                imageMatrix.postTranslate(-distanceX, -distanceY)
                fixBorder()
                invalidate()
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            e2?.run {
                // Each animator is created once and reused. A new fling cancels the running one
                // and restarts it from the new velocity.
                if(flingXAnimator == null){
                    flingXAnimator = ValueAnimator.ofFloat(velocityX, 0f).apply {
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            // Each frame adds the current decaying velocity divided by 500.
                            // Example: 3000 px/s moves 6 px on the first frame and shrinks toward
                            // 0.
                            setMatrixX(matrixX + value / 500)
                            fixBorder()
                            invalidate()
                        }
                    }
                }else{
                    flingXAnimator!!.cancel()
                    flingXAnimator!!.setFloatValues(velocityX, 0f)
                }

                if(flingYAnimator == null){
                    flingYAnimator =ValueAnimator.ofFloat(velocityY, 0f).apply {
                        addUpdateListener {
                            val value  = it.animatedValue as Float
                            setMatrixY(matrixY + value / 500)
                            fixBorder()
                            invalidate()
                        }
                    }
                }else{
                    flingYAnimator!!.cancel()
                    flingYAnimator!!.setFloatValues(velocityY, 0f)
                }

                // Both axes are started even when one velocity is zero.
                flingXAnimator!!.start()
                flingYAnimator!!.start()
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    /**
     * 取消X矩阵位移动画
     */
    private fun stopHorizonFling(){
        flingXAnimator?.run {
            cancel()
        }
    }

    private fun stopVerticalFling(){
        flingYAnimator?.run {
            cancel()
        }
    }

    private val mOnScaleGestureListener = ImageCropViewRefactorMOnScaleGestureListenerClosure(this)

    internal var lastSpan: Float = 0f

    /**
     * Displayed height is scaleY times the drawable bounds height, truncated to Int. Example: 1.5
     * × 800 gives 1200. It throws when there is no drawable, so callers check for one first.
     */
    internal val matrixH
        get() = ((imageMatrix as Matrix).let {
            val values = FloatArray(9)
            it.getValues(values)
            values[Matrix.MSCALE_Y]

        } * (drawable as Drawable).bounds.run{
            bottom - top
        }).toInt()

    internal val matrixW
        get() = ((imageMatrix as Matrix).let {
            val values = FloatArray(9)
            it.getValues(values)
            values[Matrix.MSCALE_X]

        } * (drawable as Drawable).bounds.run{
            right - left
        }).toInt()

    /**
     * Because this code only ever scales and translates the matrix, this is the image's left edge
     * in view coordinates.
     */
    internal val matrixX
        get() = (imageMatrix as Matrix).run {
            val values = FloatArray(9)
            getValues(values)
            values[Matrix.MTRANS_X]
        }

    internal val matrixY
        get() = (imageMatrix as Matrix).run {
            val values = FloatArray(9)
            getValues(values)
            values[Matrix.MTRANS_Y]
        }

    /**
     * 获取视图矩阵的MScaleX，这里MScaleX即为缩放倍数(总倍数)
     * @return MScaleX
     */
    internal fun getMatrixScaleX(): Float{
        return imageMatrix.run {
            val values = FloatArray(9)
            getValues(values)
            values[Matrix.MSCALE_X]
        }
    }

    /**
     * 获取视图矩阵的MScaleY，这里MScaleY即为缩放倍数(总倍数)
     * @return MScaleY
     */
    private val matrixScaleY: Float
        private get() = imageMatrix.run {
            val values = FloatArray(9)
            getValues(values)
            values[Matrix.MSCALE_Y]
        }

    /**
     * True while a pinch is in progress. onScroll uses it to ignore single-finger drags during
     * scaling.
     */
    internal fun isScaling() = mScaleGestureDetector.isInProgress
}
