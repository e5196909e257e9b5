/*
 * Backs a ViewPager2 with a caller-supplied list of analysis fragments. The page count is the list
 * size, and each position returns the instance already in that list.
 */
package com.obraro.esstore.ui.adapter.stateadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obraro.esstore.ui.fragment.base.BaseAnalyseFragment

class GoodsAnalyseStateAdapter(fragmentActivity: FragmentActivity, var fragments : List<BaseAnalyseFragment<*>>)
    : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

}
