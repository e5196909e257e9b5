/*
 * Gson fills filterId and filterName from FilterId and FilterName. isCheck is a mutable flag.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

class FilterBean(@SerializedName("FilterId") var filterId:Int, @SerializedName("FilterName") var filterName:String , var isCheck:Boolean) {
}
