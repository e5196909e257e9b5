/*
 * Runs model.requests with a repository call built from saleBoardParams and a handler that posts
 * the result's data to saleBoardLiveData.
 */
package com.obraro.esdata.logic.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 销售看板数据加载协程：请求统计接口，并把结果投递到 saleBoardLiveData。
 */
internal class DataHomeViewModelLoadSaleBoardStatisticClosure(
    private val model: DataHomeViewModel,
    private val saleBoardParams: Map<String, Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.requests(
            {
                model.repository.postSaleBoardStatistic(saleBoardParams)
            }, {
                // postValue delivers the value on the main thread, so it works from a background
                // thread.
                model.saleBoardLiveData.postValue(it.data)
            }
        )
    }
}
