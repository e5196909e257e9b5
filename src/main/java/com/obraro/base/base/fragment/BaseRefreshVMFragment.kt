/*
 * Wraps a content layout chosen by the subclass in a SwipeLayout and sends that layout's refresh
 * and load-more gestures to callbacks. onCreateView inserts the content and stores the
 * SwipeLayout, and initEvent then attaches the listener. Each gesture calls this fragment's
 * handler first, then initModule's if it implements IRefresh.
 */
package com.obraro.base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obraro.base.R
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.ifa.IRefresh
import com.obraro.base.base.ifa.IRefreshView
import com.obraro.base.widget.swipelayout.SwipeLayout

abstract class BaseRefreshVMFragment<VM : BaseViewModel> : BaseVMFragment<VM>(), IRefreshView {
    lateinit var swipeContentView: SwipeLayout
        protected set
    private val layoutId = R.layout.esbase_layout_refresh_loadmore

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the superclass returns no view, swipeContentView stays unassigned, and onGetSwipeView
        // then throws on the uninitialized lateinit.
        view?.let {
            val layout = view.findViewById<SwipeLayout>(R.id.swipeLayout)
            swipeContentView = layout.apply {
                setContentView(onSetRealContentView())
            }
        }
        return view
    }


    /**
     * Returns a layout resource id that becomes the SwipeLayout's content.
     */
    protected abstract fun onSetRealContentView(): Int

    override fun initEvent() {
        super.initEvent()
        // Finds the SwipeLayout again instead of using swipeContentView; view!! requires the
        // fragment's view to exist when initEvent runs.
        view!!.findViewById<SwipeLayout>(R.id.swipeLayout)
            .setOnRefreshAndLoadMoreListener(object : SwipeLayout.OnRefreshAndLoadMoreListener {
                override fun onRefresh() {
                    onBaseRefresh()
                }

                override fun onLoadMore() {
                    onBaseLoadMore()
                }
            })
    }

    private fun onBaseRefresh() {
        onRefresh()
        (initModule as? IRefresh)?.onRefresh()
    }

    private fun onBaseLoadMore() {
        onLoadMore()
        (initModule as? IRefresh)?.onLoadMore()
    }

    override fun onGetSwipeView(): SwipeLayout {
        return swipeContentView
    }

}
