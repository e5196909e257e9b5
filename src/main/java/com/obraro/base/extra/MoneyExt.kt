/*
 * Rounds numbers to a fixed count of decimals, two by default; 3.14159 gives "3.14", in the
 * default locale's format.
 */
package com.obraro.base.extra

import java.math.BigDecimal

fun BigDecimal.saveDecimalPlaces(places: Int = 2): String =
    String.format("%.${places}f", this)

fun Float.saveDecimalPlaces(places: Int = 2): String =
    String.format("%.${places}f", this)

fun Double.saveDecimalPlaces(places: Int = 2): String =
    String.format("%.${places}f", this)
