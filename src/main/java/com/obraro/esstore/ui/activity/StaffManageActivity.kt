/*
 * Shows the staff list with a search mode in a container view and a drop-down menu under the title
 * bar's right view, and refreshes both lists when an update event arrives.
 */
package com.obraro.esstore.ui.activity

import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.activity.BaseSearchVMActivity
import com.obraro.esstore.logic.viewmodel.StaffManageViewModel
import com.obraro.esstore.ui.fragment.StaffManageSearchVMFragment
import com.obraro.esstore.ui.popup.StaffManagePoup
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Because every constructor parameter has a default, a parameterless constructor exists, so the
 * system can create this activity with the default layout.
 */
class StaffManageActivity(private val layoutId: Int = R.layout.esstore_activity_staff_manage) :
    BaseSearchVMActivity<StaffManageSearchVMFragment, StaffManageViewModel>(), EventReceiver {
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        super.initView()
        // popupMenu is lateinit and only set here, so reading it before initView runs throws.
        popupMenu = StaffManagePoup(this)
    }

    override fun initData() {}

    override fun onSetSearchContainerResId(): Int = R.id.layoutContainer

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.let {
            it.rightView.setOnClickListener { _ ->
                popupMenu.showAsDropDown(it.rightView)
            }
        }
    }

    internal lateinit var popupMenu: StaffManagePoup

    override fun initEvent() {
        super.initEvent()
        setSearchBarEvent(findViewById<ImgHintEditText>(R.id.etSearch))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRv(commonEvent: CommonEvent) {
        // Both the normal and search lists are refreshed, so results stay current in whichever
        // mode is shown.
        if (commonEvent == CommonEvent.UPDATE_STAFF_MANAGE_ACTIVITY) {
            normalRvFragment.manualRefresh()
            searchRvFragment.manualRefresh()
        }
    }

}
