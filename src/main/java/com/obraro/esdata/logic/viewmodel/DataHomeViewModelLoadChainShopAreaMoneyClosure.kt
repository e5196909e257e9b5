/*
 * Sends the chain-shop area money request through the model's requests helper, then posts the
 * response's data to areaMoneyLiveData.
 */
package com.obraro.esdata.logic.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class DataHomeViewModelLoadChainShopAreaMoneyClosure(
    private val model: DataHomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.requests({ model.repository.postChainShopAreaMoney() }, {
            model.areaMoneyLiveData.postValue(it.data)
        })
    }
}
