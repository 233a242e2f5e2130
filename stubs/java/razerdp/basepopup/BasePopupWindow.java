// Stand-in for BasePopup 2.x (razerdp.basepopup), not served (the served 3.x has no onCreateContentView called from the constructor): only the members the app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Shows the content view from onCreateContentView() (called inside this constructor) in a
 * full-screen PopupWindow over the activity, on a dim background, at the popup gravity or below
 * an anchor view.
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private PopupWindow mPopupWindow;
    private Container mContainer;
    private int mGravity = Gravity.CENTER;
    private Animation mShowAnimation;
    private Animation mDismissAnimation;
    private OnDismissListener mOnDismissListener;
    private Drawable mBackground = new ColorDrawable(Color.parseColor("#8f000000"));
    private int mMaxWidth;
    private int mMaxHeight;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable;
    private boolean mAdjustInputMethod;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        Activity activity = findActivity(context);
        mContext = activity != null ? activity : context;
        mContentView = onCreateContentView();
    }

    public BasePopupWindow(Activity activity) {
        this((Context) activity);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public void showPopupWindow() {
        showPopupWindow(null);
    }

    public void showPopupWindow(final View anchorView) {
        if (isShowing()) {
            return;
        }
        final View decor = findActivity(mContext).getWindow().getDecorView();
        if (!decor.isAttachedToWindow()) {
            decor.post(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow(anchorView);
                }
            });
            return;
        }
        if (mContainer == null) {
            mContainer = new Container(mContext);
            mContainer.addView(mContentView);
        }
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params : new FrameLayout.LayoutParams(params);
        if (anchorView == null) {
            lp.gravity = mGravity;
            lp.leftMargin = 0;
            lp.topMargin = 0;
        } else {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = location[0];
            lp.topMargin = location[1] + anchorView.getHeight();
        }
        mContentView.setLayoutParams(lp);
        mContainer.setBackground(mBackground);

        mPopupWindow = new PopupWindow(mContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setSoftInputMode(mAdjustInputMethod ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDismissing = false;
                mContentView.clearAnimation();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        if (mShowAnimation != null) {
            mContentView.startAnimation(mShowAnimation);
        }
    }

    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        if (mDismissAnimation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        final PopupWindow window = mPopupWindow;
        mContentView.startAnimation(mDismissAnimation);
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        }, mDismissAnimation.getStartOffset() + mDismissAnimation.getDuration());
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void update() {
        if (isShowing()) {
            mPopupWindow.update();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mGravity = popupGravity;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        mDismissAnimation = dismissAnimation;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public BasePopupWindow setAdjustInputMethod(boolean needAdjust) {
        mAdjustInputMethod = needAdjust;
        return this;
    }

    public BasePopupWindow setBackground(int drawableId) {
        mBackground = drawableId == 0 ? null : mContext.getDrawable(drawableId);
        return this;
    }

    public BasePopupWindow setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    public BasePopupWindow setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        mOutSideDismiss = dismissWhenTouchOutside;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mOutSideTouchable = touchable;
        return this;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public abstract static class OnDismissListener {
        public abstract void onDismiss();
    }

    private class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }

        @Override
        protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthSpec, lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightSpec, lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
            child.measure(cap(childWidthSpec, mMaxWidth), cap(childHeightSpec, mMaxHeight));
        }

        private int cap(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.getSize(spec) > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec)) : spec;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean outside = event.getX() < mContentView.getLeft() || event.getX() > mContentView.getRight()
                    || event.getY() < mContentView.getTop() || event.getY() > mContentView.getBottom();
            if (outside && mOutSideTouchable) {
                return findActivity(mContext).dispatchTouchEvent(event);
            }
            if (outside && mOutSideDismiss && event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
