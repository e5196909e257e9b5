/*
 * Shows two or three linked wheels in a full-width dialog pinned to the bottom of the window and
 * reports the chosen indices through the OnOptionsSelectListener. setPicker stores the nested
 * lists and fills the first wheel. Each lower wheel is then refilled from the current indices of
 * the wheels above it and reset to index 0 whenever an upper wheel changes. Cancel and Confirm
 * both close the dialog.
 */
package com.obraro.esstore.ui.widget.pickerview.staffpicker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.esstore.R
import com.obraro.esstore.ui.widget.pickerview.WheelView

/**
 * 两级或三级联动的区域选择器，各级显示项的名称
 */
class StaffOptionsPickerView<T> internal constructor(
    context: Context,
    private val listener: OnOptionsSelectListener,
    outSideCancelable: Boolean
) {

    private val dialog = Dialog(context)
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.esstore_layout_staff_options_picker, null)
    private val wvOption1: WheelView = contentView.findViewById(R.id.options1)
    private val wvOption2: WheelView = contentView.findViewById(R.id.options2)
    private val wvOption3: WheelView = contentView.findViewById(R.id.options3)

    private var options1Items: List<T> = emptyList()
    private var options2Items: List<List<T>> = emptyList()
    /**
     * Null means two levels: the third wheel is hidden, updateOption3 does nothing, and onConfirm
     * reports 0 as the third index.
     */
    private var options3Items: List<List<List<T>>>? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(outSideCancelable)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The second wheel is refilled before the third because updateOption3 reads the second
        // wheel's index, which updateOption2 has just reset to 0.
        wvOption1.setOnItemSelectedListener {
            updateOption2()
            updateOption3()
        }
        wvOption2.setOnItemSelectedListener { updateOption3() }
        contentView.findViewById<View>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        contentView.findViewById<View>(R.id.tvConfirm).setOnClickListener { onConfirm(it) }
    }

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>) {
        setPicker(options1Items, options2Items, null)
    }

    /**
     * Each call replaces all levels and resets the first two wheels to index 0, and the third one
     * too when a third level is given.
     */
    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>, options3Items: List<List<List<T>>>?) {
        this.options1Items = options1Items
        this.options2Items = options2Items
        this.options3Items = options3Items
        if (options3Items == null) wvOption3.gone() else wvOption3.visible()
        wvOption1.setAdapter(CityWheelAdapter(options1Items))
        wvOption1.currentItem = 0
        updateOption2()
        updateOption3()
    }

    fun show() {
        dialog.show()
    }

    private fun updateOption2() {
        // An index with no sublist, e.g. the first wheel at 3 when options2Items holds only 2
        // lists, shows an empty wheel instead of failing.
        wvOption2.setAdapter(CityWheelAdapter(options2Items.getOrNull(wvOption1.currentItem) ?: emptyList()))
        wvOption2.currentItem = 0
    }

    private fun updateOption3() {
        val items = options3Items ?: return
        wvOption3.setAdapter(CityWheelAdapter(items.getOrNull(wvOption1.currentItem)?.getOrNull(wvOption2.currentItem) ?: emptyList()))
        wvOption3.currentItem = 0
    }

    private fun onConfirm(view: View) {
        val option1 = wvOption1.currentItem
        val option2 = wvOption2.currentItem
        val option3 = if (options3Items == null) 0 else wvOption3.currentItem
        // 只有各级都有可选项时才回调
        val isSelected = options2Items.getOrNull(option1)?.getOrNull(option2) != null &&
                (options3Items == null || options3Items!!.getOrNull(option1)?.getOrNull(option2)?.getOrNull(option3) != null)
        // Example: with two levels and an empty sublist under the first item, getOrNull(0) gives
        // null, so the listener is skipped while the dialog still closes.
        if (isSelected) {
            listener.onOptionsSelect(option1, option2, option3, view)
        }
        dialog.dismiss()
    }
}
