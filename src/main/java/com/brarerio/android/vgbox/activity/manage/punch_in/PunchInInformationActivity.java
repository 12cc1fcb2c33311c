/*
 * Screen for entering one punch-in record. After binding its views it can switch the layout among
 * three modes: no course, attendance and leave. loadView first sets the course-package button's
 * text and end icon from the mode and courseName. It then shows or hides the hint, the
 * attend/leave radio group, the leave section and the sync-class checkbox, and sets the date
 * label. setDrawable is the shared helper that places or clears the icon on the right of a
 * TextView.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PunchInInformationActivity extends BaseActivity {

    /**
     * Name shown on the course-package button in the attendance and leave modes; while it is
     * empty, a prompt with a warning icon appears instead.
     */
    private String courseName;

    /**
     * Source-only IntDef, so lint checks that ints passed as SHOW_TYPE are 0, 2 or 3; it adds no
     * check at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SHOW_TYPE.NO_COURSE, SHOW_TYPE.TYPE_ATTENDNCE, SHOW_TYPE.TYPE_LEAVE})
    public @interface SHOW_TYPE {
        int NO_COURSE = 0;
        int TYPE_ATTENDNCE = 2;
        int TYPE_LEAVE = 3;
    }

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_buy_or_select_course_pkg)
    TextView mTvBuyOrSelectCoursePkg;
    @BindView(R.id.tv_no_course_hint)
    TextView mTvNoCourseHint;
    @BindView(R.id.rb_attend)
    RadioButton mRbAttend;
    @BindView(R.id.rb_leave)
    RadioButton mRbLeave;
    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;
    @BindView(R.id.line_attend_status)
    View mLineAttendStatus;
    @BindView(R.id.tv_day_time)
    TextView mTvDayTime;
    @BindView(R.id.ll_time)
    RelativeLayout mLlTime;
    @BindView(R.id.ll_increase)
    LinearLayout mLlIncrease;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_reduce)
    LinearLayout mLlReduce;
    @BindView(R.id.ll_consume)
    LinearLayout mLlConsume;
    @BindView(R.id.ll_day_time)
    RelativeLayout mLlDayTime;
    @BindView(R.id.ck_leave_consume_time)
    CheckBox mCkLeaveConsumeTime;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.tv_attend_tip)
    TextView mTvAttendTip;
    @BindView(R.id.rl_buy_or_select_course_pkg)
    RelativeLayout mRlBuyOrSelectCoursePkg;
    @BindView(R.id.rl_sub_course)
    RelativeLayout mRlSubCourse;
    @BindView(R.id.ck_sync_class)
    CheckBox mCkSyncClass;
    @BindView(R.id.rl_leave)
    RelativeLayout mRlLeave;
    @BindView(R.id.et_class_num)
    EditText mEtClassNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_info);
        // Bind after setContentView, since ButterKnife finds the annotated views in the content
        // just set; until then they are null.
        ButterKnife.bind(this);
    }

    private void loadView(int showType) {
        showBuyOrSelectCoursePkg(showType);
        // Any showType other than the three constants matches no case, so only the button text
        // from the line above changes.
        switch (showType) {
            case SHOW_TYPE.NO_COURSE://没有课程的情况
                mTvNoCourseHint.setVisibility(View.VISIBLE);
                mRbSelect.setVisibility(View.GONE);
                mTvAttendTip.setText("出勤日期");
                mRlLeave.setVisibility(View.GONE);
                mCkSyncClass.setVisibility(View.GONE);
                break;
            case SHOW_TYPE.TYPE_ATTENDNCE://单选上课
                mTvNoCourseHint.setVisibility(View.GONE);
                mRbSelect.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(true);
                mTvAttendTip.setText("出勤日期");
                mRlLeave.setVisibility(View.GONE);
                break;
            // Leave mode changes neither the radio group's visibility nor the sync checkbox's;
            // both stay as an earlier call left them, so after NO_COURSE they remain hidden.
            case SHOW_TYPE.TYPE_LEAVE://单选请假
                mTvNoCourseHint.setVisibility(View.GONE);
                mRbLeave.setChecked(true);
                mTvAttendTip.setText("日期");
                mRlLeave.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showBuyOrSelectCoursePkg(int showType) {
        if (showType == SHOW_TYPE.NO_COURSE) {
            mTvBuyOrSelectCoursePkg.setText("请缴费/购买课程包");
            setDrawable(mTvBuyOrSelectCoursePkg, R.mipmap.icon_course_money);
        } else {
            if (TextUtils.isEmpty(courseName)) {
                mTvBuyOrSelectCoursePkg.setText("请选择缴费记录/课程包");
                setDrawable(mTvBuyOrSelectCoursePkg, R.mipmap.icon_exclamatory_mark);
            } else {
                mTvBuyOrSelectCoursePkg.setText(courseName);
                // -1 tells setDrawable to remove any icon left from an earlier call.
                setDrawable(mTvBuyOrSelectCoursePkg, -1);
            }
        }
    }

    private void setDrawable(TextView textView, @DrawableRes int drawable) {
        if (textView != null) {
            // -1 is the no-icon marker; any other value is loaded as a drawable resource.
            if (drawable == -1) {
                textView.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable start = ActivityCompat.getDrawable(this, drawable);
                // setCompoundDrawables draws the drawable within its own bounds, so without this
                // size the icon would take no space; passing it in the third slot places it at the
                // right end.
                start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
                textView.setCompoundDrawables(null, null, start, null);
            }
        }
    }

    /**
     * ButterKnife attaches clicks on these five ids to this method during bind.
     */
    @OnClick({R.id.iv_finish, R.id.tv_buy_or_select_course_pkg, R.id.ll_increase, R.id.ll_reduce, R.id.tv_day_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.tv_buy_or_select_course_pkg://购买课程包或者选择缴费记录
            case R.id.ll_increase:
            case R.id.ll_reduce:
            case R.id.tv_day_time://上课时间
                break;
            default:
                break;
        }
    }
}
