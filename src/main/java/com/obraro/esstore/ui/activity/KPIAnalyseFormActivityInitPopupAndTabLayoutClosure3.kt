/*
 * A suspending callback that builds the year picker popup for the KPI analysis screen from a list
 * derived from the shop's `createAt` value. Picking a year stores it, rebuilds the tab layout and
 * refreshes the activity. The last entry is preselected, and the popup is stored on the activity.
 */
package com.obraro.esstore.ui.activity

import com.obraro.base.entities.MShopInfo
import com.obraro.esstore.ui.popup.KPIAnalyseYearSelectPopup
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the year selection popup of [activity], offering the years since the shop was created.
 */
internal class KPIAnalyseFormActivityInitPopupAndTabLayoutClosure3(
    private val activity: KPIAnalyseFormActivity,
    private val mShopBean: MShopInfo,
    private val initTabLayout: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
                val list = YearListFactory(mShopBean.createAt)
                val popup = KPIAnalyseYearSelectPopup(activity)
                popup.addViewByTitles(list)
                popup.setOnItemSelectedListener(object : KPIAnalyseYearSelectPopup.OnItemSelectedListener {
                    override fun onSelected(pos: Int) {
                        // List entries are strings, so each handler step parses the chosen entry
                        // to an Int again.
                        activity.saveData(list[pos].toInt())
                        initTabLayout(list[pos].toInt())
                        activity.updateUi()
                        popup.dismiss()
                    }
                })
                popup.setSelectByPos(list.lastIndex)
                activity.popup = popup
            }
}
