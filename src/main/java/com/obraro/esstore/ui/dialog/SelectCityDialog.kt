/*
 * Bottom sheet that lists cities and lets the user pick a single one. A checked flag on each row,
 * plus the last checked index, lets a new tap uncheck only the previous row. The chosen name lives
 * in a companion field, so it outlives the dialog instance and pre-checks the row when the dialog
 * opens again. Confirm passes that name to the registered listener.
 */
package com.obraro.esstore.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.app.anim.AnimAction
import com.obraro.base.base.dialog.BaseDialog
import com.obraro.esstore.R
import com.obraro.esstore.ui.adapter.SelectCityRvAdapter

class SelectCityDialog constructor(
    private val layoutId : Int = R.layout.esstore_layout_dialog_city
) : BaseDialog() {

    private var cityAdapter : SelectCityRvAdapter? = null
    /**
     * Index of the currently checked row, or -1 while nothing is checked.
     */
    private var lastPosition : Int = -1

    companion object {
        /**
         * Shared across all dialog instances; initData reads it to restore the previous selection.
         */
        var checkCity : String = ""
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Integer division happens first, so a height of 1920 gives 384 × 3 = 1152.
     */
    override fun getHeight(): Int = ScreenUtils.getScreenHeight() / 5 * 3

    override fun getAnimationStyle(): Int = AnimAction.ANIM_BOTTOM

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initData() {
        cityAdapter = SelectCityRvAdapter()
        view!!.findViewById<RecyclerView>(R.id.cityRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cityAdapter
        }

        // 回显
        if (checkCity.isNotEmpty()){
            // Only names equal to checkCity are marked. The index is remembered so the first tap
            // later clears this row.
            cityAdapter?.data?.forEachIndexed { index, cityBean ->
                if (cityBean.cityName == checkCity) {
                    cityBean.isCheck = true
                    lastPosition = index
                    cityAdapter?.notifyItemChanged(lastPosition)
                }
            }
        }
    }

    override fun initEvent() {
        dialogView?.run {
            view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                dismiss()
            }
            view!!.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                // Confirm needs a selection; no selection means the listener is never called.
                if (checkCity.isEmpty()) {
                    ToastUtils.showShort("请选择省份")
                    return@setOnClickListener
                }
                onCityClickListener?.onCity(checkCity)
                dismiss()
            }
        }

        cityAdapter?.addChildClickViewIds(R.id.clCityItem)
        cityAdapter?.setOnItemChildClickListener { _, _, pos ->
            val bean  = cityAdapter!!.data[pos]
            // Tapping the row that is already checked does nothing, so a selection can be changed
            // but never cleared.
            if (bean.isCheck) {
                return@setOnItemChildClickListener
            }
            bean.isCheck = true
            cityAdapter?.notifyItemChanged(pos)
            // Unchecks the old row only if one exists, which keeps at most one row checked at a
            // time.
            if (lastPosition != -1) {
                cityAdapter!!.data[lastPosition].isCheck = false
                cityAdapter?.notifyItemChanged(lastPosition)
            }
            checkCity = bean.cityName
            lastPosition = pos
        }
    }


    private var onCityClickListener: OnCityClickListener? = null

    fun setOnCityClickListener(listener: OnCityClickListener) {
        this.onCityClickListener = listener
    }

    interface OnCityClickListener {
        fun onCity(city: String)
    }
}
