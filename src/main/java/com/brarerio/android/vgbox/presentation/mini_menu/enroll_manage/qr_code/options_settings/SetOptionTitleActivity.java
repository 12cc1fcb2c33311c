/*
 * Edits one custom option title and returns it to the caller. The caller passes the current text
 * under TEXT_CONTENT and the titles already in use under EXIST_OPTION_TITLE; onCreate binds the
 * views first and then fills them from the intent. Saving trims the input and rejects an empty
 * title or one already in the list; otherwise it returns the trimmed text under TEXT_CONTENT with
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

public class SetOptionTitleActivity extends BaseActivity {
    public static final String EXIST_OPTION_TITLE = "exist_option_title";
    public static final String TEXT_CONTENT = "text_content";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;

    private List<String> mExistOptionTitle;


    private void getIntentData() {
        String content = getIntent().getStringExtra(TEXT_CONTENT);
        // The caller must supply this list, since the save branch calls contains on it; the
        // unchecked cast expects a List of String.
        mExistOptionTitle = (List<String>) getIntent().getSerializableExtra(EXIST_OPTION_TITLE);
        CommonUtil.setMaxInputFilter(this, mEtContent, 4, "不能超过4字");

        mTvTitle.setText("编辑自定义选项");
        mEtContent.setHint("请输入自定义选项");
        mEtContent.setText(content);
        // Puts the cursor after the preloaded text, for example at 3 for a three-character title.
        mEtContent.setSelection(mEtContent.getText().length());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_custom_option_title);
        unbinder = ButterKnife.bind(this);
        getIntentData();
    }

    @OnClick({R.id.iv_finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_save:
                // Both checks and the returned value use the trimmed text, so an entry of " Art "
                // is checked for emptiness, matched against an existing "Art" and, if new,
                // returned as "Art".
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "自定义选项内容不能为空");
                } else if (mExistOptionTitle.contains(mEtContent.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "该选项已存在，不可重复添加");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(TEXT_CONTENT, mEtContent.getText().toString().trim());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
        }
    }
}
