/*
 * Pager adapter that passes its fragments and clone flag to the base class and titles each page
 * with the string at the same index.
 */
package app.live.epg.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalsaro.common.base.BaseFragmentPagerAdapter

class TitledPagerAdapter(
    fm: FragmentManager?,
    list: List<Fragment>,
    dateList: List<String>,
    isClone: Boolean
) : BaseFragmentPagerAdapter(fm, list, isClone) {
    private val titles: List<String> = dateList

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
