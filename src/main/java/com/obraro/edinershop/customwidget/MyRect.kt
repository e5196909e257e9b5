/*
 * Pairs an integer rectangle with two link strings and a start position, and offers a point hit
 * test.
 */
package com.obraro.edinershop.customwidget

class MyRect(val left: Int, val top: Int, val right: Int, val bottom: Int, val startPos: Int, val innerRectLink: String, val fullLink: String) {
    /**
     * Both ranges are inclusive, so a point exactly on any edge counts as inside.
     */
    fun contains(x: Int, y: Int): Boolean = x in left..right && y in top..bottom
}
