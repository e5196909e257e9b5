package com.obraro.base.entities

data class VersionBean(
    val Date: String,
    val Ver: String,
    val Forced: Boolean,
    val Url: String,
    val Msg: String
)
