package com.ixvera.matchmakernet.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager whose page titles are the tab names, so a tab layout set up with the pager shows them.
 */
public class HomeTabViewPagerAdapter extends ViewPageAdapter {
    private List<String> titles;

    public HomeTabViewPagerAdapter(FragmentManager fm, List<String> titles, ArrayList<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
