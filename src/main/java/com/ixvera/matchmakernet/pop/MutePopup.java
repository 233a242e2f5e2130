/*
 * Centered dialog that collects a mute duration and hands it, as a string, to a registered
 * OnConfirmLisner. onCreate looks up the views from popu_mute_speak and wires them. Cancel only
 * dismisses, the "all" checkbox and the minute row clear each other's check, and confirm sends
 * either a fixed value or the typed text. The listener must be set through setOnConfirmLisner
 * before confirm is tapped, otherwise the tap does nothing and the dialog stays open.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class MutePopup extends CenterPopupView {
    private CheckBox cbAllLive, cbMiniteLive;
    private EditText etMuteMite;
    private TextView tvCansel, tvSure;
    /**
     * Kept only for the toast shown when the typed duration is empty.
     */
    private Context context;
    private LinearLayout llMiniteLive;

    public MutePopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        // Every id looked up in onCreate must exist in this layout, or findViewById returns null
        // and the listener setup fails.
        return R.layout.popu_mute_speak;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cbAllLive = findViewById(R.id.cb_all_live);
        cbMiniteLive = findViewById(R.id.cb_minite_live);
        etMuteMite = findViewById(R.id.et_mute_mite);
        tvCansel = findViewById(R.id.tv_cansel);
        tvSure = findViewById(R.id.tv_sure);
        llMiniteLive = findViewById(R.id.ll_minite_live);

        tvCansel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmLisner != null) {
                    // Only cbAllLive picks the branch; cbMiniteLive is not read, so whenever the
                    // "all" box is unchecked the edit text is used. Example: with "all" checked
                    // and "30" typed, the listener still receives "100000".
                    if (cbAllLive.isChecked()) {
                        dismiss();
                       onConfirmLisner.onConfirm("100000");
                    } else {
                        // Empty input shows a toast and returns without dismissing, so the user
                        // can type a value and confirm again.
                        if (StringUtils.isEmpty(etMuteMite.getText().toString())) {
                            ToastUtil.show(context, "请输入禁言的时间");
                            return;
                        }
                        // In both branches the dialog is dismissed before the callback runs.
                        dismiss();
                        onConfirmLisner.onConfirm(etMuteMite.getText().toString());
                    }
                }
            }
        });

        cbAllLive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking clears the other box; unchecking "all" leaves cbMiniteLive as it
                // was.
                if (isChecked) {
                    cbMiniteLive.setChecked(false);
                }
            }
        });

        llMiniteLive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row when its box is already checked does nothing, so the row can
                // select the minute option but never deselect it.
                if (!cbMiniteLive.isChecked()) {
                    cbAllLive.setChecked(false);
                    cbMiniteLive.setChecked(true);
                }
            }
        });
    }

    /**
     * Package-private and null until setOnConfirmLisner is called.
     */
    OnConfirmLisner onConfirmLisner;

    public void setOnConfirmLisner(OnConfirmLisner onConfirmLisner) {
        this.onConfirmLisner = onConfirmLisner;
    }

    /**
     * muteTime is either the raw edit-text string or "100000"; nothing here parses it or checks it
     * beyond being non-empty.
     */
    public interface OnConfirmLisner {
        void onConfirm(String muteTime);
    }
}
