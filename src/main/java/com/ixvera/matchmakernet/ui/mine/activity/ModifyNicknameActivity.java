/*
 * Lets the user edit a nickname prefilled from the "nick" extra. When the action-bar save text is
 * tapped, it returns the trimmed name under "name" with RESULT_OK. Nothing is saved here; the
 * caller reads the result.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

/**
 * 修改昵称：以 "name" 返回给调用方（请求码 103），由资料页一并保存
 */
public class ModifyNicknameActivity extends BaseTitleActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    private String mNick;

    @Override
    protected void getIntentData(Intent intent) {
        mNick = intent.getStringExtra("nick");
    }

    @Override
    protected String getActionBarTitle() {
        return "修改昵称";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initViewsAndEvents() {
        etNickname.setHint("请输入昵称");
        etNickname.setText(mNick);
        actionBar.setRightText("保存");
        actionBar.setRightTextColor(R.color.colorTheme);
        actionBar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etNickname.getText().toString().trim();
                // The name is trimmed first, so a name of only spaces is rejected with a toast and
                // the screen stays open.
                if (StringUtils.isEmpty(name)) {
                    toast("请输入昵称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // Leaving by back never reaches this line, so the caller gets Android's default
                // canceled result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
