/*
 * Saves a bitmap as a JPEG named by the current millisecond time in the app's external pictures
 * folder, and hands such a file to ImageCompressUtil for size-limited compression. Implementers
 * supply the head-image dialog and handle the crop result event.
 */
package com.obraro.base.base.ifa

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log

import com.obraro.base.app.BaseApp
import com.obraro.base.base.dialog.StaffDetailHeadImgDialog
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.utils.ImageCompressUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

interface IUploadHeadImage {

    //用户头像编辑框
    var headImgDialog: StaffDetailHeadImgDialog?

    /**
     * 图片裁剪返回事件
     */
    fun onImageCropActivityResult(commonEvent: CommonEvent)

    /**
     * 头像数据图片文件
     */
    fun saveBitmapToFile(bm: Bitmap): File? {
        val file = createImageFile(BaseApp.context, System.currentTimeMillis())
        try {
            val out = FileOutputStream(file)
            // Quality 100 keeps full JPEG quality, so any size reduction is left to zipFile.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            // Integer division floors the size, so a 2500-byte file logs as 2 kb.
            Log.d("IUploadHeadImage", "头像缓存本地成功！大小 -> ${file!!.length() / 1024} kb")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("IUploadHeadImage", "头像缓存本地失败！")
        }
        // The file is returned even after a caught IOException, so it may hold partial data.
        return file
    }

    /**
     * 处理裁剪完成后的图片资源
     */
    fun zipFile(mFile: File): File? {
        // 指定大小压缩图片，例如16kb以内
        return ImageCompressUtil.compressThumbNail(mFile, 16384)
    }

    /**
     * 以给定的时间戳为文件名创建图片文件，文件已存在时返回null
     */
    private fun createImageFile(context: Context?, fileName: Long): File? {
        val storageDir: File? = context!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File(storageDir.toString() + "/" + fileName + ".jpg")
        return if (!image.createNewFile()) null else image
    }
}
