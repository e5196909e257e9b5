/*
 * Hosts a refreshable list screen: the base class inflates the layout returned by getLayoutId, and
 * the view with id rv is kept in swipeRvContentView and also read through rv. Swipe gestures and
 * the manual trigger methods both go through onBaseRefresh or onBaseOnLoadMore. Each of these
 * calls this fragment's own handler first, then initModule's handler when initModule implements
 * IRefresh.
 */
package com.obraro.base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obraro.base.R
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.ifa.IRefresh
import com.obraro.base.base.ifa.IRvRefreshView
import com.obraro.base.widget.swipelayout.SwipeLayout
import com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout
import com.obraro.base.widget.viewpager2.ViewPager2SwipeRecyclerViewLayout

abstract class BaseRefreshRvVMFragment<VM : BaseViewModel> : BaseVMFragment<VM>(),
    IRvRefreshView {


    lateinit var swipeRvContentView: SwipeRecyclerViewLayout
    /**
     * Looks the view up again on every access, and reading it before the view exists fails the
     * cast, so use it only after onCreateView.
     */
    protected val rv
        get() = view?.findViewById<View>(R.id.rv) as ViewPager2SwipeRecyclerViewLayout
    private val layoutId = R.layout.esbase_layout_refresh_rv
    override fun getLayoutId() = layoutId
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            swipeRvContentView = view.findViewById(R.id.rv)
        }
        return view
    }

    override fun initEvent() {
        super.initEvent()
        rv.setOnRefreshAndLoadMoreListener(object : SwipeLayout.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                onBaseRefresh()
            }

            override fun onLoadMore() {
                onBaseOnLoadMore()
            }
        })
    }


    protected fun onBaseRefresh() {
        onRefresh()
        (initModule as? IRefresh)?.onRefresh()
    }

    protected fun onBaseOnLoadMore() {
        onLoadMore()
        (initModule as? IRefresh)?.onLoadMore()
    }

    /**
     * 手动触发下拉刷新
     */
    override fun manualRefresh() {
        onBaseRefresh()
    }

    /**
     * Takes the same path as a swipe, so both handlers run.
     */
    override fun manualLoadMore() {
        onBaseOnLoadMore()
    }

    override fun onGetSwipeView(): SwipeLayout {
        return rv
    }


}
