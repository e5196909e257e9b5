/*
 * Holds a Serializable pair of double longitude and latitude values.
 */
package com.obraro.esorder.bean

import java.io.Serializable

data class Coordinate(
    var Lng: Double,
    var Lat: Double
) : Serializable {
}
