package com.obraro.esorder.bean

data class OrderLogBean(val OrderLogs: List<OrderLog>)
