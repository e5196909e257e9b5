package com.obraro.esstore.ui.adapter

data class DeliverInfo(
        var LinkName: String? = null,
        var LinkMobile: String? = null,
        var LinkAddress: String? = null,
        var LinkArea: String? = null,
        var ReachTime: String? = null
)
