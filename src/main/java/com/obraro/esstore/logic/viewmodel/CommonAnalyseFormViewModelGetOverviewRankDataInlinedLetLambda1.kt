/*
 * Requests one page of sale ranking statistics between two times for the shop id and shop type in
 * the user info. It posts the data paired with the refresh flag to the ranking live data.
 */
package com.obraro.esstore.logic.viewmodel

import com.obraro.base.entities.UserInfo
import com.obraro.esstore.logic.entities.http.OverviewSaleResponseBean
import kotlinx.coroutines.CoroutineScope

internal class CommonAnalyseFormViewModelGetOverviewRankDataInlinedLetLambda1(
    private val info: UserInfo,
    private val model: CommonAnalyseFormViewModel,
    private val startTime: String,
    private val endTime: String,
    private val isRefreshOrLoadMore: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.requests(
            request = {
                model.repository.postGetSalePageStatistic(
                    info.shopId, info.shopType, startTime, endTime,
                    // refresh restarts at the first page, load-more advances to the next one
                    if (isRefreshOrLoadMore) {
                        // This is the same page field that the sale detail request moves, so both
                        // lists share one counter.
                        model.page = 1
                        model.page
                    } else {
                        // With page at 2, page becomes 3 and 3 is sent.
                        model.page++
                        model.page
                    }
                )
            },
            success = { model.overviewFormRankingResponseLiveData.postValue(Pair(isRefreshOrLoadMore, it.data)) }
        )
    }
}
