/*
 * Shows one notification's details and lets the user delete, cancel or edit it. onCreate builds
 * the presenter, reads the notice id and identity flag from the intent, and requests the details.
 * onSuccessDetails stores the returned record in dataBean and fills the views, and every later
 * menu action reads that stored record. The overflow icon opens a dialog chosen by identity and
 * send status, and each item starts a presenter call behind a progress HUD. The success callbacks
 * set RESULT_OK, some with a "waiting_send_detail_type" extra, and finish so the caller can react.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NotificationDetailsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.PreviewSingleImageAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;

public class NotificationDetailActivity extends BaseActivity implements NotificationContract.View {

    /**
     * Intent extra keys; both startActivity helpers write them and getIntentData reads them back.
     */
    public static final String NOTICE_ID = "notice_id";
    public static final String ORG_IDENTITY = "org_identity";
    /**
     * Request code used both when this screen is launched and when it launches the editor;
     * onActivityResult only acts on this code.
     */
    public static final int DELETE_CODE = 1;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_notification_title)
    TextView tvNotificationTitle;
    @BindView(R.id.tv_sender_and_time)
    TextView tvSenderAndTime;
    @BindView(R.id.ll_discounts_abstract)
    LinearLayout llDiscountsAbstract;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_discounts_abstract)
    TextView tvDiscountsAbstract;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.ll_course_title)
    LinearLayout llCourseTitle;
    @BindView(R.id.ll_teachers)
    LinearLayout llTeachers;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.ll_class_address)
    LinearLayout llClassAddress;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.ll_class_time)
    LinearLayout llClassTime;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout     llRefresh;
    @BindView(R.id.tv_renewal_reason)
    TextView         tvRenewalReason;
    @BindView(R.id.tv_time_hint)
    TextView         tvTimeHint;
    @BindView(R.id.tv_address_hint)
    TextView         tvAddressHint;
    /**
     * Rebuilt each time a menu dialog opens; the item listeners dismiss it through this field.
     */
    private DialogMultiSelect     dialogMultiSelect;
    private NotificationContract.Presenter presenter;
    private KProgressHUD                   mHud;
    private String                         noticeId;
    /**
     * Null until onSuccessDetails runs; loadViewFromData, the menu dialogs and the overflow click
     * all read from it.
     */
    private NotificationDetailsBean.DataBean dataBean;
    /**
     * Decides the bottom bar, the title source and which delete call is used; it is false when the
     * extra is absent.
     */
    private boolean                        isOrgIdentity;
    @BindView(R.id.tv_title)
    TextView   tvTitle;
    @BindView(R.id.tv_receiver_num)
    TextView   tvReceiverNum;

    /**
     * Copies the loaded record into the editor's bean for the "edit" item, with fromType fixed to
     * "02". The content JSON is parsed only when it is non-empty, otherwise the bean's content
     * stays unset.
     */
    private NotificationCommitBean getCommitBeanFromData(NotificationDetailsBean.DataBean dataBean) {
        NotificationCommitBean notificationCommitBean = new NotificationCommitBean();
        notificationCommitBean.setFromType("02");
        notificationCommitBean.setId(dataBean.getId());
        notificationCommitBean.setDelflg(dataBean.getDelflg());
        notificationCommitBean.setNoticeType(dataBean.getType());
        notificationCommitBean.setCustomTitle(dataBean.getTitle());
        if (!TextUtils.isEmpty(dataBean.getContent())){
            notificationCommitBean.setContent((NotificationCommitBean.NotificationContentBean) new Gson().fromJson(dataBean.getContent(), new TypeToken<NotificationCommitBean.NotificationContentBean>(){}.getType()));
        }
        notificationCommitBean.setReceiverFlag(dataBean.getSendobject());
        notificationCommitBean.setSendTimeType(dataBean.getSendtimetype());
        notificationCommitBean.setRegularlySendTime(dataBean.getSendtime());
        notificationCommitBean.setMsgSync(dataBean.getMsgsync());
        // Start and end times go into the furlough fields for type "03" and into the class fields
        // for every other type, so the editor receives them under different names.
        if (TextUtils.equals(dataBean.getType(), "03")) {//放假提醒
            notificationCommitBean.setFurloughStartTime(dataBean.getStarttime());
            notificationCommitBean.setFurloughEndTime(dataBean.getEndtime());
        } else {
            notificationCommitBean.setClassStartTime(dataBean.getStarttime());
            notificationCommitBean.setClassEndTime(dataBean.getEndtime());
        }
        notificationCommitBean.setCourseId(dataBean.getCilid());
        notificationCommitBean.setCourseName(dataBean.getClaname());
        notificationCommitBean.setTeacherId(dataBean.getTid());
        notificationCommitBean.setTeacherName(dataBean.getTname());
        notificationCommitBean.setClassAddress(dataBean.getClassroom());
        notificationCommitBean.setRenewalReason(dataBean.getRenewreason());

        notificationCommitBean.setDiscountsAbstract(dataBean.getDiscountexplain());
        notificationCommitBean.setSendStIds(dataBean.getSendstids());
        notificationCommitBean.setSendStNames(dataBean.getSendstnames());
        notificationCommitBean.setSendClaIds(dataBean.getSendclaids());
        notificationCommitBean.setSendClaNames(dataBean.getSendclanames());
        notificationCommitBean.setSendObjJson(dataBean.getSendobjinfo());
        notificationCommitBean.setAlias(dataBean.getAlias());
        notificationCommitBean.setMsgSyncPhone(dataBean.getSendphones());
        return notificationCommitBean;
    }

    /**
     * Must run before the detail request, since the request sends noticeId.
     */
    private void getIntentData() {
        noticeId = getIntent().getStringExtra(NOTICE_ID);
        isOrgIdentity = getIntent().getBooleanExtra(ORG_IDENTITY, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        unbinder = ButterKnife.bind(this);

        // The loading view stays visible until onSuccessDetails hides it; a failed load leaves it
        // showing.
        llRefresh.setVisibility(View.VISIBLE);
        // initData creates the presenter, so it has to come before the getNotificationDetails call
        // below.
        initData();
        getIntentData();
        presenter.getNotificationDetails(noticeId);
    }


    private void initData() {
        mHud = HUDUtils.create(this);
        presenter = new NotificationDetailPresenter(this, this);
    }

    /**
     * Fills every view from dataBean. setNotificationType first sets row visibility by type. The
     * emptiness checks that follow then overwrite it for the discount, course, teacher, address
     * and renewal rows, so those rows end up shown whenever their field is non-empty. Only the
     * class-time row keeps its type-based setting.
     */
    private void loadViewFromData() {
        ivMore.setVisibility(View.VISIBLE);
        // The bottom bar is shown only for the organisation identity.
        mRlBottomBar.setVisibility(isOrgIdentity?View.VISIBLE:View.GONE);
        // An organisation user sees the current organisation name from UserRepository; other users
        // see the notice's own oname.
        tvTitle.setText(isOrgIdentity ? UserRepository.getInstance().getCurrentOName(): dataBean.getOname());
        setNotificationType(dataBean.getType());
        llDiscountsAbstract.setVisibility(TextUtils.isEmpty(dataBean.getDiscountexplain()) ? View.GONE : View.VISIBLE);
        tvDiscountsAbstract.setText(dataBean.getDiscountexplain());
        // Types "00", "01" and "05" get fixed headings; any other type shows the record's own
        // title.
        switch (dataBean.getType()) {
            case "00":
                tvNotificationTitle.setText("上课提醒");
                break;
            case "01":
                tvNotificationTitle.setText("续费提醒");
                break;
            case "05":
                tvNotificationTitle.setText("缴费提醒");
                break;
            default:
                tvNotificationTitle.setText(dataBean.getTitle());
                break;
        }
        // Joins the sender name and the formatted update time with a middle dot.
        tvSenderAndTime.setText(dataBean.getCname() + "·" + TimeUtil.InformationTime(dataBean.getUpdatetime()));
        // Type "03" keeps start and end on one line, while other types break before the end time.
        // When the end time is empty only the start is shown; for example start "9:00" with end ""
        // shows "9:00".
        if (TextUtils.equals(dataBean.getType(), "03")) {
            tvClassTime.setText(dataBean.getStarttime()
                    + ((!TextUtils.isEmpty(dataBean.getEndtime()) ? " 至" + dataBean.getEndtime() : ""))
            );
        } else {
            tvClassTime.setText(dataBean.getStarttime()
                    + ((!TextUtils.isEmpty(dataBean.getEndtime()) ? " 至\n" + dataBean.getEndtime() : ""))
            );
        }
        llCourseTitle.setVisibility(TextUtils.isEmpty(dataBean.getClaname()) ? View.GONE : View.VISIBLE);
        tvCourseTitle.setText(dataBean.getClaname());
        llTeachers.setVisibility(TextUtils.isEmpty(dataBean.getTname()) ? View.GONE : View.VISIBLE);
        tvTeachers.setText(dataBean.getTname());
        llClassAddress.setVisibility(TextUtils.isEmpty(dataBean.getClassroom()) ? View.GONE : View.VISIBLE);
        tvClassAddress.setText(dataBean.getClassroom());
        tvRenewalReason.setVisibility(TextUtils.isEmpty(dataBean.getRenewreason())?View.GONE:View.VISIBLE);
        tvRenewalReason.setText(dataBean.getRenewreason());

        // The content JSON carries the text, the image URLs and the image descriptions. The text
        // row hides itself when the text is empty.
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            NotificationCommitBean.NotificationContentBean notificationContentBean = (NotificationCommitBean.NotificationContentBean) new Gson().fromJson(dataBean.getContent(), new TypeToken<NotificationCommitBean.NotificationContentBean>() {
            }.getType());
            tvContent.setVisibility(TextUtils.isEmpty(notificationContentBean.getTextContent()) ? View.GONE : View.VISIBLE);
            tvContent.setText(notificationContentBean.getTextContent());
            if (!TextUtils.isEmpty(notificationContentBean.getImageUrl())) {
                // URLs are comma-separated, so "u1,u2" yields two images in a vertical list,
                // captioned from getImageDescription.
                String[] imageUrls = notificationContentBean.getImageUrl().split(",");
                ArrayList imageList = new ArrayList<>();
                PreviewSingleImageAdapter adapter = new PreviewSingleImageAdapter(CommonUtil.arraytolist(imageUrls, imageList), notificationContentBean.getImageDescription());
                CommonUtil.initVerticalRecycleView(this, rvImage, R.drawable.recycler_view_divider_bg_height_10);
                rvImage.setAdapter(adapter);
            }
        }

        // sendobject "00" shows a placeholder, "01" lists student names and "02" lists class
        // names, with commas turned into "、". Any other value leaves tvReceiver as laid out.
        if (TextUtils.equals(dataBean.getSendobject(), "00")) {
            tvReceiver.setText("未选择发送对象");
        } else if (TextUtils.equals(dataBean.getSendobject(), "01")){
            tvReceiver.setText(dataBean.getSendstnames().replaceAll(",", "、"));
            final ViewTreeObserver viewTreeObserver = tvReceiver.getViewTreeObserver();

            // Measures the receiver text after layout, removing itself first so it runs only once.
            // When the text is at least 200dp wide, a count suffix is shown; for example "a,b,c"
            // splits into 3 and shows "等3人". Returning true lets the frame draw.
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvReceiver.getViewTreeObserver().removeOnPreDrawListener(this);
                   int width = tvReceiver.getMeasuredWidth();
                   int totalWidth = ViewUtils.dp2px(NotificationDetailActivity.this,200);
                   if(width >= totalWidth){
                       tvReceiverNum.setText("等" +String.valueOf(dataBean.getSendstnames().split(",").length)+ "人");
                   }else{
                       tvReceiverNum.setText("");
                   }
                    return true;
                }
            });
        }else if(TextUtils.equals(dataBean.getSendobject(), "02")){
            tvReceiver.setText(dataBean.getSendclanames().replaceAll(",", "、"));

            final ViewTreeObserver viewTreeObserver = tvReceiver.getViewTreeObserver();

            // Same width check as the student branch, but it counts class names and appends "个班级".
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvReceiver.getViewTreeObserver().removeOnPreDrawListener(this);
                    int width = tvReceiver.getMeasuredWidth();
                    int totalWidth = ViewUtils.dp2px(NotificationDetailActivity.this,200);
                    if(width >= totalWidth){
                        tvReceiverNum.setText("等" +String.valueOf(dataBean.getSendclanames().split(",").length)+ "个班级");
                    }else{
                        tvReceiverNum.setText("");
                    }
                    return true;
                }
            });
        }

        tvSendTime.setTextColor(getResources().getColor(R.color.weilai_color_003));
        // sendtimetype "01" shows the immediate-send label; any other value shows the scheduled
        // label with sendtime in brackets.
        if (TextUtils.equals(dataBean.getSendtimetype(), "01")) {
            tvSendTime.setText("立即发送");
        } else {
            tvSendTime.setText("定时发送(" + dataBean.getSendtime() + ")");
        }
    }

    /**
     * 根据提醒类型改变要显示的布局
     * 针对各类提醒差异化字段
     */
    private void setNotificationType(String type) {
        // The time row is shown only for types "00", "03", "04" and "06". Its label is set below.
        llClassTime.setVisibility(TextUtils.equals(type, "00") || TextUtils.equals(type, "03") || TextUtils.equals(type, "04") || TextUtils.equals(type, "06") ? View.VISIBLE : View.GONE);
        llTeachers.setVisibility(TextUtils.equals(type, "00") ? View.VISIBLE : View.GONE);
        llCourseTitle.setVisibility(TextUtils.equals(type, "00") || TextUtils.equals(type, "01") || TextUtils.equals(type, "05") ? View.VISIBLE : View.GONE);
        llDiscountsAbstract.setVisibility(TextUtils.equals(type, "01") || TextUtils.equals(type, "05") ? View.VISIBLE : View.GONE);
        tvRenewalReason.setVisibility((TextUtils.equals(type, "01") || TextUtils.equals(type, "05"))  ? View.VISIBLE : View.GONE);
        // For "03" only the time label changes and the address label keeps its layout text. The
        // final else covers every remaining type, including "01" and "05".
        if(TextUtils.equals(type, "03")){//放假
            tvTimeHint.setText("放假时间");
        }else if(TextUtils.equals(type, "04")){//考试
            tvTimeHint.setText("考试时间");
            tvAddressHint.setText("考试地点");
        }else if(TextUtils.equals(type, "06")){//活动
            tvTimeHint.setText("活动时间");
            tvAddressHint.setText("活动地点");
        }else {//上课
            tvTimeHint.setText("上课时间");
            tvAddressHint.setText("教室场地");
        }
    }

    /**
     * One-item menu used for students and for already-sent notices. The HUD is shown before the
     * request and is dismissed by the failure callbacks. The dialog is dismissed after any click.
     */
    private void showAlreadySentDialog() {
        String[] mItems = new String[]{"删除"};
        // One colour per item, matched to mItems by index.
        int[] mEnables = new int[]{
                R.color.weilai_color_116,
        };

        dialogMultiSelect = new DialogMultiSelect(this, mItems, mEnables, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(i==0){
                    mHud.setLabel("正在删除");
                    mHud.show();
                    // Organisation users delete by notice id alone; students also pass the
                    // record's stids.
                    if(isOrgIdentity){//机构身份的删除
                        presenter.deleteAlreadySent(dataBean.getId());
                    }else{//学员身份的删除
                        presenter.stuNoticeDelete(dataBean.getId(), dataBean.getStids());
                    }
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * Three-item menu for notices still waiting to be sent: edit, cancel and delete, coloured by
     * index as in mEnables.
     */
    private void showWaitingSendDialog() {
        String[] mItems = new String[]{"编辑", "取消发送", "删除"};
        int[] mEnables = new int[]{
                R.color.weilai_color_005,
                R.color.weilai_color_005,
                R.color.weilai_color_116,
        };
        dialogMultiSelect = new DialogMultiSelect(this, mItems, mEnables, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // The editor is started with DELETE_CODE so that its RESULT_OK reaches
                        // onActivityResult.
                        NotificationCommitBean notificationCommitBean = getCommitBeanFromData(dataBean);
                        Intent intent = new Intent(NotificationDetailActivity.this, CreateNotificationActivity.class);
                        intent.putExtra("arg_org_notice_bean", notificationCommitBean);
                        startActivityForResult(intent, DELETE_CODE);
                        break;
                    case 1:
                        // A delflg of "02" marks a notice that has already been cancelled, so the
                        // cancel request is sent only when it is not "02".
                        if (TextUtils.equals(dataBean.getDelflg(), "02")) {
                            // 已取消过，提示后保留对话框
                            ToastUtil.toastCenter(NotificationDetailActivity.this, "不可重复取消");
                            return;
                        } else {
                            mHud.setLabel("正在取消");
                            mHud.show();
                            presenter.cancelWaitingSend(dataBean.getId());
                        }
                        break;
                    case 2:
                        mHud.setLabel("正在删除");
                        mHud.show();
                        // The delete request passes "01" for an already-cancelled notice and "00"
                        // otherwise.
                        if(TextUtils.equals(dataBean.getDelflg(),"02")){//已取消发送的提醒
                            presenter.deleteWaitingSend("01",dataBean.getId());
                        }else{
                            presenter.deleteWaitingSend("00",dataBean.getId());
                        }
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * Launches from an Activity so that the result returns to that activity's onActivityResult.
     */
    public static void startActivity(Activity activity, String noticeId, boolean isOrgIdentity) {
        Intent intent = new Intent(activity, NotificationDetailActivity.class);
        intent.putExtra(NotificationDetailActivity.NOTICE_ID, noticeId);
        intent.putExtra(NotificationDetailActivity.ORG_IDENTITY, isOrgIdentity);
        activity.startActivityForResult(intent, DELETE_CODE);
    }
    /**
     * Fragment variant: the fragment starts the activity, so the result is delivered to the
     * fragment.
     */
    public static void startActivity(FragmentBase fragmentBase, String noticeId, boolean isOrgIdentity) {
        Intent intent = new Intent(fragmentBase.getActivity(), NotificationDetailActivity.class);
        intent.putExtra(NotificationDetailActivity.NOTICE_ID, noticeId);
        intent.putExtra(NotificationDetailActivity.ORG_IDENTITY, isOrgIdentity);
        fragmentBase.startActivityForResult(intent, DELETE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful edit, forwards a result with type "01" and the editor's "create_type"
        // extra, then closes this screen too.
        if (resultCode == RESULT_OK && requestCode == DELETE_CODE) {
            Intent intent = new Intent();
            intent.putExtra("waiting_send_detail_type", "01");
            intent.putExtra("create_type",data.getStringExtra("create_type"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Back closes the screen. For the overflow icon, a non-empty ctid blocks every action and
     * shows a toast that depends on identity.
     */
    @OnClick({R.id.img_back,R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break ;
            case R.id.iv_more:
                if (!TextUtils.isEmpty(dataBean.getCtid())){//排课打卡提醒不可编辑
                    if(!isOrgIdentity){//学员身份
                        ToastUtil.toastCenter(this, "此通知提醒来自排课，不可操作");
                    }else{
                        ToastUtil.toastCenter(this, "此通知提醒来自排课，请到排课打卡页面操作");
                    }
                }else{
                    // Students always get the delete-only menu. Organisation users get a menu
                    // chosen by sendstatus, and any value other than "01" or "02" opens no menu.
                    if(!isOrgIdentity){//学员身份显示删除按钮
                        showAlreadySentDialog();
                    }else{
                        if (TextUtils.equals(dataBean.getSendstatus(), "01")) {
                            //待发送页的提醒删除
                            showWaitingSendDialog();
                        } else if (TextUtils.equals(dataBean.getSendstatus(), "02")) {
                            //已发送页的提醒删除
                            showAlreadySentDialog();
                        }
                    }
                }
                break;
        }
    }

    //detail接口的回调
    @Override
    public void onSuccessDetails(NotificationDetailsBean.DataBean dataBean) {
        // Hides the loading view before storing the record, then renders it.
        llRefresh.setVisibility(View.GONE);
        this.dataBean = dataBean;
        loadViewFromData();
    }

    @Override
    public void onFailDetails(String s) {
        // The loading view stays visible and dataBean stays null, so no menu data is available.
        ToastUtil.toastCenter(this, "查询详情失败，请重试");
    }

    //删除待发送提醒接口回调
    @Override
    public void onSuccessDeleteWaitingSend() {
        Intent intent = new Intent();
        // The caller tells outcomes apart by this extra: "01" for edited, "02" for cancelled and
        // "03" for deleted while waiting.
        intent.putExtra("waiting_send_detail_type", "03");//删除待发送提醒
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailDeleteWaitingSend(String s) {
        mHud.dismiss();
        ToastUtil.toastCenter(this, "删除失败，请重试");
    }

    //删除提醒的接口
    @Override
    public void onSuccessStuDelete() {
        // Sets a plain RESULT_OK with no type extra, unlike the waiting-send callbacks.
        mHud.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailStuDelele(String s) {
        mHud.dismiss();
        ToastUtil.toastCenter(this, "删除失败，请重试");
    }

    //删除已发送提醒的接口
    @Override
    public void onSuccessDeleteAlreadySent() {
        // Also sets RESULT_OK without a type extra.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailDeleteAlreadySent(String s) {
        mHud.dismiss();
        ToastUtil.toastCenter(this, "删除失败，请重试");
    }


    //取消发送提醒的接口
    @Override
    public void onSuccessCancelWaitingSend() {
        Intent intent = new Intent();
        // Result type "02" marks the cancel; the activity finishes straight after.
        intent.putExtra("waiting_send_detail_type", "02");//取消发送待发送提醒
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailCancelWaitingSend(String s) {
        // Only the HUD is dismissed; the dialog was already closed, so the user must open the menu
        // again to retry.
        mHud.dismiss();
        ToastUtil.toastCenter(this, "取消发送失败,请重试");
    }

}
