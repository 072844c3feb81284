/*
 * Pages through a fixed list of fragments and titles each page from dateList at the same index,
 * returning a non-null title. Only the current fragment is resumed.
 */
package home.tabs

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DateTitledPagerAdapter(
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

    /**
     * Throws IndexOutOfBoundsException when dateList is shorter than list.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return dateList[position]
    }

    /**
     * Fragments that leave the window are not detached, because the base detach is skipped.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        //intentionally does not call super
    }
}
