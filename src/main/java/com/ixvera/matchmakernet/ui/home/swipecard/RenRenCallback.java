/*
 * Drives a stacked card RecyclerView through ItemTouchHelper. Swipes in any direction are reported
 * to an optional listener. While the top card is dragged, the cards beneath it are scaled and
 * shifted toward the slot above them. The drag distance becomes a 0–1 fraction measured against
 * half the RecyclerView width, and that fraction sets how far the lower cards have moved.
 */
package com.ixvera.matchmakernet.ui.home.swipecard;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RenRenCallback extends ItemTouchHelper.SimpleCallback {
    protected RecyclerView mRv;
    protected HomeCardAdapter mAdapter;
    protected List mDatas;
    OnSwiperItemLisner onSwiperItemLisner;


    public RenRenCallback(RecyclerView mRv, HomeCardAdapter mAdapter, List mDatas) {
        // 15 is UP|DOWN|LEFT|RIGHT (1|2|4|8), so cards can be swiped in all four directions, and 0
        // drag directions means no drag reordering.
        this(0, 15, mRv, mAdapter, mDatas);
    }

    public RenRenCallback(int dragDirs, int swipeDirs, RecyclerView mRv, HomeCardAdapter mAdapter, List mDatas) {
        super(dragDirs, swipeDirs);
        this.mRv = mRv;
        this.mAdapter = mAdapter;
        this.mDatas = mDatas;
    }

    /**
     * 数据刷新后重新为mDatas赋值
     *
     * @param datas
     */
    public void onRefresh(List datas) {
        this.mDatas = datas;
    }

    /**
     * 计算滑动进度时使用的参照距离
     *参数 viewHolder 进行拖拽或滑动的holder
     * @param viewHolder
     * @return RecyclerView宽度的一半
     */
    public float getThreshold(RecyclerView.ViewHolder viewHolder) {
        // With a 1000px wide RecyclerView the threshold is 500, so any drag of 500px or more
        // yields fraction 1.
        return mRv.getWidth() * 0.5f;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // This class removes nothing itself; what happens to the swiped card, including taking it
        // out of the data, is up to the listener, and with no listener set the swipe goes no
        // further.
        if (onSwiperItemLisner != null) {
            onSwiperItemLisner.onSwiper(viewHolder, i);
        }
    }

    /**
     * 控制滑动过程中的一些动画
     *参数  c Canvas对象，用来在Item绘制之前或者之后进行一些颜色绘制,如绘制背景色或者添加一些修饰图案
     *参数  recyclerView
     *参数  viewHolder 被拖拽或被滑动的viewHolder
     *参数  dX 表示要移动的x轴的距离
     *参数  dY 表示要移动的y轴的距离
     *参数  actionState 状态
     *参数  isCurrentlyActive 是否产生过拖拽或是滑动
     * @param c
     * @param recyclerView
     * @param viewHolder
     * @param dX
     * @param dY
     * @param actionState
     * @param isCurrentlyActive
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The straight-line length of the offset is used, so diagonal drags count in full; for
        // example dX=300 and dY=400 give 500, which is fraction 1 against a 500 threshold.
        double swipValue = Math.sqrt(dX * dX + dY * dY);
        //fraction：0.0-1.0,所以利用这个百分比来进行一些动画的操作
        double fraction = swipValue / getThreshold(viewHolder);
        //边界修正 最大为1
        if (fraction > 1) {
            fraction = 1;
        }
        //对下层的每个ChildView进行缩放、位移操作
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = recyclerView.getChildAt(i);
            // The last child is the top card at level 0 and is left as the super call placed it;
            // with 3 children, index 0 is level 2 and index 1 is level 1.
            int level = childCount - i - 1;
            if (level > 0) {
                // Adding SCALE_GAP*fraction lets a card at level L reach the scale of level L-1 at
                // fraction 1; for example, level 2 at fraction 0.5 gets 1 - 1.5*SCALE_GAP.
                childView.setScaleX((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                // Cards at level MAX_SHOW_COUNT-1 or deeper get only the horizontal scale, while
                // shallower cards also get the vertical scale and the upward offset that shrinks
                // as fraction grows.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    childView.setScaleY((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                    childView.setTranslationY((float) -(CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction));
                }
            }
        }
    }

    public interface OnSwiperItemLisner {
        void onSwiper(RecyclerView.ViewHolder viewHolder, int i);
    }

    public void setOnSwiperItemLisner(OnSwiperItemLisner onSwiperItemLisner) {
        this.onSwiperItemLisner = onSwiperItemLisner;
    }


}
