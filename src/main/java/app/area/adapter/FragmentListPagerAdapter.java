/*
 * Pages through a fixed list of fragments handed in by the caller; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed state.
 */
package app.area.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = datas;
    }

    public int getCount() {
        return fragments.size();
    }

    /**
     * The empty body replaces the base class behaviour, so pages scrolled away from are not
     * detached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
