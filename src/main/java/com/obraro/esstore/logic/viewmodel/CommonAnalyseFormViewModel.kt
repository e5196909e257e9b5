/*
 * Loads store analytics from the repository and publishes the results through LiveData for
 * observers. Every public method does nothing unless a login user is stored in preferences. The
 * three paged methods share the single page counter: each works out the next page from it and
 * stores that page only in its success callback. Calling two paged lists on one instance therefore
 * shifts each other's paging. Paged results are posted as a Pair whose first value tells observers
 * whether page 1 was reloaded or another page was loaded.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.OverviewSaleDetailResponseBean
import com.obraro.esstore.logic.entities.http.OverviewSaleResponseBean
import com.obraro.esstore.logic.entities.http.ProductPageStatisticResponseBean
import com.obraro.esstore.logic.entities.http.ProductStatisticsResponseBean
import com.obraro.esstore.logic.entities.http.SaleBoardResponseBean

/**
 * Gets launch, requests and repository from BaseStoreViewModel.
 */
class CommonAnalyseFormViewModel : BaseStoreViewModel() {
    //页码
    internal var page = 1
    //门店/商品统计数据
    val goodsStatisticsListLiveData: MutableLiveData<ProductStatisticsResponseBean> = MutableLiveData()
    /**
     * Only the error callback of getGoodsStatistics posts to this, and it always posts true.
     */
    val goodsStatisticsListLoadFailedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    //商品排行数据
    val goodsRankingStatisticsResponseLiveData: MutableLiveData<Pair<Boolean, ProductPageStatisticResponseBean>> = MutableLiveData()
    //总览表排行
    val overviewFormRankingResponseLiveData: MutableLiveData<Pair<Boolean, OverviewSaleResponseBean>> = MutableLiveData()
    //总览表详情
    val overviewFormDetailResponseLiveData: MutableLiveData<Pair<Boolean, OverviewSaleDetailResponseBean>> = MutableLiveData()
    //获取营业看板数据
    val businessBoardResponseLiveData: MutableLiveData<SaleBoardResponseBean> = MutableLiveData()
    /**
     * Only the error callback of getBusinessBoardData posts to this, and it always posts true.
     */
    val businessBoardLoadedFailedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取门店/商品统计数据
     */
    fun getGoodsStatistics(
        shopId: Int,
        shopType: Int,
        dateStatisticType: AppConstants.DateStatisticType,
        startTime: String = "",
        endTime: String = ""
    ) {
        // The stored login only gates the call here, because the shop id and type come from the
        // arguments.
        MySharedPreferences.getLoginUserInfo()?.let { loginUserInfo ->
            launch(false, {
                // Success posts the data as is, so observers may receive null. Failure raises the
                // matching failed flag.
                requests({
                    repository.getProductStatistics(
                        shopId,
                        shopType,
                        dateStatisticType.type,
                        startTime,
                        endTime
                    )
                }, { dataResponse ->
                    goodsStatisticsListLiveData.postValue(dataResponse.data)
                }, { dataResponse ->
                    goodsStatisticsListLoadFailedLiveData.postValue(true)
                })
            })
        }
    }

    /**
     * 获取商品排行数据
     */
    fun getGoodsRank(
        isRefreshOrLoadMore: Boolean,
        startTime: String,
        endTime: String
    ) {
        MySharedPreferences.getLoginUserInfo()?.let { loginUserInfo ->
            launch(false, {
                // Refresh asks for page 1, and load more asks for the page after the last loaded
                // one. For example, with page 3, load more asks for 4. Because page is not changed
                // on failure, a failed load more asks for 4 again next time.
                val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
                requests({
                   // Shop id and type come from the stored login, not from arguments.
                   repository.postGetProductPageStatistic(
                       loginUserInfo.shopId,
                       loginUserInfo.shopType,
                       startTime,
                       endTime,
                       nextPage
                   )
                }, { dataResponse ->
                    page = nextPage
                    // The true flag marks a list rebuilt from page 1, and false marks a page to
                    // append.
                    goodsRankingStatisticsResponseLiveData.postValue(Pair(isRefreshOrLoadMore, dataResponse.data!!))
                })
            })
        }
    }

    /**
     * 获取总览表排行数据
     */
    fun getOverviewRankData(
        isRefreshOrLoadMore: Boolean,
        startTime: String,
        endTime: String
    ) {
        MySharedPreferences.getLoginUserInfo()?.let { loginUserInfo ->
            launch(false, {
               // Uses the same page counter as getGoodsRank, so one list's paging moves the
               // other's start point.
               val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
               requests({
                   repository.postGetSalePageStatistic(
                        loginUserInfo.shopId,
                        loginUserInfo.shopType,
                        startTime,
                        endTime,
                        nextPage
                    ).run {
                       // Returns the receiver unchanged, so the lambda yields the repository
                       // call's own result.
                       return@run this
                   }
               }, {
                   dataResponse ->
                   page = nextPage
                   // No error callback is passed here, so a failure posts nothing to this
                   // LiveData.
                   overviewFormRankingResponseLiveData.postValue(Pair(isRefreshOrLoadMore, dataResponse.data!!))
               })
            })
        }
    }

    /**
     * 获取营业统计数据
     */
    fun getBusinessBoardData(
        shopId: Int,
        shopType: Int,
        dateStatisticType: AppConstants.DateStatisticType,
        startTime: String = "",
        endTime: String = ""
    ) {
        // As in getGoodsStatistics, the login only gates the call. The shop values come from the
        // arguments.
        MySharedPreferences.getLoginUserInfo()?.let { loginUserInfo ->
            launch(false, {
                requests({
                    repository.postGetSaleBoardStatistic(
                        shopId,
                        shopType,
                        dateStatisticType.type,
                        startTime,
                        endTime
                    )
                }, { dataResponse ->
                    businessBoardResponseLiveData.postValue(dataResponse.data)
                }, { dataResponse ->
                    businessBoardLoadedFailedLiveData.postValue(true)
                })
            })
        }
    }

    /**
     * 获取总览表详情
     */
    fun getOverviewFormDetail(
        isRefreshOrLoadMore: Boolean,
        shopId: Int,
        date: String
    ) {
        MySharedPreferences.getLoginUserInfo()?.let { loginUserInfo ->
            launch(false, {
                // Shares the same page counter as the two ranking lists, following the same rule
                // of refreshing from 1 or moving one page on.
                val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
                requests({
                    repository.postGetSalePageDetailStatistic(
                        shopId,
                        0,
                        date,
                        nextPage
                    )
                }, { dataResponse ->
                    page = nextPage
                    overviewFormDetailResponseLiveData.postValue(Pair(isRefreshOrLoadMore, dataResponse.data!!))
                })
            })
        }
    }
}
