/*
 * Supplies a new, empty MutableLiveData for product sales ranking, which holds no value until one
 * is set.
 */
package com.obraro.esdata.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obraro.esdata.bean.SalesVolumeBean

/**
 * 商品销量排行 LiveData 延迟初始化。
 */
internal object DataHomeViewModelProductSaleSortLiveDataClosure2 : () -> MutableLiveData<SalesVolumeBean> {
    override fun invoke(): MutableLiveData<SalesVolumeBean> {
        return MutableLiveData()
    }
}
