/*
 * Observer that hands the mShop field of each emitted MShopResponseBean to the store module so it
 * can update its UI.
 */
package com.obraro.esmine

import androidx.lifecycle.Observer
import com.obraro.base.entities.MShopResponseBean

class MineFragmentMStoreModuleObserverClosure(private val module: MineFragment.MStoreModule) : Observer<MShopResponseBean> {
    override fun onChanged(t: MShopResponseBean) {
        module.updateUiWhenInMStore(t.mShop)
    }
}
