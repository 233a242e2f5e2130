/*
 * Looks up the views of a MineInfoActivity profile screen and fills its fields. Clicks from the
 * header, the editable rows and two text options all go to the activity's single onClick, which
 * must tell them apart by view id. Each clickable view is also held in one of the view fields
 * declared below, so unbind can detach its listener. Some rows are bound only for their click and
 * have no activity field, while many text views are bound only for display. unbind clears every
 * activity field, then every listener, and throws if it is called twice.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * Each of these fields holds a view whose click listener this binding set, so unbind can clear
   * it; nothing else in this class reads them.
   */
  private View view2131363828;

  private View view2131364030;

  private View view2131364031;

  private View view2131364032;

  private View view2131364034;

  private View view2131364037;

  private View view2131364038;

  private View view2131364040;

  private View view2131364042;

  private View view2131364043;

  private View view2131364044;

  private View view2131364062;

  private View view2131364063;

  /**
   * Declared among the others, this one holds the ll_native_place row, which is bound for clicks
   * only further down.
   */
  private View view2131362832;

  private View view2131364064;

  private View view2131364065;

  private View view2131364066;

  private View view2131364067;

  /**
   * This field and the next hold tvMarry and tvMakeFriend respectively; they are declared in a
   * different order from the one in which they are bound.
   */
  private View view2131364052;

  private View view2131364051;

  private View view2131364068;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // The one-argument form searches the whole window, so it works only after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    // target is final because every anonymous listener below captures it in order to call onClick.
    this.target = target;

    // view is reused for each clickable lookup, so the same found view feeds both castView and the
    // kept listener field.
    View view;
    // The header image is bound for display only; the header's click is bound on llHeader instead.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    // findRequiredView throws if ll_header is missing and castView throws if it is not a
    // LinearLayout, with the quoted names in either error.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view2131363828 = view;
    // Header taps reach onClick with the LinearLayout as the argument, so onClick sees the row's
    // id, not the image's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    view2131364030 = view;
    // Every listener here is debounced, and the debounce state is shared, so a second tap landing
    // on any bound view in the same instant is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views such as this one get no listener and need no kept view field.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view2131364031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brithday, "field 'llBrithday' and method 'onClick'");
    target.llBrithday = Utils.castView(view, R.id.ll_brithday, "field 'llBrithday'", LinearLayout.class);
    view2131364032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view2131364034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // tvMarrige and tv_huji are display fields; their rows ll_marrige and ll_huji get listeners
    // separately, with ll_huji bound only at the very end.
    target.tvMarrige = Utils.findRequiredViewAsType(source, R.id.tv_marrige, "field 'tvMarrige'", TextView.class);
    target.tv_huji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tv_huji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marrige, "field 'llMarrige' and method 'onClick'");
    target.llMarrige = Utils.castView(view, R.id.ll_marrige, "field 'llMarrige'", LinearLayout.class);
    view2131364037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Height, salary and the later rows follow the same pattern: a clickable LinearLayout kept for
    // unbind plus a display TextView.
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onClick'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    view2131364038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_salary, "field 'llSalary' and method 'onClick'");
    target.llSalary = Utils.castView(view, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    view2131364040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    // The job, house and car rows are bound one after another, and their text views are looked up
    // later as one group.
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClick'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    view2131364042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onClick'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    view2131364043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onClick'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    view2131364044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSenor, tvPresent and mProgress are display-only and get no click binding.
    target.llSenor = Utils.findRequiredViewAsType(source, R.id.ll_senor, "field 'llSenor'", LinearLayout.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    // Looked up as a ProgressBar, so a different view type at mProgress in the layout makes this
    // lookup throw.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    // tvMakeFriend and tvMarry are TextViews rather than rows, but they share the same onClick, so
    // that method must tell them apart by id as well.
    view = Utils.findRequiredView(source, R.id.tvMakeFriend, "field 'tvMakeFriend' and method 'onClick'");
    target.tvMakeFriend = Utils.castView(view, R.id.tvMakeFriend, "field 'tvMakeFriend'", TextView.class);
    view2131364051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarry, "field 'tvMarry' and method 'onClick'");
    target.tvMarry = Utils.castView(view, R.id.tvMarry, "field 'tvMarry'", TextView.class);
    view2131364052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text views in this group have no click binding of their own; several of their rows are
    // bound below for clicks only.
    target.tv_animiles = Utils.findRequiredViewAsType(source, R.id.tv_animiles, "field 'tv_animiles'", TextView.class);
    target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    target.tv_interest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tv_interest'", TextView.class);
    target.tv_mingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tv_mingzu'", TextView.class);
    target.tv_nowLocation = Utils.findRequiredViewAsType(source, R.id.tv_nowLocation, "field 'tv_nowLocation'", TextView.class);
    target.tv_weiget = Utils.findRequiredViewAsType(source, R.id.tv_weiget, "field 'tv_weiget'", TextView.class);
    // rlTag and rvTags are looked up as a RelativeLayout and a RecyclerView; the binding only
    // stores them and sets nothing on them.
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rlTag, "field 'rlTag'", RelativeLayout.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
    // The message names only the method because ll_interest has no activity field; the found view
    // is kept only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_interest, "method 'onClick'");
    view2131364062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nowLocation, "method 'onClick'");
    view2131364063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_native_place, "method 'onClick'");
    view2131362832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child, "method 'onClick'");
    view2131364064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_edu, ll_mingzu and ll_weiget repeat the click-only pattern; their text views were bound
    // in the display group above.
    view = Utils.findRequiredView(source, R.id.ll_edu, "method 'onClick'");
    view2131364065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mingzu, "method 'onClick'");
    view2131364066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weiget, "method 'onClick'");
    view2131364067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_huji is the last click-only row; its text view tv_huji was bound much earlier.
    view = Utils.findRequiredView(source, R.id.ll_huji, "method 'onClick'");
    view2131364068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // Reading this.target into a local and nulling the field first is what makes a second call
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; every field set in the constructor, the display-only ones
    // included, is nulled here.
    target.ivHeader = null;
    target.llHeader = null;
    target.llNickname = null;
    target.tvNickname = null;
    target.llSex = null;
    target.tvSex = null;
    target.llBrithday = null;
    target.tvBrithday = null;
    target.llSign = null;
    target.tvSign = null;
    target.tvMarrige = null;
    target.tv_huji = null;
    target.llMarrige = null;
    target.llHeight = null;
    target.tvHeight = null;
    target.llSalary = null;
    target.tvSalary = null;
    target.llJob = null;
    target.llHouse = null;
    target.llCar = null;
    target.llSenor = null;
    target.tvPresent = null;
    target.mProgress = null;
    target.tvJob = null;
    target.tvHouse = null;
    target.tvCar = null;
    target.tvMakeFriend = null;
    target.tvMarry = null;
    target.tv_animiles = null;
    target.tv_child = null;
    target.tv_edu = null;
    target.tv_interest = null;
    target.tv_mingzu = null;
    target.tv_nowLocation = null;
    target.tv_weiget = null;
    target.rlTag = null;
    target.rvTags = null;

    // Each kept view then loses its listener, which releases the activity captured by the
    // anonymous class, and its field is nulled right after.
    view2131363828.setOnClickListener(null);
    view2131363828 = null;
    view2131364030.setOnClickListener(null);
    view2131364030 = null;
    view2131364031.setOnClickListener(null);
    view2131364031 = null;
    view2131364032.setOnClickListener(null);
    view2131364032 = null;
    view2131364034.setOnClickListener(null);
    view2131364034 = null;
    view2131364037.setOnClickListener(null);
    view2131364037 = null;
    view2131364038.setOnClickListener(null);
    view2131364038 = null;
    view2131364040.setOnClickListener(null);
    view2131364040 = null;
    view2131364042.setOnClickListener(null);
    view2131364042 = null;
    view2131364043.setOnClickListener(null);
    view2131364043 = null;
    view2131364044.setOnClickListener(null);
    view2131364044 = null;
    view2131364062.setOnClickListener(null);
    view2131364062 = null;
    view2131364063.setOnClickListener(null);
    view2131364063 = null;
    view2131362832.setOnClickListener(null);
    view2131362832 = null;
    view2131364064.setOnClickListener(null);
    view2131364064 = null;
    view2131364065.setOnClickListener(null);
    view2131364065 = null;
    view2131364066.setOnClickListener(null);
    view2131364066 = null;
    view2131364067.setOnClickListener(null);
    view2131364067 = null;
    // The tvMarry and tvMakeFriend listeners are cleared after the click-only rows; each listener
    // is removed on its own, so the order has no effect.
    view2131364052.setOnClickListener(null);
    view2131364052 = null;
    view2131364051.setOnClickListener(null);
    view2131364051 = null;
    // ll_huji's listener is cleared last, matching its late binding in the constructor.
    view2131364068.setOnClickListener(null);
    view2131364068 = null;
  }
}
