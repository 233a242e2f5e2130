/*
 * Renders a two-level comment list. Each top-level row shows an avatar, the text, a formatted
 * time, a shortened nickname and an age badge styled by sex, and it holds its own nested list of
 * replies built with EvaluateSecondAdapter. Taps on a reply are passed through the CallBack given
 * to setCallBack, with both the parent row's index and the reply's index.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.circle.bean.CommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.StringUtils;

public class EvaluateAdapter extends CommonQuickAdapter<CommentBean> {
    /**
     * Receives reply taps. It stays null until setCallBack is called, and taps are dropped while
     * it is null.
     */
    private CallBack mCallBack;

    public EvaluateAdapter() {
        super(R.layout.item_evaluate);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean bean) {
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.iv_header), bean.getHead_img(), R.drawable.ic_circle_header);
        holder.setText(R.id.tv_content, bean.getContent());

        DateUtil.getInstance();
        holder.setText(R.id.tv_time, DateUtil.getTime01(bean.getTime()));

        TextView tvName = holder.getView(R.id.tv_name);
        String name = bean.getUser_nickname();
        // Names longer than six characters are cut to six and followed by an ellipsis, so
        // "abcdefgh" becomes "abcdef..."; empty or shorter names are shown as they are.
        if (!StringUtils.isEmpty(name) && name.length() > 6) {
            tvName.setText(name.substring(0, 6) + "...");
        } else {
            tvName.setText(name);
        }
        TextView tvAge = holder.getView(R.id.tv_age);
        // Appending "" turns the age into text, because setText with an int would be read as a
        // string resource id.
        tvAge.setText(bean.getAge() + "");
        // setCompoundDrawables expects bounds to be set already, so each icon is sized to its own
        // minimum first; a sex value other than 1 or 2 only removes the icon.
        if (2 == bean.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_male_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAge.setCompoundDrawables(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
        } else if (1 == bean.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_female_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAge.setCompoundDrawables(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        } else {
            tvAge.setCompoundDrawables(null, null, null, null);
        }

        RecyclerView rlvSecond = holder.getView(R.id.rlv_evaluate_second);
        // A new layout manager and reply adapter are built on every bind, so a recycled row never
        // keeps the replies of its earlier comment.
        rlvSecond.setLayoutManager(new LinearLayoutManager(getContext()));
        EvaluateSecondAdapter adapter = new EvaluateSecondAdapter();
        rlvSecond.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mCallBack != null) {
                    // getItemPosition(bean) looks up the parent comment's index when the tap
                    // happens, not when the row was bound.
                    mCallBack.onSecondClick(getItemPosition(bean), position);
                }
            }
        });
        // A null or empty reply list hides the nested list and leaves its adapter without data.
        if (bean.getChild() != null && bean.getChild().size() > 0) {
            adapter.setNewInstance(bean.getChild());
            rlvSecond.setVisibility(View.VISIBLE);
        } else {
            rlvSecond.setVisibility(View.GONE);
        }

    }

    public interface CallBack {
        void onFirstClick(int position);

        void onSecondClick(int position, int child);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
