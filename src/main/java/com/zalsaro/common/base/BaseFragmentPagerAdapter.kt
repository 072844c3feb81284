package com.zalsaro.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of fragments that can be added, replaced and removed while shown. Only the current page
 * is resumed. With isClone the adapter keeps its own copy of the list; otherwise it works on the
 * caller's list when that is an ArrayList, and on a copy of any other list.
 */
abstract class BaseFragmentPagerAdapter(fm: FragmentManager?, list: List<Fragment>, isClone: Boolean) :
    FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: MutableList<Fragment> =
        if (isClone) ArrayList(list) else list as? ArrayList<Fragment> ?: ArrayList(list)

    constructor(fm: FragmentManager) : this(fm, ArrayList(), true)

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /** A page's id follows its fragment, so a replaced page gets its new fragment. */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun getItemPosition(item: Any): Int {
        val index = fragments.indexOf(item)
        return if (index < 0) PagerAdapter.POSITION_NONE else index
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    fun addFragment(index: Int, fragment: Fragment) {
        fragments.add(index, fragment)
        notifyDataSetChanged()
    }

    fun replaceFragment(old: Fragment, new: Fragment) {
        val index = fragments.indexOf(old)
        if (index < 0) return
        fragments[index] = new
        notifyDataSetChanged()
    }

    fun removeFragment(fragment: Fragment?) {
        if (fragments.remove(fragment)) {
            notifyDataSetChanged()
        }
    }
}
