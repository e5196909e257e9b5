/*
 * Fetches two kinds of product analytics for a shop and posts each response's data to its own
 * LiveData for observers. Both methods send a request only when a logged-in user is stored;
 * otherwise nothing is requested and the LiveData keeps its previous value.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.ProductSortResponseBean
import com.obraro.esstore.logic.entities.http.ProductStatisticsResponseBean

class GoodsAnalyseViewModel : BaseStoreViewModel() {

    val goodsStatisticsListLiveData = MutableLiveData<ProductStatisticsResponseBean?>()
    fun getGoodsStatistics(shopId: Int, shopType: Int, dateStatisticType: AppConstants.DateStatisticType, startTime: String = "", endTime: String = "") {
        launch(false) {
            // Inside run, the unqualified shopId still means the parameter, because a parameter
            // takes precedence over members of the run receiver.
            MySharedPreferences.loginUserInfo?.run {
                requests({ repository.getProductStatistics(shopId, shopType, dateStatisticType.type, startTime, endTime) }, {
                    // postValue allows delivery from a background thread; the posted data may be
                    // null.
                    goodsStatisticsListLiveData.postValue(it.data)
                })
            }
        }
    }

    val goodsSaleSortResponseListLiveData = MutableLiveData<ProductSortResponseBean?>()
    fun getProductSaleSort(shopId: Int, dateStatisticType: AppConstants.DateStatisticType, startTime: String = "", endTime: String = "") {
        launch(false) {
            MySharedPreferences.loginUserInfo?.run {
                requests({
                    // 0 when the requested shop is the logged-in user's own shop, 1 otherwise
                    repository.postGetProductSaleSort(shopId, if (shopId == this.shopId) 0 else 1, dateStatisticType.type, startTime, endTime)
                }, {
                    goodsSaleSortResponseListLiveData.postValue(it.data)
                })
            }
        }
    }

}
