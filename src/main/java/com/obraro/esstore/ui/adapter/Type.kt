/*
 * Enum pairing Title and Item with mutable integer flag values.
 */
package com.obraro.esstore.ui.adapter

enum class Type(var mFlag: Int) {
    Title(0x00000010), Item(0x00000011)
}
