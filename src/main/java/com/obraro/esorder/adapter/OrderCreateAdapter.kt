/*
 * Binds an editable list of food entries for creating an order. Each row has name, price and count
 * fields, and edits to them are written straight back into that row's FoodInputBean. The first row
 * hides its delete icon. Pressing delete on another row removes it from the adapter data,
 * refreshes the rows after it, then reports the removed position to the registered listener. Each
 * field keeps its current TextWatcher in its tag, so a recycled row can detach the old watcher
 * before it is rebound.
 */
package com.obraro.esorder.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.obraro.esorder.R
import com.obraro.esorder.bean.FoodInputBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderCreateAdapter :
    BaseQuickAdapter<FoodInputBean, BaseViewHolder>(R.layout.esorder_item_order_create) {

    var listener: OnFoodDeleteListener? = null
    override fun convert(holder: BaseViewHolder, item: FoodInputBean) {
        // Only the row at index 0 hides its delete icon.
        if (getItemPosition(item) == 0) {
            holder.setGone(R.id.iv_food_delete, true)
        } else {
            holder.setGone(R.id.iv_food_delete, false)
            holder.getView<View>(R.id.iv_food_delete).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The position is looked up at click time rather than bind time, because
                    // earlier deletions may have shifted this item.
                    val position = getItemPosition(item)
                    deleteItem(position)
                    // A listener must be registered through setOnFoodDeleteListener before any
                    // delete click.
                    listener!!.onFoodDelete(position)
                }
            })
        }
        // 复用的条目先摘掉上一个商品的监听，免得写回上一个商品
        for (id in intArrayOf(R.id.et_food_name, R.id.et_food_price, R.id.et_food_number)) {
            holder.getView<EditText>(id).run { (tag as? TextWatcher)?.let { removeTextChangedListener(it) } }
        }
        // Text is set after the old watchers are removed and before the new ones are attached, so
        // filling a reused row writes into no bean.
        holder.setText(R.id.et_food_name, item.FoodName)
        holder.setText(R.id.et_food_price, item.FoodPrice)
        holder.setText(R.id.et_food_number, item.FoodCount)
        // The label is 1-based, so the item at index 2 shows "商品3".
        holder.setText(R.id.tv_food_position, "商品" + (getItemPosition(item) + 1))
        holder.getView<EditText>(R.id.et_food_name).watch(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stored values are trimmed, so typing " 12 " stores "12".
                item.FoodName = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        holder.getView<EditText>(R.id.et_food_price).watch(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                item.FoodPrice = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        holder.getView<EditText>(R.id.et_food_number).watch(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                item.FoodCount = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun EditText.watch(watcher: TextWatcher) {
        // The tag lets the next convert call find and remove this watcher.
        tag = watcher
        addTextChangedListener(watcher)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnFoodDeleteListener(onFoodDeleteListener: OnFoodDeleteListener):OrderCreateAdapter{
        listener = onFoodDeleteListener;
        return this
    }
    /**
     * 移除数据，使用notifyItemRemoved(position)，
     * 而不是notifyDataSetChanged()
     */
    public fun deleteItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows from position onward so their "商品n" labels show their new positions.
        notifyItemRangeChanged(position, data.size);
    }

    interface OnFoodDeleteListener{
        fun onFoodDelete(position: Int)
    }
}
