/*
 * Adds nothing to ViewPageAdapter; the constructor passes the fragment manager and fragment list
 * straight to the superclass.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvera.matchmakernet.ui.home.adapter.ViewPageAdapter;

import java.util.List;

public class VpManAdapter extends ViewPageAdapter {

    public VpManAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
