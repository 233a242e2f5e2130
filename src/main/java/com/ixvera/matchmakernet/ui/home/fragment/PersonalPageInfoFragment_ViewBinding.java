/*
 * Fills the view fields of PersonalPageInfoFragment from a root view and clears them on unbind.
 * The constructor resolves twenty-two ids, one per field, so the layout given as source must
 * contain every one of them. unbind nulls the same twenty-two fields, and after that update must
 * not be called.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class PersonalPageInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set only from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private PersonalPageInfoFragment target;

  public PersonalPageInfoFragment_ViewBinding(PersonalPageInfoFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw at once, with the quoted
    // field name in the message, so a layout change shows up when the fragment is bound, not later
    // when update runs.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tv_animals = Utils.findRequiredViewAsType(source, R.id.tv_animals, "field 'tv_animals'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvBodyHeight = Utils.findRequiredViewAsType(source, R.id.tv_body_height, "field 'tvBodyHeight'", TextView.class);
    target.tvBodyWeight = Utils.findRequiredViewAsType(source, R.id.tv_body_weight, "field 'tvBodyWeight'", TextView.class);
    target.tvBodyType = Utils.findRequiredViewAsType(source, R.id.tv_body_type, "field 'tvBodyType'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvUnivercity = Utils.findRequiredViewAsType(source, R.id.tv_univercity, "field 'tvUnivercity'", TextView.class);
    target.tvMarrige = Utils.findRequiredViewAsType(source, R.id.tv_marrige, "field 'tvMarrige'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    target.tv_nowLocation = Utils.findRequiredViewAsType(source, R.id.tv_nowLocation, "field 'tv_nowLocation'", TextView.class);
    target.tv_huji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tv_huji'", TextView.class);
    target.tv_minzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tv_minzu'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_childCounts = Utils.findRequiredViewAsType(source, R.id.tv_childCounts, "field 'tv_childCounts'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // tvBirthday is looked up last here although the fragment declares it first; the order does
    // not matter because each lookup stands alone.
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is moved into a local and the field nulled before clearing, so a repeated unbind
    // reaches the null check and throws IllegalStateException.
    PersonalPageInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tv_animals = null;
    target.tvJob = null;
    target.tvBodyHeight = null;
    target.tvBodyWeight = null;
    target.tvBodyType = null;
    target.tvSalary = null;
    target.tvUnivercity = null;
    target.tvMarrige = null;
    target.tvSign = null;
    target.rvTags = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tv_nowLocation = null;
    target.tv_huji = null;
    target.tv_minzu = null;
    target.tv_weight = null;
    target.tv_childCounts = null;
    target.tv_room = null;
    target.tv_car = null;
    target.tvSex = null;
    target.tvBirthday = null;
  }
}
