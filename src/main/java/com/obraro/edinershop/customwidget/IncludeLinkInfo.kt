/*
 * Holds a mutable start index plus the start and end lines of one included link.
 */
package com.obraro.edinershop.customwidget

data class IncludeLinkInfo(
    var startIndex: Int,
    var startLine: Int,
    var endLine: Int,
)
