package com.ixvera.matchmakernet.ui.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.matchmakernet.common.BaseFragment;

import java.util.List;

/**
 * Pages are held in the list passed in, and that list is the source of truth. Its order sets page
 * order.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;

    public MainViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment found by super may be an instance restored from the manager. If it is not
        // the one in the list, the restored one is removed and the list's fragment takes its tag,
        // so super finds the list's fragment from then on.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment newFragment = fragments.get(position);
        if (fragment == newFragment) {
            return fragment;
        }
        // Commits synchronously so the fragment is attached before it is returned, and it does not
        // throw after state has been saved.
        fragmentManager.beginTransaction().remove(fragment).add(container.getId(), newFragment, fragment.getTag()).commitNowAllowingStateLoss();
        return newFragment;
    }

    //重写此方法需要返回POSITION_NONE，否则降不会刷新
    @Override
    public int getItemPosition(Object object) {
        // Fragments that are detached or no longer in the list get POSITION_NONE, which makes the
        // pager destroy and rebuild them.
        if (object instanceof Fragment && (!((Fragment) object).isAdded() || !fragments.contains(object))) {
            return POSITION_NONE;
        }
        return fragments.indexOf(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Fragments still in the list are only detached by super, which keeps their state.
        // Fragments dropped from the list are removed from the manager for good.
        if (fragments.contains(fragment)) {
            super.destroyItem(container, position, object);
            return;
        }
        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }
}
