/*
 * Supplies a new, empty MutableLiveData for sale-board statistics; each invoke builds a separate
 * instance with no value.
 */
package com.obraro.esdata.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obraro.esdata.bean.SaleBoardStatisticBean

/**
 * 销售看板 LiveData 延迟初始化。
 */
internal object DataHomeViewModelSaleBoardLiveDataClosure2 : () -> MutableLiveData<SaleBoardStatisticBean> {
    override fun invoke(): MutableLiveData<SaleBoardStatisticBean> {
        return MutableLiveData()
    }
}
