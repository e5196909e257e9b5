package com.obraro.esmine.viewmodel

// Request step of the password update: sends the old and new password held by the enclosing closure
internal class CurrAccountViewModelUpdateUserPassWdClosure1x1(
    private val closure: CurrAccountViewModelUpdateUserPassWdClosure
) : suspend () -> Any? {

    override suspend fun invoke(): Any?
    {
        return closure.viewModel.repository.postUpdateUserPwd(closure.oldPassWd, closure.newPassWd)
    }
}
