/*
 * Open base class giving subclasses a mutable selection flag, unselected by default.
 */
package com.obraro.base.entities

open class BaseSelectEntity(var isSelected: Boolean = false)
