/*
 * Runs a request built from DataHomeViewModelGetUserOwedRightsClosure1x1, given this instance,
 * through the model's requests helper.
 */
package com.obraro.esdata.logic.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class DataHomeViewModelGetUserOwedRightsClosure(
    val model: DataHomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.requests(DataHomeViewModelGetUserOwedRightsClosure1x1(this), {
            // postValue can be called off the main thread; LiveData delivers the value on the main
            // thread.
            model.userRightsResponseLiveData.postValue(it.data)
        })
    }
}
