/*
 * Loads shop details, a city KPI ranking and a sub-store KPI board from the repository, each
 * inside the base class's launch and requests wrappers, and posts each result's data into its own
 * LiveData for observers. The shop and sub-store loads first read the stored login user and do
 * nothing when there is none.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.MShopResponseBean
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.CityKPIResponseBean
import com.obraro.esstore.logic.entities.http.SubStoreBoardResponseBean

class KPIAnalyseViewModel : BaseStoreViewModel() {

    /**
     * Receives only the data field of each handled city ranking response, so observers see no
     * change if no request runs.
     */
    val cityKPIResponseLiveData = MutableLiveData<CityKPIResponseBean>()
    val mShopResponseLiveData = MutableLiveData<MShopResponseBean>()
    val subStoreKPIBoardResponseBean = MutableLiveData<SubStoreBoardResponseBean>()

    /** 获取门店信息 */
    fun getMShopInfo() {
        launch {
            val loginUserInfo = MySharedPreferences.getLoginUserInfo()
            // When no login info is stored, no request is sent and the LiveData keeps its last
            // value.
            if (loginUserInfo != null) {
                requests({
                    repository.postGetMShop(loginUserInfo.shopId)
                }, {
                    mShopResponseLiveData.postValue(it.data)
                })
            }

        }
    }

    /**
     * 获取城市KPI排行
     * @param month 月份
     * @param year 年份
     */
    fun getCityKPITop(month: String? = null, year: String, pageIndex: Int = 1, pageSize: Int = 10) {
        launch(false) {
            requests({
                // A null month is passed through as is; paging defaults to page 1 with 10 rows.
                repository.postGetCityKPIStatList(month, year, pageIndex, pageSize)
            }, {
                cityKPIResponseLiveData.postValue(it.data)
            })
        }
    }

    /**
     * 获取子门店KPI看板
     * @param year 年份
     */
    fun getSubStoreKPIBoard(year: String) {
        launch {
            // The login info is read again on each call, so the shopId and shopType reflect
            // whatever is stored at that moment.
            val loginUserInfo = MySharedPreferences.getLoginUserInfo()
            // 仅 shopType 为 1 的门店请求
            if (loginUserInfo != null && loginUserInfo.shopType == 1) {
                requests({
                    repository.postGetSubShopKPIBoard(loginUserInfo.shopId, year)
                }, {
                    subStoreKPIBoardResponseBean.postValue(it.data)
                })
            }
        }
    }

}
