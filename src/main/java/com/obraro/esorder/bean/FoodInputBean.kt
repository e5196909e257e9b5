/*
 * Holds a mutable food entry whose name, price and count are raw text strings.
 */
package com.obraro.esorder.bean

class FoodInputBean(var FoodName:String, var FoodPrice:String,var FoodCount:String) {
}
