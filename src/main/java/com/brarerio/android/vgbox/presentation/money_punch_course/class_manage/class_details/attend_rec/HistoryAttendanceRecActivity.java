/*
 * Shows the full list of attendance records for one class in a pull-to-refresh list, loading pages
 * through a presenter that reads the class id, type and sort flag back from this activity. Data
 * flows from the presenter into getListDataSuccess or getListDataFail, which fill or clear the
 * shared mDataList that the adapter renders, and then noData settles the refresh widgets and the
 * empty view. The sort popup changes selectPosition and reloads from the first page, as do
 * pull-down refresh and returns from the edit or punch-in screens, while reaching the end of the
 * list appends the next page. Tapping a record opens one of two punch-in screens, chosen by
 * whether the record has a ctid.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule.NoSchedulePunchInActivity;
import com.brarerio.android.vgbox.bean.ClassAttendanceRecListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**全部上课记录
 */

public class HistoryAttendanceRecActivity extends BaseActivity implements ClassDetailContact.AttendanceRecListView{
    /**
     * Assigned only in setPresenter, and every list load goes through it, so it must be set before
     * the first getListData call in onCreate.
     */
    private ClassDetailContact.AttendanceRecPresenter presenter;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_course_arrange_plan)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_screen)
    TextView mTvScreen;

    /**
     * Intent extra key for the class id: both startForResult overloads write it and getClaid reads
     * it back.
     */
    private static final String ARG_CLASS_ID = "arg_claid";
    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place, and
     * the adapter sees each change after notifyDataSetChanged.
     */
    private List<ClassAttendanceRecListBean.DataBean> mDataList;
    private ClassDetailAttendRecordAdapter mAdapter;
    private KProgressHUD mHud;
    /**
     * Index of the chosen sort option in the popup list (0 is the class-time option, 1 the
     * operation-time option); getOrderFlg turns it into the request flag.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_class_attendance);
        ButterKnife.bind(this);
        // initView and initData must run after ButterKnife.bind because they use the bound views,
        // and initData must create mAdapter before its click listener is set below.
        initView();
        initData();
        // The new instance is not kept here; presenter is only assigned through setPresenter, so
        // the next line relies on that having happened during this construction.
        new AttendanceRecPresenterImpl(this);
        // First page load without the HUD; false asks for the list to be replaced rather than
        // appended to.
        presenter.getListData(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true requests the next page, which getListDataSuccess appends instead of
                // replacing the list.
                presenter.getListData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ClassAttendanceRecListBean.DataBean>() {
            @Override
            public void onItemClick(ClassAttendanceRecListBean.DataBean dataBean, int position) {
                if(dataBean == null){
                    return;
                }
                // A record without a ctid goes to the whole-class punch-in screen with its class,
                // course and count fields; a record with a ctid opens the course detail and
                // punch-in screen for that class and ctid.
                if(TextUtils.isEmpty(dataBean.ctid)){
                    NoSchedulePunchInActivity.startPunchInForWholeClassActivity(HistoryAttendanceRecActivity.this, dataBean.claid, dataBean.claname, dataBean.stdCnt, dataBean.singleid, dataBean.courseid, dataBean.expendcnt, "02", false);
                } else {
                    CourseDetailAndPunchInActivity.startForResult(HistoryAttendanceRecActivity.this, 1, dataBean.claid, dataBean.ctid, null, null, null, false);
                }
            }
        });
    }

    private void initView(){
        String className = getIntent().getStringExtra("class_name");
        // The class name is added in full-width brackets only when the extra is non-empty; for
        // example, a name A gives the fixed title followed by （A）, and a null name gives the bare
        // title.
        mTvTitle.setText("全部上课记录" + (TextUtils.isEmpty(className) ? "" : ("（" + className + "）")));
        mHud = HUDUtils.create(this);
    }

    private void initData(){
        mDataList = new ArrayList<>();
        mAdapter = new ClassDetailAttendRecordAdapter(this, mDataList);
        // 12 is passed as the left padding to the shared vertical RecyclerView setup.
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this, mRecyclerView, 12);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_finish, R.id.tv_sort, R.id.tv_screen})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.tv_sort:
                showSortDialog();
                break;


        }
    }

    private void showSortDialog(){
        List<String> dataList = new ArrayList<>();
        dataList.add("按上课时间排序");
        dataList.add("按操作时间排序");
        // The current option's text and the anchor mRlTopBar are passed to the popup; the callback
        // returns the chosen text, which indexOf maps back to 0 or 1.
        DialogUtil.showFloatPopwindow(this, mRlTopBar, dataList, dataList.get(selectPosition), true, 0, new DialogUtil.OnSelectItemCallback() {
            @Override
            public void onSelectValue(String value) {
                int selectIndex = dataList.indexOf(value);
                // Picking the option already in use does nothing. Otherwise the label changes, the
                // list scrolls to the top if it has rows, and the first page is requested again
                // with the HUD shown, so getOrderFlg sends the new order.
                if(selectIndex != selectPosition){
                    selectPosition = selectIndex;
                    mTvSort.setText(dataList.get(selectPosition));
                    if(mDataList.size() > 0) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }

                    showLoading(true);
                    presenter.getListData(false);
                }
            }
        });
    }


    /**
     * Does nothing if activity or claid is null; className may be null, in which case the title
     * has no bracketed part.
     */
    public static void startForResult(Activity activity, String claid, String className, int requestCode){
        if(activity == null || claid == null) return;
        Intent intent = new Intent(activity, HistoryAttendanceRecActivity.class);
        intent.putExtra(ARG_CLASS_ID, claid);
        intent.putExtra("class_name", className);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity overload, but it starts from the fragment so the result is delivered to
     * the fragment; it also does nothing when the fragment is not attached to an activity.
     */
    public static void startForResult(Fragment fragment, String claid, String className, int requestCode){
        if(fragment == null || fragment.getActivity() == null || claid == null) return;
        Intent intent = new Intent(fragment.getActivity(), HistoryAttendanceRecActivity.class);
        intent.putExtra(ARG_CLASS_ID, claid);
        intent.putExtra("class_name", className);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getClaid() {
        return getIntent().getStringExtra(ARG_CLASS_ID);
    }

    @Override
    public String getType() {
        return "01";
    }

    @Override
    public String getOrderFlg() {
        // selectPosition 0 gives "00", and any other index gives "01".
        return selectPosition == 0 ? "00" : "01";
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Runs after every success and every failure. It dismisses the HUD, ends any running refresh
     * or load-more, then shows the empty view and hides the top bar when the list is empty, or the
     * reverse when the list has rows.
     */
    @Override
    public void noData() {
        if(isViewFinished()) return;
        if(mHud.isShowing()){
            mHud.dismiss();
        }

        if(mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }

        if(mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore(1);
        }
        mTvEmptyView.setVisibility((mDataList == null || mDataList.size() <= 0) ? View.VISIBLE : View.GONE);
        // The top bar holding the sort control is hidden while the list is empty, so sorting is
        // offered only when there are rows.
        mRlTopBar.setVisibility((mDataList == null || mDataList.size() <= 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void noMoreData() {
        // Blocks further load-more until refreshData clears the flag.
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void getTotalCount(int total) {

    }

    @Override
    public void showLoading(boolean show) {
        // Guards against mHud being null, so a call before initView still has a HUD to show or
        // dismiss.
        if(mHud == null){
            mHud = HUDUtils.create(this);
        }

        if(show){
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<ClassAttendanceRecListBean.DataBean> dataList, boolean isLoadMore) {
        // Results that arrive after the activity has started finishing are dropped, so no views
        // are touched.
        if(isViewFinished()) return;
        // A first-page load replaces the list and a load-more appends: 20 existing rows plus a
        // 20-row page give 40 when isLoadMore is true and 20 when it is false.
        if(!isLoadMore){
            mDataList.clear();
        }

        mLlRefresh.setVisibility(View.GONE);

        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getListDataFail(String msg) {
        if(isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        ToastUtil.toastCenter(this, msg);
        // On failure the list is emptied, so noData shows the empty view and hides the top bar.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload, and both branches restart from the first page with the
        // HUD. The punch-in branch also sets RESULT_OK, so the screen that opened this one is told
        // to refresh too.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == RequestCode.ADD_OR_EDIT_COURSE || requestCode == RequestCode.COURSE_SCHEDULE_DETAIL){
                //刷新列表
                showLoading(true);
                refreshData();
            }
            if(requestCode == RequestCode.REQUEST_CODE_PUNCH_IN_COURSE || requestCode == RequestCode.PUNCH_IN){
                //通知上一页并刷新列表
                setResult(RESULT_OK);
                showLoading(true);
                refreshData();
            }
        }
    }

    /**
     * Clears the flag set by noMoreData before requesting the first page, so load-more works again
     * once the list has been replaced.
     */
    public void refreshData(){
        if(isViewFinished()) return;
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getListData(false);
    }

    @Override
    public void setPresenter(ClassDetailContact.AttendanceRecPresenter presenter) {
        this.presenter = presenter;
    }
}
