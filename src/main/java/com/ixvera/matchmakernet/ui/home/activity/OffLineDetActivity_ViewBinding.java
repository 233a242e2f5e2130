/*
 * Binds OffLineDetActivity's title, time and web view fields to their layout views by id, and
 * clears them again on unbind; there are no click handlers to wire. A missing view, or one of the
 * wrong type, makes construction fail with an exception naming the field, so layout changes must
 * keep these three ids and types.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class OffLineDetActivity_ViewBinding implements Unbinder {
    private OffLineDetActivity target;

    @UiThread
    public OffLineDetActivity_ViewBinding(OffLineDetActivity target) {
        // With only the activity given, its window's decor view is the root searched for the three
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffLineDetActivity_ViewBinding(OffLineDetActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffLineDetActivity target = this.target;
        // target is cleared on the first call, so calling unbind again fails here and does not
        // null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.web = null;
    }
}
