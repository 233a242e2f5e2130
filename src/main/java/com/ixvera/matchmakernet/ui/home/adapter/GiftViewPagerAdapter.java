/*
 * Pages through a fixed list of views that are already built. instantiateItem attaches the view at
 * a position to the pager and returns that view as its key, isViewFromObject matches by identity,
 * and destroyItem detaches the same view again.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GiftViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    private Context mContext;

    public GiftViewPagerAdapter(List<View> viewList, Context context) {
        mViewList = viewList;
        mContext = context;

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Keeps the default answer, so existing pages are not rebuilt when the data set is
        // reported as changed.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (mViewList == null) {
            return 0;
        } else {
            return mViewList.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
