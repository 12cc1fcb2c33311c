/*
 * Lists the course-plan entries for one date taken from the "class_time" extra, with
 * pull-to-refresh and paging. Tapping an entry or its more-operations control opens the course
 * detail screen. onCreate fixes the order: bind views, set up the title and progress HUD, build
 * the list and adapter, attach listeners, create the presenter, then request the first page. The
 * presenter reads the date and time flag through getExactdate and getTimeFlag. It reports through
 * the list callbacks, which update mDataList in place and reset the indicators in setDataStatus. A
 * RESULT_OK from any child screen reloads from page 1.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.OneDayAttendConfirmAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OneDayAttendConfirmActivity extends BaseActivity implements OrgAttendConfirmContract.GetOneDayCoursePlanListView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_one_day_attend_confirm)
    RecyclerView mRvOneDayAttendConfirm;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Set only in setPresenter, and onCreate needs it before its first getListData call.
     */
    private OrgAttendConfirmContract.GetOneDayCoursePlanListPresenter mPresenter;


    /**
     * Date string from the launching intent, parsed as yyyy-MM-dd; it sets the title and
     * getExactdate returns it for the query.
     */
    private String mClassTime;
    private KProgressHUD mHud;
    private OneDayAttendConfirmAdapter mAdapter;
    private List<OrgCoursePlanListBean.ClassTableListBean> mDataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_attend_confirm);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // Must run before the getListData call below, because mPresenter stays null until
        // setPresenter stores it.
        new OneDayCoursePlanListPresenter(this);
        mPresenter.getListData(false);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getListData(true);
            }
        });


        // The row tap and the more-operations control both open the same course detail screen,
        // passing the entry's ctid.
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgCoursePlanListBean.ClassTableListBean>() {
            @Override
            public void onItemClick(OrgCoursePlanListBean.ClassTableListBean classTableListBean, int position) {
                CourseDetailAndPunchInActivity.startClassPuchInActivity(OneDayAttendConfirmActivity.this,classTableListBean.ctid);

            }
        });

        mAdapter.setMoreOperationsListener(new OneDayAttendConfirmAdapter.MoreOperationsListener() {
            @Override
            public void onMoreOperationsClick(OrgCoursePlanListBean.ClassTableListBean mData) {

                    CourseDetailAndPunchInActivity.startClassPuchInActivity(OneDayAttendConfirmActivity.this,mData.ctid);

            }
        });
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new OneDayAttendConfirmAdapter(this, mDataList);


        CommonUtil.initVerticalRecycleView(this, mRvOneDayAttendConfirm,
                R.drawable.recycler_view_divider_bg_height_10, R.drawable.recycler_view_divider_bg_height_12);
        mRvOneDayAttendConfirm.setAdapter(mAdapter);
    }

    private void initView() {
        // The extra is parsed as yyyy-MM-dd. A date outside the current year gets a title pattern
        // that includes the year, and a date in the current year gets month and day only.
        mClassTime = getIntent().getStringExtra("class_time");
        if(!TimeUtil.isThisYear(mClassTime)){
            mTvTitle.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd","yyyy\u5e74M\u6708d\u65e5",mClassTime));
        }else{
            mTvTitle.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd","M\u6708d\u65e5",mClassTime));

        }


        mHud = HUDUtils.create(this);

    }

    @OnClick({R.id.iv_finish})
    public void onClick(View v){
        if(v.getId() == R.id.iv_finish){
            onBackPressed();
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // The HUD is left alone once the activity is finishing. mHud is null only before initView
        // has run.
        if(!isViewFinished()){
            if(mHud != null){
                if(isShow){
                    mHud.show();
                }else{
                    mHud.dismiss();
                }
            }
        }
    }



    @Override
    public void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> list, boolean isLoadMore) {
        // false replaces the list with the first page; true appends the next page after the rows
        // already shown.
        if(!isLoadMore){
            mDataList.clear();
            mDataList.addAll(list);
        }else{
            mDataList.addAll(list);
        }

        mAdapter.notifyDataSetChanged();

        setDataStatus();

    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();

        setDataStatus();

    }

    @Override
    public void getListDataFail(String message) {
        // The rows already shown stay; only the indicators are reset and the message is toasted.
        setDataStatus();

        ToastUtil.toastCenter(this,message);
    }

    @Override
    public void noMoreData() {

        // mRefreshLayout is null once the unbinder has cleared the views.
        if(mRefreshLayout == null){
            return;
        }
        // Ends load more after 1 ms as a success and marks the list as complete, so the footer
        // stops asking for more.
        mRefreshLayout.finishLoadMore(1,true,true);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    private void setDataStatus() {
        // The views are used here without null checks, so this relies on the activity still being
        // bound.
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if(mDataList.size() > 0){
            mTvEmptyView.setVisibility(View.GONE);
        }else{
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK reloads the list from page 1, whatever the request code.
        if(resultCode == RESULT_OK){
            refreshList();
        }
    }

    public void refreshList() {
        // Clears any earlier no-more-data state so paging can resume after the reload.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);

    }

    @Override
    public String getExactdate() {
        return mClassTime;
    }

    @Override
    public String getTimeFlag() {
        // The same value on every call, so every request from this screen carries the same flag.
        return "00";
    }

    @Override
    public void setPresenter(OrgAttendConfirmContract.GetOneDayCoursePlanListPresenter getOneDayCoursePlanListPresenter) {
        this.mPresenter = getOneDayCoursePlanListPresenter;

    }
}
