package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class DayInfo(var ShopName: String,
                   var Date: String, var Count: String, var Money: BigDecimal, var Freight: Int,
                   var CompleteCount: BigDecimal, var CompleteMoney: String, var TakoutCount: Int,
                   var TakoutMoney: BigDecimal, var TakoutBox: BigDecimal, var SelfCompleteCount:
                   Int, var SelfCompleteMoney: BigDecimal, var SelfCompleteBox: BigDecimal,
                   var CloseMoney: BigDecimal, var CloseCount: Int, var OverTime: Int, var TimeOutRate: String,
                   var FoodCount: Int, var FoodMoney: BigDecimal, var UserCloseMoney: BigDecimal,
                   var UserCloseCount: Int, var Commission: BigDecimal) {
}
