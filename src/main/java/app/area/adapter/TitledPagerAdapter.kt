/*
 * Serves a fixed list of fragments to a ViewPager with titles taken by matching index, so titles
 * needs at least fragments.size entries. Unlike DatePagerAdapter, destroyItem passes through to
 * FragmentPagerAdapter, so pages leaving the kept range are detached by the base class.
 */
package app.area.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitledPagerAdapter(fm : FragmentManager, var fragments: List<androidx.fragment.app.Fragment>, var titles: List<String>) : FragmentPagerAdapter(fm , BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    override fun getCount(): Int {
       return fragments.size
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return fragments[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
