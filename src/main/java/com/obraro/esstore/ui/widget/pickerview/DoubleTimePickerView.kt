/*
 * Picks a start date and an end date in one bottom dialog of year, month and day wheels, reusing a
 * picker layout with its hour, minute and second wheels hidden. Builder stores the year range and
 * listener on the outer instance, and build then inflates the views, so setRangeTime must come
 * before build. show always starts on the start date. The first confirm stores it and switches the
 * same wheels to the end date; the second checks the order, reports both dates and dismisses.
 * Picks are clamped into the range.
 */
package com.obraro.esstore.ui.widget.pickerview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.extra.gone
import com.obraro.esstore.databinding.EsstoreLayoutGoodsAnalyseFormTimepickerBinding
import java.util.Calendar
import java.util.Date

/**
 * 起止日期选择器：先选择开始时间，确定后再选择结束时间
 */
class DoubleTimePickerView {

    /**
     * lateinit: show and every click handler need build to have run first, or access throws.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: EsstoreLayoutGoodsAnalyseFormTimepickerBinding

    /**
     * Both default to now, so without setRangeTime the year wheel offers only the current year.
     */
    private var startRange: Calendar = Calendar.getInstance()
    private var endRange: Calendar = Calendar.getInstance()
    private var onTimeSelectedListener: OnTimeSelectedListener? = null

    /**
     * Default to now. setDate replaces them, and the wheels open at these values.
     */
    private var startDate: Date = Date()
    private var endDate: Date = Date()

    // 当前是否在选择开始时间
    private var isSelectingStart = true

    /**
     * An inner class, so a Builder is created from an existing instance and build returns that
     * same instance.
     */
    inner class Builder(private val context: Context) {

        fun setRangeTime(startTime: Calendar, endTime: Calendar): Builder {
            startRange = startTime
            endRange = endTime
            return this
        }

        fun setOnTimeSelectedListener(listener: OnTimeSelectedListener): Builder {
            onTimeSelectedListener = listener
            return this
        }

        fun build(): DoubleTimePickerView {
            initView(context)
            return this@DoubleTimePickerView
        }
    }

    interface OnTimeSelectedListener {
        fun onSelected(startTime: Date?, endTime: Date?)
    }

    /**
     * Call before show; onConfirm later overwrites both dates with the user's picks.
     */
    fun setDate(startTime: Date, endTime: Date) {
        startDate = startTime
        endDate = endTime
    }

    fun show() {
        isSelectingStart = true
        showSelectingDate()
        dialog.show()
    }

    private fun initView(context: Context) {
        binding = EsstoreLayoutGoodsAnalyseFormTimepickerBinding.inflate(LayoutInflater.from(context))
        binding.hour.gone()
        binding.min.gone()
        binding.second.gone()
        binding.year.setLabel("年")
        // Index 0 of the year wheel is startRange's year; updateDayWheel and getSelectedDate add
        // that year back onto the wheel index.
        binding.year.setAdapter(NumericWheelAdapter(startRange.get(Calendar.YEAR), endRange.get(Calendar.YEAR)))
        binding.month.setLabel("月")
        // Items 1 to 12 sit at indices 0 to 11, which matches Calendar's zero-based MONTH.
        binding.month.setAdapter(NumericWheelAdapter(1, 12))
        binding.day.setLabel("日")
        // Changing the year or month rebuilds the day wheel so that it offers the right number of
        // days.
        binding.year.setOnItemSelectedListener { updateDayWheel() }
        binding.month.setOnItemSelectedListener { updateDayWheel() }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener { onConfirm() }

        // A dialog with no title, pinned to the bottom at full width on a white background.
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun showSelectingDate() {
        binding.tvPickerViewTitle.text = if (isSelectingStart) "开始时间" else "结束时间"
        val calendar = Calendar.getInstance().apply { time = if (isSelectingStart) startDate else endDate }
        // For example, a range of 2020 to 2024 gives 5 years; a date in 2019 clamps to index 0 and
        // one in 2026 to index 4.
        val yearCount = endRange.get(Calendar.YEAR) - startRange.get(Calendar.YEAR) + 1
        binding.year.currentItem = (calendar.get(Calendar.YEAR) - startRange.get(Calendar.YEAR)).coerceIn(0, yearCount - 1)
        binding.month.currentItem = calendar.get(Calendar.MONTH)
        // The day wheel is rebuilt for the newly set year and month before its index is set below.
        updateDayWheel()
        binding.day.currentItem = calendar.get(Calendar.DAY_OF_MONTH) - 1
    }

    // 根据选中的年月更新可选的日
    private fun updateDayWheel() {
        val calendar = Calendar.getInstance().apply {
            // clear() drops the time of day so that only the chosen year, month and day remain.
            clear()
            set(startRange.get(Calendar.YEAR) + binding.year.currentItem, binding.month.currentItem, 1)
        }
        // For example, a range starting in 2024 with year index 0 and month index 1 gives February
        // 2024 and maxDay 29.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The day index is read before the adapter is replaced and clamped afterwards, so day 31
        // on a 28-day month becomes 28.
        val day = binding.day.currentItem
        binding.day.setAdapter(NumericWheelAdapter(1, maxDay))
        binding.day.currentItem = day.coerceIn(0, maxDay - 1)
    }

    private fun getSelectedDate(): Date {
        // The date is built at midnight, so the range checks include the range's time of day. For
        // example, a range starting at 10:00 on its first day clamps a pick of that day to 10:00.
        val calendar = Calendar.getInstance().apply {
            clear()
            set(startRange.get(Calendar.YEAR) + binding.year.currentItem, binding.month.currentItem, binding.day.currentItem + 1)
        }
        // 限制在可选时间范围内
        if (calendar.before(startRange)) {
            calendar.time = startRange.time
        } else if (calendar.after(endRange)) {
            calendar.time = endRange.time
        }
        return calendar.time
    }

    private fun onConfirm() {
        if (isSelectingStart) {
            // The first confirm only records the start and redraws the wheels for the end date;
            // the dialog stays open.
            startDate = getSelectedDate()
            isSelectingStart = false
            showSelectingDate()
            return
        }
        val selectedEndDate = getSelectedDate()
        // An end earlier than the start shows a toast and leaves the dialog open on the end date.
        if (selectedEndDate.before(startDate)) {
            ToastUtils.showShort("结束时间不能早于开始时间")
            return
        }
        endDate = selectedEndDate
        // The listener is called only after the order check passes, and it receives both dates
        // together.
        onTimeSelectedListener?.onSelected(startDate, endDate)
        dialog.dismiss()
    }
}
