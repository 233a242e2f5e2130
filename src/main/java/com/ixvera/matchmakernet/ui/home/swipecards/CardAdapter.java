/*
 * Feeds user cards to a SwipeFlingAdapterView as a list adapter. getView inflates or reuses the
 * card layout through a holder kept in the view's tag, then fills it from the record at the given
 * position. Taps on the chat and follow views go to one optional listener, along with the full
 * list and that position. onNoifyItgem lets the host store a new follow state in the list and ask
 * the container's selected view to lay out again. The list is kept by reference, so the caller's
 * changes to it show up in getCount and getView.
 */
package com.ixvera.matchmakernet.ui.home.swipecards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.flingswipe.SwipeFlingAdapterView;
import com.bumptech.glide.Glide;

import java.util.List;

public class CardAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeBottomCardBean.DataDTO> mCardList;
    OnItemOnclikLisner onItemOnclikLisner;


    public CardAdapter(Context mContext, List<HomeBottomCardBean.DataDTO> mCardList) {
        this.mContext = mContext;
        this.mCardList = mCardList;
    }

    @Override
    public int getCount() {
        // A null list reports zero cards, so the container shows nothing instead of failing.
        if (mCardList != null) {
            return mCardList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list order changes.
        return position;
    }


    /**
     * Holds the child views looked up once at inflation, so recycled card views skip findViewById.
     */
    class ViewHolder {
        ImageView avatarImageView, ivLiving, ivAuthYes;
        ImageView ivOnline;
        TextView tvName;
        TextView tvAge;
        TextView tvAddress;
        TextView tvNote;
        TextView tvFocus;
        TextView tvChat;
        TextView tvInfo;
        TextView tvOnline;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated view gets a new holder; a recycled convertView already carries
        // one in its tag.
        if (null == convertView) {
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_home_card, parent, false);
            holder = new ViewHolder();
            holder.ivLiving = convertView.findViewById(R.id.iv_living);
            holder.ivAuthYes = convertView.findViewById(R.id.iv_auth_yes);
            holder.avatarImageView = convertView.findViewById(R.id.iv_avatar);
            holder.tvAge = convertView.findViewById(R.id.tv_age);
            holder.tvAddress = convertView.findViewById(R.id.tv_address);
            holder.tvNote = convertView.findViewById(R.id.tv_note);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvFocus = convertView.findViewById(R.id.tv_focus);
            holder.tvChat = convertView.findViewById(R.id.tv_chat);
            holder.tvInfo = convertView.findViewById(R.id.tv_info);
            holder.tvOnline = convertView.findViewById(R.id.tv_online);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every state is set in both branches because a recycled view may still show the previous
        // card's badge, online text or follow style.
        if (1 == mCardList.get(position).getLive_status()) {
            holder.ivLiving.setVisibility(View.VISIBLE);
        } else {
            holder.ivLiving.setVisibility(View.INVISIBLE);
        }
        if (1 == mCardList.get(position).getIs_online()) {
            holder.tvOnline.setText("在线");
        } else {
            holder.tvOnline.setText("不在线");

        }
        if (1 == mCardList.get(position).getIs_cret()) {
            //已实名认证
            holder.ivAuthYes.setVisibility(View.VISIBLE);
        } else {
            holder.ivAuthYes.setVisibility(View.GONE);

        }
        // A follow state of 1 shows the followed style; onNoifyItgem writes 1 or 2 here, and 2 or
        // any other value shows the follow prompt.
        if (1 == mCardList.get(position).getIs_follow()) {
            holder.tvFocus.setText("已关注");
            holder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_FF5792));
            holder.tvFocus.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
        } else {
            holder.tvFocus.setText("关注ta");
            holder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvFocus.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
        }

        Glide.with(mContext).load(mCardList.get(position).getHead_img()).into(holder.avatarImageView);
        holder.tvName.setText(mCardList.get(position).getUser_nickname());
        holder.tvAge.setText("年龄:" + mCardList.get(position).getAge());
        holder.tvNote.setText(mCardList.get(position).getAutograph());
        // Combines province and age, so a province of 广东 and an age of 25 give "广东 · 25岁".
        holder.tvInfo.setText(mCardList.get(position).getPlace_province() + " · " + mCardList.get(position).getAge() + "岁");


        // Listeners are set again on every bind, replacing those left from the view's previous
        // card, and they capture this call's position, so a tap reports the position the view was
        // last bound to.
        holder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat view reports through onRightLisner and the follow view through
                // onLeftLisner; with no listener set, taps do nothing.
                if (onItemOnclikLisner != null) {
                    onItemOnclikLisner.onRightLisner(mCardList, position);
                }
            }
        });
        holder.tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnclikLisner != null) {
                    onItemOnclikLisner.onLeftLisner(mCardList, position);
                }
            }
        });

        return convertView;
    }

    public void setOnItemOnclikLisner(OnItemOnclikLisner onItemOnclikLisner) {
        this.onItemOnclikLisner = onItemOnclikLisner;
    }

    public interface OnItemOnclikLisner {
        void onLeftLisner(List<HomeBottomCardBean.DataDTO> data, int position);

        void onRightLisner(List<HomeBottomCardBean.DataDTO> data, int position);
    }


    /**
     * followState 1 marks the card as followed and any other value stores 2, so the next bind
     * shows the matching button; position indexes the same list that getView reads.
     */
    public void onNoifyItgem(int position, int followState, SwipeFlingAdapterView flingContainer) {
        if (1 == followState) {
            mCardList.get(position).setIs_follow(1);
        } else {
            mCardList.get(position).setIs_follow(2);
        }
        // Only the view the container reports as selected is asked to lay out again; other cards
        // show the new state when they are next bound.
        View viewById = flingContainer.getSelectedView();
        viewById.requestLayout();
    }

}
