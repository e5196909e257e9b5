/*
 * Suspend lambda that changes the user's password: it passes viewModel.requests a request object
 * built from itself and a callback that posts true to isUpdatePassWdSuccessLiveData.
 */
package com.obraro.esmine.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 修改用户密码
 */
internal class CurrAccountViewModelUpdateUserPassWdClosure(
    val viewModel: CurrAccountViewModel,
    val oldPassWd: String,
    val newPassWd: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requests(
            CurrAccountViewModelUpdateUserPassWdClosure1x1(this),
            { viewModel.isUpdatePassWdSuccessLiveData.postValue(true) }
        )
    }
}
