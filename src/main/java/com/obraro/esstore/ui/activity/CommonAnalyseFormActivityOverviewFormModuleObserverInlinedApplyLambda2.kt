/*
 * Observer that adds each response's day rows to the overview list, first clearing the old rows
 * when the flag is true.
 */
package com.obraro.esstore.ui.activity

import androidx.lifecycle.Observer
import com.obraro.esstore.logic.entities.http.OverviewSaleResponseBean

internal class CommonAnalyseFormActivityOverviewFormModuleObserverInlinedApplyLambda2(private val module: CommonAnalyseFormActivity.OverviewFormModule) : Observer<Pair<Boolean, OverviewSaleResponseBean>> {
  override fun onChanged(pair: Pair<Boolean, OverviewSaleResponseBean>) {
    module.overviewRvAdapter.apply {
      if (pair.first) {
        // Row 0 is kept; only rows from index 1 onward are removed, so three rows become one.
        data.removeAll(data.subList(1, data.size))
        notifyDataSetChanged()
      }
      pair.second.let { addData(it.dayInfo) }
      module.activity.finishRvRefreshOrLoadMore(pair.first, pair.second.sumRows)
    }
  }
}
