/*
 * Holds optional delivery contact details, address, area and arrival time, all as strings.
 */
package com.obraro.esstore.ui.adapter

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the capitalised JSON key given in its SerializedName.
 */
data class DeliverInfo(
        @SerializedName("LinkName") var linkName: String? = null,
        @SerializedName("LinkMobile") var linkMobile: String? = null,
        @SerializedName("LinkAddress") var linkAddress: String? = null,
        @SerializedName("LinkArea") var linkArea: String? = null,
        @SerializedName("ReachTime") var reachTime: String? = null
)
