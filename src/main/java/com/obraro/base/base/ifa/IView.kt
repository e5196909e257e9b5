/*
 * Declares four setup hooks a screen implements: view, data, events and observers.
 */
package com.obraro.base.base.ifa

interface IView {
    fun initView()
    fun initData()
    fun initEvent()
    fun observer()
}
