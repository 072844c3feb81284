/*
 * Pages through a changeable list of fragments with tab titles, and decides after each add or
 * remove which existing pages keep their place. Two maps from each fragment's hash code to its
 * position as a string are kept: positionMapForUpdate is rebuilt just before notifyDataSetChanged
 * and positionMap just after, so while the pager calls getItemPosition the first holds the new
 * layout and the second the old one. Removal also takes the fragment out of the fragment manager
 * at once.
 */
package app.area.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment2;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<BaseFragment2> fragments;
    public SparseArray<String> positionMap, positionMapForUpdate;

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = new ArrayList<BaseFragment2>();
        positionMap = new SparseArray<>();
        positionMapForUpdate = new SparseArray<>();
        setFragmentPositionMap();
        setFragmentPositionMapForUpdate();
    }

    public void addFragment(BaseFragment2 fragment) {
        fragments.add(fragment);
        notifyItemChanged();
    }

    public void removeFragment(BaseFragment2 fragment) {
        if (!fragments.contains(fragment))
            return;

        fragments.remove(fragment);
        removeFragmentInternal(fragment);
        notifyItemChanged();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the hash code as the id keeps the id, the map keys and getItemPosition's lookup
        // key all on the same value.
        return fragments.get(position).hashCode();
    }


    // POSITION_UNCHANGED: position unchanged, POSITION_NONE: item no longer present
    @Override
    public int getItemPosition(Object object) {
        // Example: removing the first of fragments A, B gives new map {B:0} and old map {A:0,
        // B:1}; A is missing from the new map so it gets POSITION_NONE, and B's new position 0
        // differs from its old 1, so it also gets POSITION_NONE and is placed again.
        int key = object.hashCode();
        String position = positionMapForUpdate.get(key);
        if (position != null) {
            for (int i = 0; i < positionMap.size(); i++) {
                int positionKey = positionMap.keyAt(i);
                if (positionKey == key) {
                    if (position.equals(positionMap.get(positionKey))) {
                        return POSITION_UNCHANGED;
                    }

                    return POSITION_NONE;
                }
            }

            return POSITION_UNCHANGED;
        }

        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).pageTitle;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public final void notifyItemChanged() {
        setFragmentPositionMapForUpdate();
        notifyDataSetChanged();
        setFragmentPositionMap();
    }

    public final void removeFragmentInternal(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commitNow applies the removal synchronously, before notifyItemChanged rebuilds the maps
        // and refreshes the pager.
        transaction.commitNow();
    }

    public final void setFragmentPositionMap() {
        positionMap.clear();
        for (int i = 0; i < fragments.size(); i++) {
            positionMap.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    public final void setFragmentPositionMapForUpdate() {
        positionMapForUpdate.clear();
        for (int i = 0; i < fragments.size(); i++) {
            positionMapForUpdate.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }


}
