/*
 * Hosts two instances of the same list fragment in one container, one for normal browsing and one
 * for search results. It swaps between them as the search text changes. Typing non-blank text
 * enters search mode and schedules a refresh of the search fragment 500 ms later through a
 * main-thread Handler, so each keystroke restarts the wait. The keyboard's search action refreshes
 * at once, and clearing the text returns to the normal fragment. isActivitySearchState drives the
 * fragment transactions, so initView must create both fragments before the state is first
 * assigned. The back key and the title's left button leave search mode before they finish the
 * activity.
 */
package com.obraro.esstore.logic.base.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseVMActivity
import com.obraro.base.base.ifa.IBackTitle
import com.obraro.base.extra.generateClass
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.ui.fragment.base.BaseSearchVMFragment
import com.hjq.bar.TitleBar
import kotlin.properties.Delegates

/**
 * description：可过滤搜索的Activity
 */
abstract class BaseSearchVMActivity<FRAG : BaseSearchVMFragment<*, *, *, *>, VM : BaseViewModel>
    : BaseVMActivity<VM>(), IBackTitle {
    /**
     * Both are instances of the class from generateClass(0) and differ only in their isSearch
     * flag.
     */
    lateinit var normalRvFragment: FRAG
    lateinit var searchRvFragment: FRAG

    //是否处于搜索状态
    var isActivitySearchState = false
        set(value) {
            // Every assignment commits a transaction, even when the value is unchanged. Entering
            // search also empties the search list, so the previous query's rows are gone before
            // the delayed refresh runs.
            if (value) {
                //搜索
                supportFragmentManager
                    .beginTransaction()
                    .hide(normalRvFragment)
                    .show(searchRvFragment)
                    .commit()

                //处理搜索的数据
                searchRvFragment.rvAdapter.let {
                    it.data.clear()
                    it.notifyDataSetChanged()
                }

            } else {
                //正常
                supportFragmentManager
                    .beginTransaction()
                    .hide(searchRvFragment)
                    .show(normalRvFragment)
                    .commit()
            }
            field = value
        }

    /**
     * 返回放置列表Fragment的容器id
     */
    abstract fun onSetSearchContainerResId(): Int
    private var containerResId: Int by Delegates.notNull()

    private var DELAY_SEARCH_MILLIS: Long = 500L
    /**
     * Any message triggers a refresh, and queued messages are removed first. For example, a
     * delayed auto-search message still waiting when manualSearch sends its immediate one is
     * dropped, so only one refresh runs.
     */
    private val searchHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            removeCallbacksAndMessages(null)
            searchRvFragment.manualRefresh()
        }
    }

    override fun initTitle(titleBar: TitleBar?) {
        titleBar?.let {
            it.leftView.setOnClickListener {
                if (isActivitySearchState) {
                    transSearchStateToNormal()
                } else {
                    finish()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        addNormalAndSearchFrag(onSetSearchContainerResId())

        // This must come after addNormalAndSearchFrag, because the setter hides the search
        // fragment and shows the normal one.
        isActivitySearchState = false
    }

    /**
     * 添加两个Fragment到容器中
     */
    private fun addNormalAndSearchFrag(containerResId: Int) {
        this.containerResId = containerResId

        // Looking up by tag first reuses fragments the FragmentManager restored after recreation
        // instead of adding duplicates; isSearch is set on both paths.
        normalRvFragment = supportFragmentManager.findFragmentByTag("normalRvFragment") as? FRAG
            ?: generateClass(0).newInstance() as FRAG
        normalRvFragment.isSearch = false
        if (!normalRvFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(containerResId, normalRvFragment, "normalRvFragment").commit()
        }

        searchRvFragment = supportFragmentManager.findFragmentByTag("searchRvFragment") as? FRAG
            ?: generateClass(0).newInstance() as FRAG
        searchRvFragment.isSearch = true
        if (!searchRvFragment.isAdded) {
            // The search fragment is added hidden, so only the normal list shows at start.
            supportFragmentManager.beginTransaction().add(containerResId, searchRvFragment, "searchRvFragment")
                .hide(searchRvFragment).commit()
        }
    }

    /**
     * 设置搜索框事件
     */
    protected fun setSearchBarEvent(editText: EditText) {
        //搜索按钮点击监听
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With an empty field, a toast is shown and false is returned. Every other case
                // returns true, including action ids other than search.
                if (editText.text.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入搜索条件")
                    return@setOnEditorActionListener false
                }

                manualSearch()
            }
            return@setOnEditorActionListener true
        }

        //搜索框文本变化监听
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text also counts as blank. Clearing the field in
                // transSearchStateToNormal lands here too and sets the state to false a second
                // time.
                if (s.toString().isBlank()) {
                    isActivitySearchState = false
                } else {
                    autoSearch()
                }
            }
        })
    }

    private fun autoSearch() {
        isActivitySearchState = true
        //延迟x秒再进行搜索
        searchHandler.run {
            // Removing the pending message restarts the 500 ms wait. For example, keystrokes at 0,
            // 200 and 400 ms give a single refresh at about 900 ms.
            removeCallbacksAndMessages(null)
            sendEmptyMessageDelayed(0, DELAY_SEARCH_MILLIS)
        }
    }

    //点击搜索按钮
    private fun manualSearch() {
        KeyboardUtils.hideSoftInput(this)
        isActivitySearchState = true
        searchHandler.sendEmptyMessage(0)
    }

    /**
     * 从搜索状态换出到非搜索状态
     */
    private fun transSearchStateToNormal() {
        isActivitySearchState = false
        // The layout must contain an ImgHintEditText with id etSearch, or this lookup fails when
        // leaving search mode.
        val editText: ImgHintEditText = findViewById(R.id.etSearch)
        editText.setText(null)
    }

    override fun onBackPressed() {
        if (isActivitySearchState) {
            transSearchStateToNormal()
        } else {
            super.onBackPressed()
        }
    }
}
