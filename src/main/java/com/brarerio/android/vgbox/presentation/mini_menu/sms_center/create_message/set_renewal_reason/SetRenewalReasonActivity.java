/*
 * Lets the user pick one of three fixed renewal reasons and returns the chosen text as the
 * activity result under RENEWAL_REASON. onCreate builds the reason list and shows it in three
 * rows. Only then does it read the current reason from the launching intent and mark its row. A
 * row click marks that row, sets RESULT_OK with its text and closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.set_renewal_reason;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SetRenewalReasonActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reason_1)
    TextView mTvReason1;
    @BindView(R.id.rl_reason_1)
    RelativeLayout mRlReason1;
    @BindView(R.id.tv_reason_2)
    TextView mTvReason2;
    @BindView(R.id.rl_reason_2)
    RelativeLayout mRlReason2;
    @BindView(R.id.tv_reason_3)
    TextView mTvReason3;
    @BindView(R.id.rl_reason_3)
    RelativeLayout mRlReason3;

    private List<String> mReasonList;
    /**
     * Extra key shared by the current reason passed in and the reason sent back.
     */
    public static final String RENEWAL_REASON = "renewal_reason";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_reason);
        unbinder = ButterKnife.bind(this);

        initData();

        initView();

        // Must run last: it indexes mReasonList and changes the bound rows, and the calls above
        // set up both.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        String renewReason = intent.getStringExtra(RENEWAL_REASON);

        if(!TextUtils.isEmpty(renewReason)) {
            // A reason that is not in the list gives index -1, which leaves all three rows
            // unselected.
            setSelectReason(mReasonList.indexOf(renewReason));
        }
    }

    private void initData() {
        mReasonList = new ArrayList<>();
        // List order fixes the row mapping: indexes 0, 1 and 2 fill rows 1, 2 and 3.
        mReasonList.add("剩余课时不多");
        mReasonList.add("当前余额不足");
        mReasonList.add("课时即将过期");
    }

    private void initView() {
        mTvTitle.setText("原因描述");

        mTvReason1.setText(mReasonList.get(0));
        mTvReason2.setText(mReasonList.get(1));
        mTvReason3.setText(mReasonList.get(2));
    }

    @OnClick({R.id.iv_finish, R.id.rl_reason_1, R.id.rl_reason_2, R.id.rl_reason_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Finishing without setResult gives the caller a canceled result with no data.
                finish();
                break;
            case R.id.rl_reason_1:
                setResultData(0);
                break;
            case R.id.rl_reason_2:
                setResultData(1);
                break;
            case R.id.rl_reason_3:
                setResultData(2);
                break;
            default:
                break;

        }
    }

    /**
     * Any index outside 0 to 2 clears all three rows.
     */
    private void setSelectReason(int index){
        mRlReason1.setSelected(index == 0);
        mRlReason2.setSelected(index == 1);
        mRlReason3.setSelected(index == 2);
    }

    private void setResultData(int index) {
        // For index 1 the second row is marked and the second list entry is returned; the caller
        // gets the text, not the index.
        setSelectReason(index);

        Intent intent = new Intent();
        intent.putExtra(RENEWAL_REASON, mReasonList.get(index));
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

}
