/*
 * Lets the user pick one or more payment methods and returns them to the caller as a
 * comma-separated code string. start passes the account balance, the codes already chosen and an
 * enough flag. onCreate reads the balance and codes, and initView reflects them in the selected
 * state of five option rows. Each row toggles on tap. Tapping tv_add builds the code string from
 * the selected rows and sets it as RESULT_OK data under ARGUMENT_PAYMETHOD before closing;
 * iv_finish closes without setting a result in this class.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;

public class SelectPaymethodActivity extends BaseActivity {

    /**
     * start takes the request code as a parameter, so this constant is for callers to pass in and
     * to match in their onActivityResult.
     */
    public static final int REQ_SELECT_PAYMENT = 0x99;
    public static final String ARGUMENT_ACCOUNT = "arg_account";
    public static final String ARGUMENT_PAYMETHOD = "arg_paymethod";
    private static final String ARGUMENT_ENOUGH = "arg_enough";
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.rl_stu_account)
    RelativeLayout mRlStuAccount;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.iv_select_cash)
    ImageView mIvSelectCash;
    @BindView(R.id.rl_cash)
    RelativeLayout mRlCash;
    @BindView(R.id.iv_select_card)
    ImageView mIvSelectCard;
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    @BindView(R.id.iv_select_wechat)
    ImageView mIvSelectWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @BindView(R.id.iv_select_zfb)
    ImageView mIvSelectZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_from_stu_account)
    TextView mTvFromStuAccount;
    String payMethod;
    /**
     * Defaults to 0 when the extra is missing, and initView then hides the account row.
     */
    double accountBalance;

    public static void start(Activity activity, double account, boolean enough, String payMethod, int requestCode) {
        Intent starter = new Intent(activity, SelectPaymethodActivity.class);
        starter.putExtra(ARGUMENT_ACCOUNT, account);
        starter.putExtra(ARGUMENT_PAYMETHOD, payMethod);
        starter.putExtra(ARGUMENT_ENOUGH, enough);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_paymethod);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        payMethod = getIntent().getStringExtra(ARGUMENT_PAYMETHOD);
        accountBalance = getIntent().getDoubleExtra(ARGUMENT_ACCOUNT, 0);
    }

    private void initView() {
        // A zero or negative balance hides the account row; otherwise the row shows a three-part
        // label, with the formatted balance in its own color, and the row starts selected.
        if (accountBalance <= 0) {
            mRlStuAccount.setVisibility(View.GONE);
        } else {
            TextViewUtil.setSpanColorText(new String[]{"从学员账户扣减（余额",
                            "¥" + CommonUtil.formatMoney(accountBalance),
                            "）"},
                    new int[]{
                            0xFF333333,
                            0xFFFF9700,
                            0xFF333333
                    },
                    mTvFromStuAccount);
            mRlStuAccount.setSelected(true);
        }
        // The code checks can override the preselection: with a balance of 50 and payMethod "01",
        // the account row ends up deselected and the cash row selected.
        if (!TextUtils.isEmpty(payMethod)) {
            // contains matches anywhere in the passed string, so "00,03" selects the account row
            // and the rl_wechat row.
            setSelect(mRlCash, payMethod.contains("01"));
            setSelect(mRlCard, payMethod.contains("02"));
            setSelect(mRlWechat, payMethod.contains("03"));
            setSelect(mRlZfb, payMethod.contains("04"));
            setSelect(mRlStuAccount, payMethod.contains("00"));
        }
        checkConfirm();
    }

    @OnClick({R.id.iv_finish, R.id.rl_stu_account, R.id.rl_cash, R.id.rl_card, R.id.rl_wechat, R.id.rl_zfb, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_stu_account:
                // Each row toggles on its own, so any combination of rows, including none, can be
                // selected.
                setSelect(mRlStuAccount, !mRlStuAccount.isSelected());
                break;
            case R.id.rl_cash:
                setSelect(mRlCash, !mRlCash.isSelected());
                break;
            case R.id.rl_card:
                setSelect(mRlCard, !mRlCard.isSelected());
                break;
            case R.id.rl_wechat:
                setSelect(mRlWechat, !mRlWechat.isSelected());
                break;
            case R.id.rl_zfb:
                setSelect(mRlZfb, !mRlZfb.isSelected());
                break;
            case R.id.tv_add:
                Intent intent = new Intent();
                // The result reflects the selected rows at the moment tv_add is tapped.
                intent.putExtra(ARGUMENT_PAYMETHOD, getPaymethod());
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
        // Runs after every click, including the tv_add path that has already set the result.
        checkConfirm();
    }

    private void setSelect(RelativeLayout layout, boolean selected) {
        layout.setSelected(selected);
    }

    private void checkConfirm() {
        mTvAdd.setSelected(true);// 确认按钮始终可用
    }

    private String getPaymethod() {
        // Codes are appended in the fixed order 00 to 04, whatever order the rows were tapped in;
        // for example, with the account and card rows selected, "00,02," is built and then trimmed
        // to "00,02".
        StringBuilder sb = new StringBuilder();
        if (mRlStuAccount.isSelected()) {
            sb.append("00,");
        }
        if (mRlCash.isSelected()) {
            sb.append("01,");
        }
        if (mRlCard.isSelected()) {
            sb.append("02,");
        }
        if (mRlWechat.isSelected()) {
            sb.append("03,");
        }
        if (mRlZfb.isSelected()) {
            sb.append("04,");
        }
        // With nothing selected the builder is empty, so nothing is trimmed and the result is the
        // empty string.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);//删除逗号
        }
        return sb.toString();
    }
}
