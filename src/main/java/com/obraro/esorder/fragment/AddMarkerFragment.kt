/*
 * Shows an order's delivery on a map view hosted in this fragment. The lifecycle overrides pass
 * create, resume, pause, save and destroy on to the MapView with id mapview. initMap runs from
 * onViewCreated, and aMap stays null until then. Because addMarkersToMap and drawPolyline reach
 * the map through aMap?, calls made earlier change nothing. addMarkersToMap places the shop,
 * recipient and rider start and end markers, then moves the camera to fit them. drawPolyline draws
 * the whole rider track as a line.
 */
package com.obraro.esorder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.obraro.esorder.R
import com.obraro.esorder.bean.OrderTracksBean

class AddMarkerFragment:Fragment() {
    /**
     * Assigned only while still null, so repeated initMap calls keep the first map obtained.
     */
    var aMap: AMap? = null
    val layoutId: Int
        get() = R.layout.esorder_amap_fragment_add_marker

    /**
     * 初始化AMap对象
     */
    fun initMap(savedInstanceState:Bundle?) {
        // The MapView gets the saved state through onCreate before its map is read on the next
        // lines.
        this.requireView().findViewById<MapView>(R.id.mapview)!!.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = requireView().findViewById<MapView>(R.id.mapview)!!.map
        }
        if (null != aMap) {
            val mUiSettings = aMap!!.uiSettings
            if (null != mUiSettings) {
                // Hides the built-in zoom buttons; the camera is positioned by addMarkersToMap
                // instead.
                mUiSettings.isZoomControlsEnabled = false
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(layoutId, container, false)
        return view
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // requireView throws if no view exists, so this relies on onResume running only while the
        // view is present.
        requireView().findViewById<MapView>(R.id.mapview)!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.mapview)!!.onPause()
    }

    override fun onSaveInstanceState(outState:Bundle) {
        super.onSaveInstanceState(outState)
        // Uses safe calls because this callback can run when the fragment has no view, and then
        // nothing is saved.
        view?.findViewById<MapView>(R.id.mapview)?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<MapView>(R.id.mapview)!!.onDestroy()
    }

    fun addGeoMarkersToMap(username: String?, point: LatLng?) {

    }
    
    fun addMarkersToMap(sourceLatLng:OrderTracksBean) {
        // Holds each point that passed its positive check, and only these points; the camera step
        // at the end fits exactly this list.
        val allLatLngList = mutableListOf<LatLng>()
        //店铺位置
        aMap?.addMarker(MarkerOptions().apply {
            // A zero or negative latitude or longitude is treated as missing, so that point gets
            // no position or icon and is left out of the camera list.
            if (sourceLatLng.shopLat > 0 && sourceLatLng.shopLng > 0) {
                position(LatLng(sourceLatLng.shopLat,
                    sourceLatLng.shopLng))
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dianpu))
                allLatLngList.add(LatLng(sourceLatLng.shopLat,
                    sourceLatLng.shopLng))
            }

        })
        //收获人位置
        aMap?.addMarker(MarkerOptions().apply {
            if (sourceLatLng.userLat > 0 && sourceLatLng.userLng > 0) {
                position(LatLng(sourceLatLng.userLat,
                    sourceLatLng.userLng))
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_route))
                allLatLngList.add(LatLng(sourceLatLng.userLat,
                    sourceLatLng.userLng))
            }
        })

        //骑手位置
        val orderStatus = sourceLatLng.trackList
        // The start marker needs at least two track points, so a one-point track gets only the end
        // marker and not two markers on the same spot.
        if (orderStatus.size > 1) {
            val qiShouStartLatLng = sourceLatLng.trackList.first()
            if (qiShouStartLatLng.lat > 0 && qiShouStartLatLng.lng > 0) {
                //配送开始
                aMap?.addMarker(MarkerOptions().apply {
                    this.position(LatLng(qiShouStartLatLng.lat,
                        qiShouStartLatLng.lng))
                    icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_qi))
                })
                allLatLngList.add(LatLng(qiShouStartLatLng.lat,
                    qiShouStartLatLng.lng))
            }
        }
        if (orderStatus.isNotEmpty()) {
            // The last track point is the rider's latest position; with a single point it is also
            // the first.
            val qiShouEndLatLng = sourceLatLng.trackList.last()
            if (qiShouEndLatLng.lat > 0 && qiShouEndLatLng.lng > 0) {
                //配送结束
                aMap?.addMarker(MarkerOptions().apply {
                    this.position(LatLng(qiShouEndLatLng.lat,
                        qiShouEndLatLng.lng))
                    icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_qishou))
                })
                allLatLngList.add(LatLng(qiShouEndLatLng.lat,
                    qiShouEndLatLng.lng))
            }
        }
        //处理移动视图
        if (allLatLngList.size > 0) {
            if (allLatLngList.isTheSameLatLng()) {
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    com.amap.api.maps.model.LatLng(allLatLngList[0].latitude,
                        allLatLngList[0].longitude),
                    16F))
            } else {
                //移动地图到所有标志点
                aMap?.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(allLatLngList.getLatLngBounds(),
                    50,
                    50,
                    200,
                    200))
            }
        }
    }

    fun drawPolyline(sourceLatLng:OrderTracksBean) {
        // Returns before creating any polyline when the track has no points.
        if (sourceLatLng.trackList.isNullOrEmpty()) return
        val reDrawRecord = mutableListOf<com.amap.api.maps.model.LatLng>()

        // Adds every track point in order, including points with zero coordinates that
        // addMarkersToMap would skip.
        sourceLatLng.trackList.forEach {
                reDrawRecord.add(com.amap.api.maps.model.LatLng(it.lat,
                    it.lng))
        }
        val options: PolylineOptions = PolylineOptions().addAll(reDrawRecord).width(10f)
            .color(resources.getColor(R.color.color_53E69D))
        aMap?.addPolyline(options)
    }


    //根据定位点获取最大矩形
    private fun List<com.amap.api.maps.model.LatLng>.getLatLngBounds(): LatLngBounds {
        // The builder widens its box to cover each point; callers pass a non-empty list.
        val boundsBuilder = LatLngBounds.builder()
        this.forEach {
            boundsBuilder.include(it)
        }
        return boundsBuilder.build()
    }

    private fun List<com.amap.api.maps.model.LatLng>.isTheSameLatLng(): Boolean {
        // Compares every point against the first. Sizes one to four cover all that addMarkersToMap
        // can collect: shop, user, start and end. Any other size returns false.
        when (this.size) {
            1 -> return true
            2 -> {
                return this[0].latitude!!.toDouble() == this[1].latitude!!.toDouble() &&
                        this[0].longitude!!.toDouble() == this[1].longitude!!.toDouble()
            }
            3 -> {
                return this[0].latitude!!.toDouble() == this[1].latitude!!.toDouble() &&
                        this[0].longitude!!.toDouble() == this[1].longitude!!.toDouble() &&
                        this[0].latitude!!.toDouble() == this[2].latitude!!.toDouble() &&
                        this[0].longitude!!.toDouble() == this[2].longitude!!.toDouble()
            }
            4 -> {
                return this[0].latitude!!.toDouble() == this[1].latitude!!.toDouble() &&
                        this[0].longitude!!.toDouble() == this[1].longitude!!.toDouble() &&
                        this[0].latitude!!.toDouble() == this[2].latitude!!.toDouble() &&
                        this[0].longitude!!.toDouble() == this[2].longitude!!.toDouble() &&
                        this[0].latitude!!.toDouble() == this[3].latitude!!.toDouble() &&
                        this[0].longitude!!.toDouble() == this[3].longitude!!.toDouble()
            }
            else -> {
                return false
            }
        }
    }
}
