/*
 * Declares the Retrofit calls for the data statistics screens. Every method is a suspend POST to
 * the same "CTBSer.ashx" path with a caller-built RequestBody, so only the body's contents tell
 * the server which statistic to return. Each method differs only in the payload type it
 * deserializes into DataResponse, and the payload is nullable in every case.
 */
package com.obraro.esdata.http

import com.obraro.base.entities.base.DataResponse
import com.obraro.esdata.bean.ChainShopAreaMoney
import com.obraro.esdata.bean.ChannelStatisticsData
import com.obraro.esdata.bean.DataBusinessBean
import com.obraro.esdata.bean.DataStoreBean
import com.obraro.esdata.bean.OrderTodayStatisticsData
import com.obraro.esdata.bean.SaleBoardStatisticBean
import com.obraro.esdata.bean.SalesVolumeBean
import com.obraro.esdata.bean.ShopGrowRateData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Used only through a Retrofit-created proxy, so no implementation exists in code and adding a
 * method needs only an annotated declaration.
 */
interface ApiDataService {
    //Store 获取门店商品销售详情-门店数据概况、商品打包量排行榜和统计、订单排行统计、运营数据统计、配送监控
    @POST("CTBSer.ashx")
    suspend fun postStoreData(@Body body: RequestBody): DataResponse<DataStoreBean?>

    /**
     * Same path and body shape as postStoreData; only the expected payload type differs, for
     * accounts whose shop type is not 0.
     */
    @POST("CTBSer.ashx")
    suspend fun postBusinessData(@Body body: RequestBody): DataResponse<DataBusinessBean?>

    //总部账号掌柜版-首页-订单销售额概况，调用此接口
    @POST("CTBSer.ashx")
    suspend fun postOrderTodayStatisticsData(@Body body: RequestBody): DataResponse<OrderTodayStatisticsData?>

    //连锁数据->门店
    @POST("CTBSer.ashx")
    suspend fun postChainShopAreaMoney(@Body body: RequestBody): DataResponse<ChainShopAreaMoney?>

    /**
     * 渠道分析
     */
    @POST("CTBSer.ashx")
    suspend fun postChannelStatistics(@Body json: RequestBody): DataResponse<ChannelStatisticsData?>

    //获取商品销售情况统计
    @POST("CTBSer.ashx")
    suspend fun postSaleBoardStatistic(@Body json: RequestBody): DataResponse<SaleBoardStatisticBean?>

    //获取连锁门店增长率统计  /GetMGrowRateStatistic
    @POST("CTBSer.ashx")
    suspend fun postGrowRateStatistic(@Body json: RequestBody): DataResponse<ShopGrowRateData?>

    //获取商品销量排行 GetProductSaleSort
    @POST("CTBSer.ashx")
    suspend fun getProductSaleSort(@Body json: RequestBody): DataResponse<SalesVolumeBean?>
}
