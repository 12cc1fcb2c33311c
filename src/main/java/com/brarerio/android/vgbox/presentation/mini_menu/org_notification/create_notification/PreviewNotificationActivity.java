/*
 * Shows a read-only preview of a notification draft passed in as a Serializable Intent extra. When
 * the user taps send, it checks the draft's send and event times and returns RESULT_OK to the
 * caller only if every check passes. onCreate binds views, reads the bean, then builds the screen.
 * initView first sets row visibility by notice type through setNotificationType, then resets
 * several rows by whether their field is empty. Receiver rows measure the laid-out receiver text
 * once, in a pre-draw listener, to decide whether to add a count. The activity sends nothing
 * itself; it only reports approval through its result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.ArrayList;

public class PreviewNotificationActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;


    @BindView(R.id.tv_notification_title)
    TextView tvNotificationTitle;
    @BindView(R.id.tv_sender_and_time)
    TextView tvSenderAndTime;

    @BindView(R.id.tv_time_hint)
    TextView tvTimeHint;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.ll_course_title)
    LinearLayout llCourseTitle;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.ll_teachers)
    LinearLayout llTeachers;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.ll_class_address)
    LinearLayout llClassAddress;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.tv_renewal_reason)
    TextView tvRenewalReason;
    @BindView(R.id.ll_discounts_abstract)
    LinearLayout llDiscountsAbstract;
    @BindView(R.id.tv_discounts_abstract)
    TextView tvDiscountsAbstract;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_num)
    TextView tvReceiverNum;

    @BindView(R.id.ll_class_time)
    LinearLayout llClassTime;
    @BindView(R.id.tv_address_hint)
    TextView tvAddressHint;

    /**
     * Assigned from the Intent before initView runs. initView and the click handler both read it
     * without a null check, so the extra must be present.
     */
    private NotificationCommitBean mCommitBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_notification);
        // The binder is kept in the inherited unbinder field; binding must come before initView,
        // which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // The key must match the one the launching screen uses when it puts the bean into the
        // Intent.
        mCommitBean = (NotificationCommitBean) getIntent().getSerializableExtra("arg_org_notice_bean");
    }

    private void initView() {
        //title
        tvTitle.setText(UserRepository.getInstance().getCurrentOName());
        tvCommit.setText("发送");
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);

        // Order matters: the visibility lines after this one override the type-based choice by
        // field emptiness. With type "04" and a non-empty courseName, setNotificationType hides
        // the course row, but the later line shows it again. With type "00" and an empty
        // teacherName, the teacher row ends up hidden.
        setNotificationType(mCommitBean.getNoticeType());
        llDiscountsAbstract.setVisibility(TextUtils.isEmpty(mCommitBean.getDiscountsAbstract()) ? View.GONE : View.VISIBLE);
        tvDiscountsAbstract.setText(mCommitBean.getDiscountsAbstract());

        // A switch on a String throws NullPointerException when the value is null, so noticeType
        // must be set. Types 00, 01 and 05 get fixed titles; every other value shows customTitle.
        switch (mCommitBean.getNoticeType()) {
            case "00"://上课通知
                tvNotificationTitle.setText("上课提醒");
                break;
            case "01"://续费通知
                tvNotificationTitle.setText("续费提醒");
                break;
            case "05"://补缴
                tvNotificationTitle.setText("缴费提醒");
                break;
            default:
                tvNotificationTitle.setText(mCommitBean.getCustomTitle());
                break;
        }

        // The header shows the logged-in teacher's name followed by "·刚刚", or just "刚刚" when the
        // name is empty.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getTeacher().getName())) {
            tvSenderAndTime.setText(UserRepository.getInstance().getUserBean().getTeacher().getName() + "·刚刚");
        } else {
            tvSenderAndTime.setText("刚刚");
        }

        // Type 03 joins furlough start and end with "至". Other types show the class start, adding
        // a line break and the end only when an end is present, so an empty end yields the start
        // alone.
        if (TextUtils.equals(mCommitBean.getNoticeType(), "03")) {
            tvClassTime.setText(mCommitBean.getFurloughStartTime() + "至" + mCommitBean.getFurloughEndTime());
        } else {
            tvClassTime.setText(mCommitBean.getClassStartTime() + (TextUtils.isEmpty(mCommitBean.getClassEndTime()) ? "" : "至\n" + mCommitBean.getClassEndTime()));

        }

        //课程标题
        llCourseTitle.setVisibility(TextUtils.isEmpty(mCommitBean.getCourseName()) ? View.GONE : View.VISIBLE);
        tvCourseTitle.setText(mCommitBean.getCourseName());

        //教师名字
        llTeachers.setVisibility(TextUtils.isEmpty(mCommitBean.getTeacherName()) ? View.GONE : View.VISIBLE);
        tvTeachers.setText(mCommitBean.getTeacherName());

        //上课地址
        llClassAddress.setVisibility(TextUtils.isEmpty(mCommitBean.getClassAddress()) ? View.GONE : View.VISIBLE);
        tvClassAddress.setText(mCommitBean.getClassAddress());

        //续费说明
        tvRenewalReason.setVisibility(TextUtils.isEmpty(mCommitBean.getRenewalReason()) ? View.GONE : View.VISIBLE);
        tvRenewalReason.setText(mCommitBean.getRenewalReason());

        //文本内容
        if (mCommitBean.getContent() != null) {
            tvContent.setVisibility(TextUtils.isEmpty(mCommitBean.getContent().getTextContent()) ? View.GONE : View.VISIBLE);
            tvContent.setText(mCommitBean.getContent().getTextContent());

            //配图
            if (!TextUtils.isEmpty(mCommitBean.getContent().getImageUrl())) {
                // split takes a regex, but none of these five characters is special in a regex, so
                // the string is split on the literal sequence. "u1!@#%&u2" gives two images, both
                // sharing the single description string.
                String[] result = mCommitBean.getContent().getImageUrl().split("!@#%&");
                ArrayList<String> list = new ArrayList<>();
                PreviewSingleImageAdapter adapter = new PreviewSingleImageAdapter(CommonUtil.arraytolist(result, list), mCommitBean.getContent().getImageDescription());
                // The list is set up only when URLs exist; otherwise rvImage keeps no adapter.
                CommonUtil.initVerticalRecycleView(this, rvImage, R.drawable.recycler_view_divider_bg_height_10);
                rvImage.setAdapter(adapter);
            }
        }

        //发送对象
        if (TextUtils.equals(mCommitBean.getReceiverFlag(), "00")) {//未选择发送对象
            tvReceiver.setText("未选择发送对象");
        } else if (TextUtils.equals(mCommitBean.getReceiverFlag(), "01")) {//学员
            // With flag 01, sendStNames must be non-null. Commas become "、" for display.
            tvReceiver.setText(mCommitBean.getSendStNames().replaceAll(",", "、"));

            ViewTreeObserver observer = tvReceiver.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so it runs once, from the view's current observer
                    // (the one taken before the view was attached is dead by now).
                    tvReceiver.getViewTreeObserver().removeOnPreDrawListener(this);

                    // The count appears only once the receiver text is at least 200dp wide. For
                    // names "A,B,C" at that width the count reads "等3人"; narrower text clears it.
                    if (tvReceiver.getMeasuredWidth() >= ViewUtils.dp2px(PreviewNotificationActivity.this, 200.0F)) {
                        tvReceiverNum.setText("等" + String.valueOf(mCommitBean.getSendStNames().split(",").length) + "人");
                    } else {
                        tvReceiverNum.setText("");
                    }

                    // Returning true lets the current drawing pass proceed.
                    return true;
                }
            });
        } else if (TextUtils.equals(mCommitBean.getReceiverFlag(), "02")) {//班级
            // With flag 02, sendClaNames must be non-null. The count below uses the same width
            // rule with the "个班级" suffix.
            tvReceiver.setText(mCommitBean.getSendClaNames().replaceAll(",", "、"));

            ViewTreeObserver observer = tvReceiver.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvReceiver.getViewTreeObserver().removeOnPreDrawListener(this);

                    if (tvReceiver.getMeasuredWidth() >= ViewUtils.dp2px(PreviewNotificationActivity.this, 200.0F)) {
                        tvReceiverNum.setText("等" + String.valueOf(mCommitBean.getSendClaNames().split(",").length) + "个班级");
                    } else {
                        tvReceiverNum.setText("");
                    }

                    return true;
                }
            });
        }

        //发送时间
        if (TextUtils.equals(mCommitBean.getSendTimeType(), "01")) {
            tvSendTime.setText("立即发送");
        } else {
            tvSendTime.setText("定时发送(" + mCommitBean.getRegularlySendTime() + ")");
        }
    }

    /**
     * Sets which rows exist for each notice type and their labels. initView may later reset
     * several of these rows by field emptiness.
     */
    private void setNotificationType(String noticeType) {

        //上课时间：00、03、04、06
        llClassTime.setVisibility(TextUtils.equals(noticeType, "00") ||
                TextUtils.equals(noticeType, "03") ||
                TextUtils.equals(noticeType, "04") ||
                TextUtils.equals(noticeType, "06")
                ? View.VISIBLE
                : View.GONE);

        // “授课教师”：00
        llTeachers.setVisibility(TextUtils.equals(noticeType, "00") ? View.VISIBLE : View.GONE);

        // “课程名”：00 和 “缴费产品名”：01、05
        llCourseTitle.setVisibility(TextUtils.equals(noticeType, "00") || TextUtils.equals(noticeType, "01") || TextUtils.equals(noticeType, "05") ? View.VISIBLE : View.GONE);

        // “缴费产品摘要”：01、05
        llDiscountsAbstract.setVisibility(TextUtils.equals(noticeType, "01") || TextUtils.equals(noticeType, "05") ? View.VISIBLE : View.GONE);

        //续费原因
        tvRenewalReason.setVisibility(TextUtils.equals(noticeType, "01") || TextUtils.equals(noticeType, "05") ? View.VISIBLE : View.GONE);

        // Type 03 changes only the time label and leaves tvAddressHint at its layout text.
        if (TextUtils.equals(noticeType, "03")) {//03：放假提醒
            tvTimeHint.setText("放假时间");

        } else if (TextUtils.equals(noticeType, "04")) {//04：考试提醒
            tvTimeHint.setText("考试时间");
            tvAddressHint.setText("考试地点");
        } else if (TextUtils.equals(noticeType, "06")) {//06：活动通知
            tvTimeHint.setText("活动时间");
            tvAddressHint.setText("活动地点");
        } else {
            tvTimeHint.setText("上课时间");
            tvAddressHint.setText("教室场地");
        }
    }

    /**
     * Back finishes without setResult, so the caller receives the default cancelled result. Send
     * runs its checks in order; the first failure shows a toast and returns, keeping the preview
     * open.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left://返回
                finish();
                break;
            case R.id.btn_top_bar_right:
                //定时发送校验发送时间是否是30min之后的时间
                if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") &&//定时发送
                        TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") < 30 * 60 * 1000//但是和当前时间间隔不到半小时
                        ) {
                    // The current time is formatted to the minute before comparing, so seconds are
                    // dropped. The limit is 30 × 60 × 1000 = 1,800,000 ms.
                    ToastUtil.toastCenter(this, "定时发送时间请选择当前时间半小时之后");
                    return;
                }

                //上课、考试和活动通知：上课时间校验
                //定时发送：和定时时间比较，立即发送：和当前时间比较
                if (TextUtils.equals(mCommitBean.getNoticeType(), "00") ||
                        TextUtils.equals(mCommitBean.getNoticeType(), "04") ||
                        TextUtils.equals(mCommitBean.getNoticeType(), "06")
                        ) {
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") &&//定时发送
                            TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), mCommitBean.getClassStartTime(), "yyyy-MM-dd HH:mm") > 0//定时发送时间>上课时间
                            ) {
                        // Only types 00, 04 and 06 compare against classStartTime. Type 03 is
                        // checked below against the furlough start, and types such as 01 and 05
                        // skip event-time checks.
                        ToastUtil.toastCenter(this, mCommitBean.getClassStartTime() + "请选择在定时发送时间之后");
                        return;
                    } else if (TextUtils.equals(mCommitBean.getSendTimeType(), "01") &&//立即发送
                            TimeUtil.isOutOfDate(mCommitBean.getClassStartTime(), "yyyy-MM-dd HH:mm")//上课时间在当前时间之前
                            ) {
                        ToastUtil.toastCenter(this, mCommitBean.getClassStartTime() + "请选择当前时间之后");
                        return;
                    }
                }

                //假期
                if (TextUtils.equals(mCommitBean.getNoticeType(), "03")) {
                    // The furlough start holds only a date, so " 00:00" is appended to fit the
                    // minute-precision format. The immediate-send check below parses it with a
                    // date-only pattern instead.
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") &&//定时发送
                            TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), mCommitBean.getFurloughStartTime() + " 00:00", "yyyy-MM-dd HH:mm") > 0//定时发送时间>放假时间
                            ) {
                        ToastUtil.toastCenter(this, "放假时间请选择在定时发送时间之后");
                        return;
                    } else if (TextUtils.equals(mCommitBean.getSendTimeType(), "01") &&//立即发送
                            TimeUtil.isOutOfDate(mCommitBean.getFurloughStartTime(), "yyyy-MM-dd")//放假时间在当前时间之前
                            ) {
                        ToastUtil.toastCenter(this, "放假时间请选择当前时间之后");
                        return;
                    }
                }

                // The result Intent carries no data, so the caller must keep its own copy of the
                // draft to send after RESULT_OK.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
        }
    }
}
