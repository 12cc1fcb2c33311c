/*
 * Shows students that clash with the one being added and lets the user decide what to do next. The
 * caller passes the student list and a repeat type. Type "00" shows the suspected-duplicate hint
 * and the first bottom bar, which returns RESULT_OK. Type "01" shows the already-exists hint and
 * the second bar, which opens the first listed student's details. Tapping a row opens that
 * student's details, and back or the close icon finish with RESULT_CANCELED.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.repeat_student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class RepeatStudentActivity extends BaseActivity {

    /**
     * Intent keys the caller must use; the list extra has to be a Serializable List of
     * StudentListBean.DataBean.
     */
    public static final String REPEAT_STUDENT_LIST = "repeat_student_list";
    public static final String REPEAT_TYPE = "repeat_type";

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

    private RepeatStudentAdapter mAdapter;
    private String mRepeatType;
    private List<StudentListBean.DataBean> dataBeanList;

    @SuppressWarnings("unchecked")
    private void getIntentData() {
        // Unchecked cast: a wrong element type would only surface when the adapter or a click
        // reads the items.
        dataBeanList = (List<StudentListBean.DataBean>) getIntent().getSerializableExtra(REPEAT_STUDENT_LIST);
        mRepeatType = getIntent().getStringExtra(REPEAT_TYPE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_student);
        unbinder = ButterKnife.bind(this);

        // getIntentData must run first because initView reads mRepeatType and the list, and
        // initListener needs the adapter that initView creates.
        getIntentData();
        initView();
        initListener();
    }

    private void initView() {
        // "00"：疑似重复，"01"：学员已存在
        mTvTitle.setText(TextUtils.equals(mRepeatType, "00") ? "疑似重复" : "该学员已存在");
        mLlRepeatHint1.setVisibility(TextUtils.equals(mRepeatType, "00") ? View.VISIBLE : View.GONE);
        mLlRepeatHint2.setVisibility(TextUtils.equals(mRepeatType, "01") ? View.VISIBLE : View.GONE);
        mRlBottomBar1.setVisibility(TextUtils.equals(mRepeatType, "00") ? View.VISIBLE : View.GONE);
        mRlBottomBar2.setVisibility(TextUtils.equals(mRepeatType, "01") ? View.VISIBLE : View.GONE);

        // A missing extra becomes an empty list, so the adapter is never given null.
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        mAdapter = new RepeatStudentAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 82, 0));
    }

    private void initListener() {
        mAdapter.setOnClickListener(new RepeatStudentAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(RepeatStudentActivity.this, StudentDetailsActivity.class);
                intent.putExtra("come_from", "00");
                // Row clicks pass both systid and stid, while the second bottom bar passes systid
                // only.
                intent.putExtra("systid", dataBeanList.get(position).systid);
                intent.putExtra("stid", dataBeanList.get(position).stid);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_finish, R.id.rl_bottom_bar_1, R.id.rl_bottom_bar_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_bottom_bar_1:
                // The only path that sets RESULT_OK; back and the close icon set RESULT_CANCELED.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.rl_bottom_bar_2:
                // 查看已存在学员详情
                Intent intent = new Intent(this, StudentDetailsActivity.class);
                intent.putExtra("come_from", "00");
                // Always opens the first entry in the list.
                intent.putExtra("systid", dataBeanList.get(0).systid);
                startActivity(intent);
                break;
        }
    }
}
