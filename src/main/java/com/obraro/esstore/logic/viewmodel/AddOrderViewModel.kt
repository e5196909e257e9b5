/*
 * Declares a view model with no members of its own, relying entirely on BaseStoreViewModel.
 */
package com.obraro.esstore.logic.viewmodel

import com.obraro.esstore.logic.base.BaseStoreViewModel

class AddOrderViewModel: BaseStoreViewModel() {

}
