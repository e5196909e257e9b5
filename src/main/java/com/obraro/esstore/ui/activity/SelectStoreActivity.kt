/*
 * Lets the user choose a store from a list or its search results in a container, starting from a
 * sticky event and reporting the choice over EventBus. The sticky subscriber stores the shop id
 * and flag, then marks the matching row in the list fragment's adapter and keeps the bean it
 * returns. Leaving by back press or by the title bar's left view posts that bean as a return
 * event, and posts nothing if no row was selected.
 */
package com.obraro.esstore.ui.activity

import android.view.View
import android.view.ViewGroup
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.eventbus.JumpSelectStoreBean
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.activity.BaseSearchVMActivity
import com.obraro.esstore.logic.viewmodel.SelectStoreViewModel
import com.obraro.esstore.ui.fragment.SelectStoreSearchFragment
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectStoreActivity :
    BaseSearchVMActivity<SelectStoreSearchFragment, SelectStoreViewModel>(), EventReceiver {
    override fun getLayoutId(): Int = R.layout.esstore_activity_select_store

    override fun initTitle(titleBar: TitleBar?) {
        titleBar?.let {
            it.leftView.setOnClickListener {
                // In search state the left view only leaves search and clears the text, without
                // closing the screen.
                if (isActivitySearchState) {
                    isActivitySearchState = false
                    findViewById<ImgHintEditText>(R.id.etSearch).setText(null)
                    return@setOnClickListener
                }
                returnResult()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        returnResult()
        super.onBackPressed()
    }

    override fun initEvent() {
        super.initEvent()
        setSearchBarEvent(findViewById<ImgHintEditText>(R.id.etSearch))
    }

    override fun onSetSearchContainerResId(): Int = R.id.layoutContainer

    var selectingStoreBean: SelectStoreBean? = null
    var selectedShopId: Int? = null
        get() {
            return field ?: selectingStoreBean?.commonStoreId
        }

    var isNeedMShop = false

    private fun returnResult() {
        selectingStoreBean?.also {
            EventBus.getDefault().post(CommonEvent.SELECT_STORE_ACTIVITY_RETURN.apply {
                this.obj = it
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJumpToThis(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_SELECT_STORE_ACTIVITY) {
            // Any other payload throws, so callers must send a JumpSelectStoreBean with this
            // event.
            if ((commonEvent.obj is JumpSelectStoreBean).not()) {
                throw Exception("跳转SelectStoreActivity需要EventBust传值JumpSelectStoreBean")
            }
            (commonEvent.obj as JumpSelectStoreBean).run {
                this@SelectStoreActivity.isNeedMShop = this.isNeedMShop
                selectedShopId = this.shopId
                // Row selection waits for a later main-thread message, and the sticky event is
                // removed only when a shop id is present.
                selectedShopId?.also {
                    (findViewById<View>(android.R.id.content) as? ViewGroup)
                        ?.getChildAt(0)
                        ?.post {
                            selectingStoreBean =
                                normalRvFragment.rvAdapter.setSelectByShopId(it)
                        }
                    removeStickyEvent(commonEvent)
                }
            }
        }
    }
}
