/*
 * Prints a sample receipt to a network printer. On creation it builds a NetPrinting client on the
 * IO dispatcher, using the host stored in SPUtils under the print-settings key or a default. The
 * client's listener only logs whether the connection succeeded. A click first checks that the
 * client exists and reports itself connected. It then streams printer commands, text, an optional
 * image and a split line through a PrintHelper bound to the client's output stream. The client is
 * closed when the activity is destroyed.
 */
package com.obraro.edinershop.demo.view.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.obraro.base.utils.print.PrintHelper
import com.obraro.edinershop.R
import com.obraro.edinershop.utils.print.NetPrinting
import com.obraro.esmine.activity.PrintSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetPrinterActivity : AppCompatActivity() {
    /**
     * Null until the background build in initPrinter finishes; onClick treats null the same as not
     * connected.
     */
    private var client: NetPrinting? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_wifi_printer)
        initPrinter()
    }

    private fun initPrinter() {
        // The build runs off the main thread, so a click made before it completes sees a null
        // client and only gets the toast.
        lifecycleScope.launch(Dispatchers.IO) {
            client =
                NetPrinting
                    .Builder()
                    .setHost_2(SPUtils.getInstance().getString(PrintSettingActivity.KEY_PRINTER_HOST, "192.168.1.138"))
                    .setListener { isConnect: Boolean ->
                        Log.i(
                            "===>",
                            if (isConnect) "连接成功" else "连接失败"
                        )
                    }
                    .build()
        }
    }

    fun onClick(view: View) {
        if (client == null || !client!!.isConnected()) {
            Toast.makeText(this, "打印机未连接", Toast.LENGTH_SHORT).show()
            return
        }
        // Writes go to a network stream, so printing runs on IO. Commands are sent in order, and
        // each one affects the text that follows it.
        lifecycleScope.launch(Dispatchers.IO) {
            // 1、创建PrintHelper
            val printHelper = PrintHelper(PrintHelper.PaperType.WIDE_PAPER)
            // 2、设置输出流对象。
            printHelper.outputStream = client?.outputStream

            // 初始化打印机。
            printHelper.selectCommand(PrintHelper.RESET)
            // 设置行间距。
            printHelper.selectCommand(PrintHelper.LINE_SPACING_DEFAULT)
            // 设置居中。
            printHelper.selectCommand(PrintHelper.ALIGN_CENTER)
            // 打印并走纸一行。
            printHelper.selectCommand(PrintHelper.PAPER_FEED)

            // 设置居中。
            printHelper.selectCommand(PrintHelper.ALIGN_CENTER)
            // 打印文本并换行。
            printHelper.printText("扫描开发票\n")

            // 从本地文件获取图片。
            val bitmap =
                BitmapFactory.decodeFile("/sdcard/QQBrowser/图片收藏/111.jpg")
            // 打印图片。
            if (bitmap != null) printHelper.printBitmap(bitmap, multiple = 1)
            // 打印并走纸一行。
            printHelper.selectCommand(PrintHelper.PAPER_FEED)
            // The bitmap is recycled only after printBitmap has used it. The ?. skips this when
            // decoding returned null.
            bitmap?.recycle()

            // 打印分割线。
            printHelper.printSplitLine()

            // 打印文本并换行。
            printHelper.printText(" \n")
            printHelper.printText("**美食餐厅**\n\n")


            // -------------------------------------- 字体大小设置 --------------------------------------------
            // 设置为2倍大小。
            printHelper.selectCommand(PrintHelper.DOUBLE_HEIGHT_WIDTH)

            // 打印桌号。
            printHelper.printText("桌号：1号桌\n\n")

            // 设置为1倍大小。
            printHelper.selectCommand(PrintHelper.NORMAL)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a client that was never assigned because the build had not
        // finished.
        client?.close()
    }
}
