/*
 * Runs the order-placement screen. PlaceOrderRvAdapter holds the order form as list rows, and
 * PlaceOrderViewModel loads sub-store data into the first row. EventBus events swap in a chosen
 * store, reset the form, or attach a picked map point. The place-order button builds an OrderInput
 * from the adapter, checks it, joins area and address, and adds Baidu coordinates. The coordinates
 * come from the picked map point when its title matches the area; otherwise they come from an
 * asynchronous AMap geocode whose callback calls isTheSameAddress again with isGeocode false. Both
 * paths then jump to the submit-order route with the input.
 */
package com.obraro.esstore.ui.activity

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.entities.ShopListItem
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.cancelEventDelivery
import com.obraro.base.extra.conversionDate
import com.obraro.base.extra.toast
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.JumpUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.OrderMapBean
import com.obraro.esstore.logic.entities.http.OrderInput
import com.obraro.esstore.logic.viewmodel.PlaceOrderViewModel
import com.obraro.esstore.ui.adapter.DeliverInfo
import com.obraro.esstore.ui.adapter.PlaceOrderRvAdapter
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class PlaceOrderActivity : BaseTitleVMActivity<PlaceOrderViewModel>(), EventReceiver,
    GeocodeSearch.OnGeocodeSearchListener {

    /**
     * The CLEAR_PLACE_ORDER_DATA event replaces this field, so code that reads the field instead
     * of keeping a reference, like the time-picker callback, always works on the current adapter.
     */
    private lateinit var rvAdapter: PlaceOrderRvAdapter

    /**
     * Set by the SELECT_STORE_ACTIVITY_RETURN event and then written into row 0 by updateShopInfo.
     */
    private var shopListItem: ShopListItem? = null

    /**
     * Null until an address is picked, and in that case the title comparison in isTheSameAddress
     * fails and the geocode path is taken.
     */
    private var orderMapBean: OrderMapBean? = null

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "下单"
    }

    override fun onSetBottomContentView(): Int = R.layout.esstore_activity_place_order

    override fun initView() {
        super.initView()
        rvAdapter = PlaceOrderRvAdapter()
        findViewById<RecyclerView>(R.id.rvContainer).apply {
            this.adapter = rvAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
        // Must run after rvAdapter is assigned, because the picker callback reads the adapter's
        // rows.
        initTimePicker()
    }

    override fun initData() {
        super.initData()
        // The result arrives through subShopResponseLiveData, which observer() routes into the
        // head row.
        viewModel.getSubStoreInfo()
    }

    override fun observer() {
        super.observer()
        viewModel.subShopResponseLiveData.observe(this, Observer {
            rvAdapter.updateHeadBeanWhenInSubStore(it.shop)
        })

        viewModel.messageLiveData.observe(this, Observer {
            it.stateMsg.toast()
        })
    }

    fun onPlaceOrderActivityClick(view: View) {
        when (view.id) {
            // Passing true starts from the form; the geocode callback uses false.
            R.id.btPlaceOrder -> isTheSameAddress(true)
        }
    }

    /**
     * 检测请求实体 javabean
     */
    private fun checkAndHandleRequestBean(orderInput: OrderInput): Boolean {
        // This is a plain let, not ?.let, so it also runs when shopId is null and it is null; the
        // test rejects both null and zero. The return false statements inside these inline lambdas
        // leave the whole method.
        orderInput.shopId?.toInt().let {
            if (orderInput.shopId == null || it == 0) {
                ToastUtils.showShort("请选择下单门店")
                return false
            }
            if (orderInput.linkMobile.isNullOrBlank()) {
                ToastUtils.showShort("请填写手机号")
                return false
            }
            // The format is checked only once the number is known to be non-blank.
            orderInput.linkMobile?.let { mobile ->
                if (!isMobile(mobile)) {
                    ToastUtils.showShort("请输入有效的手机号码")
                    return false
                }
            }
            if (orderInput.linkArea.isNullOrBlank()) {
                ToastUtils.showShort("请选择送货地址")
                return false
            }
            // Every food row needs a name, count and price; an empty food list passes.
            orderInput.orderFoodList.forEach { orderFoodInput ->
                if (orderFoodInput.foodName.isNullOrBlank() ||
                    orderFoodInput.foodCount == null ||
                    orderFoodInput.foodPrice == null
                ) {
                    ToastUtils.showShort("请完善商品信息")
                    return false
                }
                // Elvis binds tighter than <=, so a count of 0 or -3 shows the quantity message.
                if (orderFoodInput.foodCount != null && orderFoodInput.foodCount?.toInt() ?: 0 <= 0) {
                    ToastUtils.showShort("商品数量至少为1")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Priority 1 delivers this ahead of default-priority subscribers, and POSTING runs it on the
     * poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun onSelectStoreActivityResult(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.SELECT_STORE_ACTIVITY_RETURN) {
            // The cast throws if obj is not a ShopListItem.
            shopListItem = commonEvent.obj as ShopListItem
            // 更新bean
            this.updateShopInfo()
            commonEvent.cancelEventDelivery()
        } else if (commonEvent == CommonEvent.CLEAR_PLACE_ORDER_DATA) {
            // 清理数据 重新加载
            rvAdapter = PlaceOrderRvAdapter()
            findViewById<RecyclerView>(R.id.rvContainer).apply {
                this.adapter = rvAdapter
            }
            viewModel.getSubStoreInfo()
        } else if (commonEvent == CommonEvent.SELECT_ADDRESS_DATA) {
            orderMapBean = commonEvent.obj as OrderMapBean
            rvAdapter.updateBottomData(orderMapBean!!)
        }
    }

    /**
     * 更新门店bean数据
     */
    private fun updateShopInfo() {
        shopListItem?.let {
            // Row 0 is changed in place and then only that row is redrawn.
            rvAdapter.data[0].let { anyBean ->
                if (it is ShopListItem) {
                    CommonUtil.beanValueCopy(it, anyBean)
                }
            }
            rvAdapter.notifyItemChanged(0)
        }
    }

    lateinit var timePickerView: TimePickerView
    private fun initTimePicker() {
        //时间选择器
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            // 填充数据
            val tvExtra = rvAdapter.getViewByPosition(
                rvAdapter.data.size - 1,
                R.id.tvExtra
            ) as TextView
            // The last row is the delivery row. The picked time is written to both its visible
            // tvExtra and DeliverInfo.reachTime, so the two match, in minute precision without
            // seconds.
            tvExtra.text =
                TimeUtils.date2String(
                    date,
                    "yyyy-MM-dd HH:mm"
                )
            val bean = rvAdapter.data[rvAdapter.data.size - 1] as DeliverInfo
            bean.reachTime =
                TimeUtils.date2String(
                    date,
                    "yyyy-MM-dd HH:mm"
                )
        }

        //设置时间
        val startDate = Calendar.getInstance()
        // The range runs from the current hour and minute today to the same moment one month
        // later, so earlier times cannot be picked.
        startDate.set(
            Calendar.HOUR_OF_DAY,
            System.currentTimeMillis().conversionDate("HH").toInt()
        )
        startDate.set(
            Calendar.MINUTE,
            System.currentTimeMillis().conversionDate("mm").toInt()
        )
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 1)

        //年月日时分秒 的显示与否，不设置则默认全部显示
        timePickerView = pvTime.setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .build()
    }

    // 处理地址后续逻辑

    /**
     * 根据 mapBean 判断地址值
     * 若一致 直接用 mapBean 中的经纬度换算百度坐标
     * 若不一致 查询所填地址对应的经纬度数据
     */
    private fun isTheSameAddress(isGeocode: Boolean, geocodeAddress: GeocodeAddress? = null){
        if (isGeocode){
            val orderInput = rvAdapter.generateWholeRvInput()
            if (checkAndHandleRequestBean(orderInput)){
                // 合并下单地址
                if (orderInput.linkArea.isNullOrBlank()){
                    // The blank parts become empty strings, so the join below never contains
                    // "null"; for example, area "A区" and address "5号" give "A区5号".
                    orderInput.linkArea = ""
                }
                if (orderInput.linkAddress.isNullOrBlank()){
                    orderInput.linkAddress = ""
                }
                orderInput.linkAddress = orderInput.linkArea + orderInput.linkAddress

                // When the picked point's title equals the area, its coordinates are used with no
                // network call.
                if (orderInput.linkArea == orderMapBean?.title){
                    var baiduLatLng = GaoDeToBaiDu(orderMapBean!!.longitude, orderMapBean!!.latitude)
                    orderInput.baiduLng = baiduLatLng[0]
                    orderInput.baiduLat = baiduLatLng[1]
                    JumpUtil.jumpToActivity(
                        "/esstore/SubmitOrderActivity",
                        CommonEvent.JUMP_TO_ORDER_SUBMIT_ACTIVITY,
                        orderInput
                    )
                }else {
                    // A new search object is made for each press, and the result comes back in
                    // onGeocodeSearched.
                    val geocodeSearch = GeocodeSearch(this)
                    geocodeSearch.setOnGeocodeSearchListener(this)
                    val query = GeocodeQuery(orderInput.linkAddress, "")
                    geocodeSearch.getFromLocationNameAsyn(query)
                }
            }
        }else {
            // A null address does nothing, so no jump happens.
            geocodeAddress?.run {
                var baiduLatLng = GaoDeToBaiDu(
                    this.latLonPoint.longitude,
                    this.latLonPoint.latitude
                )
                // The form is rebuilt when the callback runs, so edits made while the query was
                // pending are sent without being checked again.
                val orderInput = rvAdapter.generateWholeRvInput()
                if (orderInput.linkArea.isNullOrBlank()){
                    orderInput.linkArea = ""
                }
                if (orderInput.linkAddress.isNullOrBlank()){
                    orderInput.linkAddress = ""
                }
                orderInput.linkAddress = orderInput.linkArea + orderInput.linkAddress
                orderInput.baiduLng = baiduLatLng[0]
                orderInput.baiduLat = baiduLatLng[1]
                JumpUtil.jumpToActivity(
                    "/esstore/SubmitOrderActivity",
                    CommonEvent.JUMP_TO_ORDER_SUBMIT_ACTIVITY,
                    orderInput
                )
            }
        }
    }

    /**
     * 高德坐标转百度坐标
     */
    private fun GaoDeToBaiDu(gdLon: Double, gdLat: Double): List<Double> {

        val bdLatLon: MutableList<Double> = ArrayList()
        // For example, lon 116.4 and lat 39.9 give z ≈ 123.05 and theta ≈ 0.330 rad. Rotating back
        // and adding the offsets lands within about 0.0004 degrees of (116.4065, 39.906).
        val X_PI = Math.PI * 3000.0 / 180.0
        val x = gdLon
        val y = gdLat
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * X_PI)
        val bd_lon = z * cos(theta) + 0.0065
        val bd_lat = z * sin(theta) + 0.006
        // The order is longitude then latitude, and the callers read index 0 as baiduLng and index
        // 1 as baiduLat.
        bdLatLon.add(bd_lon)
        bdLatLon.add(bd_lat)
        return bdLatLon
    }

    /**
     * 根据正则, 判断是否为手机号规则
     */
    private fun isMobile(mobile: String?): Boolean {
        // The whole string must be 11 digits, start with 1, and have 3 to 9 as the second digit;
        // "13812345678" passes and "12812345678" fails.
        val regex = "[1][3456789]\\d{9}"
        return mobile?.run {
            if (mobile.length != 11){
                false
            }else {
                matches(Regex(regex))
            }
        }?: false
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        when(rCode){
            AMapException.CODE_AMAP_SUCCESS -> {
                if (result?.geocodeAddressList.isNullOrEmpty()){
                    ToastUtils.showShort("请输入正确的地址")
                }else {
                    // Only the first candidate is used; the others are ignored.
                    isTheSameAddress(false, result?.geocodeAddressList?.get(0))
                }
            }else -> {
                // Every non-success code shows the same message to the user, and the numeric code
                // goes only to the log.
                ToastUtils.showShort("请输入正确的地址")
                Log.d("map地理编码失败", rCode.toString())
            }
        }
    }

    /**
     * Reverse geocoding is never requested here, so this interface method is left empty.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        
    }
}
