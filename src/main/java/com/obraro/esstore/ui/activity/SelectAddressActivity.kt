/*
 * Lets the user pick an address on a map and hands the chosen point of interest back by event.
 * Each device location fix is reverse-geocoded; the result sets the current city and centres the
 * camera. Whenever the camera stops, a POI search around its centre refills the list and marks the
 * first result. Typed keywords fetch input tips limited to the current city, and picking a tip
 * moves the camera, which starts a new POI search. locationCity and latlonPoint are shared between
 * these callbacks, and the MapView lifecycle is forwarded from the activity.
 */
package com.obraro.esstore.ui.activity

import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.eventbus.CommonEvent
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.OrderMapBean
import com.obraro.esstore.logic.viewmodel.PlaceOrderViewModel
import com.obraro.esstore.ui.adapter.PoiAddressRvAdapter
import com.obraro.esstore.ui.dialog.SelectCityDialog
import com.obraro.esstore.ui.popup.InputTipsPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.EventBus

/**
 * 地址选择
 */
class SelectAddressActivity : BaseTitleVMActivity<PlaceOrderViewModel>(), AMap.OnMyLocationChangeListener,
    AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set by a reverse-geocode result or by the city dialog, and passed as the city of every
     * input-tips query.
     */
    private var locationCity = ""
    /**
     * Used both as the map's minimum zoom and as the zoom of every moveCamera call, so the user
     * can never zoom out past the level the camera recentres to.
     */
    private val defaultZoomLevel = 16f
    /**
     * Last device fix from onMyLocationChange; it stays null until the first fix, so the
     * back-to-location button does nothing before then.
     */
    private var latlonPoint: LatLonPoint? = null

    /**
     * Holds the PoiItem list from the latest successful, non-empty POI search; each such result
     * replaces the whole list.
     */
    private val poiAdapter: PoiAddressRvAdapter = PoiAddressRvAdapter()
    private var aMap: AMap? = null

    //POI搜索
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null

    //输入文字自动提示
    private var inputquery: InputtipsQuery? = null

    /**
     * Created by initTipsPop during onCreate; the text watcher and onGetInputtips both use it, so
     * it must exist before any typing reaches them.
     */
    private lateinit var popup: InputTipsPopup
    private var cityDialog: SelectCityDialog? = null

    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_select_address
    }

    /**
     * initMap must run here with savedInstanceState, because MapView.onCreate has to receive the
     * saved state before its map is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initMap(savedInstanceState)
        initTipsPop()
        initCityDialog()
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("搜索地址")

    }

    override fun initEvent() {
        super.initEvent()
        //选择地址
        poiAdapter.addChildClickViewIds(R.id.clPoiItem)
        poiAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = poiAdapter.data[position]
                val title = item.title
                val snippet = item.snippet
                val adName = item.adName
                val cityName = item.cityName
                val businessArea = item.businessArea
                val latLonPoint = item.latLonPoint
                // Copies the tapped POI's name, snippet, district, city, business area and
                // coordinates into the bean sent back to the caller.
                val orderMapBean = OrderMapBean(
                    title,
                    snippet,
                    adName,
                    cityName,
                    businessArea,
                    latLonPoint.latitude,
                    item.latLonPoint.longitude
                )
                // Receivers read the address from the event's obj. The activity finishes right
                // after posting, so the selection is only delivered through this event.
                val event = CommonEvent.SELECT_ADDRESS_DATA
                event.obj = orderMapBean
                EventBus.getDefault().post(event)
                finish()
            }
        })

        //输入关键字自动提示
        val etSearch = findViewById<EditText>(R.id.et_keyword)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box closes the popup instead of querying. Every other change fires
                // a new asynchronous request with the trimmed text, restricted to locationCity by
                // cityLimit, and its results arrive in onGetInputtips.
                if (s.isNullOrEmpty()) {
                    popup.dismiss()
                } else {
                    inputquery = InputtipsQuery(s.toString().trim(), locationCity)
                    inputquery!!.cityLimit = true
                    val inputTips = Inputtips(this@SelectAddressActivity, inputquery)
                    inputTips.setInputtipsListener(this@SelectAddressActivity)
                    inputTips.requestInputtipsAsyn()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        //选择城市
        findViewById<TextView>(R.id.tvCity).setOnClickListener {
            cityDialog?.run {
                show(supportFragmentManager,"cityDialog")
            }
        }

        //回到当前位置
        findViewById<TextView>(R.id.mTvLoc).setOnClickListener {
            // Recentres on the last device fix. The camera move then finishes, so the POI list is
            // refreshed around that point.
            latlonPoint?.run {
                moveCamera(latitude,longitude)
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        val poiRecyclerView = findViewById<RecyclerView>(R.id.poiRecyclerView)
        poiRecyclerView.layoutManager = LinearLayoutManager(this)
        poiRecyclerView.adapter = poiAdapter
    }

    /**
     * 初始化地图
     */
    private fun initMap(savedInstanceState: Bundle?) {
        findViewById<MapView>(R.id.mMapView).onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = findViewById<MapView>(R.id.mMapView)?.map
        }
        // Setting the minimum zoom to the same value as the recentring zoom keeps the view no
        // wider than that level.
        aMap?.minZoomLevel = defaultZoomLevel
        aMap?.uiSettings?.isZoomControlsEnabled = false

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        // Location updates stay enabled so fixes reach onMyLocationChange. The built-in indicator
        // and button are hidden, leaving the marker from onPoiSearched as the only marker drawn.
        myLocationStyle.showMyLocation(false)
        aMap!!.myLocationStyle = myLocationStyle
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        aMap!!.isMyLocationEnabled = true
        aMap!!.setOnMyLocationChangeListener(this)
        aMap!!.setOnCameraChangeListener(this)
    }

    /**
     * 输入框自动提示弹框
     */
    private fun initTipsPop() {
        popup = InputTipsPopup(this)
        popup.setOnItemTipClickListener(object : InputTipsPopup.OnItemTipClickListener {
            override fun onItemTip(tip: Tip) {
                // A tip without a point leaves the camera where it is, but the keyboard and popup
                // are still closed.
                if (tip.point != null) {
                    this@SelectAddressActivity.moveCamera(tip.point.latitude, tip.point.longitude)
                }
                KeyboardUtils.hideSoftInput(this@SelectAddressActivity)
                popup.dismiss()
            }
        })
    }

    /**
     * 初始化定位地区弹框
     */
    private fun initCityDialog(){
        cityDialog = SelectCityDialog()
        cityDialog?.setOnCityClickListener(object :SelectCityDialog.OnCityClickListener{
            override fun onCity(city: String) {
                // Choosing a city changes only the query city and its label, not the camera; a
                // later location fix's reverse geocode overwrites it.
                locationCity = city
                findViewById<TextView>(R.id.tvCity).text = locationCity
            }
        })
    }

    /**
     * 地图当前位置改变
     * @param location Location?
     */
    override fun onMyLocationChange(location: Location?) {
        // A null location only shows a toast. Otherwise the point is stored and a reverse geocode
        // with a 200 radius is started; each new fix repeats this and recentres the camera again.
        if (location == null) {
            ToastUtils.showShort("定位失败")
        } else {
            val geocodeSearch = GeocodeSearch(this)
            geocodeSearch.setOnGeocodeSearchListener(this)
            val point = LatLonPoint(location.latitude, location.longitude)
            latlonPoint = point
            geocodeSearch.getFromLocationAsyn(RegeocodeQuery(point, 200f, "autonavi"))
        }
    }

    /**
     * poi 搜索 - 相机移动
     * @param cameraPosition CameraPosition?
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        //初始化POI搜索条件类，构造参数
        query = PoiSearch.Query("", "", "")
        // First page of 20 with an empty keyword and type, so results depend only on the bound set
        // below: a 5000 radius around the camera target, ordered by distance.
        query!!.pageSize = 20
        query!!.pageNum = 0
        poiSearch = PoiSearch(this, query)
        poiSearch!!.setOnPoiSearchListener(this)
        //参数分别为中心点坐标，搜索范围，是否按照距离排序
        poiSearch!!.bound = PoiSearch.SearchBound(
            LatLonPoint(cameraPosition!!.target.latitude, cameraPosition.target.longitude),
            5000, true
        )
        poiSearch!!.searchPOIAsyn()
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        if (rCode == 1000) {
            // A null or empty result returns early, leaving the previous list and marker in place.
            if (poiResult?.pois == null || poiResult.pois.isEmpty()) return
            poiAdapter.setNewInstance(poiResult?.pois)
            if (poiResult?.pois!!.size > 0) {
                val firstPoi: PoiItem = poiResult.pois[0]

                /**
                 * 添加marker
                 */
                aMap?.clear(true)
                // The map is cleared first, so it shows a single marker. Its label is the first
                // POI's title, or its snippet when the title is null or empty.
                val markerView = View.inflate(this, R.layout.esstore_layout_map_marker, null)
                markerView.findViewById<TextView>(R.id.tvLocation).text =
                    if (firstPoi.title.isNullOrEmpty()) firstPoi.snippet else firstPoi.title
                val bitmap = convertViewToBitmap(markerView)
                // Anchor 0.5, 0.5 centres the rendered label image on the POI's coordinates.
                aMap?.addMarker(MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(LatLng(firstPoi.latLonPoint.latitude, firstPoi.latLonPoint.longitude)))
            }
        } else {
            // A failed search is only logged; the list and marker keep their previous content.
            Log.d("mapPOI搜索失败", rCode.toString())
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {}

    /**
     * 输入提示搜索完的回调
     * @param mList MutableList<Tip>?
     * @param rCode Int
     */
    override fun onGetInputtips(mList: MutableList<Tip>?, rCode: Int) {
        if (rCode == 1000) {
            // An empty or null tip list leaves the popup as it is. Otherwise the data is replaced,
            // and the popup is opened under the search bar only if it is not already showing.
            if (mList == null || mList.isEmpty()) return
            popup.setTipsData(mList)
            if (!popup.isShowing) {
                popup.showAsDropDown(findViewById<ConstraintLayout>(R.id.clSearch))
            }
        } else {
            Log.d("map内容自动提示失败", rCode.toString())
        }
        if (mList != null && !mList.isEmpty()) {

        } else {

        }
    }

    /**
     * 逆地理编码的回调
     * @param result RegeocodeResult?
     * @param rcode Int
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
        // On success the coordinates come from the query echoed in the result, that is, the device
        // fix sent from onMyLocationChange. City and label are updated, and the camera is centred
        // there.
        if (rcode == 1000) {
            val lat = result?.regeocodeQuery?.point?.latitude
            val lon = result?.regeocodeQuery?.point?.longitude
            val city = result?.regeocodeAddress?.city
            // The city string from the reverse geocode becomes the restriction for later input
            // tips.
            locationCity = city!!
            moveCamera(lat!!, lon!!)
            findViewById<TextView>(R.id.tvCity).text = locationCity
        } else {
            Log.d("map逆地理编码失败", rcode.toString())
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}

    /**
     * 移动相机位置
     * @param latitude Double
     * @param longitude Double
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
        // Moves the camera at once, without animation, always at defaultZoomLevel; when the camera
        // settles, onCameraChangeFinish starts a new POI search.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), defaultZoomLevel))
    }

    /**
     * 根据自定义View生成Bitmap
     * @param view View
     * @return Bitmap
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        // The inflated view is not attached to any parent, so it is measured with UNSPECIFIED
        // specs to take its natural size. It is then laid out at that size so the drawing cache
        // has content to render.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each activity lifecycle step is forwarded to the MapView so the map's own lifecycle
        // stays in step with the activity.
        findViewById<MapView>(R.id.mMapView).onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mMapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mMapView).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.mMapView).onSaveInstanceState(outState)
    }

    /**
     * Intermediate camera movement is ignored; only the finish callback drives the POI search.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {}
}
