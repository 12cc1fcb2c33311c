/*
 * Shows the groups of one group-buy course as a paged, pull-to-refresh list with a live countdown
 * on each item. A CollageCourseTeaPresenter created in initViews loads the data and answers
 * through the view methods below. getListDataSuccess fills mDataList, works out each item's
 * remaining milliseconds and starts a MyThread. That thread lowers the values once a second and
 * posts message 1 to MyHandler, which redraws the adapter on the handler's looper. mDataList is
 * one list shared by the adapter, the fragment and the timer thread, so the edits that race with
 * the timer take its lock. Status counts are handed to the parent CollageCourseFragment.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.GroupStatusBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseStatusBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.OneCollageCourseStatusAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCourseFragment;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCourseTeaPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.tea.FailedGroupMemberListActivity;
import com.brarerio.android.vgbox.presentation.collage_course.tea.OneStatusMemberListActivity;
import com.brarerio.android.vgbox.presentation.collage_course.tea.OneStatusMemberOrderInfoActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GroupCollageCourseFragment extends FragmentBase
        implements CollageCourseTeaContract.GetOneCollageCourseStatusView {

    /**
     * Rebuilt by getGroupStatusSuccess as five status and count entries in a fixed order, then
     * handed to the parent fragment.
     */
    public List<GroupStatusBean> mGroupStatusList = new ArrayList<>();
    /**
     * Course id, read from the arguments in initViews and exposed through getNId.
     */
    private String nId;
    /**
     * Course end date, parsed as yyyy-MM-dd when countdowns are computed and passed on to the
     * screens opened from the list.
     */
    private String mEndTime;
    private String mOrgId;

    @BindView(R.id.rv_groups)
    RecyclerView mRvCourseStatus;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_empty_view)
    TextView mTvEmpty;

    private KProgressHUD mHud;
    /**
     * Created once in initViews and given to the adapter. Later callbacks edit this same list in
     * place, so the adapter, the timer thread and the lock all work on one object.
     */
    private List<OneCollageCourseStatusBean.DataBean> mDataList;
    private OneCollageCourseStatusAdapter mAdapter;
    /**
     * Status filter set by screenGroupStatus and read back through getGroupStatus; it stays empty
     * until a filter is chosen.
     */
    private String mGroupStatus = "";
    private CollageCourseTeaContract.GetOneCollageCourseStatusPresenter mPresenter;
    private String mK12;
    /**
     * Created with the fragment, so it uses the looper of the thread that constructs the fragment;
     * it receives the timer thread's tick messages.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * The runner currently counting down, or null before the first non-empty page. It is replaced
     * on each non-empty success and stopped in onDestroyView.
     */
    private MyThread timeThread;

    /**
     * Receives the timer thread's messages and refreshes the list on the handler's looper. The
     * fragment is read through a weak reference, and a message is dropped once the activity is
     * gone or finishing.
     */
    private class MyHandler extends Handler {
        private final WeakReference<GroupCollageCourseFragment> mFragment;

        public MyHandler(GroupCollageCourseFragment fragment) {
            mFragment = new WeakReference<GroupCollageCourseFragment>(fragment);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            GroupCollageCourseFragment fragment = mFragment.get();
            if (fragment != null) {
                if (isViewFinished()) {//判断当前Activity是否已经执行finish()
                    return;
                }
                // Only what 1, the tick that MyThread sends, triggers a redraw.
                if (msg.what == 1) {
                    mAdapter.notifyData();
                }
            }
            super.handleMessage(msg);
        }
    }


    /**
     * Wires the adapter clicks and the refresh layout to navigation and presenter calls, so it
     * must run after mAdapter exists.
     */
    private void initPageListener() {
        mAdapter.setOnItemClickListener(new OneCollageCourseStatusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String groupId, String groupStatus, String resumeSize,
                                    String prescription, String updateTime) {
                Intent intent = new Intent();
                // Status codes 01, 00 and 07 open the member list. Any other code, including null,
                // opens the failed-group list.
                if (TextUtils.equals("01", groupStatus)
                        || TextUtils.equals("00", groupStatus)
                        || TextUtils.equals("07", groupStatus)) {
                    intent.setClass(getActivity(), OneStatusMemberListActivity.class);
                } else {
                    intent.setClass(getActivity(), FailedGroupMemberListActivity.class);
                }
                intent.putExtra("arg_collage_course_group_id", groupId);
                intent.putExtra("arg_collage_course_group_status", groupStatus);
                intent.putExtra("arg_collage_course_group_resume_size", resumeSize);
                intent.putExtra("arg_collage_course_group_prescription", prescription);
                intent.putExtra("arg_collage_course_group_update_time", updateTime);
                // The update time is sent under two keys, group update time and group time.
                intent.putExtra("arg_collage_course_group_time", updateTime);
                intent.putExtra("arg_course_end_time", mEndTime);
                intent.putExtra("arg_org_id", mOrgId);
                intent.putExtra("arg_if_org_k12", mK12);
                // The activity starts the screen, so the result for request 17055 reaches the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 17055);
            }
        });

        mAdapter.setOnSeparatePurchaseItemClickListener(new OneCollageCourseStatusAdapter.OnSeparatePurchaseItemClickListener() {
            @Override
            public void onCallPhoneClick(View view,  String phone) {
                DialogUtil.showCallDialog(getActivity(),
                        getActivity(), phone, new DialogUtil.onCallPhoneClick() {
                            @Override
                            public void onCallPhone() {

                            }
                        });
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }

            @Override
            public void onItemClick(View view, String id) {
                // A separate-purchase row opens its order info by id, with the same request code.
                Intent intent = new Intent(getActivity(), OneStatusMemberOrderInfoActivity.class);
                intent.putExtra("arg_collage_course_group_id", id);
                intent.putExtra("arg_if_org_k12", mK12);
                getActivity().startActivityForResult(intent, 17055);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        // Load-more calls the presenter with (true, false), unlike the (false, true) used by
        // refresh and the first load.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getOneCollageCourseStatus(true, false);
            }
        });
    }

    /**
     * Stores the four values as string arguments under the keys that initViews reads back.
     */
    public static GroupCollageCourseFragment newInstance(String endTime, String NId, String orgId, String k12) {
        GroupCollageCourseFragment fragment = new GroupCollageCourseFragment();
        Bundle args = new Bundle();
        args.putString("arg_course_end_time", endTime);
        args.putString("arg_nid", NId);
        args.putString("arg_org_id", orgId);
        args.putString("arg_if_org_k12", k12);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void setPresenter(CollageCourseTeaContract.GetOneCollageCourseStatusPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_collage_course;
    }

    /**
     * The order matters: arguments first, then the presenter so that mPresenter is set, then the
     * adapter over mDataList and its listeners. Only after that come the first request and the
     * loading HUD.
     */
    @Override
    protected void initViews() {
        nId = (String) getArguments().get("arg_nid");
        mEndTime = (String) getArguments().get("arg_course_end_time");
        mOrgId = getArguments().getString("arg_org_id");
        mK12 = (String) getArguments().get("arg_if_org_k12");
        // the presenter registers itself through setPresenter
        new CollageCourseTeaPresenter(this);
        mRvCourseStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHud = HUDUtils.create(getActivity());
        mDataList = new ArrayList<>();
        mAdapter = new OneCollageCourseStatusAdapter(getActivity(), mDataList, mK12);
        mAdapter.setOrgId(mOrgId);
        mRvCourseStatus.setAdapter(mAdapter);
        initPageListener();

        mPresenter.getOneCollageCourseStatus(false, true);
        showLoading(true);
    }

    /**
     * Clears the no-more-data mark that noMoreData puts on the refresh layout, so load-more works
     * again, then requests with (false, true).
     */
    public void refreshList() {
        refreshLayout.setNoMoreData(false);
        mPresenter.getOneCollageCourseStatus(false, true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the filter for getGroupStatus, shows the HUD and requests with (false, false).
     */
    public void screenGroupStatus(String status) {
        mGroupStatus = status;
        showLoading(true);
        mPresenter.getOneCollageCourseStatus(false, false);
    }

    @Override
    public String getNId() {
        return nId;
    }

    @Override
    public String getGroupStatus() {
        return mGroupStatus;
    }

    /**
     * True once the fragment is detached from its activity or that activity is finishing; the
     * callbacks use it to skip UI work.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean hasLoading) {
        // Avoids showing or dismissing the HUD over an activity that is gone or closing.
        if (isViewFinished()) {
            return;
        }
        if (hasLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * Empties the shared list under its lock, so the timer thread is not midway through it. It
     * then ends the refresh, and setDataStatus swaps the list for the empty text.
     */
    @Override
    public void noData() {
        synchronized (mDataList) {
            mDataList.clear();
        }
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        mRvCourseStatus.setVisibility(View.GONE);
        setDataStatus();
    }

    /**
     * Puts a page into mDataList and rebuilds every countdown. With hasMore false the list is
     * replaced and the refresh ends; with true the page is appended and load-more ends.
     */
    @Override
    public void getListDataSuccess(List<OneCollageCourseStatusBean.DataBean> list, boolean hasMore) {
        // Stops the old runner first, under the list lock, so it does not decrement items while
        // the list is cleared and refilled. The runner leaves its loop at its next check after the
        // sleep.
        synchronized (mDataList) {
            if (timeThread != null) {
                timeThread.stopped = true;
            }
        }
        if (!hasMore) {
            mDataList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        mDataList.addAll(list);
        if (mDataList.size() > 0) {
            //设置倒计时
            for (int i = 0; i < mDataList.size(); i++) {
                long countTime = 0;
                //比较(上次更新时间+拼团时效天数)与课程结束日期的次日零点:
                //超过则按课程结束时间算倒计时,否则按上次更新时间加拼团时效算倒计时
               int ss = Integer.parseInt(mDataList.get(i).getGroupprescription());
                if(ss > 0){
                    try {
                       SimpleDateFormat  mSimpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                       SimpleDateFormat  mSimpleDateFormat5 = new SimpleDateFormat("yyyy-MM-dd");
                        // The deadline in ms is the update time plus prescription days ×
                        // 86,400,000; for example, 3 days adds 259,200,000 ms. data1 is midnight
                        // of the end date plus 86,400,000.
                        long data= mSimpleDateFormat4.parse(mDataList.get(i).getUpdatetime()).getTime() + Long.parseLong(mDataList.get(i).getGroupprescription()) * 86400*1000;
                        long data1 = mSimpleDateFormat5.parse(mEndTime).getTime() + 24*60*60*1000;
                        if (data - data1  > 0) {
                            //超过课程结束时间,按课程结束时间算倒计时
                            countTime = TimeUtil.getCountTimeByPrescription(1, mEndTime, "yyyy-MM-dd");
                        }else {
                            //未超过课程结束时间,按上次更新时间加拼团时效算倒计时
                            countTime = TimeUtil.getCountTimeByPrescription(Integer.parseInt(mDataList.get(i).getGroupprescription()), mDataList.get(i).getUpdatetime(), "yyyy-MM-dd HH:mm:ss");
                        }
                    } catch (ParseException e) {
                        // On a parse failure countTime stays 0, so that item shows no time left.
                        e.printStackTrace();
                    }
                }else {
                    //无拼团时效,按课程结束时间算倒计时
                    countTime = TimeUtil.getCountTimeByPrescription(1, mEndTime, "yyyy-MM-dd");
                }
                mDataList.get(i).setCountTime(countTime);
            }

            if (timeThread != null) {
                timeThread.stopped = true;
            }
            // The new runner holds this same list object, so later clears and additions reach it
            // too.
            timeThread = new MyThread(mDataList);
            new Thread(timeThread).start();
            mAdapter.notifyDataSetChanged();
        }
        // This check guards only setDataStatus; the list and the runner above are already updated
        // even when the activity is gone.
        if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) {
            return;
        }

        setDataStatus();
    }

    /**
     * Shows the message and ends both a pending refresh and a pending load-more as failed. The
     * list stays as it was.
     */
    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void noMoreData() {
        if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) {
            return;
        }
        // Ends load-more after 300 ms as successful and marks that there is no more data; the mark
        // stays until refreshList clears it.
        refreshLayout.finishLoadMore(300, true, true);//传入false表示刷新失败
    }

    @Override
    public void getGroupStatusSuccess(OneCollageCourseStatusBean.EveryStatusSizeBean elBean) {
        // A null summary counts as all zeros, so the five entries are always built.
        if (elBean == null) {
            elBean = new OneCollageCourseStatusBean.EveryStatusSizeBean();
            elBean.setAllgroup("0");
            elBean.setGrouped("0");
            elBean.setGrouping("0");
            elBean.setUngroup("0");
            elBean.setSinglegroup("0");
        }
        GroupStatusBean statusBean1 = new GroupStatusBean();
        GroupStatusBean statusBean2 = new GroupStatusBean();
        GroupStatusBean statusBean3 = new GroupStatusBean();
        GroupStatusBean statusBean4 = new GroupStatusBean();
        GroupStatusBean statusBean5 = new GroupStatusBean();
        if (!mGroupStatusList.isEmpty()) {
            mGroupStatusList.clear();
        }
        statusBean1.setGroupStatus("全部拼团");
        statusBean1.setGroupCount(elBean.getAllgroup());
        mGroupStatusList.add(statusBean1);
        statusBean2.setGroupStatus("已成团");
        statusBean2.setGroupCount(elBean.getGrouped());
        mGroupStatusList.add(statusBean2);
        statusBean3.setGroupStatus("拼团中");
        statusBean3.setGroupCount(elBean.getGrouping());
        mGroupStatusList.add(statusBean3);
        statusBean4.setGroupStatus("未成团");
        statusBean4.setGroupCount(elBean.getUngroup());
        mGroupStatusList.add(statusBean4);
        statusBean5.setGroupStatus("单独购买");
        statusBean5.setGroupCount(elBean.getSinglegroup());
        mGroupStatusList.add(statusBean5);
        CollageCourseFragment mFragment = (CollageCourseFragment) getParentFragment();
        if (mFragment != null) {
            // Only a fragment that the user currently sees pushes its counts to the parent, at
            // index 0. Otherwise the list is kept but not sent.
            if (getUserVisibleHint()) {
                mFragment.setGroupStatus(mGroupStatusList, 0);
            } else {
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timeThread == null) {
            return;
        }
        // The thread sees the flag at its next loop check, which can be after one more sleep.
        timeThread.stopped = true;
    }

    /**
     * Counts down every item of the shared list once a second. The sleep runs outside the lock and
     * the updates inside it, then message 1 is posted for the UI.
     */
    class MyThread implements Runnable {
        /**
         * Read before each sleep and each tick. Setting it ends run before the next tick.
         */
        volatile boolean stopped;

        private List<OneCollageCourseStatusBean.DataBean> mDataList;

        @Override
        public void run() {
            while (true) {
                if (stopped) {
                    break;
                }
                //每1000毫秒循环一次
                try {
                    Thread.sleep(1000);
                    synchronized (mDataList) {
                    if (stopped) {
                        break;
                    }
                    for (int i = 0; i < mDataList.size(); i++) {
                        long countTime = mDataList.get(i).getCountTime();
                        // For example, 90,061,000 ms gives 1 day (86,400,000), 1 hour (3,600,000),
                        // 1 minute (60,000) and 1 second, shown as 1天 1时1分1秒.
                        long day = countTime / (24 * 60 * 60 *1000);
                        long hour = (countTime - day * 24 * 60 * 60 *1000) / (60 * 60 * 1000);
                        long minute = (countTime - day * 24 * 60 * 60 *1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                        long sencond = (countTime - day * 24 * 60 * 60 *1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                        String time = day + "天 " + hour + "时" + minute + "分" + sencond + "秒";
                        mDataList.get(i).setTime(time);
                        // Values below 1000 ms are not reduced, so an item stops at zero
                        // seconds.
                        if(countTime >= 1000) {
                            mDataList.get(i).setCountTime(countTime -1000);
                        }
                    }
                    }
                    // The size is read outside the lock, and a tick is posted only for a non-empty
                    // list.
                    if (mDataList.size() > 0) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    //出错时跳过本轮,继续下一轮
                }
            }
        }

        public MyThread(List<OneCollageCourseStatusBean.DataBean> dataList) {
            mDataList = dataList;
        }
    }

    /**
     * Shows the list when mDataList has items and the empty text otherwise.
     */
    private void setDataStatus() {
        if (mDataList.size() > 0) {
            mRvCourseStatus.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
        } else {
            mRvCourseStatus.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

}
