/*
 * Shows a dialog that asks the user to confirm an attendance check record. It takes the hosting
 * activity as a CheckWorkContact.IView when attached. While building its view it reads student,
 * course, date, attendance type and teacher from that host and hides rows whose values are empty.
 * The two buttons post an OkOrCancelEvent on the default EventBus, false for the left and true for
 * the right. The dialog does not dismiss itself here; handling is left to subscribers.
 */
package com.brarerio.android.vgbox.activity.growthrecord.type;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.contact.CheckWorkContact;
import com.brarerio.android.vgbox.event.OkOrCancelEvent;
import com.brarerio.android.vgbox.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 打卡确认dialog
 */

public class ComfirmCheckWorkFragment extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach from the host context; loadView fills nothing while it is null.
     */
    private CheckWorkContact.IView iView;

    private View view;
    private TextView mChTvTitle;
    private TextView mTvStuNameHint;
    private TextView mTvStuName;
    private LinearLayout mLlCourseStuname;
    private TextView mTvCourseNameHint;
    private TextView mTvCourseName;
    private LinearLayout mLlCourseName;
    private TextView mTvCheckDateTip;
    private TextView mTvCheckDate;
    private TextView mTvResumeTip;
    private TextView mTvResume;
    private TextView mTvTeacherTip;
    private TextView mTvTeacher;
    private LinearLayout mLlTeacher;
    private TextView mChBtnLeft;
    private LinearLayout mLlLeft;
    private TextView mChBtnRight;
    private LinearLayout mLlRight;

    /**
     * Looks up every view and then fills them. Clicks are registered on the ll_left and ll_right
     * containers, not on the inner text views.
     */
    private void initView(View view) {
        mChTvTitle = (TextView) view.findViewById(R.id.ch_tv_title);
        mTvStuNameHint = (TextView) view.findViewById(R.id.tv_stu_name_hint);
        mTvStuName = (TextView) view.findViewById(R.id.tv_invite_name);
        mLlCourseStuname = (LinearLayout) view.findViewById(R.id.ll_course_stuname);
        mTvCourseNameHint = (TextView) view.findViewById(R.id.tv_course_name_hint);
        mTvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        mLlCourseName = (LinearLayout) view.findViewById(R.id.ll_course_name);
        mTvCheckDateTip = (TextView) view.findViewById(R.id.tv_check_date_tip);
        mTvCheckDate = (TextView) view.findViewById(R.id.tv_check_date);
        mTvResumeTip = (TextView) view.findViewById(R.id.tv_resume_tip);
        mTvResume = (TextView) view.findViewById(R.id.tv_resume);
        mTvTeacherTip = (TextView) view.findViewById(R.id.tv_teacher_tip);
        mTvTeacher = (TextView) view.findViewById(R.id.tv_teacher);
        mLlTeacher = (LinearLayout) view.findViewById(R.id.ll_teacher);
        mChBtnLeft = (TextView) view.findViewById(R.id.ch_btn_left);
        mLlLeft = (LinearLayout) view.findViewById(R.id.ll_left);
        mLlLeft.setOnClickListener(this);
        mChBtnRight = (TextView) view.findViewById(R.id.ch_btn_right);
        mLlRight = (LinearLayout) view.findViewById(R.id.ll_right);
        mLlRight.setOnClickListener(this);

        // Must run after the lookups, since loadView writes into these fields.
        loadView();
    }

    private void loadView() {
        if (iView != null) {
            if (!StringUtils.isEmptyString(iView.getStuname()))
                mTvStuName.setText(iView.getStuname());
            else mLlCourseStuname.setVisibility(View.GONE);

            // Course names come either as plain text or as a JSON array; a non-empty value without
            // "[" leaves the course row untouched by this method.
            if (StringUtils.isEmptyString(iView.getClanames()))
                mLlCourseName.setVisibility(View.GONE);
            else if (iView.getClanames().contains("[")) {
//                如果含有数组
                String[] collections = new Gson().fromJson(iView.getClanames(), String[].class);

//                如果含有且仅有一个课程，显示课程，没有或者多个课程，则隐藏控件
                if (collections != null && collections.length == 1)
                    mTvCourseName.setText(collections[0]);
                else mLlCourseName.setVisibility(View.GONE);
            }

            mTvCheckDate.setText(iView.getLesdate());

//             扣费类型，01-出勤，02-请假，03-未到
            String attendType = iView.getAttendType();
            // A null type leaves the resume text as the layout set it.
            if (attendType != null) {
                if (attendType.equals("01")) {
                    mTvResume.setText("出勤");
                } else if (attendType.equals("02")) {
                    mTvResume.setText("请假");
                } else if (attendType.equals("03")) {
                    mTvResume.setText("未到");
                } else {
                    String typeSign = iView.getTypeSign();
                    String surfix = "次";
                    // Example: a count of 2 with typeSign "0012" shows "2课时"; without "00" in
                    // typeSign it shows "2次".
                    if (typeSign != null && typeSign.contains("00"))
                        surfix = "课时";
                    mTvResume.setText(iView.getExpendcnt() + surfix);
                }
            }

            if (StringUtils.isEmptyString(iView.getTname()))
                mLlTeacher.setVisibility(View.GONE);
            else mTvTeacher.setText(iView.getTname());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements IView, so this dialog only
        // works inside such an activity.
        iView = (CheckWorkContact.IView) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comfirm_check_work, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the two containers use this listener, so other ids never reach here.
        switch (v.getId()) {
            case R.id.ll_left:
                EventBus.getDefault().post(new OkOrCancelEvent(false));
                break;
            case R.id.ll_right:
                EventBus.getDefault().post(new OkOrCancelEvent(true));
                break;
        }
    }
}
