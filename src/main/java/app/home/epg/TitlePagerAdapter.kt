/*
 * Supplies page titles from a string list for pages managed by BaseFragmentPagerAdapter.
 */
package app.home.epg

import androidx.fragment.app.FragmentManager

import com.zalsaro.common.base.BaseFragmentPagerAdapter

/**
 * 导航标题适配器
 */
class TitlePagerAdapter(fm: FragmentManager, titleList : MutableList<String>) : BaseFragmentPagerAdapter(fm) {

    private var titles: MutableList<String>

    init {
        titles = titleList
    }
    /**
     * position indexes titles directly, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

}
