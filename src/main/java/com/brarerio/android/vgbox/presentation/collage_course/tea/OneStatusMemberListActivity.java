/*
 * Shows the members of one group-buy team in a paged, pull-to-refresh list, plus a once-per-second
 * countdown when the team status is "01". onCreate reads the team details from Intent extras in
 * initData. initData picks an OneStatusMemberListAdapter constructor by groupStatus, and onCreate
 * then asks the presenter for the first page. The presenter answers through getListDataSuccess,
 * noData, noMoreData or getListDataFail. Each page is ordered by cancel flag into mSaveList, and
 * getAdapterData tags the first row of each section before copying everything into mDataList for
 * the adapter. The countdown runs on a background Runnable that updates countDownBean and posts to
 * MyHandler, which hands the text to the adapter until onDestroy sets the stop flag.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.CountDownBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.OneStatusMemberListAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 单个拼团投中所有订单
 */
public class OneStatusMemberListActivity extends BaseActivity implements CollageCourseTeaContract.GetOneStatusMemberListView {

    /**
     * These views and colors are assigned by OneStatusMemberListActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, so they are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_group_members)
    RecyclerView mRvGroupMembers;

    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.holo_orange_score)
    int yellowColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;

    private OneStatusMemberListAdapter mAdapter;
    private List<OneStatusMemberListBean.DataBean> mDataList;
    private CollageCourseTeaContract.GetOneStatusMemberListPresenter mPresenter;
    private KProgressHUD mHud;
    private String groupId;
    private String groupStatus;
    private String resumeSize;
    private String prescription;
    private String mUpdateTime;
    private String mEndTime;
    private MyThread timeThread;
    private String mOrgId;
    private String mK12;
    /**
     * Shared across threads: MyThread writes the remaining milliseconds and the formatted text,
     * and MyHandler reads the text when its message arrives.
     */
    private CountDownBean countDownBean = new CountDownBean();
    /**
     * Built while the activity is constructed, so this Handler delivers messages on the thread
     * that created the activity.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Rows of all pages loaded so far, each page reordered by cancel flag; getAdapterData marks them
     * and copies them into mDataList.
     */
    private List<OneStatusMemberListBean.DataBean> mSaveList = new ArrayList<>();

    /**
     * mPresenter is assigned nowhere else, so this must have run before onCreate requests the
     * first page.
     */
    @Override
    public void setPresenter(CollageCourseTeaContract.GetOneStatusMemberListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_status_list);
        // The new presenter is not stored here; the activity only gets it back through
        // setPresenter.
        new CollageCourseTeaPresenter(this);
        // Binding comes before initView, which writes to mTvTitle.
        unbinder = ButterKnife.bind(this);
        // Order matters: initView creates mHud, which showLoading uses; initData creates mAdapter,
        // which initListener attaches listeners to.
        initView();
        initData();
        initListener();
        mHud.setLabel("正在加载");
        showLoading(true);
        // false asks for a fresh first page rather than the next page.
        mPresenter.getOneStatusMemberList(false);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    private void initView() {
        mTvTitle.setText("拼团详情");

        mHud = KProgressHUD.create(this);
    }

    /**
     * groupStatus must be non-empty, because mAdapter is assigned only inside that branch and is
     * used right after it.
     */
    private void initData() {
        groupId = getIntent().getStringExtra("arg_collage_course_group_id");
        groupStatus = getIntent().getStringExtra("arg_collage_course_group_status");
        resumeSize = getIntent().getStringExtra("arg_collage_course_group_resume_size");
        prescription = getIntent().getStringExtra("arg_collage_course_group_prescription");
        mUpdateTime = getIntent().getStringExtra("arg_collage_course_group_update_time");
        mEndTime = getIntent().getStringExtra("arg_course_end_time");
        mOrgId = getIntent().getStringExtra("arg_org_id");
        mK12 = getIntent().getStringExtra("arg_if_org_k12");

        mDataList = new ArrayList<OneStatusMemberListBean.DataBean>();
        String updateTime;
        if (!StringUtils.isEmptyString(groupStatus)) {
            if (TextUtils.equals("00", groupStatus)) {
                // For status "00", the team time extra replaces the update time read above, for
                // both the adapter and mUpdateTime.
                updateTime = getIntent().getStringExtra("arg_collage_course_group_time");
                mUpdateTime = updateTime;
                mAdapter = new OneStatusMemberListAdapter(OneStatusMemberListActivity.this, mDataList, updateTime);
                mAdapter.setOrgId(mOrgId);
            } else if (TextUtils.equals("01", groupStatus)) {
                long countTime = 0;
                // prescription must be a numeric string; only ParseException is caught below, so
                // any other value ends onCreate with NumberFormatException.
                if (Integer.parseInt(prescription) > 0) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                        // Adds prescription days in milliseconds to the update time. For example,
                        // "3" adds 3 * 86,400,000 = 259,200,000 ms.
                        long groupTime = dateFormat.parse(mUpdateTime).getTime() + Long.parseLong(prescription)
                                * 24 * 3600 * 1000;
                        // mEndTime has only a date, so adding one day gives midnight after that
                        // date, the end of the last course day.
                        long endTime = dateFormat2.parse(mEndTime).getTime() + 24 * 3600 * 1000;
                        // If the team deadline falls after the course ends, the countdown is
                        // measured from the course end date with one day instead.
                        if (groupTime - endTime > 0) {
                            countTime = TimeUtil.getCountTimeByPrescription(1,
                                    mEndTime, "yyyy-MM-dd");
                        } else {
                            countTime = TimeUtil.getCountTimeByPrescription(Integer.parseInt(prescription),
                                    mUpdateTime, "yyyy-MM-dd HH:mm:ss");
                        }
                    } catch (ParseException e) {
                        // On a parse failure countTime stays 0, and the timer then shows 0天 0时0分0秒
                        // on every tick.
                        e.printStackTrace();
                    }
                } else {
                    countTime = TimeUtil.getCountTimeByPrescription(1, mEndTime, "yyyy-MM-dd");
                }
                countDownBean.setCountTime(countTime);
                // timeThread is kept so onDestroy can set its stopped flag; the Thread object
                // itself is not kept.
                timeThread = new MyThread(countDownBean);
                new Thread(timeThread).start();
                // resumeSize must parse as an int here.
                mAdapter = new OneStatusMemberListAdapter(OneStatusMemberListActivity.this, mDataList, Integer.parseInt(resumeSize));
                mAdapter.setOrgId(mOrgId);
            } else { //组团失败
                // This default also covers "02" and any status code not listed below.
                String failedReason = "超出拼团时效，拼团失败";

                if (TextUtils.equals("02", groupStatus)) {
                    failedReason = "超出拼团时效，拼团失败";
                } else if (TextUtils.equals("03", groupStatus)) {
                    failedReason = "拼团活动已过期，拼团失败";
                } else if (TextUtils.equals("04", groupStatus)) {
                    failedReason = "拼团活动已满团，拼团失败";
                } else if (TextUtils.equals("06", groupStatus)) {
                    failedReason = "机构关闭拼团活动，拼团失败";
                }

                mAdapter = new OneStatusMemberListAdapter(OneStatusMemberListActivity.this, mDataList, mUpdateTime, failedReason);
                mAdapter.setOrgId(mOrgId);
            }
        }
        CommonUtil.initVerticalRecycleView(this, mRvGroupMembers, R.drawable.recycler_view_divider_bg_height_0);
        mRvGroupMembers.setAdapter(mAdapter);
        mAdapter.setK12(mK12);
        Debug.log("123", "123");
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(OneStatusMemberListActivity.this, OneStatusMemberOrderInfoActivity.class);
                // The row's arid is passed under the same extra key this screen reads as its own
                // group id.
                intent.putExtra("arg_collage_course_group_id", mDataList.get(position).getArid());
                intent.putExtra("arg_if_org_k12", mK12);
                // Request code 17055 is matched in onActivityResult, which refreshes the list when
                // the result is RESULT_OK.
                startActivityForResult(intent, 17055);
                // The payload lets the adapter rebind only part of that row instead of all of it.
                mAdapter.notifyItemChanged(position, "payloads_group_member_list");
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });

        mAdapter.setOnCallPhoneClickListener(new OneStatusMemberListAdapter.OnCallPhoneClickListener() {
            @Override
            public void onCallPhoneClick(View view, String phoneStr) {
                DialogUtil.showCallDialog(OneStatusMemberListActivity.this, OneStatusMemberListActivity.this, phoneStr, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {

                    }
                });
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getOneStatusMemberList(true);
            }
        });
    }

    /**
     * Clears the no-more-data state set by noMoreData so load-more works again, then reloads from
     * the first page.
     */
    private void refreshList() {
        refreshLayout.setNoMoreData(false);
        mPresenter.getOneStatusMemberList(false);
    }

    private void setDataStatus() {
        mDataList.size();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skipped while finishing, so the HUD is never shown on a window that is closing.
        if (isViewFinished()) {
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<OneStatusMemberListBean.DataBean> data, boolean loadMore) {
        if (!loadMore) {
            refreshLayout.finishRefresh();
            mDataList.clear();
            mSaveList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        for (int i = 0; i < data.size(); ++i) {
            if (TextUtils.equals("00", data.get(i).getCancelflg())) {
                mSaveList.add(data.get(i));
            }
        }
        for (int i = 0; i < data.size(); ++i) {
            if (TextUtils.equals("02", data.get(i).getCancelflg())
                    || TextUtils.equals("01", data.get(i).getCancelflg())) {
                mSaveList.add(data.get(i));
            }
        }
        getAdapterData();
    }

    @Override
    public void noData() {
        // Only the shown list is emptied and only the refresh animation is ended; mSaveList keeps
        // its rows.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        refreshLayout.finishRefresh();
    }

    @Override
    public void noMoreData() {
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void getListDataFail(String msg) {
        // Both animations are finished because this callback does not say whether a refresh or a
        // load-more failed.
        setDataStatus();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Counts down one second per loop until stopped becomes true. An exception in a loop is
     * ignored and the next loop runs.
     */
    class MyThread implements Runnable {

        CountDownBean countDownBean;
        boolean stopped;

        public MyThread(CountDownBean countDownBean) {
            this.countDownBean = countDownBean;
        }

        @Override
        public void run() {
            while (!stopped) {
                try {
                    long countTime = countDownBean.getCountTime();
                    // Splits the milliseconds into units. For example, 90,061,000 ms gives 1 day,
                    // 3,661,000 ms left, then 1 hour, 1 minute and 1 second, shown as "1天 1时1分1秒".
                    long day = countTime / (24 * 60 * 60 * 1000);
                    long hour = (countTime - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long minute = (countTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                    long second = (countTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000
                            - minute * 60 * 1000) / 1000;
                    String time = "" + day + "天 "
                            + hour + "时" + minute + "分" + second + "秒";
                    // The text is set before the decrement, so the first tick shows the full
                    // starting time.
                    countDownBean.setTime(time);
                    // The count stops decreasing once it is below 1000 ms, so the shown time
                    // never goes negative.
                    if (countTime >= 1000) {
                        countDownBean.setCountTime(countTime - 1000);
                    }
                    Message msg = new Message();
                    // what = 1 is the only case MyHandler acts on.
                    msg.what = 1;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // 忽略异常，继续倒计时
                }
            }
        }
    }

    /**
     * Holds the activity only weakly and does nothing once the activity is gone or finishing.
     */
    private class MyHandler extends Handler {
        private final WeakReference<OneStatusMemberListActivity> mActivity;

        public MyHandler(OneStatusMemberListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            OneStatusMemberListActivity activity = mActivity.get();
            if (activity != null) {
                if (isViewFinished())
                    return;
                switch (msg.what) {
                    case 1:
                        // Passes the latest text to the adapter, which decides where it appears.
                        mAdapter.setCountDown(countDownBean.getTime());
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        if (mHud != null) {
            mHud.dismiss();
        }
        super.onDestroy();
        // timeThread is null unless groupStatus was "01".
        if (timeThread == null) {
            return;
        }
        // The loop checks this flag once per pass, so the worker may run one more one-second tick
        // before it exits.
        timeThread.stopped = true;
    }

    /**
     * Walks all of mSaveList on every load and re-sets the tags, so rows from earlier pages are
     * tagged again. The first cancelled row gets FirstCancelStatus "00" and later cancelled rows
     * "01". The first other row gets FirstGroupStatus "00" and later ones "01". What counts as
     * cancelled depends on what has been seen so far. Before any cancelled row, only status "05"
     * or flag "01" count, so [00, 02] is tagged group "00" then group "01". After a cancelled row
     * but before any group row, any flag other than "00" counts, so [01, 02] is tagged cancel "00"
     * then cancel "01".
     */
    private void getAdapterData() {
        //是否已标记第一条取消或失效的记录
        boolean flg = false;
        //是否已标记第一条有效的记录
        boolean flgTea = false;
        for (int i = 0; i < mSaveList.size(); ++i) {
            if (!flg) {
                if (TextUtils.equals("05", mSaveList.get(i).getGroupstatus())
                        || TextUtils.equals("01", mSaveList.get(i).getCancelflg())) {
                    mSaveList.get(i).setFirstCancelStatus("00");
                    flg = true;
                    continue;
                } else {
                    if (flgTea) {
                        mSaveList.get(i).setFirstGroupStatus("01");
                        continue;
                    }
                    flgTea = true;
                    mSaveList.get(i).setFirstGroupStatus("00");
                    continue;
                }
            } else {
                if (flgTea) {
                    if (TextUtils.equals("05", mSaveList.get(i).getGroupstatus())
                            || TextUtils.equals("01", mSaveList.get(i).getCancelflg())) {
                        mSaveList.get(i).setFirstCancelStatus("01");
                    } else {
                        mSaveList.get(i).setFirstGroupStatus("01");
                    }
                } else {
                    if (TextUtils.equals("05", mSaveList.get(i).getGroupstatus())
                            || !TextUtils.equals("00", mSaveList.get(i).getCancelflg())) {
                        if (flg) {
                            mSaveList.get(i).setFirstCancelStatus("01");
                        } else {
                            flg = true;
                            mSaveList.get(i).setFirstCancelStatus("00");
                        }
                    } else {
                        flgTea = true;
                        mSaveList.get(i).setFirstGroupStatus("00");
                    }
                }
            }
        }
        // The list is cleared and refilled rather than replaced, so mDataList stays the same
        // object that was passed to the adapter's constructor.
        mDataList.clear();
        mDataList.addAll(mSaveList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17055 matches the request code used when a member row is opened.
        if (requestCode == 17055 && resultCode == RESULT_OK) {
            refreshList();
        }
    }
}
