package com.obraro.esmine.viewmodel

import com.obraro.base.entities.base.DataResponse

// Request step of the password update: sends the old and new password held by the enclosing closure
internal class CurrAccountViewModelUpdateUserPassWdClosure1x1(
    private val closure: CurrAccountViewModelUpdateUserPassWdClosure
) : suspend () -> DataResponse<Any?> {

    override suspend fun invoke(): DataResponse<Any?>
    {
        return closure.viewModel.repository.postUpdateUserPwd(closure.oldPassWd, closure.newPassWd)
    }
}
