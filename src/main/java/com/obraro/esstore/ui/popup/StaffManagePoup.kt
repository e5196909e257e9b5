/*
 * Small fixed-size popup holding one centered "添加员工" label. generateLayoutView creates the label
 * and keeps a reference to it. initEvent then attaches the click handler, which routes to the
 * add-staff screen through JumpUtil and closes the popup. initEvent depends on generateLayoutView
 * having run first, because the label field is lateinit.
 */
package com.obraro.esstore.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.obraro.base.base.BasePopupWindow
import com.obraro.base.utils.JumpUtil
import com.obraro.esstore.R

class StaffManagePoup(context: Context, resId: Int = 0) : BasePopupWindow(context, resId) {


    /**
     * Assigned in generateLayoutView; initEvent throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    private lateinit var addStaffTv: TextView

    override fun generateLayoutView(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.background = ContextCompat.getDrawable(layout.context, R.drawable.esbase_bg_white_round_corner)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addStaffTv = TextView(layout.context)
        addStaffTv.gravity = Gravity.CENTER
        addStaffTv.text = "添加员工"
        // A plain float passed to textSize is read as sp.
        addStaffTv.textSize = 15f
        addStaffTv.setTextColor(ContextCompat.getColor(layout.context,R.color.black))
        addStaffTv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.addView(addStaffTv)
        return layout
    }

    /**
     * Fixed size of 100dp by 60dp converted to pixels; the label fills it and is centered in it.
     */
    override fun getWindowWidth(): Int {
        return ConvertUtils.dp2px(100f)
    }

    override fun getWindowHeight(): Int {
        return ConvertUtils.dp2px(60f)
    }

    override fun getWindowElevation(): Float = 5f

    override fun initData() {
        setOutsideTouchable(true)
        setFocusable(true)
    }

    override fun initEvent() {
        addStaffTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Navigation goes by route path, not by Activity class, then the popup closes.
                JumpUtil.jumpToActivity("/esstore/AddStaffActivity")
                dismiss()
            }
        })
    }
}
