/*
 * Supplies the day pager with its fragments through the base adapter and titles each page with the
 * date of the EpgTimeData at the same index, so both lists must line up.
 */
package app.live.epg.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalsaro.common.base.BaseFragmentPagerAdapter
import com.zalsaro.network.bean.EpgTimeData

class EpgDateAdapter : BaseFragmentPagerAdapter {
    private val dateList: List<EpgTimeData>

    constructor(
        fm: FragmentManager?,
        list: List<Fragment>,
        dateList: List<EpgTimeData>
    ) : super(fm, list, true) {
        this.dateList = dateList
    }
    override fun getPageTitle(position: Int): CharSequence { return dateList[position].date }
}
