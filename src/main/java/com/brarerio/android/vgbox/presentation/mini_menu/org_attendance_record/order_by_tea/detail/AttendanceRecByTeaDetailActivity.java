/*
 * Shows one teacher's attendance check-in records as a paged list with pull-to-refresh and
 * load-more. The launcher passes the teacher id, the name and a sort flag as intent extras.
 * onCreate reads them, sets up the list and asks the presenter for page one. The presenter reads
 * the id and flag back through getTid and getTeaFlag, then reports through onLoadDateSuccess,
 * onLoadFailed and noMoreData, which update the shared row list, the refresh layout state and the
 * empty view. The list created in onCreate is handed to the adapter, so it is always changed in
 * place and never replaced.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AttendanceDataByTeaDetail;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.adapter.AttendRecByTeaDetailAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按老师查看的考勤打卡记录详情
 */
public class AttendanceRecByTeaDetailActivity extends BaseActivity implements OrderByStuContact.OrderByTeaDetailView {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    /**
     * Assigned only in setPresenter; it must be set before the refresh listeners or the first
     * requestData use it.
     */
    private OrderByStuContact.OrderByTeaDetailPresenter presenter;
    /**
     * Rows for every page loaded so far; a refresh clears it and a load-more appends to it.
     */
    private List<AttendanceDataByTeaDetail.DataBean> list;
    private AttendRecByTeaDetailAdapter recAdapter;
    private String tid,tName;
    /**
     * Defaults to true when the extra is missing; getTeaFlag turns it into the request's
     * createOrTea value.
     */
    private boolean sortbyCreateTea;

    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rec_by_class_detail);
        ButterKnife.bind(this);

        parseIntent();
        // Must exist before initRecyclerView, which gives this same instance to the adapter.
        list = new ArrayList<>();

        mTvTitle.setText(tName);
        // Teachers see a message about records they have not sent, and other users see a general
        // no-records message.
        if(UserRepository.getInstance().isTeacher()){
            mEmptyView.setText("您暂未发送过考勤打卡记录");
        }else{
            mEmptyView.setText("暂无考勤打卡记录");
        }

        // 构造时通过 setPresenter 回传给本页面
        new OrderByTeaDetailPresenterImpl(this);
        initRecyclerView();

        // First page; passing false makes the presenter reset its page counter to 1.
        presenter.requestData(false);
    }

    private void initRecyclerView() {
        recAdapter = new AttendRecByTeaDetailAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(recAdapter);

        // Load-more is not offered while the rows don't fill the screen, so a short first page
        // cannot trigger page two by itself.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Clears any end-of-data state left from earlier paging, so load-more works again
                // once the list restarts at page one.
                mRefreshLayout.setNoMoreData(false);
                presenter.requestData(false);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                presenter.requestData(true);
            }
        });
    }


    private void parseIntent(){
        Intent intent = getIntent();
        tName= intent.getStringExtra("tName");
        tid = intent.getStringExtra("tid");
        sortbyCreateTea = intent.getBooleanExtra("sortbyCreateTea", true);
    }

    /**
     * Returns without starting the page when tid is null; a null tName only leaves the title
     * empty.
     */
    public static void startactivity(Context context, String tName, String tid, boolean sortbyCreateTea) {
        if (tid == null){
            return;
        }
        Intent intent = new Intent(context, AttendanceRecByTeaDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("tName", tName);
        intent.putExtra("sortbyCreateTea", sortbyCreateTea);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadDateSuccess(List<AttendanceDataByTeaDetail.DataBean> data, boolean loadMore) {
        // Skips all UI work when the response arrives after the page began closing.
        if(isFinishing()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // A refresh replaces the rows: the list is cleared and the refresh spinner stopped, while
        // a load-more keeps the rows and stops the footer. Null or empty data still finishes the
        // indicator, so an empty page one leaves the list empty and shows the empty view.
        if (!loadMore) {
            list.clear();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        if (data != null && data.size() > 0) {
            list.addAll(data);
        }
        recAdapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void onLoadFailed(String msg, boolean loadMore) {
        if(isFinishing()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // On failure the existing rows stay as they were; only the running refresh or load-more
        // indicator is stopped as failed and the message is shown as a toast.
        if (!loadMore) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noMoreData(boolean isNoMore) {
        // Called by the presenter after each successful page; true stops further load-more.
        mRefreshLayout.setNoMoreData(isNoMore);
    }

    @Override
    public String getTeaFlag() {
        // true gives "00" and false gives "01", sent to the server as createOrTea.
        return sortbyCreateTea?"00":"01";
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public void setEmptyView() {
        // Only success calls this, so a failed first load does not show the empty view.
        if(list==null||list.size()==0){
            mEmptyView.setVisibility(View.VISIBLE);
        }else{
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(OrderByStuContact.OrderByTeaDetailPresenter presenter) {
        this.presenter=presenter;
    }
}
