/*
 * Shows the follow-up reminder list and lets the user open a student's follow record or
 * acknowledge a reminder. onCreate binds views, shows the refresh indicator, creates the
 * presenter, builds the adapter over mDataList and requests page one. Presenter results replace or
 * extend mDataList, then setDataStatus hides the loading views and toggles the empty text. An OK
 * result from the follow screen reloads the list. Leaving by back always returns RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进提醒
 */
public class FollowUpNoticeActivity extends BaseActivity implements FollowNoticeContract.FollowNoticeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    /**
     * The same list object is given to the adapter in initView. It is only changed in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<EnrollManageStudentsBean.ListBean> mDataList;
    private FollowUpNoticeAdapter mAdapter;
    private FollowNoticeContract.FollowNoticePresenter mPresenter;
    private KProgressHUD mHud;
    /**
     * Request code for the follow-record screen; it is the only request onActivityResult handles.
     */
    private static final int FOLLOW_NOW_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_notice);
        unbinder = ButterKnife.bind(this);
        // This indicator stays visible until the first result, when setDataStatus hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        // the presenter registers itself through setPresenter
        new FollowNoticePresenter(this);
        // Must run before initListener, which attaches to the mAdapter created here, and before
        // the load, which relies on mPresenter already being set.
        initView();
        initListener();
        // First load with loadMore false, so the presenter starts at page 1 and the result
        // replaces the list.
        mPresenter.getFollowNoticeList(false);
    }

    private void initListener() {
        mAdapter.setOnHandleClickListener(new FollowUpNoticeAdapter.OnHandleClickListener() {
            @Override
            public void onClickFollowNow(EnrollManageStudentsBean.ListBean bean) {
                // Opens the follow-record screen with the selected student's fields as extras,
                // with purchase_flag fixed at false. The result is checked against
                // FOLLOW_NOW_CODE.
                Intent intent = new Intent(FollowUpNoticeActivity.this, AllocateFillRecordActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("stu_status", bean.getStudentstatus());
                intent.putExtra("priority", bean.getPriority());
                intent.putExtra("follow_uid", bean.getFollowuid());
                intent.putExtra("purchase_flag", false);
                intent.putExtra("student_name", bean.getEname());
                intent.putExtra("student_phone", bean.getPhone());
                intent.putExtra("arg_student_gender", bean.getSex());
                intent.putExtra("student_grade", bean.getGrade());
                intent.putExtra("student_school", bean.getSchool());
                intent.putExtra("student_address", bean.getAddress());
                intent.putExtra("student_hobby", bean.getHobby());
                intent.putExtra("arg_student_age", bean.getAge());
                startActivityForResult(intent, FOLLOW_NOW_CODE);
            }

            @Override
            public void onClickIKnow(String seid) {
                // The HUD stays up until onSuccessIKnow or onFailIKnow dismisses it.
                showLoading(true);
                mPresenter.clickIKnow(seid);
            }
        });
    }

    private void initView() {
        tvTitle.setText("跟进提醒");
        mHud = HUDUtils.create(this);
        mDataList = new ArrayList<>();
        mAdapter = new FollowUpNoticeAdapter(mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before each view call, so nothing is updated once the activity
        // is finishing.
        return this.isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        // Does nothing while finishing, or before initView has created mHud.
        if (!isViewFinished() && mHud != null) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void getListDataSuccess(List<EnrollManageStudentsBean.ListBean> data, boolean more) {
        // A refresh replaces the rows and a load-more appends them. For example, 10 rows plus an
        // appended page of 5 gives 15.
        if (!more) {
            mDataList.clear();
            mDataList.addAll(data);
        } else {
            //加载数据
            mDataList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errMsg) {
        // Rows already shown stay; only the loading views and empty text are updated before the
        // toast.
        setDataStatus();
        ToastUtil.toastCenter(this, errMsg);
    }

    @Override
    public void noData() {
        // Clears the rows, so setDataStatus shows the empty text.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }


    /**
     * Hides both the HUD and the refresh indicator. The empty text shows exactly when mDataList
     * has no rows.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(FollowNoticeContract.FollowNoticePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // Always OK on back, whether or not anything changed, so the caller receives the same
        // result every time.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onSuccessIKnow() {
        // Only marks the result OK. The list is not reloaded, so the acknowledged row stays until
        // the next load.
        showLoading(false);
        setResult(RESULT_OK);
    }

    @Override
    public void onFailIKnow(String msg) {
        showLoading(false);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the follow screen reloads page 1; a cancelled result leaves the
        // list as is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FOLLOW_NOW_CODE:
                    showLoading(true);
                    mPresenter.getFollowNoticeList(false);
                    break;
                default:
                    break;
            }
        }
    }


}
