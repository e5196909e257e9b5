/*
 * Item-child click listener for the overview list that opens the day detail screen when a row's
 * detail view is tapped.
 */
package com.obraro.esstore.ui.activity

import android.view.View
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.utils.JumpUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.DayInfo
import com.obraro.esstore.ui.adapter.OverviewAnalyseFormRvAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

internal class CommonAnalyseFormActivityOverviewFormModuleInitEventClosure1x1(private val overviewAdapter: OverviewAnalyseFormRvAdapter) : OnItemChildClickListener {
  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // Clicks on any other child view of the row are ignored.
    if (view.id == R.id.tvDetail) {
      // The adapter row at position is cast to DayInfo, and its date goes with the route and jump
      // event code.
      JumpUtil.jumpToActivity("/esstore/OverviewAnalyseFormDetailActivity", CommonEvent.JUMP_TO_ANALYSE_FORM_DETAIL_ACTIVITY, (overviewAdapter.data[position] as DayInfo).date)
    }
  }
}
