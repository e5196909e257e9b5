/*
 * Ends the refresh or load-more state on the SwipeLayout returned by onGetSwipeView. hasMoreData
 * defaults to false, so a bare call also marks the list as having no more data.
 */
package com.obraro.base.base.ifa

import com.obraro.base.widget.swipelayout.SwipeLayout

interface IRefreshView:IRefresh{

    fun onGetSwipeView():SwipeLayout

    fun finishRefresh(hasMoreData:Boolean = false){
        if(hasMoreData){
            onGetSwipeView().finishRefresh()
        }else{
            onGetSwipeView().finishRefreshWithNoMoreData()
        }
    }
    fun finishLoadMore(hasMoreData:Boolean = false){
        if(hasMoreData){
            onGetSwipeView().finishLoadMore()
        }else{
            onGetSwipeView().finishLoadMoreWithNoMoreData()
        }
    }
}
