/*
 * Shrinks an image file into a small square JPEG that fits under a byte limit. The source is
 * decoded and drawn onto a thumbNailSize square RGB_565 bitmap. That bitmap is encoded again at
 * lower and lower quality until it fits under maxSize. The result is written beside the source
 * with a "_compress" suffix, and the source file is then deleted.
 */
package com.obraro.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageCompressUtil {

    private val thumbNailSize = SizeUtils.dp2px(62f)

    /**
     * 压缩看所在缩略图的方法
     */
    fun compressThumbNail(file: File, maxSize: Long): File? {
        Log.d("ImageCompressUtil", "压缩前File大小 -> ${file.length().toFloat() / 1024} KB")
        val sourceBitmap = BitmapFactory.decodeFile(file.absolutePath)
        // Keeps the directory and extension and adds a suffix, e.g. /a/b/photo.jpg becomes
        // /a/b/photo_compress.jpg.
        val compressPath =
            file.absolutePath.substring(0, file.absolutePath.lastIndexOf("/") + 1) + file.nameWithoutExtension + "_compress." + file.extension
        val originFile = File(compressPath)
        // The whole source is drawn into this square with a null source rect, so it is stretched
        // to fit rather than cropped.
        val compressBitmap = Bitmap.createBitmap(thumbNailSize, thumbNailSize, Bitmap.Config.RGB_565)
        Canvas(compressBitmap).drawBitmap(
            sourceBitmap,
            null,
            Rect(0, 0, thumbNailSize, thumbNailSize),
            null
        )
        val byteArrayOutputStream = ByteArrayOutputStream()
        val fileOutputStream = FileOutputStream(originFile)
        try {
            var quality = 100;
            compressBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                byteArrayOutputStream
            )
            // Each pass clears the buffer and lowers quality by 2 (100, 98, 96, …) until the JPEG
            // size is at most maxSize bytes.
            while (byteArrayOutputStream.size() > maxSize) {
                byteArrayOutputStream.reset();
                quality -= 2;
                compressBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    byteArrayOutputStream
                );
            }
            fileOutputStream.write(byteArrayOutputStream.toByteArray())
            Log.d(
                "ImageCompressUtil",
                "最终图片质量 -> $quality，压缩后File大小 -> ${originFile.length().toFloat() / 1024} KB"
            )
            // Runs only after the write succeeds; on any exception the method returns null and the
            // source file stays, though the finally block still closes the output.
            file.delete()
        } catch (e: Exception) {
            return null
        } finally {
            fileOutputStream.flush()
            fileOutputStream.close()
        }
        return originFile;
    }

}
