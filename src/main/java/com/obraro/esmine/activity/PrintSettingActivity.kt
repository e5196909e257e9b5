/*
 * Lets the user switch auto-printing of accepted orders on or off and enter a network printer
 * address. Both values are kept in the default SPUtils store under the companion keys.
 * setAutoPrintState draws the on/off label from storage. The address is loaded into its field in
 * initView and written back on every onPause. Tapping the address row opens a printer activity
 * picked by class name: the Bluetooth one when the field is empty, the network one otherwise.
 */
package com.obraro.esmine.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.extra.gone
import com.obraro.base.extra.trimText
import com.obraro.base.extra.visible
import com.obraro.esmine.R
import com.hjq.bar.TitleBar

/**
 * @Description: 打印机设置（接单自动打印、网络打印机地址）
 */
class PrintSettingActivity : BaseTitleVMActivity<BaseViewModel>() {

    companion object {
        /**
         * These strings are the storage keys, so changing them leaves previously saved values
         * unread.
         */
        const val KEY_AUTO_PRINT = "isAutoPrint"
        const val KEY_PRINTER_HOST = "printerHost"
    }

    private val sp: SPUtils by lazy { SPUtils.getInstance() }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "打印机设置"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_print_setting
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.layoutAutoPrint).apply {
            findViewById<TextView>(R.id.tvInputItemTitle).text = "接单自动打印"
            findViewById<View>(R.id.etInputItemInput).gone()
            findViewById<TextView>(R.id.tvExtra).visible()
        }
        setAutoPrintState()
        findViewById<View>(R.id.layoutPrinter).apply {
            findViewById<TextView>(R.id.tvInputItemTitle).text = "打印机地址"
            findViewById<EditText>(R.id.etInputItemInput).apply {
                hint = "请输入网络打印机IP"
                setText(sp.getString(KEY_PRINTER_HOST))
            }
            findViewById<View>(R.id.tvExtra).gone()
        }
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<View>(R.id.layoutAutoPrint).setOnClickListener {
            // Flips the stored flag, then redraws the label from storage rather than from a local
            // copy.
            sp.put(KEY_AUTO_PRINT, !sp.getBoolean(KEY_AUTO_PRINT))
            setAutoPrintState()
        }
        findViewById<View>(R.id.layoutPrinter).setOnClickListener {
            // The row's own input picks the target. The activity is named by a string, so it is
            // resolved at run time.
            val printer = if (it.findViewById<EditText>(R.id.etInputItemInput).trimText().isEmpty())
                "com.obraro.edinershop.demo.view.activity.BluetoothPrinterActivity"
            else "com.obraro.edinershop.demo.view.activity.NetPrinterActivity"
            // setClassName with this context targets a class in this app's package; startActivity
            // throws if no such activity is declared.
            startActivity(Intent().setClassName(this, printer))
        }
    }

    private fun setAutoPrintState() {
        findViewById<View>(R.id.layoutAutoPrint).findViewById<TextView>(R.id.tvExtra).text =
            if (sp.getBoolean(KEY_AUTO_PRINT)) "已开启" else "已关闭"
    }

    override fun onPause() {
        super.onPause()
        // onPause runs when the printer activity is opened as well, so the typed address is stored
        // before that screen appears.
        sp.put(
            KEY_PRINTER_HOST,
            findViewById<View>(R.id.layoutPrinter).findViewById<EditText>(R.id.etInputItemInput).trimText()
        )
    }
}
