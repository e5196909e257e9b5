/*
 * Carries the board totals for sales, orders, cancellations and closures, their Add rates, and a
 * per-day list of SaleDayInfoBean.
 */
package com.obraro.esdata.bean

/**
 * Money and rate values are strings, while counts and TotalCancelSale are Int.
 */
data class SaleBoardStatisticBean(val TotalSale: String,val TotalCount: Int,
                                  val TotalCancelCount: Int,val TotalCloseCount: Int,
                                  val TotalCancelSale: Int,val TotalCloseSale: String,
                                  val AddSaleRate: String,val AddCountRate: String,
                                  val AddCancelCountRate: String,val AddCloseCountRate: String,
                                  val DayInfo: List<SaleDayInfoBean>)
