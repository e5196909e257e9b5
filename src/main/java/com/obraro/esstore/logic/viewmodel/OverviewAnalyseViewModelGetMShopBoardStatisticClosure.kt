/*
 * Bundles a shop-board statistics request with its shop, date type, time range, state and city
 * values as a suspend function on a coroutine scope. Running it sends the request only when a
 * login user is stored.
 */
package com.obraro.esstore.logic.viewmodel

import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import kotlinx.coroutines.CoroutineScope

class OverviewAnalyseViewModelGetMShopBoardStatisticClosure(
    val viewModel: OverviewAnalyseViewModel,
    val shopId: Int,
    val shopType: Int,
    val dateStatisticType: AppConstants.DateStatisticType,
    val startTime: String,
    val endTime: String,
    val stateType: Int,
    val cityId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no stored login user, invoke returns without calling requests.
        if (MySharedPreferences.getLoginUserInfo() != null) {
            // Both objects receive this closure and can read its public parameter fields from it.
            viewModel.requests(
                OverviewAnalyseViewModelGetMShopBoardStatisticInvokeSuspendInlinedLetLambda1x1(this),
                OverviewAnalyseViewModelGetMShopBoardStatisticInvokeSuspendInlinedLetLambda1x2(this)
            )
        }
    }
}
