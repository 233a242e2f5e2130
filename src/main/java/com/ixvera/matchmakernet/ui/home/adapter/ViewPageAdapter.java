/*
 * Serves a list of fragments as pager pages, one per entry in list order; the list is stored as
 * passed, not copied.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list passed in, in list order.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment yet for that
        // position, so the listed instance is the one that gets shown.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
