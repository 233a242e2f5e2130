/*
 * Edits a personal signature. The current text arrives as the "sign" extra and is shown in an
 * EditText, with a live counter showing its length over 30. The Save action in the action bar
 * returns the trimmed text to the caller as "newsign" with RESULT_OK and closes the screen.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

public class SignActivity extends BaseTitleActivity {

    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.tv_char_number)
    TextView tvCharNumber;

    /**
     * Null when the caller sends no "sign" extra; setText then shows an empty field.
     */
    private String mSign;

    @Override
    protected void getIntentData(Intent intent) {

        mSign = intent.getStringExtra("sign");
    }

    private void initEditSign() {
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // The count uses the untrimmed text, while the saved value is trimmed: "  hi "
                // shows 5/30 but returns "hi". The watcher itself does not cap input at 30.
                tvCharNumber.setText(input.length() + "/30");
            }

        });
    }

    @Override
    protected void initViewsAndEvents() {
        actionBar.setRightText("保存");
        actionBar.setRightTextColor(R.color.colorTheme);
        actionBar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The caller reads this in its activity result along with RESULT_OK; backing out
                // instead returns no data.
                intent.putExtra("newsign", etSign.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The watcher is registered before the initial setText, so loading the old signature also
        // updates the counter.
        initEditSign();
        etSign.setText(mSign);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "个性签名";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign;
    }
}
