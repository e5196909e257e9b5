/*
 * Screen that shows an order's log list and delivery track. startAction passes the order id and
 * optional rider info as intent extras. initView reads them, fills in the rider name and phone
 * icon, and sets up the list and a bottom-sheet footer. initData asks the view model for the log
 * and the tracks. observer sends the results to the adapter and to the map fragment. The phone
 * icon dials the rider after a permission check.
 */
package com.obraro.esorder.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obraro.base.base.activity.BaseBindingVMActivity
import com.obraro.base.extra.gone
import com.obraro.base.extra.toast
import com.obraro.base.extra.visible
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.CommonUtil
import com.obraro.esorder.OrderUtil
import com.obraro.esorder.R
import com.obraro.esorder.adapter.OrderLogAdapter
import com.obraro.esorder.bean.WolfNestInfo
import com.obraro.esorder.databinding.EsorderActivityOrderLogBinding
import com.obraro.esorder.fragment.AddMarkerFragment
import com.obraro.esorder.viewmodel.OrderLogViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.jetbrains.anko.sdk27.coroutines.onClick

class OrderLogActivity : BaseBindingVMActivity<EsorderActivityOrderLogBinding, OrderLogViewModel>() {
    /**
     * Null when no rider info was passed; initView and the phone click both branch on this.
     */
    internal var wolfNestInfo: WolfNestInfo? = null
    /**
     * Zero when the extra is missing, and sent as-is to both view model requests.
     */
    private  var orderId = 0

    companion object {
        fun startAction(context: Context, orderId: Int, wolfNestInfo: WolfNestInfo?) {
            val intent = Intent(context, OrderLogActivity::class.java).apply {
                putExtra("wolfnestInfo", wolfNestInfo)
                putExtra("oi", orderId)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.esorder_activity_order_log
    }

    internal lateinit var orderLogAdapter: OrderLogAdapter
    /**
     * Looked up from the layout in initView; because it is nullable, track updates are skipped
     * when it is absent.
     */
    internal var addmarkderfragment: AddMarkerFragment? = null

    override fun onSetFullScreenPaddingViews(): MutableList<View>? {
        return binding.mTitleView?.let { mutableListOf(it) }
    }

    override fun initView() {
        super.initView()
        if (intent.getSerializableExtra("wolfnestInfo") != null) wolfNestInfo = intent.getSerializableExtra("wolfnestInfo") as WolfNestInfo
        orderId = intent.getIntExtra("oi", 0)
        addmarkderfragment = supportFragmentManager.findFragmentById(R.id.addmarkderfragment) as AddMarkerFragment?
        orderLogAdapter = OrderLogAdapter()
        binding.run {
            if (wolfNestInfo != null) {
                (wolfNestInfo!!.riderName.let {
                    if (it.isNullOrBlank()) {
                        OrderUtil.generateDeliveryStr(wolfNestInfo!!.logisticsStatus)
                    } else {
                        it
                    }
                }).also { tvTrueName.text = it }

                // The icon is visible only when a rider phone exists, which matches the click
                // guard in initEvent.
                if (wolfNestInfo!!.riderPhone.isNullOrBlank()) ivPhone.gone() else ivPhone.visible()
            } else {
                tvTrueName.text = "未进入物流调度"
                ivPhone.gone()
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@OrderLogActivity)
                adapter = orderLogAdapter
            }

            // At density 2.75, 120 * 2.75 + 0.5 = 330.5, which truncates to 330 px, so the +0.5
            // rounds to the nearest pixel.
            val behavior = BottomSheetBehavior.from(clFooter)
            // 120dp converted to pixels
            behavior.peekHeight = (120 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            behavior.isFitToContents = true

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    Log.i("===>", "状态：$newState")
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getOrderLog(orderId)
        viewModel.getOrderTracks(orderId)
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivPhone.onClick {
            // Also true when wolfNestInfo is null, so the non-null assertions in the permission
            // callback hold.
            if (wolfNestInfo?.riderPhone.isNullOrBlank()) {
                "电话号码非法".toast()
                return@onClick
            }

            AuthorityUtils.requestPermissions(this@OrderLogActivity, android.Manifest.permission.CALL_PHONE) {
                if (it) CommonUtil.call(wolfNestInfo!!.riderPhone!!.trim())
            }
        }
    }


    override fun observer() {
        super.observer()
        viewModel.orderLogLiveData.observe(this) {
            // Null log results are ignored; otherwise the logs are copied into a mutable list that
            // replaces the adapter's data.
            it?.let { orderLogAdapter.setNewInstance(it.orderLogs.toMutableList()) }
        }

        viewModel.orderTracksLiveData.observe(this) {
            // The same track list feeds both the markers and the polyline; a missing fragment
            // turns both calls into no-ops.
            addmarkderfragment?.addMarkersToMap(it)
            addmarkderfragment?.drawPolyline(it)
        }
    }
}
