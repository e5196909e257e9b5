/*
 * Fetches the latest version through the model's repository and posts the response data to
 * appVersionLiveData.
 */
package com.obraro.esmine.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class MineViewModelGetVersionClosure(
    private val model: MineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.requests({ model.repository.postGetVersion() }, {
            model.appVersionLiveData.postValue(it.data)
        })
    }
}
