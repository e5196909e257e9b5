/*
 * Lists shop roles so the user can pick one, and returns the choice through a posted
 * SELECT_ROLE_ACTIVITY_RETURN event. A sticky JUMP_TO_SELECT_ROLE_ACTIVITY event can carry a
 * previously chosen role ID, which is marked again after each page of roles arrives. Pages are
 * requested until the adapter holds sumRows items or an empty page comes back. Tapping a row marks
 * it, posts it when the adapter reports a selection, and closes the screen.
 */
package com.obraro.esstore.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.SelectRoleViewModel
import com.obraro.esstore.ui.adapter.SelectRoleRvAdapter
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择角色，选中后返回给添加/编辑员工页
 */
class SelectRoleActivity : BaseTitleVMActivity<SelectRoleViewModel>(), EventReceiver {

    private lateinit var rvAdapter: SelectRoleRvAdapter

    // 进入时已选的角色
    private var selectedRoleId: Int? = null

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("选择角色")
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_select_role
    }

    override fun initView() {
        super.initView()
        // The adapter is created here and reused by initEvent and observer, so initView has to run
        // before both.
        rvAdapter = SelectRoleRvAdapter()
        findViewById<RecyclerView>(R.id.rvSelectRole).apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // finish runs even when the adapter reports no selection, and in that case no return event
        // is posted.
        rvAdapter.setOnItemClickListener { _, _, position ->
            rvAdapter.setSelectByPos(position)
            rvAdapter.getSelectItem()?.let {
                // The picked role is stored on the shared enum constant itself, so receivers read
                // it from obj.
                CommonEvent.SELECT_ROLE_ACTIVITY_RETURN.obj = it
                postEvent(CommonEvent.SELECT_ROLE_ACTIVITY_RETURN)
            }
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // The first request passes true; follow-up pages requested from observer pass false.
        viewModel.getRoleList(true)
    }

    override fun observer() {
        super.observer()
        viewModel.roleResponseLiveData.observe(this) {
            rvAdapter.addData(it.shopRoleList)
            // Re-applied after every page because the preselected role may only arrive in a later
            // page.
            selectedRoleId?.let { roleId -> rvAdapter.setSelectByRoleId(roleId) }
            // 角色按页返回，未取完时继续取下一页
            if (it.shopRoleList.isNotEmpty() && rvAdapter.data.size < it.sumRows) {
                viewModel.getRoleList(false)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onJumpToThis(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_SELECT_ROLE_ACTIVITY) {
            // The nullable cast accepts an event with no obj, which leaves nothing preselected.
            selectedRoleId = commonEvent.obj as Int?
            removeStickyEvent(commonEvent)
        }
    }
}
