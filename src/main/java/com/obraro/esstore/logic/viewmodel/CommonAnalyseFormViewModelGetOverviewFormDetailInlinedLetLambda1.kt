/*
 * Requests one page of sale detail statistics for a shop and date, taking the page number from the
 * model's page field. It posts the data paired with the refresh flag, and no failure handler is
 * passed.
 */
package com.obraro.esstore.logic.viewmodel

import com.obraro.esstore.logic.entities.http.OverviewSaleDetailResponseBean
import kotlinx.coroutines.CoroutineScope

internal class CommonAnalyseFormViewModelGetOverviewFormDetailInlinedLetLambda1(
    private val model: CommonAnalyseFormViewModel,
    private val shopId: Int,
    private val date: String,
    private val isRefreshOrLoadMore: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.requests(
            request = { model.repository.postGetSalePageDetailStatistic(shopId, 0, date,
                // refresh restarts at the first page, load-more advances to the next one
                if (isRefreshOrLoadMore) {
                    model.page = 1
                    model.page
                } else {
                    // The counter is advanced before it is read, so it always holds the page last
                    // asked for: with page at 3, it becomes 4 and 4 is requested.
                    model.page++
                    model.page
                }
            ) },
            success = { model.overviewFormDetailResponseLiveData.postValue(Pair(isRefreshOrLoadMore, it.data)) }
        )
    }
}
