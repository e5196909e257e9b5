/*
 * Prints a fixed sample receipt to a Bluetooth printer. invoke runs as a suspend lambda on a
 * coroutine scope and takes the activity's print helper from the closure. It points the helper at
 * the socket's output stream, then sends commands and text rows in a fixed order. Each command is
 * sent before the rows it is meant to style.
 */
package com.obraro.edinershop.demo.view.activity

import android.bluetooth.BluetoothSocket
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.obraro.base.utils.print.PrintHelper
import kotlinx.coroutines.CoroutineScope

// Prints a sample receipt through the socket's output stream.
internal class BluetoothPrinterActivityPrinterInvokeSuspendInlinedApplyLambda1x1(
    private val socket: BluetoothSocket,
    private val closure: BluetoothPrinterActivityPrinterClosure
) : suspend CoroutineScope.() -> PrintHelper? {
    /**
     * Returns the helper after everything is written, or null with nothing sent when the activity
     * has no print helper.
     */
    override suspend fun invoke(scope: CoroutineScope): PrintHelper? {
        return closure.activity.printHelper?.also {
            // Must come first, because every later command and text call writes to this stream.
            it.setOutputStream(socket.outputStream)
            it.selectCommand(PrintHelper.RESET)
            it.selectCommand(PrintHelper.LINE_SPACING_DEFAULT)
            it.selectCommand(PrintHelper.ALIGN_CENTER)
            it.selectCommand(PrintHelper.PAPER_FEED)
            it.printText(" \n")
            it.printText("**美食餐厅**\n\n")
            it.selectCommand(PrintHelper.DOUBLE_HEIGHT_WIDTH)
            it.printText("""桌号：1号桌""" + "\n\n")
            it.selectCommand(PrintHelper.NORMAL)
            it.selectCommand(PrintHelper.ALIGN_LEFT)
            // printTwoData builds one row string from a left and a right value, and printText then
            // sends it. The newline rides at the end of the right value.
            it.printText(it.printTwoData("订单编号", "201507161515\n"))
            it.printText(it.printTwoData("点菜时间", "2016-02-16 10:46\n"))
            it.printText(it.printTwoData("上菜时间", "2016-02-16 11:46\n"))
            it.printText(it.printTwoData("人数：2人", "收银员：张三\n"))
            it.printSplitLine()
            it.selectCommand(PrintHelper.BOLD)
            it.printText(it.printThreeData("项目", "数量", "金额\n"))
            it.printSplitLine()
            it.selectCommand(PrintHelper.BOLD_CANCEL)
            it.printText(
                it.printThreeData(
                    "面",
                    "1",
                    "0.00\n"
                )
            )
            it.printText(
                it.printThreeData(
                    "米饭",
                    "1",
                    "6.00\n"
                )
            )
            it.printText(
                it.printThreeData(
                    "铁板烧",
                    "1",
                    "26.00\n"
                )
            )
            it.printText(
                it.printThreeData(
                    "一个测试",
                    "1",
                    "226.00\n"
                )
            )
            it.printText(
                it.printThreeData(
                    "牛肉面啊啊",
                    "1",
                    "2226.00\n"
                )
            )
            it.printText(
                it.printThreeData(
                    "牛肉面啊啊啊牛肉面啊啊啊",
                    "888",
                    "98886.00\n"
                )
            )
            it.printSplitLine()
            it.printText(it.printTwoData("合计", "53.50\n"))
            it.printText(it.printTwoData("抹零", "3.50\n"))
            it.printSplitLine()
            it.printText(it.printTwoData("应收", "50.00\n"))
            it.printSplitLine()
            it.printText("备注：不要辣、不要香菜\n\n\n")
            it.printBarCode("12554452")
            it.printText("扫描开发票\n")
            // decodeFile yields null when the file is absent or cannot be decoded, so the image is
            // optional.
            val loadImage: Bitmap? = BitmapFactory.decodeFile("/sdcard/QQBrowser/图片收藏/4d4f755eccdbfc1eed0dd3b9ea7b0900.jpg")
            if (loadImage != null) it.printBitmap(loadImage, align = 1)
            it.selectCommand(PrintHelper.PAPER_FEED)
            // Frees the bitmap's pixel memory once it has been sent. The safe call skips this when
            // no image loaded.
            loadImage?.recycle()
            // Because also is inline, this returns from invoke itself, not just from the lambda.
            return it
        } ?: return null
    }
}
