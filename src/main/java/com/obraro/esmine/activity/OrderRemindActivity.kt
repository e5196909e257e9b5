/*
 * Shows two toggle rows for new-order sound and vibration reminders, backed by
 * MySharedPreferences. Each row reuses the input-item layout with its input hidden and its extra
 * text used as an on/off label. A tap flips the stored setting and then reads it back to redraw
 * the label, so the label shows what was stored.
 */
package com.obraro.esmine.activity

import android.view.View
import android.widget.TextView
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esmine.R
import com.hjq.bar.TitleBar

/**
 * @Description: 订单提醒（新订单铃声、震动）
 */
class OrderRemindActivity : BaseTitleVMActivity<BaseViewModel>() {

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "订单提醒"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_order_remind
    }

    override fun initView() {
        super.initView()
        setItem(R.id.layoutSound, "铃声提醒", MySharedPreferences.isSoundEnabled())
        setItem(R.id.layoutShack, "震动提醒", MySharedPreferences.isVibrationEnabled())
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<View>(R.id.layoutSound).setOnClickListener {
            MySharedPreferences.putSoundSetting(!MySharedPreferences.isSoundEnabled())
            // Passing no title keeps the row's existing title and refreshes only the state label.
            setItem(R.id.layoutSound, isEnabled = MySharedPreferences.isSoundEnabled())
        }
        findViewById<View>(R.id.layoutShack).setOnClickListener {
            MySharedPreferences.putVibrationSetting(!MySharedPreferences.isVibrationEnabled())
            setItem(R.id.layoutShack, isEnabled = MySharedPreferences.isVibrationEnabled())
        }
    }

    /**
     * An empty itemTitle leaves the title as it is, so the first call from initView sets it and
     * later calls from the click handlers only update the label.
     */
    private fun setItem(itemResId: Int, itemTitle: String = "", isEnabled: Boolean) {
        val item = findViewById<View>(itemResId)
        if (itemTitle.isNotEmpty()) {
            item.findViewById<TextView>(R.id.tvInputItemTitle).text = itemTitle
        }
        // Hides the input and shows the extra text on every call, so calling this again on the
        // same row changes nothing but the label.
        item.findViewById<View>(R.id.etInputItemInput).gone()
        item.findViewById<TextView>(R.id.tvExtra).apply {
            visible()
            text = if (isEnabled) "已开启" else "已关闭"
        }
    }
}
