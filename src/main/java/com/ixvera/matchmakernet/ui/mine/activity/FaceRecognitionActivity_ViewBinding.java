/*
 * Wires FaceRecognitionActivity's annotated fields and click handlers to views found under a root
 * view, and undoes that wiring in unbind. The constructor looks up six typed views and three
 * clickable views, and routes each click through a debouncing listener to the activity's
 * onClickView. unbind clears the activity fields, detaches the listeners and drops the held views,
 * and can run only once per binding.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks a binding that has already been
   * cleared.
   */
  private FaceRecognitionActivity target;

  /**
   * Held so unbind can detach the listener it attached.
   */
  private View imgBackView;

  private View tvKefuView;

  private View tvStartRecognitionView;

  /**
   * Uses the window's decor view as the root, so views are found anywhere in the activity layout.
   */
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted name
    // appears in that error.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rivLeftHeader = Utils.findRequiredViewAsType(source, R.id.riv_left_header, "field 'rivLeftHeader'", RoundedImageView.class);
    target.rivRightHeader = Utils.findRequiredViewAsType(source, R.id.riv_right_header, "field 'rivRightHeader'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llRecognition = Utils.findRequiredViewAsType(source, R.id.ll_recognition, "field 'llRecognition'", LinearLayout.class);
    imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    // DebouncingOnClickListener drops further clicks arriving right after one it has handled, so
    // rapid taps call onClickView once.
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tvKefuView = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClickView'");
    tvKefuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tvStartRecognitionView = Utils.findRequiredView(source, R.id.tv_start_recognition, "method 'onClickView'");
    tvStartRecognitionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.rivLeftHeader = null;
    target.rivRightHeader = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.llRecognition = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvStartRecognitionView.setOnClickListener(null);
    tvStartRecognitionView = null;
  }
}
