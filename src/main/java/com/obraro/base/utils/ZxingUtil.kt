/*
 * Draws a CODE_128 barcode as a black-and-white bitmap built from ZXing's bit matrix.
 */
package com.obraro.base.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

object ZxingUtil {

    /**
     * 生成一维码(CODE_128)图片
     */
    fun createBarcode(content: String, width: Int, height: Int): Bitmap {
        val hints = mapOf(EncodeHintType.MARGIN to 0)
        // A margin of 0 drops the blank border ZXing adds by default. The matrix can come out
        // wider than requested, so the matrix's own size sets the bitmap size.
        val matrix = MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Pixels are stored row by row, so x=3, y=2 in a 100-wide matrix lands at index
                // 203.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        }
    }
}
