/*
 * Turns receipt content into ESC/POS bytes and writes them to outputStream, flushing after each
 * write; nothing is sent until a stream is set. printTwoData and printThreeData only return padded
 * lines, measured in GBK bytes against the paper's lineSize. The caller then passes those lines to
 * printText.
 */
package com.obraro.base.utils.print

import android.graphics.Bitmap
import android.graphics.Color
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * @Description: ESC/POS 小票打印（指令、文本、两列/三列、分割线、条码、图片）
 */
class PrintHelper(private val paperType: PaperType) {

    /**
     * 纸宽：每行可打印的字符数（半角）与点数
     */
    enum class PaperType(val lineSize: Int, val dots: Int) {
        NARROW_PAPER(32, 384),
        WIDE_PAPER(48, 576)
    }

    var outputStream: OutputStream? = null
        /**
         * Renames the setter seen by Java callers so it does not clash with setOutputStream, which
         * has the same JVM signature.
         */
        @JvmName("updateOutputStream") set

    fun setOutputStream(outputStream: OutputStream) {
        this.outputStream = outputStream
    }

    fun selectCommand(command: ByteArray) {
        write(command)
    }

    fun printText(text: String) {
        write(text.toByteArray(CHARSET))
    }

    /**
     * 左右两列：左列靠左，右列靠右
     */
    fun printTwoData(leftText: String, rightText: String): String {
        val sb = StringBuilder(leftText)
        // On narrow paper, Total and 12.00 take 5 columns each, leaving 22 spaces. A negative
        // count adds none, and the line runs past the paper width.
        val spaces = paperType.lineSize - width(leftText) - width(rightText)
        for (i in 0 until spaces) {
            sb.append(" ")
        }
        return sb.append(rightText).toString()
    }

    /**
     * 三列：左列靠左（过长截断），中列居中，右列靠右
     */
    fun printThreeData(leftText: String, middleText: String, rightText: String): String {
        // On narrow paper with middle text x2, leftMax is 16 - 1 - 1 = 14 and the middle starts at
        // column 15, leaving at least one space after the left column.
        val leftMax = paperType.lineSize / 2 - width(middleText) / 2 - 1
        var left = leftText
        if (width(left) > leftMax) {
            while (width("$left..") > leftMax) {
                // Drops one character per pass. A Chinese character frees two columns, so the
                // result can end one column short of leftMax.
                left = left.substring(0, left.length - 1)
            }
            left = "$left.."
        }
        val sb = StringBuilder(left)
        val middleStart = paperType.lineSize / 2 - width(middleText) / 2
        for (i in width(left) until middleStart) {
            sb.append(" ")
        }
        sb.append(middleText)
        val spaces = paperType.lineSize - width(sb.toString()) - width(rightText)
        for (i in 0 until spaces) {
            sb.append(" ")
        }
        return sb.append(rightText).toString()
    }

    fun printSplitLine() {
        val sb = StringBuilder()
        for (i in 0 until paperType.lineSize) {
            sb.append("-")
        }
        printText(sb.append("\n").toString())
    }

    /**
     * CODE128 条码，下方打印其内容
     */
    fun printBarCode(content: String) {
        val data = ("{B$content").toByteArray(CHARSET)
        write(ALIGN_CENTER)
        write(byteArrayOf(0x1d, 0x68, 0x50)) // 高度
        write(byteArrayOf(0x1d, 0x77, 0x02)) // 宽度
        write(byteArrayOf(0x1d, 0x48, 0x02)) // 内容在条码下方
        write(byteArrayOf(0x1d, 0x6b, 0x49, data.size.toByte()))
        write(data)
        write(PAPER_FEED)
    }

    /**
     * 光栅位图：align 0 左 1 中 2 右；multiple 放大倍数（1 或 2）
     */
    fun printBitmap(bitmap: Bitmap, align: Int = 0, multiple: Int = 1) {
        // On narrow paper with multiple 2, a 400x200 bitmap is limited to 192 dots wide and scaled
        // to 192x96, keeping its aspect ratio.
        val maxWidth = paperType.dots / multiple
        val image = if (bitmap.width > maxWidth) {
            Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.height * maxWidth / bitmap.width, false)
        } else {
            bitmap
        }
        // Each row packs eight pixels per byte, rounded up: both 192 and 190 dots need 24 bytes.
        val widthBytes = (image.width + 7) / 8
        val height = image.height
        val raster = ByteArray(widthBytes * height)
        val pixels = IntArray(image.width)
        for (y in 0 until height) {
            image.getPixels(pixels, 0, image.width, 0, y, image.width, 1)
            for (x in 0 until image.width) {
                val pixel = pixels[x]
                // Weighted gray as a percentage mix. A pixel prints only when mostly opaque and
                // darker than mid gray, so transparent areas stay blank.
                val gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100
                if (Color.alpha(pixel) >= 128 && gray < 128) {
                    // The leftmost pixel takes the high bit: x=10 sets bit 0x20 of byte 1 in its
                    // row.
                    raster[y * widthBytes + x / 8] =
                        (raster[y * widthBytes + x / 8].toInt() or (0x80 shr (x % 8))).toByte()
                }
            }
        }
        write(byteArrayOf(0x1b, 0x61, align.toByte()))
        // The header carries mode 3 when multiple exceeds 1 and 0 otherwise. It then gives the
        // width in bytes and the height in dots, each as low byte then high byte.
        write(
            byteArrayOf(
                0x1d, 0x76, 0x30, if (multiple > 1) 3 else 0,
                (widthBytes and 0xff).toByte(), (widthBytes shr 8).toByte(),
                (height and 0xff).toByte(), (height shr 8).toByte()
            )
        )
        write(raster)
        // Only the scaled copy is recycled; the caller's bitmap stays usable.
        if (image !== bitmap) {
            image.recycle()
        }
    }

    /**
     * 半角宽度：汉字等全角字符占两格
     */
    private fun width(text: String): Int {
        // Newlines are removed before counting. Two Chinese characters encode to 4 GBK bytes, so
        // they count as 4 columns.
        return text.replace("\n", "").toByteArray(CHARSET).size
    }

    private fun write(bytes: ByteArray) {
        // A null stream makes every print call do nothing. An IOException from the stream reaches
        // the caller.
        outputStream?.apply {
            write(bytes)
            flush()
        }
    }

    companion object {
        private val CHARSET = Charset.forName("GBK")

        // 初始化打印机
        val RESET = byteArrayOf(0x1b, 0x40)

        // 默认行间距
        val LINE_SPACING_DEFAULT = byteArrayOf(0x1b, 0x32)

        // 左对齐
        val ALIGN_LEFT = byteArrayOf(0x1b, 0x61, 0x00)

        // 居中
        val ALIGN_CENTER = byteArrayOf(0x1b, 0x61, 0x01)

        // 打印并走纸一行
        val PAPER_FEED = byteArrayOf(0x0a)

        // 宽高加倍
        val DOUBLE_HEIGHT_WIDTH = byteArrayOf(0x1d, 0x21, 0x11)

        // 正常大小
        val NORMAL = byteArrayOf(0x1d, 0x21, 0x00)

        // 加粗
        val BOLD = byteArrayOf(0x1b, 0x45, 0x01)

        // 取消加粗
        val BOLD_CANCEL = byteArrayOf(0x1b, 0x45, 0x00)
    }
}
