/*
 * Rebuilds the activity's tab strip from a list of year-month values. It switches to the
 * whole-year view, swaps in a fresh tab layout with labelled tabs, and installs a new selection
 * listener bound to the same list.
 */
package com.obraro.esstore.ui.activity

class TabLayoutSetup constructor(val activity:KPIAnalyseActivity, private val selectedYear:Int):(List<String>)->Unit{
    override fun invoke(yearMonths:List<String>){
        activity.showWholeYearOrMonth(true, selectedYear.toString())
        // The old listener is detached first so it stops reacting to tab changes while the strip
        // is rebuilt.
        if (activity.tabSelectedListener!=null) {
            activity.tabLayout.removeOnTabSelectedListener(activity.tabSelectedListener!!)
        }
        activity.newTabLayoutIntoContainer()
        for (label in tabTextList2(yearMonths)) {
            // Each tab is added with selection false, so none is selected until the user taps one.
            activity.tabLayout.addTab(
                activity.tabLayout.newTab().setText(
                    label
                ), false
            )
        }
        activity.tabSelectedListener = TabSelectedListener(this,yearMonths)
        activity.tabLayout.addOnTabSelectedListener(activity.tabSelectedListener!!)
    }
}
