/*
 * Serves a fixed list of fragments as pager pages, with the title of each page taken from the
 * matching position in dateList.
 */
package app.home.banner2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DateFragmentPagerAdapter(
    fragmentManager: FragmentManager?,
    private val list: List<Fragment>,
    private val dateList: List<String>
) :
    FragmentPagerAdapter(fragmentManager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = list[position]

    /**
     * dateList is read by the same position as list, so it needs at least getCount() entries.
     */
    override fun getPageTitle(position: Int): CharSequence? = dateList[position]

}
