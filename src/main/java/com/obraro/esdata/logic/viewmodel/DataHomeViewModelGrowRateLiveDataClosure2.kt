/*
 * Creates a fresh, empty MutableLiveData of ShopGrowRateData on every call, so no instance is
 * shared.
 */
package com.obraro.esdata.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obraro.esdata.bean.ShopGrowRateData

internal object DataHomeViewModelGrowRateLiveDataClosure2 : () -> MutableLiveData<ShopGrowRateData> {

    override fun invoke(): MutableLiveData<ShopGrowRateData> = MutableLiveData()
}
