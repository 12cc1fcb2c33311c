/*
 * Shows one student's attendance records as a paged list with pull-to-refresh and load-more.
 * onAttach reads the student bean from the arguments into the id fields. initData creates the
 * presenter, and loadData then builds the list and asks for page one. The presenter reads the
 * getters to build its query and calls back onLoadDateSuccess, onLoadFailed and noMoreData. Those
 * callbacks replace or extend the shared list field and close the refresh or load-more gesture.
 * Each callback first checks that the context is set and the activity is not finishing, so a reply
 * that arrives after teardown touches no views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.list_mode;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.adapter.AttendRecDetailAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.AttendanceRecDetailFragment;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListModeAttendanceRecFragment extends AttendanceRecDetailFragment implements OrderByStuContact.StuAttendanceRecDetailView {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    private Context context;

    private StuAttendanceResponse.DataBean mStuInfo;
    private OrderByStuContact.StuAttendanceRecDetailPresenter presenter;
    private AttendRecDetailAdapter recAdapter;
    private View view;
    private String mStphone;
    private String mOrgid;

    private String mClaid;

    /**
     * Read by the presenter through isReverseSort. When true (the default) no sort flag is sent;
     * when false the request carries flg "01".
     */
    private boolean mSortFlg = true;

    /**
     * Lets refreshData skip the progress HUD on its first call and show it on every later call.
     */
    private boolean isFirst = true;

    private KProgressHUD hud;

    private String mStid;

    /**
     * Handed to the adapter in initRecyclerView. Results are cleared from or added to this same
     * object before notifyDataSetChanged, so initData must have created it before the adapter is
     * built.
     */
    private List<AttendanceRecData.DataBean> list;

    private void initRecyclerView() {
        recAdapter = new AttendRecDetailAdapter(context, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(recAdapter);
        // No load-more while the rows do not fill the screen, and the content is disabled during a
        // refresh so it is not scrolled or tapped mid-reload.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down starts again from page 1, so the no-more-data state left by the last
                // page is cleared before the request.
                mRefreshLayout.setNoMoreData(false);
                presenter.requestData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true makes the presenter ask for the next page, and onLoadDateSuccess appends
                // those rows instead of replacing them.
                presenter.requestData(true);
            }
        });
    }

    /**
     * The bean is stored as a Serializable argument under "stuInfo" so it survives fragment
     * re-creation; onAttach reads it back with the same key.
     */
    public static ListModeAttendanceRecFragment newInstance(StuAttendanceResponse.DataBean stuInfo) {
        Bundle args = new Bundle();

        ListModeAttendanceRecFragment fragment = new ListModeAttendanceRecFragment();
        args.putSerializable("stuInfo", stuInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        list = new ArrayList<>();
        // the presenter registers itself through setPresenter
        new StuAttendanceRecDetailPresenterImpl(this);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // The HUD needs the activity, so it is created here; refreshData creates it again if it is
        // still null.
        hud = HUDUtils.create(getActivity());
        return unbinder;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The adapter and refresh listeners must exist before the first request, because the
        // success callback uses recAdapter and mRefreshLayout.
        initRecyclerView();
        presenter.requestData(false);
    }



    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getStid() {
        return mStid;
    }

    @Override
    public String getStphone() {
        return mStphone;
    }

    @Override
    public boolean isReverseSort() {
        return mSortFlg;
    }

    @Override
    public void noMoreData(boolean noMore) {
        // Skips the call when the fragment is detached or its activity is closing, since the
        // presenter's reply can arrive late.
        if (context != null && getActivity() != null && !getActivity().isFinishing()) {
            mRefreshLayout.setNoMoreData(noMore);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Runs on every attach, so the ids are in place before any request; a null bean leaves the
        // previous ids unchanged.
        StuAttendanceResponse.DataBean stuInfo = (StuAttendanceResponse.DataBean) getArguments().getSerializable("stuInfo");
        updateData(stuInfo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @OnClick(R.id.rv)
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onLoadDateSuccess(List<AttendanceRecData.DataBean> list, boolean loadMore) {
        if (context != null && getActivity() != null && !getActivity().isFinishing()) {
            mRlPb.setVisibility(View.GONE);
            hud.dismiss();
            // A refresh result replaces the rows and a load-more result appends them. For example,
            // page 1 with 10 rows followed by page 2 with 10 rows shows 20 rows.
            if (!loadMore) {
                this.list.clear();
                mRefreshLayout.finishRefresh(true);
            } else {
                mRefreshLayout.finishLoadMore(true);
            }
            // A null or empty page adds nothing. After a refresh this leaves the list empty, so
            // setEmptyView shows the empty text.
            if (list != null && list.size() > 0) {
                this.list.addAll(list);
            }
            recAdapter.notifyDataSetChanged();
            setEmptyView();
        }
    }

    @Override
    public void onLoadFailed(String msg, boolean loadMore) {
        if (context != null && getActivity() != null && !getActivity().isFinishing()) {
            mRlPb.setVisibility(View.GONE);
            hud.dismiss();
            // A failure closes the matching gesture as unsuccessful and keeps the rows already
            // shown.
            if (!loadMore) {
                mRefreshLayout.finishRefresh(false);
            } else {
                mRefreshLayout.finishLoadMore(false);
            }
            ToastUtil.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void refreshData() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (hud == null) {
                hud = HUDUtils.create(getActivity());
            }
            // The first call only sends the request. From the second call on, the HUD is shown and
            // later dismissed by whichever load callback runs.
            if (isFirst) {
                isFirst = false;
            } else {
                hud.show();
            }
            presenter.requestData(false);
        }
    }

    @Override
    public void setClaid(String claid) {
        mClaid = claid;
    }

    @Override
    public void setEmptyView() {
        if (context != null && getActivity() != null && !getActivity().isFinishing()) {
            // A null or empty list shows the empty text; otherwise it is hidden.
            if (list == null || list.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSortflg(boolean sortflg) {
        mSortFlg = sortflg;
    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public void updateData(StuAttendanceResponse.DataBean data) {
        // The class id is not taken from the bean; it arrives separately through setClaid.
        if (data != null) {
            mStid = data.getStid();
            mStphone = data.getStphone();
            mOrgid = data.getOrgid();

        }
    }

    @Override
    public void setPresenter(OrderByStuContact.StuAttendanceRecDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_list_attendance_rec;
    }
}
