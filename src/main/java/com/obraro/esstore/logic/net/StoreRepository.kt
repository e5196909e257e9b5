/*
 * Builds JSON request bodies for a store-management HTTP API and sends each through
 * storeApiService, mostly returning the result wrapped by processDataResponse from BaseRepository.
 * Every request starts as a mutable map holding an "action" string that names the server operation
 * and a fixed "client" value. When MySharedPreferences.loginUserInfo is present, the map also gets
 * a "loginkey" and, for some actions, shop fields. The map is then serialized with toJson and
 * turned into a RequestBody with convertJsonBody. Some methods throw before anything is sent if
 * the logged-in shop type does not fit the action, and most paged queries fix the page size at 20.
 */
package com.obraro.esstore.logic.net

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.BaseRepository
import com.obraro.base.entities.SearchShopResponseBean
import com.obraro.base.entities.ShopOrderForwardCondition
import com.obraro.base.entities.ShopOrderGoListResponse
import com.obraro.base.entities.ShopSearchSDKCondition
import com.obraro.base.entities.ShopStateStatResponseBean
import com.obraro.base.entities.UserIdResponseBean
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.entities.http.AllCityAreaResponseBean
import com.obraro.esstore.logic.entities.http.CityKPIResponseBean
import com.obraro.esstore.logic.entities.http.CityKPIStatSearchCondition
import com.obraro.esstore.logic.entities.http.CityListResponseBean
import com.obraro.esstore.logic.entities.http.HomeDataHeadStoreResponseBean
import com.obraro.esstore.logic.entities.http.HomeDataSubStoreResponseBean
import com.obraro.esstore.logic.entities.http.MShopBoardStatisticResponseBean
import com.obraro.esstore.logic.entities.http.OrderInput
import com.obraro.esstore.logic.entities.http.OrderSourceResponseBean
import com.obraro.esstore.logic.entities.http.OverviewSaleDetailResponseBean
import com.obraro.esstore.logic.entities.http.OverviewSaleResponseBean
import com.obraro.esstore.logic.entities.http.ProductPageStatisticResponseBean
import com.obraro.esstore.logic.entities.http.ProductSortResponseBean
import com.obraro.esstore.logic.entities.http.ProductStatisticsResponseBean
import com.obraro.esstore.logic.entities.http.RolesResponseBean
import com.obraro.esstore.logic.entities.http.SaleBoardResponseBean
import com.obraro.esstore.logic.entities.http.ShopKPIResponseBean
import com.obraro.esstore.logic.entities.http.ShopKPIStatSearchCondition
import com.obraro.esstore.logic.entities.http.ShopRoleSearchCondition
import com.obraro.esstore.logic.entities.http.SubStoreBoardResponseBean
import okhttp3.RequestBody

/**
 * Holds no state besides the service instance. Login info is read again on every call, so the same
 * call can build a different body after the user logs in, logs out or switches shop.
 */
class StoreRepository : BaseRepository() {
    /**
     * Created on first access and then shared by every request of this repository. Kotlin's
     * default lazy mode is synchronized, so coroutines that race on the first call still get one
     * instance.
     */
    private val storeApiService: StoreApiService by lazy(StoreRepositoryStoreApiServiceClosure2)
    suspend fun postGetRoleList(shopRoleSearchCondition: ShopRoleSearchCondition?): DataResponse<RolesResponseBean> {
        // The condition is put inside the login block, so with no logged-in user the body carries
        // only action and client, with neither loginkey nor condition.
        return processDataResponse(
            storeApiService.postGetRoleList(mutableMapOf<String,Any?>().apply {
                put("action","GetShopRoleList")
                put("client","1.25.0.1")
                MySharedPreferences.loginUserInfo?.let {
                    put("loginkey",it.loginKey)
                    put("condition",shopRoleSearchCondition)
                }
            }.toJson().convertJsonBody())
        )
    }


    /**
     * 查询连锁店信息的接口
     */
    suspend fun postQueryMShopInfo()
    : DataResponse<HomeDataHeadStoreResponseBean> {
        // Builds the head-store variant of GetHomeDataStatistics. The shop-type check below runs
        // while the map is being built, so a mismatch throws out of this suspend function before
        // the service or processDataResponse is ever called.
        return processDataResponse(
            storeApiService.postQueryShopInfoWhenHeadStore(
                mutableMapOf<String, Any?>().apply {
                    put("action", "GetHomeDataStatistics")
                    put("client", "1.25.0.1")
                    MySharedPreferences.loginUserInfo?.let {
                        put("loginkey", it.loginKey)
                        // A shopType of 0 is required here. With no login info the check is
                        // skipped and the request goes out without loginkey, ShopId or ShopType.
                        if (it.shopType != 0) { throw Exception("请求失败！当前不在连锁店中！") }
                        put("ShopId", it.shopId)
                        put("ShopType", it.shopType)
                    }
                }.toJson().convertJsonBody()
            )
        )
    }

    suspend fun postQuerySubShopInfo()
        : DataResponse<HomeDataSubStoreResponseBean> {
        // Sends the same GetHomeDataStatistics action as postQueryMShopInfo but through a
        // different service method and response type. The login shopType decides which of the two
        // can succeed: 1 here and 0 there.
        return processDataResponse(
            storeApiService.postQueryShopInfoWhenSubStore(
                mutableMapOf<String, Any?>().apply {
                    put("action", "GetHomeDataStatistics")
                    put("client", "1.25.0.1")
                    MySharedPreferences.loginUserInfo?.let {
                        put("loginkey", it.loginKey)
                        // Mirror of the head-store check: any shopType other than 1 throws before
                        // sending, and with no login info no check happens.
                        if (it.shopType != 1) { throw Exception("请求失败！当前不在子店而是在连锁店中！") }
                        put("ShopId", it.shopId)
                        put("ShopType", it.shopType)
                    }
                }.toJson().convertJsonBody()
            )
        )
    }

    /**
     * The caller builds the whole body itself, so no action, client or loginkey is added here,
     * unlike the map-based methods.
     */
    suspend fun postAddUser(requestBody: RequestBody) = processDataResponse<UserIdResponseBean>(storeApiService.postAddUser(requestBody))

    /**
     * Typed as Any because the response data is not read as a specific bean.
     */
    suspend fun postDeleteUser(requestBody: RequestBody) = processDataResponse<Any>(storeApiService.postDeleteUser(requestBody))

    suspend fun postUpdateUserState(requestBody: RequestBody) = processDataResponse<Any>(storeApiService.postUpdateUserState(requestBody))

    /**
     * 获取门店列表
     */
    suspend fun postGetShopList(
        pageIndex: Int,
        shopId: Int? = null,
        shopName:String? = null,
        shopAddress:String? = null,
        shopState :Int? = null,
        isOrderGo:Boolean? = null
    ) = processDataResponse<SearchShopResponseBean>(
        storeApiService.postSeachShop(
            mutableMapOf<String,Any?>().apply {
                // Paged shop search. Each of the optional filters that is left at its default is
                // passed to the condition as null.
                put("action","SearchShop")
                put("client","1.25.0.1")
                MySharedPreferences.loginUserInfo?.let {
                    put("loginkey",it.loginKey)
                    // The page size is fixed at 20. The logged-in user's shopId is passed
                    // alongside the optional shopId filter, so the search is tied to the current
                    // login's shop even when no filter shop is given.
                    put("condition",ShopSearchSDKCondition(pageIndex, 20,it.shopId,shopId,shopName,shopAddress,shopState,isOrderGo))
                }
            }.toJson().convertJsonBody()
        ))

    /**
     * 获取门店状态
     */
    suspend fun postGetShopsState()=processDataResponse<ShopStateStatResponseBean>(storeApiService.postGetShopsState(mutableMapOf<String,Any?>().apply {
        // Statistics of shop states for the current login. The logged-in shopId is sent under the
        // key MShopId.
        put("action","GetShopStateStat")
        put("client","1.25.0.1")
        MySharedPreferences.loginUserInfo?.let {
            put("loginkey",it.loginKey)
            put("MShopId",it.shopId)
        }
    }.toJson().convertJsonBody()))

    /**
     * 获取城市列表
     */
    suspend fun postGetCityList(): DataResponse<CityListResponseBean> = storeApiService.postGetCityList(mutableMapOf<String,Any?>().apply {
        // Only this method returns the service result directly without processDataResponse, and it
        // sends no loginkey. Callers get the raw DataResponse.
        put("action","GetCityList")
        put("client","1.25.0.1")
    }.toJson().convertJsonBody())

    /**
     * 获取所有城市以及所有城市的区域列表
     */
    suspend fun postGetAllCityArea()=processDataResponse<AllCityAreaResponseBean>(storeApiService.postGetAllCityArea(mutableMapOf<String,Any?>().apply {
        // Sends no loginkey, so the body is the same whoever is logged in.
        put("action","GetAllCityArea")
        put("client","1.25.0.1")
    }.toJson().convertJsonBody()))

    /**
     * 获取转单列表数据
     */
    suspend fun postGetShopOrderGoList(
        pageIndex: Int,
        isOrderGo: Boolean?,
        srcShopName:String?="",
        destShopName:String?=""
    )=processDataResponse<ShopOrderGoListResponse>(storeApiService.postGetShopOrderGoList(mutableMapOf<String,Any?>().apply {
        // Paged list of order-forward records for the logged-in shop. The page size is fixed at 20
        // in the condition.
        put("action","GetShopOrderForwardList")
        put("client","1.25.0.1")
        MySharedPreferences.loginUserInfo?.let {
            put("loginkey",it.loginKey)
            // orEmpty turns null shop names into "", so the condition never holds a null name.
            // Passing null and passing the default "" give the same body.
            put("condition", ShopOrderForwardCondition(pageIndex, 20, it.shopId,srcShopName.orEmpty(),destShopName.orEmpty(),isOrderGo))
        }
    }.toJson().convertJsonBody()))


    /**
     * 转单到某店
     */
    suspend fun orderGoToShop(srcShopId:Int,destShopId:Int) = processDataResponse<Any>(storeApiService.postOrderGoToShop(mutableMapOf<String,Any?>().apply {
        // The source and destination ids are put inside the login block. Without login info the
        // request carries neither shop id, only action and client.
        put("action","ShopOrderForward")
        put("client","1.25.0.1")
        MySharedPreferences.loginUserInfo?.let {
            put("loginkey",it.loginKey)
            put("MShopId",it.shopId)
            put("SrcShopId",srcShopId)
            put("DestShopId",destShopId)
        }
    }.toJson().convertJsonBody()))


    /**
     * 新增订单
     */
    suspend fun addOrder(orderInput:OrderInput) = processDataResponse<Any>(storeApiService.postOrderGoToShop(mutableMapOf<String,Any?>().apply {
        // Reuses postOrderGoToShop, the same service method as orderGoToShop, so only the
        // "AddOrder" action value tells the two requests apart.
        put("action","AddOrder")
        put("client","1.25.0.1")
        MySharedPreferences.loginUserInfo?.let {
            put("loginkey",it.loginKey)
        }
        // Put outside the login block, so the order item is sent even when no user is logged in.
        put("OrderItem",orderInput)
    }.toJson().convertJsonBody()))


    /**
     * 获取产品排行概览
     */
    suspend fun getProductStatistics(
        shopId:Int,
        shopType : Int,
        dateStatisticType: Int,
        startTime: String?,
        endTime:String?
    )=processDataResponse<ProductStatisticsResponseBean>(storeApiService.postGetProductStatistics(mutableMapOf<String,Any?>().apply {
        // Unlike the shop-list calls, the statistics methods take ShopId and ShopType as
        // parameters and use login info only for loginkey. The caller can therefore ask for any
        // shop id. StartTime and EndTime may be null and are put as given.
        put("action","GetProductStatistics")
        put("client","1.25.0.1")
        MySharedPreferences.loginUserInfo?.let {
            put("loginkey",it.loginKey)
        }
        put("ShopId",shopId)
        put("ShopType",shopType)
        put("DateStatisticType",dateStatisticType)
        put("StartTime",startTime)
        put("EndTime",endTime)
    }.toJson().convertJsonBody()))

    /**
     * 获取产品条目列表
     */
    suspend fun postGetProductSaleSort(
        shopId:Int,
        shopType : Int,
        dateStatisticType: Int,
        startTime: String?,
        endTime:String?
    )=processDataResponse<ProductSortResponseBean>(storeApiService.postGetProductSaleSort(mutableMapOf<String,Any?>().apply {
        // Same keys and values as getProductStatistics. Only the action string and the expected
        // response type differ.
        put("action","GetProductSaleSort")
        put("client","1.25.0.1")
        MySharedPreferences.loginUserInfo?.let {
            put("loginkey",it.loginKey)
        }
        put("ShopId",shopId)
        put("ShopType",shopType)
        put("DateStatisticType",dateStatisticType)
        put("StartTime",startTime)
        put("EndTime",endTime)
    }.toJson().convertJsonBody()))


    /**
     * Paged product statistics. It has no DateStatisticType, so the range comes only from
     * StartTime and EndTime.
     */
    suspend fun postGetProductPageStatistic(
        shopId: Int,
        shopType : Int,
        startTime: String?,
        endTime:String?,
        pageIndex:Int
    )=
        processDataResponse<ProductPageStatisticResponseBean>(storeApiService.postGetProductPageStatistic(mutableMapOf<String,Any?>().apply {
            put("action","GetProductPageStatistic")
            put("client","1.25.0.1")
            MySharedPreferences.loginUserInfo?.let {
                put("loginkey",it.loginKey)
            }
            put("ShopId",shopId)
            put("ShopType",shopType)
            put("StartTime",startTime)
            put("EndTime",endTime)
            put("PageIndex",pageIndex)
            // The page size is fixed at 20, so for example pageIndex 3 asks the server for the
            // third block of 20 rows. Whether the index starts at 0 or 1 is decided by the server.
            put("PageSize",20)
        }.toJson().convertJsonBody()))


    /**
     * 数据条目概览
     */
    suspend fun postGetSaleBoardStatistic(
        shopId: Int,
        shopType : Int,
        dateStatisticType: Int,
        startTime: String?,
        endTime:String?
    )=
        processDataResponse<SaleBoardResponseBean>(storeApiService.postGetSaleBoardStatistic(mutableMapOf<String,Any?>().apply {
            // Same five-field body as the other board statistics, under the GetSaleBoardStatistic
            // action.
            put("action","GetSaleBoardStatistic")
            put("client","1.25.0.1")
            MySharedPreferences.loginUserInfo?.let {
                put("loginkey",it.loginKey)
            }
            put("ShopId",shopId)
            put("ShopType",shopType)
            put("DateStatisticType",dateStatisticType)
            put("StartTime",startTime)
            put("EndTime",endTime)
        }.toJson().convertJsonBody()))


    /**
     * 城市概览
     */
    suspend fun postGetMShopBoardStatistic(
        shopId: Int,
        shopType : Int,
        dateStatisticType: Int,
        startTime: String?,
        endTime:String?,
        type:Int,
        cityId: Int
    )=
        processDataResponse<MShopBoardStatisticResponseBean>(storeApiService.postGetMShopBoardStatistic(mutableMapOf<String,Any?>().apply {
            // Extends the usual statistics body with StatType and CityId, so callers must supply
            // both even when they only want the shop-wide view.
            put("action","GetMShopBoardStatistic")
            put("client","1.25.0.1")
            MySharedPreferences.loginUserInfo?.let {
                put("loginkey",it.loginKey)
            }
            put("ShopId",shopId)
            put("ShopType",shopType)
            put("DateStatisticType",dateStatisticType)
            put("StartTime",startTime)
            put("EndTime",endTime)
            // The parameter named type is sent under the key StatType.
            put("StatType",type)
            put("CityId" , cityId)
        }.toJson().convertJsonBody()))


    /**
     * 渠道概览
     */
    suspend fun postGetChannelStatistics(
        shopId: Int,
        shopType : Int,
        dateStatisticType: Int,
        startTime: String?,
        endTime:String?
    )=
        processDataResponse<OrderSourceResponseBean>(storeApiService.postGetChannelStatistics(mutableMapOf<String,Any?>().apply {
            // Channel statistics with the same five-field body as getProductStatistics.
            put("action","GetChannelStatistics")
            put("client","1.25.0.1")
            MySharedPreferences.loginUserInfo?.let {
                put("loginkey",it.loginKey)
            }
            put("ShopId",shopId)
            put("ShopType",shopType)
            put("DateStatisticType",dateStatisticType)
            put("StartTime",startTime)
            put("EndTime",endTime)
        }.toJson().convertJsonBody()))


    /**
     * 销售分类概览
     */
    suspend fun postGetSalePageStatistic(
        shopId: Int,
        shopType : Int,
        startTime: String?,
        endTime:String?,
        pageIndex: Int
    )=
        processDataResponse<OverviewSaleResponseBean>(storeApiService.postGetSalePageStatistic(mutableMapOf<String,Any?>().apply {
            // Paged sales overview by date range, with the page size fixed at 20.
            put("action","GetSalePageStatistic")
            put("client","1.25.0.1")
            MySharedPreferences.loginUserInfo?.let {
                put("loginkey",it.loginKey)
            }
            put("ShopId",shopId)
            put("ShopType",shopType)
            put("StartTime",startTime)
            put("EndTime",endTime)
            put("PageIndex",pageIndex)
            put("PageSize", 20)
        }.toJson().convertJsonBody()))

    /**
     * 销售数据概览２　带条数
     */
    suspend fun postGetSalePageDetailStatistic(
        shopId: Int,
        shopType : Int,
        date:String?,
        pageIndex:Int
    )=
        processDataResponse<OverviewSaleDetailResponseBean>(storeApiService.postGetSalePageDetailStatistic(mutableMapOf<String,Any?>().apply {
            // Takes a single Date string instead of a start and end range, and is paged 20 rows at
            // a time.
            put("action","GetSalePageDetailStatistic")
            put("client","1.25.0.1")
            MySharedPreferences.loginUserInfo?.let {
                put("loginkey",it.loginKey)
            }
            put("ShopId",shopId)
            put("ShopType",shopType)
            put("Date",date)
            put("PageIndex",pageIndex)
            put("PageSize", 20)
        }.toJson().convertJsonBody()))

    /**
     * 营销中心副主店
     */
    suspend fun postGetCityKPIStatList(month:String?,year:String?,pageIndex: Int,pageSize: Int): DataResponse<CityKPIResponseBean> {
        // Unlike the other paged calls, the page size here comes from the caller.
        return processDataResponse(
            storeApiService.postGetCityKPIStatList(
                mutableMapOf<String,Any?>().apply {
                    put("action","GetCityKPIStatList")
                    put("client","1.25.0.1")
                    MySharedPreferences.loginUserInfo?.let {
                        put("loginkey",it.loginKey)
                        // This action is allowed only for shopType 0. A mismatch shows a short
                        // toast and then throws, so the caller gets both the message and the
                        // exception, and nothing is sent.
                        if(it.shopType!=0){
                            ToastUtils.showShort("接口GetCityKPIStatList需要连锁店来请求")
                            throw Exception("接口GetCityKPIStatList需要连锁店来请求")
                        }
                        // The logged-in shopId fills the first two condition fields and the
                        // logged-in shopName the third. None of these come from the parameters.
                        put("condition",CityKPIStatSearchCondition(it.shopId,it.shopId,
                            it.shopName,month, year, pageIndex,pageSize))
                    }
                }.toJson().convertJsonBody()
            )
        )
    }

    /**
     * 营销中心主店
     */
    suspend fun postGetShopKPIStatList(mShopId:Int?,shopId:Int?,shopName:String?,month:String?,year:String?,pageIndex: Int,pageSize:Int): DataResponse<ShopKPIResponseBean> {
        // Unlike postGetCityKPIStatList, it makes no shop-type check and reads nothing from login
        // except loginkey. Every condition value comes from the parameters, and the page size is
        // chosen by the caller.
        return processDataResponse(
            storeApiService.postGetShopKPIStatList(
                mutableMapOf<String,Any?>().apply {
                    put("action","GetShopKPIStatList")
                    put("client","1.25.0.1")
                    MySharedPreferences.loginUserInfo?.let {
                        put("loginkey",it.loginKey)
                        // The condition is put inside the login block, so with no logged-in user
                        // the request has no condition at all.
                        put("condition",ShopKPIStatSearchCondition(mShopId,shopId,month,shopName,year,pageIndex,pageSize))
                    }
                }.toJson().convertJsonBody()
            )
        )
    }


     /**
      * Typed as Any because the response data is not read. ShopId is put outside the login block,
      * so it is sent even without login info.
      */
     suspend fun postTransToShop(shopId:Int): DataResponse<Any> {
        return processDataResponse(
            storeApiService.postTransToShop(
                mutableMapOf<String,Any?>().apply {
                    put("action","TransToShop")
                    put("client","1.25.0.1")
                    MySharedPreferences.loginUserInfo?.let {
                        put("loginkey",it.loginKey)
                    }
                    put("ShopId",shopId)
                }.toJson().convertJsonBody()
            )
        )
    }


    /**
     * 营销中心主店进入子店的营销详情
     */
    suspend fun postGetSubShopKPIBoard(shopId:Int, year:String?): DataResponse<SubStoreBoardResponseBean> {
        // Fetches the board statistics of one sub-store for a given year on behalf of a head
        // store.
        return processDataResponse(
            storeApiService.postGetSubShopBoardStatistic(
                mutableMapOf<String,Any?>().apply {
                    put("action","GetShopBoardStatistic")
                    put("client","1.25.0.1")
                    MySharedPreferences.loginUserInfo?.let {
                        put("loginkey",it.loginKey)
                    }
                    put("ShopId",shopId)
                    // ShopType is always sent as 1 here, whatever the logged-in shop type is,
                    // because the target is always treated as a sub-store.
                    put("ShopType",1)
                    put("Year",year)
                }.toJson().convertJsonBody()
            )
        )
    }
}
