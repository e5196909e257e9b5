/*
 * A base fragment for refreshable list screens that can run inside a search activity or on its
 * own. The isSearch flag, fixed by the constructor, decides whether doInSearchMode or
 * doInNormalMode blocks run. The host activity is cast to AC in onCreate, so attachActivity cannot
 * be read before then. Clicking the load-failed view calls onClickFailedView, which refreshes by
 * default.
 */
package com.obraro.esstore.ui.fragment.base

import android.os.Bundle
import android.view.View

import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.fragment.BaseRefreshRvVMFragment
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.esstore.logic.base.activity.BaseSearchVMActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 是否在搜索主页面中，根据此判断不同点击事件
 *
 *
 */
abstract class BaseSearchVMFragment<FRAG : BaseSearchVMFragment<FRAG, *, *, *>, AC : BaseSearchVMActivity<FRAG, *>, AP : BaseQuickAdapter<*, *>, VM : BaseViewModel> : BaseRefreshRvVMFragment<VM>,
        ILoadFailed {

    var isSearch: Boolean = false

    //由于是抽象类，所需activity泛型不确定
    lateinit var attachActivity: AC
        protected set

    lateinit var rvAdapter: AP

    constructor(isSearch: Boolean = false) : super() {
        this.isSearch = isSearch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generic cast is checked only against the erased bound of AC, BaseSearchVMActivity.
        attachActivity = activity as AC
    }

    protected fun doInSearchMode(funToDo: () -> Unit) {
        if (isSearch) {
            funToDo.invoke()
        }
    }

    protected fun doInNormalMode(funToDo: () -> Unit) {
        if (!isSearch) {
            funToDo.invoke()
        }
    }

    override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {
        // Each call replaces the click listener on the failure view.
        loadFailedView.setOnClickListener { onClickFailedView() }
    }

    open protected fun onClickFailedView() {
        manualRefresh()
    }

    protected fun showLoadFailedView() {
        swipeRvContentView.rvAdapter?.let {
            // The failure view appears only when the list is null or empty, so existing rows stay
            // visible after a failed reload. Nothing happens when rvAdapter is null.
            if (it.data.isNullOrEmpty()) {
                setViewLoadFailed(swipeRvContentView)
            }
        }
    }

    protected fun hideLoadFailedView() {
        // Runs whether or not the failure view is showing.
        setViewLoadSucc(swipeRvContentView)
    }


}
