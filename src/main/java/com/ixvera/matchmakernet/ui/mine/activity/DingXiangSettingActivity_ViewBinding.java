/*
 * Connects a DingXiangSettingActivity to its layout with ButterKnife. The constructor looks up the
 * required imgButton view, casts it into the activity's imgButton field and sends its debounced
 * clicks to the activity's click method. It keeps the view so that unbind can detach the listener
 * later. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class DingXiangSettingActivity_ViewBinding implements Unbinder {
    private DingXiangSettingActivity target;

    private View imgButtonView;

    public DingXiangSettingActivity_ViewBinding(DingXiangSettingActivity target) {
        // Binding against the decor view expects the activity's content layout to be set already,
        // because a missing imgButton makes the required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public DingXiangSettingActivity_ViewBinding(final DingXiangSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgButton, "field 'imgButton' and method 'click'");
        target.imgButton = Utils.castView(view, R.id.imgButton, "field 'imgButton'", ImageView.class);
        imgButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DingXiangSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgButton = null;

        imgButtonView.setOnClickListener(null);
        imgButtonView = null;
    }
}
