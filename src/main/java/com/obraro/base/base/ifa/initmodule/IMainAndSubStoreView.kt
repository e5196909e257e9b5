/*
 * Picks the init module for a screen from the stored shop login state: state 0 builds the
 * main-store module, and any other value builds the sub-store one.
 */
package com.obraro.base.base.ifa.initmodule

import com.obraro.base.sp.MySharedPreferences

/**
 * @describe 可以通过登录信息中的ShopLoginState来实现使用的模块，
 * 主账号和分账号登录时可以分别适配的子接口
 */
interface IMainAndSubStoreView : IModuleView {

    override fun createInitModule(): IInitModule? {
        // When no login state is stored, let is skipped and null is returned, so neither factory
        // is called.
        return MySharedPreferences.getShopLoginState()?.let {
            // 如果是主账号登录的，创建主账号对应的model
            if (it == 0)
                return@let createMainStoreModule()
            // 如果是分店登录的，创建分店对应的model
            createSubStoreModule()
        }
    }

    /**
     * 真正实现创建主账号的model
     * 主账号对应shopLoginState为0
     */
    fun createMainStoreModule(): IInitModule?

    /**
     * 真正实现创建分账号的model
     * 分账号对应shopLoginState不为0
     */
    fun createSubStoreModule(): IInitModule?
}
