/*
 * Runs the screen for composing an organization notification. The user picks a notice type from a
 * horizontal strip or a popup, fills in that type's fields through sub-screens whose answers come
 * back in onActivityResult, adds up to nine images, chooses receivers and a send time, and then
 * opens a preview. Per-type values live in the activity's own fields. They reach the shared
 * NotificationCommitBean only through saveCommitBean, which blanks whatever the current type does
 * not use. After each edit, checkCommit recomputes whether Next is enabled and
 * changeSyncMsgContent rebuilds the SMS preview. Drafts are saved by a five-minute timer, by
 * onUserLeaveHint and by the back-press dialog whenever isNeedSaveDraft says something was
 * entered.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleNormalConditionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.class_time.SetClassTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.discounts_abstract.SetDiscountsAbstractActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.furlough_time.SetFurloughTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.notice_title.SetTitleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.renewal_reason.SetRenewalReasonActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.send_time.SetSendTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.SmsCenterActivity;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CreateNotificationActivity extends BaseActivity implements CreateNotificationContract.CreateView {

    /**
     * Intent extra key for the starting notice type; it is also passed on to SetTitleActivity. The
     * codes below are the two-character strings stored as the bean's noticeType. RENEWAL_NOTICE
     * and PAY_NOTICE share one tab, position 1.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String COURSE_NOTICE = "00";
    public static final String RENEWAL_NOTICE = "01";
    public static final String FURLOUGH_NOTICE = "03";
    public static final String EXAM_NOTICE = "04";
    public static final String PAY_NOTICE = "05";
    public static final String CAMPAIGN_NOTICE = "06";
    public static final String CUSTOM_NOTICE = "10";

    /**
     * Request codes for the sub-screens. onActivityResult also handles the literal codes 1 (image
     * description) and 23 (image picker) and the RequestCode constants, so new codes must not
     * collide with any of these.
     */
    private static final int SEND_TIME_CODE = 2;
    private static final int SYNC_MESSAGE_CODE = 3;
    private static final int CLASS_TIME_CODE = 4;
    private static final int COURSE_TITLE_CODE = 5;
    private static final int TEACHERS_CODE = 6;
    private static final int CLASS_ADDRESS_CODE = 7;
    private static final int RENEWAL_REASON_CODE = 8;
    private static final int DISCOUNTS_ABSTRACT_CODE = 9;
    private static final int RECEIVER_CODE = 16;
    private static final int NEXT_CODE = 17;
    private static final int NOTICE_TITLE_CODE = 18;
    private static final int FURLOUGH_TIME_CODE = 19;
    /**
     * These views are bound by ButterKnife.bind in onCreate and cannot be used before that call.
     */
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.rl_notice_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_title_hint)
    TextView tvNoticeTitleHint;
    @BindView(R.id.ck_sync_message)
    CheckBox ckSyncMessage;
    @BindView(R.id.tv_sync_message_count)
    TextView tvSyncMessageCount;
    @BindView(R.id.tv_sync_message_content)
    TextView tvSyncMessageContent;
    @BindView(R.id.tv_title)
    TextView tvPageTitle;
    @BindView(R.id.rl_class_time)
    RelativeLayout rlClassTime;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tv_class_time_hint)
    TextView tvClassTimeHint;
    @BindView(R.id.rl_course_title)
    RelativeLayout rlCourseTitle;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.rl_furlough_time)
    RelativeLayout rlFurloughTime;
    @BindView(R.id.tv_furlough_time)
    TextView tvFurloughTime;
    @BindView(R.id.rl_teachers)
    RelativeLayout rlTeachers;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.rl_class_address)
    RelativeLayout rlClassAddress;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.tv_class_address_hint)
    TextView tvClassAddressHint;
    @BindView(R.id.rl_renewal_reason)
    RelativeLayout rlRenewalReason;
    @BindView(R.id.tv_renewal_reason)
    TextView tvRenewalReason;
    @BindView(R.id.rl_discounts_abstract)
    RelativeLayout rlDiscountsAbstract;
    @BindView(R.id.tv_discounts_abstract)
    TextView tvDiscountsAbstract;
    @BindView(R.id.rl_custom_title)
    RelativeLayout rlCustomTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_other_content)
    EditText etOtherContent;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView rvMutipleImgs;
    @BindView(R.id.rv_notice_type)
    RecyclerView rvNoticeType;
    @BindView(R.id.iv_notification_type_arrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Created in initData; it takes its input from this view through getCommitBean, getDescribes
     * and getImgPaths.
     */
    private CreateNotificationContract.Presenter presenter;
    /**
     * Form values for each type. They stay the source of truth until saveCommitBean copies the
     * ones that apply to the current type into mCommitBean.
     */
    private String courseId, courseName;
    private String teachersId, teachersName;
    private String classEndTime, classStartTime;
    private String classAddress, classAddressId;
    private String furloughStartTime, furloughEndTime;
    private String discountsAbstract;
    /**
     * The image whose description is being edited and its adapter position. Both are set before
     * the description editor is launched with request code 1, and that result writes to
     * currentPos.
     */
    private PicVideoData curSelection;
    private int currentPos;
    private PicVideoAdapter picVideoAdapter;
    /**
     * The last entry is always the default placeholder item added in initImageRecyclerView.
     * imageFiles holds the paths of the real items in the same order, so index i refers to the
     * same image in both lists; every add, move and delete updates the two lists together.
     */
    private List<PicVideoData> mPicVideoDataList;
    private List<String> imageFiles;
    private NotificationCommitBean mCommitBean;
    private String renewalReason;
    private String customTitle;
    private String noticeTitle;
    private DialogMultiSelect dialogMultiSelect;
    private List<String> mTypeList;
    private NoticeTypeAdapter mTypeAdapter;
    /**
     * Receiver selection returned by SelectRemindObjActivity. mRemindType starts as "00", which
     * checkCommit treats as no receiver chosen.
     */
    private String mRemindObjJson;
    private String mRemindType;
    private String[] mRemindFieldArray;
    /**
     * True when the receiver JSON was handed over through FileCacheManager instead of inside the
     * result bundle.
     */
    private boolean isSaveToFile = false;
    /**
     * Autosave timer started in initTimer and cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Index into mTypeList of the current type. The strip and the popup both use it so that they
     * show the same selection.
     */
    private int selectedTypePosition;
    /**
     * Remaining SMS count, read once in initData. A value of 0 or less keeps the sync checkbox
     * unchecked and blocks turning it on.
     */
    int orgSmsCount;

    /**
     * Rebuilds the SMS preview text for the bean's current type from the form fields. A field that
     * is not set yet is shown as a placeholder such as "xx月xx日". Times are reformatted by TimeUtil
     * from the yyyy-MM-dd HH:mm pattern into the display pattern. A type with no case below leaves
     * content empty, which clears the preview.
     */
    private void changeSyncMsgContent() {
        String content = "";
        switch (mCommitBean.getNoticeType()) {
            case COURSE_NOTICE: {
                content = new StringBuilder().append(UserRepository.getInstance().getCurrentOName())
                        .append("提醒您，请")
                        .append(TextUtils.isEmpty(classStartTime) ? "xx月xx日 xx:xx"
                                : TimeUtil.changeTimePattern(classStartTime, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm"))
                        .append("准时来上课，不要忘了哦。")
                        .toString();
                break;
            }
            // Inserts the course name, or an empty string, and the short phrase from
            // getBriefRenewalReason rather than the full reason sentence.
            case RENEWAL_NOTICE: {
                content = new StringBuilder().append(UserRepository.getInstance().getCurrentOName())
                        .append("提醒您，您的课程")
                        .append(TextUtils.isEmpty(courseName) ? "" : courseName)
                        .append("已经")
                        .append(getBriefRenewalReason())
                        .append("，请及时续费，以免耽误您的学习进度。 ")
                        .toString();
                break;
            }
            case PAY_NOTICE: {
                content = UserRepository.getInstance().getCurrentOName() + "提醒您，" + renewalReason;
                break;
            }
            // Only furloughStartTime decides between the placeholder and real dates; when it is
            // set, furloughEndTime is formatted next to it.
            case FURLOUGH_NOTICE: {
                content = new StringBuilder(TextUtils.isEmpty(noticeTitle) ? "xxxxx" : noticeTitle)
                        .append("：本次放假时间从")
                        .append(TextUtils.isEmpty(furloughStartTime) ? "xxxx年xx月xx日至xxxx年xx月xx日"
                                : TimeUtil.changeTimePattern(furloughStartTime, "yyyy-MM-dd", "yyyy年MM月dd日") + "至" +
                                TimeUtil.changeTimePattern(furloughEndTime, "yyyy-MM-dd", "yyyy年MM月dd日"))
                        .append("，祝您假期愉快~（")
                        .append(UserRepository.getInstance().getCurrentOName())
                        .append("温馨提示）")
                        .toString();
                break;
            }
            case EXAM_NOTICE: {
                content = new StringBuilder(TextUtils.isEmpty(noticeTitle) ? "xxxxx" : noticeTitle)
                        .append("：考试于")
                        .append(TextUtils.isEmpty(classStartTime) ? "xxxx年xx月xx日 xx:xx"
                                : TimeUtil.changeTimePattern(classStartTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm"))
                        .append("正式开始，不要迟到哦~（")
                        .append(UserRepository.getInstance().getCurrentOName())
                        .append("温馨提示）")
                        .toString();
                break;
            }
            case CAMPAIGN_NOTICE: {
                content = new StringBuilder(TextUtils.isEmpty(noticeTitle) ? "xxxxx" : noticeTitle)
                        .append("：活动于")
                        .append(TextUtils.isEmpty(classStartTime) ? "xxxx年xx月xx日 xx:xx"
                                : TimeUtil.changeTimePattern(classStartTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm"))
                        .append("准时开始，期待您的到来~（")
                        .append(UserRepository.getInstance().getCurrentOName())
                        .append("温馨提示）")
                        .toString();
                break;
            }
            // The custom type shows the typed content itself, so the etOtherContent watcher calls
            // this method on every keystroke for this type.
            case CUSTOM_NOTICE: {
                content = new StringBuilder().append(UserRepository.getInstance().getCurrentOName())
                        .append("：")
                        .append(TextUtils.isEmpty(mCommitBean.getContent().getTextContent()) ? "（自定义内容）" : mCommitBean.getContent().getTextContent())
                        .toString();
                break;
            }
        }
        tvSyncMessageContent.setText(content);
    }

    /**
     * Next is made both selected (highlighted) and clickable only when a receiver flag other than
     * "00" is set and the fields the current type requires are filled. Each clickable expression
     * is the De Morgan complement of its selected expression, so the two always agree. For
     * example, COURSE_NOTICE with flag "01" and a class start time gives true for both; flag "00"
     * gives false for both. A type with no case below leaves the button as it was.
     */
    private void checkCommit() {
        switch (mCommitBean.getNoticeType()) {
            case COURSE_NOTICE: {
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        && !TextUtils.isEmpty(classStartTime));
                tvNext.setClickable(!(TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        || TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        || TextUtils.isEmpty(classStartTime)));
                break;
            }
            // Only the reason is required here. The course-name rules for the pay templates are
            // checked later, in the tv_next click handler.
            case RENEWAL_NOTICE:
            case PAY_NOTICE: {
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        && !TextUtils.isEmpty(renewalReason));
                tvNext.setClickable(!(TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        || TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        || TextUtils.isEmpty(renewalReason)));
                break;
            }
            case FURLOUGH_NOTICE: {
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        && !TextUtils.isEmpty(noticeTitle)
                        && !TextUtils.isEmpty(furloughStartTime)
                        && !TextUtils.isEmpty(furloughEndTime));
                tvNext.setClickable(!(TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        || TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        || TextUtils.isEmpty(noticeTitle)
                        || TextUtils.isEmpty(furloughStartTime)
                        || TextUtils.isEmpty(furloughEndTime)));
                break;
            }
            case EXAM_NOTICE: {
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        && !TextUtils.isEmpty(noticeTitle)
                        && !TextUtils.isEmpty(classStartTime));
                tvNext.setClickable(!(TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        || TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        || TextUtils.isEmpty(noticeTitle)
                        || TextUtils.isEmpty(classStartTime)));
                break;
            }
            case CAMPAIGN_NOTICE: {
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        && !TextUtils.isEmpty(noticeTitle)
                        && !TextUtils.isEmpty(classStartTime));
                tvNext.setClickable(!(TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        || TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        || TextUtils.isEmpty(noticeTitle)
                        || TextUtils.isEmpty(classStartTime)));
                break;
            }
            // The custom type needs the title typed in etTitle and the content text, which both
            // watchers in initListener keep up to date.
            case CUSTOM_NOTICE: {
                tvNext.setSelected(!TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        && !TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        && !TextUtils.isEmpty(customTitle)
                        && !TextUtils.isEmpty(mCommitBean.getContent().getTextContent()));
                tvNext.setClickable(!(TextUtils.isEmpty(mCommitBean.getReceiverFlag())
                        || TextUtils.equals(mCommitBean.getReceiverFlag(), "00")
                        || TextUtils.isEmpty(customTitle)
                        || TextUtils.isEmpty(mCommitBean.getContent().getTextContent())));
                break;
            }
        }
    }

    /**
     * Maps the three full renewal-reason sentences, compared exactly, to the short phrase used in
     * the renewal SMS. Any other text, including null or a pay-template sentence, gives the
     * placeholder "xxxx".
     */
    private String getBriefRenewalReason() {
        if (TextUtils.equals(renewalReason, "由于您剩余课时不多，请及时续费，以免耽误您的课程~")) {
            return "剩余不多";
        } else if (TextUtils.equals(renewalReason, "由于您当前余额不足，请及时续费，以免耽误您的课程~")) {
            return "余额不足";
        } else if (TextUtils.equals(renewalReason, "由于您课时即将过期，请及时续费，以免耽误您的课程~")) {
            return "快到有效期";
        }
        return "xxxx";
    }

    /**
     * Runs when the screen is opened with a saved bean from another screen. That bean replaces the
     * fresh one built in initData and refills every view from it. It has to run after initView
     * (setNotificationType uses mTypeAdapter) and after initImageRecyclerView (addItem needs the
     * placeholder list).
     */
    private void getIntentData() {
        NotificationCommitBean bean = (NotificationCommitBean) getIntent().getSerializableExtra("arg_org_notice_bean");
        if (bean != null) {
            mCommitBean = (NotificationCommitBean) getIntent().getSerializableExtra("arg_org_notice_bean");
            setViewFromCommitBean(mCommitBean);
            changeSyncMsgContent();
        }
    }

    /**
     * Maps a type code to its index in mTypeList. RENEWAL_NOTICE and PAY_NOTICE both map to 1, and
     * an unknown code falls back to 0. getNotificationType maps the other way but gives
     * RENEWAL_NOTICE for 1.
     */
    private int getNoticeTypePosition(String notificationType) {
        switch (notificationType) {
            case COURSE_NOTICE:
                return 0;
            case RENEWAL_NOTICE:
            case PAY_NOTICE:
                return 1;
            case CUSTOM_NOTICE:
                return 2;
            case FURLOUGH_NOTICE:
                return 3;
            case EXAM_NOTICE:
                return 4;
            case CAMPAIGN_NOTICE:
                return 5;
            default:
                return 0;

        }
    }

    /**
     * Builds a fresh bean: the type comes from the intent extra (initView falls back to
     * COURSE_NOTICE if it is empty), the send type is "01" for immediate, and the receiver type is
     * "00" for none. The SMS count is read here because initView needs it to set up the sync
     * checkbox.
     */
    private void initData() {
        presenter = new CreateNotificationPresenter(this);
        ((CreateNotificationPresenter) presenter).setView(this);
        mCommitBean = new NotificationCommitBean();
        mCommitBean.setNoticeType(getIntent().getStringExtra(NOTIFICATION_TYPE));
        mCommitBean.setSendTimeType("01");
        mRemindType = "00";
        orgSmsCount = UserRepository.getInstance().getUserBean().getOrgmap().getOrgmsgcnt();
    }

    /**
     * Sets up the image grid: four columns, with 4dp of padding converted to pixels on each side
     * of every cell.
     */
    private void initImageRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvMutipleImgs.setLayoutManager(layoutManager);
        rvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateNotificationActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateNotificationActivity.this, 4);
            }
        });
        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        // The default item is the trailing placeholder. addItem always inserts before it, and the
        // drag and long-press rules keep it last.
        PicVideoData picVideoData = new PicVideoData();
        picVideoData.isDefault = true;
        mPicVideoDataList.add(picVideoData);
        picVideoAdapter.setListData(mPicVideoDataList);
        rvMutipleImgs.setAdapter(picVideoAdapter);

        // Drag only. isLongPressDragEnabled returns false, so a drag starts only from startDrag in
        // onLongClick, and 0 swipe flags turn swiping off.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //item滑动监听
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            //能否长按拖拽
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            //判断移动方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            //拖拽时不允许操作默认的添加元素
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                int fromPosition = srcViewHolder.getAdapterPosition();//拖动的position
                int toPosition = targetViewHolder.getAdapterPosition();//目标position
                // The move is skipped when either holder has view type 1 or the target is the last
                // position, where the placeholder sits. Returning true in every case reports the
                // event as handled.
                if (targetViewHolder.getItemViewType() != 1 && srcViewHolder.getItemViewType() != 1 && toPosition != mPicVideoDataList.size() - 1) {
                    //交换数据源的位置
                    PicVideoData removeItem = mPicVideoDataList.remove(fromPosition);
                    String removeImgFile = imageFiles.remove(fromPosition);
                    mPicVideoDataList.add(toPosition, removeItem);
                    imageFiles.add(toPosition, removeImgFile);
                    picVideoAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }
        });
        itemTouchHelper.attachToRecyclerView(rvMutipleImgs);
        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Caps the selection at nine images and asks the picker only for the slots that
                // are left. With 6 images chosen, 9 - 6 = 3 more may be picked. The picked paths
                // come back in the onActivityResult case that reads Matisse results.
                if(imageFiles.size() >= 9){
                    ToastUtil.toastCenter(CreateNotificationActivity.this, "你最多只能选择9个图片");
                    return;
                }
                MatissePhotoHelper.selectPhoto(CreateNotificationActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
				Intent intent = new Intent(CreateNotificationActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position",holder.getAdapterPosition());
                intent.putExtra("describe",getDescribes());
                // The cast holds because imageFiles is created as an ArrayList in this method.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // Only real images, at indexes below the placeholder's, can start a drag.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });

        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                // desc_type tells the editor whether the item is a video or an image, decided by
                // whether videoPath is set. The item and position are recorded first so that the
                // request-code-1 result knows where to write.
                Intent intent = new Intent(CreateNotificationActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection = item;
                currentPos = holder.getAdapterPosition();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, 1);
            }
        });
        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                // Removes the entry at the same index from both lists so that they stay parallel
                // before the adapter is notified.
                int position = holder.getAdapterPosition();
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(position);
            }
        });
    }

    /**
     * Wires the type strip and the two text fields. Position 6 is the last label, "调课通知", which
     * only shows a coming-soon toast. Every other position is mapped to a code and applied through
     * setNotificationType.
     */
    private void initListener() {
        mTypeAdapter.setOnClickListener(new NoticeTypeAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 6) {
                    ToastUtil.toastCenter(CreateNotificationActivity.this, "敬请期待~");
                } else {
                    setNotificationType(getNotificationType(position));

                }
            }
        });
        // Starting length caps: 20 characters for the custom title and 1000 for the content.
        // setContentMaxLength later swaps the content cap between 1000 and 500.
        CommonUtil.setMaxInputFilter(this,etTitle, 20, "不能超过20字");
        CommonUtil.setMaxInputFilter(this,etOtherContent, 1000, "不能超过1000字");
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // customTitle is read by checkCommit and copied into the bean only when
                // saveCommitBean runs for the custom type.
                customTitle = etTitle.getText().toString();
                checkCommit();
            }
        });
        etOtherContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other fields, the content text goes straight into the bean on every
                // change, so isNeedSaveDraft and checkCommit read it from there.
                mCommitBean.getContent().setTextContent(etOtherContent.getText().toString());
                if(TextUtils.equals(mCommitBean.getNoticeType(),CUSTOM_NOTICE)){
                    changeSyncMsgContent();
                }
                checkCommit();
            }
        });
    }

    /**
     * Autosave: the first run is after five minutes, then it repeats every five minutes (5 * 60 *
     * 1000 = 300,000 ms). TimerTask.run executes on the Timer's own background thread, not the
     * main thread. It saves only when isNeedSaveDraft reports entered data.
     */
    private void initTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isNeedSaveDraft()) {
                    saveCommitBean();
                    presenter.autoNotificationSaveDraft();
                }
            }
        }, 5 * 60 * 1000, 5 * 60 * 1000);
    }

    /**
     * Sets up the type strip and the initial type. The order of the seven labels must match the
     * indexes used by getNotificationType, getNoticeTypePosition and the popup items. The adapter
     * is given a third of the strip's measured width as its item-size argument.
     */
    private void initView() {
        tvPageTitle.setText("新建提醒");
        mTypeList = new ArrayList<>();
        mTypeList.add("上课提醒");
        mTypeList.add("缴费续费");
        mTypeList.add("自定义提醒");
        mTypeList.add("放假通知");
        mTypeList.add("考试通知");
        mTypeList.add("活动通知");
        mTypeList.add("调课通知");
        mTypeAdapter = new NoticeTypeAdapter(mTypeList, rvNoticeType.getMeasuredWidth() / 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvNoticeType.setLayoutManager(layoutManager);
        rvNoticeType.setAdapter(mTypeAdapter);
        // With no type in the intent, the screen opens as a course reminder.
        setNotificationType(TextUtils.isEmpty(mCommitBean.getNoticeType()) ? COURSE_NOTICE : mCommitBean.getNoticeType());

        // SMS sync starts on ("01") only when the organization has SMS left; otherwise it is "02".
        // setViewFromCommitBean may later restore the checkbox from a saved bean.
        ckSyncMessage.setChecked(orgSmsCount > 0);
        mCommitBean.setMsgSync(orgSmsCount > 0 ? "01" : "02");
        tvSyncMessageCount.setText(String.valueOf(orgSmsCount));
    }

    /**
     * True as soon as anything differs from the initial state: a student or class receiver ("01"
     * or "02"), a scheduled time, a send type other than immediate, content text, at least one
     * image (size above 1 because of the placeholder), or any per-type field. Fields left over
     * from a type the user switched away from also count. The timer, onUserLeaveHint and
     * onBackPressed all use it.
     */
    private boolean isNeedSaveDraft() {
        return TextUtils.equals(mCommitBean.getReceiverFlag(), "01")
                || TextUtils.equals(mCommitBean.getReceiverFlag(), "02")
                || !TextUtils.isEmpty(mCommitBean.getRegularlySendTime())
                || !TextUtils.equals(mCommitBean.getSendTimeType(), "01")
                || !TextUtils.isEmpty(mCommitBean.getContent().getTextContent())
                || mPicVideoDataList.size() > 1
                || !TextUtils.isEmpty(classStartTime)
                || !TextUtils.isEmpty(courseName)
                || !TextUtils.isEmpty(teachersName)
                || !TextUtils.isEmpty(classAddress)
                || !TextUtils.isEmpty(renewalReason)
                || !TextUtils.isEmpty(discountsAbstract)
                || !TextUtils.isEmpty(customTitle)
                || !TextUtils.isEmpty(noticeTitle)
                || !TextUtils.isEmpty(furloughStartTime)
                || !TextUtils.isEmpty(furloughEndTime);
    }

    /**
     * Toggles the type popup: it dismisses the popup if one is showing, otherwise shows it
     * anchored to tvHint with the current selection marked. Items 0 to 5 use the same
     * index-to-code mapping as the strip, and item 6 only shows a toast.
     */
    private void popWindowTypeOptions() {
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showNoticeTypeOptionsPopupWindow(this, tvHint, selectedTypePosition, new PopUtils.NoticeTypeOnClickListener() {
                @Override
                public void onItem0Clicked() {
                    selectedTypePosition = 0;
                    setNotificationType(getNotificationType(selectedTypePosition));
                }

                @Override
                public void onItem1Clicked() {
                    selectedTypePosition = 1;
                    setNotificationType(getNotificationType(selectedTypePosition));
                }

                @Override
                public void onItem2Clicked() {
                    selectedTypePosition = 2;
                    setNotificationType(getNotificationType(selectedTypePosition));
                }

                @Override
                public void onItem3Clicked() {
                    selectedTypePosition = 3;
                    setNotificationType(getNotificationType(selectedTypePosition));
                }

                @Override
                public void onItem4Clicked() {
                    selectedTypePosition = 4;
                    setNotificationType(getNotificationType(selectedTypePosition));
                }

                @Override
                public void onItem5Clicked() {
                    selectedTypePosition = 5;
                    setNotificationType(getNotificationType(selectedTypePosition));
                }

                @Override
                public void onItem6Clicked() {
                    ToastUtil.toastCenter(CreateNotificationActivity.this, "敬请期待~");
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * Copies the form state into mCommitBean. Image paths are joined with the "!@#%&" separator
     * and descriptions are stored as JSON. The current type's fields are then copied, and every
     * field that type does not use is set to "" so that values from a previously chosen type do
     * not reach the bean. Call it before the preview, a manual draft save or an autosave.
     */
    private void saveCommitBean() {
        mCommitBean.getContent().setImageUrl(CommonUtil.listToString(imageFiles, "!@#%&"));
        mCommitBean.getContent().setImageDescription(getDescribes());
        switch (mCommitBean.getNoticeType()) {
            case COURSE_NOTICE: {
                mCommitBean.setClassStartTime(classStartTime);
                mCommitBean.setClassEndTime(classEndTime);
                mCommitBean.setCourseName(courseName);
                mCommitBean.setCourseId(courseId);
                mCommitBean.setTeacherName(teachersName);
                mCommitBean.setTeacherId(teachersId);
                mCommitBean.setClassAddress(classAddress);
                mCommitBean.setFurloughStartTime("");
                mCommitBean.setFurloughEndTime("");
                mCommitBean.setRenewalReason("");
                mCommitBean.setDiscountsAbstract("");
                mCommitBean.setCustomTitle("");
                break;
            }
            case RENEWAL_NOTICE:
            case PAY_NOTICE: {
                mCommitBean.setCourseName(courseName);
                mCommitBean.setCourseId(courseId);
                mCommitBean.setRenewalReason(renewalReason);
                mCommitBean.setDiscountsAbstract(discountsAbstract);
                mCommitBean.setClassStartTime("");
                mCommitBean.setClassEndTime("");
                mCommitBean.setFurloughStartTime("");
                mCommitBean.setFurloughEndTime("");
                mCommitBean.setTeacherName("");
                mCommitBean.setTeacherId("");
                mCommitBean.setClassAddress("");
                mCommitBean.setCustomTitle("");
                break;
            }
            // The furlough, exam and campaign types keep their title in the customTitle slot.
            // setViewFromCommitBean reads it back from getCustomTitle into noticeTitle for these
            // types.
            case FURLOUGH_NOTICE: {
                mCommitBean.setCustomTitle(noticeTitle);
                mCommitBean.setFurloughStartTime(furloughStartTime);
                mCommitBean.setFurloughEndTime(furloughEndTime);
                mCommitBean.setClassStartTime("");
                mCommitBean.setClassEndTime("");
                mCommitBean.setCourseName("");
                mCommitBean.setCourseId("");
                mCommitBean.setTeacherName("");
                mCommitBean.setTeacherId("");
                mCommitBean.setClassAddress("");
                mCommitBean.setRenewalReason("");
                mCommitBean.setDiscountsAbstract("");
                break;
            }
            case EXAM_NOTICE: {
                mCommitBean.setCustomTitle(noticeTitle);
                mCommitBean.setClassStartTime(classStartTime);
                mCommitBean.setClassEndTime(classEndTime);
                mCommitBean.setClassAddress(classAddress);
                mCommitBean.setFurloughStartTime("");
                mCommitBean.setFurloughEndTime("");
                mCommitBean.setCourseName("");
                mCommitBean.setCourseId("");
                mCommitBean.setTeacherName("");
                mCommitBean.setTeacherId("");
                mCommitBean.setRenewalReason("");
                mCommitBean.setDiscountsAbstract("");
                break;
            }
            case CAMPAIGN_NOTICE: {
                mCommitBean.setCustomTitle(noticeTitle);
                mCommitBean.setClassStartTime(classStartTime);
                mCommitBean.setClassEndTime(classEndTime);
                mCommitBean.setClassAddress(classAddress);
                mCommitBean.setFurloughStartTime("");
                mCommitBean.setFurloughEndTime("");
                mCommitBean.setCourseName("");
                mCommitBean.setCourseId("");
                mCommitBean.setTeacherName("");
                mCommitBean.setTeacherId("");
                mCommitBean.setRenewalReason("");
                mCommitBean.setDiscountsAbstract("");
                break;
            }
            case CUSTOM_NOTICE: {
                mCommitBean.setCustomTitle(customTitle);
                mCommitBean.setClassStartTime("");
                mCommitBean.setClassEndTime("");
                mCommitBean.setFurloughStartTime("");
                mCommitBean.setFurloughEndTime("");
                mCommitBean.setCourseName("");
                mCommitBean.setCourseId("");
                mCommitBean.setTeacherName("");
                mCommitBean.setTeacherId("");
                mCommitBean.setClassAddress("");
                mCommitBean.setRenewalReason("");
                mCommitBean.setDiscountsAbstract("");
                break;
            }
        }
    }

    /**
     * Records and highlights the selection, then scrolls the strip treating each item as 92dp
     * wide. Position 0 scrolls back by the whole current offset. Any other position leaves the
     * previous item at the left edge. For example, position 3 with offset 0 scrolls by 2 * 92dp
     * converted to pixels.
     */
    private void scrollTypeRecyclerView(int position) {
        selectedTypePosition = position;
        mTypeAdapter.setSelectedPosition(position);
        if (position == 0) {
            rvNoticeType.smoothScrollBy(0 - rvNoticeType.computeHorizontalScrollOffset(), 0);
        } else {
            rvNoticeType.smoothScrollBy(((position - 1) * ViewUtils.dp2px(this, 92)) - rvNoticeType.computeHorizontalScrollOffset(), 0);
        }
    }

    /**
     * 自定义提醒设置了同步短信时，内容字数限制为500.
     */
    private void setContentMaxLength(){
        // The 500 limit applies only when the type is custom and SMS sync is "01"; every other
        // combination gets 1000.
        if(TextUtils.equals(mCommitBean.getNoticeType(), CUSTOM_NOTICE) && TextUtils.equals(mCommitBean.getMsgSync(),"01")){
            if(!TextUtils.isEmpty(etOtherContent.getText()) && etOtherContent.getText().length() > 500){
                ToastUtil.toastCenter(this, "自定义提醒，设置同步短信，内容不能超过500字，多余内容已被删除");
            }
            // The text is captured and set again after the 500 filter is installed so that the new
            // limit applies to what was already typed. The cursor is then moved to the end.
            String text = etOtherContent.getText().toString();
            CommonUtil.setMaxInputFilter(this, etOtherContent, 500, "不能超过500字");
            etOtherContent.setText(text);
            etOtherContent.setSelection(etOtherContent.getText().length());
        }else {
            CommonUtil.setMaxInputFilter(this,etOtherContent, 1000, "不能超过1000字");
        }
    }

    /**
     * Switches the form to a notice type. If the shared renewal tab is chosen while the reason is
     * one of the pay templates, the bean is switched to PAY_NOTICE; for example, a reason
     * containing the "即将开课…" sentence gives "05". Row visibility and hints use the code passed in,
     * which shows the same rows for renewal and pay. The last three calls read the bean's type, so
     * they must run after it is set.
     */
    private void setNotificationType(String notificationType) {
        mCommitBean.setNoticeType(notificationType);
        if (TextUtils.equals(notificationType, RENEWAL_NOTICE)) {
            if (!TextUtils.isEmpty(renewalReason) &&
                    (TextUtils.equals(renewalReason, "为避免影响您的学习进度，请及时缴费，祝您学习愉快~") ||
                            renewalReason.contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快~"))) {
                mCommitBean.setNoticeType(PAY_NOTICE);
            }

        }
        scrollTypeRecyclerView(getNoticeTypePosition(notificationType));
        // The title row appears only for the furlough, exam and campaign types. Its hint changes
        // only for those three, because the row is hidden otherwise.
        int visible = (TextUtils.equals(notificationType, FURLOUGH_NOTICE) ||
                (TextUtils.equals(notificationType, EXAM_NOTICE)) ||
                (TextUtils.equals(notificationType, CAMPAIGN_NOTICE)) ? View.VISIBLE : View.GONE);
        rlTitle.setVisibility(visible);
        tvNoticeTitleHint.setText(TextUtils.equals(notificationType, CAMPAIGN_NOTICE) ? "活动标题" : "标题描述");
        if (TextUtils.equals(notificationType, FURLOUGH_NOTICE)) {
            tvNoticeTitle.setHint("必填，如：端午节放假通知");
        } else if (TextUtils.equals(notificationType, EXAM_NOTICE)) {
            tvNoticeTitle.setHint("必填，如：音乐基础考试通知");
        } else if (TextUtils.equals(notificationType, CAMPAIGN_NOTICE)) {
            tvNoticeTitle.setHint("必填，如：小小消防员活动通知");
        }
        rlFurloughTime.setVisibility(TextUtils.equals(notificationType, FURLOUGH_NOTICE) ? View.VISIBLE : View.GONE);
        // One shared time row serves the course, exam and campaign types with different labels,
        // and all three store its value in classStartTime and classEndTime.
        if (TextUtils.equals(notificationType, COURSE_NOTICE)) {
            tvClassTimeHint.setText("上课时间");
        } else if (TextUtils.equals(notificationType, EXAM_NOTICE)) {
            tvClassTimeHint.setText("考试时间");
        } else if (TextUtils.equals(notificationType, CAMPAIGN_NOTICE)) {
            tvClassTimeHint.setText("活动时间");
        }
        rlClassTime.setVisibility(TextUtils.equals(notificationType, COURSE_NOTICE)
                || TextUtils.equals(notificationType, EXAM_NOTICE)
                || TextUtils.equals(notificationType, CAMPAIGN_NOTICE) ? View.VISIBLE : View.GONE);
        rlCourseTitle.setVisibility(TextUtils.equals(notificationType, COURSE_NOTICE)
                || TextUtils.equals(notificationType, RENEWAL_NOTICE)
                || TextUtils.equals(notificationType, PAY_NOTICE) ? View.VISIBLE : View.GONE);
        rlTeachers.setVisibility(TextUtils.equals(notificationType, COURSE_NOTICE) ? View.VISIBLE : View.GONE);
        // The address row is shared the same way; only its label changes between the course, exam
        // and campaign types.
        if (TextUtils.equals(notificationType, COURSE_NOTICE)) {
            tvClassAddressHint.setText("教室场地");
        } else if (TextUtils.equals(notificationType, EXAM_NOTICE)) {
            tvClassAddressHint.setText("考试地点");
        } else if (TextUtils.equals(notificationType, CAMPAIGN_NOTICE)) {
            tvClassAddressHint.setText("活动地点");
        }
        rlClassAddress.setVisibility(TextUtils.equals(notificationType, COURSE_NOTICE)
                || TextUtils.equals(notificationType, EXAM_NOTICE)
                || TextUtils.equals(notificationType, CAMPAIGN_NOTICE) ? View.VISIBLE : View.GONE);
        rlRenewalReason.setVisibility(TextUtils.equals(notificationType, RENEWAL_NOTICE)
                || TextUtils.equals(notificationType, PAY_NOTICE) ? View.VISIBLE : View.GONE);
        rlDiscountsAbstract.setVisibility(TextUtils.equals(notificationType, RENEWAL_NOTICE)
                || TextUtils.equals(notificationType, PAY_NOTICE) ? View.VISIBLE : View.GONE);
        rlCustomTitle.setVisibility(TextUtils.equals(notificationType, CUSTOM_NOTICE) ? View.VISIBLE : View.GONE);
        // For the custom type the content is required, matching the check in checkCommit; for the
        // other types it is optional extra text.
        etOtherContent.setHint(TextUtils.equals(notificationType, CUSTOM_NOTICE) ?  "请输入内容（必填）" : "其他需要补充的请写在这里，文字描述中也可以插入图片");
        changeSyncMsgContent();
        //设置输入字数最大值
        setContentMaxLength();
        checkCommit();
    }

    /**
     * Refills the form from a saved bean. setNotificationType runs first so that the rows and
     * hints match the saved type. Comma-separated receiver names are shown joined with "、". The
     * sync checkbox is restored only when the organization still has SMS left; otherwise the
     * unchecked state from initView stays. The setText calls on the EditTexts fire their watchers,
     * which write the text back and re-run checkCommit.
     */
    private void setViewFromCommitBean(NotificationCommitBean bean) {
        setNotificationType(bean.getNoticeType());
        mRemindType = mCommitBean.getReceiverFlag();
        mRemindObjJson = mCommitBean.getSendObjJson();
        if (TextUtils.equals(mCommitBean.getReceiverFlag(), "01")) {
            tvReceiver.setText(mCommitBean.getSendStNames().replaceAll(",", "、"));
        } else if (TextUtils.equals(mCommitBean.getReceiverFlag(), "02")) {
            tvReceiver.setText(mCommitBean.getSendClaNames().replaceAll(",", "、"));
        }
        if (TextUtils.equals(mCommitBean.getSendTimeType(), "01")) {
            tvSendTime.setText("立即发送");
        } else if (TextUtils.equals(mCommitBean.getSendTimeType(), "02")) {
            tvSendTime.setText("定时发送 " + mCommitBean.getRegularlySendTime());
        }
        if (orgSmsCount > 0) {
            ckSyncMessage.setChecked(TextUtils.equals(mCommitBean.getMsgSync(), "01"));
        }
        etOtherContent.setText(mCommitBean.getContent().getTextContent());
        //初始化图片数据
        if (!TextUtils.isEmpty(mCommitBean.getContent().getImageUrl())) {
            // Image paths are split on ",". Descriptions are parsed as a JSON array when the text
            // starts with "[" and ends with "]", and split on "," otherwise; a parse failure sets
            // descArr to null, which gives every image a null description. For example, both
            // "[\"a\",\"b\"]" and "a,b" give {"a","b"}. Each path is paired with the description
            // at the same index.
            String[] ImgPaths = mCommitBean.getContent().getImageUrl().split(",");
            String[] descArr = new String[ImgPaths.length];
            if (!TextUtils.isEmpty(mCommitBean.getContent().getImageDescription()) &&
                    mCommitBean.getContent().getImageDescription().startsWith("[") &&
                    mCommitBean.getContent().getImageDescription().endsWith("]")) {
                try {
                    descArr = (new Gson().fromJson(mCommitBean.getContent().getImageDescription(), String[].class));
                } catch (Exception e) {
                    descArr = null;
                }
            } else if (!TextUtils.isEmpty(mCommitBean.getContent().getImageDescription())) {
                try {
                    descArr = (mCommitBean.getContent().getImageDescription().split(","));
                } catch (Exception e) {
                    descArr = null;
                }
            }
            for (int i = 0; i < ImgPaths.length; i++) {
                // addItem keeps the placeholder last and also records the path in imageFiles.
                addItem(new PicVideoData(ImgPaths[i], descArr == null ? null : descArr[i], false));
            }

        }
        // Copies the saved per-type values back into the fields and their views. This must happen
        // before the checkCommit call at the end.
        switch (mCommitBean.getNoticeType()) {
            case COURSE_NOTICE: {
                classStartTime = mCommitBean.getClassStartTime();
                classEndTime = mCommitBean.getClassEndTime();
                if (!TextUtils.isEmpty(classEndTime)) {
                    tvClassTime.setText(classStartTime + " 至 " + classEndTime);
                } else {
                    tvClassTime.setText(classStartTime);
                }
                courseName = mCommitBean.getCourseName();
                courseId = mCommitBean.getCourseId();
                tvCourseTitle.setText(courseName);
                teachersName = mCommitBean.getTeacherName();
                teachersId = mCommitBean.getTeacherId();
                tvTeachers.setText(teachersName);
                classAddress = bean.getClassAddress();
                tvClassAddress.setText(classAddress);
                break;
            }
            case RENEWAL_NOTICE:
            case PAY_NOTICE: {
                courseName = mCommitBean.getCourseName();
                courseId = mCommitBean.getCourseId();
                tvCourseTitle.setText(courseName);
                renewalReason = mCommitBean.getRenewalReason();
                tvRenewalReason.setText(renewalReason);
                discountsAbstract = mCommitBean.getDiscountsAbstract();
                tvDiscountsAbstract.setText(discountsAbstract);
                break;
            }
            case CUSTOM_NOTICE: {
                customTitle = mCommitBean.getCustomTitle();
                etTitle.setText(customTitle);
                break;
            }
            case FURLOUGH_NOTICE: {
                noticeTitle = mCommitBean.getCustomTitle();
                furloughStartTime = mCommitBean.getFurloughStartTime();
                furloughEndTime = mCommitBean.getFurloughEndTime();
                // The furlough type has no class times, so they are cleared in the bean.
                mCommitBean.setClassStartTime("");
                mCommitBean.setClassEndTime("");
                tvNoticeTitle.setText(StringUtils.handleString(noticeTitle));
                if (!TextUtils.isEmpty(furloughStartTime)) {
                    tvFurloughTime.setText(furloughStartTime + " 至 " + furloughEndTime);
                }
                break;
            }
            case EXAM_NOTICE:
            case CAMPAIGN_NOTICE: {
                noticeTitle = mCommitBean.getCustomTitle();
                classStartTime = mCommitBean.getClassStartTime();
                classEndTime = mCommitBean.getClassEndTime();
                classAddress = mCommitBean.getClassAddress();
                tvNoticeTitle.setText(StringUtils.handleString(noticeTitle));
                if (!TextUtils.isEmpty(classEndTime)) {
                    tvClassTime.setText(classStartTime + " 至 " + classEndTime);
                } else {
                    tvClassTime.setText(classStartTime);
                }
                tvClassAddress.setText(StringUtils.handleString(classAddress));
                break;
            }
        }
        checkCommit();
    }

    /**
     * Shown when leaving with unsaved data. "保存草稿" saves the form into the bean and then updates
     * the existing draft when fromType is "01" (a draft, also set after an autosave), or creates a
     * new draft otherwise. "不保存" finishes without saving. The dialog is dismissed after either
     * choice.
     */
    private void showDialog() {
        String[] strings = {"保存草稿", "不保存"};
        boolean[] bools = {true, false};
        dialogMultiSelect = new DialogMultiSelect(this, strings, bools, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {
                        saveCommitBean();
                        if (!TextUtils.isEmpty(mCommitBean.getFromType()) &&
                                TextUtils.equals(mCommitBean.getFromType(), "01")) {
                            presenter.updateNotificationDraft();
                        } else {
                            presenter.createNotificationDraft();
                        }
                        break;
                    }
                    case 1: {
                        CreateNotificationActivity.this.finish();
                        break;
                    }
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * Inserts before the trailing placeholder and appends the path to imageFiles, which keeps both
     * lists aligned because new images always go to the end of the real items. The placeholder
     * must already be present.
     */
    public void addItem(PicVideoData picVideoData) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, picVideoData);
        imageFiles.add(picVideoData.imgPath);
        picVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public NotificationCommitBean getCommitBean() {
        return mCommitBean;
    }

    /**
     * Builds a JSON array of the descriptions of the real images, leaving out the placeholder. A
     * null or empty description becomes "", and line breaks are removed. For example, two images
     * described "hi\nthere" and nothing give ["hithere",""]. With no images it returns "".
     */
    @Override
    public String getDescribes() {
        if(mPicVideoDataList.size()>1){
            String[] describes = new String[mPicVideoDataList.size() - 1];
            for(int i = 0;i < mPicVideoDataList.size()-1;i++){
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    describes[i] = description;
                } else {
                    describes[i] = "";
                }
            }

            for(int i = 0;i < describes.length;i++){
                describes[i] = describes[i].replace("\n","");
            }
            return new Gson().toJson(describes);
        }
        return "";
    }

    /**
     * Joins the real image paths with "!@#%&". The delete call removes the trailing separator,
     * which is five characters long. For example, paths p1 and p2 give "p1!@#%&p2!@#%&", which
     * becomes "p1!@#%&p2". With no images it returns "".
     */
    @Override
    public String getImgPaths() {
        if(mPicVideoDataList.size()>1){
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mPicVideoDataList.size()-1; i++) {
                sb.append(mPicVideoDataList.get(i).getImgPath() + "!@#%&");
            }
            sb.delete(sb.length()-5,sb.length());
            return sb.toString();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled sub-screen changes nothing. Each case copies
        // the returned extras into fields and views, then refreshes the preview and the Next state
        // where that field affects them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // The description is written to the item at the position recorded when the
                    // editor opened; curSelection only confirms that an edit was started.
                    if (curSelection != null) {
                        String desc = data.getStringExtra("arg_desc");
                        PicVideoData current = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        current.description = desc;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
                }
                case SEND_TIME_CODE: {
                    String newSendTimeType = data.getStringExtra("send_time_type");
                    String newRegularlySendTime = data.getStringExtra("regularly_send_time");
                    if (TextUtils.equals(newSendTimeType, "01")) {
                        tvSendTime.setText("立即发送");
                    } else if (TextUtils.equals(newSendTimeType, "02")) {
                        tvSendTime.setText("定时发送 " + newRegularlySendTime);
                    }
                    // Send time goes straight into the bean. checkCommit is not needed because
                    // none of its conditions involve the send time.
                    mCommitBean.setSendTimeType(newSendTimeType);
                    mCommitBean.setRegularlySendTime(newRegularlySendTime);
                    break;
                }
                case CLASS_TIME_CODE: {
                    classStartTime = data.getStringExtra("start_time");
                    classEndTime = data.getStringExtra("end_time");
                    // The end time is optional; when it is present the row shows "start 至 end".
                    if (!TextUtils.isEmpty(classEndTime)) {
                        tvClassTime.setText(classStartTime + " 至 " + classEndTime);
                    } else {
                        tvClassTime.setText(classStartTime);
                    }
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                }
                case COURSE_TITLE_CODE: {
                    courseName = data.getStringExtra("course_name");
                    courseId = data.getStringExtra("course_id");
                    tvCourseTitle.setText(courseName);
                    // While the pay "即将开课…" template is in use, the reason is rebuilt with the new
                    // course name as its prefix. For example, a course named C gives
                    // "C即将开课，名额有限…". An empty course name gives just the template.
                    if(TextUtils.equals(mCommitBean.getNoticeType(), PAY_NOTICE)
                            && renewalReason.contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快~")){
                        renewalReason = (!TextUtils.isEmpty(courseName) ? courseName : "") + "即将开课，名额有限，请及时报名缴费，祝您学习愉快~";
                        tvRenewalReason.setText(renewalReason);
                    }
                    changeSyncMsgContent();
                    break;
                }
                case TEACHERS_CODE: {
                    teachersName = data.getStringExtra("teacher_name");
                    teachersId = data.getStringExtra("teacher_id");
                    tvTeachers.setText(teachersName);
                    break;
                }
                case CLASS_ADDRESS_CODE: {
                    classAddress = data.getStringExtra("class_address");
                    tvClassAddress.setText(classAddress);
                    break;
                }
                case RENEWAL_REASON_CODE: {
                    // The reason screen may return a type code, which switches the bean between
                    // renewal and pay without changing the selected tab. Choosing the no-course
                    // pay template clears any selected course.
                    if(!TextUtils.isEmpty(data.getStringExtra("notice_type"))){
                        mCommitBean.setNoticeType(data.getStringExtra("notice_type"));
                    }
                    renewalReason = data.getStringExtra("renewal_reason");
                    if(TextUtils.equals(renewalReason,"为避免影响您的学习进度，请及时缴费，祝您学习愉快~")){
                        courseName = "";
                        courseId = "";
                        tvCourseTitle.setText("");
                    }
                    tvRenewalReason.setText(renewalReason);
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                }
                case DISCOUNTS_ABSTRACT_CODE: {
                    discountsAbstract = data.getStringExtra("discounts_abstract");
                    tvDiscountsAbstract.setText(discountsAbstract);
                    break;
                }
                case RECEIVER_CODE: {
                    // When the flag says the JSON was saved to the file cache, it is read from
                    // there; otherwise it is taken from the bundle. The field array holds, in
                    // order, student ids, student names, class ids, class names, the alias and the
                    // SMS phone numbers. If the bundle is missing, the previous selection is
                    // written to the bean again.
                    Bundle bundle = data.getBundleExtra("arg_org_notice_bean");
                    if (bundle != null) {
                        isSaveToFile = bundle.getBoolean("arg_remind_stu_json_save_local");
                        if(isSaveToFile){
                            mRemindObjJson = FileCacheManager.getInstance(this).getStringCache("create_notification_select_obj_data");
                        }else {
                            mRemindObjJson = bundle.getString("arg_remind_stu_json");
                        }
                        mRemindFieldArray = bundle.getStringArray("arg_remind_stu_field_array");
                        mRemindType = bundle.getString("arg_remind_type");
                    }
                    mCommitBean.setReceiverFlag(mRemindType);
                    mCommitBean.setSendObjJson(mRemindObjJson);
                    mCommitBean.setSendStIds(mRemindFieldArray[0]);
                    mCommitBean.setSendStNames(mRemindFieldArray[1]);
                    mCommitBean.setSendClaIds(mRemindFieldArray[2]);
                    mCommitBean.setSendClaNames(mRemindFieldArray[3]);
                    mCommitBean.setAlias(mRemindFieldArray[4]);
                    mCommitBean.setMsgSyncPhone(mRemindFieldArray[5]);
                    // Flag "01" lists the chosen students and "02" the chosen classes; names are
                    // shown joined with "、".
                    if (TextUtils.equals(mCommitBean.getReceiverFlag(), "01")) {
                        tvReceiver.setText(mCommitBean.getSendStNames().replaceAll(",", "、"));
                    } else if (TextUtils.equals(mCommitBean.getReceiverFlag(), "02")) {
                        tvReceiver.setText(mCommitBean.getSendClaNames().replaceAll(",", "、"));
                    }
                    checkCommit();
                    break;
                }
                case NEXT_CODE: {
                    // The user confirmed the preview. fromType "02" updates an existing item in
                    // the waiting-to-send list; any other value creates a new notification. The
                    // outcome arrives in onSuccessUpdateWaitingSend or onCreateSuccess.
                    if(!TextUtils.isEmpty(mCommitBean.getFromType()) &&
                            TextUtils.equals(mCommitBean.getFromType(), "02")){
                        presenter.updateNotificationWaitingSend();
                    }else {
                        presenter.createNotification();
                    }
                    break;
                }
                case NOTICE_TITLE_CODE: {
                    noticeTitle = data.getStringExtra("notice_title");
                    tvNoticeTitle.setText(noticeTitle);
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                }
                //选图
                case 23:{
                    // Each picked path becomes a new image with no description, added through
                    // addItem so that imageFiles stays aligned.
                    for(int i = 0;i < Matisse.obtainPathResult(data, this).size();i++){
                        addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
                    }
                    break;
                }
                case FURLOUGH_TIME_CODE: {
                    furloughStartTime = data.getStringExtra("start_time");
                    furloughEndTime = data.getStringExtra("end_time");
                    // The furlough range is always shown as "start 至 end", because the selection
                    // screen returns both dates.
                    tvFurloughTime.setText(furloughStartTime + " 至 " + furloughEndTime);
                    changeSyncMsgContent();
                    checkCommit();
                    break;
                }
                case RequestCode.SET_COURSE_NAME: {
                    courseName = data.getStringExtra("arg_course_name");
                    courseId = data.getStringExtra("arg_course_id");
                    tvCourseTitle.setText(courseName);
                    // Same pay-template rewrite as in the COURSE_TITLE_CODE case, for the course
                    // picked on the shared selection screen.
                    if(TextUtils.equals(mCommitBean.getNoticeType(), PAY_NOTICE)
                            && renewalReason.contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快~")){
                        renewalReason = (!TextUtils.isEmpty(courseName) ? courseName : "") + "即将开课，名额有限，请及时报名缴费，祝您学习愉快~";
                        tvRenewalReason.setText(renewalReason);
                    }
                    changeSyncMsgContent();
                    break;
                }
                case RequestCode.SET_COURSE_TEACHER: {
                    teachersName = data.getStringExtra("teacher_name");
                    teachersId = data.getStringExtra("teacher_id");
                    tvTeachers.setText(teachersName);
                    break;
                }
                case RequestCode.SET_CLASS_ADDRESS: {
                    classAddress = data.getStringExtra("arg_class_address");
                    // The address id is kept so that the next launch of the selection screen can
                    // preselect it through select_id.
                    classAddressId = data.getStringExtra("arg_class_address_id");
                    tvClassAddress.setText(classAddress);
                    tvTeachers.setText(teachersName);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Shows the save-draft dialog only when isNeedSaveDraft reports entered data; otherwise the
     * screen closes at once.
     */
    @Override
    public void onBackPressed() {
        if (isNeedSaveDraft()) {
            showDialog();
        } else {
            finish();
        }
    }

    /**
     * The init order matters: initData builds the bean and presenter that initView uses,
     * initImageRecyclerView creates the lists that getIntentData fills through addItem, and the
     * timer starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notification);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initImageRecyclerView();
        initListener();
        getIntentData();
        initTimer();
    }

    /**
     * A result of "01" means sent now and is reported to the caller as create_type "03"; "02"
     * means queued and is reported as "02". When the notification started from a draft, the draft
     * id is added to the result as well.
     */
    @Override
    public void onCreateSuccess(String type) {
        //若来源为编辑草稿
        Intent intent = new Intent();
        if (TextUtils.equals(type, "01")) {
            ToastUtil.toastCenter(this, "发送成功");
            intent.putExtra("create_type", "03");
        } else if (TextUtils.equals(type, "02")) {
            ToastUtil.toastCenter(this, "已加入待发送队列");
            intent.putExtra("create_type", "02");
        }

        if (TextUtils.equals(mCommitBean.getFromType(), "01")) {
            intent.putExtra("draft_type", "01");
            intent.putExtra("draft_id",mCommitBean.getId());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further autosave runs once the activity is gone.
        timer.cancel();
    }

    @Override
    public void onDraftSuccess(String result) {
        ToastUtil.toastCenter(this, "保存成功");
        Intent intent = new Intent();
        intent.putExtra("create_type", "01");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(String error) {
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onErrorAutoSaveDraft(String error) {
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

    /**
     * Marks the bean as a draft with the returned id, so later saves go through
     * updateNotificationDraft instead of creating another draft. It sets the result but leaves the
     * screen open.
     */
    @Override
    public void onSuccessAutoSaveDraft(String draftId) {
        mCommitBean.setFromType("01");
        mCommitBean.setId(draftId);
        Intent intent = new Intent();
        intent.putExtra("draft_type", "02");
        intent.putExtra("create_type", "01");
        setResult(RESULT_OK, intent);
        Debug.log(TAG, "通知提醒自动存草稿成功，草稿Id:" + draftId);
    }

    @Override
    public void onSuccessUpdateDraft(String result) {
        ToastUtil.toastCenter(this, "保存成功");
        Intent intent = new Intent();
        intent.putExtra("create_type", "01");
        intent.putExtra("draft_type", "02");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A result of "01" means sent now and "02" means the queued item was updated. The waiting-send
     * id is included when the bean came from that list.
     */
    @Override
    public void onSuccessUpdateWaitingSend(String result) {
        Intent intent = new Intent();
        if (TextUtils.equals(result, "01")) {
            ToastUtil.toastCenter(this, "发送成功");
            intent.putExtra("create_type", "03");
        } else if (TextUtils.equals(result, "02")) {
            ToastUtil.toastCenter(this, "已更新待发送队列");
            intent.putExtra("create_type", "02");
        }

        if (TextUtils.equals(mCommitBean.getFromType(), "02")) {
            intent.putExtra("waiting_send_id",mCommitBean.getId());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Autosaves when the user leaves the screen, for example with the home button. Sub-screen
     * launches in this class that add FLAG_ACTIVITY_NO_USER_ACTION suppress this callback, so
     * opening them does not trigger an autosave.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if(isNeedSaveDraft()){
            saveCommitBean();
            presenter.autoNotificationSaveDraft();
        }
    }

    @OnClick({R.id.iv_finish, R.id.rl_set_receiver, R.id.rl_send_time, R.id.ck_sync_message, R.id.tv_sync_message_count, R.id.rl_class_time
            , R.id.rl_course_title, R.id.rl_teachers, R.id.rl_class_address, R.id.rl_renewal_reason, R.id.rl_discounts_abstract, R.id.tv_next, R.id.rl_furlough_time, R.id.iv_notification_type_arrow, R.id.rl_notice_title, R.id.tv_sync_message_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish: {
                onBackPressed();
                break;
            }
            case R.id.iv_notification_type_arrow: {
                popWindowTypeOptions();
                break;
            }
            case R.id.rl_send_time: {
                Intent intent = new Intent(this, SetSendTimeActivity.class);
                intent.putExtra("send_time_type", mCommitBean.getSendTimeType());
                intent.putExtra("regularly_send_time", mCommitBean.getRegularlySendTime());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, SEND_TIME_CODE);
                break;
            }
            case R.id.ck_sync_message: {
                // With no SMS left, the checkbox is forced back off and the sync flag is not
                // changed. Otherwise the flag follows the checkbox and the content length cap is
                // re-evaluated.
                if (orgSmsCount <= 0) {
                    ckSyncMessage.setChecked(false);
                    ToastUtil.toastCenter(this, "短信条数不足，不可同步发送短信");
                    break;
                }
                if (ckSyncMessage.isChecked()) {
                    mCommitBean.setMsgSync("01");
                } else {
                    mCommitBean.setMsgSync("02");
                }
                setContentMaxLength();
                break;
            }
            case R.id.tv_sync_message_count: {
                Intent jumpIntent = new Intent(this,SmsCenterActivity.class);
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(jumpIntent);
                break;
            }
            case R.id.rl_class_time: {
                Intent intent = new Intent(this, SetClassTimeActivity.class);
                intent.putExtra("notification_type", mCommitBean.getNoticeType());
                intent.putExtra("start_time", classStartTime);
                intent.putExtra("end_time", classEndTime);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, CLASS_TIME_CODE);
                break;
            }
            // The course, teacher and address rows share one selection screen, chosen by view_type
            // 2, 0 and 1. if_edit is true while no id has been chosen yet.
            case R.id.rl_course_title: {
                Intent intent = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent.putExtra("view_type", 2);
                intent.putExtra("if_edit", TextUtils.isEmpty(courseId));
                intent.putExtra("select_id", courseId);
                intent.putExtra("common_input_content", courseName);
                intent.putExtra("arg_common_flag", true);
                startActivityForResult(intent, RequestCode.SET_COURSE_NAME);
                break;
            }
            case R.id.rl_teachers: {
                Intent intent = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent.putExtra("view_type", 0);
                intent.putExtra("if_edit", TextUtils.isEmpty(teachersId));
                intent.putExtra("select_id", teachersId);
                intent.putExtra("common_input_content", teachersName);
                intent.putExtra("arg_common_flag", true);
                startActivityForResult(intent, RequestCode.SET_COURSE_TEACHER);
                break;
            }
            case R.id.rl_class_address: {
                Intent intent = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent.putExtra("view_type", 1);
                intent.putExtra("if_edit", TextUtils.isEmpty(classAddressId));
                intent.putExtra("select_id", classAddressId);
                intent.putExtra("common_input_content", classAddress);
                intent.putExtra("arg_common_flag", true);
                startActivityForResult(intent, RequestCode.SET_CLASS_ADDRESS);
                break;
            }
            case R.id.rl_renewal_reason: {
                Intent intent = new Intent(this, SetRenewalReasonActivity.class);
                intent.putExtra("renewal_reason", renewalReason);
                intent.putExtra("course_title", courseName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, RENEWAL_REASON_CODE);
                break;
            }
            case R.id.rl_discounts_abstract: {
                Intent intent = new Intent(this, SetDiscountsAbstractActivity.class);
                intent.putExtra("discounts_abstract", discountsAbstract);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, DISCOUNTS_ABSTRACT_CODE);
                break;
            }
            case R.id.rl_set_receiver: {
                SelectRemindObjActivity.startActivity(this, mRemindObjJson, mRemindType, mCommitBean.getNoticeType(), RECEIVER_CODE);
                break;
            }
            case R.id.tv_next: {
                // Rejects a scheduled send when TimeUtil's distance between the scheduled time and
                // the current minute, in yyyy-MM-dd HH:mm, is under 1000 * 60 * 30 = 1,800,000 ms
                // (30 minutes).
                if (TextUtils.equals(mCommitBean.getSendTimeType(), "02")
                        && TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") < 1000 * 60 * 30) {
                    ToastUtil.toastCenter(this, "定时发送时间请选择当前时间半小时之后");
                    return;
                }
                // The start time of the class, exam or campaign must come after the scheduled send
                // time, or after now for an immediate send. The message reuses the row's current
                // label.
                if (TextUtils.equals(mCommitBean.getNoticeType(), COURSE_NOTICE)
                        || TextUtils.equals(mCommitBean.getNoticeType(), EXAM_NOTICE)
                        || TextUtils.equals(mCommitBean.getNoticeType(), CAMPAIGN_NOTICE)) {
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") &&
                            TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), classStartTime, "yyyy-MM-dd HH:mm") > 0) {
                        ToastUtil.toastCenter(this, tvClassTimeHint.getText() + "请选择在定时发送时间之后");
                        return;
                    } else if (TextUtils.equals(mCommitBean.getSendTimeType(), "01") &&
                            TimeUtil.isOutOfDate(classStartTime, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.toastCenter(this, tvClassTimeHint.getText() + "请选择当前时间之后");
                        return;
                    }
                }
                // The furlough start is a date only, so it is compared as midnight ("00:00") of
                // that day.
                if (TextUtils.equals(mCommitBean.getNoticeType(), FURLOUGH_NOTICE)) {
                    if (TextUtils.equals(mCommitBean.getSendTimeType(), "02") &&
                            TimeUtil.getDistanceMillisecond(mCommitBean.getRegularlySendTime(), furloughStartTime + " 00:00", "yyyy-MM-dd HH:mm") > 0) {
                        ToastUtil.toastCenter(this, "放假时间请选择在定时发送时间之后");
                        return;
                    } else if (TextUtils.equals(mCommitBean.getSendTimeType(), "01") &&
                            TimeUtil.isOutOfDate(furloughStartTime, "yyyy-MM-dd")) {
                        ToastUtil.toastCenter(this, "放假时间请选择当前时间之后");
                        return;
                    }
                }
                // Keeps the pay template and the course name consistent: the no-course template
                // must not have a course, and the "即将开课…" template needs one.
                if(TextUtils.equals(mCommitBean.getNoticeType(), PAY_NOTICE)){
                    //上次已经选择无课程名称简要描述短信模板时,课程名称不可设置
                    if(TextUtils.equals(renewalReason,"为避免影响您的学习进度，请及时缴费，祝您学习愉快~")
                            && !TextUtils.isEmpty(courseName)){
                        ToastUtil.toastCenter(this, "您已选择无课程名称简要描述短信模板，不可设置课程名称");
                        return;
                    }

                    if(renewalReason.contains("即将开课，名额有限，请及时报名缴费，祝您学习愉快~") && TextUtils.isEmpty(courseName)){
                        ToastUtil.toastCenter(this, "您选择此简要描述短信模板，须要课程名称，请完善课程名称");
                        return;
                    }
                }
                // The bean is filled before it is serialized into the preview intent. Confirming
                // the preview returns NEXT_CODE, which submits the notification.
                saveCommitBean();
                Intent intent = new Intent(this, PreviewNotificationActivity.class);
                intent.putExtra("arg_org_notice_bean", mCommitBean);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, NEXT_CODE);
                break;
            }
            case R.id.rl_notice_title: {
                Intent intent = new Intent(this, SetTitleActivity.class);
                intent.putExtra("notice_title",noticeTitle);
                intent.putExtra(NOTIFICATION_TYPE,mCommitBean.getNoticeType());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent,NOTICE_TITLE_CODE);
                break;
            }
            case R.id.rl_furlough_time: {
                Intent intent = new Intent(this, SetFurloughTimeActivity.class);
                intent.putExtra("start_time", furloughStartTime);
                intent.putExtra("end_time", furloughEndTime);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, FURLOUGH_TIME_CODE);
                break;
            }
        }
    }

    /**
     * Writes uploaded paths back onto the items at the given indexes. The i-th comma-separated
     * path goes to item index.get(i); for example, index [0,2] with "u0,u2" updates items 0 and 2.
     * Only mPicVideoDataList, which getImgPaths reads, is changed; imageFiles keeps its paths.
     */
    @Override
    public void setImgPath(ArrayList<Integer> index, String imgPaths) {
        if(mPicVideoDataList.size() > 1){
            String[] ImgPaths = imgPaths.split(",");
            for(int i = 0;i < ImgPaths.length;i++){
                mPicVideoDataList.get(index.get(i)).setImgPath(ImgPaths[i]);
            }
        }
    }

    @Override
    public void uploadImageFail(String error) {
        ToastUtil.toastCenter(this,error);
    }

    /**
     * Maps a strip or popup index to a type code. Index 1 always gives RENEWAL_NOTICE, and
     * setNotificationType may then switch the bean to PAY_NOTICE. Index 6 and any other index give
     * "".
     */
    private String getNotificationType(int position){
        switch (position) {
            case 0:return COURSE_NOTICE;
            case 1:return RENEWAL_NOTICE;
            case 2:return CUSTOM_NOTICE;
            case 3:return FURLOUGH_NOTICE;
            case 4:return EXAM_NOTICE;
            case 5:return CAMPAIGN_NOTICE;
            default:return "";
        }
    }
}
