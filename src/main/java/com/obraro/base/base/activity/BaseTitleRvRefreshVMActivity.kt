/*
 * Shows a title layout whose content is a swipe RecyclerView layout, and forwards its
 * pull-to-refresh and load-more gestures. Each gesture first runs the activity's own onRefresh or
 * onLoadMore, which are empty for subclasses to override. It then calls the same method on
 * getInitModule() when that object implements IRefresh. The listener is registered in initEvent,
 * after the superclass setup.
 */
package com.obraro.base.base.activity

import com.obraro.base.R
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.ifa.IRefresh
import com.obraro.base.base.ifa.IRvRefreshView
import com.obraro.base.widget.swipelayout.SwipeLayout
import com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout

@Suppress("LeakingThis")
abstract class BaseTitleRvRefreshVMActivity<VM: BaseViewModel>: BaseTitleVMActivity<VM>(),
    IRvRefreshView {
    private val layoutId = R.layout.esbase_layout_title_rv_refresh

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initEvent() {
        super.initEvent()
        // This runs after super.initEvent(), so the superclass events are set up before the swipe
        // listener.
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

    public override fun getBottomContentView(): SwipeRecyclerViewLayout {
        return findViewById(R.id.swipeRvContent)
    }

    /**
     * 刷新
     */
    private fun onBaseRefresh() {
        onRefresh()
        val initModule = getInitModule()
        // If the init module is not an IRefresh, only the activity's own hook runs for this
        // gesture.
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

    override fun onGetSwipeView(): SwipeLayout {
        return findViewById<SwipeRecyclerViewLayout>(R.id.swipeRvContent)
    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
    }

    /**
     * This is left empty so nothing is inflated into a container, and the content comes from the
     * layout given by getLayoutId().
     */
    override fun setBottomContentView() {

    }

    /**
     * This value is not read here, because setBottomContentView, the only caller shown, is
     * overridden to do nothing.
     */
    override fun onSetBottomContentView(): Int {
        return 0
    }
}
