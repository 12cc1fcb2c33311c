/*
 * Dialog fragment that shows one group's member list, a countdown to the group's deadline and
 * buttons to share or join. newInstance packs all inputs into arguments; initView reads them back,
 * computes the countdown, sets the join button's label and enabled state, builds the list and asks
 * the presenter for members. When members arrive, getListDataSuccess may append a countdown row
 * holding the shared countDownBean and start a MyThread that lowers its time each second and
 * signals MyHandler, which refreshes the adapter so the row redraws. onDestroyView stops that
 * thread. The hosting context must implement OnViewClickListener, which receives the share, join
 * and close actions.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CountDownBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageGroupListDialogAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCourseTeaPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AttendCollageCourseDialog extends AppCompatDialogFragment implements View.OnClickListener, CollageCourseTeaContract.GetOneStatusMemberListWithoutPageView {

    TextView title;
    ImageView closeIcon;
    RecyclerView groupList;
    LinearLayout shareAndAttendLayout;
    TextView singleShareText;
    TextView shareText;
    TextView attendGroupText;
    LinearLayout refreshLayout;

    private CollageGroupListDialogAdapter mAdapter;
    private OnViewClickListener mListener;
    private String                        mTitle, mBg, mRemainingSize, mUpdateTime, mEndTime, mGroupId, mOrgId;
    /**
     * mShowCountDownFlag decides whether a countdown row is added; mTextFlag records that the join
     * button was disabled with a status label and is passed on to the share callbacks.
     */
    private boolean                       mGroupOutTimeFlag, mAdminFlag, mMineFlag, mGroupFullFlag, mCloseFlag, mShowCountDownFlag, mTextFlag;
    private List<OneStatusMemberListBean.DataBean> mDataList;
    private int                           mGroupSize, mGroupPrescription;

    /**
     * Shared by the countdown row in mDataList and the running MyThread: the thread writes the
     * remaining time and its text, and the adapter reads them on each refresh.
     */
    private CountDownBean countDownBean = new CountDownBean();
    private MyThread      timeThread;
    /**
     * Stops a member list that arrives after the view is gone from starting a new countdown
     * thread.
     */
    private boolean       mViewDestroyed;
    /**
     * Remaining countdown in milliseconds, as MyThread reads it; it stays 0 unless initView sets
     * it.
     */
    long countDownTime =0;
    private MyHandler handler = new MyHandler(this);
    private CollageCourseTeaContract.GetOneStatusMemberListWithoutPagePresenter mPresenter;

    /**
     * Reads the arguments written by newInstance, so every key here must match the one used there.
     * mPresenter is assigned only in setPresenter, so it must be set before the fetch at the end
     * of this method.
     */
    private void initView(View rootView){
        new CollageCourseTeaPresenter(this);
        title = rootView.findViewById(R.id.tv_title);
        closeIcon = rootView.findViewById(R.id.img_close);
        groupList = rootView.findViewById(R.id.rv_group_list);
        shareAndAttendLayout = rootView.findViewById(R.id.ll_share_and_attend_group);
        singleShareText = rootView.findViewById(R.id.tv_single_share);
        shareText = rootView.findViewById(R.id.tv_share);
        attendGroupText = rootView.findViewById(R.id.tv_attend_group);
        refreshLayout = rootView.findViewById(R.id.ll_refresh);
        mTitle = getArguments().getString("arg_attend_course_title");
        mBg = getArguments().getString("arg_attend_course_bg");
        mRemainingSize = getArguments().getString("arg_attend_course_remaining_size");
        mGroupSize = getArguments().getInt("arg_attend_course_group_size");
        mUpdateTime = getArguments().getString("arg_attend_course_update_time");
        mGroupPrescription = getArguments().getInt("arg_attend_course_group_prescription");
        mEndTime = getArguments().getString("arg_attend_course_end_time");
        mGroupId = getArguments().getString("arg_attend_course_group_id");
        mGroupOutTimeFlag = getArguments().getBoolean("arg_attend_course_out_time_flag");
        mAdminFlag = getArguments().getBoolean("arg_attend_course_out_admin_flag");
        mMineFlag = getArguments().getBoolean("arg_attend_course_mine_flag");
        mGroupFullFlag = getArguments().getBoolean("arg_attend_course_full_flag");
        mCloseFlag = getArguments().getBoolean("arg_attend_course_close_flag");
        mOrgId = getArguments().getString("arg_org_id");
        title.setText(mTitle);
        // mRemainingSize must be an integer string; Integer.parseInt throws on null or other text.
        // The countdown is worked out only for a group that still has places and is not full,
        // closed or expired.
        if (Integer.parseInt(mRemainingSize) > 0 && !mGroupFullFlag && !mCloseFlag && !mGroupOutTimeFlag) {
            if (mGroupPrescription > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The group deadline is update time plus prescription days, and the course
                    // limit is the end date's midnight plus one day. With an update at 10:00 on
                    // day D, a prescription of 3 and an end date of D+2, the deadline D+3 10:00 is
                    // later than the limit D+3 00:00, so the end date with one day is used
                    // instead.
                    long tempCountDownTime = sdf.parse(mUpdateTime).getTime()
                            + (long) mGroupPrescription * 86400000L;
                    long endCountDownTime = sdf2.parse(mEndTime).getTime()
                            + 86400000L;
                    if (tempCountDownTime - endCountDownTime > 0) {
                        countDownTime = TimeUtil.getCountTimeByPrescription(1, mEndTime, "yyyy-MM-dd");
                    } else {
                        countDownTime = TimeUtil.getCountTimeByPrescription(mGroupPrescription, mUpdateTime, "yyyy-MM-dd HH:mm:ss");
                    }
                } catch (ParseException e) {
                    // On a parse failure countDownTime keeps its earlier value, 0 on a first run,
                    // so the check below shows the expired label.
                    e.printStackTrace();
                }
            } else {
                countDownTime = TimeUtil.getCountTimeByPrescription(1, mEndTime, "yyyy-MM-dd");
            }
            if (countDownTime > 0) {
                mShowCountDownFlag = true;
            } else {
                mTextFlag = true;
                attendGroupText.setText("已过期");
                attendGroupText.setEnabled(false);
                attendGroupText.setBackgroundResource(R.drawable.shape_cccccc_radius_2);
            }
        }
        // These checks run in order, and each later one overwrites the label, so with no places
        // left and the close flag set the button reads "已关闭".
        if (Integer.parseInt(mRemainingSize) <= 0) {
            mTextFlag = true;
            attendGroupText.setText("已成团");
            attendGroupText.setEnabled(false);
            attendGroupText.setBackgroundResource(R.drawable.shape_cccccc_radius_2);
        }
        if (mGroupOutTimeFlag) {
            mTextFlag = true;
            attendGroupText.setText("已过期");
            attendGroupText.setEnabled(false);
            attendGroupText.setBackgroundResource(R.drawable.shape_cccccc_radius_2);

        }
        if (mGroupFullFlag) {
            mTextFlag = true;
            attendGroupText.setText("已满团");
            attendGroupText.setEnabled(false);
            attendGroupText.setBackgroundResource(R.drawable.shape_cccccc_radius_2);

        }
        if (mCloseFlag) {
            mTextFlag = true;
            attendGroupText.setText("已关闭");
            attendGroupText.setEnabled(false);
            attendGroupText.setBackgroundResource(R.drawable.shape_cccccc_radius_2);
        }
        if (mMineFlag) {
            singleShareText.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space of the share-and-join row while the single share button
            // takes its place.
            shareAndAttendLayout.setVisibility(View.INVISIBLE);
        }
        mDataList = new ArrayList<>();
        // mShowCountDownFlag is passed by value, so clearing it later in getListDataSuccess does
        // not reach the adapter.
        mAdapter = new CollageGroupListDialogAdapter(getContext(),mDataList,mShowCountDownFlag,mRemainingSize,mOrgId);
        CommonUtil.initVerticalRecycleView(getContext(),groupList,R.drawable.recycler_view_divider_bg_height_15);
        groupList.setAdapter(mAdapter);
        closeIcon.setOnClickListener(this);
        shareText.setOnClickListener(this);
        singleShareText.setOnClickListener(this);
        attendGroupText.setOnClickListener(this);
        mPresenter.getOneStatusMemberListWithoutPage();
    }

    /**
     * Missing string arguments read back as null and missing ints or booleans as 0 or false, so
     * remainingSize must always be supplied for initView's parseInt.
     */
    public static AttendCollageCourseDialog newInstance(@NonNull String title, @NonNull String remainingSize,
                                                        int groupSize, String bg, String updateTime, int groupPrescription,
                                                        String endTime, String groupId, boolean groupOutTimeFlag,
                                                        boolean AdminFlag, boolean mineFlag, boolean groupFullFlag,
                                                        boolean groupCloseFlag, String orgId){
        AttendCollageCourseDialog fragment = new AttendCollageCourseDialog();
        Bundle args = new Bundle();
        args.putString("arg_attend_course_title", title);
        args.putString("arg_attend_course_remaining_size", remainingSize);
        args.putInt("arg_attend_course_group_size", groupSize);
        args.putString("arg_attend_course_bg", bg);
        args.putString("arg_attend_course_update_time", updateTime);
        args.putInt("arg_attend_course_group_prescription", groupPrescription);
        args.putString("arg_attend_course_end_time", endTime);
        args.putString("arg_attend_course_group_id", groupId);
        args.putBoolean("arg_attend_course_out_time_flag", groupOutTimeFlag);
        args.putBoolean("arg_attend_course_out_admin_flag", AdminFlag);
        args.putBoolean("arg_attend_course_mine_flag", mineFlag);
        args.putBoolean("arg_attend_course_full_flag", groupFullFlag);
        args.putBoolean("arg_attend_course_close_flag", groupCloseFlag);
        args.putString("arg_org_id",orgId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL,R.style.dialogyuanjiao);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.dialog_collage_hint,container,false);
        // Reset on each new view, so a recreated view may start a countdown thread again.
        mViewDestroyed = false;
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog window exists; the width wraps the content, and the height is
        // fixed at 404 dp converted to pixels.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = SizeUtil.dip2px(getContext(), 404);

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止倒计时线程
        mViewDestroyed = true;
        if (timeThread != null) {
            // The thread checks this flag only at the top of its loop, so it can finish its
            // current sleep and run one more update before it exits.
            timeThread.stopped = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, which is why every callback in onClick checks for null first.
        mListener = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from showing, such as committing after the host saved its
        // state, is swallowed and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        }catch (IllegalStateException e){

        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        }catch(IllegalStateException e){
            // Returns -1 in place of a back-stack id when showing throws.
            return -1;
        }
    }


    @Override
    public void onAttach(Context context) {
        // Throws when the host does not implement OnViewClickListener, so the dialog cannot attach
        // to any other host.
        if (context instanceof OnViewClickListener) {
            mListener = (OnViewClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                if(mListener != null){
                    mListener.onCloseClick();
                }
                dismiss();
                break;
            case R.id.tv_share:
                if(mListener != null){
                    mListener.onShareClick(mTitle, mTextFlag, mBg, mRemainingSize, mGroupId);
                }
                break;
            case R.id.tv_single_share:
                if(mListener != null){
                    mListener.onSingleShareClick(mTitle, mTextFlag, mBg, mRemainingSize, mGroupId);
                }
                break;
            case R.id.tv_attend_group:
                // Repeats the checks made in initView, so an expired group or an admin user gets a
                // toast and the dialog stays open.
                if (mGroupOutTimeFlag) {
                    ToastUtil.toastCenter(getContext(), "已过期");
                    return;
                }
                if (mAdminFlag){
                    ToastUtil.loadFialTip(getContext(), "机构管理员/教师身份下不支持此操作");
                    return;
                }
                if(mListener != null){
                    mListener.onAttendGroupClick(mUpdateTime, mGroupId);
                }
                dismiss();
                break;
            default:break;
        }
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public boolean isViewFinished() {
        // Used as the guard against touching views after the fragment has been detached.
        return isDetached();
    }

    @Override
    public void showLoading(boolean active) {
        if (isViewFinished()) {
            return;
        }
        if (active) {
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getListDataSuccess(List<OneStatusMemberListBean.DataBean> dataList, boolean lastPage) {
        // Replaces the whole list, which also drops any countdown row from an earlier load.
        mDataList.clear();
        mDataList.addAll(dataList);
        // With a group size of 5, five members leave no countdown row, while three members give
        // four rows, the last one being the countdown.
        if(mDataList.size() >= mGroupSize){
            mShowCountDownFlag = false;
        }
        if(mShowCountDownFlag){
            OneStatusMemberListBean.DataBean bean = new OneStatusMemberListBean.DataBean();
            bean.setCountDownBean(countDownBean);
            mDataList.add(bean);
            countDownBean.setCountTime(countDownTime);
            if (!mViewDestroyed) {
                // Started only while the view exists; timeThread is replaced by the newest thread,
                // which onDestroyView stops.
                timeThread = new MyThread(countDownBean);
                new Thread(timeThread).start();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListDataFail(String msg) {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        // Clears the list, countdown row included, and redraws the empty list.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(CollageCourseTeaContract.GetOneStatusMemberListWithoutPagePresenter presenter) {
        mPresenter = presenter;
    }

    public interface OnViewClickListener {

        void onShareClick(String mTitle, boolean mTextFlag, String mBg, String mRemainingSize, String groupId);

        void onSingleShareClick(String mTitle, boolean mTextFlag, String mBg, String mRemainingSize, String groupId);

        void onAttendGroupClick(String mUpdateTime, String groupId);

        void onCloseClick();
    }

    //更改倒计时 使adapter页面重新获取
    class MyThread implements Runnable {

        CountDownBean countDown;

        /**
         * volatile so the flag written on the main thread in onDestroyView is seen by the loop on
         * its own thread.
         */
        volatile boolean stopped = false;

        public MyThread(CountDownBean countDown) {
            this.countDown = countDown;
        }

        @Override
        public void run() {
            while (!this.stopped) {
                try {
                    // Splits the milliseconds into days, hours, minutes and seconds; 90,061,000 ms
                    // gives 1 day, 1 hour, 1 minute and 1 second.
                    long lcurrtime = countDown.getCountTime();
                    long day = lcurrtime / (1000 * 60 * 60 * 24);
                    long hour = (lcurrtime - (1000 * 60 * 60 * 24) * day) / (1000 * 60 * 60);
                    long minute = (lcurrtime - (1000 * 60 * 60 * 24) * day - (1000 * 60 * 60) * hour) / (60 * 1000);
                    long second = (lcurrtime - (1000 * 60 * 60 * 24) * day - (1000 * 60 * 60) * hour - (60 * 1000) * minute) / (1000);
                    String showtime = day + "天" + " " + hour + "时" + minute + "分" + second + "秒";
                    countDown.setTime(showtime);
                    // Not decremented below 1000 ms, so the count never turns negative and
                    // 0秒 stays on screen.
                    if (lcurrtime >= 1000) {
                        countDown.setCountTime(lcurrtime - 1000);
                    }
                    // Only the signal crosses threads: the handler runs on the looper of the
                    // thread that built the dialog, and the adapter redraws from the text already
                    // stored in countDownBean.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
    }

    private class MyHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a dismissed dialog alive.
         */
        private final WeakReference<AttendCollageCourseDialog> mActivity;

        public MyHandler(AttendCollageCourseDialog activity) {
            mActivity = new WeakReference<AttendCollageCourseDialog>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AttendCollageCourseDialog activity = mActivity.get();
            if (activity != null) {
                // Only message 1, sent once a second by MyThread, refreshes the list.
                if (msg.what == 1) {
                    mAdapter.notifyDataSetChanged();
                }

            }
            super.handleMessage(msg);
        }
    }
}
