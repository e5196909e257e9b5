/*
 * Sends every data-statistics request through ApiDataService, mostly adding login fields read from
 * MySharedPreferences to the request. Most methods merge those fields with caller parameters into
 * a map, turn it into JSON with toJson and convertJsonBody, and post it. postStatisticsData and
 * postOrderTodayStatisticsData instead pass on bodies the caller already built. Login info should
 * be stored before these calls. Without it, postStatisticsData returns null, while the
 * map-building methods post only caller parameters or an empty object.
 */
package com.obraro.esdata.logic.repository

import com.obraro.base.base.BaseRepository
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esdata.bean.ChainShopAreaMoney
import com.obraro.esdata.bean.ChannelStatisticsData
import com.obraro.esdata.bean.OrderTodayStatisticsData
import com.obraro.esdata.bean.SaleBoardStatisticBean
import com.obraro.esdata.bean.SalesVolumeBean
import com.obraro.esdata.bean.ShopGrowRateData
import com.obraro.esdata.http.ApiDataService
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DataRepository : BaseRepository() {

    /**
     * Built on first access and then reused by this repository instance, with the shared OkHttp
     * client and a Gson converter for the DataResponse payloads.
     */
    private val dataService: ApiDataService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiDataService::class.java)
    }

    //Store 获取门店商品销售详情-门店数据概况、商品打包量排行榜和统计、订单排行统计、运营数据统计、配送监控
    //shopType 0 走门店接口，其余走商家接口
    suspend fun postStatisticsData(requestBody: RequestBody): DataResponse<*>? {
        // With no stored login the request is skipped and null is returned, so callers must handle
        // null as well as an error response.
        val loginUserInfo = MySharedPreferences.loginUserInfo ?: return null
        // shopType 0 goes to the store call; any other value, for example 2, goes to the business
        // call, which is why the return type is DataResponse<*>.
        return if (loginUserInfo.shopType == 0) dataService.postStoreData(requestBody) else dataService.postBusinessData(
            requestBody
        )
    }

    //总部账号掌柜版-首页-订单销售额概况，调用此接口
    suspend fun postOrderTodayStatisticsData(params: RequestBody): DataResponse<OrderTodayStatisticsData?> {
        return dataService.postOrderTodayStatisticsData(params)
    }

    //连锁数据->门店
    suspend fun postChainShopAreaMoney(): DataResponse<ChainShopAreaMoney?> {
        // LinkedHashMap keeps keys in insertion order when the map is iterated.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        MySharedPreferences.loginUserInfo?.let {
            params["action"] = "GetChainShopAreaMoney"
            params["client"] = "1.25.0.1"
            params["loginkey"] = it.loginKey
            params["MShopId"] = it.shopId
            // CityId is always sent as 0.
            params["CityId"] = 0
        }

        // If no user is logged in the map is still empty here and an empty JSON object is posted.
        return dataService.postChainShopAreaMoney(params.toJson().convertJsonBody())
    }

    //渠道分析
    suspend fun postChannelStatistics(
        params: Map<String, Any>
    ): DataResponse<ChannelStatisticsData?> {
        val param = mutableMapOf<String, Any?>()
        MySharedPreferences.loginUserInfo?.let {
            param["action"] = "GetChannelStatistics"
            param["client"] = "1.25.0.1"
            param["loginkey"] = it.loginKey
            param["ShopId"] = it.shopId
            param["ShopType"] = it.shopType
            // Caller params are added last, so a key such as "ShopId" replaces the stored value.
            // They are also dropped entirely when nobody is logged in.
            param.putAll(params)
        }
        return dataService.postChannelStatistics(param.toJson().convertJsonBody())
    }

    //获取商品销售情况统计
    suspend fun postSaleBoardStatistic(
        params: Map<String, Any>
    ): DataResponse<SaleBoardStatisticBean?> {
        val param = mutableMapOf<String, Any?>()
        MySharedPreferences.loginUserInfo?.let {
            param["action"] = "GetSaleBoardStatistic"
            param["client"] = "1.25.0.1"
            param["loginkey"] = it.loginKey
            param["ShopId"] = it.shopId
            param["ShopType"] = it.shopType
            // As in postChannelStatistics, caller keys override the defaults, but only when login
            // info exists.
            param.putAll(params)
        }
        return dataService.postSaleBoardStatistic(param.toJson().convertJsonBody())
    }


    //获取连锁门店增长率统计  /GetMGrowRateStatistic
    suspend fun postGrowRateStatistic(
        dateType: Int
    ): DataResponse<ShopGrowRateData?> {
        val param = mutableMapOf<String, Any?>()
        MySharedPreferences.loginUserInfo?.let {
            param["action"] = "GetMGrowRateStatistic"
            param["client"] = "1.25.0.1"
            param["loginkey"] = it.loginKey
            // Unlike the other map-built calls, this one sends no ShopId or ShopType, and dateType
            // passes through unchanged.
            param["DateStatisticType"] = dateType
        }
        return dataService.postGrowRateStatistic(param.toJson().convertJsonBody())
    }

    //获取商品销量排行
    suspend fun getProductSaleSort(mapParams: Map<String, Any>): DataResponse<SalesVolumeBean?> {
        val params = mutableMapOf<String, Any?>()
        MySharedPreferences.loginUserInfo?.let {
            params["action"] = "GetProductSaleSort"
            params["client"] = "1.25.0.1"
            params["loginkey"] = it.loginKey
            params["ShopId"] = it.shopId
            // Narrows shop type to two values: 0 stays 0 and any other value, for example 3, is
            // sent as 1.
            params["ShopType"] = if (it.shopType == 0) 0 else 1
        }
        // Unlike the methods above, this runs outside let, so caller params are sent even without
        // login and still override matching keys.
        params.putAll(mapParams)
        return dataService.getProductSaleSort(params.toJson().convertJsonBody())
    }
}
