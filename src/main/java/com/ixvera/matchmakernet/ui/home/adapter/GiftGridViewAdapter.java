/*
 * Feeds one page of a paged gift grid. Every page's adapter shares the full gift list, and
 * curIndex picks the slice of pageSize items this adapter exposes. Positions are mapped to indexes
 * in the full list, and rows reuse their views through a ViewHolder kept in the view's tag.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.example.framwork.glide.ImageLoaderUtils;

import java.util.List;

public class GiftGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int curIndex;// 表示第几页
    private int pageSize = 6;// 每页显示多少项
    private List<SystemGiftBean> mDatas;
    private Context mContext;

    public GiftGridViewAdapter(Context context, List<SystemGiftBean> list, int curIndex) {
        inflater = LayoutInflater.from(context);
        mDatas = list;
        this.curIndex = curIndex;
        mContext = context;
    }

    @Override
    public int getCount() {
        // 先判断数据集的大小是否足够显示满本页？mDatas.size() > (curIndex + 1)*pageSize
        int count = mDatas.size() > (curIndex + 1) * pageSize ? pageSize : (mDatas.size() - curIndex
                * pageSize);// 不够显示每页的个数
        // A full page gives 6, and the last page gives what remains; with 14 gifts, page 2 gives
        // 14 - 12 = 2. curIndex must name a page that exists, or the subtraction drops to zero or
        // below.
        return count;
    }

    @Override
    public SystemGiftBean getItem(int position) {
        // Maps a position on the page to an index in the full list; position 1 on page 2 reads
        // gift 13.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are these same global indexes, so they do not repeat across pages.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gift_gride_view, parent, false);
            holder =new ViewHolder();
            holder.ivGift = convertView.findViewById(R.id.iv_gift);
            holder.tvGiftName = convertView.findViewById(R.id.tv_gift_name);
            holder.rlyt_root = convertView.findViewById(R.id.rlyt_root);
            holder.iv_xz = convertView.findViewById(R.id.iv_xz);
            holder.tvBobi = ((TextView) convertView.findViewById(R.id.tv_bobi));
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        SystemGiftBean item = getItem(position);
        ImageLoaderUtils.display(mContext,holder.ivGift,item.getImage(),R.mipmap.ic_default_wide);
        holder.tvGiftName.setText(item.getName()+"");
        holder.tvBobi.setText(item.getCoin()+"");

        // Both branches set the background and the check mark, so a reused view never keeps the
        // selected look of an earlier gift.
        if (item.isSelect()){
            holder.rlyt_root.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_gift_bg));
            holder.iv_xz.setVisibility(View.VISIBLE);
        }else {
            holder.rlyt_root.setBackgroundDrawable(null);
            holder.iv_xz.setVisibility(View.GONE);

        }
        return convertView;
    }

    class ViewHolder {
        public ImageView ivGift;
        public TextView tvGiftName;
        public TextView tvBobi;
        public RelativeLayout rlyt_root;
        public ImageView iv_xz;
        private EditText edCounts;
    }

}
