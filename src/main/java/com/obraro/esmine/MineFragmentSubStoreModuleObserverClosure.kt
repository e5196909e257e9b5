/*
 * Observer that hands the shop field of each emitted ShopResponseBean to the sub-store module so
 * it can update its UI.
 */
package com.obraro.esmine

import androidx.lifecycle.Observer
import com.obraro.base.entities.ShopResponseBean

class MineFragmentSubStoreModuleObserverClosure(private val module: MineFragment.SubStoreModule) : Observer<ShopResponseBean> {
    override fun onChanged(t: ShopResponseBean) {
        module.updateUiWhenInSubStore(t.shop)
    }
}
