/*
 * Shows the existing teachers that match one being added, in one of two modes picked by the
 * "repeat_type" extra: "00" or "01". onCreate binds the views, reads the list and mode from the
 * intent, and then initView sets the title, hint rows and bottom bars and fills the RecyclerView
 * through RepeatTeacherAdapter. Tapping a row opens the teacher details screen. Bottom bar 1 opens
 * the name and phone edit screen, and any RESULT_OK that comes back is passed to this screen's
 * caller before it finishes. Back, close and bottom bar 2 finish with RESULT_CANCELED.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add.repeat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.TeacherRepeatInfoResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.add.SetTeaNameAndPhoneActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TeacherDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 是否是重复的教师
 */
public class RepeatTeacherActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_repeat_hint_1)
    LinearLayout mLlRepeatHint1;
    @BindView(R.id.ll_repeat_hint_2)
    LinearLayout mLlRepeatHint2;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom_bar_1)
    RelativeLayout mRlBottomBar1;
    @BindView(R.id.rl_bottom_bar_2)
    RelativeLayout mRlBottomBar2;

    private List<TeacherRepeatInfoResponse.DataBean> dataBeanList;

    private RepeatTeacherAdapter mAdapter;
    public static final String REPEAT_STUDENT_LIST = "repeat_student_list";
    public static final String REPEAT_TYPE = "repeat_type";

    private String mRepeatType;//00是疑似重复 01是导师已存在

    // request code of startActivityForResult
    private int reqCode = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_teacher);
        unbinder = ButterKnife.bind(this);

        // getIntentData must run before initView, because initView reads mRepeatType and
        // dataBeanList. ButterKnife.bind must also run first, because initView uses the bound
        // views.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // This is an unchecked cast, so the extra must hold a serializable list of DataBean. A
        // missing extra gives null, which initView replaces with an empty list.
        dataBeanList = (List<TeacherRepeatInfoResponse.DataBean>) getIntent().getSerializableExtra(REPEAT_STUDENT_LIST);
        mRepeatType = getIntent().getStringExtra(REPEAT_TYPE);
    }

    private void initView() {
        // Any value other than "00", including null, gets the second title. Only "00" or "01"
        // makes a hint row and a bottom bar visible, so a null mode shows that title with both
        // bars hidden.
        mTvTitle.setText(TextUtils.equals(mRepeatType,"00") ? "疑似重复" : "该导师已存在");
        mLlRepeatHint1.setVisibility(TextUtils.equals(mRepeatType,"00") ? View.VISIBLE : View.GONE);
        mLlRepeatHint2.setVisibility(TextUtils.equals(mRepeatType,"01") ? View.VISIBLE : View.GONE);
        mRlBottomBar1.setVisibility(TextUtils.equals(mRepeatType,"00") ? View.VISIBLE : View.GONE);
        mRlBottomBar2.setVisibility(TextUtils.equals(mRepeatType,"01") ? View.VISIBLE : View.GONE);

        // The adapter always gets a non-null list, so an absent extra shows an empty list instead
        // of failing.
        if(dataBeanList == null){
            dataBeanList = new ArrayList<>();
        }
        mAdapter = new RepeatTeacherAdapter(this,dataBeanList);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this,mRecyclerView,82);
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TeacherRepeatInfoResponse.DataBean>() {
            @Override
            public void onItemClick(TeacherRepeatInfoResponse.DataBean bean, int position) {
                // Only the tapped bean's uid and name come from the row; the remaining arguments
                // are fixed.
                TeacherDetailsActivity.startTeaDetailActivity(bean.uid,null,bean.name,RepeatTeacherActivity.this,"01",1);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK is forwarded with its data intent,
        // whichever screen returned it. Other result codes leave this screen open.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing with RESULT_CANCELED lets the caller tell a plain exit from a forwarded
        // RESULT_OK.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * iv_finish and rl_bottom_bar_2 take the same path as the back key.
     */
    @OnClick({R.id.iv_finish,R.id.rl_bottom_bar_1, R.id.rl_bottom_bar_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.rl_bottom_bar_2:
                onBackPressed();
                break;
            case R.id.rl_bottom_bar_1:
                // Copies this screen's own intent extras by key. Missing strings pass as null and
                // a missing "arg_show_type" passes as 0; reqCode (10) goes along as the request
                // code.
                SetTeaNameAndPhoneActivity.startSetPhoneOrNameRepeatActivity(this,getIntent().getStringExtra("teacher_name"),
                        getIntent().getStringExtra("arg_remark_name"),getIntent().getStringExtra("teacher_phone"),
                        getIntent().getIntExtra("arg_show_type",0),getIntent().getStringExtra("arg_uid"),reqCode);
                break;

        }
    }
}
