/*
 * Adds RecyclerView helpers for swipe views that are a SwipeRecyclerViewLayout; with any other
 * SwipeLayout, both calls do nothing. Finishing compares the adapter's item count with a total row
 * count to decide whether more data remains, and an adapter with no items gets a placeholder
 * layout.
 */
package com.obraro.base.base.ifa

import com.obraro.base.R
import com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout
import com.chad.library.adapter.base.BaseQuickAdapter

interface IRvRefreshView : IRefreshView{

    //刷新 or 加载为true,false
    fun finishRvRefreshOrLoadMore(isRefreshOrLoadMore:Boolean,sumRows:Int){
        val stView = onGetSwipeView()
        if(stView!=null&&stView is SwipeRecyclerViewLayout){
            val adapter = stView.rvAdapter
            if(adapter!=null){
                if(isRefreshOrLoadMore){
                    // Once the loaded items reach sumRows, the list is finished with no more data.
                    // For example, 20 items with sumRows 20 stops further loading, 15 of 20 keeps
                    // load-more available, and a sumRows of 0 always stops it.
                    if(adapter.data.size>=sumRows){
                        stView.finishRefreshWithNoMoreData()
                    }else{
                        stView.finishRefresh()
                    }
                }else{
                    if(adapter.data.size>=sumRows){
                        stView.finishLoadMoreWithNoMoreData()
                    }else{
                        stView.finishLoadMore()
                    }
                }
            }
        }
    }

    //设置占位页面
    fun setRvAdapterEmpty(){
        val stView = onGetSwipeView()
        if(stView!=null&&stView is SwipeRecyclerViewLayout){
            val rv = stView.rv
            if(rv!=null){
                val adapter = rv.adapter
                if(adapter!=null&&adapter is BaseQuickAdapter<*,*>){
                    val data = adapter.data
                    if(data == null||data.isEmpty()){
                        // headerWithEmptyEnable lets any headers show together with the empty
                        // view; nothing is set unless the adapter is a BaseQuickAdapter with null
                        // or empty data.
                        adapter.headerWithEmptyEnable = true
                        adapter.setEmptyView(R.layout.esbase_layout_rv_empty_view)
                    }
                }
            }
        }
    }
}
