/*
 * Shows attendance records grouped by date as a paged, pull-to-refresh list that can be filtered
 * by a class picked from a popup, and reports the total row count to the host activity. Views ask
 * the presenter for data: refresh asks for the first page and load-more asks for the next page.
 * The presenter answers through onLoadDateSuccess, onLoadFailed, noMoreData and
 * onUpdateTotalRowsNum. The presenter reads the current filter back through getSelectClaid. The
 * list and classList fields are created in initData, and initViews uses the presenter, so
 * setPresenter must have run before initViews.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecordFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OnFragmentDateCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.adapter.AttendanceRecByDateAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail.AttendanceRecByDateDetailActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the by-date attendance screen; every presenter callback checks for a live context
 * and activity before it touches views, except onGetClassData.
 */
public class AttendanceRecByDateFragment extends BaseRecordFragment implements OrderByStuContact.OrderByDateListView{
    @BindView(R.id.fl_class)
    FrameLayout mFlClass;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    /**
     * Kept by onCreateView and released in onDestroyView; unbinding nulls the bound view fields.
     */
    private Unbinder unbinder;
    private AttendanceRecByDateAdapter recAdapter;
    private OrderByStuContact.OrderByDateListPresenter presenter;
    /**
     * Null means no class filter, so the presenter sends no claid; choosing the "all classes"
     * entry sets it to an empty string instead.
     */
    private String mClassId = null;
    /**
     * Passed to the adapter in initRecyclerView and then mutated in place, each change followed by
     * notifyDataSetChanged.
     */
    private List<AttendanceDataByDate.DataBean> list;
    /**
     * Filled lazily on the first class-name tap; index 0 is the synthetic "all classes" entry, so
     * popup positions map straight onto this list.
     */
    private List<OrgClassSimpleData.DataBean> classList;
    private SelectClassPopAdapter adapter;
    private Context context;
    private KProgressHUD mHud;
    private OnFragmentDateCallback fragmentDateCallback;
    /**
     * Lets the total row count reach the host only once per fragment instance.
     */
    private boolean isFirst = true;
    /**
     * Null until the user picks a class, and passed as it is to the detail activity on item click.
     */
    OrgClassSimpleData.DataBean selectedClass;
    /**
     * Needs context from onAttach and list from initData, because both go into the adapter.
     */
    private void initRecyclerView() {
        recAdapter = new AttendanceRecByDateAdapter(context,list);
        recAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<AttendanceDataByDate.DataBean>() {
            @Override
            public void onItemClick(AttendanceDataByDate.DataBean bean, int position) {
                AttendanceRecByDateDetailActivity.startactivity(getActivity(),selectedClass,bean);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(recAdapter);
        //上拉下拉刷新的监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more flag so that load-more works again after a refresh from page
                // 1.
                mRefreshLayout.setNoMoreData(false);
                presenter.requestData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter moves to the next page and rolls back if the request fails.
                presenter.requestData(true);
            }
        });
    }

    public static AttendanceRecByDateFragment newInstance() {
        Bundle args = new Bundle();
        AttendanceRecByDateFragment fragment = new AttendanceRecByDateFragment();
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        list = new ArrayList<>();
        classList = new ArrayList<>();

        new OrderByDatePresenterImpl(this);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mHud = HUDUtils.create(getActivity());

        initRecyclerView();
        // Loads page 1 with the current class filter as soon as the views exist.
        presenter.requestData(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_attendance_rec_by_date;
    }

    @Override
    public String getSelectClaid() {
        return mClassId;
    }

    @Override
    public void noMoreData(boolean b) {
        if(context!=null&&getActivity()!=null){
            final boolean aBoolean = b;
            // Sets the flag after a 1500 ms delay; the null check inside run covers the case where
            // the view was unbound while the delay was pending.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setNoMoreData(aBoolean);
                    }
                }
            }, 1500);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Only hosts that implement the callback receive row counts; for other hosts
        // fragmentDateCallback stays null.
        if(context!=null&&context instanceof OnFragmentDateCallback){
            fragmentDateCallback = (OnFragmentDateCallback) context;
        }
    }

    @OnClick({R.id.tv_class_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_class_name:
                // A filled list is reused; an empty one starts a fetch under the progress HUD, and
                // onGetClassData opens the popup when results arrive.
                if (classList != null && classList.size() > 0) {
                    showSelectClassPop();
                } else {
                    mHud.show();
                    presenter.getClassesData();
                }
                break;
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

    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> data) {
        mHud.dismiss();
        if (data != null && data.size() > 0) {
            // Adds an empty-claid "all classes" entry at index 0, ahead of the real classes. This
            // runs only when classList is empty, so the entry is not repeated.
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("");
            dataBean.setClaname("全部班级");

            classList.add(dataBean);//在调接口获取所有班级时，添加一个"全部班级"的选项
            classList.addAll(data);
            showSelectClassPop();
        }else{
            ToastUtil.toastCenter(getActivity(),"暂无可选班级");
        }
    }

    @Override
    public void onLoadDateSuccess(List<AttendanceDataByDate.DataBean> dataBeans, boolean isLoadMore) {
        if (context != null && getActivity() != null) {
            mHud.dismiss();
            mRlPb.setVisibility(View.GONE);

            // A refresh replaces the list and a load-more appends to it. For example, 10 rows from
            // a refresh followed by 10 rows from load-more leave 20 rows.
            if (!isLoadMore) {
                list.clear();
                recAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh(true);
            } else {
                mRefreshLayout.finishLoadMore(true);
            }
            // A null page adds nothing, but the list is still redrawn and the empty view is
            // re-evaluated.
            if (dataBeans != null) {
                list.addAll(dataBeans);
            }
            recAdapter.notifyDataSetChanged();

            setEmptyView();
        }
    }

    @Override
    public void onLoadFailed(String error, boolean isLoadMore) {
        if (context != null && getActivity() != null) {
            mHud.dismiss();

            // A failure keeps the rows already shown and only ends the pending refresh or
            // load-more animation.
            if (!isLoadMore) {
                mRefreshLayout.finishRefresh(true);
            } else {
                mRefreshLayout.finishLoadMore(true);
            }

            mRlPb.setVisibility(View.GONE);
            setEmptyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, for example after returning from the
        // detail activity.
        presenter.requestData(false);
    }

    @Override
    public void onUpdateTotalRowsNum(int totalRows) {
        /**
         * 只在首次获取数据时更新一次页面总条数
         */
        if(isFirst){
            isFirst = false;
            // Only the first report gets through; later refreshes or class changes do not update
            // the host's count.
            fragmentDateCallback.onRawNumsChange(2,totalRows);
        }
    }

    /**
     * Reloads page 1 without showing the HUD, and does nothing before a presenter is set.
     */
    @Override
    public void requestDataSlience() {
        if(presenter!=null){
            presenter.requestData(false);
        }
    }

    @Override
    public void setEmptyView() {
        // When there are no rows, the whole refresh layout is hidden, so pull-to-refresh is not
        // available until rows return.
        if (list.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPresenter(OrderByStuContact.OrderByDateListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The adapter is built once over classList; tapping while the popup is open closes it instead
     * of opening it again.
     */
    private void showSelectClassPop() {
        if (adapter == null) {
            adapter = new SelectClassPopAdapter(getActivity(), classList);
        }
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(),mFlClass, adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    PopUtils.updatePopupWindow(i);
                    PopUtils.popupWindowDismiss();
                    // Position i indexes classList directly, so position 0 selects the "all
                    // classes" entry with its empty claid.
                    selectedClass = classList.get(i);
                    mTvClassName.setText(selectedClass.getClaname());
                    mClassId = selectedClass.getClaid();
                    // The HUD is dismissed by onLoadDateSuccess or onLoadFailed once the filtered
                    // page 1 answers.
                    mHud.show();
                    presenter.requestData(false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }

    }
}
