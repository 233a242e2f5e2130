/*
 * Wraps each subclass layout in a vertical LinearLayout with the shared title bar on top, then
 * exposes that bar through the TitleBar helper for title text, colours, icons and right-side text.
 * BaseActivity.onCreate calls setContentView before binding and initViewsAndEvents, so actionBar
 * is ready in initViewsAndEvents. Small helpers for starting activities, setting a left drawable
 * and hiding the keyboard are added as well.
 */
package com.ixvera.matchmakernet.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.matchmakernet.R;

/**
 * 带标题栏的 Activity：标题栏 layout_base_title 放在内容布局之上
 */
public abstract class BaseTitleActivity extends BaseActivity {
    protected TitleBar actionBar;

    protected abstract String getActionBarTitle();

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // A subclass returning false gets its plain layout and actionBar stays null.
        if (!isLoadDefaultTitleBar()) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View title = getLayoutInflater().inflate(R.layout.layout_base_title, root, false);
        root.addView(title);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1 lets the content fill all the height left below the title bar,
        // whatever the title's own height.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        // Created after super.setContentView so the title views are attached; getActionBarTitle
        // runs here, before ButterKnife.bind, so it must not rely on bound views.
        actionBar = new TitleBar(title);
        actionBar.setCenterText(getActionBarTitle());
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void setDrawableLeft(int drawableRes, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Inner class so it can call the activity's onBackPressed and use the activity as Context for
     * colours; it holds views from layout_base_title.
     */
    public class TitleBar {
        private final View root;
        private final ImageView imgBack;
        private final TextView centerTitle;
        private final TextView rightTitle;
        private final ImageView imgRight;

        TitleBar(View root) {
            this.root = root;
            imgBack = root.findViewById(R.id.img_back);
            centerTitle = root.findViewById(R.id.center_title);
            rightTitle = root.findViewById(R.id.right_title);
            imgRight = root.findViewById(R.id.img_right);
            // The back icon goes through onBackPressed, so subclasses change back behaviour by
            // overriding that.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        public void setCenterText(String text) {
            centerTitle.setText(text);
        }

        public void setConterTextColor(int colorRes) {
            centerTitle.setTextColor(ContextCompat.getColor(BaseTitleActivity.this, colorRes));
        }

        public void setLeftRes(int res) {
            imgBack.setImageResource(res);
        }

        public ImageView getLeftRes() {
            return imgBack;
        }

        /**
         * Setting an icon also makes it visible; nothing in this class hides it again, and
         * setRightText behaves the same way.
         */
        public void setRightRes(int res) {
            imgRight.setImageResource(res);
            imgRight.setVisibility(View.VISIBLE);
        }

        public ImageView getRightRes() {
            return imgRight;
        }

        public void setRightText(String text) {
            rightTitle.setText(text);
            rightTitle.setVisibility(View.VISIBLE);
        }

        public TextView getRightTxt() {
            return rightTitle;
        }

        public void setRightTextColor(int colorRes) {
            rightTitle.setTextColor(ContextCompat.getColor(BaseTitleActivity.this, colorRes));
        }

        public void setBackgroundResource(int res) {
            root.setBackgroundResource(res);
        }
    }
}
