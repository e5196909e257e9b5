/*
 * Fetches dashboard statistics from DataRepository and publishes each result through its own
 * LiveData for screens to observe. Each load method builds a parameter map, then starts a
 * coroutine with launch. In the inline loads, a stateCode of 0 posts the data, and any other code
 * posts the whole response to messageLiveData. All LiveData fields except
 * userRightsResponseLiveData are created lazily on first access. Five loads hand their work to
 * separate closure classes, which reach back into this model's repository.
 */
package com.obraro.esdata.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.base.BaseViewModel
import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.RepositoryLazy
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esdata.bean.ChainShopAreaMoney
import com.obraro.esdata.bean.ChannelStatisticsData
import com.obraro.esdata.bean.OrderTodayStatisticsData
import com.obraro.esdata.bean.SaleBoardStatisticBean
import com.obraro.esdata.bean.SalesVolumeBean
import com.obraro.esdata.bean.ShopGrowRateData
import com.obraro.esdata.logic.repository.DataRepository

import java.util.Date

class DataHomeViewModel : BaseViewModel() {

    /**
     * Internal rather than private so that closure classes in the same module can call the
     * repository through the model.
     */
    internal val repository: DataRepository by RepositoryLazy(DataRepository::class)

    val orderTodayLiveData: MutableLiveData<OrderTodayStatisticsData> by lazy(
        DataHomeViewModelOrderTodayLiveDataClosure2
    )

    val areaMoneyLiveData by lazy {
        MutableLiveData<ChainShopAreaMoney>()
    }

    val channelLiveData by lazy {
        MutableLiveData<ChannelStatisticsData>()
    }

    val saleBoardLiveData: MutableLiveData<SaleBoardStatisticBean> by lazy(
        DataHomeViewModelSaleBoardLiveDataClosure2
    )

    val growRateLiveData: MutableLiveData<ShopGrowRateData> by lazy(
        DataHomeViewModelGrowRateLiveDataClosure2
    )

    val statisticsLiveData: MutableLiveData<Any?> by lazy(
        DataHomeViewModelStatisticsLiveDataClosure2
    )

    val productSaleSortLiveData: MutableLiveData<SalesVolumeBean> by lazy(
        DataHomeViewModelProductSaleSortLiveDataClosure2
    )

    /**
     * Created eagerly, unlike the lazy LiveData fields above.
     */
    val userRightsResponseLiveData = MutableLiveData<RightsResponseBean>()

    fun getUserOwedRights() {
        launch(block = DataHomeViewModelGetUserOwedRightsClosure(this))
    }

    fun loadHomeData() {
        launch(false) {
            val param = mutableMapOf<String, Any?>()
            param["action"] = "GetHomeDataStatistics"
            param["client"] = "1.25.0.1"
            // Without a logged-in user, the login key and shop fields are left out of the request
            // rather than sent as null.
            MySharedPreferences.loginUserInfo?.let {
                param["loginkey"] = it.loginKey
                param["ShopId"] = it.shopId
                param["ShopType"] = it.shopType
            }
            val response =
                repository.postStatisticsData(convertJsonBody(param.toJson()))
            // A response that is not a DataResponse is dropped, and neither LiveData is updated.
            if (response is DataResponse<*>) {
                if (response.stateCode == 0) {
                    statisticsLiveData.postValue(response.data)
                } else {
                    // The whole response, not just its message, goes to messageLiveData so
                    // observers get the failing state code too.
                    messageLiveData.postValue(response)
                }
            }
        }
    }

    fun loadOrderTodayStatisticsData(params: Map<String, Any?>) {
        val param = mutableMapOf<String, Any?>()
        param["action"] = "GetOrderTodayStatisticsData"
        param["client"] = "1.25.0.1"
        // Caller params are merged last, so a caller key named action or client overwrites the
        // defaults above.
        param.putAll(params)

        launch(false) {
            val response =
                repository.postOrderTodayStatisticsData(convertJsonBody(param.toJson()))
            if (response.stateCode == 0) {
                orderTodayLiveData.postValue(response.data)
            } else {
                messageLiveData.postValue(response)
            }
        }
    }

    fun loadChainShopAreaMoney() {
        launch(false, DataHomeViewModelLoadChainShopAreaMoneyClosure(this))
    }

    fun loadChannelStatistics(dteStatisticType: Int = 3) {
        val params = mutableMapOf<String, Any>()
        // Only types 0 and 3 add fields, and any other value sends an empty map. Type 3 sends the
        // current date formatted as yyyy-MM-dd for both StartTime and EndTime, which is a one-day
        // range.
        when (dteStatisticType) {
            0 -> params["DateStatisticType"] = 0
            3 -> {
                params["DateStatisticType"] = 3
                params["StartTime"] = TimeUtils.date2String(Date(), "yyyy-MM-dd")
                params["EndTime"] = TimeUtils.date2String(Date(), "yyyy-MM-dd")
            }
        }
        launch(false, DataHomeViewModelLoadChannelStatisticsClosure(this, params))
    }

    /**
     * The defaulted dteStatisticType comes before the required parameters, so callers must pass
     * startTime and endTime by name to rely on the default.
     */
    fun loadSaleBoardStatistic(dteStatisticType: Int = 1, startTime: String, endTime: String) {
        val params = mutableMapOf<String, Any>()
        params["DateStatisticType"] = dteStatisticType
        params["StartTime"] = startTime
        params["EndTime"] = endTime
        launch(block = DataHomeViewModelLoadSaleBoardStatisticClosure(this, params))
    }

    fun loadGrowRateStatistic(dateType: Int = 1) {
        launch(false, DataHomeViewModelLoadGrowRateStatisticClosure(this, dateType))
    }


    fun getProductSaleSort(
        dateType: Int = 1,
        startTime: String,
        endTime: String
    ) {
        val param = HashMap<String, Any>()
        param["DateStatisticType"] = dateType
        param["StartTime"] = startTime
        param["EndTime"] = endTime

        launch(false) {
            // Only onSuccess is supplied, so productSaleSortLiveData changes only when requests
            // reports success and posts the response's data field.
            requests(
                run = { repository.getProductSaleSort(param) },
                onSuccess = { productSaleSortLiveData.postValue(it.data) }
            )
        }
    }
}
