/*
 * Text-change callback that stores the typed quantity on the bound OrderFoodInput. Blank input
 * sets foodCount to null, " 3 " is trimmed to 3, and a null Editable changes nothing.
 */
package com.obraro.esstore.ui.adapter

import android.text.Editable
import com.obraro.esstore.logic.entities.http.OrderFoodInput
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class PlaceOrderRvAdapterConvertGoodInfoInlinedApplyLambda3(
    val holder: BaseViewHolder,
    val adapter: PlaceOrderRvAdapter,
    val item: OrderFoodInput
) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        editable?.let {
            item.foodCount = if (editable.isBlank()) {
                null
            } else {
                editable.toString().trim().toInt()
            }
        }
    }
}
