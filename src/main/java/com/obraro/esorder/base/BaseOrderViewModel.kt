/*
 * Gives subclasses one shared OrderRepository, created lazily on first access.
 */
package com.obraro.esorder.base

import com.obraro.base.base.BaseViewModel
import com.obraro.esorder.net.OrderRepository

open class BaseOrderViewModel : BaseViewModel() {
    val repository: OrderRepository by lazy { OrderRepository() }

}
