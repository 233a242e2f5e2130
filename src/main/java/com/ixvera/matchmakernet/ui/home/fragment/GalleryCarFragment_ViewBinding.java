/*
 * Connects GalleryCarFragment's view fields to the views in its inflated layout. The constructor
 * looks up each id under source and assigns the view cast to its expected type, and unbind sets
 * every field back to null. Utils.findRequiredViewAsType fails when an id is missing or its view
 * has another type, and the quoted field name appears in that error.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GalleryCarFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks this binding as spent.
     */
    private GalleryCarFragment target;

    /**
     * source must be the fragment's root view, so that every id below can be found inside it.
     */
    public GalleryCarFragment_ViewBinding(GalleryCarFragment target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.ivAuthYes = Utils.findRequiredViewAsType(source, R.id.iv_auth_yes, "field 'ivAuthYes'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.ivAuthNo = Utils.findRequiredViewAsType(source, R.id.iv_auth_no, "field 'ivAuthNo'", TextView.class);
        target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
        target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
        target.llCardImg = Utils.findRequiredViewAsType(source, R.id.ll_card_img, "field 'llCardImg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GalleryCarFragment target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view hierarchy has
        // gone.
        target.ivAvatar = null;
        target.ivAuthYes = null;
        target.tvInfo = null;
        target.ivLiving = null;
        target.ivOnline = null;
        target.tvOnline = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvAddress = null;
        target.tvFocus = null;
        target.tvChat = null;
        target.tvNote = null;
        target.ivAuthNo = null;
        target.ivVipLevel = null;
        target.llOnline = null;
        target.llCardImg = null;
    }
}
