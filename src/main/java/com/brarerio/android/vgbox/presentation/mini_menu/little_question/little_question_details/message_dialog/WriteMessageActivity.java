/*
 * Presents a text box for writing a comment or a reply on a little question, and submits it
 * through WriteMessagePresenter. The launching screen passes the question, the target comment and
 * the recipient as intent extras. Tapping commit shows a progress HUD and sends the trimmed text.
 * The presenter answers through onSuccess or onFail, and each of these dismisses the HUD; on
 * success the activity finishes with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class WriteMessageActivity extends BaseActivity implements WriteMessageContract.View {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Filled from the intent extras keyed by the constants below. Any of them is null if the
     * caller left that extra out.
     */
    private String qbId, flId, toUid, toOrgId, toName;
    private WriteMessageContract.Presenter presenter;
    private KProgressHUD mHud;

    public static final String QBID = "qbid";
    public static final String FLID = "flid";
    public static final String TO_UID = "to_uid";
    public static final String TO_ORGID = "to_orgid";
    public static final String TO_NAME = "to_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and later, the status bar is tinted black with alpha 0x99, which is about 60%
        // opacity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#99000000"));
        }
        setContentView(R.layout.activity_write_message_little_question);
        // Binding must come after setContentView, and getIntentData must come after binding
        // because it writes the hint into mEtContent.
        unbinder = ButterKnife.bind(this);

        getIntentData();
        initData();
        initListener();
    }

    private void getIntentData() {
        qbId = getIntent().getStringExtra(QBID);
        flId = getIntent().getStringExtra(FLID);
        toUid = getIntent().getStringExtra(TO_UID);
        toOrgId = getIntent().getStringExtra(TO_ORGID);
        toName = getIntent().getStringExtra(TO_NAME);
        // Without a recipient name the hint is a generic prompt; otherwise it addresses the reply
        // to toName.
        mEtContent.setHint(TextUtils.isEmpty(toName) ? "请输入" : "回复" + toName + "：");
    }

    private void initData() {
        presenter = new WriteMessagePresenter(this, this);
        mHud = HUDUtils.create(this, "正在提交");
    }

    private void initListener() {
        // Commit starts disabled. It is enabled and marked selected only while the trimmed text is
        // non-empty, so input such as "   " keeps it disabled. CommonUtil.setMaxInputFilter
        // receives a limit of 200 and a message string.
        mTvCommit.setEnabled(false);
        CommonUtil.setMaxInputFilter(this, mEtContent, 200, "不能超过200字");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvCommit.setSelected(!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
                mTvCommit.setEnabled(!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
            }
        });
    }

    @Override
    public void onFail(String errorMsg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(WriteMessageActivity.this, "评论失败," + errorMsg);
    }

    @Override
    public void onSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(WriteMessageActivity.this, "评论成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Tapping the root layout closes the screen without submitting. Tapping commit shows the HUD
     * and sends the same trimmed text that enabled the button.
     */
    @OnClick({R.id.root,
            R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root:
                finish();
                break;

            case R.id.tv_commit:
                mHud.show();
                presenter.comment(qbId, flId, toUid, toOrgId, mEtContent.getText().toString().trim());
                break;
        }
    }
}
