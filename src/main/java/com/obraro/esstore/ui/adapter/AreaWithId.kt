/*
 * Pairs an area's display name with its id; neither may be null.
 */
package com.obraro.esstore.ui.adapter

data class AreaWithId(
    var areaName: String,
    var areaId: String
)
