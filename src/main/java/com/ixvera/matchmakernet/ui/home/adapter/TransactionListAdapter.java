/*
 * Binds one trade post: a poster header with avatar, name, age badge, verification, VIP and follow
 * button, then the request text with price and contact, an image grid, location with distance, and
 * creation time. The constructor flag decides whether the header block is shown. The follow button
 * is hidden on the viewer's own posts by comparing ids with the signed-in account. Taps on the
 * follow button, the more icon and the avatar go through the child-click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.ui.home.bean.TransactionListBeam;
import com.ixvera.matchmakernet.widget.ClickNineGridViewAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends CommonQuickAdapter<TransactionListBeam.DataDTO> {
    /**
     * When false, every row hides its rl_top header block.
     */
    private boolean isShowUseheader = true;
    public TransactionListAdapter(boolean isShowUseheader) {
        super(R.layout.item_transaction_list);
        this.isShowUseheader = isShowUseheader;
        addChildClickViewIds(R.id.tv_focus, R.id.img_more, R.id.iv_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionListBeam.DataDTO item) {
        RoundedImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivAuth = helper.getView(R.id.iv_auth);
        ImageView ivVip = helper.getView(R.id.iv_vip);
        TextView tvFocus = helper.getView(R.id.tv_focus);
        LinearLayout lyGenner = helper.getView(R.id.lyGenner);
        ImageView ivGenner = helper.getView(R.id.iv_genner);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvContent = helper.getView(R.id.tv_content);
        NineGridView ngDynamicView = helper.getView(R.id.ng_dynamic_view);
        TextView tvLocationDistance = helper.getView(R.id.tv_location_distance);
        TextView tvTimeNumber = helper.getView(R.id.tv_time_number);
        ImageLoaderUtils.display(getContext(), ivHeader, item.getHead_img());
        tvName.setText(item.getUser_nickname());
        tvAge.setText(item.getAge() + "");
        helper.setGone(R.id.rl_top, isShowUseheader ? false : true);
        if (item.getIs_autonym() == 1) {
            ivAuth.setVisibility(View.VISIBLE);
        } else {
            ivAuth.setVisibility(View.GONE);
        }
        if (item.getVip() == 1) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        // Followed posts show 已关注 ("following") in opaque grey 0xff666666 with no icon. Otherwise
        // the button shows 关注 ("follow") in white on the gradient pill with the like_empty icon.
        // The icon is cleared in the followed branch so that a recycled row does not keep it.
        if (1 == item.getIs_follow()) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(0xff666666);
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
            tvFocus.setCompoundDrawables(null, null, null, null);
        } else {
            tvFocus.setText("关注");
            tvFocus.setTextColor(getContext().getResources().getColor(R.color.white));
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_like_empty);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFocus.setCompoundDrawables(drawable, null, null, null);
        }
        // The signed-in user's id is compared with the poster's id, and a match hides the follow
        // button. getUserInfo().id must be non-null because equals is called on it.
        if (AccountManger.getInstance(getContext()).getUserInfo().id.equals(item.getUser_id())) {
            tvFocus.setVisibility(View.GONE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }
        // Sex 2 and sex 1 set the gender icon, the badge background and the age colour; other
        // values change none of these.
        if (2 == item.getSex()) {
            ivGenner.setBackgroundResource(R.mipmap.ic_male_icon);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
            lyGenner.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
        } else if (1 == item.getSex()) {
            ivGenner.setBackgroundResource(R.mipmap.ic_female_icon);
            lyGenner.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        }
        // The text has three labelled lines: the request content, the price followed by 元 (yuan),
        // and the contact number. A price of 99 reads 产品价格：99元.
        tvContent.setText("需求内容：" + item.getContent() + "\n" +
                "产品价格：" + item.getPrice() + "元\n" + "联系方式：" + item.getMobile());
        List<ImageInfo> imageInfo = new ArrayList<>();
        imageInfo.clear();
        // getImages() must not be null; each URL becomes a thumbnail-only ImageInfo.
        for (int i = 0; i < item.getImages().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(item.getImages().get(i));
            imageInfo.add(info);
        }
        // The grid is hidden for posts with no images but still gets a new adapter, so a recycled
        // grid never keeps another post's images.
        if (imageInfo.size() > 0) {
            ngDynamicView.setVisibility(View.VISIBLE);
        } else {
            ngDynamicView.setVisibility(View.GONE);
        }
        ClickNineGridViewAdapter mAdapter = new ClickNineGridViewAdapter(getContext(), imageInfo);
        ngDynamicView.setAdapter(mAdapter);
        // An empty or null address becomes "", so the line then starts with two spaces, for
        // example "  3km".
        tvLocationDistance.setText((StringUtils.isEmpty(item.getAddress()) ? "" : item.getAddress()) + "  " + item.getDistance() + "km");
        tvTimeNumber.setText(item.getCreate_time());
    }
}
