/*
 * Pairs fragments with date strings by index. The page count comes from the fragment list.
 */
package app.home.search

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import androidx.fragment.app.FragmentPagerAdapter

class DateFragmentPagerAdapter(
    fm: FragmentManager, list: List<Fragment>,
    dateList: MutableList<String>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<Fragment> =
        list

    private var titles: MutableList<String> =
        dateList

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Skipping the super call stops fragments that leave the offscreen range from being detached.
     * They stay attached with their views, so every visited page is kept in memory.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        //空实现，不执行父类的销毁逻辑
    }

}
