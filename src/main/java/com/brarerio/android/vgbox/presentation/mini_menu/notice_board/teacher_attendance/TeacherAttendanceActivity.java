/*
 * Shows the staff attendance list for a date taken from TimeUtil.getBuryPointTime. It supports
 * pull-to-refresh and load-more, and lets some users filter the list by teacher. Data is requested
 * through the presenter, and the results come back through the Contract.View callbacks. Those
 * callbacks update dataBeanList in place, notify the adapter, and call setDataStatus to stop the
 * loading indicators and decide which views are shown. The current filter lives in uid and
 * isScreen, and every reload reads it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaPunchBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 教工出勤
 */

public class TeacherAttendanceActivity extends BaseActivity implements TeacherAttendanceContract.View{
    /**
     * When onActivityResult receives this code with RESULT_OK, the list is reloaded with the
     * current filter.
     */
    private static final int TEA_CLOCK_CODE = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.rl_screen_bar)
    RelativeLayout mRlScreenBar;
    private TeaAttendanceAdapter adapter;
    /**
     * This is the same list instance held by the adapter, so callbacks must change it and never
     * replace it.
     */
    private List<NoticeBoardTeaPunchBean.DataBean> dataBeanList;
    private TeacherAttendanceContract.Presenter presenter;
    private KProgressHUD mHud;
    private TeaListAdapter  screenAdapter;
    private List<TeacherMsgBean.DataBean> mTeacherDataList;
    /**
     * Index 0 is the "all teachers" entry, so position p > 0 matches mTeacherDataList.get(p - 1).
     */
    private List<String> mScreenList;   //筛选教工数据列表
    private List<String> mTeaLabelList;  //筛选教工label数据

    /**
     * Once any filter choice is made, this stays true and keeps the filter bar visible even when
     * the list is empty.
     */
    private boolean isScreen;  //是否有筛选
    /**
     * Stays null until a popup choice is made. Refresh and load-more before that pass null, while
     * the first load passes "".
     */
    private String uid;        //老师uid

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance);
        unbinder = ButterKnife.bind(this);
        // Stays visible until the first response reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        // The presenter field is set only by setPresenter. It must be set before the getDataList
        // call below.
        initData();
        initView();
        initListener();
        presenter.getDataList("", false);
        // Only these users get the teacher list. For the others, screenAdapter stays null and
        // setDataStatus keeps the filter bar hidden.
        if (!UserRepository.getInstance().isOnlyTeacher()){
            presenter.getTeacherList();
        }
    }

    private void initData() {
        new TeacherAttendancePresenter(this,this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("教工出勤  ("+
                TimeUtil.changeTimePattern(TimeUtil.getBuryPointTime(),"yyyy-MM-dd","MM月dd日")+")");
        // The bar is disabled until onSuccessTeacher has built screenAdapter, so showClassDialog
        // never receives a null adapter through a click.
        mRlScreenBar.setEnabled(false);
        dataBeanList = new ArrayList<>();
        adapter = new TeaAttendanceAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 60, 0));
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both directions reuse the current uid, so refreshing and paging keep the active
                // teacher filter.
                presenter.getDataList(uid, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getDataList(uid, true);
            }
        });
    }

    @Override
    public void getListDataSuccess(List<NoticeBoardTeaPunchBean.DataBean> beanList, boolean isLoadMore) {
        // Load-more appends the new rows. A fresh load replaces the contents while keeping the
        // list object the adapter holds.
        if(isLoadMore) {
            dataBeanList.addAll(beanList);
        }else {
            dataBeanList.clear();
            dataBeanList.addAll(beanList);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        Debug.log(d, errorMsg);
        ToastUtil.toastCenter(this, "获取教工出勤列表失败" +errorMsg);
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isLoadMore) {
        if(isLoadMore) {
            // Ends the load-more as successful after 1 ms and marks that there is no more data, so
            // the footer stops offering further pages.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        }else {
            // After a fresh load, clears the no-more-data flag so load-more works again.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates once the screen is closing.
        return isFinishing();
    }

    @Override
    public void setPresenter(TeacherAttendanceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        if(show) mHud.show();
        else mHud.dismiss();
    }

    @Override
    public void onSuccessTeacher(List<TeacherMsgBean.DataBean> list) {
        // Enabling the bar here is what lets clicks on the filter bar open the popup.
        mRlScreenBar.setEnabled(true);
        mTeacherDataList = new ArrayList<>();
        mTeacherDataList.addAll(list);
        mScreenList = new ArrayList<>();
        mTeaLabelList = new ArrayList<>();
        // This "all" entry is paired with an empty label, so its row shows no label and choosing
        // it sets uid to "".
        mScreenList.add("全部教师");
        mTeaLabelList.add("");
        for (int i = 0; i < mTeacherDataList.size(); i++) {
            mScreenList.add(mTeacherDataList.get(i).getName());
            mTeaLabelList.add(mTeacherDataList.get(i).getLabel());
        }
        // A new adapter is built on each success, so the popup's marked row starts at index 0
        // again.
        screenAdapter = new TeaListAdapter(this, mScreenList,mTeaLabelList);
    }

    @Override
    public void onFailTeacher(String errorMsg) {
        // setDataStatus may show the bar again later, but it stays disabled and will not respond
        // to clicks.
        mRlScreenBar.setEnabled(false);
        mRlScreenBar.setVisibility(View.GONE);
        Debug.log(d, errorMsg);
    }

    private void setDataStatus(){
        mLlRefresh.setVisibility(View.GONE);
        // Stops every loading indicator, whichever call path started it.
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        if(mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }
        if(mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
        mTvEmptyView.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
        // Example: a user who is not only a teacher, with no filter chosen yet and 0 rows, sees no
        // bar. After choosing a teacher with 0 rows, isScreen is true, so the bar stays visible
        // and the filter can still be changed.
        mRlScreenBar.setVisibility(UserRepository.getInstance().isOnlyTeacher() ?
                View.GONE : (isScreen ? View.VISIBLE : (dataBeanList.size() == 0 ? View.GONE : View.VISIBLE)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, does nothing.
        if(resultCode == RESULT_OK)
        switch (requestCode){
            case TEA_CLOCK_CODE:
                showLoading(true);
                presenter.getDataList(uid, false);
                break;
        }
    }

    @OnClick({R.id.iv_finish, R.id.rl_screen_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_screen_bar:
                showClassDialog();
                break;
        }
    }

    private void showClassDialog() {
        // The bar works as a toggle: a tap while the popup is open only closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, null, mRlScreenBar, screenAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    if (position == 0) {
                        uid = "";
                    } else {
                        // The first entry in the popup is "all", so position 3, for example, maps
                        // to mTeacherDataList.get(2).
                        uid = mTeacherDataList.get(position - 1).getUid();
                    }
                    // From now on, setDataStatus keeps the bar visible even if the filtered list
                    // is empty.
                    isScreen = true;
                    mTvSelectType.setText(mScreenList.get(position));
                    showLoading(true);
                    presenter.getDataList(uid, false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }
}
