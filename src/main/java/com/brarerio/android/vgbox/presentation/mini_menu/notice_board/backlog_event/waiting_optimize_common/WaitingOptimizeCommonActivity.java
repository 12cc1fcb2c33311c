/*
 * Shows one of five "to be completed" lists (classes, courses, students, teachers, or students
 * without scheduled courses), chosen by an integer extra, and lets the user open an item's edit
 * screen or delete it. onCreate reads the type, builds the presenter, HUD, adapter and listeners,
 * then asks the presenter for the first page. The presenter calls back into the View methods,
 * which rewrite the shared list, notify the adapter and settle the loading, refresh and empty
 * states through setDataStatus. A successful delete, or an OK result from a child screen, sets
 * RESULT_OK on this screen and reloads the first page.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class.CompleteClassInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course.CompleteCourseInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea.OptimizeInfoActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 数据：学员、教师、班级、课程
 */
public class WaitingOptimizeCommonActivity extends BaseActivity implements WaitingOptimizeContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    public static final String VIEW_TYPE = "view_type";
    public static final int OPTIMIZE_CLASS = 1;
    public static final int OPTIMIZE_COURSE = 2;
    public static final int OPTIMIZE_STUDENT = 3;
    public static final int OPTIMIZE_TEACHER = 4;

    public static final int NO_COURSE_STUDENT = 5;
    /**
     * Assigned only through setPresenter; initData discards the constructor's result, so the
     * getListData call in onCreate depends on that callback having already run.
     */
    private WaitingOptimizeContract.Presenter presenter;

    /**
     * Read from the VIEW_TYPE extra, defaulting to 0. It drives the title, the adapter's layout,
     * which id a delete sends, and the type noun in messages.
     */
    private int mViewType;
    /**
     * The same list instance is handed to the adapter in initView, so clearing or adding here
     * followed by notifyDataSetChanged is what updates the rows.
     */
    private List<NoticeBoardBacklogDetailsBean.DataBean> mDataBeanList;
    private KProgressHUD mHud;
    private WaitingOptimizeCommonAdapter adapter;
    /**
     * Request code for results coming back from edit screens; onActivityResult reloads the list
     * when it returns RESULT_OK.
     */
    private static final int OPTIMIZE_CODE = 0x01;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_waiting_optimize);
        unbinder = ButterKnife.bind(this);
        // The loading placeholder stays visible until the first presenter response reaches
        // setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        // Order matters: the type must be read before initView switches on it, and initView must
        // create the adapter before initListener attaches to it.
        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getListData(mViewType, false);
    }

    private void getIntentData() {
        mViewType = getIntent().getIntExtra(VIEW_TYPE, 0);
    }

    private void initData() {
        new WaitingOptimizePresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        switch (mViewType) {
            case OPTIMIZE_CLASS:
                mTvTitle.setText("待完善班级");
                break;
            case OPTIMIZE_COURSE:
                mTvTitle.setText("待完善课程");
                break;
            case OPTIMIZE_STUDENT:
                mTvTitle.setText("待完善学员");
                break;
            case OPTIMIZE_TEACHER:
                mTvTitle.setText("待完善教师");
                break;
            // The hint line is hidden for this type, and the list gets a 10dp top margin instead.
            case NO_COURSE_STUDENT:
                mTvTitle.setText("未排课学员");
                mTvHint.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.topMargin = ViewUtils.dp2px(this, 10.0F);
                mRecyclerView.setLayoutParams(layoutParams);
                break;
            default:
                finish();
                break;
        }
        // Built after the title switch, so the adapter exists even on the default branch, where
        // finish() does not stop the rest of this method.
        mDataBeanList = new ArrayList<>();
        adapter = new WaitingOptimizeCommonAdapter(this, mDataBeanList, mViewType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));

    }

    private void initListener() {
        adapter.setOnClickListener(new WaitingOptimizeCommonAdapter.OnClickListener() {
            @Override
            public void onOptimizeClick(int position) {
                // Each type opens its own edit screen with that row's id and name.
                // NO_COURSE_STUDENT has no branch, so tapping its button does nothing.
                switch (mViewType) {

                    case OPTIMIZE_CLASS:
                        NoticeBoardBacklogDetailsBean.DataBean clazzBean = mDataBeanList.get(position);
                        CompleteClassInfoActivity.startActivity(WaitingOptimizeCommonActivity.this, clazzBean.claname, clazzBean.claid, null, 1);
                        break;
                    case OPTIMIZE_COURSE:
                        NoticeBoardBacklogDetailsBean.DataBean courseBean = mDataBeanList.get(position);
                        CompleteCourseInfoActivity.startActivity(WaitingOptimizeCommonActivity.this, courseBean.cilname, courseBean.cilid, 1);
                        break;
                    case OPTIMIZE_STUDENT:
                        NoticeBoardBacklogDetailsBean.DataBean stuBean = mDataBeanList.get(position);
                        OptimizeInfoActivity.startActivityStu(WaitingOptimizeCommonActivity.this, stuBean.stid, stuBean.stname, "", "");
                        break;
                    case OPTIMIZE_TEACHER:
                        NoticeBoardBacklogDetailsBean.DataBean teacherBean = mDataBeanList.get(position);
                        OptimizeInfoActivity.startActivityTea(WaitingOptimizeCommonActivity.this, teacherBean.uid, teacherBean.name);
                        break;
                }
            }

            @Override
            public void onDeleteClick(final int position) {
                // Confirms before deleting. The message embeds the noun from getViewType, and only
                // the right button starts the delete.
                DialogUtil.showCommonHintDialog(WaitingOptimizeCommonActivity.this, "提示", "确定要删除该" + getViewType(mViewType) + "吗？", "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The HUD stays up until setDataStatus dismisses it after the presenter
                        // reports the delete result or the reload that follows.
                        mHud.setLabel("正在删除");
                        mHud.show();
                        String id = "";
                        // Each type keeps its primary key in a different field, so the id sent to
                        // the presenter is picked by type.
                        switch (mViewType) {
                            case OPTIMIZE_CLASS:
                                id = mDataBeanList.get(position).claid;
                                break;
                            case OPTIMIZE_COURSE:
                                id = mDataBeanList.get(position).cilid;
                                break;
                            case OPTIMIZE_STUDENT:
                                id = mDataBeanList.get(position).stid;
                                break;
                            case OPTIMIZE_TEACHER:
                                id = mDataBeanList.get(position).uid;
                                break;
                        }
                        presenter.deleteData(mViewType, id);
                    }
                });
            }
        });
        //刷新
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载
                presenter.getListData(mViewType, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                presenter.getListData(mViewType, false);
            }
        });
    }


    /**
     * Returns the noun for the type, used in the delete prompt and the empty text.
     * NO_COURSE_STUDENT and unknown values fall through to the generic noun.
     */
    private String getViewType(int viewType) {
        switch (viewType) {
            case OPTIMIZE_CLASS:
                return "班级";
            case OPTIMIZE_COURSE:
                return "课程";
            case OPTIMIZE_STUDENT:
                return "学员";
            case OPTIMIZE_TEACHER:
                return "教师";
        }
        return "数据";
    }

    /**
     * Runs after every list or delete outcome: it hides the first-load placeholder, dismisses the
     * HUD, stops whichever refresh or load-more animation is running, and shows the empty text
     * only when no rows remain.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setText("暂无待完善" + getViewType(mViewType));
        if (mDataBeanList == null || mDataBeanList.size() <= 0) {
            mTvEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void getListDataSuccess(List<NoticeBoardBacklogDetailsBean.DataBean> list, boolean isMore) {
        // Load-more appends and refresh replaces. With 10 rows shown, a page of 5 gives 15 after
        // load-more but 5 after refresh.
        if (isMore) {
            mDataBeanList.addAll(list);
        } else {
            mDataBeanList.clear();
            mDataBeanList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        mDataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isRefresh) {
        // true ends the load-more animation after 1 ms and marks the footer as having no more
        // data. false resets the layout so load-more can fire again.
        if (isRefresh) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        // The presenter's message is not shown, only a fixed failure text; the existing rows are
        // kept.
        ToastUtil.toastCenter(this, "获取数据失败");
        setDataStatus();
    }

    @Override
    public void onFailDelete(String msg) {
        Debug.log(TAG, msg);
        ToastUtil.toastCenter(this, "删除失败,"+msg);
        setDataStatus();
    }

    @Override
    public void onSuccessDelete() {
        // Tells the opening screen that the data changed, even if the user then leaves with the
        // back button.
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "删除成功");
        // The HUD is still showing from the delete, so only its label changes while the first page
        // reloads.
        mHud.setLabel("正在加载");
        presenter.getListData(mViewType, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. Request codes OPTIMIZE_CODE and 153 take the same
        // path, passing RESULT_OK upward, showing the HUD and reloading the first page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case OPTIMIZE_CODE:
                    setResult(RESULT_OK);
                    showLoading(true);
                    presenter.getListData(mViewType, false);
                    break;
                case 153:
                    setResult(RESULT_OK);
                    showLoading(true);
                    presenter.getListData(mViewType, false);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setPresenter(WaitingOptimizeContract.Presenter presenter) {
        // Called with the presenter that controls this screen; every list and delete request goes
        // through the instance stored here.
        this.presenter = presenter;
    }
}
