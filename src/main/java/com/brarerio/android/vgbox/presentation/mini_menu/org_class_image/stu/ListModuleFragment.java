/*
 * Lists a student's class image records in a pull-to-refresh RecyclerView, with each load
 * requested from the presenter while the view getters supply the class, student, org and time
 * flag. The arguments from newInstance are read in initViews, which then creates the presenter,
 * adapter and listeners and starts the first load. A refresh, a class choice, a filter change or a
 * time flag change each asks for a load that replaces the rows, while load-more asks for an
 * appended page. Results come back through getListDataSuccess, noData, noMoreData or
 * getListDataFail, and all except noMoreData finish in setDataStatus.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.home.tea_review.single_detail.TeaReviewSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.OrgClassImageListModuleAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListModuleFragment extends FragmentBase implements OrgClassImageStuContract.GetListModuleByStuView {

    /**
     * These views are assigned in bindViews through ButterKnife.bind; they are null before binding
     * and after unbind.
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_record) RecyclerView mRvRecord;
    @BindView(R.id.ll_refresh) LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view) TextView mTvEmptyView;


    private OrgClassImageStuContract.GetListModuleByStuPresenter mPresenter;
    private OrgClassImageListModuleAdapter mAdapter;
    /**
     * The adapter holds this same list and getShareData returns it, so this class only changes it
     * in place with clear and addAll, followed by notifyDataSetChanged.
     */
    private List<ClassImageListModuleBean.DataBean> mDataList;
    private String mClassIds;
    /**
     * Set by selectClass or updateSelectFieds; while it is null or empty, getClassId falls back to
     * mClassIds.
     */
    private String mSelectClassId;
    private String mStudentIds;
    private String mOrgid;
    /**
     * The time filter exposed through getTimeFlag; updateTimeFlag ignores a value equal to this
     * one, so a second "00" starts no load.
     */
    private String mTimeFlag = "00";
    /**
     * Created in initViews and null until then, which showLoading guards against.
     */
    private KProgressHUD mHud;
    private String mOrgName;
    private String mOrgLabel;

    private String mStudentStatus;
    private String mStudentName;
    private String mStudentAvatar;

    private String mClassNames;
    private String mRbiid;

    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state that noMoreData sets, so load-more works again
                // after a pull-down.
                refreshlayout.setNoMoreData(false);
                // false asks for a load that replaces the rows; the load-more listener below is
                // the only caller here that passes true.
                mPresenter.getOrgClassImageListModuleByStu(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getOrgClassImageListModuleByStu(true);
            }
        });

        //item点击
        mAdapter.setOnItemClickListener(new OrgClassImageListModuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String day, String month, String week,String clasName, String stName, String tmcid,String timeFlag) {
                // Opens the single record detail for the item's tmcid; the request code lets the
                // host activity act on the result.
                TeaReviewSingleDetailActivity.startActivityForResult(getActivity(),tmcid,RequestCode.UPDATE_CLASS_IMAGE);
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }

            @Override
            public void onNoWeekOrMonthDataClick() {
                // Regular users open the editor with comment type "03" and the full org and class
                // context. Other users get the shorter "00" form, unless the student status is
                // "01", in which case a toast says the student has graduated and no editor opens.
                if (UserRepository.getInstance().isNormal()){
                    Intent intent = new Intent(getActivity(), CreateCommentRecordActivity.class);
                    intent.putExtra("student_id",mStudentIds);
                    intent.putExtra("page_title","添加影像·评语");
                    intent.putExtra("org_id",mOrgid);
                    intent.putExtra("class_id",getClassId());
                    intent.putExtra("class_name",mClassNames);
                    intent.putExtra("student_status",mStudentStatus);
                    intent.putExtra("comment_type","03");
                    // Started from the activity rather than the fragment, so the result goes to
                    // the activity's onActivityResult.
                    getActivity().startActivityForResult(intent,RequestCode.COMMIT_HOMEWORK_CODE);
                }else {
                    if (!TextUtils.equals("01",mStudentStatus)){
                        Intent intent = new Intent(getActivity(), CreateCommentRecordActivity.class);
                        intent.putExtra("comment_type","00");
                        intent.putExtra("student_id",mStudentIds);
                        intent.putExtra("class_id",getClassId());
                        getActivity().startActivityForResult(intent,RequestCode.COMMIT_HOMEWORK_CODE);
                    }else {
                        ToastUtil.toastCenter(getActivity(),"该学员已结业，不可为其添加课堂影像·评语！");
                    }
                }

            }
        });
    }

    /**
     * The keys written here must match the ones read in initViews; for example "arg_claid" becomes
     * mClassIds.
     */
    public static ListModuleFragment newInstance(String classId,String studentIds,String studentStatus,String studentName,String studentAvatar,String orgName,String orgId,String rbiid){
        ListModuleFragment multiListModuleAndInstructionFragment = new ListModuleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_claid",classId);
        bundle.putString("arg_stid",studentIds);
        bundle.putString("arg_student_status",studentStatus);
        bundle.putString("arg_student_name",studentName);
        bundle.putString("arg_student_avatar",studentAvatar);
        bundle.putString("arg_org_name",orgName);
        bundle.putString("arg_org_id",orgId);
        bundle.putString("arg_rbiid",rbiid);
        multiListModuleAndInstructionFragment.setArguments(bundle);
        return multiListModuleAndInstructionFragment;

    }

    @Override
    public void setPresenter(OrgClassImageStuContract.GetListModuleByStuPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment is detached or its activity is closing; showLoading checks this
        // before it touches the HUD.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Whatever the parameter name suggests, true shows the HUD and false hides it;
        // setDataStatus always passes false.
        if (!isViewFinished() && mHud != null){
            if (pullToRefresh)
                mHud.show();
            else
                mHud.dismiss();
        }
    }

    @Override
    public String getClassId() {
        // Example: after selectClass("12") this returns "12"; with mSelectClassId null or empty it
        // returns the class ids from the arguments.
        return StringUtils.isEmptyString(mSelectClassId) ? mClassIds : mSelectClassId;
    }

    @Override
    public String getStIds() {
        return mStudentIds;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public void getListDataSuccess(List<ClassImageListModuleBean.DataBean> dataList, boolean refresh) {
        // refresh false means a replacing load, so the old rows are dropped first; true appends
        // the next page after the existing rows.
        if (!refresh)
            mDataList.clear();

        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String resultMsg) {
        // On failure the existing rows stay as they are; only the indicators stop and the message
        // is shown.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(),resultMsg);
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore(300,true,true);
    }

    @Override
    public void noData() {
        // Emptying the list makes setDataStatus show the empty text.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Runs after every finished load: it stops the HUD, hides mLlRefresh and ends both the refresh
     * and load-more animations. It then shows the empty text only when the list has no rows.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (mDataList.size() > 0)
            mTvEmptyView.setVisibility(View.GONE);
        else
            mTvEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_image_list_and_big_image_module;
    }

    @Override
    protected void initViews() {
        mLlRefresh.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // The arguments are read first because getClassId, getStIds and getOrgid return these
        // fields for the first load at the end.
        mClassIds = getArguments().getString("arg_claid");
        mStudentIds = getArguments().getString("arg_stid");
        mStudentStatus = getArguments().getString("arg_student_status");
        mStudentName = getArguments().getString("arg_student_name");
        mStudentAvatar = getArguments().getString("arg_student_avatar");
        mOrgName = getArguments().getString("arg_org_name");
        mOrgid = getArguments().getString("arg_org_id");
        mRbiid = getArguments().getString("arg_rbiid");
        mHud = HUDUtils.create(getActivity());
        mDataList = new ArrayList<>();

        // the presenter registers itself through setPresenter
        new OrgClassImageStuPresenter(this);

        // mDataList must exist before the adapter that shares it, and the adapter must exist
        // before initPageListener sets its click listener.
        mAdapter = new OrgClassImageListModuleAdapter(getActivity(),mDataList,0);
        CommonUtil.initVerticalRecycleView(getActivity(),mRvRecord,true,
                R.drawable.recycler_view_divider_bg_height_25,R.drawable.recycler_view_divider_bg_height_10);
        mRvRecord.setAdapter(mAdapter);
        initPageListener();
        // mPresenter is only set once the presenter constructor above calls setPresenter, so this
        // first load must come after it.
        mPresenter.getOrgClassImageListModuleByStu(false);
    }


    public void selectClass(String classId) {
        // Changing the class resets the scroll to the top, shows the HUD and reloads with
        // replacing rows.
        mSelectClassId = classId;
        showLoading(true);
        mRvRecord.scrollToPosition(0);
        mPresenter.getOrgClassImageListModuleByStu(false);
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Also clears no-more-data so that paging starts again with the reloaded list.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageListModuleByStu(false);
    }

    public List<ClassImageListModuleBean.DataBean> getShareData() {
        // Returns the live list, not a copy; callers see later loads and should not change it
        // without notifying the adapter.
        return mDataList;
    }

    public RecyclerView getScrollView() {
        return mRvRecord;
    }

    public void updateTimeFlag(String timeflag) {
        // Returning early on an unchanged flag avoids a repeated reload and HUD.
        if (TextUtils.equals(mTimeFlag,timeflag))
            return;

        showLoading(true);
        mTimeFlag = timeflag;
        mPresenter.getOrgClassImageListModuleByStu(false);
    }

    public void updateSelectFieds(String classIds,String claNames,String student_ids,String orgIds,String orgName,String orgLabel,String rbiid) {
        // Only the selected class id is replaced. mClassIds keeps the argument value, and the
        // comment editor receives the selected class through getClassId.
        mSelectClassId = classIds;
        // Student and org values are replaced as well, so later loads and the comment editor use
        // the new selection.
        mStudentIds = student_ids;
        mOrgid = orgIds;
        mOrgName = orgName;
        mOrgLabel = orgLabel;
        mClassNames = claNames;
        mRbiid = rbiid;
        showLoading(true);
        mRvRecord.scrollToPosition(0);
        mPresenter.getOrgClassImageListModuleByStu(false);
    }
}
