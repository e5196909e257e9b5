/*
 * Provides one page per OrderType constant, in declaration order. Each page is a
 * CommonOrderFragment for that type, titled with the type's typeName. Only the visible fragment is
 * resumed.
 */
package com.obraro.esorder.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obraro.esorder.fragment.CommonOrderFragment
import com.obraro.esorder.fragment.OrderType

class OrderStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getPageTitle(pos: Int): CharSequence? {
        // Scans for the matching index. Any position outside the range of constants falls back to
        // the last OrderType.
        for (i in OrderType.values().indices) {
            if (i == pos) return OrderType.values()[i].typeName
        }
        return OrderType.values().last().typeName
    }

    /**
     * Uses the same lookup as getPageTitle, so each page's fragment type always matches its title.
     */
    private fun getFragType(pos: Int): OrderType {
        for (i in OrderType.values().indices) {
            if (i == pos) return OrderType.values()[i]
        }
        return OrderType.values().last()
    }

    override fun getItem(position: Int): Fragment {
        return CommonOrderFragment(getFragType(position))
    }

    override fun getCount(): Int = OrderType.values().size
}
