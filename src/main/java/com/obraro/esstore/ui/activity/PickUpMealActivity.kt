/*
 * Provides a search screen whose list can be filtered by a pickup order type chosen from a
 * dropdown popup opened by the title bar's right view. The popup is created in `initView` and then
 * used by `initEvent` and `initData`, so both of those need `initView` to have run first. Choosing
 * a type stores it in `shopOrderGoType`, closes the popup and auto-refreshes both the normal and
 * the search list fragments.
 */
package com.obraro.esstore.ui.activity

import android.view.View
import android.view.ViewGroup
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.activity.BaseSearchVMActivity
import com.obraro.esstore.logic.viewmodel.SubStoreViewModel
import com.obraro.esstore.ui.fragment.PickUpMealSearchVMFragment
import com.obraro.esstore.ui.popup.PickUpMealPopup
import com.hjq.bar.TitleBar

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that the
 * platform uses to create activities.
 */
class PickUpMealActivity(private val layoutId: Int = R.layout.esstore_activity_pick_up_meal) :
    BaseSearchVMActivity<PickUpMealSearchVMFragment, SubStoreViewModel>() {
    private lateinit var popup: PickUpMealPopup
    /**
     * Starts as All and is replaced by each popup selection.
     */
    var shopOrderGoType = PickUpMealPopup.ShopOrderGoType.All

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.apply {
            rightView.setOnClickListener {
                popup.showAsDropDown(rightView)
            }
        }
    }

    override fun initView() {
        super.initView()
        popup = PickUpMealPopup(this)
    }

    override fun onSetSearchContainerResId(): Int {
        return R.id.layoutContainer
    }

    /**
     * Posting to the content root's first child delays `setSelect(All)` until that view is
     * attached, so the popup starts with All marked.
     */
    override fun initData() {
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.post {
            popup.setSelect(PickUpMealPopup.ShopOrderGoType.All)
        }
    }

    override fun initEvent() {
        super.initEvent()
        val etSearch = findViewById<ImgHintEditText>(R.id.etSearch)
        setSearchBarEvent(etSearch)
        popup.setOnMClickListener(object : PickUpMealPopup.OnMClickListener {
            override fun onClick(type: PickUpMealPopup.ShopOrderGoType) {
                shopOrderGoType = type
                refreshRvAfterReselectShopType()
                popup.dismiss()
            }
        })
    }

    private fun refreshRvAfterReselectShopType() {
        // Both fragments are refreshed, so whichever list is showing reflects the new type.
        normalRvFragment.swipeRvContentView.autoRefresh()
        searchRvFragment.swipeRvContentView.autoRefresh()
    }
}
