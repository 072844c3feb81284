/*
 * Feeds a pager with a fixed list of fragments, titling each page with the date string at the same
 * index, so dateList needs at least as many entries as list.
 */
package app.personcenter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import androidx.fragment.app.FragmentPagerAdapter

class DatePagerAdapter(manager: FragmentManager?, var list: MutableList<out Fragment>,var dateList: MutableList<String>) :
    FragmentPagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return dateList[position]
    }
}
