/*
 * Looks up the six views PersonalPageImagesFragment uses under a root view and stores them in its
 * fields, then nulls them on unbind so the fragment holds no views once they are torn down.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.CustomSelectImageView2;
import com.previewlibrary.wight.NineGridTestLayout;

public class PersonalPageImagesFragment_ViewBinding implements Unbinder {
  private PersonalPageImagesFragment target;

  public PersonalPageImagesFragment_ViewBinding(PersonalPageImagesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class; the
    // quoted text names the field in that error.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // emptyLayout is bound to empty_layout_img, not empty_layout, matching the id in the
    // fragment's BindView annotation.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout_img, "field 'emptyLayout'", LinearLayout.class);
    target.ngvPics = Utils.findRequiredViewAsType(source, R.id.ngv_pics, "field 'ngvPics'", NineGridTestLayout.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView2.class);
    target.lyVideo = Utils.findRequiredViewAsType(source, R.id.lyVideo, "field 'lyVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalPageImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.ngvPics = null;
    target.rv_video = null;
    target.ivSelect = null;
    target.lyVideo = null;
  }
}
