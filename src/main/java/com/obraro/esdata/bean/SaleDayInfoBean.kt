/*
 * Holds one day's figures, where only OrderCount is numeric and the rest are strings.
 */
package com.obraro.esdata.bean

data class SaleDayInfoBean(val Date: String,val SaleMoney: String,val OrderCount: Int,
                           val AveMoney: String,val AddRate: String)
