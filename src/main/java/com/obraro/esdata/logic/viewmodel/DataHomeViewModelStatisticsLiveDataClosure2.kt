/*
 * Supplies a new, empty MutableLiveData that accepts any value, including null.
 */
package com.obraro.esdata.logic.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 统计 LiveData 延迟初始化。
 */
internal object DataHomeViewModelStatisticsLiveDataClosure2 : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()
    }
}
