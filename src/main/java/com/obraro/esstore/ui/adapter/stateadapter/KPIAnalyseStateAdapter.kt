/*
 * Feeds a ViewPager from title strings. Each page gets a freshly built KPIAnalyseFragment for its
 * title, and only the visible page reaches the resumed state.
 */
package com.obraro.esstore.ui.adapter.stateadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obraro.esstore.ui.fragment.KPIAnalyseFragment

class KPIAnalyseStateAdapter(supportFragmentManager: FragmentManager, var titles : List<String>)
    : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return KPIAnalyseFragment(titles[position])
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Keeps the text after the last hyphen and adds "月", so "a-7" gives "7月". A title without
        // a hyphen gives -1 + 1 = 0 and is kept whole.
        return "${titles[position].substring(titles[position].lastIndexOf("-") + 1)}月"
    }
}
