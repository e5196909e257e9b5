/*
 * Shows the pick-up meal order list for the host PickUpMealActivity's search screen, loading pages
 * through PickUpMealViewModel into PickUpMealRvAdapter. Refresh and load-more both call
 * getOrderGoShopRvList with the activity's go type and a keyword. Results come back on
 * shopOrderGoListLiveData as a pair whose first flag marks a refresh. Row buttons open the
 * transfer screen or a cancel dialog whose confirm calls orderGoToShop. A true result from that
 * call, or an ORDER_TRANS_TO_RETURN event, reloads the list through manualRefresh.
 */
package com.obraro.esstore.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.entities.ShopOrderForwardListItem
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postStickyEvent
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.ResUtil
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.PickUpMealViewModel
import com.obraro.esstore.ui.activity.PickUpMealActivity
import com.obraro.esstore.ui.adapter.PickUpMealRvAdapter
import com.obraro.esstore.ui.dialog.PickUpMealCancelGoOrderDialog
import com.obraro.esstore.ui.fragment.base.BaseSearchVMFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PickUpMealSearchVMFragment : BaseSearchVMFragment<PickUpMealSearchVMFragment, PickUpMealActivity, PickUpMealRvAdapter, PickUpMealViewModel>(), EventReceiver {

    override fun initView() {
        super.initView()
        // rvAdapter is assigned here, and initEvent and observer both use it.
        rvAdapter = PickUpMealRvAdapter()
        rv.apply {
            adapter = this@PickUpMealSearchVMFragment.rvAdapter
            layoutManager = LinearLayoutManager(context)
            // Only bottom padding is added, the dp_9 dimension cut to whole pixels by toInt.
            setPadding(0, 0, 0, ResUtil.getDimen(R.dimen.dp_9).toInt())
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Only these two child ids are routed to the child-click listener below.
        rvAdapter.addChildClickViewIds(
            R.id.rvOrderTransTo,
            R.id.tvCancelOrderGo
        )

        rvAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rvOrderTransTo -> {

                    // 订单转单
                    JumpUtil.jumpToActivity(
                        "/esstore/OrderTransToActivity",
                        CommonEvent.JUMP_TO_ORDER_TRANS_TO_ACTIVITY,
                        rvAdapter.data[position]
                    )
                }

                R.id.tvCancelOrderGo -> {
                    // 取消下单提示弹框
                    showAlertDialog(rvAdapter.data[position])
                }
            }
        }
    }

    private fun showAlertDialog(item: ShopOrderForwardListItem){
        // The row is stored on a shared event constant, so each call overwrites the previous row.
        // It is posted sticky, so subscribers that register after this call still receive it.
        CommonEvent.JUMP_TO_PICK_UP_MEAL_CANCEL_DIALOG.apply {
            this.obj = item
        }.postStickyEvent()
        val dialog = PickUpMealCancelGoOrderDialog()
        dialog.onPickUpMealDialogListener = (object : PickUpMealCancelGoOrderDialog.OnPickUpMealDialogListener{
            override fun onPositive(data: ShopOrderForwardListItem?) {
                data?.apply {
                    // Sends the row's shopId with 0. A null data leaves the dialog open.
                    viewModel.orderGoToShop(this.shopId, 0)
                    dialog.dismiss()
                }
            }

            override fun onNegative() {
                dialog.dismiss()
            }
        })
        dialog.show(attachActivity.supportFragmentManager, null)
    }
    override fun observer() {
        super.observer()
        viewModel.apply {
            shopOrderGoListLiveData.observe(this@PickUpMealSearchVMFragment){
                hideLoadFailedView()
                rvAdapter.run {
                    it.let { pair ->
                        if (pair.first) {
                            data.clear()
                            notifyDataSetChanged()
                        }

                        addData(pair.second.shopOrderForwardList)
                        // Checked after adding, so the empty view shows only when the whole list
                        // is empty, not when a load-more page comes back empty.
                        if (data.isNullOrEmpty()) {
                            setRvAdapterEmpty()
                        }

                        finishRvRefreshOrLoadMore(pair.first, pair.second.sumRows)
                    }
                }
            }
            shopOrderGoListLoadFailedLiveData.observe(this@PickUpMealSearchVMFragment){
                showLoadFailedView()
            }

            shopOrderGonIsSuccessLiveData.observe(this@PickUpMealSearchVMFragment){
                // A false result is ignored and the list is left as it is.
                if (it)
                    manualRefresh()
            }
        }
    }

    override fun onRefresh() {

        // true marks a refresh. Outside search state the keyword is an empty string; in search
        // state it is the trimmed etSearch text.
        viewModel.getOrderGoShopRvList(
            true,
            attachActivity.shopOrderGoType.isGo,
            if (attachActivity.isActivitySearchState.not()) {
                ""
            } else {
                val include = attachActivity.findViewById<View>(android.R.id.content) as? ViewGroup
               // Finds etSearch under the first child of the activity's content view, with no
               // stored reference to it.
               include?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text?.trim().toString()
            }
        )
    }

    override fun onLoadMore() {

        // Same call as onRefresh but with false, so the page is appended to the list.
        viewModel.getOrderGoShopRvList(
            false,
            attachActivity.shopOrderGoType.isGo,
            if (attachActivity.isActivitySearchState.not()) {
                ""
            } else {
                val include = attachActivity.findViewById<View>(android.R.id.content) as? ViewGroup
                include?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text?.trim().toString()
            }
        )
    }


    /**
     * Delivered on the main thread, where manualRefresh runs. Every other CommonEvent value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderTransToActivityReturn(commonEvent: CommonEvent) {
        // 订单转单返回，刷新页面
        if (commonEvent == CommonEvent.ORDER_TRANS_TO_RETURN)
            manualRefresh()
    }

}
