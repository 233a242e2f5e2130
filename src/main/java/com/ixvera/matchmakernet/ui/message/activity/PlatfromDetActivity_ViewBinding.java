/*
 * Wires the title, time and web views of a PlatfromDetActivity layout into the activity's fields
 * and clears them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one resolves each id with Utils.findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class PlatfromDetActivity_ViewBinding implements Unbinder {
    private PlatfromDetActivity target;

    public PlatfromDetActivity_ViewBinding(PlatfromDetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlatfromDetActivity_ViewBinding(PlatfromDetActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
        PlatfromDetActivity target = this.target;
        // Because target is set to null just below, a second unbind call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.web = null;
    }
}
