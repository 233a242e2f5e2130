/*
 * Text chat row: a 16sp TextView added to the bubble shows the message's display string, white on
 * the user's own bubble and dark grey on the peer's.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgBodyText.setTextSize(16);
        msgContentFrame.addView(msgBodyText);
    }

    @Override
    public int getVariableLayout() {
        // Returns 0 because the text view is added in the constructor instead of being inflated.
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgBodyText.setText(msg.onGetDisplayString());
        msgBodyText.setTextColor(msg.isSelf() ? Color.WHITE : Color.parseColor("#333333"));
    }
}
