/*
 * Screen for editing one text value and handing it back to the activity that opened it for a
 * result. startActivity packs the title, starting text, length limit, necessity type and line
 * count into extras. onCreate binds the views, and getIntentData applies the extras to them.
 * Saving returns the trimmed text under TEXT_CONTENT with RESULT_OK, while the close button
 * finishes without setting a result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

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

public class SetCommonTextActivity extends BaseActivity {

    public static final String LINE_COUNT = "line_count";
    public static final String TEXT_CONTENT = "text_content";
    public static final String CONTENT_LENGTH = "content_length";
    public static final String ACTIVITY_TITLE = "activity_title";
    public static final String NECESSITY_TYPE = "necessity_type";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    private String mNecessityType;

    private void getIntentData() {
        String activity_title = getIntent().getStringExtra(ACTIVITY_TITLE);
        String text_content = getIntent().getStringExtra(TEXT_CONTENT);
        // Missing extras fall back to a 10-character limit and one line. With the default limit,
        // the filter message reads 不能超过10字.
        int content_length = getIntent().getIntExtra(CONTENT_LENGTH, 10);
        mNecessityType = getIntent().getStringExtra(NECESSITY_TYPE);
        int line_count = getIntent().getIntExtra(LINE_COUNT, 1);
        CommonUtil.setMaxInputFilter(this, mEtContent, content_length, "不能超过" + content_length + "字");
        mTvTitle.setText(activity_title);
        mEtContent.setLines(line_count);
        mEtContent.setHint("请输入" + activity_title);
        mEtContent.setText(text_content);
        // Puts the cursor after the starting text so that typing appends to it.
        mEtContent.setSelection(mEtContent.getText().length());
    }

    public static void startActivity(Activity context, String title, String textContent, int contentLong, String necessityType, int lineNum, int requestCode) {
        Intent intent = new Intent(context, SetCommonTextActivity.class);
        intent.putExtra(ACTIVITY_TITLE, title);
        intent.putExtra(TEXT_CONTENT, textContent);
        intent.putExtra(CONTENT_LENGTH, contentLong);
        intent.putExtra(NECESSITY_TYPE, necessityType);
        intent.putExtra(LINE_COUNT, lineNum);
        // The caller receives the text in onActivityResult under this requestCode.
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_custom_option_title);
        unbinder = ButterKnife.bind(this);
        // Must come after ButterKnife.bind, since getIntentData writes to the bound views.
        getIntentData();
    }

    @OnClick({R.id.iv_finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // No setResult is called here, so the caller gets Android's default
                // RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_save:
                // Only necessity "00" forbids saving empty text. Because of the trim, input of
                // only spaces also counts as empty and shows the toast.
                if (TextUtils.equals(mNecessityType, "00")) {
                    if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                        ToastUtil.toastCenter(this, "请输入内容");
                        return;
                    }
                }

                Intent intent = new Intent();
                // The returned text is trimmed, so "  ab " comes back as "ab".
                intent.putExtra(TEXT_CONTENT, mEtContent.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }
}
