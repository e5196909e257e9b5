/*
 * Shows a paged staff list inside a search-capable host activity, and lets the user open a staff
 * member's details, toggle their state, or delete them after confirming. Refresh and load-more
 * read an optional search key from the host's search box and ask the view model for a page. Two
 * list LiveData streams feed the same append logic, and delete and state-update results are
 * applied to single rows by adapter position. Event and observer code relies on the adapter and
 * dialog created in initView.
 */
package com.obraro.esstore.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postStickyEvent
import com.obraro.base.utils.JumpUtil
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.StaffManageViewModel
import com.obraro.esstore.ui.activity.StaffManageActivity
import com.obraro.esstore.ui.adapter.StaffRvAdapter
import com.obraro.esstore.ui.dialog.DeleteStaffDialog
import com.obraro.esstore.ui.fragment.base.BaseSearchVMFragment

class StaffManageSearchVMFragment :
    BaseSearchVMFragment<StaffManageSearchVMFragment, StaffManageActivity, StaffRvAdapter, StaffManageViewModel>() {

    /**
     * Created once and reused; its listener is replaced on every delete tap so that the callback
     * captures the tapped row's position.
     */
    private lateinit var deleteStaffDialog: DeleteStaffDialog

    override fun initView() {
        super.initView()
        deleteStaffDialog = DeleteStaffDialog()

        rvAdapter = StaffRvAdapter()

        rv.apply {
            adapter = this@StaffManageSearchVMFragment.rvAdapter
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration()
        }
    }

    override fun initData() {
        super.initData()
        doInNormalMode { rv.autoRefresh() }
    }

    override fun initEvent() {
        super.initEvent()

        rvAdapter.apply {
            addChildClickViewIds(R.id.layoutStaffMangeRoot, R.id.btSideMenuRelogin, R.id.btSideMenuDelete)

            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.layoutStaffMangeRoot -> {
                        // The pair sent with the jump holds whether shopRoleId differs from -1,
                        // plus the item itself; a shopRoleId of -1 sends false.
                        JumpUtil.jumpToActivity(
                            "/esstore/StaffDetailActivity",
                            CommonEvent.JUMP_TO_STAFF_DETAIL_ACTIVITY,
                            (rvAdapter.getItem(position).shopRoleId != -1) to rvAdapter.getItem(position)
                        )
                    }
                    R.id.btSideMenuRelogin -> {
                        // A state other than 0 or 255 matches neither branch, so the tap does
                        // nothing.
                        val item = rvAdapter.getItem(position)

                        // Toggles the staff state between 0 and 255
                        when (item.state) {
                            0 -> {
                                viewModel.updateStaffState(item.userId, 255, position)
                            }

                            255 -> {
                                viewModel.updateStaffState(item.userId, 0, position)
                            }
                        }
                    }
                    R.id.btSideMenuDelete -> {
                        activity?.let { activity ->
                            deleteStaffDialog.onPositiveAndNegativeListener = (object :
                                BaseConfirmDialog.OnPositiveAndNegativeListener {
                                override fun onPositive(dialog: BaseConfirmDialog) {
                                    // The position was captured when the row was tapped, and the
                                    // item is looked up again only when the user confirms.
                                    viewModel.deleteStaff(rvAdapter.getItem(position).userId, position)
                                    dialog.dismiss()
                                }

                                override fun onNegative(view: BaseConfirmDialog) {
                                    view.dismiss()
                                }
                            })

                            // The staff member's name goes out as a sticky event before the dialog
                            // is shown, so it stays available after the dialog is created.
                            CommonEvent.JUMP_TO_DELETE_STAFF_DIALOG.apply {
                                obj = rvAdapter.getItem(position).trueName
                            }.postStickyEvent()

                            deleteStaffDialog.show(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // Outside search state the key is null and the list is unfiltered; in search state it is
        // the trimmed text of etSearch, found under the first child of the content view.
        val key = if (attachActivity.isActivitySearchState) {
            (attachActivity as Activity).findViewById<View>(android.R.id.content).run {
                (this as? ViewGroup)?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString().trim()
            }
        } else null

        // true asks for the first page with the current key.
        viewModel.getStaffRvList(true, key)
    }

    override fun onLoadMore() {
        val key = if (attachActivity.isActivitySearchState) {
            (attachActivity as Activity).findViewById<View>(android.R.id.content).run {
                (this as? ViewGroup)?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString().trim()
            }
        } else null
        // false asks for the next page, using a key resolved the same way as in onRefresh.
        viewModel.getStaffRvList(false, key)
    }

    override fun observer() {
        super.observer()

        viewModel.staffLiveData.observe(this) {
            hideLoadFailedView()
            // A true first value marks a first-page result, so the old rows are cleared before the
            // new ones are appended.
            if (it.first) {
                rvAdapter.data.clear()
                rvAdapter.notifyDataSetChanged()
            }

            it.second?.let { bean ->
                rvAdapter.addData(bean.userList)
            }

            if (rvAdapter.data.isNullOrEmpty()) {
                setRvAdapterEmpty()
            }

            // sumRows is passed as the total row count, or 0 when no bean arrived, together with
            // whether this was a refresh.
            finishRvRefreshOrLoadMore(it.first, it.second?.sumRows ?: 0)
        }

        // Search results are handled exactly like the plain list, so both streams share one
        // adapter.
        viewModel.searchStaffLiveData.observe(this){
            hideLoadFailedView()
            if (it.first) {
                rvAdapter.data.clear()
                rvAdapter.notifyDataSetChanged()
            }

            it.second?.let { bean ->
                rvAdapter.addData(bean.userList)
            }

            if (rvAdapter.data.isNullOrEmpty()) {
                setRvAdapterEmpty()
            }

            finishRvRefreshOrLoadMore(it.first, it.second?.sumRows ?: 0)
        }

        viewModel.messageLiveData.observe(this){
            // Any message shows the failure view, whatever its content.
            showLoadFailedView()
        }

        viewModel.deleteUserLiveData.observe(this){
            // The value is the adapter position that was passed to deleteStaff.
            rvAdapter.removeAt(it)
        }

        viewModel.updateUserLiveData.observe(this){
            // The pair is position and new state; for example (3, 255) sets row 3's state to 255
            // and redraws only that row.
            rvAdapter.getItem(it.first).state = it.second
            rvAdapter.mNotifyItemChanged(it.first)
        }
    }
}
