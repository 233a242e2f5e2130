/*
 * Wires an AreaPop to its content view: the constructor finds the title text and the three wheels
 * by id, stores them in the popup's package-visible fields, and routes taps on tv_cancel and
 * tv_confirm to AreaPop.setClick. unbind reverses this by clearing those fields and detaching both
 * click listeners.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.contrarywind.view.WheelView;

public class AreaPop_ViewBinding implements Unbinder {
    private AreaPop target;

    /**
     * These references are kept only so unbind can remove the click listeners set on them.
     */
    private View view7f0a075e;
    private View view7f0a0774;

    public AreaPop_ViewBinding(final AreaPop target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the field in its message, when the id is absent or
        // the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wheel_province = Utils.findRequiredViewAsType(source, R.id.wheel_province, "field 'wheel_province'", WheelView.class);
        target.wheel_city = Utils.findRequiredViewAsType(source, R.id.wheel_city, "field 'wheel_city'", WheelView.class);
        target.wheel_district = Utils.findRequiredViewAsType(source, R.id.wheel_district, "field 'wheel_district'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setClick'");
        view7f0a075e = view;
        // DebouncingOnClickListener drops clicks that arrive before its pending reset runs, so
        // rapid repeated taps reach setClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'setClick'");
        view7f0a0774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AreaPop target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wheel_province = null;
        target.wheel_city = null;
        target.wheel_district = null;

        view7f0a075e.setOnClickListener(null);
        view7f0a075e = null;
        view7f0a0774.setOnClickListener(null);
        view7f0a0774 = null;
    }
}
