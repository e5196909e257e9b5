/*
 * Maps a paged order list response: the wrapped orders plus their Pageaction page data.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderListResponseBean(
        @SerializedName("OrderList") var orderList: List<OrderInfoWrap>,
        @SerializedName("PageInfo") var pageInfo: Pageaction
)
