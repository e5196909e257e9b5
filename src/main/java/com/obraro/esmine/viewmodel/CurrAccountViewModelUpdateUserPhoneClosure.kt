/*
 * Suspend lambda that changes the user's phone via viewModel.requests, posting true or false to
 * isUpdatePhoneSuccessLiveData from its second and third callbacks.
 */
package com.obraro.esmine.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 修改用户手机号
 */
internal class CurrAccountViewModelUpdateUserPhoneClosure(
    val viewModel: CurrAccountViewModel,
    val phone: String,
    val verCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requests(
            {
                viewModel.repository.postValidVerCode(phone, verCode)
                // Reached only after postValidVerCode returns; if that call throws, the phone
                // update is skipped.
                viewModel.repository.postUpdateUserPhone(phone)
            },
            { viewModel.isUpdatePhoneSuccessLiveData.postValue(true) },
            { viewModel.isUpdatePhoneSuccessLiveData.postValue(false) }
        )
    }
}
