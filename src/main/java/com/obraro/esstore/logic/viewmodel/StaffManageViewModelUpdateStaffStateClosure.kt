/*
 * Packages a staff state update as a suspend function object that passes the view model's requests
 * two helper objects built from itself.
 */
package com.obraro.esstore.logic.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * update staff state: sends the request and handles the response
 */
internal class StaffManageViewModelUpdateStaffStateClosure(
    val viewModel: StaffManageViewModel,
    val userId: Int,
    val stateCode: Int,
    val pos: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each helper receives this closure, so it can reach viewModel, userId, stateCode and pos.
        viewModel.requests(
            StaffManageViewModelUpdateStaffStateClosure1x1(this),
            StaffManageViewModelUpdateStaffStateClosure1x2(this)
        )
    }
}
