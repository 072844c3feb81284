/*
 * Passes fragment pages to BaseFragmentPagerAdapter along with a true flag. Each page is titled
 * with the date of the EpgTimeData at the same index.
 */
package app.home.epg

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zalsaro.common.base.BaseFragmentPagerAdapter
import com.zalsaro.network.bean.EpgTimeData

/**
 * epgfragment适配器
 */
class EpgPagerAdapter(manager: FragmentManager?, list: List<Fragment>, dateList: MutableList<EpgTimeData>) :
    BaseFragmentPagerAdapter(manager, list, true) {
    /**
     * This keeps the caller's list itself, not a copy, so later changes to dateList show up in the
     * titles.
     */
    private var dates: MutableList<EpgTimeData>

    init {
        dates = dateList
    }

    override fun getPageTitle(position: Int): CharSequence {
        return dates[position].date
    }
}
