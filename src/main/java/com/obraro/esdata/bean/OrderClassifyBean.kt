/*
 * Immutable value pairing an integer classify id with its name; equality compares both fields.
 */
package com.obraro.esdata.bean

data class OrderClassifyBean(val classifyId: Int, val classifyName: String)
