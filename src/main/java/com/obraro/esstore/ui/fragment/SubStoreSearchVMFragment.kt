/*
 * Shows a searchable, paged list of sub-stores and lets the user switch into one of them. Refresh
 * and load-more read the search box text and ask SubStoreViewModel for a page. The first-page flag
 * goes with the request and comes back with the result. The list observer uses that flag to
 * replace or append rows. Tapping a row opens a confirm dialog, and confirming asks the view model
 * to switch stores. A successful switch restarts the main screen and closes the host activity.
 */
package com.obraro.esstore.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postStickyEvent
import com.obraro.base.utils.JumpUtil
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.SubStoreViewModel
import com.obraro.esstore.ui.activity.SubStoreActivity
import com.obraro.esstore.ui.adapter.SubStoreRvAdapter
import com.obraro.esstore.ui.dialog.EnterSubStoreDialog
import com.obraro.esstore.ui.fragment.base.BaseSearchVMFragment

/**
 * @Description: 子门店搜索页面
 */
class SubStoreSearchVMFragment :
    BaseSearchVMFragment<SubStoreSearchVMFragment, SubStoreActivity, SubStoreRvAdapter, SubStoreViewModel>() {

    override fun initView() {
        super.initView()

        rvAdapter = SubStoreRvAdapter()
        rv.adapter = rvAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
    }

    override fun initData() {
        super.initData()

        doInNormalMode { rv.autoRefresh() }
    }

    override fun observer() {
        super.observer()

        viewModel.shopListLiveData.observe(this) {
            hideLoadFailedView()

            val adapter = rvAdapter
            // The flag is true only for requests made by onRefresh, so a refresh clears the old
            // rows before the new page is added. Load-more results skip this and are appended.
            if (it.first) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            adapter.addData(it.second!!.shopList)
            // The empty view is set only when no rows are left after appending, which happens when
            // the first page comes back with no shops.
            adapter.data.let { data ->
                if (data.isNullOrEmpty()) {
                    setRvAdapterEmpty()
                }
            }

            // Both the first-page flag and the total sumCount are passed on, so the base class can
            // end the refresh or the load-more that is running.
            finishRvRefreshOrLoadMore(it.first, it.second!!.sumCount)
        }
        viewModel.shopListLoadFailedLiveData.observe(this) { showLoadFailedView() }
        viewModel.isTransToShopSuccessLiveData.observe(this) {
            // CLEAR_TASK together with NEW_TASK removes the existing back stack, so the main
            // activity starts in a new task.
            JumpUtil.jumpToActivityWithFlags(
                "/esmain/main_activity",
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            attachActivity.finish()
        }
    }

    override fun initEvent() {
        super.initEvent()

        rvAdapter.setOnItemClickListener { _, _, position ->
            rvAdapter.data[position].apply {
                showAlertDialog(this)
            }
        }
    }

    override fun onRefresh() {
        // The text is read from etSearch inside the first child of the content view only while the
        // activity is in search state. Otherwise an empty string is sent.
        val searchContent = if (attachActivity.isActivitySearchState) {
            (attachActivity.findViewById<View>(android.R.id.content) as? ViewGroup)
                ?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString()
                .trim()
        } else ""

        viewModel.getShopRvList(true, searchContent)
    }

    override fun onLoadMore() {
        val searchContent = if (attachActivity.isActivitySearchState) {
            (attachActivity.findViewById<View>(android.R.id.content) as? ViewGroup)
                ?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString()
                .trim()
        } else ""

        // False marks this as a next-page request, so the observer appends instead of clearing.
        viewModel.getShopRvList(false, searchContent)
    }

    override fun onClickFailedView() {
        super.onClickFailedView()

        // Retrying after a failure reruns the host activity's data setup rather than only this
        // list.
        attachActivity.initData()
    }

    /**
     * 提示切换子门店
     */
    private fun showAlertDialog(bean: SelectStoreBean) {
        // The store name is posted as a sticky event before the dialog is created, so it stays
        // available to a subscriber that registers later.
        CommonEvent.JUMP_TO_SUBSTORE_HINT_DIALOG.apply {
            obj = bean.commonStoreName
            postStickyEvent()
        }
        val dialog = EnterSubStoreDialog()
        dialog.onPositiveAndNegativeListener = (object :
            BaseConfirmDialog.OnPositiveAndNegativeListener {

            override fun onPositive(view: BaseConfirmDialog) {
                // The result of the switch arrives through isTransToShopSuccessLiveData, which is
                // handled in observer.
                viewModel.transToSubShop(bean.commonStoreId)
                dialog.dismiss()
            }

            override fun onNegative(view: BaseConfirmDialog) {
                dialog.dismiss()
            }
        })
        dialog.show(attachActivity.supportFragmentManager, null)
    }
}
