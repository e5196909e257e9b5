/*
 * Main-store init-event coroutine: when the shop board flag is set and stateType isn't 3, requests
 * the store board, filtered only for custom date ranges.
 */
package com.obraro.esstore.ui.fragment

import com.obraro.base.app.constants.AppConstants
import kotlinx.coroutines.CoroutineScope

internal class OverviewAnalyseFragmentCreateMainStoreModuleInitEventInlinedApplyLambda1x1x1(private val lambda: InitEventLambda) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (lambda.module.isInitShopBoard) {
            if (lambda.module.fragment.stateType == 3) {
                return
            }
            lambda.module.fragment.run {
                requestMShopBoard(dateStatisticType == AppConstants.DateStatisticType.CustomDate)
            }
        }
    }
}
