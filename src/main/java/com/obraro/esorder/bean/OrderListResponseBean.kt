package com.obraro.esorder.bean

data class OrderListResponseBean(
        var OrderList: List<OrderInfoWrap>,
        var PageInfo: Pageaction
)
