/*
 * Handles the first tap on a freshly built tab strip. It passes the tapped position to the
 * activity's delay handler and binds the view pager to a state adapter over the same year-month
 * list. It removes itself from the tab layout on that first call, so selecting and reselecting
 * both run it once per rebuild.
 */
package com.obraro.esstore.ui.activity

import androidx.viewpager.widget.ViewPager
import com.obraro.esstore.R
import com.obraro.esstore.ui.adapter.stateadapter.KPIAnalyseStateAdapter
import com.google.android.material.tabs.TabLayout

class TabSelectedListener constructor(private val owner:TabLayoutSetup,private val yearMonths:List<String>)
    : TabLayout.OnTabSelectedListener{

    fun doFunWhenSelect(tab:TabLayout.Tab?){
        if (owner.activity.tabSelectedListener!=null) {
            owner.activity.tabLayout.removeOnTabSelectedListener(owner.activity.tabSelectedListener!!)
        }
        if (tab!=null){
            val message = owner.activity.delayTabSelectHandler.obtainMessage()
            // The tab position travels in arg1; for example, tapping the third tab sends 2.
            message.arg1 = tab.position
            owner.activity.delayTabSelectHandler.sendMessage(message)
        }
        owner.activity.findViewById<ViewPager>(R.id.vpKPIAnalyse).apply {
            adapter = KPIAnalyseStateAdapter(
                owner.activity.supportFragmentManager,
                yearMonths
            )
            offscreenPageLimit = 3
            owner.activity.tabLayout.setupWithViewPager(owner.activity.findViewById<ViewPager>(R.id.vpKPIAnalyse))
        }
        // Reverses the showWholeYearOrMonth(true, ...) call made when the tabs were built.
        owner.activity.showWholeYearOrMonth(false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        doFunWhenSelect(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        doFunWhenSelect(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
