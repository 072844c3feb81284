/*
 * Pairs fragments and titles by index for a FragmentPagerAdapter that resumes only the current
 * fragment. The page count comes from fragments alone.
 */
package app.home.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import androidx.fragment.app.FragmentPagerAdapter

class FragmentTitlePagerAdapter(
    fm: FragmentManager, list: MutableList<Fragment>,
    listTitle: MutableList<String>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<Fragment> =
        list

    private var titles: MutableList<String> =
        listTitle

    override fun getItem(position: Int): Fragment {
        return this.fragments.get(position)
    }

    override fun getCount(): Int {
        return this.fragments.size
    }

    /**
     * titles needs at least as many entries as fragments. With 3 fragments and 2 titles, position
     * 2 throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return this.titles[position]
    }

}
