/*
 * Displays a list of per-shop KPI statistics for either one month or a whole year, limited to the
 * store currently selected in the hosting KPIAnalyseFormActivity. The date given to the
 * constructor is kept in the arguments bundle, and its length decides which mode is used. Each
 * time the fragment resumes, it compares the activity's selection with the last store it loaded
 * and, if they differ, starts an auto refresh. onRefresh then asks the view model for data, and
 * the observer rebuilds the adapter from the response.
 */
package com.obraro.esstore.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.base.fragment.BaseRefreshRvVMFragment
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.esstore.logic.entities.http.ShopKPIStatInfo
import com.obraro.esstore.logic.viewmodel.KPIAnalyseFormViewModel
import com.obraro.esstore.ui.activity.KPIAnalyseFormActivity
import com.obraro.esstore.ui.adapter.KPIAnalyseFormRvAdapter
import java.math.BigDecimal
import java.util.ArrayList

class KPIAnalyseFormFragment constructor(
        date: String? = null,
) : BaseRefreshRvVMFragment<KPIAnalyseFormViewModel>() {
    /**
     * Storing the date in the arguments lets it be read back when the framework recreates the
     * fragment through the default constructor, where date is null and the restored bundle is left
     * untouched.
     */
    init { date?.let { arguments = Bundle().apply { putString("date", it) } } }
    val date: String get() = requireArguments().getString("date")!!

    private lateinit var attachedActivity: KPIAnalyseFormActivity

    private var currStore: SelectStoreBean? = null
    private lateinit var rvAdapter: KPIAnalyseFormRvAdapter

    /**
     * A bare year such as "2021" has length 4 and selects whole-year mode, while "2021-03" selects
     * monthly mode.
     */
    private fun isWholeYear(): Boolean = (date.length <= 4)
    override fun initView() {
        super.initView()
        attachedActivity = activity as KPIAnalyseFormActivity

        rvAdapter = KPIAnalyseFormRvAdapter(isWholeYear = isWholeYear())

        // SwipeRv初始化
        swipeRvContentView.run {
            adapter = this@KPIAnalyseFormFragment.rvAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list only reloads when the selection has changed, so returning with the same store
        // keeps the loaded rows; because currStore starts as null, the first resume with a
        // selected store always refreshes.
        if (currStore != attachedActivity.selectingStore) {
            currStore = attachedActivity.selectingStore

            swipeRvContentView.autoRefresh()
        }
    }

    private fun makeFakeData(): List<ShopKPIStatInfo> {
        val list = ArrayList<ShopKPIStatInfo>()
        for (i in 0..20) {
            list.add(ShopKPIStatInfo(0, "2021", "2", BigDecimal.ONE, BigDecimal.ONE))
        }
        return list
    }

    override fun observer() {
        super.observer()
        viewModel.cityKPIResponseLiveData.observe(this, {
            rvAdapter.run {
                // On a first-page response the list is reset, and a single leading item 1 is
                // placed ahead of the shop rows.
                if (it.first) {
                    data.clear()
                    addData(1)
                    notifyDataSetChanged()
                }
                addData(it.second!!.shopKPIStatList)
                // If only that leading item is left, the response contained no rows, so the list
                // is cleared and the empty state is shown instead.
                if (data.size == 1) {
                    data.clear()
                    notifyDataSetChanged()
                    setRvAdapterEmpty()
                }
                // The leading item is counted in the total, so 20 rows are reported as 21.
                finishRvRefreshOrLoadMore(it.first, it.second!!.sumRows + 1)
            }
        })
    }

    override fun onRefresh() {
        if (!isWholeYear()) {
            val baseYear: String = date.substring(0, 4)
            // substring(5) skips the "YYYY" part and one separator, and a leading zero is then
            // dropped, so "2021-03" becomes year "2021" and month "3".
            var baseMonth: String = date.substring(5)
            if (baseMonth.length == 2 && baseMonth[0] == '0') {
                baseMonth = baseMonth.substring(1)
            }
            // No request is sent while no store is selected, and a store for which isMStore is
            // true sends a null store name.
            currStore?.let { selectStore ->
                viewModel.getShopKPITop(true, null, null,
                        if (selectStore.isMStore()) null else selectStore.commonStoreName, baseMonth, baseYear)
            }
        } else {
            val baseYear = date.substring(0, 4)
            currStore?.let { selectStore ->
                viewModel.getShopKPITop(true, null, null,
                        if (selectStore.isMStore()) null else selectStore.commonStoreName, null, baseYear)
            }
        }
    }

    override fun onLoadMore() {
    }

}
