/*
 * Shows a pageable, refreshable list of stores for SelectStoreActivity and keeps its selection in
 * step with the activity's second list fragment. Refresh and load-more both request a page from
 * the view model, passing the trimmed etSearch text only while the activity is in search state.
 * Pages arrive through shopListLiveData, where a first-page flag replaces rather than appends
 * rows. After each page or tap, the selection is restored from the activity's selectedShopId or
 * copied by commonStoreId between the normal and search fragments.
 */
package com.obraro.esstore.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.SelectStoreViewModel
import com.obraro.esstore.ui.activity.SelectStoreActivity
import com.obraro.esstore.ui.adapter.SubStoreRvAdapter
import com.obraro.esstore.ui.fragment.base.BaseSearchVMFragment

class SelectStoreSearchFragment : BaseSearchVMFragment<SelectStoreSearchFragment, SelectStoreActivity, SubStoreRvAdapter, SelectStoreViewModel>() {

    override fun initView() {
        super.initView()
        rvAdapter = SubStoreRvAdapter(true)
        rv.adapter = rvAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
    }

    override fun initData() {
        super.initData()
        // The automatic first load is started only inside doInNormalMode.
        doInNormalMode {
            rv.autoRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        rvAdapter.apply {
            setOnItemClickListener { _, _, position ->
                setSelectByPos(position)
                // The tapped item is stored on the activity, then pushed to the other fragment
                // (synSelf false).
                attachActivity.selectingStoreBean = getSelectItem()
                synSelfOrOtherFragRv(false)
            }
        }
    }

    override fun observer() {
        super.observer()
        viewModel.shopListLiveData.observe(this, {
            hideLoadFailedView()
            rvAdapter.run {
                // The first flag is true for pages requested by onRefresh, so old rows are cleared
                // and the page replaces them; load-more pages are appended.
                if (it.first) {
                    this.data.clear()
                    notifyDataSetChanged()
                }
                this.addData(it.second.data)
                if (this.data.isNullOrEmpty()) {
                    setRvAdapterEmpty()
                }
            }
            // Selection was cleared in onRefresh, so it is restored by the activity's remembered
            // shop id.
            attachActivity.selectedShopId?.let { shopId ->
                rvAdapter.setSelectByShopId(shopId)
            }
            // Then the other fragment's selection is pulled into this list.
            synSelfOrOtherFragRv(true)
            // sumRows goes with the first-page flag so the list can end its refresh or load-more
            // state.
            finishRvRefreshOrLoadMore(it.first, it.second.sumRows)
        })
        viewModel.shopListLoadFailedLiveData.observe(this, {
            showLoadFailedView()
        })
    }

    override fun onRefresh() {
        // Positions from the old rows would not match the new page, so the selection is cleared
        // before reloading.
        rvAdapter.resetSelectValue()
        viewModel.getShopRvList(
            true,
            if (!(attachActivity.isActivitySearchState)) "" else attachActivity.findViewById<View>(Window.ID_ANDROID_CONTENT).let {
                val vGroup = it as? ViewGroup
                vGroup?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString().trim()
            },
            attachActivity.isNeedMShop,
        )
    }

    override fun onLoadMore() {
        viewModel.getShopRvList(
            false,
            if (!(attachActivity.isActivitySearchState)) "" else attachActivity.findViewById<View>(Window.ID_ANDROID_CONTENT).let {
                val vGroup = it as? ViewGroup
                vGroup?.getChildAt(0)?.findViewById<ImgHintEditText>(R.id.etSearch)?.text.toString().trim()
            },
            attachActivity.isNeedMShop,
        )
    }

    /**
     * 同步自己或者其他limitRv
     * @param synSelf 同步自己
     */
    fun synSelfOrOtherFragRv(synSelf: Boolean) {
        with(attachActivity) {
            // A position of -1 means no selection and maps to a null id; nothing is synced when
            // both ids match.
            val normalSelectingPos = normalRvFragment.rvAdapter.selectingPos
            val searchSelectingPos = searchRvFragment.rvAdapter.selectingPos
            val selectShopIdA =
                if (normalSelectingPos == -1) null else normalRvFragment.rvAdapter.data[normalSelectingPos].commonStoreId
            val selectShopIdB =
                if (searchSelectingPos == -1) null else searchRvFragment.rvAdapter.data[searchSelectingPos].commonStoreId
            if (selectShopIdA != selectShopIdB) {
                // Which list counts as self depends on the mode, not the calling fragment.
                // Example: in normal mode, normal selects id 5 and search has none; with synSelf
                // false, 5 is copied to search.
                doInSearchMode {
                    if (synSelf) {
                        normalRvFragment.rvAdapter.getSelectItem()?.let {
                            searchRvFragment.rvAdapter.setSelectByShopId(it.commonStoreId)
                        }
                    } else {
                        searchRvFragment.rvAdapter.getSelectItem()?.let {
                            normalRvFragment.rvAdapter.setSelectByShopId(it.commonStoreId)
                        }
                    }
                }
                doInNormalMode {
                    if (synSelf) {
                        searchRvFragment.rvAdapter.getSelectItem()?.let {
                            normalRvFragment.rvAdapter.setSelectByShopId(it.commonStoreId)
                        }
                    } else {
                        normalRvFragment.rvAdapter.getSelectItem()?.let {
                            searchRvFragment.rvAdapter.setSelectByShopId(it.commonStoreId)
                        }
                    }
                }
            }
        }
    }
}
