/*
 * Observer that copies total sale and total count from each sale board response into the head
 * title of the overview list adapter.
 */
package com.obraro.esstore.ui.activity

import androidx.lifecycle.Observer
import com.obraro.esstore.logic.entities.http.SaleBoardResponseBean

internal class CommonAnalyseFormActivityOverviewFormModuleObserverInlinedApplyLambda1(private val module: CommonAnalyseFormActivity.OverviewFormModule) : Observer<SaleBoardResponseBean> {
  override fun onChanged(bean: SaleBoardResponseBean) {
    module.overviewRvAdapter.updateHeadTitle {
      totalSale = bean.totalSale
      totalCount = bean.totalCount
    }
  }
}
