package com.obraro.esdata.logic.viewmodel

internal class DataHomeViewModelGetUserOwedRightsClosure1x1(
    private val closure: DataHomeViewModelGetUserOwedRightsClosure
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return closure.viewModel.repository.postGetUserMenuList()
    }

}
