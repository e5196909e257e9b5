package com.obraro.esorder.bean

data class OrderLog(val Content: String, val LogAt: String)
