/*
 * Backs a fragment pager with two parallel lists: the fragment list supplies the page count and
 * each page, and the title list at the same index supplies that page's tab title.
 */
package news.home.find.container.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FindContainerAdapter(
    manager: FragmentManager?,
    private val list: List<Fragment>,
    private val dateList: List<String>
) : FragmentPagerAdapter(manager!!, 0) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return dateList[position]
    }
}
