package com.obraro.esorder.bean

data class OrderTracksBean(
    var ShopLat: Double,
    var ShopLng: Double,
    var TrackList: List<TrackInfoBean>,
    var UserLat: Double,
    var UserLng: Double,
)
