/*
 * Finds each bound view of a CommentMessageActivity by id and stores it in the matching activity
 * field. unbind later clears those fields and may run only once.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class CommentMessageActivity_ViewBinding implements Unbinder {
  private CommentMessageActivity target;

  /**
   * Uses the window's decor view as the root under which every id is searched.
   */
  public CommentMessageActivity_ViewBinding(CommentMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentMessageActivity_ViewBinding(CommentMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type; the quoted
    // text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // Plain findRequiredView with no cast, because the field is declared as View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentMessageActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before clearing fields, so it no longer holds the activity.
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.rlvList = null;
  }
}
