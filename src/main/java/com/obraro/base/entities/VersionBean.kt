/*
 * Holds version information that Gson parses, reading each property from the capitalized JSON key
 * named in its annotation.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class VersionBean(
    @SerializedName("Date") val date: String,
    @SerializedName("Ver") val ver: String,
    @SerializedName("Forced") val forced: Boolean,
    @SerializedName("Url") val url: String,
    @SerializedName("Msg") val msg: String
)
