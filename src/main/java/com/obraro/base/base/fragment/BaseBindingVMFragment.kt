/*
 * Adds a late-initialized binding of any type to the view-model fragment base.
 */
package com.obraro.base.base.fragment

import com.obraro.base.base.BaseViewModel

abstract class BaseBindingVMFragment<DB : Any, VM : BaseViewModel> : BaseVMFragment<VM>() {
    open lateinit var binding: DB
}
