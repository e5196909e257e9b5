/*
 * Runs the logout request for MineViewModel; on the response it clears stored preferences and
 * signals success through isLogoutSuccessLiveData.
 */
package com.obraro.esmine.viewmodel

import androidx.lifecycle.viewModelScope
import com.obraro.base.sp.MySharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MineViewModelPostLogoutClosure(
    private val model: MineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.requests({ model.repository.postLogout() }, {
            // Clearing runs in a separate coroutine, so the flag below can be posted before
            // clearing finishes.
            model.viewModelScope.launch {
                MySharedPreferences.clearAll()

            }
            model.isLogoutSuccessLiveData.postValue(true)
        })
    }
}
