/*
 * Input bar built in code as one row: picture button, gift button, a weighted text field and a
 * send button, in that order. The picture and gift buttons only post a string on the default
 * EventBus and do nothing else. The send button builds a text message, passes it to the handler
 * set by setMessageHandler, then clears the field.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * The text field with the send button, and the picture and gift buttons, whose choices the chat
 * screen handles through the "CHAT_SEND_PIC" and "CHAT_SEND_GIFT" events.
 */
public class InputView extends LinearLayout {
    private final EditText textInput;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        // Converts dp to pixels; at density 2.0, 8dp becomes 16px.
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(pad, pad, pad, pad);
        addView(button("图片", new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("CHAT_SEND_PIC");
            }
        }));
        addView(button("礼物", new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("CHAT_SEND_GIFT");
            }
        }));
        textInput = new EditText(context);
        // Width 0 with weight 1 gives the field all the row width left after the three buttons.
        addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(button("发送", new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textInput.getText().toString();
                // Whitespace-only text, or no handler set, sends nothing and keeps the typed text
                // in the field.
                if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
                    return;
                }
                // The untrimmed text is sent, so leading and trailing spaces are kept.
                messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(text));
                // Cleared only after the message has been handed on.
                textInput.setText("");
            }
        }));
    }

    /**
     * Each button is a plain clickable TextView with pink text and 8dp padding on every side.
     */
    private TextView button(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setText(text);
        button.setTextColor(Color.parseColor("#FF6B8B"));
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * Receives each built message; ChatView implements it by calling its sendMessage with retry
     * set to false.
     */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }
}
