/*
 * Shows the detail screen of a handled leave. onCreate sets the layout, binds 34 view fields
 * through ButterKnife, and then sets the title text and the back icon's click handler.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

/**
 * 我的-》小功能-》课程安排-》机构端请假管理-》已处理的请假
 *
 */
public class HandledLeaveDetailActivity extends BaseActivity {

    /**
     * Bound fields must stay non-private, because HandledLeaveDetailActivity_ViewBinding assigns
     * them directly from the same package.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_course_status)
    TextView mTvCourseStatus;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_course_target)
    TextView mTvCourseTarget;
    @BindView(R.id.ll_show_all_text)
    LinearLayout mLlShowAllText;
    @BindView(R.id.tv_show_all_text)
    TextView mTvShowAllText;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_teachers)
    TextView mTvCourseTeachers;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    /**
     * Declared as ShowAllTextView, not TextView; the binding checks the layout view against this
     * exact type.
     */
    @BindView(R.id.tv_backup)
    ShowAllTextView mTvBackup;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_ask_time)
    TextView mTvAskTime;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    /**
     * This field is bound to R.id.tv_last_login. The binding class assigns it by field name, so
     * renaming it needs the same change there.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.ll_class_and_phone)
    LinearLayout mLlClassAndPhone;
    @BindView(R.id.tv_apply_type)
    TextView mTvApplyType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_apply_type_and_time)
    LinearLayout mLlApplyTypeAndTime;
    @BindView(R.id.tv_ask_for_leave_time)
    TextView mTvAskForLeaveTime;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_content)
    ShowAllTextView mTvContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.card_view_info)
    CardView mCardViewInfo;
    @BindView(R.id.cv_handle_result)
    CardView mCvHandleResult;
    @BindView(R.id.tv_handle_result)
    TextView mTvHandleResult;
    @BindView(R.id.iv_handle_result_org_logo)
    RadiusEdgeImageView mIvHandleResultOrgLogo;
    @BindView(R.id.tv_handle_result_org_name)
    TextView mTvHandleResultOrgName;
    @BindView(R.id.tv_handle_result_time)
    TextView mTvHandleResultTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since the binding looks the views up
        // in the window's decor view and fails on any that are missing.
        setContentView(R.layout.activity_handled_leave_detail);
        // The Unbinder is stored in the inherited unbinder field; calling its unbind() nulls every
        // bound field.
        unbinder = ButterKnife.bind(this);

        // initView runs after binding because it dereferences mTvTitle and mIvFinish, which are
        // null until then.
        initView();
    }

    private void initView() {
        mTvTitle.setText("申请请假");
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the back icon behaves like the system back button.
                onBackPressed();
            }
        });
    }
}
