/*
 * Shows one course-adjustment record as a bottom sheet, with the time, class, course, teacher and
 * classroom before and after the change side by side. From the sheet the user can revoke the
 * adjustment or continue adjusting. The record id arrives through the arguments that newInstance
 * builds. onViewCreated reads it, subscribes to the activity-scoped AdjustCourseInfoViewModel and
 * then asks it to load the details, which reach loadView through getLiveData. Revoking goes
 * through a confirmation dialog, a progress HUD and getRevertResult. Continuing opens
 * DoAdjustActivity and closes the sheet when that screen returns RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AdjustCourseInfoBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust.DoAdjustActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * 调课信息
 */
public class AdjustCourseInfoDialog extends BottomSheetDialogFragment
{
    /**
     * Identifies the DoAdjustActivity result in onActivityResult; results with any other request
     * code are ignored.
     */
    private static final int REQUEST_CODE = 17077;
    @BindView(R.id.iv_close)
    ImageView mIvClose;//关闭
    @BindView(R.id.tv_time_before)
    TextView  mTvTimeBefore;//调课前时间
    @BindView(R.id.ll_time_before)
    LinearLayout  mLlTimeBefore;
    @BindView(R.id.tv_class_before)
    TextView  mTvClassBefore;//调课前班级
    @BindView(R.id.ll_class_before)
    LinearLayout  mLlClassBefore;
    @BindView(R.id.tv_course_before)
    TextView  mTvCourseBefore;//调课前课程
    @BindView(R.id.ll_course_before)
    LinearLayout  mLlCourseBefore;
    @BindView(R.id.tv_teacher_before)
    TextView  mTvTeacherBefore;//调课前老师
    @BindView(R.id.ll_teacher_before)
    LinearLayout  mLlTeacherBefore;
    @BindView(R.id.tv_class_room_before)
    TextView  mTvClassRoomBefore;//调课前教室
    @BindView(R.id.ll_class_room_before)
    LinearLayout  mLlClassRoomBefore;
    @BindView(R.id.tv_time_after)
    TextView  mTvTimeAfter;//调课后时间
    @BindView(R.id.ll_time_after)
    LinearLayout  mLlTimeAfter;
    @BindView(R.id.tv_class_after)
    TextView  mTvClassAfter;//调课后班级
    @BindView(R.id.ll_class_after)
    LinearLayout  mLlClassAfter;
    @BindView(R.id.tv_course_after)
    TextView  mTvCourseAfter;//调课后课程
    @BindView(R.id.ll_course_after)
    LinearLayout  mLlCourseAfter;
    @BindView(R.id.tv_teacher_after)
    TextView  mTvTeacherAfter;//调课后老师
    @BindView(R.id.ll_teacher_after)
    LinearLayout  mLlTeacherAfter;
    @BindView(R.id.tv_class_room_after)
    TextView  mTvClassRoomAfter;//调课后教室
    @BindView(R.id.ll_class_room_after)
    LinearLayout  mLlClassRoomAfter;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_revert) LinearLayout mLlRevert;
    @BindView(R.id.ll_continue) LinearLayout mLlContinue;
    @BindView(R.id.ll_error) LinearLayout mLlError;
    private AdjustCourseInfoViewModel viewModel;
    /**
     * Adjustment record id read from the "arg_data" argument; the detail request and the
     * revocation both use it.
     */
    private String                    lid;
    KProgressHUD progressHud;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_adjust_course_info, container, false);
        // The HUD is created once per view and is shown only after the user confirms revocation.
        progressHud = HUDUtils.create(getActivity(), "正在撤销调课");
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Makes the sheet's container transparent so the layout's own background shows. If the
        // parent is not a ViewGroup, the exception is printed and setup continues.
        try
        {
            ((ViewGroup)view.getParent()).setBackgroundResource(android.R.color.transparent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        lid = getArguments().getString("arg_data");
        // The ViewModel is scoped to the activity, so it and its LiveData outlive this dialog. A
        // value already held from an earlier dialog can reach the new observers as soon as they
        // subscribe.
        viewModel = ViewModelProviders.of(getActivity()).get(AdjustCourseInfoViewModel.class);
        viewModel.getLiveData().observe(this, new Observer<AdjustCourseInfoBean>()
        {
            @Override
            public void onChanged(@Nullable AdjustCourseInfoBean data)
            {
                loadView(data);
            }
        });

        viewModel.getRevertResult().observe(this, new Observer<ResponseData>()
        {
            @Override
            public void onChanged(@Nullable ResponseData data)
            {
                if (data != null) {
                    // Clears the activity-scoped result before handling it, so a later dialog that
                    // subscribes does not replay this outcome. The null this emits is skipped by
                    // the check above.
                    viewModel.getRevertResult().setValue(null);
                    progressHud.dismiss();
                    if (data.isSucceed()) {
                        ToastUtil.toastCenter(getContext(), "撤销调课成功");
                        dismiss();

                    } else {
                        ToastUtil.toastCenter(getContext(), "撤销调课失败");
                    }
                }
            }
        });

        // The load starts only after both observers are registered; its result reaches loadView
        // through getLiveData.
        viewModel.getAdjustCourseInfo(lid);

    }

    private void loadView(AdjustCourseInfoBean data)
    {
        // The refresh indicator that a retry shows is hidden on every outcome. A null bean, a
        // failed response or a missing data object shows the error view, which can itself be
        // clicked to retry.
        mLlRefresh.setVisibility(View.GONE);
        if (data == null || !data.isSucceed() || data.data == null) {
            mLlError.setVisibility(View.VISIBLE);
            return;
        }
        mLlError.setVisibility(View.GONE);

        AdjustCourseInfoBean.DataBean dataBean = data.data;
        // Formats each time as date, start and end. For example, starttime 09:00 and endtime 10:30
        // give "<date> 09:00-10:30", and any null part prints as "null".
        mTvTimeBefore.setText(String.format("%s %s-%s", dataBean.exactdate, dataBean.starttime, dataBean.endtime));
        mTvTimeAfter.setText(String.format("%s %s-%s", dataBean.alterExactdate, dataBean.alterStarttime, dataBean.alterEndtime));
        mTvClassBefore.setText(dataBean.className);
        mTvClassAfter.setText(dataBean.alterClassName);
        // The course text is cilname, followed by "-" and sname when sname is non-empty, e.g.
        // "Piano" and "Level 1" give "Piano-Level 1". When a source field is empty, this view and
        // the teacher and classroom views below keep whatever text they already had.
        if (!TextUtils.isEmpty(dataBean.cilname))
            mTvCourseBefore.setText(dataBean.cilname + (TextUtils.isEmpty( dataBean.sname)?"":( "-" + dataBean.sname)));
        if (!TextUtils.isEmpty(dataBean.alterCilname))
            mTvCourseAfter.setText(dataBean.alterCilname + (TextUtils.isEmpty(dataBean.alterSname)?"":("-" + dataBean.alterSname)));
        if (!TextUtils.isEmpty(dataBean.teaname))
            mTvTeacherBefore.setText(dataBean.teaname);
        if (!TextUtils.isEmpty(dataBean.alterTeaname))
            mTvTeacherAfter.setText(dataBean.alterTeaname);
        if (!TextUtils.isEmpty(dataBean.classroom))
            mTvClassRoomBefore.setText(dataBean.classroom);
        if (!TextUtils.isEmpty(dataBean.alterClassroom))
            mTvClassRoomAfter.setText(dataBean.alterClassroom);
    }

    @OnClick({R.id.iv_close, R.id.ll_revert, R.id.ll_continue, R.id.ll_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_revert:
                //撤销调课
                DialogUtil.showTipsDialog(getContext(), "确定撤销调课？", "取消", "确定", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick()
                    {

                    }

                    @Override
                    public void onRightClick()
                    {
                        progressHud.show();
                        viewModel.revert(lid);
                    }
                });
                break;
            case R.id.ll_continue: {
                //继续调课
                DoAdjustActivity.start(this, viewModel.getCtid(), viewModel.getStids().getValue(), REQUEST_CODE);
                break;
            }
            // Shows the refresh view and requests the data again. The next loadView call hides it again.
            case R.id.ll_error: {
                mLlRefresh.setVisibility(View.VISIBLE);
                viewModel.getAdjustCourseInfo(lid);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful adjustment, the sheet closes and null is set on the shared
        // getRefreshData LiveData, which notifies its observers.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            dismiss();
            viewModel.getRefreshData().setValue(null);
        }
    }

    /**
     * The id travels in the fragment arguments, so the system keeps it when it re-creates the
     * fragment; a constructor parameter would be lost.
     */
    public static AdjustCourseInfoDialog newInstance(String lid) {

        Bundle args = new Bundle();
        args.putString("arg_data", lid);
        AdjustCourseInfoDialog fragment = new AdjustCourseInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme. setStyle has to run before the dialog is created,
        // which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
}
