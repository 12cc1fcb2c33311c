/*
 * Screen listing the attendance records taken for a whole class, page by page. onCreate reads the
 * class id, name and student count from the intent, creates the presenter and asks it for page
 * one. Pull-to-refresh asks for page one again, and load-more asks for the next page. The
 * presenter answers through onLoadDateSuccess or onLoadFailed with the same hasMore flag it was
 * given, then calls noMoreData. A RESULT_OK from whole-class punch-in reloads page one and is
 * passed on to the caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.activity.manage.punch_in.select_students.PunchInSelectedStuActivity;
import com.brarerio.android.vgbox.bean.AttendanceDataByClassDetail;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecordFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.adapter.AttendRecByClassDetailAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecByClassDetailActivity extends BaseActivity implements OrderByStuContact.OrderByClassViewDetail {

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
    @BindView(R.id.ll_punch_card)
    LinearLayout mLlPunchCard;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    private OrderByStuContact.OrderByClassDetailPresenter presenter;
    private String className;
    private String mStuNum;
    private AttendRecByClassDetailAdapter recAdapter;
    /**
     * Shared with recAdapter by reference, so rows change only by mutating this list and then
     * notifying the adapter.
     */
    private List<AttendanceDataByClassDetail.DataBean> list;
    private String claid;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rec_by_class_detail);
        ButterKnife.bind(this);
        parseIntent();
        // Created before initRecyclerView so the adapter is built over this same instance.
        list = new ArrayList<>();
        mTvTitle.setText(className);
        // The instance is not kept here. The presenter field is filled only through setPresenter,
        // which must have run by the time requestData is called below.
        new OrderByClassDetailPresenterImpl(this);
        mLlPunchCard.setVisibility(View.VISIBLE);
        initRecyclerView();
        presenter.requestData(false);
    }


    private void initRecyclerView() {
        recAdapter = new AttendRecByClassDetailAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(recAdapter);
        // Lets load-more fire even when one page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any earlier no-more-data state so paging works again after a refresh.
                mRefreshLayout.setNoMoreData(false);
                presenter.requestData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.requestData(true);
            }
        });
    }

    @Override
    public void onLoadDateSuccess(List<AttendanceDataByClassDetail.DataBean> list, boolean hasMore) {
        // The reply can arrive after the screen has started closing, and the view updates are then
        // skipped.
        if (isFinishing()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        if(!hasMore){
            this.list.clear();
            mRefreshLayout.finishRefresh(true);
        }else{
            mRefreshLayout.finishLoadMore(true);
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            recAdapter.notifyDataSetChanged();
        }
        setEmptyView();
    }

    @Override
    public void onLoadFailed(String error, boolean hasMore) {
        if (isFinishing()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        if(!hasMore){
            mRefreshLayout.finishRefresh(false);
        }else{
            mRefreshLayout.finishLoadMore(false);
        }
        ToastUtil.toastCenter(this,error);
    }

    @Override
    public void setEmptyView() {
        if (list == null || list.size() == 0) {
            mEmptyView.setText("暂未给整班记录考勤");
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(OrderByStuContact.OrderByClassDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Extras may be missing, which leaves any of the three fields null. A null count is not
     * treated as zero by the punch-card check.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        className = intent.getStringExtra("classname");
        claid = intent.getStringExtra("claid");
        mStuNum = intent.getStringExtra("stuNum");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns without opening anything when claid is null. The activity is started from the
     * fragment, so the fragment's onActivityResult receives the RequestCode.PUNCH_IN reply.
     */
    public static void startactivity(BaseRecordFragment context, String claid, String classname, String stuNum) {
        if (claid==null){
            return;
        }
        Intent calssDetailIntent = new Intent(context.getActivity(),AttendanceRecByClassDetailActivity.class);
        calssDetailIntent.putExtra("claid",claid);
        calssDetailIntent.putExtra("classname",classname);
        calssDetailIntent.putExtra("stuNum",stuNum);
        context.startActivityForResult(calssDetailIntent,RequestCode.PUNCH_IN);
    }

    @Override
    public String getClaid() {
        return claid;
    }

    @Override
    public void noMoreData(boolean noMore) {
        if (noMore){
            mRefreshLayout.finishLoadMore(1,true,true);
        }else{
            mRefreshLayout.setNoMoreData(noMore);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode){
            presenter.requestData(false);
            setResult(RESULT_OK);
        }
    }

    @OnClick({R.id.iv_finish, R.id.ll_punch_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_punch_card:
                // Only the exact count "0" blocks punch-in with a toast. A null or any other count
                // opens whole-class punch-in for this class.
                if (mStuNum!=null&&"0".equals(mStuNum)){
                    ToastUtil.toastCenter(this,"该班级没有学员，请先创建学员");
                }else {
                    PunchInSelectedStuActivity.startPunchInForWholeClassActivity(this,getClaid(), "02");
                }
                break;
            default:
                break;
        }
    }
}
