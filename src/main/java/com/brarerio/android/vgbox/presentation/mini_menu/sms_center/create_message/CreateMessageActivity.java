/*
 * Composes and sends an SMS notice of one of seven kinds, chosen by a type code taken from the
 * launching intent or from a restored edit bean; the code decides which input rows show, how the
 * preview is worded and when sending is allowed. Every input (text watchers, date and time
 * pickers, results from sub-screens) writes into mCommitBean or a view and then calls
 * setMessagePreview, which rebuilds the preview and calls checkSave. On send, save checks the date
 * range and the SMS balance, flattens the chosen teachers and students into comma-joined strings,
 * fills in content and times, and hands off to the presenter. The presenter reads that state back
 * through getCommitBean and getEditBeanJson and reports results through the View callbacks. The
 * balance used by save arrives asynchronously through setMsgCount.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleNormalConditionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.send_time.SetSendTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.custom_message_history.CustomMessageHistoryActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.set_pay_brief.SetPayBriefActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.set_renewal_reason.SetRenewalReasonActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

/**
 * Plays the View role of CreateMessageContract: the presenter pulls the message state through
 * getCommitBean and getEditBeanJson and pushes results through setMsgCount, setHistoryCount,
 * onSendSuccess and onSendFail.
 */
public class CreateMessageActivity extends BaseActivity implements CreateMessageContract.View{

    /** 相关记录*/
    private static final int HISTORY_CODE = 0x06; // 相关记录
    /**
     * Intent extra holding the type code; startActivity writes it and getIntentData reads it. Only
     * "10", "00", "01", "05", "15", "03" and "04" are handled; any other non-empty code leaves the
     * title unset, gives an empty preview and leaves the send button states untouched.
     */
    public static final String NOTICE_TYPE = "notice_type";
    /**
     * Send button; its label is set in changeViewFromNoticeType, and checkSave drives both its
     * selected and its enabled state from the same rule.
     */
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.txt_title)
    TextView mTvTitle; // 标题
    @BindView(R.id.rl_custom_history)
    RelativeLayout mRlCustomHistory; // “相关历史”
    @BindView(R.id.tv_custom_message_top_hint)
    TextView mTvCustomMessageTopHint; // 顶部提示
    @BindView(R.id.tv_history_num)
    TextView mTvHistoryNum; // 历史记录条数
    @BindView(R.id.rl_custom_content)
    RelativeLayout mRlCustomContent; // 自定义内容的布局
    @BindView(R.id.et_custom_content)
    EditText mEtCustomContent; // 自定义内容
    @BindView(R.id.tv_words_num)
    TextView mTvWordsNum;  // 字数统计
    @BindView(R.id.tv_message_preview)
    TextView mTvMessagePreview;  // 短信预览
    @BindView(R.id.rl_send_object)
    RelativeLayout mRlSendObject;  // 选择发送对象
    @BindView(R.id.tv_send_object)
    TextView mTvSendObject;  // 已选发送对象
    @BindView(R.id.tv_time_hint)
    TextView mTvTimeHint;  // 上课时间/活动时间/考试时间
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_date)
    TextView mTvDate; // 日期
    @BindView(R.id.tv_time)
    TextView mTvTime; // 时间
    @BindView(R.id.rl_renewal_reason)
    RelativeLayout mRlRenewalReason; // 点击进入填写续费原因
    @BindView(R.id.tv_renewal_reason)
    TextView mTvRenewalReason; // 原因
    @BindView(R.id.rl_renewal_discount)
    RelativeLayout mRlRenewalDiscount; // 本次续费是否享受优惠


    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle; // 活动标题/标题描述
    @BindView(R.id.tv_title_hint)
    TextView mTvTitleHint;
    @BindView(R.id.et_title)
    EditText mEtTitle; // 活动标题
    @BindView(R.id.rl_furlough_time)
    RelativeLayout mRlFurloughTime; // 放假时间
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate; // 放假时间开始日期
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate; // 放假时间结束日期

    @BindView(R.id.rl_pay_brief)
    RelativeLayout mRlPayBrief; // 缴费信息的布局
    @BindView(R.id.tv_pay_brief)
    TextView mTvPayBrief; // 缴费简要信息
    @BindView(R.id.rl_course_name)
    RelativeLayout mRlCourseName; // 选择课程的布局
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName; // 选择的课程名称


    @BindView(R.id.rl_send_time)
    RelativeLayout mRlSendTime; // 发送时间
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;

    /**
     * These request codes, together with HISTORY_CODE, are matched in the switch in
     * onActivityResult, so they must stay distinct from each other and from
     * RequestCode.RECHARGE_MSG_DETAIL or a result would reach the wrong case.
     */
    private static final int PAY_BRIEF_CODE = 0x02; // 缴费简要信息
    private static final int RENEWAL_REASON_CODE = 0x01; // 跳转到填写续费原因页面
    private static final int COURSE_NAME_CODE = 0x05; // 选课

    private static final int SEND_TIME_CODE = 0x03; // 设置发送时间
    private static final int SEND_OBJECT_CODE = 0x04; // 选择发送对象



    /**
     * The message payload being built; setViewFromEditBean replaces it with the edit bean's own
     * object, and the listeners read this field each time rather than holding a reference, so they
     * follow the swap.
     */
    private MessageCommitBean mCommitBean;

    /**
     * Chosen recipients; it is not null after initData, because each later replacement (edit
     * restore, file cache result) falls back to a new bean, and checkSave and calculateMsgCount
     * dereference it without checks.
     */
    private SendObjectBean mSendObjectBean;


    /**
     * Both counts stay 0 until setMsgCount delivers them, so a send attempted before loading
     * finishes is measured against a zero balance.
     */
    private int mRemainCount; // 剩余的短信条数
    private int mTimingCount; // 定时未完成的短信条数
    private CreateMessageContract.Presenter presenter;

    private KProgressHUD mHud;

    /**
     * True only when the intent carried a "details_bean"; it decides whether save edits or sends,
     * and whether setMsgCount subtracts the edited message's recipients.
     */
    private boolean mEditFlg; // 编辑标记
    /**
     * Never null after getIntentData: for a new message it is an empty bean that save fills so
     * getEditBeanJson always has something to serialize.
     */
    private EditMsgCommitBean mEditMsgBean; // 编辑时使用的Bean
    private String mType; // 短信类型

    /**
     * Must run before initView and initListener, since both write into mCommitBean and the
     * watchers reach mSendObjectBean through checkSave.
     */
    private void initData(){
        mSendObjectBean = new SendObjectBean();
        mCommitBean = new MessageCommitBean();
        presenter = new CreateMessagePresenter(this,this);
        mHud = HUDUtils.createLight(this);
    }

    private void initView(){
        // "01" pairs with the immediate-send label and "02" with scheduled sending, as
        // onActivityResult shows; in edit mode this default is discarded when the edit bean's
        // commit bean replaces mCommitBean.
        mCommitBean.sendTimeType = "01"; // 默认立即发送
        mTvSendTime.setText("立即发送");
    }

    private void initListener(){
        // Caps custom content at 500 characters; at 70 characters per SMS that is at most
        // ceil(500/70) = 8 messages per recipient.
        CommonUtil.setMaxInputFilter(this,mEtCustomContent,500,"不能超过500字");
        // Lets the content box scroll its own text inside its parent: while a gesture is in
        // progress the parent is told not to intercept touches, and on ACTION_UP interception is
        // allowed again. Returning false keeps the EditText's normal touch handling.
        mEtCustomContent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEtCustomContent.getParent().requestDisallowInterceptTouchEvent(true);
                if(event.getAction() == MotionEvent.ACTION_UP){
                    mEtCustomContent.getParent().
                            requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        mEtCustomContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Content is stored trimmed, and checkSave tests this trimmed value, so
                // whitespace-only text keeps sending disabled.
                mCommitBean.content = mEtCustomContent.getText().toString().trim();
                setCustomTextWordsNum();
                setMessagePreview();
            }
        });

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The title is stored trimmed as well; the activity, holiday and exam rules in
                // checkSave require it to be non-empty.
                mCommitBean.title = mEtTitle.getText().toString().trim();
                setMessagePreview();

            }
        });
    }

    /**
     * Runs after initListener on purpose: the setText calls made while restoring an edit bean fire
     * the text watchers, which refresh mCommitBean, the word count and the preview.
     */
    private void getIntentData(){
        // The type from the intent is provisional; in edit mode setViewFromEditBean overwrites
        // mType with the type stored in the bean.
        mType = getIntent().getStringExtra(NOTICE_TYPE);
        mCommitBean.mType = mType;
        // The presence of this extra alone switches the screen into edit mode.
        mEditMsgBean = (EditMsgCommitBean) getIntent().getSerializableExtra("details_bean");
        if(mEditMsgBean != null){
            mEditFlg = true;
            // If restoring throws, for example when a stored start time has no space to split on,
            // the error is only logged: edit mode stays on, the views keep whatever was filled so
            // far, and the layout is still arranged below.
            try {
                setViewFromEditBean();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            mEditFlg = false;
            // A fresh bean keeps save's assignments into mEditMsgBean and the Gson call in
            // getEditBeanJson free of null handling.
            mEditMsgBean = new EditMsgCommitBean();
        }

        // Called after restoring so that mType already holds the edit bean's type when the rows
        // and preview are chosen.
        changeViewFromNoticeType();
    }



    @SuppressLint("SetTextI18n")
    private void setViewFromEditBean(){
        // From here mCommitBean and mEditMsgBean.mCommitBean are the same object, so every later
        // change to the payload also lands in the edit bean.
        mCommitBean = mEditMsgBean.mCommitBean;
        // setMsgCount later reads the sizes of these recipient lists, so the bean is made non-null
        // here.
        if (mEditMsgBean.mSendObjectBean == null) mEditMsgBean.mSendObjectBean = new SendObjectBean();
        mSendObjectBean = mEditMsgBean.mSendObjectBean;
        mType = mCommitBean.mType;
        // Same summary text as the SEND_OBJECT_CODE result: teacher and student counts, or empty
        // text when neither list has entries.
        if(mSendObjectBean != null && (mSendObjectBean.mTeacherList.size() >0 || mSendObjectBean.mAllStuList.size()>0)){
            mTvSendObject.setText("已选导师"+mSendObjectBean.mTeacherList.size()+"人，已选学员"+mSendObjectBean.mAllStuList.size()+"人");
        }else{
            mTvSendObject.setText("");
        }
        if(TextUtils.equals(mCommitBean.sendTimeType,"01")){
            mTvSendTime.setText("立即发送");
        }else if(TextUtils.equals(mCommitBean.sendTimeType,"02")){
            mTvSendTime.setText("定时发送 "+mCommitBean.sendTime);
        }
        if(TextUtils.equals(mType,"10")){
            // 自定义短信
            mEtCustomContent.setText(mCommitBean.content);
            mEtCustomContent.setSelection(mEtCustomContent.getText().length());
        }else if(TextUtils.equals(mType,"00")){
            // 上课提醒
            String[] arrs = mCommitBean.startTime.split(" ");
            mTvDate.setText(arrs[0]);
            mTvTime.setText(arrs[1]);
        }else if(TextUtils.equals(mType,"01")){
            // 续费提醒
            mTvRenewalReason.setText(mCommitBean.renewreason);
            // The discount row shows as selected only when the stored flag is "01".
            mRlRenewalDiscount.setSelected(TextUtils.equals("01",mCommitBean.renewalDiscount));
            mTvCourseName.setText(mCommitBean.courseName);
        }else if(TextUtils.equals(mType,"05")){
            // 缴费提醒
            mTvPayBrief.setText(mCommitBean.renewreason);
            mTvCourseName.setText(mCommitBean.courseName);
        }else if(TextUtils.equals(mType,"15")){
            // 活动通知
            mEtTitle.setText(mCommitBean.title);
            mEtTitle.setSelection(mEtTitle.getText().length());
            String[] arrs = mCommitBean.startTime.split(" ");
            mTvDate.setText(arrs[0]);
            mTvTime.setText(arrs[1]);
        }else if(TextUtils.equals(mType,"03")){
            // 放假通知
            mEtTitle.setText(mCommitBean.title);
            mEtTitle.setSelection(mEtTitle.getText().length());
            // Holiday notices store bare dates with no time part, matching what save writes for
            // type "03".
            mTvStartDate.setText(mCommitBean.startTime);
            mTvEndDate.setText(mCommitBean.endTime);
        }else if(TextUtils.equals(mType,"04")){
            // 考试提醒
            mEtTitle.setText(mCommitBean.title);
            mEtTitle.setSelection(mEtTitle.getText().length());
            String[] arrs = mCommitBean.startTime.split(" ");
            mTvDate.setText(arrs[0]);
            mTvTime.setText(arrs[1]);
        }
    }

    /**
     * 根据notice的类型变化相应的布局
     */
    private void changeViewFromNoticeType() {
        // With no type the method returns before setting the title or building a preview, so the
        // inflated layout is left unchanged.
        if (TextUtils.isEmpty(mType)) {
            return;
        }
        mBtnTopBarRight.setText("发送");
        if (TextUtils.equals(mType, "10")) {
            mTvTitle.setText("自定义短信");
        } else if (TextUtils.equals(mType, "00")) {
            mTvTitle.setText("上课提醒");
        } else if (TextUtils.equals(mType, "01")) {
            mTvTitle.setText("续费提醒");
        } else if (TextUtils.equals(mType, "05")) {
            mTvTitle.setText("缴费提醒");
        } else if (TextUtils.equals(mType, "15")) {
            mTvTitle.setText("活动通知");
        } else if (TextUtils.equals(mType, "03")) {
            mTvTitle.setText("放假通知");
        }else if(TextUtils.equals(mType,"04")){
            mTvTitle.setText("考试通知");
        }

        // 顶部“框起来”的提示
        mTvCustomMessageTopHint.setVisibility(TextUtils.equals(mType, "10") ? View.VISIBLE : View.GONE);

        // 自定义内容信息对应View
        mRlCustomContent.setVisibility(TextUtils.equals(mType, "10") ? View.VISIBLE : View.GONE);
        // The word count shows here only for a custom message that already has text, which happens
        // when restoring an edit; afterwards setCustomTextWordsNum controls it.
        mTvWordsNum.setVisibility((TextUtils.equals(mType, "10") && mEtCustomContent.getText().toString().length() > 0) ? View.VISIBLE : View.GONE);

        // 需要时间的信息对应View
        if (TextUtils.equals(mType, "00")) {
            mTvTimeHint.setText("上课时间");
        }else if(TextUtils.equals(mType,"15")){
            mTvTimeHint.setText("活动时间");
        }else if(TextUtils.equals(mType,"04")){
            mTvTimeHint.setText("考试时间");
        }
        // The date and time row appears for the three types whose start time save builds from
        // mTvDate and mTvTime.
        mRlTime.setVisibility((TextUtils.equals(mType, "00") ||
                TextUtils.equals(mType, "15") || TextUtils.equals(mType,"04")) ? View.VISIBLE : View.GONE);

        // 需要续费原因信息对应View
        mRlRenewalReason.setVisibility(TextUtils.equals(mType, "01") ? View.VISIBLE : View.GONE);

        // 续费是否打折的View，暂不显示
        mRlRenewalDiscount.setVisibility(View.GONE);
        // 需要缴费简要信息对应View
        mRlPayBrief.setVisibility(TextUtils.equals(mType, "05") ? View.VISIBLE : View.GONE);

        // 需要选课对应View
        mRlCourseName.setVisibility(TextUtils.equals(mType, "01")  ? View.VISIBLE : View.GONE);

        // 需要活动标题对应View
        if(TextUtils.equals(mType,"15")){
            mTvTitleHint.setText("活动标题");
            mEtTitle.setHint("如：小小消防员活动通知");
        }else if(TextUtils.equals(mType,"03")){
            mTvTitleHint.setText("标题描述");
            mEtTitle.setHint("如：端午节放假通知");
        }else if(TextUtils.equals(mType,"04")){
            mTvTitleHint.setText("标题描述");
            mEtTitle.setHint("如：音乐基础考试通知");
        }
        // The title row is shown for activity, holiday and exam types, the same three types whose
        // checkSave rules require a title.
        mRlTitle.setVisibility((TextUtils.equals(mType,"15") || TextUtils.equals(mType,"03")
                || TextUtils.equals(mType,"04")) ? View.VISIBLE : View.GONE);
        // 需要放假时间对应View
        mRlFurloughTime.setVisibility(TextUtils.equals(mType,"03") ? View.VISIBLE : View.GONE);

        // Built last so the preview reflects restored values and checkSave runs once the layout
        // for the type is set.
        setMessagePreview();
    }

    /**
     * 短信预览
     */
    private void setMessagePreview() {
        // Builds the preview from the views (and, for renewals, the stored course name), using
        // placeholders such as x月x日, xx:xx and xxxxx for missing parts. For every type but "10",
        // save sends this exact text as the content, so wording changes here change the SMS
        // itself.
        StringBuffer sb = new StringBuffer();
        if (TextUtils.equals(mType, "10")) {
            // 短信预览中自定义
            sb.append(TextUtils.isEmpty(mEtCustomContent.getText().toString().trim()) ? "暂无，请完善以上内容" : mEtCustomContent.getText().toString().trim());
        } else if (TextUtils.equals(mType, "00")) {
            // 短信预览中上课提醒
            sb.append("路菜菜同学，").append(UserRepository.getInstance().getCurrentOName()).append("提醒您，请于");
            // Picked dates are stored as yyyy-MM-dd and shown in month-day form without leading
            // zeros, so a month of "05" appears as 5.
            sb.append(TextUtils.isEmpty(mTvDate.getText()) ? "x月x日" : TimeUtil.changeTimePattern(mTvDate.getText().toString(), "yyyy-MM-dd", "M月d日"));
            sb.append(TextUtils.isEmpty(mTvTime.getText()) ? "xx:xx" : mTvTime.getText().toString());
            sb.append("准时来上课，不要忘了哦~");
        } else if (TextUtils.equals(mType, "01")) {
            // 短信预览中续费提醒
            sb.append("路菜菜同学，").append(UserRepository.getInstance().getCurrentOName()).append("提醒您，您的课程");
            // The course name is added only when one is chosen; an empty reason falls back to the
            // xxxxx placeholder.
            if(!TextUtils.isEmpty(mCommitBean.courseName)) sb.append(mCommitBean.courseName);
            sb.append(TextUtils.isEmpty(mTvRenewalReason.getText().toString()) ? "xxxxx" : mTvRenewalReason.getText().toString());
            sb.append("，请及时续费，以免耽误您的学习进度。");
        } else if (TextUtils.equals(mType, "05")) {
            // 短信预览中缴费提醒
            sb.append("路菜菜同学，").append(UserRepository.getInstance().getCurrentOName()).append("提醒您，");
            if(TextUtils.isEmpty(mTvPayBrief.getText())){
                sb.append("xxxxx");
            }else if(mTvPayBrief.getText().toString().contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快～") && !TextUtils.isEmpty(mTvCourseName.getText().toString())){
                sb.append("（").append(mTvCourseName.getText().toString()).append("）").append("即将开课，名额有限，请及时报名缴费，祝您学习愉快～");
            }else{
                sb.append(TextUtils.isEmpty(mTvPayBrief.getText()) ? "xxxxx" : mTvPayBrief.getText().toString());
            }
        } else if (TextUtils.equals(mType, "15")) {
            // 短信预览中活动通知
            sb.append(!TextUtils.isEmpty(mEtTitle.getText().toString().trim()) ? mEtTitle.getText().toString().trim()+"：" : "xxxxx：");
            sb.append("活动于");
            sb.append(TextUtils.isEmpty(mTvDate.getText()) ? "x月x日" : TimeUtil.changeTimePattern(mTvDate.getText().toString(), "yyyy-MM-dd", "M月d日"));
            // Only the activity wording puts a space between the date and the time; the class and
            // exam wordings join them directly.
            sb.append(TextUtils.isEmpty(mTvTime.getText()) ? " xx:xx" : " "+mTvTime.getText().toString());
            sb.append("准时开始，期待您的到来~（").append(UserRepository.getInstance().getCurrentOName()).append("温馨提示）");
        }  else if (TextUtils.equals(mType, "03")) {
            // 短信预览中放假
            sb.append(!TextUtils.isEmpty(mEtTitle.getText().toString().trim()) ? mEtTitle.getText().toString().trim()+"：" : "xxxxx：");
            // The holiday wording inserts the current organisation name from UserRepository before
            // the date range.
            sb.append(UserRepository.getInstance().getCurrentOName()).append("将于");
            sb.append(TextUtils.isEmpty(mTvStartDate.getText()) ? "x月x日" : TimeUtil.changeTimePattern(mTvStartDate.getText().toString(), "yyyy-MM-dd", "M月d日"));
            sb.append("至");
            sb.append(TextUtils.isEmpty(mTvEndDate.getText()) ? "x月x日" : TimeUtil.changeTimePattern(mTvEndDate.getText().toString(), "yyyy-MM-dd", "M月d日"));
            sb.append("放假，请做好相关安排。");
        }else if(TextUtils.equals(mType,"04")){
            // 短信预览中考试
            sb.append(!TextUtils.isEmpty(mEtTitle.getText().toString().trim()) ? mEtTitle.getText().toString().trim()+"：" : "xxxxx：");
            sb.append("考试于");
            // Exam wording follows the class reminder layout: month-day date directly followed by
            // the HH:mm time.
            sb.append(TextUtils.isEmpty(mTvDate.getText()) ? "x月x日" : TimeUtil.changeTimePattern(mTvDate.getText().toString(), "yyyy-MM-dd", "M月d日"));
            sb.append(TextUtils.isEmpty(mTvTime.getText()) ? "xx:xx" : mTvTime.getText().toString());
            sb.append("正式开始，不要迟到哦。（").append(UserRepository.getInstance().getCurrentOName()).append("温馨提示）");
        }

        // Every path that changes an input reaches this line, which is why checkSave is called
        // from here.
        mTvMessagePreview.setText(sb.toString());

        // 检查一下保存键能不能点
        checkSave();
    }

    /**
     * The button is selected and enabled only when at least one teacher or student is chosen and
     * the type's required fields are filled: content for "10"; date and time for "00"; renewreason
     * for "01" and "05" (for "05" it holds the pay brief); title, date and time for "15" and "04";
     * title, start and end date for "03".
     */
    private void checkSave(){
        if(TextUtils.equals(mType, "10")) {
            // 自定义短信
            mBtnTopBarRight.setSelected(((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.content)));
            mBtnTopBarRight.setEnabled((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.content));
        } else if (TextUtils.equals(mType, "00")) {
            // 上课提醒
            mBtnTopBarRight.setSelected(((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mTvDate.getText()) && !TextUtils.isEmpty(mTvTime.getText())));
            mBtnTopBarRight.setEnabled((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mTvDate.getText()) && !TextUtils.isEmpty(mTvTime.getText()));
        } else if (TextUtils.equals(mType, "01")) {
            // 续费提醒
            mBtnTopBarRight.setSelected(((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.renewreason)));
            mBtnTopBarRight.setEnabled((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.renewreason));
        } else if (TextUtils.equals(mType, "05")) {
            // 缴费提醒
            mBtnTopBarRight.setSelected(((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.renewreason)));
            mBtnTopBarRight.setEnabled((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.renewreason));
        }  else if (TextUtils.equals(mType, "15")) {
            // 活动通知
            mBtnTopBarRight.setSelected((mSendObjectBean.mTeacherList.size() > 0 || mSendObjectBean.mAllStuList.size() > 0)
                    && !TextUtils.isEmpty(mCommitBean.title) && !TextUtils.isEmpty(mTvDate.getText()) && !TextUtils.isEmpty(mTvTime.getText()) );
            mBtnTopBarRight.setEnabled((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.title) && !TextUtils.isEmpty(mTvDate.getText()) && !TextUtils.isEmpty(mTvTime.getText()) );
        }  else if (TextUtils.equals(mType, "03")) {
            // 放假通知
            mBtnTopBarRight.setSelected((mSendObjectBean.mTeacherList.size() > 0 || mSendObjectBean.mAllStuList.size() > 0)
                    && !TextUtils.isEmpty(mCommitBean.title) && !TextUtils.isEmpty(mTvStartDate.getText()) && !TextUtils.isEmpty(mTvEndDate.getText()) );
            mBtnTopBarRight.setEnabled((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.title) && !TextUtils.isEmpty(mTvStartDate.getText()) && !TextUtils.isEmpty(mTvEndDate.getText()) );
        }  else if(TextUtils.equals(mType,"04")){
            // 考试提醒
            mBtnTopBarRight.setSelected((mSendObjectBean.mTeacherList.size() > 0 || mSendObjectBean.mAllStuList.size() > 0)
                    && !TextUtils.isEmpty(mCommitBean.title) && !TextUtils.isEmpty(mTvDate.getText()) && !TextUtils.isEmpty(mTvTime.getText()) );
            mBtnTopBarRight.setEnabled((mSendObjectBean.mTeacherList.size()> 0 || mSendObjectBean.mAllStuList.size()> 0)
                    && !TextUtils.isEmpty(mCommitBean.title) && !TextUtils.isEmpty(mTvDate.getText()) && !TextUtils.isEmpty(mTvTime.getText()) );
        }
    }

    /**
     * 计算自定义短信的条数
     * @return 自定义短信条数（70个字为一条）
     */
    private int getCustomMsgCount(){
        // Uses floating division so the ceiling applies: 70 characters gives 1, 71 gives
        // ceil(1.014) = 2, and empty text gives 0.
        return (int)Math.ceil(mEtCustomContent.getText().toString().trim().length()*1.0d /70);
    }

    /**
     * 设置自定义短信的字数统计
     */
    private void setCustomTextWordsNum(){
        // The count is measured on the trimmed text, the same length the SMS count and the
        // 70-character rule use.
        mTvWordsNum.setVisibility(mEtCustomContent.getText().toString().trim().length()>0 ?  View.VISIBLE:View.GONE);
        mTvWordsNum.setText("短信内容字数为" + mEtCustomContent.getText().toString().trim().length() + "，将消耗" + getCustomMsgCount() + "条短信（70字以内视作一条）");
    }

    /**
     * 保存前计算消耗的短信条数
     */
    private int calculateMsgCount() {
        // One SMS per recipient; only custom messages multiply by segments. For example, 3
        // teachers and 7 students with 150 characters give 10 × ceil(150/70) = 10 × 3 = 30, while
        // any other type with those recipients costs 10.
        int result  = mSendObjectBean.mAllStuList.size() + mSendObjectBean.mTeacherList.size();
        return TextUtils.equals(mType,"10") ? result * getCustomMsgCount() : result;
    }

    /**
     * 开始保存时检查短信条数
     */
    private void save() {
        // For holiday notices a negative distance between the end and start dates blocks the send
        // with a toast; a zero distance passes, since only negative values are rejected.
        if(TextUtils.equals(mType,"03")){
            // 放假通知 则检查日期
            long distance = TimeUtil.getDistanceMillisecond(mTvEndDate.getText().toString(),mTvStartDate.getText().toString(),"yyyy-MM-dd");
            if(distance < 0){
                ToastUtil.toastCenter(this,"请设置正确的结束时间!");
                return;
            }
        }


        int expenditure = calculateMsgCount();

        // Pending scheduled messages count against the balance: with 100 remaining, 80 pending and
        // 30 needed, 100 < 110, so the dialog opens and nothing is sent.
        if (mRemainCount < expenditure + mTimingCount) {
            // 短信余额不足
            showOverMsgCountDialog(expenditure);
            return;
        }

        // Builds parallel comma-joined lists in recipient order, so position i in the id, name and
        // phone strings describes the same teacher.
        StringBuffer teaIdsStr = new StringBuffer();
        StringBuffer teaNamesStr = new StringBuffer();
        StringBuffer teaPhonesStr = new StringBuffer();
        for(int i = 0; i< mSendObjectBean.mTeacherList.size(); i++){
            teaIdsStr.append(mSendObjectBean.mTeacherList.get(i).id+",");
            teaNamesStr.append(mSendObjectBean.mTeacherList.get(i).name+",");
            teaPhonesStr.append(mSendObjectBean.mTeacherList.get(i).phone+",");
        }

        // The trailing comma is removed only when something was appended, so no teachers leaves
        // all three strings empty.
        if(teaIdsStr.length()>0) teaIdsStr.deleteCharAt(teaIdsStr.length()-1);
        if(teaNamesStr.length()>0) teaNamesStr.deleteCharAt(teaNamesStr.length()-1);
        if(teaPhonesStr.length()>0) teaPhonesStr.deleteCharAt(teaPhonesStr.length()-1);

        mCommitBean.teaIds = teaIdsStr.toString();
        mCommitBean.teaNames = teaNamesStr.toString();
        mCommitBean.teaPhone = teaPhonesStr.toString();

        StringBuffer stIdsStr = new StringBuffer();
        StringBuffer stAliasStr = new StringBuffer();
        StringBuffer stNamesStr = new StringBuffer();
        StringBuffer stPhonesStr = new StringBuffer();
        for(int i = 0; i< mSendObjectBean.mAllStuList.size(); i++){
            stIdsStr.append(mSendObjectBean.mAllStuList.get(i).id+",");
            // The student's uid goes into the stualias list, in the same order as the ids.
            stAliasStr.append(mSendObjectBean.mAllStuList.get(i).uid+",");
            stNamesStr.append(mSendObjectBean.mAllStuList.get(i).name+",");
            stPhonesStr.append(mSendObjectBean.mAllStuList.get(i).phone+",");
        }

        if(stIdsStr.length()>0) stIdsStr.deleteCharAt(stIdsStr.length()-1);
        if(stAliasStr.length()>0) stAliasStr.deleteCharAt(stAliasStr.length()-1);
        if(stNamesStr.length()>0) stNamesStr.deleteCharAt(stNamesStr.length()-1);
        if(stPhonesStr.length()>0) stPhonesStr.deleteCharAt(stPhonesStr.length()-1);

        // The student lists follow the same rules as the teacher lists: same order across the four
        // strings, and empty strings when no students are chosen.
        mCommitBean.stIds = stIdsStr.toString();
        mCommitBean.stualias = stAliasStr.toString();
        mCommitBean.stNames = stNamesStr.toString();
        mCommitBean.stPhone = stPhonesStr.toString();

        // Times are taken from the views at send time, overwriting anything restored from an edit
        // bean.
        if(TextUtils.equals(mType,"00") || TextUtils.equals(mType,"15") || TextUtils.equals(mType,"04")){
            // 上课提醒、活动通知、考试 需要填写开始时间
            mCommitBean.startTime = mTvDate.getText().toString()+" "+mTvTime.getText().toString();
        }else if(TextUtils.equals(mType,"03")){
            // 放假通知 需要填写 开始、结束时间
            mCommitBean.startTime = mTvStartDate.getText().toString();
            mCommitBean.endTime = mTvEndDate.getText().toString();
        }

        // Custom content is sent as typed; for other types the single content string has the
        // placeholder greeting replaced by the first listed recipient.
        if(!TextUtils.equals(mType,"10")){
            // 自定义短信不需要动态拼接了
            String renameString;
            if(!TextUtils.isEmpty(mCommitBean.stNames)) {
                // With student names "A,B" this gives "A同学"; with no students, the first teacher
                // plus 老师 is used; with neither, the placeholder stays.
                renameString = mCommitBean.stNames.split(",")[0] + "同学";
            }else if(!TextUtils.isEmpty(mCommitBean.teaNames)){
                renameString = mCommitBean.teaNames.split(",")[0] + "老师";
            }else {
                renameString = "路菜菜同学";
            }
            // Content comes from the preview view, so it matches what the user saw except for the
            // greeting.
            mCommitBean.content = mTvMessagePreview.getText().toString().replace("路菜菜同学",renameString);
        }

        // The edit bean is refreshed so the JSON the presenter gets from getEditBeanJson reflects
        // the final state.
        mEditMsgBean.mCommitBean = mCommitBean;
        mEditMsgBean.mSendObjectBean = mSendObjectBean;

        // The HUD shown here is dismissed in onSendSuccess or onSendFail.
        mHud.setLabel("正在发送");
        mHud.show();



        // The edit request is used only in edit mode and when the bean carries an smsId or an nid;
        // an edit bean without either is sent as a new message.
        if(mEditFlg && (!TextUtils.isEmpty(mEditMsgBean.smsId) || !TextUtils.isEmpty(mEditMsgBean.nid))){
            // 编辑
            presenter.editMessage(mEditMsgBean.smsId,mEditMsgBean.nid);
        }else{
            presenter.sendMessage();
        }

    }



    /**
     * 显示定时短信不足提示
     *
     * @param operateCount 新定时短信条数
     */
    private void showOverMsgCountDialog(int operateCount) {
        // The shortfall passed in is pending plus new minus remaining, which is positive here
        // because save calls this only when remaining is below new plus pending; for example 80 +
        // 30 - 100 = 10.
        DialogUtil.showMsgOverDialog(CreateMessageActivity.this, mRemainCount, mTimingCount, operateCount, mTimingCount + operateCount - mRemainCount, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(CreateMessageActivity.this, RechargeMsgCountActivity.class);
                intent.putExtra("resume_count", mRemainCount);
                // The recharge result comes back as RequestCode.RECHARGE_MSG_DETAIL, which reloads
                // the counts in onActivityResult.
                startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
            }
        });
    }


    /**
     * Opens a new message of the given type; no edit bean is passed, so the screen starts outside
     * edit mode. The caller gets RESULT_OK after a successful send or a recharge.
     */
    public static void startActivity(Activity activity,String type,int requestCode){
        Intent intent = new Intent(activity,CreateMessageActivity.class);
        intent.putExtra(NOTICE_TYPE,type);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Order matters: views are bound before the beans and listeners touch them, and intent data
     * comes last because it may replace the beans and fires the watchers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_message);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        getIntentData();
        if(TextUtils.equals(mType,"10")){
            // The history count is fetched only for custom messages, the only type whose layout
            // uses it.
            presenter.getHistoryCount();
        }
        mHud.setLabel("正在加载");
        mHud.show();
        // The loading HUD shown here is dismissed in setMsgCount.
        presenter.getMsgCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled sub-screen leaves the state unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case HISTORY_CODE:
                    String content = data.getStringExtra("message_content");
                    // setText fires the content watcher, which updates mCommitBean.content, the
                    // word count and the preview.
                    mEtCustomContent.setText(content);
                    checkSave();
                    break;
                case RENEWAL_REASON_CODE:
                    String renewalReason = data.getStringExtra("renewal_reason");
                    mTvRenewalReason.setText(renewalReason);
                    mCommitBean.renewreason = renewalReason;
                    setMessagePreview();
                    break;
                case PAY_BRIEF_CODE:
                    String payBriefStr = data.getStringExtra("pay_brief");
                    mTvPayBrief.setText(payBriefStr);
                    // The pay brief is stored in renewreason, the field checkSave tests for type
                    // "05".
                    mCommitBean.renewreason = payBriefStr;
                    setMessagePreview();
                    break;
                case SEND_OBJECT_CODE:
                    // Recipients travel through the file cache under the key
                    // "notice_send_object_bean": onViewClicked writes the current bean before
                    // launching the picker, and the result is read back from the cache rather than
                    // from the intent.
                    mSendObjectBean = FileCacheManager.getInstance(this).getCache("notice_send_object_bean",SendObjectBean.class);
                    if(mSendObjectBean == null) mSendObjectBean = new SendObjectBean();
                    if(mSendObjectBean != null && (mSendObjectBean.mTeacherList.size()>0 || mSendObjectBean.mAllStuList.size() >0)){
                        mTvSendObject.setText("已选导师"+mSendObjectBean.mTeacherList.size()+"人，已选学员"+mSendObjectBean.mAllStuList.size()+"人");
                    }else{
                        mTvSendObject.setText("");
                    }
                    // Only checkSave runs, since the preview text does not depend on the
                    // recipients.
                    checkSave();
                    break;
                case SEND_TIME_CODE:
                    // The send time changes only the label and the payload, not the preview or the
                    // button state.
                    mCommitBean.sendTimeType = data.getStringExtra("send_time_type");
                    mCommitBean.sendTime = data.getStringExtra("regularly_send_time");
                    if(TextUtils.equals(mCommitBean.sendTimeType,"01")){
                        mTvSendTime.setText("立即发送");
                    }else if(TextUtils.equals(mCommitBean.sendTimeType,"02")){
                        mTvSendTime.setText("定时发送 "+mCommitBean.sendTime);
                    }
                    break;
                case COURSE_NAME_CODE:
                    // The course id is kept alongside the name so reopening the picker can
                    // preselect it.
                    mCommitBean.courseName = data.getStringExtra("arg_course_name");
                    mCommitBean.courseId = data.getStringExtra("arg_course_id");
                    mTvCourseName.setText(mCommitBean.courseName);
                    setMessagePreview();
                    break;
                case RequestCode.RECHARGE_MSG_DETAIL:
                    // Sets RESULT_OK so the caller learns the balance changed even if no message
                    // is sent, then reloads the counts.
                    setResult(RESULT_OK);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getMsgCount();
                    break;
            }
        }
    }

    // 更新剩余短信条数
    @Override
    public void setMsgCount(int remainCount,int timingMsgCount) {
        // Also writes the remaining count into the cached user's organisation data so other
        // screens read the new value.
        UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(remainCount);
        mRemainCount = remainCount;
        // While editing, the recipients of the message being edited are taken off the pending
        // scheduled count, because that message's scheduled share is replaced rather than added
        // to. For example, 40 pending with 10 recipients in the edited message gives 30. Restoring
        // the edit bean never leaves its mSendObjectBean null.
        mTimingCount = mEditFlg ? timingMsgCount - (mEditMsgBean.mSendObjectBean.mTeacherList.size()+mEditMsgBean.mSendObjectBean.mAllStuList.size()) : timingMsgCount;
        // Dismisses the loading HUD from onCreate or from a recharge reload.
        if(mHud.isShowing()){
            mHud.dismiss();
        }
    }

    // 历史消息条数（自定义时）
    @Override
    public void setHistoryCount(int count) {
        // The history row stays hidden when the count is zero.
        mRlCustomHistory.setVisibility(count >0 ? View.VISIBLE : View.GONE);
        mTvHistoryNum.setText(String.valueOf(count));
    }

    // 发送成功
    @Override
    public void onSendSuccess() {
        // Success closes the screen with RESULT_OK so the caller can refresh.
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,"发送成功");
        setResult(RESULT_OK);
        finish();
    }

    // 发送失败
    @Override
    public void onSendFail(String msg) {
        // On failure the screen stays open with its inputs intact so the user can retry.
        ToastUtil.toastCenter(this,msg);
        if(mHud.isShowing()){
            mHud.dismiss();
        }
    }

    // 返回当前的CommitBean
    @Override
    public MessageCommitBean getCommitBean() {
        // Returns the live object, not a copy, so the presenter sees the values save just wrote.
        return mCommitBean;
    }

    // 返回编辑用Bean的JSON
    @Override
    public String getEditBeanJson() {
        // Serializes the whole edit bean with Gson, including the commit bean and the recipient
        // bean that save attached.
        EditMsgCommitBean editBean = mEditMsgBean;
        return new Gson().toJson(editBean);

    }

    // 显示选择时间YMD对话框
    private void showDateYMDDialog(){
        // Today's yyyy-MM-dd date is split into numbers to bound the picker: the minimum is today
        // and the maximum is the end of the year three years ahead; the initial selection is
        // today.
        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] tempArr = date.split("-");
        int curYear = Integer.parseInt(tempArr[0]);
        int curMonth = Integer.parseInt(tempArr[1]);
        int curDay = Integer.parseInt(tempArr[2]);
        int selectYear = curYear;
        int selectMonth = curMonth;
        int selectDay = curDay;

        // An existing date in the field becomes the initial selection instead of today.
        if(!TextUtils.isEmpty(mTvDate.getText())){
            tempArr = mTvDate.getText().toString().split("-");
            selectYear = Integer.parseInt(tempArr[0]);
            selectMonth = Integer.parseInt(tempArr[1]);
            selectDay = Integer.parseInt(tempArr[2]);
        }

        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(curYear+3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(curYear)
                .setMinMonth(curMonth)
                .setMinDay(curDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // The pick is joined with hyphens, with month and day passed through
                        // CommonUtil.handleZero, so it can be split on "-" again here and
                        // reformatted by the preview.
                        mTvDate.setText(date[0]+"-"+CommonUtil.handleZero(""+date[1])+"-"+CommonUtil.handleZero(""+date[2]));
                        setMessagePreview();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    // 显示选择时间YMD对话框
    private void showStartYMDDialog(){
        // Holiday start uses the same bounds as the single date picker: from today to three years
        // ahead.
        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] tempArr = date.split("-");
        int curYear = Integer.parseInt(tempArr[0]);
        int curMonth = Integer.parseInt(tempArr[1]);
        int curDay = Integer.parseInt(tempArr[2]);
        int selectYear = curYear;
        int selectMonth = curMonth;
        int selectDay = curDay;

        // The current start date, if any, becomes the picker's initial selection.
        if(!TextUtils.isEmpty(mTvStartDate.getText())){
            tempArr = mTvStartDate.getText().toString().split("-");
            selectYear = Integer.parseInt(tempArr[0]);
            selectMonth = Integer.parseInt(tempArr[1]);
            selectDay = Integer.parseInt(tempArr[2]);
        }

        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(curYear+3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(curYear)
                .setMinMonth(curMonth)
                .setMinDay(curDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mTvStartDate.setText(date[0]+"-"+CommonUtil.handleZero(""+date[1])+"-"+CommonUtil.handleZero(""+date[2]));
                        setMessagePreview();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }


    // 显示选择时间YMD对话框
    private void showEndYMDDialog(){
        // The end date has the same bounds as the start date; that the end is not before the start
        // is checked only in save.
        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] tempArr = date.split("-");
        int curYear = Integer.parseInt(tempArr[0]);
        int curMonth = Integer.parseInt(tempArr[1]);
        int curDay = Integer.parseInt(tempArr[2]);
        int selectYear = curYear;
        int selectMonth = curMonth;
        int selectDay = curDay;

        if(!TextUtils.isEmpty(mTvEndDate.getText())){
            tempArr = mTvEndDate.getText().toString().split("-");
            selectYear = Integer.parseInt(tempArr[0]);
            selectMonth = Integer.parseInt(tempArr[1]);
            selectDay = Integer.parseInt(tempArr[2]);
        }

        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(curYear+3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(curYear)
                .setMinMonth(curMonth)
                .setMinDay(curDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mTvEndDate.setText(date[0]+"-"+CommonUtil.handleZero(""+date[1])+"-"+CommonUtil.handleZero(""+date[2]));
                        setMessagePreview();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    // 显示选择时间HM对话框
    private void showTimeHmDialog() {
        // Defaults to the current HH:mm time; the text is split on ":" into hour and minute.
        String time = TimeUtil.getDateWithFormater("HH:mm");
        String[] tempArr = time.split(":");
        int selectHour = Integer.parseInt(tempArr[0]);
        int selectMin = Integer.parseInt(tempArr[1]);

        // An existing time in the field overrides the current time as the initial selection.
        if (!TextUtils.isEmpty(mTvTime.getText())) {
            tempArr = mTvTime.getText().toString().split(":");
            selectHour = Integer.parseInt(tempArr[0]);
            selectMin = Integer.parseInt(tempArr[1]);
        }

        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] time) {
                        int hour = time[0];
                        int min = time[1];
                        // The four branches differ only in whether a literal "0" is appended after
                        // the hour part, the minute part, both or neither, chosen by which of hour
                        // and minute is zero.
                        if (min == 0 && hour !=0) {
                            mTvTime.setText(CommonUtil.handleZero("" + hour) + ":" + CommonUtil.handleZero("" + min)+"0");
                        } else if(hour ==0 && min !=0){
                            mTvTime.setText(CommonUtil.handleZero("" + hour) + "0:" + CommonUtil.handleZero("" + min));
                        } else if(hour ==0 && min == 0){
                            mTvTime.setText(CommonUtil.handleZero("" + hour) + "0:" + CommonUtil.handleZero("" + min)+"0");
                        } else {
                            mTvTime.setText(CommonUtil.handleZero("" + hour) + ":" + CommonUtil.handleZero("" + min));
                        }
                        // Refreshing the preview also rechecks the send button through checkSave.
                        setMessagePreview();
                    }

                })
                .setMaxHour(23)
                .setHour(selectHour)
                .setMin(selectMin)
                .create()
                .show();
    }


    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right,
            R.id.tv_start_date,R.id.tv_end_date,R.id.tv_date,R.id.tv_time,R.id.rl_pay_brief, R.id.rl_course_name,
            R.id.rl_renewal_discount,R.id.rl_renewal_reason,R.id.rl_send_time,R.id.rl_send_object,
            R.id.rl_custom_history})
    public void onViewClicked(View view) {
        Intent intent;
        // Rows that are hidden for the current type are not visible, so their cases are reached
        // only for the types that show them.
        switch (view.getId()){
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // The button is enabled only when checkSave's rule holds, but save still checks
                // the date range and the balance itself.
                save();
                break;
            case R.id.rl_renewal_reason:
                intent = new Intent(this,SetRenewalReasonActivity.class);
                intent.putExtra("renewal_reason",mTvRenewalReason.getText().toString());
                startActivityForResult(intent,RENEWAL_REASON_CODE);
                break;
            case R.id.rl_pay_brief:
                intent = new Intent(this, SetPayBriefActivity.class);
                intent.putExtra("course_name", mTvCourseName.getText().toString());
                intent.putExtra("pay_brief", mTvPayBrief.getText().toString());
                startActivityForResult(intent, PAY_BRIEF_CODE);
                break;
            case R.id.rl_renewal_discount:
                // Toggles between "01" and "00"; an unset flag is not "01", so the first tap sets
                // "01".
                mCommitBean.renewalDiscount = TextUtils.equals(mCommitBean.renewalDiscount,"01") ? "00":"01";
                mRlRenewalDiscount.setSelected(TextUtils.equals(mCommitBean.renewalDiscount,"01"));
                break;
            case R.id.rl_send_time:
                intent = new Intent(this, SetSendTimeActivity.class);
                intent.putExtra("send_time_type", mCommitBean.sendTimeType);
                intent.putExtra("regularly_send_time", mCommitBean.sendTime);
                startActivityForResult(intent, SEND_TIME_CODE);
                break;
            case R.id.rl_send_object:
                intent = new Intent(this, SendObjectActivity.class);
                intent.putExtra("send_object_from_type","02");
                FileCacheManager.getInstance(this).cacheFile("notice_send_object_bean", mSendObjectBean);
                startActivityForResult(intent, SEND_OBJECT_CODE);
                break;
            case R.id.rl_course_name:
                intent = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent.putExtra("view_type",2);
                // Passes true for if_edit when no course id has been chosen yet.
                intent.putExtra("if_edit",TextUtils.isEmpty(mCommitBean.courseId));
                intent.putExtra("select_id",mCommitBean.courseId);
                intent.putExtra("common_input_content",mCommitBean.courseName);
                intent.putExtra("arg_common_flag",true);
                startActivityForResult(intent,COURSE_NAME_CODE);
                break;
            case R.id.rl_custom_history:
                intent = new Intent(this,CustomMessageHistoryActivity.class);
                // The chosen history text returns as "message_content" and is handled under
                // HISTORY_CODE.
                startActivityForResult(intent, HISTORY_CODE);
                break;
            case R.id.tv_date:
                showDateYMDDialog();
                break;
            case R.id.tv_start_date:
                showStartYMDDialog();
                break;
            case R.id.tv_end_date:
                showEndYMDDialog();
                break;
            case R.id.tv_time:
                showTimeHmDialog();
                break;
        }
    }
}
