/*
 * Wraps SmartRefreshLayout with a two-method listener and a way to replace its content by layout
 * id.
 */
package com.obraro.base.widget.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.LayoutRes

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 下拉刷新、上拉加载的容器，内容通过 setContentView 设置
 */
open class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    interface OnRefreshAndLoadMoreListener {
        fun onRefresh()
        /**
         * Empty by default, so a listener that only refreshes implements onRefresh alone.
         */
        fun onLoadMore() {
        }
    }

    fun setOnRefreshAndLoadMoreListener(listener: OnRefreshAndLoadMoreListener) {
        // Adapts the library listener, dropping the RefreshLayout argument before forwarding.
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                listener.onRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                listener.onLoadMore()
            }
        })
    }

    /**
     * 设置刷新容器中的内容布局
     */
    fun setContentView(@LayoutRes layoutId: Int) {
        // Every current child is removed first, so the new layout replaces earlier content rather
        // than joining it. The layout is attached to this container as it is inflated.
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}
