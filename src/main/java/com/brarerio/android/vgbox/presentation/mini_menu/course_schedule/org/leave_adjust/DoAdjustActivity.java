/*
 * Shows the courses a student can be moved to, lets the user pick one, and submits the adjustment
 * through the presenter. onCreate binds views, reads the intent, and builds the presenter with
 * this view. The presenter must arrive through setPresenter during that construction, because
 * onCreate never assigns mPresenter itself and calls getListData right after. Presenter callbacks
 * fill mDataList, and setDataStatus then settles the loading and empty states. The adapter's
 * selection count sets mSelectSize and mSelectBean, which the getters hand back to the presenter
 * when confirm is pressed; picking a class sets mClassId and reloads from the first page.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SelectableCourseBean;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.DoAdjustAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 调课界面
 */
public class DoAdjustActivity extends BaseActivity implements OrgLeaveAdjustContract.DoAdjustView {

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mTvConfirm;

    @BindView(R.id.tv_select_class)
    TextView mTvSelectClass;
    @BindView(R.id.v_pop_target_view)
    View mVPopTargetView;
    @BindView(R.id.rv_adjust_list)
    RecyclerView mRvAdjustList;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @BindView(R.id.fl_select_class)
    FrameLayout mFlSelectClass;


    /**
     * Number of rows selected in the adapter; confirm only submits while this is above zero.
     */
    private int mSelectSize = 0;
    /**
     * The adapter is built over this instance, and every later change edits it in place before
     * notifyDataSetChanged.
     */
    private List<SelectableCourseBean.DataBean> mDataList;
    /**
     * Stays null until a class is picked, and goes back to null when the prepended all-classes
     * entry, whose claid is null, is chosen.
     */
    private String mClassId;
    /**
     * Null until the first class list loads, so a null here tells onClick to fetch. Popup
     * positions index straight into this list, including the all-classes entry at position 0.
     */
    private List<OrgClassSimpleData.DataBean> mClassList;
    private DoAdjustAdapter mAdapter;
    private SelectClassPopAdapter adapter;
    private KProgressHUD mHud;
    private OrgLeaveAdjustContract.DoAdjustPresenter mPresenter;
    /**
     * The chosen row. It is cleared on a full reload or noData, and the time, date, ctid and sdcid
     * getters read it.
     */
    private SelectableCourseBean.DataBean mSelectBean;
    /**
     * Which of these are set depends on how the screen was opened; see initData.
     */
    private String studentName, studentId,leaveId,courseTableId;

    //第一次请求数据
    private boolean isFirst = true;

    /**
     * 检查是否可以提交
     */
    private boolean checkCanCommit() {
        // Besides answering, this toggles the confirm button's selected state, so each call also
        // refreshes how the button looks.
        if (mSelectSize > 0) {
            mTvConfirm.setSelected(true);
            return true;
        } else {
            mTvConfirm.setSelected(false);
            return false;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // There are two entry paths. A leave record bean supplies the student id, name and leave
        // id. The start() path supplies only the ctid and arg_stid extras, which leaves leaveId
        // and studentName null.
        StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean bean = (StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean) getIntent().getSerializableExtra("leave_apply_bean");
        if(bean!=null){
            studentId=bean.stid;
            studentName=bean.stname;
            leaveId=bean.lid;
        }else {
            courseTableId=getIntent().getStringExtra("ctid");
            studentId=getIntent().getStringExtra("arg_stid");
        }
        // The list is created before the adapter so that both refer to the same rows from the
        // start.
        mDataList = new ArrayList<>();
        mAdapter = new DoAdjustAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvAdjustList, R.drawable.recycler_view_divider_bg_height_0);
        mRvAdjustList.setAdapter(mAdapter);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Load-more asks the presenter for the next page (true), whereas pull-to-refresh goes
        // through refreshData and restarts from the first page (false).
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getListData(true);
            }
        });

        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int size) {
                mSelectSize = size;
                if (size > 0) {
                    // The selection holds list positions, and the first one is taken as the chosen
                    // row. When the size drops to 0, mSelectBean keeps its old value, but
                    // mSelectSize of 0 still blocks submitting.
                    mSelectBean = mDataList.get(mAdapter.getSelectData().iterator().next());
                }
                checkCanCommit();
            }
        });
    }


    /**
     * 初始化
     */
    private void initView() {
        mTvTitle.setText("调课");
        mTvConfirm.setText("确定");

        mHud = HUDUtils.create(this);
    }


    /**
     * 设置数据状态
     */
    private void setDataStatus() {
        // Runs after every list response, success, failure or empty, so the HUD and both refresh
        // animations always stop here.
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            // Only an empty first load hides confirm, the hint and the class selector. An empty
            // result after picking a class keeps them, so another class can still be chosen.
            if(isFirst){
                mTvConfirm.setVisibility(View.GONE);
                mTvHint.setVisibility(View.GONE);
                mFlSelectClass.setVisibility(View.GONE);
            }
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
        // Cleared after the first response of any kind, so later empty lists only show the empty
        // view.
        isFirst=false;
    }


    /**
     * 显示班级弹窗
     */
    private void showSelectClassPop() {
        // The adapter is built once over mClassList, which is assigned before the first popup is
        // shown.
        if (adapter == null) {
            adapter = new SelectClassPopAdapter(this, mClassList);
        }
        // Tapping the selector while the popup is open closes it instead of opening a second one.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(this, mVPopTargetView, adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // Position 0 is the all-classes entry with a null claid, so picking it clears
                    // the class filter for the reload.
                    mTvSelectClass.setText(mClassList.get(position).getClasstext());
                    mClassId = mClassList.get(position).getClaid();

                    showLoading(true);
                    refreshData();
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }


    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.tv_select_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // The presenter pulls the selected row's values back through the getters below, so
                // a row must be selected first.
                if (checkCanCommit()) {
                    //上传选中数据
                    mPresenter.doAdjust();
                } else {
                    ToastUtil.toastCenter(this, "请选择要调整的课程");
                }
                break;
            case R.id.tv_select_class:
                // The first tap only loads the classes; getClassListSuccess then opens the popup.
                // Later taps reuse the cached list.
                if (mClassList != null) {
                    showSelectClassPop();
                } else {
                    showLoading(true);
                    mPresenter.getClassList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_adjust);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // This construction must call setPresenter, or the next line has no presenter.
        new DoAdjustCoursePresenter(this);
        mPresenter.getListData(false);
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Clears the footer's no-more-data state left by noMoreData, so load-more works again
        // after a reload.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }


    @Override
    public void showLoading(boolean isShow) {
        // Skipped once the activity is finishing, and also before initView has created the HUD.
        if (!isViewFinished() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<SelectableCourseBean.DataBean> dataBeans, boolean isLoadMore) {
        if (!isLoadMore) {
            // The selection holds list positions, so it is dropped with the rows it points at.
            mAdapter.removeAllSelected();
            mSelectBean = null;
            mDataList.clear();
            mDataList.addAll(dataBeans);
        } else {
            // A later page is appended without touching the selection, so the selected positions
            // stay valid.
            mDataList.addAll(dataBeans);
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errMsg) {
        setDataStatus();
        ToastUtil.toastCenter(this, errMsg);
    }

    @Override
    public void noData() {
        // Mirrors a full reload with zero rows: it drops the selection and the row, then shows the
        // empty state.
        mAdapter.removeAllSelected();
        mSelectBean = null;
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Ends the load-more with success and marks no more data after a 1 ms delay, so load-more
        // stays off until refreshData resets it.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void setPresenter(OrgLeaveAdjustContract.DoAdjustPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void adjustSuccess() {
        ToastUtil.toastCenter(this, "调课成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void adjustFail(String msg) {
        ToastUtil.toastCenter(this, "调课失败：" + msg);
    }

    @Override
    public String getFlag() {
        // This screen always reports the same constant flag.
        return "01";
    }

    @Override
    public String getLid() {
        // Null on the start() path, which carries no leave record.
        return leaveId;
    }

    @Override
    public String getStid() {
        return studentId;
    }

    @Override
    public String getStdName() {
        return studentName;
    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public void getClassListSuccess(List<OrgClassSimpleData.DataBean> classList) {
        showLoading(false);
        // Example: the server returns [A, B], which becomes [全部班级 (null id), A, B]. Any entry with
        // empty classtext is then labelled 按学员排课. The caller's list is changed in place and kept
        // as mClassList.
        if (classList != null && classList.size() > 0) {
            //加一个默认的全部班级
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid(null);
            dataBean.setClaname("全部班级");
            dataBean.setClasstext("全部班级");
            classList.add(0,dataBean);

            mClassList = classList;
            //班级名为空的显示为按学员排课
            for (int i = 0; i < mClassList.size(); i++) {
                if(TextUtils.isEmpty(mClassList.get(i).getClasstext())){
                    mClassList.get(i).setClasstext("按学员排课");
                }
            }

            showSelectClassPop();

        } else {
            ToastUtil.toastCenter(this, "暂无可选班级");
        }
    }

    @Override
    public void getClassListFail(String errMsg) {
        showLoading(false);
        ToastUtil.toastCenter(this, "获取班级信息失败：" + errMsg);
    }

    @Override
    public String getStarttime() {
        // Unlike getAlterCtid and getSdcid, this getter and the end-time and date getters read
        // mSelectBean without a null check, so they need a selected row.
        return mSelectBean.starttime;
    }

    @Override
    public String getEndtime() {
        return mSelectBean.endtime;
    }

    @Override
    public String getAlterCtid() {
        if(mSelectBean!=null){
            return mSelectBean.ctid;
        }
        return null;
    }

    @Override
    public String getExactdate() {
        return mSelectBean.exactdate;
    }

    @Override
    public String getSdcid() {
        if(mSelectBean!=null){
            return mSelectBean.sdcid;
        }
        return null;
    }

    @Override
    public String getCtid() {
        return courseTableId;
    }

    /**
     * Returns the same courseTableId as getCtid, which is null on the leave record path.
     */
    @Override
    public String getDetailCtid() {
        return courseTableId;
    }

    @Override
    public boolean isStuAdjust() {
        // True on the start() path, since only the leave record entry puts a leave_apply_bean
        // extra.
        return !getIntent().hasExtra("leave_apply_bean");
    }

    /**
     * 打开调课界面入口
     * @param ctid 课程表id
     */
    public static void start(FragmentBase base, String ctid, String stid, int requestCode){
        // Only ctid and arg_stid are set. On success the screen sets RESULT_OK and finishes, so
        // the fragment gets the result under requestCode.
        Intent intent=new Intent(base.getActivity(),DoAdjustActivity.class);
        intent.putExtra("ctid",ctid);
        intent.putExtra("arg_stid",stid);
        base.startActivityForResult(intent,requestCode);
    }

    /**
     * 打开调课界面入口
     * @param ctid 课程表id
     */
    public static void start(Fragment fragment, String ctid, String stid, int requestCode){
        Intent intent=new Intent(fragment.getActivity(),DoAdjustActivity.class);
        intent.putExtra("ctid",ctid);
        intent.putExtra("arg_stid",stid);
        fragment.startActivityForResult(intent,requestCode);
    }
}
