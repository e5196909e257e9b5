/*
 * Order list categories, each carrying the name shown in the header.
 */
package com.obraro.esorder.fragment

enum class OrderType(val typeName:String) {
    Processing("进行中"),PreOrder("预订单"),Reminder("催单"),InvalidOrder("失效订单")
}
