package com.obraro.esmine.viewmodel

import com.obraro.base.base.BaseViewModel
import com.obraro.esmine.net.MineRepositroy

/**
 * Open base class whose subclasses share one repository instance per view model.
 */
open class BaseMineViewModel: BaseViewModel(){

    /**
     * Created lazily on first access; internal limits use to this module.
     */
    internal val repository: MineRepositroy by lazy { MineRepositroy() }

}
