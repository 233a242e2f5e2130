/*
 * Title bar assembled in code from four children laid out left to right. The centre title takes
 * all remaining width, so the left text and the icon stay at the edges. Callers attach click
 * listeners through the setters and set the title text through getMiddleTitle.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar with a back text on the left, the title in the middle and an icon button on the right,
 * followed by a "更多" text once it has a listener.
 */
public class TitleBarLayout extends LinearLayout {
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final ImageView rightIcon;
    private final TextView moreText;

    public TitleBarLayout(Context context) {
        super(context);
        // All sizes scale with screen density: at density 3 the padding is 36 px, the minimum
        // height 144 px and the icon 72 by 72 px.
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight((int) (48 * density));
        leftTitle = new TextView(context);
        leftTitle.setText("返回");
        leftTitle.setTextColor(Color.parseColor("#333333"));
        addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(17);
        middleTitle.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 lets this view take all the space the other children leave over.
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        addView(rightIcon, new LayoutParams((int) (24 * density), (int) (24 * density)));
        moreText = new TextView(context);
        moreText.setText("更多");
        moreText.setTextColor(Color.parseColor("#333333"));
        moreText.setPadding(pad, 0, 0, 0);
        // Hidden until setOnMoreClickListener supplies a listener.
        moreText.setVisibility(GONE);
        addView(moreText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftTitle.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        moreText.setOnClickListener(listener);
        // Passing null both clears the listener and hides the text again.
        moreText.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setRightIcon(int resId) {
        // Until this is called the icon shows no image but still takes up its 24 dp square.
        rightIcon.setImageResource(resId);
    }
}
