/*
 * Lists a teacher's lesson-consumption records with pull-to-refresh and load-more paging, backed
 * by TeaClassRecordViewModel. The fragment reads the teacher uid from its arguments and asks the
 * view model for data. It then reacts to two LiveData streams. The record list updates the empty
 * view, the tab count and the adapter. The page status drives the progress HUD and the refresh
 * layout. Tapping a row opens a screen chosen by the record's type code, and an OK result from
 * those screens or from the history screen triggers a reload.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusEntity;
import com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule.NoSchedulePunchInActivity;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.StuAttendanceDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TabNumInterface;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TeacherDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class TeaClassRecordFragment extends FragmentBase {


    /**
     * Value of arg_show_type that marks the full-record variant, which hides the top bar.
     */
    public static final String TYPE_ALL = "type_all";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private String mUid;
    /**
     * Created in initPageView and given both to the adapter and to the list LiveData as its
     * starting value.
     */
    private List<TeaCourseConsumeRecResponse.DataBean> mListdata;
    private TeaClassRecordAdapter mAdapter;

    private KProgressHUD mHud;
    /**
     * Set only when the host implements TabNumInterface; otherwise it stays null and the list
     * observer skips the count update.
     */
    private TabNumInterface tabNumInterface;
    TeaClassRecordViewModel viewModel;

    @BindView(R.id.tv_history_course_plan)
    TextView mTvHistoryCoursePlan;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_consume;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initPage() {
        super.initPage();

        // Order matters. initPageData creates the viewModel and HUD that initPageView and initPageListener
        // use. The first load runs last, after mUid is read and the observers are registered.
        getIntentData();
        initPageData();
        initPageView();
        initPageListener();

        refresh();
    }

    private void getIntentData() {
        // Both factory methods store arg_uid; getArguments() is only populated for fragments built
        // through them.
        mUid = getArguments().getString("arg_uid");
    }

    private void initPageData() {
        // Scoped to this fragment through ViewModelProviders.of(this), so the same view model
        // instance is returned for this fragment.
        viewModel = ViewModelProviders.of(this).get(TeaClassRecordViewModel.class);
        mHud = HUDUtils.createLight(getContext());
    }

    private void initPageView() {
        String showType = getArguments().getString("arg_show_type");
        // Only newAllRecFragment sets this argument, so fragments from newInstance keep the top
        // bar with the history button.
        if(TextUtils.equals(showType,TYPE_ALL)) {
            mRlTopbar.setVisibility(View.GONE);
        }

        mListdata = new ArrayList<>();
        mAdapter = new TeaClassRecordAdapter(getActivity(), mListdata);

        // The adapter and the LiveData start out holding the same list instance.
        viewModel.getListLiveData().setValue(mListdata);

        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRecyclerView, 12);
        mRecyclerView.setAdapter(mAdapter);

        // 60dp, converted to pixels for the device density, passed to FootviewDecoration.
        mRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getContext(), 60)));

    }

    private void initPageListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes true and refresh passes false; that flag is the only difference
                // between the two requests.
                viewModel.getData(mUid, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        viewModel.getListLiveData().observe(this, new Observer<List<TeaCourseConsumeRecResponse.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<TeaCourseConsumeRecResponse.DataBean> dataBeans) {
                // Reports the total row count under tab index 1 before redrawing. The empty view
                // shows when the list is null or empty.
                if (tabNumInterface != null) {
                    tabNumInterface.onNumUpdate(1, viewModel.getTotalRows());
                }
                mTvEmptyView.setVisibility(CommonUtil.isListEmpty(dataBeans) ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getPageStatusLiveData().observe(this, new Observer<PageStatusEntity>() {
            @Override
            public void onChanged(@Nullable PageStatusEntity pageStatusEntity) {
                setPageStatus(pageStatusEntity);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TeaCourseConsumeRecResponse.DataBean>() {
            @Override
            public void onItemClick(TeaCourseConsumeRecResponse.DataBean dataBean, int position) {
                if(dataBean == null){
                    return;
                }
                if (dataBean == null) {
                    return;
                }

                // Appending "" turns a null type into the string "null", so such a record reaches
                // the default branch instead of throwing.
                switch (dataBean.type + "") {
                    case "00":
                        NoSchedulePunchInActivity.startClassPuchInFromTeaRecActivity(TeaClassRecordFragment.this,
                                dataBean.singleid,dataBean.tid,dataBean.name,dataBean.stuCnt, false);
                        break;
                    case "01":
                    case "04":
                        CourseDetailAndPunchInActivity.startForResult(TeaClassRecordFragment.this,2,dataBean.claid,
                                dataBean.ctid,dataBean.singleid,dataBean.tid,dataBean.name,false);
                        break;
                    case "02":
                    case "03":
                        // Types 02 and 03 copy the fields the attendance detail screen uses into a
                        // PunchInRecClassResponse.DataBean, with the class name going into stname.
                        PunchInRecClassResponse.DataBean leaveBean = new PunchInRecClassResponse.DataBean();
                        leaveBean.attendType = dataBean.attendType;
                        leaveBean.lesdate = dataBean.lesdate;
                        leaveBean.stname = dataBean.claname;
                        leaveBean.cilname = dataBean.cilname;
                        leaveBean.createtime = dataBean.createtime;
                        leaveBean.ctid = dataBean.ctid;
                        leaveBean.oneforone = dataBean.oneforone;
                        leaveBean.expendcnt = dataBean.expendcnt;
                        leaveBean.type = dataBean.type;
                        StuAttendanceDetailActivity.startActivity(TeaClassRecordFragment.this, leaveBean, dataBean.singleid, dataBean.tid,
                                dataBean.name, true);
                        break;
                    default:
                        TeacherDetailsActivity.startTeaDetailActivity(dataBean.uid, null,
                                dataBean.name, getActivity(), "01",1);
                        break;
                }
            }
        });


    }

    private void refresh() {
        viewModel.getData(mUid, false);
    }

    private void setPageStatus(PageStatusEntity pageStatusEntity) {
        // A null status is ignored.
        if (pageStatusEntity == null) {
            return;
        }

        switch (pageStatusEntity.status) {
            case isLoading:
                // The HUD is shown only when the refresh layout is neither refreshing nor loading
                // more, so pull gestures keep their own indicator and do not get a second spinner.
                if (!mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
                    mHud.show();
                }
                break;
            case loadFailed:
                if (mHud != null && mHud.isShowing()) {
                    mHud.dismiss();
                }
                setRefreshStatus(false);
                // Appending "" keeps a null message from reaching the toast directly; a null
                // errorMsg is shown as "null".
                ToastUtil.toastCenter(getActivity(), pageStatusEntity.errorMsg + "");
                break;
            case loadFinish:
                if (mHud != null && mHud.isShowing()) {
                    mHud.dismiss();
                }
                setRefreshStatus(true);
                // Disables further load-more when the status reports no more data.
                mSmartRefreshLayout.setNoMoreData(pageStatusEntity.noNoreData);
                break;
        }
    }

    private void setRefreshStatus(boolean success) {
        if (mSmartRefreshLayout != null) {
            // Ends whichever gesture is active, checking load-more first. The success flag only
            // reaches finishRefresh.
            if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadMore(1);
            } else if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh(success);
            }
        }
    }

    /**
     * teacher_name is kept for the history button, which passes it on to
     * TeaClassRecordHistoryActivity.
     */
    public static TeaClassRecordFragment newInstance(String uid, String teacherName) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_uid", uid);
        bundle.putString("teacher_name", teacherName);
        TeaClassRecordFragment fragment = new TeaClassRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TeaClassRecordFragment newAllRecFragment(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_uid", uid);
        bundle.putString("arg_show_type", TYPE_ALL);
        TeaClassRecordFragment fragment = new TeaClassRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads; any other result leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case RequestCode.REQUEST_CODE_PUNCH_IN_COURSE:
            case RequestCode.PUNCH_IN:
            // 17103 is the request code the history button uses in onClick.
            case 17103:
                // When this fragment is hosted by the history activity, that activity's own caller
                // is also given RESULT_OK.
                if (getActivity() instanceof TeaClassRecordHistoryActivity) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                // autoRefresh runs the pull-refresh animation and the onRefresh callback, which
                // calls refresh().
                mSmartRefreshLayout.autoRefresh();
                break;
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabNumInterface) {
            tabNumInterface = (TabNumInterface) context;
        }
    }

    @OnClick(R.id.tv_history_course_plan)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_history_course_plan:
                // Started for a result under 17103, so changes made in history reload this list.
                TeaClassRecordHistoryActivity.startForResult(this, mUid, getArguments().getString("teacher_name"), 17103);
                break;
        }
    }
}
