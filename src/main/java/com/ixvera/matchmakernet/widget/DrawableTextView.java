/*
 * A TextView that colours given keywords inside a text and makes them tappable. setTitle marks the
 * first occurrence of each keyword with a ClickableSpan, and a tap reports that keyword's index
 * and text to the ProtocolClickeListner.
 */
package com.ixvera.matchmakernet.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本中的关键字（如《隐私政策》）按指定颜色显示并可点击
 */
public class DrawableTextView extends AppCompatTextView {

    /**
     * Receives the index of the tapped keyword within the keys passed to setTitle, along with the
     * keyword itself.
     */
    public interface ProtocolClickeListner {
        void protocol(int index, String title);
    }

    private ProtocolClickeListner mListener;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProtocolClickeListner(ProtocolClickeListner listener) {
        mListener = listener;
    }

    /**
     * @param keys 需要高亮的关键字，点击时回调其下标与文字
     */
    public void setTitle(Activity activity, final int color, String content, String... keys) {
        SpannableString text = new SpannableString(content);
        for (int i = 0; i < keys.length; i++) {
            final int index = i;
            final String key = keys[i];
            // Only the first occurrence of each key is marked. A key that is not in the content is
            // skipped, but the other keys keep their indexes. For example, with keys 《用户协议》 and
            // 《隐私政策》, a tap on 《隐私政策》 reports index 1 even if the first key is missing.
            int start = content.indexOf(key);
            if (start < 0) {
                continue;
            }
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener is read at tap time, so it can be set before or after setTitle.
                    if (mListener != null) {
                        mListener.protocol(index, key);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    // Each keyword takes the given colour and no link underline.
                    ds.setUnderlineText(false);
                }
            }, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // Without LinkMovementMethod, a ClickableSpan never receives taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that would otherwise flash over a tapped
        // span.
        setHighlightColor(Color.TRANSPARENT);
    }
}
