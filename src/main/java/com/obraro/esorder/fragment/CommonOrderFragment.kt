/*
 * Shows a paged, pull-to-refresh list of orders of one OrderType for the store picked in a parent
 * OrderHomeFragment. Refresh and load-more go through getOrderList to the view model, and its list
 * LiveData fills the adapter with a hint header at position 0 followed by order rows. Child clicks
 * on a row open details, ask for CALL_PHONE before dialing the customer or rider, handle an order,
 * or toggle the single-number view. An UPDATE_ORDER_LIST event bus message forces a refresh, and
 * the adapter timer runs only between onResume and onPause.
 */
package com.obraro.esorder.fragment

import android.Manifest
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.obraro.base.base.fragment.BaseRefreshRvVMFragment
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.JumpUtil
import com.obraro.esorder.OrderHomeFragment
import com.obraro.esorder.R
import com.obraro.esorder.activity.OrderDetailActivity
import com.obraro.esorder.adapter.CommonOrderAdapter
import com.obraro.esorder.bean.OrderInfoWrap
import com.obraro.esorder.viewmodel.OrderHomeViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonOrderFragment(
    fragType: OrderType? = null
) : BaseRefreshRvVMFragment<OrderHomeViewModel>(), EventReceiver {
    /**
     * The type goes into the arguments bundle so it survives recreation, when Android rebuilds the
     * fragment with fragType null and restores the saved arguments.
     */
    init { fragType?.let { arguments = Bundle().apply { putSerializable("fragType", it) } } }
    /**
     * requireArguments throws if the fragment was built without a type and never given arguments.
     */
    val fragType get() = requireArguments().getSerializable("fragType") as OrderType

    private lateinit var rvAdapter: CommonOrderAdapter
    override var useLazyMode: Boolean = true

    /**
     * The store whose orders are loaded; while it is null, onRefresh and onLoadMore request
     * nothing.
     */
    private var currStore: OrderHomeFragment.CurrStore? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewOrderArrived(commonEvent: CommonEvent) {
        // Other CommonEvent values are ignored.
        if (commonEvent==CommonEvent.UPDATE_ORDER_LIST){
            manualRefresh()
        }
    }

    override fun initView() {
        super.initView()
        // The adapter reads fragType, so the arguments must already be set when the views are
        // built.
        rvAdapter = CommonOrderAdapter(fragType)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = rvAdapter
    }

    override fun onResume() {
        super.onResume()
        val parentFragment: Fragment? = parentFragment
        if (parentFragment is OrderHomeFragment) {
            // A different store, by equality, is saved and the list reloads with the refresh
            // animation; the same store is reloaded through onBaseRefresh. If the parent is not an
            // OrderHomeFragment, currStore stays null and nothing loads.
            if (currStore!=parentFragment.currStore){
                currStore = parentFragment.currStore?.copyNewOne()
                swipeRvContentView.autoRefresh()
            }else{
                onBaseRefresh()
            }
        }
        rvAdapter?.startTiming()
    }

    override fun initEvent() {
        super.initEvent()
        // Only views with these ids trigger the child click listener below.
        rvAdapter.addChildClickViewIds(
            R.id.ivCustomerCall,
            R.id.tvHandleOrder,
            R.id.tvOrderDetail,
            R.id.ivDeliverymanPhone,
            R.id.clSingleNumber
        )
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvOrderDetail -> {
                    // position 0 holds the hint header, not an order
                    if (position != 0) {
                        // The header row is a HintBean, so this cast only holds past position 0.
                        val wrap = (rvAdapter.data[position] as OrderInfoWrap)
                        JumpUtil.jumpToActivity(
                            "/esorder/OrderDetailActivity",
                            CommonEvent.JUMP_TO_ORDER_DETAIL_ACTIVITY,
                            wrap?.let { OrderDetailActivity.OrderDetailLocalData(it) }
                        )
                        rvAdapter.notifyItemChanged(position)
                    }
                }

                R.id.ivCustomerCall -> {
                    val customer = (rvAdapter.data[position] as OrderInfoWrap).orderInfo?.customer
                    activity?.let {
                        AuthorityUtils.requestPermissions(
                            it,
                            Manifest.permission.CALL_PHONE
                        ) { isGranted: Boolean ->
                            if (isGranted) {
                                // A null phone gives null here, which is not false, so only a
                                // non-null, non-blank number is dialed.
                                if (customer?.customerPhone?.isBlank()==false) {
                                    CommonUtil.call(customer!!.customerPhone)
                                }
                            }
                        }
                    }
                }

                R.id.ivDeliverymanPhone -> {
                    val order = (rvAdapter.data[position] as OrderInfoWrap)
                    // Both orderInfo and logistics must be non-null here, or this line throws; no
                    // call is offered when logisticsStatus is 1.
                    val logistics = order.orderInfo!!.logistics!!
                    if (logistics.logisticsStatus!=1){
                        activity?.let {
                            AuthorityUtils.requestPermissions(
                                it,
                                Manifest.permission.CALL_PHONE
                            ) { isGranted: Boolean ->
                                if (isGranted) {
                                    val rider = order.orderInfo?.logistics
                                    if (rider == null) {
                                        throw NullPointerException()
                                    } else {
                                        // A null rider phone means nothing is dialed.
                                        if (rider.riderPhone != null) {
                                            CommonUtil.call(
                                                order.orderInfo?.logistics!!.riderPhone
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

                R.id.tvHandleOrder -> {
                    val wrap = (rvAdapter.data[position] as OrderInfoWrap)
                    // The row position goes with the request, so isHandleOrderSuccessLiveData can
                    // report which row to update.
                    wrap.orderInfo?.staticInfo?.let { viewModel.handleOrder(it.orderId, position) }
                }

                R.id.clSingleNumber -> {
                    val wrap = (rvAdapter.data[position] as OrderInfoWrap)
                    // The flag is flipped and only this row is redrawn.
                    wrap.isShowSingle = !wrap.isShowSingle
                    rvAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun observer() {
        super.observer()
        viewModel.orderListResponseLiveData.observe(this) { pair ->
            rvAdapter.apply {
                // A true first value means a refresh: the list is cleared and starts again with a
                // header holding the type name and the total row count.
                if (pair.first) {
                    this.data.clear()
                    addData(
                        CommonOrderAdapter.HintBean(
                            fragType.typeName,
                            pair.second.pageInfo.sumRows
                        )
                    )
                    notifyDataSetChanged()
                }
                addData(pair.second.orderList)
                // A refresh with no orders also drops the header and shows the empty view.
                if (pair.first && pair.second.orderList.isNullOrEmpty()) {
                    this.data.clear()
                    setRvAdapterEmpty()
                } else {
                    rv.resetNoMoreData()
                }
                notifyDataSetChanged()

            }

            // The count includes the header, so 20 orders give 21 items.
            finishRvRefreshOrLoadMore(
                pair.first,
                pair.second.pageInfo.sumRows + 1
            )
        }
        viewModel.isHandleOrderSuccessLiveData.observe(this) {
            // position 0 is the hint header
            if (it != 0) {
                val order = (rvAdapter.data[it] as OrderInfoWrap)
                // Setting flag to 1 marks the order as handled before the row is redrawn.
                order.orderInfo?.flag = 1
                rvAdapter.notifyItemChanged(it)
            }
        }
    }

    override fun onRefresh() {
        if (currStore != null) {
            getOrderList(currStore!!,true)
        }
    }

    override fun onLoadMore() {
        if (currStore != null) {
            getOrderList(currStore!!,false)
        }
    }

    /**
     * isRefreshOrLoadMore is true for a refresh and false for loading the next page.
     */
    fun getOrderList(currentStore: OrderHomeFragment.CurrStore, isRefreshOrLoadMore: Boolean) {
        // shop type 0 requests orders of all shops (-1)
        var shopId=-1
        // For example, shopType 0 sends -1, while shopType 2 with shopId 15 sends 15.
        if (currentStore.shopType == 0) {
        } else {
            shopId = currentStore.shopId
        }
        viewModel.getOrderList(isRefreshOrLoadMore, fragType, shopId)
    }

    override fun onPause() {
        super.onPause()
        // This stops the timer that onResume started.
        rvAdapter?.stopTiming()
    }
}
