/*
 * Lets the user pick one student from a list passed in the starting Intent, then returns that
 * choice. onCreate must read the Intent before it builds the adapter, and build the adapter before
 * it attaches the listener, because each step uses the field the step before it sets. A tap sends
 * the chosen bean back with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.select_student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.List;

public class SetReplyStudentActivity extends BaseActivity {

    /**
     * These are the Intent extra keys. STU_LIST_BEAN carries the serializable list to show.
     * STU_BEAN carries the preselected student on entry and the chosen student on return.
     */
    public static final String STU_LIST_BEAN = "stu_list_bean";
    public static final String STU_BEAN = "stu_bean";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<HomeworkBean.PendingReplyBean> dataBeanList;
    private HomeworkBean.PendingReplyBean dataBean;
    private ReplyStudentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_reply_student);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initView();
        initListener();
    }

    private void getIntentData() {
        dataBeanList = (List<HomeworkBean.PendingReplyBean>) getIntent().getSerializableExtra(STU_LIST_BEAN);
        dataBean = (HomeworkBean.PendingReplyBean) getIntent().getSerializableExtra(STU_BEAN);
    }

    private void initListener() {
        mAdapter.setOnClickListener(new ReplyStudentAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // This reads from the same list the adapter shows, so the row position maps
                // straight to the bean that is returned.
                intent.putExtra(STU_BEAN, (Serializable) dataBeanList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("选择学员");
        mAdapter = new ReplyStudentAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
        // Only the stid of the passed bean is used to mark the preselected row.
        if (dataBean != null)
            mAdapter.setSelectedId(dataBean.stid);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        // Finishes without calling setResult, so the caller gets the platform default result,
        // RESULT_CANCELED, and no data.
        finish();
    }
}
