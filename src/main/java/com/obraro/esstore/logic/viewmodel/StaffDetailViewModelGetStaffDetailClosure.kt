package com.obraro.esstore.logic.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the staff user with the given id and posts it to the detail live data.
 */
internal class StaffDetailViewModelGetStaffDetailClosure(
    private val viewModel: StaffDetailViewModel,
    private val userId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requests(
            { viewModel.repository.postGetUser(userId) },
            { viewModel.userDetailLiveData.postValue(it.data!!.shopUser) })
    }
}
