/*
 * Exposes the area2 list of one StaffPickerView as a bound, mutable property reference, so code
 * holding only this object can read or replace that list through get and set.
 */
package com.obraro.esstore.ui.widget.pickerview.staffpicker

import com.obraro.esstore.logic.entities.http.CityClassItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class StaffPickerViewShowPickerClosure2(view: StaffPickerView) : MutablePropertyReference0(view) {

    override fun get(): Any? {
        return (receiver as StaffPickerView).area2
    }

    /**
     * A value that is not a List throws ClassCastException here, but its element types are not
     * checked by this cast.
     */
    override fun set(value: Any?) {
        (receiver as StaffPickerView).area2 = value as List<CityClassItem>
    }

    override val name: String
        get() = "area2"
    override val owner: KDeclarationContainer
        get() = Reflection.getOrCreateKotlinClass(StaffPickerView::class.java)
    override val signature: String
        get() = "getArea2()Ljava/util/List;"
}
