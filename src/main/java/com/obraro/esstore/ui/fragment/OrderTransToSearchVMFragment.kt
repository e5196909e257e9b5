/*
 * Shows a shop list inside the order transfer activity, which holds a normal list fragment and a
 * search list fragment whose selections are kept in step. onRefresh and onLoadMore ask the view
 * model for a page. Results come back through shopListLiveData: the rows are replaced or appended,
 * and then the selection is restored from the activity's selectingShopId. A click stores the
 * chosen shop id on the activity, selects the row and pushes that choice to the other fragment's
 * adapter. After a load the sync runs the other way, pulling from the other list.
 */
package com.obraro.esstore.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.SubStoreViewModel
import com.obraro.esstore.ui.activity.OrderTransToActivity
import com.obraro.esstore.ui.adapter.OrderTransToRvAdapter
import com.obraro.esstore.ui.fragment.base.BaseSearchVMFragment

class OrderTransToSearchVMFragment :
    BaseSearchVMFragment<OrderTransToSearchVMFragment, OrderTransToActivity, OrderTransToRvAdapter, SubStoreViewModel>() {

    /**
     * 不为-1时，同步选中时以此商店id为准
     */
    var defaultShopId = -1

    override fun initView() {
        super.initView()
        rvAdapter = OrderTransToRvAdapter()
        rv.adapter = rvAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setEnableRefresh(false)
    }

    override fun initData() {
        super.initData()
        // Only the block given to doInNormalMode triggers the first load, so the initial request
        // depends on which mode that helper accepts.
        doInNormalMode {
            manualRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        rvAdapter.setOnItemClickListener { _, _, pos ->
            clickSelect(pos)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        doInSearchMode {
            // Each time the search-mode fragment is shown again, its adapter's selection is reset
            // before any reload restores it.
            if (!hidden) {
                rvAdapter.resetSelectValue()
            }
        }
    }

    override fun observer() {
        super.observer()
        viewModel.apply {
            shopListLiveData.observe(this@OrderTransToSearchVMFragment) { pair ->
                hideLoadFailedView()
                rvAdapter.apply {
                    // A true first value marks a refresh, so old rows are cleared before the new
                    // page is added. A false value appends the page to the rows already shown.
                    if (pair.first) {
                        data.clear()
                        notifyDataSetChanged()
                    }
                    addData(pair.second!!.shopList)
                    // The emptiness check runs after adding, so an empty refresh shows the
                    // adapter's empty state, while an empty later page leaves the existing rows.
                    if (data.isNullOrEmpty()) {
                        setRvAdapterEmpty()
                    }
                    // This runs before the selection is restored, so the adapter already has the
                    // activity's current shop id when setSelectByShopId runs.
                    setRemoveCurrentShopId(attachActivity.currentShopId)
                    // 刷新完数据后，会导致之前选择的item被重置，这里判断一下
                    recoverSelectAfterLoadedData(attachActivity.selectingShopId)
                }
                finishRvRefreshOrLoadMore(
                    pair.first,
                    pair.second!!.sumCount - 1
                )
            }
            shopListLoadFailedLiveData.observe(this@OrderTransToSearchVMFragment) {
                showLoadFailedView()
            }

        }

    }

    override fun onRefresh() {
        // The true argument asks for a fresh first page. The query is the etSearch text inside the
        // first child of the activity's content view, trimmed, but only in search state; otherwise
        // it is "".
        viewModel.getShopRvList(
            true,
            if (attachActivity.isActivitySearchState) (attachActivity.findViewById<View>(
                android.R.id.content
            ) as? ViewGroup)
                ?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString()
                .trim() else "",
            false
        )
    }

    override fun onLoadMore() {
        // The false argument asks for the next page, using the same query lookup as onRefresh.
        viewModel.getShopRvList(
            false,
            if (attachActivity.isActivitySearchState) (attachActivity.findViewById<View>(
                android.R.id.content
            ) as? ViewGroup)
                ?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString()
                .trim() else "",
            false
        )
    }

    /**
     * With synSelf true, the list of the current mode copies the other list's selection. With
     * synSelf false, it pushes its own selection to the other list.
     */
    private fun synSelfOrOtherFragRv(synSelf: Boolean) {
        val normalFragPos = attachActivity.normalRvFragment.rvAdapter.selectingPos
        val searchFragPos = attachActivity.searchRvFragment.rvAdapter.selectingPos
        // A position of -1 maps to null, so when neither list has a selection the ids compare
        // equal and nothing is synced.
        val normalFragShopId =
            if (normalFragPos == -1) null else attachActivity.normalRvFragment.rvAdapter.data[normalFragPos].shopId
        val searchFragShopId =
            if (searchFragPos == -1) null else attachActivity.searchRvFragment.rvAdapter.data[searchFragPos].shopId
        // 两个列表实际选中的商店不同时才去同步
        if (normalFragShopId != searchFragShopId) {
            doInSearchMode {
                if (synSelf) {
                    attachActivity.normalRvFragment.rvAdapter.getSelectItem()?.apply {
                        // When defaultShopId is set, it is written into the selected item's own
                        // shopId field before that id is selected in the other list.
                        if (defaultShopId != -1) {
                            shopId = defaultShopId
                        }
                        attachActivity.searchRvFragment.rvAdapter.setSelectByShopId(shopId)
                    }
                } else {
                    attachActivity.searchRvFragment.rvAdapter.getSelectItem()?.apply {
                        if (defaultShopId != -1) {
                            shopId = defaultShopId
                        }
                        attachActivity.normalRvFragment.rvAdapter.setSelectByShopId(shopId)
                    }
                }
            }
            doInNormalMode {
                if (synSelf) {
                    attachActivity.searchRvFragment.rvAdapter.getSelectItem()?.apply {
                        if (defaultShopId != -1) {
                            shopId = defaultShopId
                        }
                        attachActivity.normalRvFragment.rvAdapter.setSelectByShopId(shopId)
                    }
                } else {
                    attachActivity.normalRvFragment.rvAdapter.getSelectItem()?.apply {
                        if (defaultShopId != -1) {
                            shopId = defaultShopId
                        }
                        attachActivity.searchRvFragment.rvAdapter.setSelectByShopId(shopId)
                    }
                }
            }
        }

    }

    private fun clickSelect(pos: Int) {
        // The id is stored on the activity first, so the selection can be restored from
        // selectingShopId after later loads reset it.
        attachActivity.selectingShopId = rvAdapter.getItem(pos).shopId
        rvAdapter.setSelectByPos(pos)
        synSelfOrOtherFragRv(false)
    }

    private fun recoverSelectAfterLoadedData(shopId: Int) {
        // The saved id is restored here, then this list pulls the other list's selection if the
        // two still differ.
        rvAdapter.setSelectByShopId(shopId)
        synSelfOrOtherFragRv(true)
    }
}
