/*
 * Provides an activity base that places the lower content inside a SwipeLayout and routes its
 * refresh and load-more gestures. After the parent's initEvent runs, the listener is attached.
 * Each gesture calls the activity's own handler first, then the init module's handler if that
 * module implements IRefresh.
 */
package com.obraro.base.base.activity

import com.obraro.base.R
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.ifa.IRefresh
import com.obraro.base.base.ifa.ISwipeLayoutRefreshView
import com.obraro.base.widget.swipelayout.SwipeLayout

@Suppress("LeakingThis")
abstract class BaseTitleRefreshVMActivity<VM: BaseViewModel>: BaseTitleVMActivity<VM>(),
    ISwipeLayoutRefreshView {
    private val layoutId = R.layout.esbase_layout_title_refresh

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initEvent() {
        super.initEvent()
        setRefreshEvent()
    }

    /**
     * 设置刷新事件
     */
    private fun setRefreshEvent() {
        getBottomContentView().setOnRefreshAndLoadMoreListener(object :
            SwipeLayout.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                onBaseRefresh()
            }

            override fun onLoadMore() {
                onBaseOnLoadMore()
            }
        })
    }

    override fun setBottomContentView() {
        // The view from onSetBottomContentView is set as the content of the SwipeLayout with id
        // swipeContent, so the swipe gestures wrap it.
        findViewById<SwipeLayout>(R.id.swipeContent).setContentView(onSetBottomContentView())
    }

    override fun getBottomContentView(): SwipeLayout {
        return findViewById(R.id.swipeContent)
    }

    /**
     * 刷新
     */
    private fun onBaseRefresh() {
        onRefresh()
        // The init module is forwarded to only when it implements IRefresh; otherwise only the
        // activity's onRefresh runs.
        val initModule = getInitModule()
        if (initModule is IRefresh) {
            (initModule as IRefresh).onRefresh()
        }
    }

    private fun onBaseOnLoadMore() {
        onLoadMore()
        val initModule = getInitModule()
        if (initModule is IRefresh) {
            (initModule as IRefresh).onLoadMore()
        }
    }
}
