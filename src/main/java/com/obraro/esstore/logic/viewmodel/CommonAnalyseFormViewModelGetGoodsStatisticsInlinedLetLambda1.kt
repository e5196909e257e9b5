/*
 * Fetches product statistics for one shop, shop type and time range through the model's requests
 * helper. On success it posts the response data to the goods statistics list; on failure it posts
 * true to the load-failed flag.
 */
package com.obraro.esstore.logic.viewmodel

import com.obraro.base.app.constants.AppConstants
import com.obraro.esstore.logic.entities.http.ProductStatisticsResponseBean
import kotlinx.coroutines.CoroutineScope

internal class CommonAnalyseFormViewModelGetGoodsStatisticsInlinedLetLambda1(
    private val model: CommonAnalyseFormViewModel,
    private val shopId: Int,
    private val shopType: Int,
    private val dateStatisticType: AppConstants.DateStatisticType,
    private val startTime: String,
    private val endTime: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // dateStatisticType is sent as its type value, not as the enum itself.
        model.requests(
            request = { model.repository.getProductStatistics(shopId, shopType, dateStatisticType.type, startTime, endTime) },
            success = { model.goodsStatisticsListLiveData.postValue(it.data) },
            failField = { model.goodsStatisticsListLoadFailedLiveData.postValue(true) }
        )
    }
}
