/*
 * Text-change callback that stores the typed price on the bound OrderFoodInput as a BigDecimal.
 * Blank input clears the price, and a null Editable leaves it unchanged.
 */
package com.obraro.esstore.ui.adapter

import android.text.Editable
import com.obraro.esstore.logic.entities.http.OrderFoodInput
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal

internal class PlaceOrderRvAdapterConvertGoodInfoInlinedApplyLambda2(
    val holder: BaseViewHolder,
    val adapter: PlaceOrderRvAdapter,
    val item: OrderFoodInput
) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        editable?.let {
            if (editable.isBlank()) {
                item.foodPrice = null
            } else if (editable.toString().trim() != ".") {
                item.foodPrice = BigDecimal(editable.toString().trim())
            } else {
                item.foodPrice = null
            }
        }
    }
}
