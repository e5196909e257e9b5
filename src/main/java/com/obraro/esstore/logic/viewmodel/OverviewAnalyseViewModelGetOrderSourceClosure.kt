/*
 * Fetches channel statistics for one shop over a time range and publishes the response data to the
 * view model's order-source LiveData, only while a login user is stored. The first lambda passed
 * to requests makes the repository call, and the second handles its response.
 */
package com.obraro.esstore.logic.viewmodel

import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import kotlinx.coroutines.CoroutineScope

class OverviewAnalyseViewModelGetOrderSourceClosure(
    private val viewModel: OverviewAnalyseViewModel,
    private val shopId: Int,
    private val shopType: Int,
    private val dateStatisticType: AppConstants.DateStatisticType,
    private val startTime: String,
    private val endTime: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (MySharedPreferences.getLoginUserInfo() != null) {
            viewModel.requests({
                // The date statistic enum is sent as its type value, not as the enum itself.
                viewModel.repository.postGetChannelStatistics(
                    shopId,
                    shopType,
                    dateStatisticType.type,
                    startTime,
                    endTime
                )
            }, {
                // postValue hands the value to the main thread, so if several posts arrive before
                // it runs, observers see only the last one.
                viewModel.orderSourceResponseLiveData.postValue(it.data)
            })
        }
    }
}
