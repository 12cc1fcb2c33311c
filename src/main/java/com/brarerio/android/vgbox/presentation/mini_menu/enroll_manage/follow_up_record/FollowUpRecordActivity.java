/*
 * Shows one enrolment student's details and that student's list of follow-up communication
 * records, and lets the user edit the student, reassign them, change priority or record a
 * follow-up. onCreate reads the student id from the intent and asks the presenter for the details
 * and the record list. The presenter answers through the View callbacks and the setFinished flags,
 * and the loading overlay disappears only when both loads have finished. The first successful
 * details load either stops at a lock dialog or marks the screen unlocked and calls lockStudent,
 * and finish calls unLockStudent only in that unlocked case. Child screens are started with
 * request codes, and their OK results are forwarded to this screen's caller as the STU_STATUS
 * extra and trigger a reload.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.EnrollManageFollowRecordDetailsBean;
import com.brarerio.android.vgbox.bean.EnrollMangeCommunicationRecordBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.AddPotentialStudentsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person.SetFollowPersonActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述：报名管理模块-跟进记录页面
 */
public class FollowUpRecordActivity extends BaseActivity implements FollowRecordContact.View {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. FOLLOW_CODE
     * is shared by the bottom follow-up bar and the purchase-course button, so both results get
     * the same handling.
     */
    private static final int SET_FOLLOW_PERSON_CODE = 3;
    private static final int FOLLOW_CODE = 2;
    private static final int EDIT_CODE = 1;

    /**
     * Intent extra keys. ID is read in getIntentData as the student id. STU_STATUS carries the
     * student status back to the caller in every result this screen sets with data.
     */
    public static final String ID = "id";
    public static final String STU_STATUS = "stu_status";

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_expand)
    LinearLayout llExpand;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_course_category)
    TextView tvCourseCategory;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.view_dash_line)
    View viewDashLine;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ll_gender_age)
    LinearLayout llGenderAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Bound to the view with id tv_last_login, which the click handler for that id uses to dial
     * the phone number held in stuBean.
     */
    @BindView(R.id.tv_last_login)
    TextView tvPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.ll_course_category)
    LinearLayout llCourseCatgory;
    @BindView(R.id.ll_operator_and_priority)
    LinearLayout llOperatorAndPriority;
    @BindView(R.id.rv_custom_options)
    RecyclerView rvCustomOptions;
    @BindView(R.id.ll_signup_money)
    LinearLayout llSignupMoney;
    @BindView(R.id.tv_signup_money)
    TextView tvSignupMoney;
    @BindView(R.id.ll_signup_course)
    LinearLayout llSignupCourse;
    @BindView(R.id.tv_signup_course)
    TextView tvSignupCourse;
    @BindView(R.id.tv_bottom_bar)
    TextView tvBottomBar;
    @BindView(R.id.ll_priority)
    LinearLayout llPriority;
    @BindView(R.id.tv_waiting_priority)
    TextView tvWaitingPriority;
    @BindView(R.id.ll_come_from)
    LinearLayout llComeFrom;
    @BindView(R.id.tv_come_from)
    TextView tvComeFrom;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowUpType;
    @BindView(R.id.rl_timing_bar)
    RelativeLayout rlTimingBar;
    @BindView(R.id.tv_count_second)
    TextView tvCountSecond;
    @BindView(R.id.tv_count_minute)
    TextView tvCountMinute;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    ShowAllTextView tvContent;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.rv_intention_course)
    RecyclerView rvIntentionCourse;
    @BindView(R.id.tv_intention_course)
    TextView tvIntentionCourse;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_qq)
    LinearLayout llQQ;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.rl_intention_course)
    RelativeLayout rlIntentionCourse;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_scroll_view)
    LinearLayout llScrollView;
    @BindView(R.id.tv_purchase_course)
    TextView mTvPurchaseCourse;
    /**
     * Adapter over communicationList. Both are created once in initView, and the record callbacks
     * refill that same list in place.
     */
    private FollowUpRecordAdapter adapter;
    /**
     * Non-null only while the ten-minute countdown for a status-00 student runs. Both finish and
     * the timer's own end reset it to null.
     */
    private CountDownTimer mCountDownTimer;
    private List<EnrollMangeCommunicationRecordBean.ListBean> communicationList;
    private FollowRecordContact.Presenter presenter;
    private DropUpShowDialog priorityDialog;
    private KProgressHUD mHud;
    /**
     * Last student returned by onSuccessStuInfo and null until then. The click handlers and the
     * priority dialog that read it depend on a details load having succeeded.
     */
    private EnrollManageFollowRecordDetailsBean.EnrolStudentBean stuBean;
    /**
     * Starts true and turns false once a details load passes the lock check. While it is true,
     * each details load checks lockflg, and finish calls unLockStudent only after it is false.
     */
    private boolean isLocked = true;
    // 是否加载完毕
    private boolean isFinishInfo;
    /**
     * Set by the presenter through setFinishedList. setDataStatus hides the loading overlay only
     * when this flag and isFinishInfo are both true.
     */
    private boolean isFinishList;
    private String id; // 学员id
    private CustomOptionsAdapter mCustomOptionsAdapter; // 自定义选择题选项
    private List<PotentialStudentCommitBean.CustomOptions> mCustomOptionsList;
    private IntentionCourseAdapter mIntentionAdapter;
    private List<EnrollIntentionCourseBean.ListBean> mIntentionList;

    //转化bean
    private PotentialStudentCommitBean getCommitBean(EnrollManageFollowRecordDetailsBean.EnrolStudentBean stuBean) {
        // Copies the student fields into the bean that AddPotentialStudentsActivity receives as
        // edit_stu_bean. The server field names (ename, wxnumber, origin, hobby and others) become
        // the form's names.
        PotentialStudentCommitBean bean = new PotentialStudentCommitBean();
        bean.setStudentId(stuBean.getId());
        bean.setFollowPerson(stuBean.getFollowname());
        bean.setFollowUid(stuBean.getFollowuid());
        bean.setPriority(stuBean.getPriority());

        bean.setStudentName(stuBean.getEname());
        bean.setPhone(stuBean.getPhone());
        bean.setWechat(stuBean.getWxnumber());
        bean.setWechatImg(stuBean.getWxpicurl());
        bean.setQQNumber(stuBean.getQqnumber());
        // Age prefers the server's age string and is computed from the birthday only when that
        // string is empty. When both are empty, the bean's age is left unset.
        if (!TextUtils.isEmpty(stuBean.getAge())) {
            bean.setAge(stuBean.getAge());
        } else if (!TextUtils.isEmpty(stuBean.getBirthday())){
            bean.setAge(CommonUtil.calculateAgeByBirth(stuBean.getBirthday()));
        }
        bean.setAgeMon(stuBean.getAgemonth());
        bean.setGender(stuBean.getSex());
        bean.setGrade(stuBean.getGrade());
        bean.setSchool(stuBean.getSchool());
        bean.setComeFrom(stuBean.getOrigin());
        bean.setAddress(stuBean.getAddress());
        bean.setInterest(stuBean.getHobby());
        bean.setCustomcontent(stuBean.getCustomcontent());
        bean.setCiltype(stuBean.getCiltype());
        bean.setStuStatus(stuBean.getStudentstatus());
        bean.setEntryType(stuBean.getEntrytype());
        // Remarks hold JSON for a text-and-images content object. It is parsed only when
        // non-empty, so an empty remark leaves the content unset.
        if (!TextUtils.isEmpty(stuBean.getRemarks())) {
            Gson gson = new Gson();
            PotentialStudentCommitBean.ContentBean contentBean =
                    gson.fromJson(stuBean.getRemarks(), new TypeToken<PotentialStudentCommitBean.ContentBean>(){}.getType());
            bean.setContent(contentBean);
        }
        return bean;
    }

    /**
     * Reads the student id that every presenter call on this screen uses. It must run before
     * onCreate starts the two loads.
     */
    private void getIntentData() {
        id = getIntent().getStringExtra(ID);
    }

    /**
     * Pads a one-character number with a leading zero for the countdown display, so 7 becomes 07.
     * The single character 0 is returned unchanged, and longer strings pass through as they are.
     */
    private String handleZero(String time) {
        StringBuffer sb = new StringBuffer();
        if (time.length() == 1 && !time.equals("0")) {
            sb.append("0");
        }
        sb.append(time);
        return sb.toString();
    }

    /**
     * Any running countdown is cancelled before a new one starts. Repeated details loads for a
     * status-00 student therefore restart the timer rather than running two at once.
     */
    private void initCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 600000 ms in total with a tick every second. When time runs out, the screen reports
        // RESULT_OK and closes.
        mCountDownTimer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onFinish() {
                // Clears the field, tells the caller to refresh and closes the screen.
                mCountDownTimer.cancel();
                mCountDownTimer = null;
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds. For example,
                // 125000 ms gives 2 minutes and (125000 - 120000) / 1000 = 5 seconds, shown as 02
                // and 05. The null check skips updates once the timer has been cleared.
                if (millisUntilFinished > 0) {
                    if (mCountDownTimer != null) {
                        long minus = millisUntilFinished / (1000 * 60);
                        long second = (millisUntilFinished - minus * 1000 * 60) / 1000;
                        tvCountMinute.setText(handleZero(String.valueOf(minus)));
                        tvCountSecond.setText(handleZero(String.valueOf(second)));
                    }
                } else {
                    // A non-positive remaining time takes the same close path as onFinish.
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Creates the presenter and the progress HUD, which the callbacks, onActivityResult and finish
     * all use.
     */
    private void initData() {
        presenter = new FollowRecordPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    /**
     * Must run after initView, because it registers on the adapter created there.
     */
    private void initListener() {
        adapter.setOnClickListener(new FollowUpRecordAdapter.OnClickListener() {
            @Override
            public void onImgClick(View view, int postion) {
                // Parses the clicked record's content JSON and opens the browser at position 0.
                // The browser's list is the comma-separated image URLs.
                Gson gson = new Gson();
                AllocateFillRecordCommitBean.ContentBean contentBean = gson.fromJson(communicationList.get(postion)
                        .getContent(), new TypeToken<AllocateFillRecordCommitBean.ContentBean>(){}.getType());

                Intent intent = new Intent(FollowUpRecordActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                List<String> list = CommonUtil.stringToList(contentBean.getImageUrl(), ",");
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                // The describe extra repeats the record's text once per image, joined by commas,
                // so two images with text hi give hi,hi. An empty text gives an empty describe.
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(contentBean.getTextContent())) {
                    for (int i = 0; i < list.size(); i++) {
                        sb.append(contentBean.getTextContent() + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                }
                intent.putExtra("describe", sb.toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Each list is created once here and its adapter keeps that instance. Later loads clear and
     * refill these lists rather than replacing them.
     */
    private void initView() {
        tvTitle.setText("跟进记录");

        mTvPurchaseCourse.setSelected(true);

        communicationList = new ArrayList<>();
        adapter = new FollowUpRecordAdapter(communicationList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        mCustomOptionsList = new ArrayList<>();
        mCustomOptionsAdapter = new CustomOptionsAdapter(mCustomOptionsList);
        rvCustomOptions.setLayoutManager(new LinearLayoutManager(this));
        rvCustomOptions.setAdapter(mCustomOptionsAdapter);

        mIntentionList = new ArrayList<>();
        mIntentionAdapter = new IntentionCourseAdapter(mIntentionList);
        // Intention courses are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvIntentionCourse.setLayoutManager(layoutManager);
        rvIntentionCourse.setAdapter(mIntentionAdapter);
    }

    /**
     * Called after load callbacks. The overlay stays up until both presenter-set flags are true,
     * but the HUD is dismissed on whichever load returns.
     */
    private void setDataStatus(){
        if (isFinishInfo && isFinishList) {
            llRefresh.setVisibility(View.GONE);
        }
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    /**
     * Fills every section from stuBean. It runs on each successful details load, including reloads
     * after child screens return.
     */
    private void setViewFromData() {
        // Calls lockStudent for the shown student each time the view is filled. By then isLocked
        // is false, so finish will call unLockStudent.
        presenter.lockStudent(stuBean.getId());
        tvOperator.setText(TextUtils.isEmpty(stuBean.getFollowname()) ? "" : stuBean.getFollowname());

        // Priority codes 01, 02 and 03 map to fast, normal and long-term follow-up, each with its
        // own colour. Any other value shows an empty label.
        if(TextUtils.equals(stuBean.getPriority(), "01")){
            tvPriority.setText("快速跟进");
            tvPriority.setTextColor(getResources().getColor(R.color.weilai_color_112));
        }else if(TextUtils.equals(stuBean.getPriority(), "02")){
            tvPriority.setText("正常跟进");
            tvPriority.setTextColor(getResources().getColor(R.color.weilai_color_117));
        }else if(TextUtils.equals(stuBean.getPriority(), "03")){
            tvPriority.setText("长期跟进");
            tvPriority.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_9));
        }else{
            tvPriority.setText("");
        }

        // Status 00 hides editing and the operator row, shows the countdown bar, shows sign-up
        // money and course when present, and starts the timer. Statuses 01, 02 and 03 show the
        // edit icon and operator row and hide the countdown and sign-up rows; 03 also hides the
        // priority row. Any other status leaves these views as they were.
        switch (stuBean.getStudentstatus()) {
            case "00":
                ivEdit.setVisibility(View.GONE);
                rlTimingBar.setVisibility(View.VISIBLE);
                llOperatorAndPriority.setVisibility(View.GONE);
                tvFollowUpType.setSelected(false);
                tvFollowUpType.setText("待跟进");
                // A sign-up money of 0 hides the row, while any other amount is shown after the
                // yuan sign.
                llSignupMoney.setVisibility(stuBean.getSignupmoney() == 0 ? View.GONE : View.VISIBLE);
                tvSignupMoney.setText("￥" + stuBean.getSignupmoney());
                llSignupCourse.setVisibility(TextUtils.isEmpty(stuBean.getSignupclaname()) ? View.GONE : View.VISIBLE);
                tvSignupCourse.setText(stuBean.getSignupclaname());

                if(TextUtils.equals(stuBean.getPriority(), "01")){
                    tvWaitingPriority.setText("快速跟进");
                    tvWaitingPriority.setTextColor(getResources().getColor(R.color.weilai_color_112));
                }else if(TextUtils.equals(stuBean.getPriority(), "02")){
                    tvWaitingPriority.setText("正常跟进");
                    tvWaitingPriority.setTextColor(getResources().getColor(R.color.weilai_color_117));
                }else if(TextUtils.equals(stuBean.getPriority(), "03")){
                    tvWaitingPriority.setText("长期跟进");
                    tvWaitingPriority.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_9));
                }else{
                    tvWaitingPriority.setText("");
                }
                // The timer closes this screen after ten minutes while the student is still in
                // status 00.
                initCountDownTimer();
                break;
            case "01":
                ivEdit.setVisibility(View.VISIBLE);
                rlTimingBar.setVisibility(View.GONE);
                llOperatorAndPriority.setVisibility(View.VISIBLE);
                llSignupMoney.setVisibility(View.GONE);
                llSignupCourse.setVisibility(View.GONE);
                tvFollowUpType.setSelected(true);
                tvFollowUpType.setText("跟进中");
                tvWaitingPriority.setVisibility(View.GONE);

                break;
            case "02":
                ivEdit.setVisibility(View.VISIBLE);
                rlTimingBar.setVisibility(View.GONE);
                llOperatorAndPriority.setVisibility(View.VISIBLE);
                llSignupMoney.setVisibility(View.GONE);
                llSignupCourse.setVisibility(View.GONE);
                tvFollowUpType.setSelected(true);
                tvFollowUpType.setText("试听报名");
                tvWaitingPriority.setVisibility(View.GONE);

                break;
            case "03":
                ivEdit.setVisibility(View.VISIBLE);
                rlTimingBar.setVisibility(View.GONE);
                llOperatorAndPriority.setVisibility(View.VISIBLE);
                llPriority.setVisibility(View.GONE);
                llSignupMoney.setVisibility(View.GONE);
                llSignupCourse.setVisibility(View.GONE);
                tvFollowUpType.setSelected(true);
                tvFollowUpType.setText("正式报名");
                tvWaitingPriority.setVisibility(View.GONE);
                break;
        }

        // The purchase-course button appears only when the status is 03 and systemstu is 00. In
        // every other case it is hidden.
        if (TextUtils.equals("03", stuBean.getStudentstatus()) && TextUtils.equals("00",
                stuBean.getSystemstu())) {
            mTvPurchaseCourse.setVisibility(View.VISIBLE);
        } else {
            mTvPurchaseCourse.setVisibility(View.GONE);
        }

        tvName.setText(StringUtils.getLongNameString(stuBean.getEname(), 12, "..."));
        llGenderAge.setSelected(TextUtils.equals(stuBean.getSex(), Constants.SEX_WOMAN));
        // Age display follows this order. An age of 0 with a month count shows the months, so
        // agemonth 8 gives 8个月. Any other non-empty age except - is shown as is. Otherwise the age
        // is computed from the birthday, and with neither value it shows -.
        if (!TextUtils.isEmpty(stuBean.getAge()) && !TextUtils.equals(stuBean.getAge(),"-")){
            if(Integer.valueOf(stuBean.getAge()) == 0 && !TextUtils.isEmpty(stuBean.getAgemonth())) {
                tvAge.setText(stuBean.getAgemonth() + "个月");
            }else {
                tvAge.setText(stuBean.getAge());
            }
        }else if(!TextUtils.isEmpty(stuBean.getBirthday())){
            tvAge.setText(CommonUtil.calculateAgeByBirth(stuBean.getBirthday()));
        }else{
            tvAge.setText("-");
        }
        llPhone.setVisibility(TextUtils.isEmpty(stuBean.getPhone()) ? View.GONE : View.VISIBLE);
        tvPhone.setText(stuBean.getPhone());
        // The WeChat row shows when a number or a screenshot URL exists. With both, the label is
        // 查看详情; with only a number, the number itself; with only a screenshot, 查看截图. The tv_wechat
        // click handler reads these labels to choose between opening screenshots and copying the
        // number.
        llWechat.setVisibility(
                TextUtils.isEmpty(stuBean.getWxnumber()) && TextUtils.isEmpty(stuBean.getWxpicurl()) ?
                        View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(stuBean.getWxnumber())){
            if(!TextUtils.isEmpty(stuBean.getWxpicurl())){
                tvWechat.setText("查看详情");
            }else{
                tvWechat.setText(stuBean.getWxnumber());
            }
        }else if (!TextUtils.isEmpty(stuBean.getWxpicurl())){
            tvWechat.setText("查看截图");
        }

        llQQ.setVisibility(TextUtils.isEmpty(stuBean.getQqnumber()) ? View.GONE : View.VISIBLE);
        tvQQ.setText(stuBean.getQqnumber());

        llComeFrom.setVisibility(TextUtils.isEmpty(stuBean.getOrigin()) ? View.GONE : View.VISIBLE);
        // The origin row is disabled when entrytype is 02 and enabled for any other value.
        llComeFrom.setEnabled(!TextUtils.equals(stuBean.getEntrytype(), "02"));
        tvComeFrom.setText(stuBean.getOrigin());

        llCourseCatgory.setVisibility(TextUtils.isEmpty(stuBean.getCiltype()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(stuBean.getCiltype())) {
            // Comma-separated course categories are shown joined by 、, so a,b becomes a、b.
            tvCourseCategory.setText(stuBean.getCiltype().replaceAll(",", "、"));
        } else {
            tvCourseCategory.setText("");
        }

        // Remarks are parsed as the same content JSON the edit form uses. The image shown is the
        // first URL, and the count badge appears only for more than one URL, so u1,u2,u3 shows u1
        // with badge 3.
        if(!TextUtils.isEmpty(stuBean.getRemarks())) {
            rlContent.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            PotentialStudentCommitBean.ContentBean contentBean =
                    gson.fromJson(stuBean.getRemarks(), new TypeToken<PotentialStudentCommitBean.ContentBean>(){}.getType());
            tvContent.setVisibility(TextUtils.isEmpty(contentBean.getTextContent()) ? View.GONE : View.VISIBLE);
            tvContent.setTextContent(contentBean.getTextContent(), 3);
            ivImage.setVisibility(TextUtils.isEmpty(contentBean.getImageUrl()) ? View.GONE : View.VISIBLE);
            tvImgCount.setVisibility(TextUtils.isEmpty(contentBean.getImageUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty((contentBean.getImageUrl()))) {
                String[] images = contentBean.getImageUrl().split(",");
                PicassoUtil.showImage(FollowUpRecordActivity.this, images[0], ivImage);
                tvImgCount.setText(String.valueOf(images.length));
                tvImgCount.setVisibility(images.length > 1 ? View.VISIBLE : View.GONE);
            }
        }else {
            rlContent.setVisibility(View.GONE);
        }

        llGrade.setVisibility(TextUtils.isEmpty(stuBean.getGrade()) ? View.GONE : View.VISIBLE);
        tvGrade.setText(stuBean.getGrade());

        llSchool.setVisibility(TextUtils.isEmpty(stuBean.getSchool()) ? View.GONE : View.VISIBLE);
        tvSchool.setText(stuBean.getSchool());

        llAddress.setVisibility(TextUtils.isEmpty(stuBean.getAddress()) ? View.GONE : View.VISIBLE);
        tvAddress.setText(stuBean.getAddress());

        llInterest.setVisibility(TextUtils.isEmpty(stuBean.getHobby()) ? View.GONE : View.VISIBLE);
        tvInterest.setText(stuBean.getHobby());

        // An empty value or the literal [] empties the custom options list. Otherwise the parsed
        // JSON array replaces its contents.
        if (!TextUtils.isEmpty(stuBean.getCustomcontent()) && !TextUtils.equals(stuBean.getCustomcontent(), "[]")) {
            mCustomOptionsList.clear();
            Gson gson = new Gson();
            List<PotentialStudentCommitBean.CustomOptions> parseList =
                    gson.fromJson(stuBean.getCustomcontent(), new TypeToken<List<PotentialStudentCommitBean.CustomOptions>>(){}.getType());
            mCustomOptionsList.addAll(parseList);
            mCustomOptionsAdapter.notifyDataSetChanged();
        } else {
            mCustomOptionsList.clear();
            mCustomOptionsAdapter.notifyDataSetChanged();
        }

        // Intention courses are cleared when the value is empty or the literal {}. Otherwise the
        // parsed JSON array replaces them.
        if (!TextUtils.isEmpty(stuBean.getEnrstucilcontent()) && !TextUtils.equals(stuBean.getEnrstucilcontent(), "{}")) {
            mIntentionList.clear();
            Gson gson = new Gson();
            List<EnrollIntentionCourseBean.ListBean> parseList =
                    gson.fromJson(stuBean.getEnrstucilcontent(), new TypeToken<List<EnrollIntentionCourseBean.ListBean>>(){}.getType());
            mIntentionList.addAll(parseList);
            mIntentionAdapter.notifyDataSetChanged();
        } else {
            mIntentionList.clear();
            mIntentionAdapter.notifyDataSetChanged();
        }

        tvIntentionCourse.setText(stuBean.getClaname());
        // The intention section hides only when there is neither a class name nor any parsed
        // intention course.
        rlIntentionCourse.setVisibility(TextUtils.isEmpty(stuBean.getClaname()) && mIntentionList.size() == 0 ? View.GONE : View.VISIBLE);

        // The dashed separator hides only when nothing would sit below it. That means the grade,
        // school, interest and intention sections are all hidden and there are no custom options.
        viewDashLine.setVisibility(llGrade.getVisibility() == View.GONE &&
                llSchool.getVisibility() == View.GONE &&
                llInterest.getVisibility() == View.GONE &&
                mCustomOptionsList.size() == 0 &&
                rlIntentionCourse.getVisibility() == View.GONE ?
                View.GONE : View.VISIBLE);

        // Status 00 shows the claim label, extended with allocation for organisation managers.
        // Other statuses show the update-status and fill-record label.
        if (TextUtils.equals(stuBean.getStudentstatus(), "00")) {
            tvBottomBar.setText(UserRepository.getInstance().isOrgManager() ? "分配/我要跟进" : "我要跟进");
        } else {
            tvBottomBar.setText("更新状态/填写跟进记录");
        }
        // After layout measures rlInfo, its height is capped at half the screen and the expand bar
        // is shown. On a 1920-pixel screen, a 1200-pixel block is cut to 960, while shorter blocks
        // wrap their content and hide the bar. The listener removes itself first so it runs only
        // once, since each details load adds a new one.
        final ViewTreeObserver observer = rlInfo.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rlInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                int screenHeight = ViewUtils.getScreenHeight(FollowUpRecordActivity.this);
                int height = rlInfo.getMeasuredHeight();
                ViewGroup.LayoutParams params = rlInfo.getLayoutParams();
                if (height > screenHeight / 2) {
                    params.height = screenHeight / 2;
                    rlInfo.setLayoutParams(params);
                    llExpand.setVisibility(View.VISIBLE);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rlInfo.setLayoutParams(params);
                    llExpand.setVisibility(View.GONE);
                }
                rlInfo.invalidate();
                return true;
            }
        });
    }

    /**
     * Shown when the student is locked on a load checked while isLocked is true. Confirming closes
     * the screen with RESULT_OK and leaves isLocked true, so finish does not call unLockStudent.
     */
    private void showLockDialog() {
        DialogUtil.showCommitDialog(this, "提示"
                , "该学员已被锁定，请稍后再试"
                , "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    private void showPriorityDialog() {
        // Returns early while a priority dialog is already showing, so repeated taps do not stack
        // dialogs.
        if (priorityDialog != null && priorityDialog.isShowing()) {
            return;
        }
        priorityDialog = new DropUpShowDialog(this,R.style.transdialog);
        priorityDialog.setTvTitle("优先级");
        List<View> views = new ArrayList<>();
        views.add(DialogUtil.generateMiddleItemView(this, "快速跟进", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "正常跟进", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "长期跟进", -1));
        priorityDialog.addViews(views);
        priorityDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int i) {
                // The chosen index 0, 1 or 2 maps to priority code 01, 02 or 03 and updates the
                // label at once.
                String entryType = "";
                switch (i) {
                    case 0:
                        tvPriority.setText("快速跟进");
                        tvPriority.setTextColor(getResources().getColor(R.color.weilai_color_112));
                        entryType = "01";
                        break;
                    case 1:
                        tvPriority.setText("正常跟进");
                        tvPriority.setTextColor(getResources().getColor(R.color.weilai_color_117));
                        entryType = "02";
                        break;
                    case 2:
                        tvPriority.setText("长期跟进");
                        tvPriority.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_9));
                        entryType = "03";
                        break;

                }
                priorityDialog.dismiss();
                // Sends the new priority to the presenter and stores it in stuBean, so later child
                // screens receive it. RESULT_OK is then set with the current status for the
                // caller.
                presenter.updatePriority(stuBean.getId(), entryType);
                stuBean.setPriority(entryType);
                Intent intent = new Intent();
                intent.putExtra(STU_STATUS, stuBean.getStudentstatus());
                setResult(Activity.RESULT_OK, intent);
            }
        });
        priorityDialog.show();
    }

    /**
     * The countdown is cancelled before closing so it cannot tick or finish again. unLockStudent
     * is called only when a details load passed the lock check. The two pending requests are then
     * cancelled by endpoint path plus the user's cache suffix.
     */
    @Override
    public void finish() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.finish();
        if (presenter != null && stuBean != null && !isLocked) {
            presenter.unLockStudent(stuBean.getId());
        }
        RxApiManager.get().cancel("appEnrolStudentsManage/getEnrolStudentByPrimaryKey"
                + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/getFollowLogList"
                + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FOLLOW_CODE:
                    if (data != null) {
                        // A returned status of 10 is forwarded and then closes this screen at
                        // once. Any other status, or no data at all, reloads both the record list
                        // and the details.
                        String stuStatus = data.getStringExtra(STU_STATUS);
                        Intent intent = new Intent();
                        intent.putExtra(STU_STATUS, stuStatus);
                        setResult(Activity.RESULT_OK, intent);
                        if (TextUtils.equals(stuStatus, "10")) {
                            finish();
                            return;
                        }
                    }
                    mHud.show();
                    presenter.getCommunicationList(id);
                    presenter.getFollowRecordDetails(id);
                    break;
                case EDIT_CODE:
                    // Only the details are reloaded after an edit. The forwarded status is the one
                    // held in stuBean when the result arrives.
                    mHud.show();
                    presenter.getFollowRecordDetails(id);
                    Intent intent = new Intent();
                    intent.putExtra(STU_STATUS, stuBean.getStudentstatus());
                    setResult(Activity.RESULT_OK, intent);
                    break;
                case SET_FOLLOW_PERSON_CODE:
                    String followUid = data.getStringExtra("follow_uid");
                    // After the follow person is set, the current status is forwarded and both the
                    // record list and the details are reloaded.
                    Intent intentSet = new Intent();
                    intentSet.putExtra(STU_STATUS, stuBean.getStudentstatus());
                    setResult(Activity.RESULT_OK, intentSet);
                    mHud.show();
                    presenter.getCommunicationList(id);
                    presenter.getFollowRecordDetails(id);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come first because every later step touches bound views. initView must
        // precede initListener because the listener goes on the adapter initView creates, and the
        // id must be read before the two loads start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_follow_up_record);
        unbinder = ButterKnife.bind(this);

        // The overlay stays up until setDataStatus sees both loads marked finished.
        llRefresh.setVisibility(View.VISIBLE);

        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getFollowRecordDetails(id);
        presenter.getCommunicationList(id);
    }

    @Override
    public void onFailCommunication(String msg) {
        communicationList.clear();
        adapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void onFailStuInfo(String msg) {
        ToastUtil.toastCenter(this, "获取学员信息出错");
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void onSuccessCommunication(List<EnrollMangeCommunicationRecordBean.ListBean> list) {
        // Refills the shared list in place so the adapter keeps the instance it was built with.
        communicationList.clear();
        communicationList.addAll(list);
        adapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void onSuccessStuInfo(EnrollManageFollowRecordDetailsBean.EnrolStudentBean enrolStudentBean) {
        // stuBean is stored even when the lock dialog follows.
        this.stuBean = enrolStudentBean;
        // The lock check runs only while isLocked is still true, so reloads after the first
        // passing load skip it. A locked student stops here without filling the views or running
        // setDataStatus.
        if (isLocked && TextUtils.equals(enrolStudentBean.getLockflg(), "01")) {
            showLockDialog();
            return;
        }

        isLocked = false;

        setViewFromData();

        setDataStatus();
    }

    /**
     * Every handler except iv_finish, tv_content and ll_expand reads stuBean, so these handlers
     * rely on a successful details load.
     */
    @OnClick({R.id.iv_finish, R.id.iv_edit, R.id.ll_priority, R.id.ll_operator, R.id.tv_bottom_bar, R.id.tv_last_login,
            R.id.tv_content, R.id.iv_image, R.id.ll_expand, R.id.tv_qq, R.id.tv_wechat, R.id.tv_purchase_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;

            case R.id.ll_priority:
                showPriorityDialog();
                break;
            case R.id.iv_edit:
                Intent intent = new Intent(FollowUpRecordActivity.this, AddPotentialStudentsActivity.class);
                intent.putExtra("edit_stu_bean", getCommitBean(stuBean));
                startActivityForResult(intent, EDIT_CODE);
                break;
            case R.id.tv_bottom_bar:
                // Opens the follow-up screen with purchase_flag false and the student's fields.
                // Its result comes back under FOLLOW_CODE.
                Intent inFollow = new Intent(FollowUpRecordActivity.this, AllocateFillRecordActivity.class);
                inFollow.putExtra("id", stuBean.getId());
                inFollow.putExtra("stu_status", stuBean.getStudentstatus());
                inFollow.putExtra("priority", stuBean.getPriority());
                inFollow.putExtra("follow_uid", stuBean.getFollowuid());
                inFollow.putExtra("purchase_flag", false);
                inFollow.putExtra("student_name", stuBean.getEname());
                inFollow.putExtra("student_phone", stuBean.getPhone());
                inFollow.putExtra("arg_student_gender", stuBean.getSex());
                inFollow.putExtra("student_grade", stuBean.getGrade());
                inFollow.putExtra("student_school", stuBean.getSchool());
                inFollow.putExtra("student_address", stuBean.getAddress());
                inFollow.putExtra("student_hobby", stuBean.getHobby());
                inFollow.putExtra("arg_student_age", stuBean.getAge());

                startActivityForResult(inFollow, FOLLOW_CODE);
                break;
            case R.id.iv_image:
                // Works like the record-image launch in initListener, but for the student's
                // remarks. Each repeated text is passed through handleString first.
                Gson gson = new Gson();
                final PotentialStudentCommitBean.ContentBean contentBean = gson.fromJson(stuBean.getRemarks()
                        , new TypeToken<PotentialStudentCommitBean.ContentBean>(){}.getType());
                Intent picIntent = new Intent(FollowUpRecordActivity.this, PhotoVideoBrowserActivity.class);
                picIntent.putExtra("position", 0);
                List<String> list = CommonUtil.stringToList(contentBean.getImageUrl(),",");
                picIntent.putStringArrayListExtra("list", (ArrayList<String>) list);
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(contentBean.getTextContent())) {
                    for (int i = 0; i < list.size(); i++) {
                        sb.append(StringUtils.handleString(contentBean.getTextContent()) + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                }
                picIntent.putExtra("describe", sb.toString());
                startActivity(picIntent);
                break;
            case R.id.tv_content:
                tvContent.setShowAll();
                break;
            case R.id.tv_last_login:
                CommonUtil.doCallPhone(stuBean.getPhone(), FollowUpRecordActivity.this);
                break;

            case R.id.ll_expand:
                // Undoes the half-screen cap set by the pre-draw listener in setViewFromData and
                // hides the expand bar.
                final ViewGroup.LayoutParams layoutParams = rlInfo.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rlInfo.setLayoutParams(layoutParams);
                rlInfo.invalidate();
                llExpand.setVisibility(View.GONE);
                break;

            case R.id.ll_operator:
                Intent followPersonIntent = new Intent(FollowUpRecordActivity.this, SetFollowPersonActivity.class);
                followPersonIntent.putExtra("stu_id", stuBean.getId());
                followPersonIntent.putExtra("follow_uid", stuBean.getFollowuid());
                followPersonIntent.putExtra("follow_name", stuBean.getFollowname());
                startActivityForResult(followPersonIntent, SET_FOLLOW_PERSON_CODE);
                break;
            case R.id.tv_wechat:
                // The label set in setViewFromData decides the action. Either screenshot label
                // opens the screenshots with the number as the description, and a plain number is
                // copied to the clipboard.
                if(TextUtils.equals("查看截图",tvWechat.getText().toString()) || TextUtils.equals("查看详情",tvWechat.getText().toString())){
                    Intent wxintent = new Intent(FollowUpRecordActivity.this, PhotoVideoBrowserActivity.class);
                    wxintent.putStringArrayListExtra("list", CommonUtil.stringToList(stuBean.getWxpicurl(),","));
                    wxintent.putExtra("describe", stuBean.getWxnumber());
                    startActivity(wxintent);
                }else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText(StringUtils.handleString(stuBean.getWxnumber()));
                    ToastUtil.toastCenter(this, "已复制");
                }
                break;
            case R.id.tv_qq:
                // Copies the QQ number after passing it through handleString, then confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(StringUtils.handleString(stuBean.getQqnumber()));
                ToastUtil.toastCenter(this, "已复制");
                break;
            case R.id.tv_purchase_course:
                // Same launch as the bottom bar, but with purchase_flag true and the systemstu
                // value added. It shares FOLLOW_CODE, so its result is handled the same way.
                Intent injentent = new Intent(FollowUpRecordActivity.this, AllocateFillRecordActivity.class);
                injentent.putExtra("id", stuBean.getId());
                injentent.putExtra("stu_status", stuBean.getStudentstatus());
                injentent.putExtra("priority", stuBean.getPriority());
                injentent.putExtra("follow_uid", stuBean.getFollowuid());
                injentent.putExtra("system_stu", stuBean.getSystemstu());
                injentent.putExtra("purchase_flag", true);
                injentent.putExtra("student_name", stuBean.getEname());
                injentent.putExtra("student_phone", stuBean.getPhone());
                injentent.putExtra("arg_student_gender", stuBean.getSex());
                injentent.putExtra("student_grade", stuBean.getGrade());
                injentent.putExtra("student_school", stuBean.getSchool());
                injentent.putExtra("student_address", stuBean.getAddress());
                injentent.putExtra("student_hobby", stuBean.getHobby());
                injentent.putExtra("arg_student_age", stuBean.getAge());

                startActivityForResult(injentent, FOLLOW_CODE);
                break;
        }
    }

    /**
     * Called by the presenter. setDataStatus reads this flag to decide whether the loading overlay
     * can hide.
     */
    @Override
    public void setFinishedInfo(boolean isFinishedInfo) {
        this.isFinishInfo = isFinishedInfo;
    }

    /**
     * Called by the presenter as the record-list counterpart of setFinishedInfo. The overlay hides
     * only when both flags are true.
     */
    @Override
    public void setFinishedList(boolean isFinishedList) {
        this.isFinishList = isFinishedList;
    }
}
