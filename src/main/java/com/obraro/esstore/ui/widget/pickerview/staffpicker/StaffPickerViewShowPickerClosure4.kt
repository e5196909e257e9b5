/*
 * Exposes the allArea list of one StaffPickerView as a bound, mutable property reference, so code
 * holding only this object can read or replace that list through get and set.
 */
package com.obraro.esstore.ui.widget.pickerview.staffpicker

import com.obraro.esstore.logic.entities.http.CityClassItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class StaffPickerViewShowPickerClosure4(view: StaffPickerView) : MutablePropertyReference0(view) {

    override fun get(): Any? {
        return (receiver as StaffPickerView).allArea
    }

    override fun set(value: Any?) {
        (receiver as StaffPickerView).allArea = value as List<CityClassItem>
    }

    override val name: String
        get() = "allArea"

    /**
     * The owner resolves to the Kotlin class of StaffPickerView, which is where the allArea
     * property is declared and where reflection looks it up.
     */
    override val owner: KDeclarationContainer
        get() = Reflection.getOrCreateKotlinClass(StaffPickerView::class.java)

    override val signature: String
        get() = "getAllArea()Ljava/util/List;"
}
