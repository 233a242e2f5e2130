/*
 * Binds ivGuide and sends its clicks to GuidePageFragment.onClick through a
 * DebouncingOnClickListener, which ignores a click that comes right after another. unbind clears
 * the field and removes the listener.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class GuidePageFragment_ViewBinding implements Unbinder {
    private GuidePageFragment target;

    /**
     * Kept separately so that unbind can detach the listener after target's field is cleared.
     */
    private View ivGuideView;

    public GuidePageFragment_ViewBinding(final GuidePageFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails when the layout has no iv_guide view.
        view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onClick'");
        target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        ivGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        GuidePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuide = null;

        // Removing the listener drops the anonymous listener's hold on the fragment through
        // target.
        ivGuideView.setOnClickListener(null);
        ivGuideView = null;
    }
}
