package com.obraro.edinershop.business.view.activity

internal object MainActivityOnCreateClosure : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // The result is ignored.
    }
}
