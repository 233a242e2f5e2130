/*
 * Supplies ViewPager2 pages from two fragments built by the caller: position 0 is the
 * LiveNewFragment and any other position the LiveVoiceNewFragment. The state string sets the page
 * count, so only state "1" exposes the second page.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixvera.matchmakernet.ui.live.fragment.LiveNewFragment;
import com.ixvera.matchmakernet.ui.live.fragment.LiveVoiceNewFragment;

public class LiveViewPagerAdapter extends FragmentStateAdapter {
    private String mState = "";
    private LiveNewFragment liveNewFragment;
    private LiveVoiceNewFragment liveVoiceNewFragment;

    public LiveViewPagerAdapter(FragmentActivity fa, String state, LiveNewFragment fragmentA, LiveVoiceNewFragment fragmentB) {
        super(fa);
        mState = state;
        liveNewFragment = fragmentA;
        liveVoiceNewFragment = fragmentB;
    }

    @Override
    public Fragment createFragment(int position) {
        // The same instances passed to the constructor are returned, rather than new fragments
        // made on each call.
        if (position == 0) {
            return liveNewFragment;
        } else {
            return liveVoiceNewFragment;
        }
    }

    @Override
    public int getItemCount() {
        // State "1" gives two pages; any other value gives one, so only position 0 is then
        // requested. The state comes from the constructor and must be non-null for this equals
        // call.
        if (mState.equals("1")) {
            return 2;
        } else {
            return 1;
        }

    }
}
