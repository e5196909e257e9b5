/*
 * Passes the channel parameter map, captured at construction, to the repository's channel
 * statistics request through requests, and posts the returned data to channelLiveData.
 */
package com.obraro.esdata.logic.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class DataHomeViewModelLoadChannelStatisticsClosure(
    private val model: DataHomeViewModel,
    private val channelParams: Map<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.requests({ model.repository.postChannelStatistics(channelParams) }, {
            model.channelLiveData.postValue(it.data)
        })
    }
}
