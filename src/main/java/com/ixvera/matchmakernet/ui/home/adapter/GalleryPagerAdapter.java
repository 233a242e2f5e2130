/*
 * Gives a ViewPager one GalleryCarFragment for each card bean, built from the bean at that
 * position; update swaps in a new list and notifies the pager.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.fragment.GalleryCarFragment;

import java.util.List;

public class GalleryPagerAdapter extends FragmentPagerAdapter {

    private List<HomeBottomCardBean.DataDTO>  taskTableBeans;

    public GalleryPagerAdapter(FragmentManager fm, List<HomeBottomCardBean.DataDTO> data) {
        super(fm);
        taskTableBeans = data;
    }

    public void update(List<HomeBottomCardBean.DataDTO> data) {
        taskTableBeans = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return GalleryCarFragment.newInstance(taskTableBeans.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Positions past the end, and every position on an empty list, get id 0 instead of
        // throwing; for example, with three beans, position 3 gives 0.
        if (taskTableBeans.size() == 0 || taskTableBeans.size() <= position) {
            return 0;
        }
        return taskTableBeans.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return taskTableBeans.size();
    }
}
