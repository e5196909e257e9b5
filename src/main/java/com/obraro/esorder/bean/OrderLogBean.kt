/*
 * Wraps the list of order log entries found under the OrderLogs key.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderLogBean(@SerializedName("OrderLogs") val orderLogs: List<OrderLog>)
