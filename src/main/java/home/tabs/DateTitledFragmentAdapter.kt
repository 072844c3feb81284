/*
 * Pages through a fixed list of fragments and titles page n with dateList[n]. Only the visible
 * fragment is resumed, and dateList must have at least as many entries as list, or getPageTitle
 * throws.
 */
package home.tabs

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DateTitledFragmentAdapter(
    fm: FragmentManager,
    private val list: List<Fragment>,
    private val dateList: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return dateList[position]
    }

    /**
     * Because super is skipped, fragments that leave the page window are not detached by this
     * adapter.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        //intentionally does not call super
    }
}
