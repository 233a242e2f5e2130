/*
 * Binds the "mine" fragment's views by id and routes their clicks to it. The constructor looks up
 * each required view under the source root, stores the typed views in the fragment's fields and
 * gives every clickable view a DebouncingOnClickListener that forwards to the fragment's single
 * onClick method. Each clickable view is also kept in a field of this class, because unbind needs
 * those references to remove the listeners. The constructor must run before the fragment uses any
 * bound field, and unbind may be called only once; it nulls every field it set and detaches every
 * listener it added.
 */
package com.ixvera.matchmakernet.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  private MineFragment target;

  /**
   * Each View field from here down holds one clickable view so unbind can remove its listener
   * later. Some of these views also have a field on the fragment, but those fields are nulled
   * first in unbind, and several views have no fragment field at all, so this class keeps its own
   * references.
   */
  private View view2131364366;

  private View view2131364365;

  private View view2131364359;

  private View view2131364367;

  private View view2131364364;

  private View view2131364362;

  private View view2131364368;

  private View view2131364369;

  private View view2131364370;

  private View view2131364371;

  private View view2131364363;

  private View view2131364372;

  private View view2131364373;

  private View view2131364360;

  private View view2131364130;

  private View view2131364131;

  private View view2131364374;

  private View view2131364375;

  /**
   * Holds the ly_guard view for the same purpose as the id-named fields above; unbind detaches its
   * listener in the same way.
   */
  private View lyGuardView;

  /**
   * source is the root that every id is searched under. findRequiredView throws if an id is
   * absent, and castView throws if the view has another class. The quoted description names the
   * field or method in that error, so a layout change that drops or retypes a view fails here at
   * bind time rather than later with a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the uncast View can be stored and given
    // a listener after the typed cast is assigned to the fragment.
    View view;
    // Views that are only displayed are found and cast in one call and get no listener, so unbind
    // has only their fragment fields to null.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvIsfocused = Utils.findRequiredViewAsType(source, R.id.tv_isfocused, "field 'tvIsfocused'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvCoinCounts = Utils.findRequiredViewAsType(source, R.id.tvCoinCounts, "field 'tvCoinCounts'", TextView.class);
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    target.tvGetCoins = Utils.findRequiredViewAsType(source, R.id.tvGetCoins, "field 'tvGetCoins'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views that also have a fragment field take two steps: a plain lookup, then a cast
    // for the field. The uncast view is what is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'rlOpenVip' and method 'onClick'");
    target.rlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'rlOpenVip'", LinearLayout.class);
    view2131364359 = view;
    // The debouncing listener drops rapid repeat taps. Every listener in this constructor calls
    // the same target.onClick, so the clicked view passed as p0 is the only thing that tells the
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mineinfo, "field 'rlMineinfo' and method 'onClick'");
    target.rlMineinfo = Utils.castView(view, R.id.rl_mineinfo, "field 'rlMineinfo'", LinearLayout.class);
    view2131364360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
    target.imgReal = Utils.findRequiredViewAsType(source, R.id.imgReal, "field 'imgReal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_real_auth, "field 'ly_real_auth' and method 'onClick'");
    target.ly_real_auth = Utils.castView(view, R.id.ly_real_auth, "field 'ly_real_auth'", LinearLayout.class);
    view2131364362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoldcoinNum = Utils.findRequiredViewAsType(source, R.id.tv_goldcoin_num, "field 'tvGoldcoinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_auth, "field 'ly_auth' and method 'onClick'");
    target.ly_auth = Utils.castView(view, R.id.ly_auth, "field 'ly_auth'", LinearLayout.class);
    view2131364363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ly_real_person is bound for its click only. It has no fragment field, so the reference
    // stored on the next line is the only one this binding keeps.
    view = Utils.findRequiredView(source, R.id.ly_real_person, "method 'onClick'");
    view2131364375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_feedback, "field 'ly_feedback' and method 'onClick'");
    target.ly_feedback = Utils.castView(view, R.id.ly_feedback, "field 'ly_feedback'", LinearLayout.class);
    view2131364364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131364365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from ly_setting through ly_guard follow the same click-only pattern: a lookup, a
    // stored reference and a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ly_setting, "method 'onClick'");
    view2131364366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyService, "method 'onClick'");
    view2131364367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSetting, "method 'onClick'");
    view2131364368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_fangpian, "method 'onClick'");
    view2131364369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyTouGao, "method 'onClick'");
    view2131364370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_rePlay, "method 'onClick'");
    view2131364371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInvite, "method 'onClick'");
    view2131364372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    view2131364373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onClick'");
    view2131364130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_isfocused, "method 'onClick'");
    view2131364131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCopy, "method 'onClick'");
    view2131364374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ly_guard is stored in lyGuardView instead of an id-named field. Apart from the name it is
    // handled exactly like the others.
    view = Utils.findRequiredView(source, R.id.ly_guard, "method 'onClick'");
    lyGuardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local, clears the field, then nulls every fragment field set by the
   * constructor and removes every listener. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws, a repeated unbind still fails at
    // the check above.
    this.target = null;

    target.viewTop = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvId = null;
    target.tvFocus = null;
    target.tvIsfocused = null;
    target.tvNote = null;
    target.tvCoinCounts = null;
    target.tvInviteNumber = null;
    target.tvGetCoins = null;
    target.refreshLayout = null;
    target.rlOpenVip = null;
    target.rlMineinfo = null;
    target.tvOpenVip = null;
    target.imgVip = null;
    target.imgReal = null;
    target.ly_real_auth = null;
    target.tvGoldcoinNum = null;
    target.ly_auth = null;
    target.ly_feedback = null;
    target.tvCopy = null;

    // Each anonymous listener captures target, so setting the listener to null removes the link
    // from the view back to the fragment. Nulling the stored field then drops this binding's own
    // reference to the view.
    view2131364366.setOnClickListener(null);
    view2131364366 = null;
    view2131364365.setOnClickListener(null);
    view2131364365 = null;
    view2131364359.setOnClickListener(null);
    view2131364359 = null;
    view2131364367.setOnClickListener(null);
    view2131364367 = null;
    view2131364364.setOnClickListener(null);
    view2131364364 = null;
    view2131364362.setOnClickListener(null);
    view2131364362 = null;
    view2131364368.setOnClickListener(null);
    view2131364368 = null;
    view2131364369.setOnClickListener(null);
    view2131364369 = null;
    view2131364370.setOnClickListener(null);
    view2131364370 = null;
    view2131364371.setOnClickListener(null);
    view2131364371 = null;
    view2131364363.setOnClickListener(null);
    view2131364363 = null;
    view2131364372.setOnClickListener(null);
    view2131364372 = null;
    view2131364373.setOnClickListener(null);
    view2131364373 = null;
    view2131364360.setOnClickListener(null);
    view2131364360 = null;
    view2131364130.setOnClickListener(null);
    view2131364130 = null;
    view2131364131.setOnClickListener(null);
    view2131364131 = null;
    view2131364374.setOnClickListener(null);
    view2131364374 = null;
    view2131364375.setOnClickListener(null);
    view2131364375 = null;
    lyGuardView.setOnClickListener(null);
    lyGuardView = null;
  }
}
