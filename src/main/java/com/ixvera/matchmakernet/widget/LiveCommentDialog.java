/*
 * Bottom popup that collects one line of text. onCreate routes both the send button and the
 * keyboard's send action to commit, focuses the field and raises the soft keyboard. dismiss lowers
 * the keyboard before closing. Accepted text is handled only by the OnCommitListener set from
 * outside.
 */
package com.ixvera.matchmakernet.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.utils.ToastUtil;
import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom input box for a live room's chat. Send hands the field and the send button to the
 * listener, which closes the box; empty text is not handed on.
 */
public class LiveCommentDialog extends BottomPopupView {
    /**
     * Optional; while it is null, commit still checks the text but passes nothing on.
     */
    private OnCommitListener onCommitListener;
    private EditText etContent;
    private TextView tvSend;

    public LiveCommentDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain et_content and tv_send, which onCreate looks up and uses without
        // a null check.
        return R.layout.dialog_live_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etContent = findViewById(R.id.et_content);
        tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action commits and is consumed; any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    commit();
                    return true;
                }
                return false;
            }
        });
        etContent.requestFocus();
        // Posted to the field's queue so the keyboard request runs after onCreate has returned.
        etContent.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void commit() {
        // Text made only of spaces trims to empty and is refused like no text at all; the field is
        // left as it is.
        if (etContent.getText().toString().trim().isEmpty()) {
            ToastUtil.show(getContext(), "请输入内容");
            return;
        }
        if (onCommitListener != null) {
            // The widgets are passed rather than the text, so the listener reads, clears or
            // disables them itself.
            onCommitListener.onCommit(etContent, tvSend);
        }
    }

    @Override
    public void dismiss() {
        // etContent is still null if dismiss runs before onCreate.
        if (etContent != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public interface OnCommitListener {
        void onCommit(EditText editText, View view);
    }
}
