/*
 * Serves ViewPager2 fragments by position from a list the adapter holds by reference. addFragment
 * and clearAllFragment change that list without notifying the pager.
 */
package com.viterbi.common.baseUi.baseAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages, one per fragment in the list.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public ViewPager2Adapter(@NonNull FragmentActivity activity) {
        this(activity, new ArrayList<>());
    }

    /**
     * The caller's list is kept, not copied, so later changes to it change the pages too.
     */
    ViewPager2Adapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void clearAllFragment() {
        fragments.clear();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
