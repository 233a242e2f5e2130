/*
 * Binds the views of a PersonalPageActivity to its fields and sends clicks on ten of those views
 * to the activity's one onClick method, using Butter Knife helpers. The constructor finds each
 * view by id inside a source view, which is the window's decor view by default, and throws if a
 * view is missing or has the wrong type. It also keeps its own reference to every clickable view.
 * unbind must be called once, after binding: it nulls the activity's view fields, removes each
 * click listener and drops the stored views, and a second call throws.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class PersonalPageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private PersonalPageActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; the activity's fields
     * are not enough, because ll_take_focus has no field on the activity.
     */
    private View tvChatView;

    private View ivLivingView;

    private View ivBackView;

    private View ivMoreView;

    private View ivGiveGiftView;

    private View llFocusView;

    private View llIsfocusedView;

    private View tvInfoView;

    private View tvPublishView;

    private View llTakeFocusView;

    /**
     * Binds against the whole window, so the activity's layout must already be set, or the
     * required lookups throw.
     */
    public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalPageActivity_ViewBinding(final PersonalPageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is first found untyped, so the error message
        // can name both the field and the method, and is then cast to the field's type.
        View view;
        // tvFocus is bound without a listener, so this class gives it no click handling.
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        tvChatView = view;
        // Butter Knife's debouncing listener drops clicks that come in too quickly after an
        // accepted click, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same onClick, so the activity must tell the views
                // apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
        target.iv_ic_certificate = Utils.findRequiredViewAsType(source, R.id.iv_ic_certificate, "field 'iv_ic_certificate'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
        target.tvIsfocusedNum = Utils.findRequiredViewAsType(source, R.id.tv_isfocused_num, "field 'tvIsfocusedNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_living, "field 'ivLiving' and method 'onClick'");
        target.ivLiving = Utils.castView(view, R.id.iv_living, "field 'ivLiving'", ImageView.class);
        ivLivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab layout and pager are only bound here; connecting them is left to the activity.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_give_gift, "field 'ivGiveGift' and method 'onClick'");
        target.ivGiveGift = Utils.castView(view, R.id.iv_give_gift, "field 'ivGiveGift'", ImageView.class);
        ivGiveGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
        target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
        llFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_isfocused, "field 'llIsfocused' and method 'onClick'");
        target.llIsfocused = Utils.castView(view, R.id.ll_isfocused, "field 'llIsfocused'", LinearLayout.class);
        llIsfocusedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        tvInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // ll_take_focus is bound only for its click: the activity has no field for it, so
        // llTakeFocusView is the only reference kept.
        view = Utils.findRequiredView(source, R.id.ll_take_focus, "method 'onClick'");
        llTakeFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is nulled.
        PersonalPageActivity target = this.target;
        // Calling unbind a second time, or after a failed clear, throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so activity code that runs after unbind
        // must not use them.
        target.tvFocus = null;
        target.tvChat = null;
        target.llBottom = null;
        target.ivHeader = null;
        target.tvName = null;
        target.ivVip = null;
        target.imgLike = null;
        target.iv_ic_certificate = null;
        target.tvAge = null;
        target.ivOnline = null;
        target.tvFocusNum = null;
        target.tvIsfocusedNum = null;
        target.ivLiving = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.ivBack = null;
        target.ivMore = null;
        target.rlTitle = null;
        target.ivGiveGift = null;
        target.llFocus = null;
        target.llIsfocused = null;
        target.tvInfo = null;
        target.tvPublish = null;
        target.llTab = null;
        target.appBarLayout = null;

        // The anonymous listeners capture the activity, so each one is removed before its view is
        // dropped; otherwise a view that outlives the activity would keep the activity reachable.
        tvChatView.setOnClickListener(null);
        tvChatView = null;
        ivLivingView.setOnClickListener(null);
        ivLivingView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivGiveGiftView.setOnClickListener(null);
        ivGiveGiftView = null;
        llFocusView.setOnClickListener(null);
        llFocusView = null;
        llIsfocusedView.setOnClickListener(null);
        llIsfocusedView = null;
        tvInfoView.setOnClickListener(null);
        tvInfoView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
        llTakeFocusView.setOnClickListener(null);
        llTakeFocusView = null;
    }
}
