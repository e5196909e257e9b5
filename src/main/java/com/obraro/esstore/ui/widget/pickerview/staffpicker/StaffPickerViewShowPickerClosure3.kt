/*
 * Exposes the area3 list of one StaffPickerView as a bound, mutable property reference, so code
 * holding only this object can read or replace that list through get and set.
 */
package com.obraro.esstore.ui.widget.pickerview.staffpicker

import com.obraro.esstore.logic.entities.http.CityClassItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class StaffPickerViewShowPickerClosure3(view: StaffPickerView) : MutablePropertyReference0(view) {

    override fun get(): Any? {
        return (receiver as StaffPickerView).area3
    }

    override fun set(value: Any?) {
        (receiver as StaffPickerView).area3 = value as List<CityClassItem>
    }

    override val name: String
        get() = "area3"
    override val owner: KDeclarationContainer
        get() = Reflection.getOrCreateKotlinClass(StaffPickerView::class.java)
    /**
     * The signature is the JVM descriptor of the area3 getter: no arguments, and a java.util.List
     * as the return type.
     */
    override val signature: String
        get() = "getArea3()Ljava/util/List;"
}
