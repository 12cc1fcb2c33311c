/*
 * Builds and sends a renewal reminder for one student's course: the screen is filled from the list
 * entry passed in the launch intent, the user picks a reason, extras and images, previews the
 * result, and it is sent or saved as a draft. All edits collect in one NotificationCommitBean plus
 * a set of String fields, and a presenter reads them back through getCommitBean, getDescribes and
 * getImgPaths. Every picker screen returns through onActivityResult, which stores the value,
 * refreshes the preview SMS text with changeSyncMsgContent and re-runs checkCommit to enable or
 * disable the next button. The presenter reports back through the CreateView callbacks, which set
 * the result extras for the caller and usually finish the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.app_remind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.PreviewNotificationActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.class_address.SetClassAddressActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.class_time.SetClassTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_teachers.SetTeachersActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.discounts_abstract.SetDiscountsAbstractActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.furlough_time.SetFurloughTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.notice_title.SetTitleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.renewal_reason.SetRenewalReasonActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.send_time.SetSendTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.SmsCenterActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: the presenter is created in initData with this activity, reads
 * state through the getters below, and reports success or failure through the on... callbacks.
 */
public class AppRemindActivity extends BaseActivity implements CreateNotificationContract.CreateView {
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.et_other_content)
    EditText etOtherContent;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView rvMutipleImgs;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_sync_message_count)
    TextView tvSyncMessageCount;
    @BindView(R.id.ck_sync_message)
    CheckBox ckSyncMessage;
    @BindView(R.id.tv_sync_message_content)
    TextView tvSyncMessageContent;
    @BindColor(R.color.weilai_color_1106)
    int color_grey;
    @BindColor(R.color.color_red_ccfa3c55)
    int color_red;
    @BindView(R.id.rl_notice_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.rl_furlough_time)
    RelativeLayout rlFurloughTime;
    @BindView(R.id.tv_furlough_time)
    TextView tvFurloughTime;
    @BindView(R.id.rl_teachers)
    RelativeLayout rlTeachers;
    @BindView(R.id.rl_class_time)
    RelativeLayout rlClassTime;
    @BindView(R.id.rl_class_address)
    RelativeLayout rlClassAddress;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_class_time_hint)
    TextView tvClassTimeHint;
    @BindView(R.id.tv_class_address_hint)
    TextView tvClassAddressHint;
    @BindView(R.id.tv_renewal_reason)
    TextView tvRenewalReason;
    @BindView(R.id.rl_custom_title)
    RelativeLayout rlCustomTitle;
    @BindView(R.id.rl_renewal_reason)
    RelativeLayout rlRenewalReason;
    @BindView(R.id.rl_discounts_abstract)
    RelativeLayout rlDiscountsAbstract;
    @BindView(R.id.tv_discounts_abstract)
    TextView tvDiscountsAbstract;
    @BindView(R.id.rl_course_title)
    RelativeLayout rlCourseTitle;
    @BindView(R.id.tv_title_hint)
    TextView tvNoticeTitleHint;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    /**
     * Image grid model; after initImageRecyclerView it always ends with one default item, the add
     * tile, so real images occupy indexes 0 to size-2.
     */
    private List<PicVideoData> mPicVideoDataList;
    private PicVideoAdapter picVideoAdapter;
    private DialogMultiSelect dialogMultiSelect;
    private CreateNotificationContract.Presenter presenter;
    private NotificationCommitBean mCommitBean;
    /**
     * Kept index-aligned with mPicVideoDataList: imageFiles.get(i) is the path of
     * mPicVideoDataList.get(i), so every insert, move and delete touches both lists at the same
     * index.
     */
    private List<String> imageFiles;//图片路径集合
    private String classAddress;
    private String noticeTitle;//通知标题
    private String classStartTime;//上课开始时间
    private String classEndTime;//上课结束时间
    private String furloughStartTime;//放假开始时间
    private String furloughEndTime;//放假结束时间
    private String teachersName;//上课老师姓名
    private String teachersId;//上课老师ID
    private String customTitle;//自定义标题
    private String courseId;//课程ID
    private String courseName;//课程名称
    private String renewalReason;//简要描述点击选择的续费原因
    private String discountsAbstract;//优惠摘要


    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; 1
     * (description editor) and 23 (image picker) are used as literals there and must not collide
     * with these.
     */
    private static final int SEND_TIME_CODE = 2;//发送时间Code
    private static final int SYNC_MESSAGE_CODE = 3;//同步短信通知Code
    private static final int CLASS_TIME_CODE = 4;//上课时间Code
    private static final int COURSE_TITLE_CODE = 5;//课程名称Code
    private static final int TEACHERS_CODE = 6;//教师Code
    private static final int CLASS_ADDRESS_CODE = 7;//地点Code
    private static final int RENEWAL_REASON_CODE = 8;//简要描述点击选择（续费原因）Code
    private static final int DISCOUNTS_ABSTRACT_CODE = 9;//优惠摘要Code
    /**
     * Adapter position and item of the image whose description editor is open; onActivityResult
     * case 1 writes the returned text back to this position.
     */
    private int currentPos;
    private PicVideoData curSelection;
    private static final int NEXT_CODE = 17;//到预览页Code
    private static final int NOTICE_TITLE_CODE = 18;//通知标题Code
    private static final int FURLOUGH_TIME_CODE = 19;//放假时间Code
    /**
     * List entry received in the "item" extra; initData and initView read student, class, payment
     * and balance data from it and never check it for null.
     */
    private IncomeRenewalRemindListData.DataBean item;
    /**
     * Intent extra key under which the current notice type is passed to the time, address and
     * title pickers.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";

    /**
     * SMS count of the current organisation, read once in initData; a value of zero or less blocks
     * the sync-SMS checkbox.
     */
    int orgMsgCount;

    @BindView(R.id.ll_set_remind_time)
    LinearLayout mLlSetRemindTime;
    @BindView(R.id.rl_set_remind_time)
    RelativeLayout mRlSetRemindTime;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R.id.tv_last_hour)
    TextView mTvLastHour;
    @BindView(R.id.tv_last_hour_hint)
    TextView mTvLastHourHint;
    @BindView(R.id.tv_lable_owe)
    TextView mTvLableOwe;
    @BindView(R.id.tv_expiring)
    TextView mTvExpiring;
    @BindView(R.id.tv_lable_out_of_date)
    TextView mTvLableOutOfDate;
    @BindView(R.id.tv_repeat_type)
    TextView mTvRepeatType;
    @BindView(R.id.tv_last_money)
    TextView mTvLastMoney;
    @BindView(R.id.tv_use_up)
    TextView mTvUseUp;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Day offset last chosen in the remind-time picker; 0 means nothing chosen yet, and the picker
     * then opens at 29.
     */
    private int mAfterDay = 0;

    /**
     * Rebuilds the SMS preview text from the current notice type and fields, using fixed
     * placeholder text wherever a required value is still empty; called after every change that
     * can affect the text.
     */
    private void changeSyncMsgContent() {
        String content = "";
        String syncMsgContent1;
        String syncMsgContent2;
        String syncMsgContent3;
        String syncMsgContent4;
        // A notice type not listed here leaves content as the empty string, so the preview is
        // cleared.
        switch (mCommitBean.getNoticeType()) {
            case "00":
                syncMsgContent1 = UserRepository.getInstance().getCurrentOName() + "提醒您，请";
                syncMsgContent2 = "xx月xx日 xx:xx";
                // Only the start time is shown; the "yyyy-MM-dd HH:mm" value from the class-time
                // picker is reformatted to month, day and time.
                syncMsgContent3 = TextUtils.isEmpty(classStartTime) ? syncMsgContent2 : TimeUtil.changeTimePattern(classStartTime, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
                syncMsgContent4 = "准时来上课，不要忘了哦。";
                content = syncMsgContent1 + syncMsgContent3 + syncMsgContent4;
                break;
            case "05":

                // Type 05 sends the chosen reason sentence unchanged after the organisation name,
                // with no course name or short label.
                content = UserRepository.getInstance().getCurrentOName() + "提醒您，" + renewalReason;
                break;
            case "01":
                syncMsgContent1 = UserRepository.getInstance().getCurrentOName() + "提醒您，您的课程";
                syncMsgContent2 = !TextUtils.isEmpty(courseName) ? courseName : "";
                // The short label comes from getBriefRenewalReason; for example the "balance low"
                // reason sentence yields the label for insufficient balance, and any other
                // sentence yields "xxxx".
                syncMsgContent3 = "已经" + getBriefRenewalReason() + "，请及时续费，以免耽误您的学习进度。 ";
                content = syncMsgContent1 + syncMsgContent2 + syncMsgContent3;
                break;
            case "03":
                syncMsgContent1 = !TextUtils.isEmpty(noticeTitle) ? noticeTitle : "xxxxx";
                syncMsgContent2 = "：本次放假时间从";
                // Both dates are reformatted only when the start date is set; the end date is
                // converted in the same branch, so the two are expected to be set together, as the
                // furlough picker result does.
                syncMsgContent3 = TextUtils.isEmpty(furloughStartTime) ? "xxxx年xx月xx日至xxxx年xx月xx日" : TimeUtil.changeTimePattern(furloughStartTime, "yyyy-MM-dd", "yyyy年MM月dd日") + "至" + TimeUtil.changeTimePattern(furloughEndTime, "yyyy-MM-dd", "yyyy年MM月dd日");
                syncMsgContent4 = "，祝您假期愉快~（" + UserRepository.getInstance().getCurrentOName() + "温馨提示）";
                content = syncMsgContent1 + syncMsgContent2 + syncMsgContent3 + syncMsgContent4;
                break;
            case "04":
                syncMsgContent1 = !TextUtils.isEmpty(noticeTitle) ? noticeTitle : "xxxxx";
                syncMsgContent2 = "：考试于";
                syncMsgContent3 = TextUtils.isEmpty(classStartTime) ? "xxxx年xx月xx日 xx:xx" : TimeUtil.changeTimePattern(classStartTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
                syncMsgContent4 = "正式开始，不要迟到哦~（" + UserRepository.getInstance().getCurrentOName() + "温馨提示）";
                content = syncMsgContent1 + syncMsgContent2 + syncMsgContent3 + syncMsgContent4;
                break;
            case "06":
                syncMsgContent1 = !TextUtils.isEmpty(noticeTitle) ? noticeTitle : "xxxxx";
                syncMsgContent2 = "：活动于";
                syncMsgContent3 = TextUtils.isEmpty(classStartTime) ? "xxxx年xx月xx日 xx:xx" : TimeUtil.changeTimePattern(classStartTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
                syncMsgContent4 = "准时开始，期待您的到来~（" + UserRepository.getInstance().getCurrentOName() + "温馨提示）";
                content = syncMsgContent1 + syncMsgContent2 + syncMsgContent3 + syncMsgContent4;
                break;
            case "10":
                // Custom type: the body typed in etOtherContent follows the organisation name,
                // with a placeholder shown while it is empty.
                content = UserRepository.getInstance().getCurrentOName() + "：" + (TextUtils.isEmpty(mCommitBean.getContent().getTextContent()) ? "（自定义内容）" : mCommitBean.getContent().getTextContent());
                break;
        }
        tvSyncMessageContent.setText(content);
    }

    /**
     * Enables the next button only when the receiver flag is set and not "00" and the fields
     * required by the current notice type are non-empty; selected and clickable always get the
     * same value, and an unknown type leaves the button as it was.
     */
    private void checkCommit() {
        switch (mCommitBean.getNoticeType()) {
            case "00":
                // Class reminder needs only a class start time; for example flag "01" with
                // classStartTime "2024-05-01 10:00" enables the button, while an empty start time
                // disables it.
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(classStartTime));
                tvNext.setClickable(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(classStartTime));
                break;
            case "01":
            case "05":
                // Both renewal types share one rule: a renewal reason must be chosen. Right after
                // start-up the flag is "01" and renewalReason is null, so the button starts
                // disabled.
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(renewalReason));
                tvNext.setClickable(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(renewalReason));
                break;
            case "03":
                // Furlough notices need a title and both furlough dates.
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(noticeTitle) && !TextUtils.isEmpty(furloughStartTime) && !TextUtils.isEmpty(furloughEndTime));
                tvNext.setClickable(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(noticeTitle) && !TextUtils.isEmpty(furloughStartTime) && !TextUtils.isEmpty(furloughEndTime));
                break;
            case "04":
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(noticeTitle) && !TextUtils.isEmpty(classStartTime));
                tvNext.setClickable(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(noticeTitle) && !TextUtils.isEmpty(classStartTime));
                break;
            case "06":
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(noticeTitle) && !TextUtils.isEmpty(classStartTime));
                tvNext.setClickable(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(noticeTitle) && !TextUtils.isEmpty(classStartTime));
                break;
            case "10":
                // Custom notices need the title typed in etTitle and a non-empty body in the
                // bean's content.
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(mCommitBean.getContent().getTextContent()));
                tvNext.setClickable(!TextUtils.isEmpty(mCommitBean.getReceiverFlag()) && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00") && !TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(mCommitBean.getContent().getTextContent()));
                break;
        }
    }

    /**
     * Maps three exact reason sentences to short labels for the type 01 SMS text; the match is by
     * whole-string equality, so any edited or different sentence falls back to "xxxx".
     */
    private String getBriefRenewalReason() {
        String briefRenewalReason = "xxxx";
        if (TextUtils.equals(renewalReason, "由于您剩余课时不多，请及时续费，以免耽误您的课程~")) {
            briefRenewalReason = "剩余不多";
        } else if (TextUtils.equals(renewalReason, "由于您当前余额不足，请及时续费，以免耽误您的课程~")) {
            briefRenewalReason = "余额不足";
        } else if (TextUtils.equals(renewalReason, "由于您课时即将过期，请及时续费，以免耽误您的课程~")) {
            briefRenewalReason = "快到有效期";
        }
        return briefRenewalReason;
    }

    /**
     * Must run before initView and initImageRecyclerView, because both read item, mCommitBean and
     * orgMsgCount set here.
     */
    private void initData() {
        presenter = new CreateNotificationPresenter(this);
        item = (IncomeRenewalRemindListData.DataBean) getIntent().getSerializableExtra("item");
        ((CreateNotificationPresenter) presenter).setView(this);

        mCommitBean = new NotificationCommitBean();
        // Receiver flag "01" is set up front, which already satisfies the receiver part of
        // checkCommit and of isNeedSaveDraft.
        mCommitBean.setReceiverFlag("01");
        mCommitBean.setSendObjJson("");
        // Student, class, user and phone ids are copied from the list entry, so the notice always
        // targets exactly the student of that entry.
        mCommitBean.setSendStIds(item.getStid());
        mCommitBean.setSendStNames(item.getStname());
        mCommitBean.setSendClaIds(item.getClaid());
        mCommitBean.setSendClaNames(item.getClaname());
        mCommitBean.setAlias(item.getUid());
        mCommitBean.setMsgSyncPhone(item.getSendphone());
        mCommitBean.setPaymentId(item.getPaymentid());
        mCommitBean.setCourseName(item.getClaname());
        // Send time type "01" is immediate sending; the send-time picker may later change it to
        // "02" with a scheduled time.
        mCommitBean.setNoticeType("01");//默认续费通知
        mCommitBean.setSendTimeType("01");

        courseName = item.getClaname();
        // The course id field holds the payment id of the entry, and saveCommitBean later copies
        // it into the bean as the course id.
        courseId = item.getPaymentid();
        tvCourseTitle.setText(courseName);

        // Fails with an exception if the user bean or its org map is absent.
        orgMsgCount = UserRepository.getInstance().getUserBean().getOrgmap().getOrgmsgcnt();

    }

    /**
     * 初始化图片集合控件
     */
    private void initImageRecyclerView() {
        // Four columns; with 4dp added on both sides of each cell, neighbouring cells are 8dp
        // apart.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvMutipleImgs.setLayoutManager(gridLayoutManager);
        rvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AppRemindActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AppRemindActivity.this, 4);
            }
        });
        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        // The default item is the add tile; it is added first and stays last, because addItem
        // always inserts before it.
        PicVideoData item = new PicVideoData();
        item.isDefault = true;
        mPicVideoDataList.add(item);
        picVideoAdapter.setListData(mPicVideoDataList);
        rvMutipleImgs.setAdapter(picVideoAdapter);
        // Drag is allowed in all four directions and swiping is disabled by passing 0 as swipe
        // flags.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Positions are read before the lists change; they index both mPicVideoDataList
                // and imageFiles.
                int start = viewHolder.getAdapterPosition();
                int end = target.getAdapterPosition();
                // 添加按钮项（类型1）及最后一项不参与拖动
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1 || end == mPicVideoDataList.size() - 1)
                    return true;
                // Remove then insert at the target index moves one image by one step per callback;
                // for example moving from 0 to 1 in [A, B, add] gives [B, A, add] in both lists.
                PicVideoData data = mPicVideoDataList.remove(start);
                String path = imageFiles.remove(start);
                mPicVideoDataList.add(end, data);
                imageFiles.add(end, path);
                picVideoAdapter.notifyItemMoved(start, end);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(rvMutipleImgs);
        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Nine images at most; imageFiles counts only real images, the add tile is not in
                // it.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(AppRemindActivity.this, "你最多只能选择9个图片");
                    return;
                }
                // Asks the picker only for the remaining slots, for example 9 - 3 = 6 when three
                // images are already added.
                MatissePhotoHelper.selectPhoto(AppRemindActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(AppRemindActivity.this, PhotoVideoBrowserActivity.class);
                // The browser receives the tapped position plus the JSON description array and
                // path list, both in the same order as the grid.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // The last position is the add tile, so a long press there does not start a drag.
                if (holder.getAdapterPosition() >= mPicVideoDataList.size() - 1) {
                    return;
                }
                itemTouchHelper.startDrag(holder);
            }
        });
        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(AppRemindActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Remembered so that the description coming back under request code 1 is written
                // to the same grid position.
                curSelection = item;
                currentPos = holder.getAdapterPosition();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // Request code 1 is matched by case 1 in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                // The same position is removed from both lists to keep them aligned; setListData
                // is called again before notifyItemRemoved so the adapter sees the shortened list.
                int location = holder.getAdapterPosition();
                mPicVideoDataList.remove(location);
                imageFiles.remove(location);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(location);
            }
        });
    }

    private void initListener() {
        // Title is capped at 20 characters and the body at 1000, each with its own toast when the
        // limit is hit.
        CommonUtil.setMaxInputFilter(this, etTitle, 20, "不能超过20字");
        CommonUtil.setMaxInputFilter(this, etOtherContent, 1000, "不能超过1000字");
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The typed title is the custom title that checkCommit needs for notice type "10".
                customTitle = etTitle.getText().toString();
                checkCommit();
            }
        });
        etOtherContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The body goes straight into the bean's content, so checkCommit and the type "10"
                // preview always see the latest text.
                mCommitBean.getContent().setTextContent(etOtherContent.getText().toString());
                if (TextUtils.equals(mCommitBean.getNoticeType(), "10")) {
                    changeSyncMsgContent();
                }
                checkCommit();
            }
        });
    }

    /**
     * Fills the student header from the list entry and then applies the default renewal notice
     * type; needs initData to have run.
     */
    private void initView() {
        mTvTitle.setText("发送提醒");
        mTvStuName.setText(item.getStname());
        tvReceiver.setText(item.getStname());
        mTvCourseName.setText(item.getClaname());


        // An empty end time shows nothing; otherwise the raw end time is shown with the due
        // suffix.
        if (TextUtils.isEmpty(item.getEndtime())) {
            mTvEndTime.setText("");
        } else {
            String tvTime = item.getEndtime() + "到期";
            mTvEndTime.setText(tvTime);
        }
        mTvCourseName.setText(item.getClaname());
        double lasthour = item.getLasthour();

        // The type sign is turned into a string and compared; any value other than "00", "01" or
        // "04", including "03", shows remaining days instead of remaining hours.
        switch (item.getTypesign() + "") {
            case "00"://课时
                mTvLastHourHint.setText("剩余课时：");
                mTvLastHour.setText(lasthour + "课时");
                break;
            case "01"://次数
                mTvLastHourHint.setText("剩余次数：");
                mTvLastHour.setText(lasthour + "次");
                break;
            case "04":
                mTvLastHourHint.setText("剩余课时/次：");
                mTvLastHour.setText(lasthour + "课时/次");
                break;
            case "03":
            default:
                mTvLastHourHint.setText("剩余天数：");
                mTvLastHour.setText(item.getDaysRemaining() + "天");
                break;
        }
        // 课程状态：欠费00，即将到期03，快到有效期01，用完02
        if ("00".equals(item.getCourseStatus())) {
            // Exactly one of the four status labels is shown for a known status; an unknown status
            // leaves all four as the layout set them.
            mTvLableOwe.setVisibility(View.VISIBLE);
            mTvExpiring.setVisibility(View.GONE);
            mTvLableOutOfDate.setVisibility(View.GONE);
            mTvUseUp.setVisibility(View.GONE);
        } else if ("01".equals(item.getCourseStatus())) {
            mTvLableOutOfDate.setVisibility(View.VISIBLE);
            mTvExpiring.setVisibility(View.GONE);
            mTvLableOwe.setVisibility(View.GONE);
            mTvUseUp.setVisibility(View.GONE);
        } else if ("02".equals(item.getCourseStatus())) {
            mTvUseUp.setVisibility(View.VISIBLE);
            mTvExpiring.setVisibility(View.GONE);
            mTvLableOutOfDate.setVisibility(View.GONE);
            mTvLableOwe.setVisibility(View.GONE);
        } else if ("03".equals(item.getCourseStatus())) {
            mTvExpiring.setVisibility(View.VISIBLE);
            mTvLableOutOfDate.setVisibility(View.GONE);
            mTvLableOwe.setVisibility(View.GONE);
            mTvUseUp.setVisibility(View.GONE);
        }
        // 欠费时余额为负数，显示时去掉负号
        double surplus = item.getSurplus();
        // Zero and negative balances are shown without the sign: -12.5 becomes "-12.5", then
        // "12.5", shown as "¥12.5"; 0.0 shows as "¥0.0".
        if (surplus <= 0) {
            String moneyString = surplus + "";
            moneyString = moneyString.replace("-", "");
            String tvMoney = "¥" + moneyString;
            mTvLastMoney.setText(tvMoney);
        } else {
            String tvMoney = "¥" + surplus;
            mTvLastMoney.setText(tvMoney);
        }
        // Applied after the views are bound so that the renewal rows are visible and checkCommit
        // runs once with the initial state.
        setNotificationType("01");
        ckSyncMessage.setChecked(false);//默认不同步发送短信
        // "02" means the SMS is not sent together; it matches the unchecked box set just above.
        mCommitBean.setMsgSync("02");
        tvSyncMessageCount.setText(String.valueOf(orgMsgCount));
    }

    /**
     * True as soon as any part of the notice differs from empty; since initData sets the receiver
     * flag to "01" and the course name from the entry, it holds while those values are kept.
     */
    private boolean isNeedSaveDraft() {
        return TextUtils.equals(mCommitBean.getReceiverFlag(), "01") ||
                TextUtils.equals(mCommitBean.getReceiverFlag(), "02") ||
                !TextUtils.isEmpty(mCommitBean.getRegularlySendTime()) ||
                !TextUtils.equals(mCommitBean.getSendTimeType(), "01") ||
                !TextUtils.isEmpty(mCommitBean.getContent().getTextContent()) ||
                mPicVideoDataList.size() > 1 ||
                !TextUtils.isEmpty(classStartTime) ||
                !TextUtils.isEmpty(courseName) ||
                !TextUtils.isEmpty(teachersName) ||
                !TextUtils.isEmpty(classAddress) ||
                !TextUtils.isEmpty(renewalReason) ||
                !TextUtils.isEmpty(discountsAbstract) ||
                !TextUtils.isEmpty(customTitle) ||
                !TextUtils.isEmpty(noticeTitle) ||
                !TextUtils.isEmpty(furloughStartTime) ||
                !TextUtils.isEmpty(furloughEndTime);
    }

    /**
     * Copies the screen state into the bean before preview or draft saving; the class-time,
     * furlough, teacher, address and custom-title slots are written as empty strings, so only
     * images, course, reason and discount data come from the fields.
     */
    private void saveCommitBean() {
        // Paths are joined with the five-character separator "!@#%&", the same one getImgPaths
        // uses.
        mCommitBean.getContent().setImageUrl(CommonUtil.listToString(imageFiles, "!@#%&"));//图片路径
        mCommitBean.getContent().setImageDescription(getDescribes());//图片描述
        mCommitBean.setCourseName(courseName);//课程名称
        mCommitBean.setCourseId(courseId);//课程ID
        mCommitBean.setRenewalReason(renewalReason);//续费原因
        mCommitBean.setDiscountsAbstract(discountsAbstract);//优惠摘要
        mCommitBean.setClassStartTime("");//上课开始时间
        mCommitBean.setClassEndTime("");//上课结束时间
        mCommitBean.setFurloughStartTime("");//放假开始时间
        mCommitBean.setFurloughEndTime("");//放假结束时间
        mCommitBean.setTeacherName("");//老师姓名
        mCommitBean.setTeacherId("");//老师ID
        mCommitBean.setClassAddress("");//上课地点
        mCommitBean.setCustomTitle("");//自定义标题
    }

    /**
     * Stores the type and shows or hides the rows each type uses; visibility is decided by the
     * argument, even when the stored type becomes "05" below.
     */
    private void setNotificationType(String notificationType) {
        mCommitBean.setNoticeType(notificationType);
        if (TextUtils.equals(notificationType, "01")) {
            // For type "01", the no-course-name reason sentence or any reason containing the
            // enrolment phrase switches the stored type to "05".
            if (!TextUtils.isEmpty(renewalReason) && (TextUtils.equals(renewalReason, "为避免影响您的学习进度，请及时缴费，祝您学习愉快~") || renewalReason.contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快~"))) {
                mCommitBean.setNoticeType("05");
            }
        }
        // Title row only for furlough, exam and activity types; the hint text for the title
        // changes with the type below.
        rlTitle.setVisibility(TextUtils.equals(notificationType, "03") || TextUtils.equals(notificationType, "04") || TextUtils.equals(notificationType, "06") ? View.VISIBLE : View.GONE);
        tvNoticeTitleHint.setText(TextUtils.equals(notificationType, "06") ? "活动标题" : "标题描述");
        if (TextUtils.equals(notificationType, "03")) {
            tvNoticeTitle.setHint("必填，如：端午节放假通知");
        } else if (TextUtils.equals(notificationType, "04")) {
            tvNoticeTitle.setHint("必填，如：音乐基础考试通知");
        } else if (TextUtils.equals(notificationType, "06")) {
            tvNoticeTitle.setHint("必填，如：小小消防员活动通知");
        }
        rlFurloughTime.setVisibility(TextUtils.equals(notificationType, "03") ? View.VISIBLE : View.GONE);
        if (TextUtils.equals(notificationType, "00")) {
            tvClassTimeHint.setText("上课时间");
        } else if (TextUtils.equals(notificationType, "04")) {
            tvClassTimeHint.setText("考试时间");
        } else if (TextUtils.equals(notificationType, "06")) {
            tvClassTimeHint.setText("活动时间");
        }
        // Class-time and address rows are shared by class, exam and activity types, each with its
        // own hint text.
        rlClassTime.setVisibility(TextUtils.equals(notificationType, "00") || TextUtils.equals(notificationType, "04") || TextUtils.equals(notificationType, "06") ? View.VISIBLE : View.GONE);
        rlCourseTitle.setVisibility(TextUtils.equals(notificationType, "00") || TextUtils.equals(notificationType, "01") || TextUtils.equals(notificationType, "05") ? View.VISIBLE : View.GONE);
        rlTeachers.setVisibility(TextUtils.equals(notificationType, "00") ? View.VISIBLE : View.GONE);
        if (TextUtils.equals(notificationType, "00")) {
            tvClassAddressHint.setText("教室场地");
        } else if (TextUtils.equals(notificationType, "04")) {
            tvClassAddressHint.setText("考试地点");
        } else if (TextUtils.equals(notificationType, "06")) {
            tvClassAddressHint.setText("活动地点");
        }
        rlClassAddress.setVisibility(TextUtils.equals(notificationType, "00") || TextUtils.equals(notificationType, "04") || TextUtils.equals(notificationType, "06") ? View.VISIBLE : View.GONE);
        // Renewal reason and discount rows appear only for the two renewal types "01" and "05".
        rlRenewalReason.setVisibility(TextUtils.equals(notificationType, "01") || TextUtils.equals(notificationType, "05") ? View.VISIBLE : View.GONE);
        rlDiscountsAbstract.setVisibility(TextUtils.equals(notificationType, "01") || TextUtils.equals(notificationType, "05") ? View.VISIBLE : View.GONE);
        rlCustomTitle.setVisibility(TextUtils.equals(notificationType, "10") ? View.VISIBLE : View.GONE);
        etOtherContent.setHint(TextUtils.equals(notificationType, "10") ? "请输入内容（必填）" : "其他需要补充的请写在这里，文字描述中也可以插入图片");
        // Runs last so the next button reflects the new type's required fields.
        checkCommit();
    }

    /**
     * Two-choice dialog with "save draft" pre-checked; choosing save hands off to the presenter,
     * and the screen closes later in onDraftSuccess or onSuccessUpdateDraft.
     */
    private void showDialog() {
        String[] list = new String[]{"保存草稿", "不保存"};
        boolean[] checked = new boolean[]{true, false};
        dialogMultiSelect = new DialogMultiSelect(this, list, checked, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        saveCommitBean();
                        // A bean already stored as a draft (from type "01") is updated in place;
                        // otherwise a new draft is created.
                        if (!TextUtils.isEmpty(mCommitBean.getFromType()) && TextUtils.equals(mCommitBean.getFromType(), "01")) {
                            presenter.updateNotificationDraft();
                        } else {
                            presenter.createNotificationDraft();
                        }
                        break;
                    case 1:
                        finish();
                        break;
                }
                // Dismissed after either choice.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * A null entry returns without starting anything, because initData reads the entry without a
     * null check.
     */
    public static void startActivity(Activity activity, int reqCode, IncomeRenewalRemindListData.DataBean incomeDetailData) {
        if (incomeDetailData == null) {
            return;
        }
        Intent intent = new Intent(activity, AppRemindActivity.class);
        intent.putExtra("item", incomeDetailData);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * 新增一项
     */
    public void addItem(PicVideoData data) {
        // Inserting at size-1 keeps the add tile last; for [A, add] adding B gives [A, B, add],
        // while the path is appended so both lists stay index-aligned.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        picVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public NotificationCommitBean getCommitBean() {
        return mCommitBean;
    }

    /**
     * 获取图片所有描述
     */
    @Override
    public String getDescribes() {
        // Only real images count; the add tile at the end is skipped, so one element in the list
        // means no images and an empty string.
        if (mPicVideoDataList.size() > 1) {
            String[] str = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    // Missing descriptions become "" so the JSON array has one entry per image, in
                    // grid order.
                    str[i] = description;
                } else {
                    str[i] = "";
                }
            }
            for (int i = 0; i < str.length; i++) {
                // Line breaks are removed from every description before serialising.
                str[i] = str[i].replace("\n", "");
            }
            // Result is a JSON string array; for example descriptions "hi\nthere" and none give
            // ["hithere",""].
            return new Gson().toJson(str);
        }
        return "";
    }

    /**
     * 获取图片所有路径
     */
    @Override
    public String getImgPaths() {
        // Paths come from the grid items, not from imageFiles, so paths set through setImgPath are
        // what the presenter reads.
        if (mPicVideoDataList.size() > 1) {
            StringBuffer stringBuilder = new StringBuffer();
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                stringBuilder.append(mPicVideoDataList.get(i).getImgPath() + "!@#%&");
            }
            // Removes the trailing separator, five characters long; for paths a and b,
            // "a!@#%&b!@#%&" becomes "a!@#%&b".
            stringBuilder.delete(stringBuilder.length() - 5, stringBuilder.length());
            return stringBuilder.toString();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers return without changing anything.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://提交动态的描述后返回
                    // curSelection is set only when the description editor was opened from the
                    // grid.
                    if (curSelection != null) {
                        String desc = data.getStringExtra("arg_desc");
                        // Uses the position remembered at launch; if the grid changed in between,
                        // another item may be at that position.
                        PicVideoData temp = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        temp.description = desc;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
                case 23://图片选择完毕后返回
                    // Each picked path becomes a new grid item inserted before the add tile.
                    for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                        PicVideoData addData = new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false);
                        addItem(addData);
                    }
                    break;
                case SEND_TIME_CODE:
                    String sendTimeType = data.getStringExtra("send_time_type");
                    String regularlySendTime = data.getStringExtra("regularly_send_time");
                    if (TextUtils.equals(sendTimeType, "01")) {
                        tvSendTime.setText("立即发送");
                    } else if (TextUtils.equals(sendTimeType, "02")) {
                        // Scheduled sending shows the prefix and the chosen time; any other type
                        // leaves the label unchanged, but the bean still stores both values.
                        tvSendTime.setText(new StringBuilder().append("定时发送 ").append(regularlySendTime).toString());
                    }
                    mCommitBean.setSendTimeType(sendTimeType);
                    mCommitBean.setRegularlySendTime(regularlySendTime);
                    break;
                case CLASS_TIME_CODE:
                    classStartTime = data.getStringExtra("start_time");
                    classEndTime = data.getStringExtra("end_time");
                    // The end time is optional; without it only the start time is shown.
                    if (!TextUtils.isEmpty(classEndTime)) {
                        tvClassTime.setText(classStartTime + " 至 " + classEndTime);
                    } else {
                        tvClassTime.setText(classStartTime);
                    }
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                case COURSE_TITLE_CODE:
                    courseName = data.getStringExtra("course_name");
                    courseId = data.getStringExtra("course_id");
                    tvCourseTitle.setText(courseName);
                    // When the enrolment phrase is in use, the reason is rebuilt with the new
                    // course name in front, for example course "Piano" gives "Piano" followed by
                    // the phrase; an empty name gives the bare phrase.
                    if (TextUtils.equals(mCommitBean.getNoticeType(), "05") && renewalReason.contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快~")) {
                        renewalReason = (!TextUtils.isEmpty(courseName) ? courseName : "") + "即将开课，名额有限，请及时报名缴费，祝您学习愉快~";
                        tvRenewalReason.setText(renewalReason);
                    }
                    changeSyncMsgContent();
                    break;
                case TEACHERS_CODE:
                    teachersName = data.getStringExtra("teacher_name");
                    teachersId = data.getStringExtra("teacher_id");
                    tvTeachers.setText(teachersName);
                    break;
                case CLASS_ADDRESS_CODE:
                    classAddress = data.getStringExtra("class_address");
                    tvClassAddress.setText(classAddress);
                    break;
                case RENEWAL_REASON_CODE:
                    // The reason picker may return a notice type; only a non-empty one replaces
                    // the stored type, and the visible rows are not changed here.
                    if (!TextUtils.isEmpty(data.getStringExtra("notice_type"))) {
                        mCommitBean.setNoticeType(data.getStringExtra("notice_type"));
                    }
                    renewalReason = data.getStringExtra("renewal_reason");
                    // The no-course-name sentence clears the course name and id, since the tv_next
                    // check rejects that sentence together with a course name.
                    if (TextUtils.equals(renewalReason, "为避免影响您的学习进度，请及时缴费，祝您学习愉快~")) {
                        courseName = "";
                        courseId = "";
                        tvCourseTitle.setText("");
                    }
                    tvRenewalReason.setText(renewalReason);
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                case DISCOUNTS_ABSTRACT_CODE:
                    discountsAbstract = data.getStringExtra("discounts_abstract");
                    tvDiscountsAbstract.setText(discountsAbstract);
                    break;
                case NOTICE_TITLE_CODE:
                    noticeTitle = data.getStringExtra("notice_title");
                    tvNoticeTitle.setText(noticeTitle);
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                case FURLOUGH_TIME_CODE:
                    furloughStartTime = data.getStringExtra("start_time");
                    furloughEndTime = data.getStringExtra("end_time");
                    // Both dates are shown as returned by the furlough picker, joined by the
                    // separator.
                    tvFurloughTime.setText(furloughStartTime + " 至 " + furloughEndTime);
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                // Preview was confirmed; a notice opened from the waiting queue (from type "02")
                // is updated, anything else is created anew.
                case NEXT_CODE:
                    if (!TextUtils.isEmpty(mCommitBean.getFromType()) && TextUtils.equals(mCommitBean.getFromType(), "02")) {
                        presenter.updateNotificationWaitingSend();
                    } else {
                        presenter.createNotification();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_remind);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initImageRecyclerView();//初始化图片集合控件
        initListener();
    }

    @Override
    public void onCreateSuccess(String sendType) {
        Intent intent = new Intent();
        if (TextUtils.equals(sendType, "01")) {
            ToastUtil.toastCenter(this, "发送成功");
            intent.putExtra("create_type", "03");
        } else if (TextUtils.equals(sendType, "02")) {
            ToastUtil.toastCenter(this, "已加入待发送队列");
            intent.putExtra("create_type", "02");
        }
        if (TextUtils.equals(mCommitBean.getFromType(), "01")) {
            intent.putExtra("draft_type", "01");
            intent.putExtra("draft_id", mCommitBean.getId());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDraftSuccess(String response) {
        ToastUtil.toastCenter(this, "保存成功");
        Intent i = new Intent();
        i.putExtra("create_type", "01");
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onError(String error) {
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onErrorAutoSaveDraft(String error) {
        // Only logged: an automatic save failure shows nothing to the user.
        Debug.log(TAG, "通知提醒自动存草稿失败:" + error);
    }

    @Override
    public void onErrorUpdateDraft(String error) {
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onErrorUpdateWaitingSend(String error) {
        ToastUtil.toastCenter(this, "更新待发送出错，请重试");
    }

    @Override
    public void onSuccessAutoSaveDraft(String draftId) {
        // Marking the bean as a draft with its new id makes later saves from the dialog update
        // this draft instead of creating another.
        mCommitBean.setFromType("01");
        mCommitBean.setId(draftId);
        Intent intent = new Intent();
        intent.putExtra("draft_type", "02");
        intent.putExtra("create_type", "01");
        // The result is set but the screen stays open, so the caller sees it only if the screen
        // finishes later without setting another result.
        setResult(RESULT_OK, intent);
        Debug.log(TAG, "通知提醒自动存草稿成功，草稿Id:" + draftId);
    }

    @Override
    public void onSuccessUpdateDraft(String response) {
        ToastUtil.toastCenter(this, "保存成功");
        Intent i = new Intent();
        i.putExtra("create_type", "01");
        i.putExtra("draft_type", "02");
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onSuccessUpdateWaitingSend(String sendType) {
        Intent intent = new Intent();
        if (TextUtils.equals(sendType, "01")) {
            ToastUtil.toastCenter(this, "发送成功");
            intent.putExtra("create_type", "03");
        } else if (TextUtils.equals(sendType, "02")) {
            ToastUtil.toastCenter(this, "已更新待发送队列");
            intent.putExtra("create_type", "02");
        }
        if (TextUtils.equals(mCommitBean.getFromType(), "02")) {
            intent.putExtra("waiting_send_id", mCommitBean.getId());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    // 离开页面时自动保存草稿
    @Override
    protected void onUserLeaveHint() {
        // Android calls this when the user moves the app to the background, so a non-empty notice
        // is saved as a draft without asking.
        super.onUserLeaveHint();
        if (isNeedSaveDraft()) {
            saveCommitBean();
            presenter.autoNotificationSaveDraft();
        }
    }

    @OnClick({R.id.iv_finish, R.id.ll_set_remind_time, R.id.rl_send_time, R.id.rl_class_time, R.id.rl_furlough_time, R.id.rl_teachers, R.id.tv_next, R.id.rl_set_remind_time, R.id.rl_class_address, R.id.ck_sync_message, R.id.tv_sync_message_content, R.id.tv_sync_message_count, R.id.rl_renewal_reason, R.id.rl_discounts_abstract, R.id.rl_notice_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_set_remind_time:
                // The picker returns its label and day offset; the label is shown and the offset
                // is kept for reopening.
                DataPickerDialog.OnDataSelectedListener listener = new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String date, int afterDay) {
                        mTvRepeatType.setText(date);
                        mAfterDay = afterDay;
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                // Reopens at the last chosen offset, or at 29 if none has been chosen.
                DataPickerDialog.getAfterDaysPickerDialog(this, mAfterDay > 0 ? mAfterDay : 29, listener).show();
                break;
            case R.id.ll_set_remind_time:
                // The selected state doubles as the expanded flag, toggling the remind-time row on
                // each tap.
                if (!mLlSetRemindTime.isSelected()) {
                    mRlSetRemindTime.setVisibility(View.VISIBLE);
                    mLlSetRemindTime.setSelected(true);
                } else {
                    mRlSetRemindTime.setVisibility(View.GONE);
                    mLlSetRemindTime.setSelected(false);
                }
                break;
            case R.id.rl_send_time:
                Intent sendTimeIntent = new Intent(this, SetSendTimeActivity.class);
                sendTimeIntent.putExtra("send_time_type", mCommitBean.getSendTimeType());
                sendTimeIntent.putExtra("regularly_send_time", mCommitBean.getRegularlySendTime());
                sendTimeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(sendTimeIntent, SEND_TIME_CODE);
                break;
            case R.id.rl_class_time:
                Intent setClassTimeIntent = new Intent(this, SetClassTimeActivity.class);
                setClassTimeIntent.putExtra(NOTIFICATION_TYPE, mCommitBean.getNoticeType());
                setClassTimeIntent.putExtra("start_time", classStartTime);
                setClassTimeIntent.putExtra("end_time", classEndTime);
                setClassTimeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(setClassTimeIntent, CLASS_TIME_CODE);
                break;
            case R.id.rl_teachers:
                Intent setTeachersIntent = new Intent(this, SetTeachersActivity.class);
                setTeachersIntent.putExtra("teacher_name", teachersName);
                setTeachersIntent.putExtra("teacher_id", teachersId);
                setTeachersIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(setTeachersIntent, TEACHERS_CODE);
                break;
            case R.id.rl_class_address:
                Intent setClassAddressIntent = new Intent(this, SetClassAddressActivity.class);
                setClassAddressIntent.putExtra(NOTIFICATION_TYPE, mCommitBean.getNoticeType());
                setClassAddressIntent.putExtra("class_address", classAddress);
                setClassAddressIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(setClassAddressIntent, CLASS_ADDRESS_CODE);
                break;
            case R.id.rl_renewal_reason:
                Intent setRenewalReasonIntent = new Intent(this, SetRenewalReasonActivity.class);
                setRenewalReasonIntent.putExtra("renewal_reason", renewalReason);
                setRenewalReasonIntent.putExtra("course_title", courseName);
                setRenewalReasonIntent.putExtra("is_only_renewal", true);
                setRenewalReasonIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(setRenewalReasonIntent, RENEWAL_REASON_CODE);
                break;
            case R.id.rl_discounts_abstract:
                Intent setDiscountsAbstractIntent = new Intent(this, SetDiscountsAbstractActivity.class);
                setDiscountsAbstractIntent.putExtra("discounts_abstract", discountsAbstract);
                setDiscountsAbstractIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(setDiscountsAbstractIntent, DISCOUNTS_ABSTRACT_CODE);
                break;
            case R.id.rl_notice_title:
                Intent setTitleIntent = new Intent(this, SetTitleActivity.class);
                setTitleIntent.putExtra("notice_title", noticeTitle);
                setTitleIntent.putExtra(NOTIFICATION_TYPE, mCommitBean.getNoticeType());
                setTitleIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(setTitleIntent, NOTICE_TITLE_CODE);
                break;
            case R.id.rl_furlough_time:
                Intent setFurloughTimeIntent = new Intent(this, SetFurloughTimeActivity.class);
                setFurloughTimeIntent.putExtra("start_time", furloughStartTime);
                setFurloughTimeIntent.putExtra("end_time", furloughEndTime);
                setFurloughTimeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(setFurloughTimeIntent, FURLOUGH_TIME_CODE);
                break;
            case R.id.tv_sync_message_count:
                Intent smsCenterIntent = new Intent(this, SmsCenterActivity.class);
                smsCenterIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(smsCenterIntent);
                break;
            case R.id.ck_sync_message:
                // With no SMS left the box is forced back off and the method returns before
                // msgSync changes, so it stays "02".
                if (orgMsgCount <= 0) {
                    ckSyncMessage.setChecked(false);
                    ToastUtil.toastCenter(this, "短信条数不足，不可同步发送短信");
                    return;
                }
                // The box has already toggled when the click arrives, so its checked state is the
                // new choice: "01" sends the SMS as well, "02" does not.
                if (ckSyncMessage.isChecked()) {
                    mCommitBean.setMsgSync("01");
                } else {
                    mCommitBean.setMsgSync("02");
                }
                break;
            case R.id.tv_next:
                // Scheduled sends are rejected when the TimeUtil distance between the scheduled
                // time and now is under 1000 * 60 * 30 = 1,800,000 ms, that is 30 minutes.
                if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") && (TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") < 1000 * 60 * 30)) {
                    ToastUtil.toastCenter(this, "定时发送时间请选择当前时间半小时之后");
                    return;
                }
                if (TextUtils.equals(mCommitBean.getNoticeType(), "00") || TextUtils.equals(mCommitBean.getNoticeType(), "04") || TextUtils.equals(mCommitBean.getNoticeType(), "06")) {
                    // For dated types, a scheduled send must fall before the class, exam or
                    // activity start; the toast uses the row hint, so it names the right kind of
                    // time.
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") && TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), classStartTime, "yyyy-MM-dd HH:mm") > 0) {
                        ToastUtil.toastCenter(this, tvClassTimeHint.getText() + "请选择在定时发送时间之后");
                        return;
                    }
                    // An immediate send is rejected when the start time is already in the past.
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "01") && TimeUtil.isOutOfDate(classStartTime, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.toastCenter(this, tvClassTimeHint.getText() + "请选择当前时间之后");
                        return;
                    }
                }
                if (TextUtils.equals(mCommitBean.getNoticeType(), "03")) {
                    // The furlough start is a date only, so midnight is appended to compare it
                    // with the scheduled send time.
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") && TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), furloughStartTime + " 00:00", "yyyy-MM-dd HH:mm") > 0) {
                        ToastUtil.toastCenter(this, "放假时间请选择在定时发送时间之后");
                        return;
                    }
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "01") && TimeUtil.isOutOfDate(furloughStartTime, "yyyy-MM-dd")) {
                        ToastUtil.toastCenter(this, "放假时间请选择当前时间之后");
                        return;
                    }
                }
                if (TextUtils.equals(mCommitBean.getNoticeType(), "05")) {
                    // Type "05" must match its sentence: the no-course-name sentence may not have
                    // a course name, and the enrolment sentence needs one; renewalReason is
                    // non-empty here because checkCommit only enables the button with a reason
                    // set.
                    if (TextUtils.equals(renewalReason, "为避免影响您的学习进度，请及时缴费，祝您学习愉快~") && !TextUtils.isEmpty(courseName)) {
                        ToastUtil.toastCenter(this, "您已选择无课程名称简要描述短信模板，不可设置课程名称");
                        return;
                    } else if (renewalReason.contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快~") && TextUtils.isEmpty(courseName)) {
                        ToastUtil.toastCenter(this, "您选择此简要描述短信模板，须要课程名称，请完善课程名称");
                        return;
                    }
                }
                // The bean is filled before being put into the preview intent, so the preview sees
                // the current state.
                saveCommitBean();//生成通知Bean
                Intent previewIntent = new Intent(this, PreviewNotificationActivity.class);
                previewIntent.putExtra("arg_org_notice_bean", mCommitBean);
                previewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(previewIntent, NEXT_CODE);
                break;
        }
    }

    @Override
    public void setImgPath(ArrayList<Integer> posList, String resultPath) {
        // Maps uploaded paths back to grid items: the comma-split result has one piece per entry
        // of posList, and piece i goes to the item at posList.get(i); with no images nothing
        // changes.
        if (mPicVideoDataList.size() > 1) {
            String[] str = resultPath.split(",");
            for (int i = 0; i < str.length; i++) {
                mPicVideoDataList.get(posList.get(i)).setImgPath(str[i]);
            }
        }
    }

    @Override
    public void uploadImageFail(String message) {
        ToastUtil.toastCenter(this, message);
    }
}
