/*
 * Maps order-tracking JSON through Gson into shop and user coordinates plus a list of track
 * points.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderTracksBean(
    @SerializedName("ShopLat") var shopLat: Double,
    @SerializedName("ShopLng") var shopLng: Double,
    @SerializedName("TrackList") var trackList: List<TrackInfoBean>,
    @SerializedName("UserLat") var userLat: Double,
    @SerializedName("UserLng") var userLng: Double,
)
