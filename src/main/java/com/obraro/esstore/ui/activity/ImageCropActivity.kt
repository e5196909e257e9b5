/*
 * Shows an image handed over by a sticky event in a crop view, then crops, shrinks and re-encodes
 * the result and posts it back as another event. The sticky JUMP_TO_IMAGE_CROP_ACTIVITY event
 * carries a Uri in obj, and onJumpToThis loads it into ivPicCut. On confirm,
 * onImageCropActivityClick runs getCutBitmap, then compressScale to downsample, then
 * compressSizeToFitScreenW to lower JPEG quality. It posts IMAGE_CROP_ACTIVITY_RETURN with the
 * resulting bitmap and finishes. Cancel only finishes.
 */
package com.obraro.esstore.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.obraro.base.base.activity.BaseVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postEvent
import com.obraro.base.utils.ResUtil
import com.obraro.base.widget.ImageCropViewRefactor
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.BaseStoreViewModel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout resource comes from a constructor parameter with a default, and getLayoutId returns
 * it to the base class.
 */
class ImageCropActivity(private val layoutId:Int = R.layout.esstore_activity_image_crop) : BaseVMActivity<BaseStoreViewModel>(), EventReceiver {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
    }

    override fun onSetFullScreenPaddingViews(): List<View> {
        return mutableListOf<View>().apply {
            add(findViewById<LinearLayout>(R.id.layoutCancel))
            add(findViewById<TextView>(R.id.ivConfirm))
        }
    }

    /**
     * Sticky delivery lets an event posted before this activity registers still reach it, and the
     * main thread is needed because the handler touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onJumpToThis(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_IMAGE_CROP_ACTIVITY) {
            // A null obj makes the handler return without loading anything, while a non-Uri obj
            // fails at the cast below.
            val imgUri = commonEvent.obj ?: return
            // The work is posted on the content view's first child, so it runs from that view's
            // message queue rather than inside the event call.
            findViewById<View>(android.R.id.content).run {
                (this as? ViewGroup)?.getChildAt(0)
            }?.post {
                BarUtils.setStatusBarColor(this, ResUtil.getColor(R.color.color_000000))
                val layoutCancel = findViewById<LinearLayout>(R.id.layoutCancel)
                val layoutParams = layoutCancel.layoutParams as ConstraintLayout.LayoutParams
                // Pushes the cancel button down by the status bar height so it sits below the bar.
                layoutParams.topMargin += BarUtils.getStatusBarHeight()
                findViewById<LinearLayout>(R.id.layoutCancel).layoutParams = layoutParams

                Glide.with(this@ImageCropActivity)
                    .load(imgUri as Uri)
                    .into(findViewById<ImageCropViewRefactor>(R.id.ivPicCut))
            }
        }
    }

    private fun getBitmapFromContentUri(uri: Uri): Bitmap? {
        // The !! throws if the resolver returns no stream, and the finally block closes the stream
        // on every path after it is opened.
        val inputStream = contentResolver.openInputStream(uri)!!
        var bitmap: Bitmap? = null
        try {
            if (contentResolver != null) {
                // 解码原始图像为Bitmap对象
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                options.outWidth = 100
                options.outHeight = 100
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream.close()
        }
        return bitmap
    }

    /**
     * Encodes at quality 100 first, then re-encodes at 90, 88, 86 and so on while the size in
     * whole KB is above maxSize. The last quality tried is 2, so the result may still exceed
     * maxSize. The bytes are then decoded back into a new Bitmap.
     */
    private suspend fun compressSizeToFitScreenW(bitmap: Bitmap, maxSize: Long): Bitmap? {
        var quality = 90
        val ratio = 2
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        // 超过 maxSize KB 时逐步降低质量重新压缩
        while (outputStream.toByteArray().size / 1024 > maxSize) {
            if (quality - ratio < 0) {
                break
            }
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= ratio
        }
        val inputStream = ByteArrayInputStream(outputStream.toByteArray())
        return BitmapFactory.decodeStream(inputStream)
    }

    /**
     * Encodes the bitmap, reads only its bounds, and picks an inSampleSize from the longer side.
     * For example, 1200x800 with w 400 gives 1200/400 = 3. BitmapFactory rounds that down to 2, so
     * the decode is 600x400 before quality compression to 50 KB.
     */
    private suspend fun compressScale(image: Bitmap, w: Long, h: Long): Bitmap? {
        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        var isBm = ByteArrayInputStream(stream.toByteArray())
        val newOpts = BitmapFactory.Options()
        // 开始读入图⽚，此时把options.inJustDecodeBounds 设回true，即只读边⾓
        newOpts.inJustDecodeBounds = true
        BitmapFactory.decodeStream(isBm, null, newOpts)
        val widValuable: Int = newOpts.outWidth
        val heiValuable: Int = newOpts.outHeight
        var scale = 1
        //缩放⽐,由于是固定⽐例缩放，只要取widValuable和heiValuable中的⼀个值即可
        if (widValuable > heiValuable && widValuable > w) {
            scale = (newOpts.outWidth / w).toInt()
        } else if (widValuable < heiValuable && heiValuable > h) {
            scale = (newOpts.outHeight / h).toInt()
        }
        // Guards against a zero scale so inSampleSize is always at least 1.
        if (scale <= 0) {
            scale = 1
        }
        //设置采样率
        newOpts.inSampleSize = scale
        //该属性必须设置为false ⽤来使BitmapFactory返回的bitmap不为null
        newOpts.inJustDecodeBounds = false
        // A fresh stream is needed because the bounds-only decode has already consumed the first
        // one.
        isBm = ByteArrayInputStream(stream.toByteArray())
        val compressionBitmap =
            BitmapFactory.decodeStream(isBm, null, newOpts) ?: return null
        return compressSizeToFitScreenW(compressionBitmap, 50)
    }

    fun onImageCropActivityClick(view: View) {
        when (view.id) {
            R.id.layoutCancel -> finish()
            R.id.ivConfirm -> {
                // Cropping and compression run on the IO dispatcher, and finish is called from
                // that coroutine once the event is posted.
                lifecycleScope.launch(Dispatchers.IO) {
                    findViewById<ImageCropViewRefactor>(R.id.ivPicCut).getCutBitmap()
                        ?.run {
                            compressScale(this, 400L, 400L)
                        }
                        .apply {
                            CommonEvent.IMAGE_CROP_ACTIVITY_RETURN.also {
                                it.obj = this
                            }.postEvent()
                        }
                    finish()
                }
            }
        }
    }
}
