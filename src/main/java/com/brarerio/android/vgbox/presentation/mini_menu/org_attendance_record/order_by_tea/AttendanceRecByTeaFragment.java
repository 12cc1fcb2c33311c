/*
 * Shows per-teacher attendance-record statistics with two sort columns, a sort direction and, for
 * managers, a switch between by-creator and by-class modes. The sort and mode choices live in
 * selectRecent, reverse and sortbyCreateTea. The presenter reads them back through getTeaFlag,
 * getRecentSortFlg and getSumSortFlg whenever it builds a request. Results come back through
 * onLoadDateSuccess and onLoadFailed, which update the shared list, the adapter, the refresh
 * indicators and the empty view. initView issues the first request, so setPresenter must already
 * have been called by then.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByTea;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecordFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OnFragmentDateCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.adapter.AttendanceRecByTeaAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.detail.AttendanceRecByTeaDetailActivity;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecByTeaFragment extends BaseRecordFragment implements OrderByStuContact.OrderByTeaView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.ll_manager_view)
    LinearLayout mLlManagerView;
    @BindView(R.id.view_teacher_margin)
    View mViewTeacherMargin;
    @BindView(R.id.view_manager_margin)
    View mViewManagerMargin;
    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;
    @BindView(R.id.tv_sort_by_create_time)
    TextView mTvSortByCreateTime;
    @BindView(R.id.tv_sort_by_count)
    TextView mTvSortByCount;
    @BindView(R.id.ll_sort_by_count)
    LinearLayout mLlSortByCount;
    @BindView(R.id.tv_class_tea_mode)
    TextView mTvClassTeaMode;
    @BindView(R.id.tv_create_tea_mode)
    TextView mTvCreateTeaMode;
    @BindView(R.id.iv_sort_by_count)
    ImageView mIvSortByCount;
    @BindView(R.id.iv_sort_by_create_time)
    ImageView mIvSortByCreateTime;


    /**
     * Assigned in onAttach. It builds the adapter and layout manager, and the result callbacks
     * check it to ignore replies that arrive after detaching.
     */
    private Context context;
    private boolean isManager;
    private KProgressHUD hud;
    private AttendanceRecByTeaAdapter recAdapter;
    private OnFragmentDateCallback fragmentDateCallback;
    private OrderByStuContact.OrderByTeaPresenter presenter;
    private View view;
    private Unbinder unbinder;
    private boolean selectRecent;//最近和累计
    private boolean reverse;//排序方向
    /**
     * The same list is passed to the adapter in initRecyclerView. The result callbacks clear it or
     * append to it and then notify the adapter, and setEmptyView checks its size.
     */
    private List<AttendanceDataByTea.DataBean> list;
    private boolean sortbyCreateTea = true;//按创建或按班级


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_attendance_rec_by_tea;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        list = new ArrayList<>();
        // Decides in initView whether the mode switch and manager layout are shown.
        isManager = UserRepository.getInstance().isOverClassHeaderTeacher();
        selectRecent = true;
        reverse = false;
        // The instance is not kept here. The presenter field is assigned only through
        // setPresenter.
        new OrderByTeaPresenterImpl(this);
    }

    @Nullable
    @Override
    protected Unbinder bindView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initView() {
        super.initView();
        //根据身份显示不同界面：
        if (isManager) {
            mLlManagerView.setVisibility(View.VISIBLE);
            mViewManagerMargin.setVisibility(View.VISIBLE);
            mViewTeacherMargin.setVisibility(View.GONE);
            mTvNoContent.setText("暂无教师发送考勤打卡记录");
        } else {
            mTvSortByCreateTime.setText("最近发送");
            mTvSortByCount.setText("累计发送");
            mViewTeacherMargin.setVisibility(View.VISIBLE);
            mViewManagerMargin.setVisibility(View.GONE);
            mLlManagerView.setVisibility(View.GONE);
            mTvNoContent.setText("您暂未发送过考勤打卡记录");
        }
        initRecyclerView();
        hud = HUDUtils.create(getActivity());
        // Sets the starting look to match selectRecent true, reverse false and sortbyCreateTea
        // true: the create-time sort is selected, the count arrow is disabled and the create mode
        // is bold.
        mLlSortByCreateTime.setSelected(true);
        mIvSortByCount.setEnabled(false);
        mTvCreateTeaMode.setSelected(true);
        mTvCreateTeaMode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The first load shows no HUD. The rl_pb progress view is hidden as soon as either a
        // success or a failure arrives.
        presenter.requestData(false);
    }

    private void initRecyclerView() {
        recAdapter = new AttendanceRecByTeaAdapter(context, list);
        recAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<AttendanceDataByTea.DataBean>() {
            @Override
            public void onItemClick(AttendanceDataByTea.DataBean o, int position) {
                // The detail screen receives the teacher's name, uid and the mode that is current
                // at the moment of the click.
                AttendanceRecByTeaDetailActivity.startactivity(getActivity(), o.getName(), o.getUid(), sortbyCreateTea);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(new DividerDecoration(getActivity(), 12, 0));
        mRv.setAdapter(recAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more flag so that load-more works again after the list restarts
                // from the first page.
                mRefreshLayout.setNoMoreData(false);
                presenter.requestData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.requestData(true);
            }
        });

    }

    /**
     * Marks the active mode tab as selected and bold and the other as normal. requestData runs
     * after this, and getTeaFlag reads sortbyCreateTea, so callers must set the flag before
     * calling.
     */
    private void setTeaMode() {
        mTvCreateTeaMode.setSelected(sortbyCreateTea);
        mTvClassTeaMode.setSelected(!sortbyCreateTea);
        mTvCreateTeaMode.setTypeface(sortbyCreateTea ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvClassTeaMode.setTypeface(!sortbyCreateTea ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        requestData();
        recAdapter.setSortByCreateTeaFlg(sortbyCreateTea);
    }

    @Override
    public String getTeaFlag() {
        // "00" means by-creator mode and "01" means by-class mode.
        return sortbyCreateTea ? "00" : "01";
    }

    @Override
    public String getRecentSortFlg() {
        // Only one of getRecentSortFlg and getSumSortFlg returns a value, chosen by selectRecent,
        // and the value is "01" when reversed and "00" otherwise. For example, with selectRecent
        // false and reverse true, recent is null and sum is "01".
        String flag = null;
        if (selectRecent) {
            flag = reverse ? "01" : "00";
        }
        return flag;
    }

    @Override
    public String getSumSortFlg() {
        String flag = null;
        if (!selectRecent) {
            flag = reverse ? "01" : "00";
        }
        return flag;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host is used as the row-count callback only if it implements OnFragmentDateCallback.
        // Otherwise fragmentDateCallback stays null.
        if (context != null && context instanceof OnFragmentDateCallback) {
            fragmentDateCallback = (OnFragmentDateCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows the HUD and reloads the first page. onLoadDateSuccess or onLoadFailed dismisses the
     * HUD.
     */
    public void requestData() {
        hud.show();
        presenter.requestData(false);
    }

    @Override
    public void setPresenter(OrderByStuContact.OrderByTeaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadDateSuccess(List<AttendanceDataByTea.DataBean> responseData, boolean loadMore) {
        // Results are dropped when the fragment has no context or activity, or when the data is
        // null.
        if (context == null || getActivity() == null || responseData == null) return;

        hud.dismiss();
        mRlPb.setVisibility(View.GONE);

        // A refresh replaces the rows, while a load-more appends to the existing ones.
        if (!loadMore) {
            //加载更多不会清空差分器
            list.clear();
            recAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }

        list.addAll(responseData);
        recAdapter.notifyDataSetChanged();

        setEmptyView();
    }

    @Override
    public void noMoreData(final boolean noMore) {
        // The no-more flag is applied after 1500 ms. The null check matters because ButterKnife's
        // unbind in onDestroyView can clear mRefreshLayout before the delay ends.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(noMore);
                }
            }
        }, 1500);

    }

    @Override
    public void onUpdateTotalRowsNum(int total) {
        // Passes the total row count to the host with a fixed first argument of 3.
        fragmentDateCallback.onRawNumsChange(3, total);
    }

    @Override
    public void onLoadFailed(String errorMsg, boolean loadmore) {
        if (context == null || getActivity() == null) return;

        // Stops whichever indicator was running. The list is left unchanged, so rows loaded
        // earlier stay visible.
        if (!loadmore) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }

        mRlPb.setVisibility(View.GONE);
        hud.dismiss();
        setEmptyView();
    }

    @Override
    public void setEmptyView() {
        // An empty list hides the whole refresh layout and shows the empty view in its place.
        if (list.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestDataSlience() {
        presenter.requestData(false);
    }


    @OnClick({R.id.ll_sort_by_create_time, R.id.ll_sort_by_count, R.id.tv_class_tea_mode, R.id.tv_create_tea_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the header that is already selected flips the direction. Tapping it after
            // the count header resets reverse to false. Starting from reverse false, a repeat tap
            // deselects the arrow and sets reverse true, and the next tap selects the arrow and
            // sets reverse false again, so a selected arrow means reverse is false.
            case R.id.ll_sort_by_create_time:
                mIvSortByCount.setEnabled(false);
                mTvSortByCount.setSelected(false);
                mIvSortByCreateTime.setEnabled(true);
                // selectRecent must be set before requestData so that the sort-flag getters pick
                // this column.
                selectRecent = true;
                if (mTvSortByCreateTime.isSelected()) {
                    mIvSortByCreateTime.setSelected(reverse);
                    reverse = !reverse;
                } else {
                    reverse = false;
                    mIvSortByCreateTime.setSelected(true);
                }
                mTvSortByCreateTime.setSelected(true);
                requestData();
                break;
            // This mirrors the create-time case for the count column and clears the create-time
            // selection.
            case R.id.ll_sort_by_count:
                mIvSortByCreateTime.setEnabled(false);
                mTvSortByCreateTime.setSelected(false);
                mIvSortByCount.setEnabled(true);
                selectRecent = false;
                if (mTvSortByCount.isSelected()) {
                    mIvSortByCount.setSelected(reverse);
                    reverse = !reverse;
                } else {
                    reverse = false;
                    mIvSortByCount.setSelected(true);
                }
                mTvSortByCount.setSelected(true);

                requestData();
                break;
            // Switching mode changes only sortbyCreateTea and keeps the current sort column and
            // direction.
            case R.id.tv_class_tea_mode:
                sortbyCreateTea = false;
                setTeaMode();
                break;
            case R.id.tv_create_tea_mode:
                sortbyCreateTea = true;
                setTeaMode();
                break;
            default:
                break;
        }
    }
}
