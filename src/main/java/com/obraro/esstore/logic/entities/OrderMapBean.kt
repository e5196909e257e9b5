/*
 * Immutable location record: text fields default to null and coordinates to 0.0 when omitted.
 */
package com.obraro.esstore.logic.entities

data class OrderMapBean(
    val title: String? = null,
    val snippet: String? = null,
    val adName: String? = null,
    val cityName: String? = null,
    val businessArea: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
