/*
 * Pairs an integer Type with a Coordinate value that may be null.
 */
package com.obraro.esorder.bean

data class CoordinateItem(var Type: Int, var Value: Coordinate?)
