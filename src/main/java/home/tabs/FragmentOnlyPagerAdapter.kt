/*
 * Pages through a fixed list of fragments without titles, resuming only the visible one. The page
 * count equals the list size.
 */
package home.tabs

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentOnlyPagerAdapter(
    fm: FragmentManager,
    private val list: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)  {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    /**
     * The empty body skips the base detach, so fragments stay attached after they scroll away.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

}
