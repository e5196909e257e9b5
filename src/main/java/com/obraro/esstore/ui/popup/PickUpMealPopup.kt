/*
 * Order-pickup filter popup inflated from a layout resource with a RadioGroup of three options.
 * Each option maps to a ShopOrderGoType. initEvent listens for checked changes, reports the
 * matching type to the listener and dismisses the popup. setSelect checks the button for a given
 * type. If that changes the group's checked id after initEvent has run, the group listener fires,
 * which calls the callback and dismisses the popup.
 */
package com.obraro.esstore.ui.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.blankj.utilcode.util.ConvertUtils
import com.obraro.base.base.BasePopupWindow
import com.obraro.esstore.R

/**
 * Des : 提货筛选框
 */
class PickUpMealPopup (context: Context, resId: Int = R.layout.esstore_layout_pick_up_meal_poppup) :
    BasePopupWindow(context, resId){

    /**
     * The nullable flag packs three filter states into one value, so callers can pass isGo
     * straight on as an optional pickup condition.
     */
    enum class ShopOrderGoType(var isGo: Boolean?){
        OrderGo(true), //已提货
        NoOrderGo(false), //未提货
        All(null) //全部
    }

    interface OnMClickListener {
        fun onClick(shopOrderGoType: ShopOrderGoType)
    }

    private var onMClickListener: OnMClickListener? = null

    override fun getWindowWidth(): Int = ConvertUtils.dp2px(200f)

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowElevation(): Float = 5f

    override fun initData() {
        setOutsideTouchable(true)
        setFocusable(true)
    }

    override fun initEvent() {
        // If the content view is null, no listener is attached and later radio changes are not
        // reported.
        getContentView()?.let { it ->
            it.findViewById<RadioGroup>(R.id.layoutRg).setOnCheckedChangeListener { radioGroup, i ->
                if (i == R.id.rbAllShop){
                    onMClickListener?.onClick(ShopOrderGoType.All)
                }else if (i == R.id.rbOrderGoShop){
                    onMClickListener?.onClick(ShopOrderGoType.OrderGo)
                }else if (i == R.id.rbNoOrderGoShop){
                    onMClickListener?.onClick(ShopOrderGoType.NoOrderGo)
                }
                // Runs on every checked change, even when the id matches none of the three buttons
                // and no callback was made.
                dismiss()
            }
        }
    }

    /**
     * Checking a button that is already checked does not change the group's id, so no callback or
     * dismiss follows in that case.
     */
    fun setSelect(shopOrderGoType: ShopOrderGoType){
        getContentView()?.let {
            when(shopOrderGoType){
                ShopOrderGoType.All -> {
                     it.findViewById<RadioButton>(R.id.rbAllShop).isChecked = true
                }
                ShopOrderGoType.OrderGo -> {
                    it.findViewById<RadioButton>(R.id.rbOrderGoShop).isChecked = true
                }
                ShopOrderGoType.NoOrderGo -> {
                    it.findViewById<RadioButton>(R.id.rbNoOrderGoShop).isChecked = true
                }

            }

        }

    }

    fun setOnMClickListener(listener: OnMClickListener) {
        this.onMClickListener = listener
    }
}
