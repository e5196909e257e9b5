/*
 * Refresh and load-more callbacks; the manual variants call them directly, with no swipe gesture
 * involved.
 */
package com.obraro.base.base.ifa

interface IRefresh{

    fun onRefresh()
    fun onLoadMore()

    fun manualRefresh(){
        onRefresh()
    }
    fun manualLoadMore(){
        onLoadMore()
    }
}
