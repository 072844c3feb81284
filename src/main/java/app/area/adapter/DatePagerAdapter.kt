/*
 * Serves a fixed list of fragments to a ViewPager and labels each page with the string at the same
 * index in dates, so dates needs at least fragments.size entries or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package app.area.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DatePagerAdapter(fm : FragmentManager, var fragments: List<androidx.fragment.app.Fragment>, var dates: List<String>) : FragmentPagerAdapter(fm , BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    override fun getCount(): Int {
       return fragments.size
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return fragments[position]
    }

    //不销毁页面，保留已创建的Fragment
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    override fun getPageTitle(position: Int): CharSequence {
        return dates[position]
    }
}
