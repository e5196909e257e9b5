/*
 * Requests grow-rate statistics for the dateType captured at construction through the model's
 * requests helper, and posts the response's data to growRateLiveData.
 */
package com.obraro.esdata.logic.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class DataHomeViewModelLoadGrowRateStatisticClosure(
    private val model: DataHomeViewModel,
    private val dateType: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.requests({ model.repository.postGrowRateStatistic(dateType) }, {
            model.growRateLiveData.postValue(it.data)
        })
    }
}
