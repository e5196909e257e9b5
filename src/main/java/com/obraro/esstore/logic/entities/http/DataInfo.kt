/*
 * Holds two lists of name-value entries that Gson fills from the TopSale and BottomSale JSON keys.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class DataInfo(@SerializedName("TopSale") var topSale:List<NameWithValueModel>,
                    @SerializedName("BottomSale") val bottomSale:List<NameWithValueModel>) {
}
