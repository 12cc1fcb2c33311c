/*
 * Shows one date's attendance records for a class, filtered by a status tab, in a pull-to-refresh,
 * load-more list. The host passes claid, a tab position and a date as arguments. initArguments
 * turns the position into the flg string, and the presenter reads flg, date and claid back through
 * the getters each time it builds a request. Results return through onLoadDateSuccess,
 * onLoadFailed, noMoreData and onUpdateTotalRowsNum, which update the shared list, the refresh
 * layout and the host's row-count callback. The presenter must be assigned through setPresenter
 * before initData runs, because initData issues the first request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OnFragmentDateCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.adapter.AttendRecByDateDetailAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecByDateDetailFragment extends FragmentBase implements OrderByStuContact.OrderByDateDetailView {

    /**
     * Tab positions passed as "pos". initArguments maps each one to a flg value; TYPE_ATTEND and
     * any unknown position leave flg null.
     */
    public static final int TYPE_ATTEND        = 0;
    public static final int TYPE_LEAVE         = 1;
    public static final int TYPE_ABSENCE       = 2;
    public static final int TYPE_OBSERVE       = 3;
    @BindView(R.id.rv)
    RecyclerView                                       mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout                                 mRefreshLayout;
    @BindView(R.id.empty_view)
    TextView                                           mEmptyView;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    /**
     * Filled in place by onLoadDateSuccess; this same instance is handed to the adapter in
     * initRecyclerView.
     */
    private List<AttendanceDataByDateDetail.DataBean>  list;
    private AttendRecByDateDetailAdapter               recAdapter;
    private View view;
    private OrderByStuContact.OrderByDateDetailPresenter presenter;
    private KProgressHUD                               hud;
    /**
     * A null value means the presenter sends no flg key, so the query is not filtered by status.
     */
    private String                                     flg;
    private String                                     date;
    private String                                     className;
    private OnFragmentDateCallback                     fragmentDateCallback;
    private String claid;
    /**
     * Set in onAttach; every view callback returns early while it is still null.
     */
    private Context context;
    /**
     * Kept so row counts reported to the host can say which tab they belong to.
     */
    private int pos;

    @Override
    public void setPresenter(OrderByStuContact.OrderByDateDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_attendance_by_date;
    }

    @Override
    protected void initArguments(@Nullable Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // A missing "pos" key reads as 0 and so behaves like TYPE_ATTEND; for example, pos 2 gives
        // flg "02".
        pos = getArguments().getInt("pos");
        switch (pos) {
            case TYPE_ATTEND:
                flg = null;
                break;
            case TYPE_LEAVE:
                flg = "01";
                break;
            case TYPE_ABSENCE:
                flg = "02";
                break;
            case TYPE_OBSERVE:
                flg = "03";
                break;
            default:
                flg = null;
        }
        date =  getArguments().getString("date");
        claid =  getArguments().getString("claid");
        list = new ArrayList<>();
        // The new presenter is not stored here; requests go through the presenter field assigned
        // in setPresenter.
        new OrderByDateDetailPresenterImpl(this);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        initRecyclerView();

        // Created before the first request so hud is never null when a response or
        // requestDataWhitHud uses it.
        hud = HUDUtils.create(getActivity());

        // The first load asks for page 1 without showing the HUD; the rl_pb view is hidden when
        // the first response arrives.
        presenter.requestData(false);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Passes flg to the adapter along with the shared list.
        recAdapter = new AttendRecByDateDetailAdapter(getActivity(), list,flg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.addItemDecoration(new DividerDecoration(getActivity(),
                12, Color.TRANSPARENT));
        mRv.setAdapter(recAdapter);

        // Load-more stays off while the rows don't fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears an earlier "no more data" state so load-more works again after a refresh.
                mRefreshLayout.setNoMoreData(false);
                presenter.requestData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true makes the presenter advance to the next page and append rather than
                // replace.
                presenter.requestData(true);
            }
        });
    }

    @OnClick({R.id.rv})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * The argument keys must match the ones read in initArguments.
     */
    public static AttendanceRecByDateDetailFragment newInstance(String claid, int pos,String date) {
        Bundle args = new Bundle();
        AttendanceRecByDateDetailFragment fragment = new AttendanceRecByDateDetailFragment();
        args.putString("claid",claid);
        args.putInt("pos",pos);
        args.putString("date",date);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置空的列表数据展示
     */
    @Override
    public void setEmptyView() {
        // Skips UI updates when the fragment is not attached or its activity is closing.
        if (context == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (list == null || list.size() == 0) {
            mEmptyView.setText("暂无考勤打卡记录");
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    //请求数据并弹框
    private void requestDataWhitHud() {
        hud.show();
        presenter.requestData(false);
    }

    /**
     * 按日期查询考勤点名记录
     *
     * @param list
     * @param isLoadMore
     */
    @Override
    public void onLoadDateSuccess(List<AttendanceDataByDateDetail.DataBean> list, boolean isLoadMore) {
        if (context == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hud.dismiss();
        mRlPb.setVisibility(View.GONE);
        // A refresh clears the list before appending, while a load-more keeps existing rows; for
        // example, a 10-row refresh followed by a 10-row load-more leaves 20 rows. A null or empty
        // result adds nothing.
        if (!isLoadMore) {
            this.list.clear();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // setEmptyView runs after the list is updated, so it reflects the new row count.
        recAdapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void noMoreData(boolean noMoreData) {
        if (context == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Once true, load-more stays off until onRefresh resets it.
        mRefreshLayout.setNoMoreData(noMoreData);
    }

    @Override
    public void onUpdateTotalRowsNum(int totalRows) {
        // Only reaches the host if the host implements OnFragmentDateCallback.
        if (fragmentDateCallback != null) {
            fragmentDateCallback.onRawNumsChange(pos,totalRows);
        }
    }

    /**
     * 按日期查询考勤点名记录(加载失败)
     *
     * @param msg
     */
    @Override
    public void onLoadFailed(String msg, boolean isLoadMore) {
        if (context == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Rows loaded before the failure are kept, so the empty view appears only if nothing has
        // loaded yet.
        mRlPb.setVisibility(View.GONE);
        setEmptyView();

        hud.dismiss();
        if (!isLoadMore) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
        // The toast shows the presenter's error message as it was passed in.
        ToastUtil.toastCenter(getActivity(), msg);
    }

    /**
     * 考勤状态
     *
     * @return
     */
    @Override
    public String getAttendType() {
        return flg;
    }

    /**
     * 考勤日期
     *
     * @return
     */
    @Override
    public String getDate() {
        return date;
    }

    /**
     * 班级id
     *
     * @return
     */
    @Override
    public String getSelectClaid() {
        return claid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The instanceof test already fails for null, so a null context leaves the callback unset.
        if (context != null && context instanceof OnFragmentDateCallback) {
            fragmentDateCallback = (OnFragmentDateCallback) context;
        }
    }

    /**
     * Switching class reloads page 1 with the HUD visible, keeping the current flg and date.
     */
    public void setCurrentClass(String claid) {
        this.claid = claid;
        requestDataWhitHud();
    }
}
