package com.obraro.esstore.logic.net

import com.obraro.base.entities.SearchShopResponseBean
import com.obraro.base.entities.ShopOrderGoListResponse
import com.obraro.base.entities.ShopStateStatResponseBean
import com.obraro.base.entities.UserIdResponseBean
import com.obraro.base.entities.base.DataResponse
import com.obraro.esstore.logic.entities.http.AllCityAreaResponseBean
import com.obraro.esstore.logic.entities.http.CityKPIResponseBean
import com.obraro.esstore.logic.entities.http.CityListResponseBean
import com.obraro.esstore.logic.entities.http.HomeDataHeadStoreResponseBean
import com.obraro.esstore.logic.entities.http.HomeDataSubStoreResponseBean
import com.obraro.esstore.logic.entities.http.MShopBoardStatisticResponseBean
import com.obraro.esstore.logic.entities.http.OrderSourceResponseBean
import com.obraro.esstore.logic.entities.http.OverviewSaleDetailResponseBean
import com.obraro.esstore.logic.entities.http.OverviewSaleResponseBean
import com.obraro.esstore.logic.entities.http.ProductPageStatisticResponseBean
import com.obraro.esstore.logic.entities.http.ProductSortResponseBean
import com.obraro.esstore.logic.entities.http.ProductStatisticsResponseBean
import com.obraro.esstore.logic.entities.http.RolesResponseBean
import com.obraro.esstore.logic.entities.http.SaleBoardResponseBean
import com.obraro.esstore.logic.entities.http.ShopKPIResponseBean
import com.obraro.esstore.logic.entities.http.SubStoreBoardResponseBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 线上商城接口
 */
interface StoreApiService {
    /**
     * 查询本店信息
     */
    @POST("CTBSer.ashx")
    suspend fun postQueryShopInfoWhenHeadStore(@Body body: RequestBody): DataResponse<HomeDataHeadStoreResponseBean>

    /**
     * 查询分店信息
     */
    @POST("CTBSer.ashx")
    suspend fun postQueryShopInfoWhenSubStore(@Body body: RequestBody): DataResponse<HomeDataSubStoreResponseBean>

    /**
     * 查询线上商城销售业绩总览
     */
    @POST("CTBSer.ashx")
    suspend fun postGetSalePageStatistic(@Body body: RequestBody): DataResponse<OverviewSaleResponseBean>

    /**
     * 查询线上商城销售业绩总览详情
     */
    @POST("CTBSer.ashx")
    suspend fun postGetSalePageDetailStatistic(@Body body: RequestBody): DataResponse<OverviewSaleDetailResponseBean>

    /**
     * 查询线上商城销售榜
     */
    @POST("CTBSer.ashx")
    suspend fun postGetSaleBoardStatistic(@Body body: RequestBody): DataResponse<SaleBoardResponseBean>

    /**
     * 获取部门列表
     */
    @POST("CTBSer.ashx")
    suspend fun postGetRoleList(@Body body: RequestBody): DataResponse<RolesResponseBean>

    /**
     * 查询是否存在账号
     */
    @POST("CTBSer.ashx")
    suspend fun postSeachShop(@Body body: RequestBody): DataResponse<SearchShopResponseBean>

    /**
     * 添加员工
     */
    @POST("CTBSer.ashx")
    suspend fun postAddUser(@Body body: RequestBody): DataResponse<UserIdResponseBean>

    /**
     * 修改账号状态
     */
    @POST("CTBSer.ashx")
    suspend fun postUpdateUserState(@Body body: RequestBody): DataResponse<Any>

    /**
     * 删除账号
     */
    @POST("CTBSer.ashx")
    suspend fun postDeleteUser(@Body body: RequestBody): DataResponse<Any>

    /**
     * 获取渠道统计-订单类型统计
     */
    @POST("CTBSer.ashx")
    suspend fun postGetChannelStatistics(@Body body: RequestBody): DataResponse<OrderSourceResponseBean>

    /**
     * 获取所有城市及区域
     */
    @POST("CTBSer.ashx")
    suspend fun postGetAllCityArea(@Body body: RequestBody): DataResponse<AllCityAreaResponseBean>

    /**
     * 移店(订单)
     */
    @POST("CTBSer.ashx")
    suspend fun postOrderGoToShop(@Body body: RequestBody): DataResponse<Any>

    /**
     * 新增订单
     */
    @POST("CTBSer.ashx")
    suspend fun postAddOrder(@Body body: RequestBody): DataResponse<Any>

    /**
     * 获取门店移动(订单)列表
     */
    @POST("CTBSer.ashx")
    suspend fun postGetShopOrderGoList(@Body body: RequestBody): DataResponse<ShopOrderGoListResponse>

    /**
     * 修改订单归属
     */
    @POST("CTBSer.ashx")
    suspend fun postTransToShop(@Body body: RequestBody): DataResponse<Any>

    /**
     * 商品销售排行
     */
    @POST("CTBSer.ashx")
    suspend fun postGetProductSaleSort(@Body body: RequestBody): DataResponse<ProductSortResponseBean>

    /**
     * 商品销售清单
     */
    @POST("CTBSer.ashx")
    suspend fun postGetProductStatistics(@Body body: RequestBody): DataResponse<ProductStatisticsResponseBean>

    /**
     * 管理员-商品销售榜
     */
    @POST("CTBSer.ashx")
    suspend fun postGetProductPageStatistic(@Body body: RequestBody): DataResponse<ProductPageStatisticResponseBean>

    /**
     * 获取拥有城市及区域的角色KPI明细（城市经理、区域经理）
     */
    @POST("CTBSer.ashx")
    suspend fun postGetCityKPIStatList(@Body body: RequestBody): DataResponse<CityKPIResponseBean>

    /**
     * 获取门店账号信息
     */
    @POST("CTBSer.ashx")
    suspend fun postGetShopsState(@Body body: RequestBody): DataResponse<ShopStateStatResponseBean>

    /**
     * 获取门店KPI信息
     */
    @POST("CTBSer.ashx")
    suspend fun postGetShopKPIStatList(@Body body: RequestBody): DataResponse<ShopKPIResponseBean>

    /**
     * 查询分店登录M根（及分店、A根）的成绩统计信息
     */
    @POST("CTBSer.ashx")
    suspend fun postGetMShopBoardStatistic(@Body body: RequestBody): DataResponse<MShopBoardStatisticResponseBean>

    /**
     * 查询店主登录M根（及分店、A根）的成绩统计信息
     */
    @POST("CTBSer.ashx")
    suspend fun postGetSubShopBoardStatistic(@Body body: RequestBody): DataResponse<SubStoreBoardResponseBean>

    /**
     * 获取城市列表信息
     */
    @POST("CTBSer.ashx")
    suspend fun postGetCityList(@Body body: RequestBody): DataResponse<CityListResponseBean>
}
