package com.obraro.esorder.bean

import java.math.BigDecimal

data class OrderInfoWrap(var OrderInfo: OrderInfo?,
                         var ShopGetPrice: BigDecimal,
                         var UserPayPrice: BigDecimal,
                         var IsShowSingle: Boolean = false)
