/*
 * Fetches the statistics for the store analysis screens and publishes each result through its own
 * LiveData. Each fetch starts a coroutine with launch and wraps a repository call in requests. On
 * success it posts the response's data field, and postValue lets observers receive it later on the
 * main thread. The three board fetches stop without sending a request when no logged-in user is
 * stored, while the city list fetch has no such check.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.IdWithNameModel
import com.obraro.esstore.logic.entities.http.MShopBoardStatisticResponseBean
import com.obraro.esstore.logic.entities.http.OrderSourceResponseBean
import com.obraro.esstore.logic.entities.http.SaleBoardResponseBean

class OverviewAnalyseViewModel : BaseStoreViewModel() {
    val businessBoardResponseLiveData = MutableLiveData<SaleBoardResponseBean>()
    val storeBoardResponseLiveData = MutableLiveData<MShopBoardStatisticResponseBean>()
    val orderSourceResponseLiveData = MutableLiveData<OrderSourceResponseBean>()
    val cityListLiveData = MutableLiveData<List<IdWithNameModel>>()


    //业务看板获取数据
    fun getBusinessBoardData(
        shopId: Int,
        shopType: Int,
        dateStatisticType: AppConstants.DateStatisticType,
        startTime: String = "",
        endTime: String = ""
    ) {
        launch(false) {
            // A null login user ends the coroutine before any request, so the LiveData keeps its
            // previous value.
            MySharedPreferences.getLoginUserInfo() ?: return@launch
            requests({
                // The enum is sent as its type code, and startTime and endTime default to empty
                // strings.
                repository.postGetSaleBoardStatistic(shopId, shopType,dateStatisticType.type, startTime, endTime)
            }, {
                businessBoardResponseLiveData.postValue(it.data)
            })
        }
    }

    //仓店看板统计数据
    fun getMShopBoardStatistic(
        shopId: Int,
        shopType: Int,
        dateStatisticType: AppConstants.DateStatisticType,
        startTime: String = "",
        endTime: String = "",
        stateType: Int,
        cityId: Int = 0,
    ) {
        launch(false) {
            // Same login guard as the business board fetch.
            MySharedPreferences.getLoginUserInfo() ?: return@launch
            requests({
                // stateType has no default and must always be passed, while cityId defaults to 0.
                repository.postGetMShopBoardStatistic(shopId, shopType, dateStatisticType.type, startTime, endTime, stateType,cityId)
            }, {
                storeBoardResponseLiveData.postValue(it.data)
            })
        }
    }

    /**
     * 获取订单来源
     */
    fun getOrderSource(
        shopId: Int,
        shopType: Int,
        dateStatisticType: AppConstants.DateStatisticType,
        startTime: String = "",
        endTime: String = "",
    ) {
        launch(false) {
            MySharedPreferences.getLoginUserInfo() ?: return@launch
            requests({
                repository.postGetChannelStatistics(shopId, shopType, dateStatisticType.type, startTime, endTime)
            }, {
                orderSourceResponseLiveData.postValue(it.data)
            })
        }
    }


    fun getCityList() {
        launch {
            requests({
                repository.postGetCityList()
            }, {
                // The !! throws if the response data is null, so cityList is read only from a
                // non-null body.
                cityListLiveData.postValue(it.data!!.cityList)
            })
        }
    }
}
