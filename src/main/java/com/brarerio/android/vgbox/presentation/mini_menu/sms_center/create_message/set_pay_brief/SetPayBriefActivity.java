/*
 * Lets the user pick one of two fixed payment-reminder texts and returns the chosen text to the
 * calling screen as an activity result. onCreate reads the current choice from the launching
 * intent, builds the text list, shows it in two rows and marks the matching row. A row click marks
 * that row, returns its text under PAY_BRIEF with RESULT_OK and closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.set_pay_brief;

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

public class SetPayBriefActivity extends BaseActivity {

    /**
     * Extra key used both for the current choice passed in and for the choice sent back.
     */
    public static final String PAY_BRIEF = "pay_brief";
    public static final String COURSE_NAME = "course_name";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_brief_1)
    TextView mTvBrief1;
    @BindView(R.id.rl_brief_1)
    RelativeLayout mRlBrief1;
    @BindView(R.id.tv_brief_2)
    TextView mTvBrief2;
    @BindView(R.id.rl_brief_2)
    RelativeLayout mRlBrief2;

    private List<String> mBriefList;
    private String mPayBrief;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_brief);
        // Views must be bound before initView writes into them; the returned Unbinder is kept in
        // the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        // Order matters: mPayBrief and mBriefList must both be set before initView compares them.
        getIntentData();

        initData();

        initView();

    }

    private void getIntentData() {
        Intent intent = getIntent();
        mPayBrief = intent.getStringExtra(PAY_BRIEF);
    }

    private void initData() {
        mBriefList = new ArrayList<>();
        mBriefList.add("为避免影响您的学习进度，请及时缴费，祝您学习愉快～");
        mBriefList.add("请及时缴费，祝您学习愉快～");
    }

    private void initView() {
        mTvTitle.setText("简要描述");

        mTvBrief1.setText(mBriefList.get(0));
        mTvBrief2.setText(mBriefList.get(1));

        if(!TextUtils.isEmpty(mPayBrief)){
            // indexOf gives -1 when the passed text matches neither entry, and
            // setSelectPayBrief(-1) then leaves both rows unselected.
            setSelectPayBrief(mBriefList.indexOf(mPayBrief));
        }
    }

    @OnClick({R.id.iv_finish, R.id.rl_brief_1, R.id.rl_brief_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Finishing without setResult gives the caller a canceled result with no data.
                finish();
                break;
            case R.id.rl_brief_1:
                setSelectPayBrief(0);

                setResultData(0);
                break;
            case R.id.rl_brief_2:
                setSelectPayBrief(1);

                setResultData(1);
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 or 1 marks exactly one row; any other index clears both.
     */
    private void setSelectPayBrief(int index) {
        mRlBrief1.setSelected(index == 0);
        mRlBrief2.setSelected(index == 1);
    }

    private void setResultData(int index) {
        Intent intent = new Intent();
        // The text is returned, not the index, so the caller can pass the same string back in
        // PAY_BRIEF next time.
        intent.putExtra(PAY_BRIEF, mBriefList.get(index));
        setResult(Activity.RESULT_OK, intent);

        finish();
    }
}
