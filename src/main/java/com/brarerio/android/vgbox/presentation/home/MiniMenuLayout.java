/*
 * Builds the home page header: a horizontally scrolling grid of shortcut menu items, plus notice
 * areas for new dynamic messages, custom notices, payment or renewal notices and class notices.
 * The constructor inflates the layout, binds the views, creates every menu item object once, wires
 * both RecyclerViews, and then fills visibleMenuItems according to whether the current user has
 * the organization identity. The visible list and updateNoticeNum share the same item objects, so
 * badge counts written into them show after the adapter is refreshed. Every menu tap goes through
 * click, which first reports the title to an optional callback and then picks a screen, a toast or
 * nothing by matching that title string.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.exchange.dynamicmessage.DynamicMessageActivcity;
import com.brarerio.android.vgbox.base.ResultCallback;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.MiniMenuItemBean;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.registration_rec.RegistrationRecActivity;
import com.brarerio.android.vgbox.presentation.after_class.stu_after_class.StuAfterClassActivity;
import com.brarerio.android.vgbox.presentation.home.adapter.ClassNoticeAdapter;
import com.brarerio.android.vgbox.presentation.home.adapter.HorizontalMenuAdapter;
import com.brarerio.android.vgbox.presentation.home.dynamic_news.DynamicNewsAdapter;
import com.brarerio.android.vgbox.presentation.intelligent_poster.IntelligentPosterPageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.AppointAndAdjustCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.CourseArrangeAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.ClassRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.EShopActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.org.FaceRecordOrgActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.stu.FaceRecordStuActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main.AttendanceRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.OrgClassImageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.OrgNotificationActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.SmsCenterActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.StuAttendanceRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_class_image.StuClassImageStuDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course.MyCourseActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.OnlineTutorialsActivity;
import com.brarerio.android.vgbox.presentation.stu_notification.course_arrange.StuCourseArrangeNotificationActivity;
import com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.StuPaymentNotificationActivity;
import com.brarerio.android.vgbox.presentation.stu_notification.remind.StuNotificationActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.HeadLineATextView;
import com.brarerio.android.vgbox.widget.HorizontalRecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that inflates its own children, so it can be placed in XML or created in code.
 * Callers push server data in through the public update methods and register listeners through the
 * setters.
 */
public class MiniMenuLayout extends FrameLayout {
    //---------------------------------------新增公告start-----------------------------
    @BindView(R.id.tv_layout_new_news_notice_count)
    TextView tvNewNewsCount;
    @BindView(R.id.rl_layout_new_news_bar)
    RelativeLayout rlNewNewsBar;
    //---------------------------------------新增公告end-----------------------------

    //---------------------------------------提醒公告start-----------------------------
    //自定义/课前通知区域
    @BindView(R.id.fl_custom_notice)
    FrameLayout mFlCustomNotice;
    //滚动数字
    @BindView(R.id.tv_custom_notice_index)
    HeadLineATextView mTvCustomNoticeIndex;
    @BindView(R.id.tv_custom_notice_size)
    HeadLineATextView mTvCustomNoticeSize;
    //自定义公告滚动外部viewflipper
    @BindView(R.id.vf_custom_notice)
    ViewFlipper mVfCustomNotice;

    /**
     * The 1-based position of the custom notice shown in the flipper, kept in step with
     * mTvCustomNoticeIndex. updateRemindNotice resets it to 1, and onAnimationEnd advances it and
     * wraps it back to 1. The boolean below marks that an in-animation is already running.
     */
    private int mCustomNoticeIndex;
    //自定义公告动画是否开始
    private boolean mCustomNoticeIsAnimStart;

    //付款/续费通知轮播区域
    @BindView(R.id.fl_pay_renew_notice)
    FrameLayout mFlPayRenewNotice;
    //滚动数字
    @BindView(R.id.tv_pay_renew_notice_index)
    HeadLineATextView mTvPayRenewNoticeIndex;
    @BindView(R.id.tv_pay_renew_notice_size)
    HeadLineATextView mTvPayRenewNoticeSize;
    //付款/续费通知viewpager
    @BindView(R.id.mzbv_pay_renew_notice)
    MZBannerView mBannerPayRenewNotice;

    //上课通知区域
    @BindView(R.id.rl_class_notice)
    RelativeLayout mRlClassNotice;
    @BindView(R.id.rv_class_notice)
    RecyclerView mRvClassNotice;
    /**
     * Created in initRecyclerview over mClassNoticeData, so it renders whatever that list holds
     * when it is notified.
     */
    private ClassNoticeAdapter mClassNoticeAdapter;
    /**
     * Created in initMenuItems before initRecyclerview gives it to the adapter. updateRemindNotice
     * clears and refills this same instance rather than replacing it, which keeps the adapter
     * pointed at live data.
     */
    private List<HomePageNoticeBean.AttendClassNoticeListBean> mClassNoticeData;


    //---------------------------------------学员端start-----------------------------
    //最新的公告区域
    @BindView(R.id.ll_stu_latest_notice_info)
    LinearLayout mLlStuNoticeInfo;

    //---------------------------------------学员端end-----------------------------

    @BindView(R.id.view_corner_org)
    View mViewOrg;

    //指示器
    @BindView(R.id.fl_indiator)
    FrameLayout mFlIndiator;
    //滚动指示器
    @BindView(R.id.view_indiator)
    View mViewIndiator;

    //---------------------------------------提醒公告end-----------------------------

    @BindView(R.id.rv_mini_menu)
    HorizontalRecyclerview mRvMiniMenu;

    /**
     * The constructor's context, used to inflate notice pages and to start every activity launched
     * from this view.
     */
    private Context context;
    /**
     * Wraps visibleMenuItems by reference, so any change to that list or to an item's fields only
     * shows after notifyDataSetChanged.
     */
    HorizontalMenuAdapter menuAdapter;
    /**
     * Horizontal orientation, so the span count is the number of rows; updateRoleView switches it
     * between 2 and 1.
     */
    GridLayoutManager gridLayoutManager;

    /**
     * 滑动菜单栏
     */
    @BindView(R.id.menu_scroll_layout)
    HorizontalOverScrollView overScrollView;

    /**
     * Initialized at declaration so that it already exists when initRecyclerview hands it to
     * menuAdapter. updateRoleView clears and rebuilds it on every call.
     */
    List<MiniMenuItemBean> visibleMenuItems = new ArrayList<>();

    /**
     * Each item field is filled once in initMenuItems. Its title string also serves as the key
     * that click switches on.
     */
    MiniMenuItemBean registrationRecordItem;

    MiniMenuItemBean incomeStatisticsItem;

    MiniMenuItemBean attendanceDeductionItem;

    MiniMenuItemBean classImageReviewItem;


    MiniMenuItemBean potentialSourceItem;

    MiniMenuItemBean smsCenterItem;

    MiniMenuItemBean holidayBirthdayItem;

    MiniMenuItemBean todayBoardItem;

    MiniMenuItemBean intelligentPosterItem;

    MiniMenuItemBean courseArrangePunchInItem;

    MiniMenuItemBean classRecordItem;

    MiniMenuItemBean appointmentCourseItem;


    MiniMenuItemBean eShopItem;

    MiniMenuItemBean onlineTutorialItem;

    MiniMenuItemBean classRecordSecondItem;

    MiniMenuItemBean interactionForumItem;//互动论坛

    MiniMenuItemBean myCourseItem;

    MiniMenuItemBean coursePaymentItem;

    MiniMenuItemBean afterClassInteractionItem;//课后互动

    MiniMenuItemBean faceRecordItem;//刷脸记录

    /**
     * Passed to StuPaymentNotificationActivity.startActivity when the payment item is tapped.
     */
    private int unread;


    /**
     * Chains to the three-argument constructor, so inflation and setup happen in one place.
     */
    public MiniMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public MiniMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run before initRecyclerview, which needs mClassNoticeData, and before updateRoleView,
     * which adds these objects to the visible list. faceRecordItem and attendanceDeductionItem
     * appear in both role lists as the same objects.
     */
    protected void initMenuItems(){

        mClassNoticeData = new ArrayList<>();

        registrationRecordItem = new MiniMenuItemBean(0, R.mipmap.bmjl, "报名记录");

        incomeStatisticsItem = new MiniMenuItemBean(0, R.mipmap.srtj, "收入统计");
        courseArrangePunchInItem = new MiniMenuItemBean(0, R.mipmap.pkdk, "排课打卡");

        attendanceDeductionItem = new MiniMenuItemBean(0, R.mipmap.kqjl, "课时扣减");
        classImageReviewItem = new MiniMenuItemBean(0, R.mipmap.dpxy, "点评学员");
        potentialSourceItem = new MiniMenuItemBean(0, R.mipmap.qzsy, "潜在生源");
        smsCenterItem = new MiniMenuItemBean(0, R.mipmap.dxzx, "短信中心");
        holidayBirthdayItem = new MiniMenuItemBean(0, R.mipmap.jrsr, "节日生日");
        todayBoardItem = new MiniMenuItemBean(0, R.mipmap.jrkb, "今日看板");
        intelligentPosterItem = new MiniMenuItemBean(0, R.mipmap.znhb, "智能海报");
        potentialSourceItem = new MiniMenuItemBean(0, R.mipmap.qzsy, "潜在生源");
        classRecordItem = new MiniMenuItemBean(0, R.mipmap.ktjl, "课堂记录");
        appointmentCourseItem = new MiniMenuItemBean(0, R.mipmap.yktk, "约课调课");

        interactionForumItem = new MiniMenuItemBean(0, R.mipmap.hdlt_ico, "互动论坛");
        eShopItem = new MiniMenuItemBean(0, R.mipmap.wlsc, "网络商城");
        onlineTutorialItem = new MiniMenuItemBean(0, R.mipmap.zxjc, "在线教程");
        classRecordSecondItem = new MiniMenuItemBean(0, R.mipmap.ktjl, "课堂记录");

        myCourseItem = new MiniMenuItemBean(0, R.mipmap.bmjl, "我的课程");
        coursePaymentItem = new MiniMenuItemBean(0, R.mipmap.srtj, "买课缴费");
        faceRecordItem = new MiniMenuItemBean(0, R.mipmap.sljl, "刷脸记录");
        afterClassInteractionItem = new MiniMenuItemBean(0, R.mipmap.khhd_icon, "课后互动");
    }

    /**
     * Optional; click checks for null and skips the callback when none is set.
     */
    private ResultCallback<String> itemClickCallback;

    public void setListener(DynamicNewsAdapter.HeaderViewClickListener listener){
        headerViewClickListener = listener;
    }

    public void setOnItemClickCallback(ResultCallback<String> itemClickCallback){
        this.itemClickCallback = itemClickCallback;
    }

    DynamicNewsAdapter.HeaderViewClickListener headerViewClickListener;

    public MiniMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.mini_menu_page,this);
        ButterKnife.bind(this);
        initMenuItems();
        initRecyclerview(context);
        updateRoleView();
    }

    /**
     * A positive count shows the bar with the number and makes a tap open the dynamic message
     * screen. Zero or a negative count hides it. For example, 3 shows "3", and a later call with 0
     * hides the bar. The click listener is set again on each positive call.
     */
    public void updateNewsDynamicNum(int num){
        if (num > 0){
            rlNewNewsBar.setVisibility(View.VISIBLE);
            tvNewNewsCount.setText(String.valueOf(num));
            rlNewNewsBar.setOnClickListener(this::openDynamicMessage);

        }else {
            rlNewNewsBar.setVisibility(View.GONE);
        }
    }

    /**
     * A null or unsuccessful response is replaced by an empty response with a fresh
     * HomePageRedData, so the field reads below never dereference null. Both branches reset the
     * same seven items. The organization branch takes only the face-record count from the server.
     * The other branch also takes the attendance and after-class task counts.
     */
    public void updateNoticeNum(HomeRedCntResponse response){
        if (response == null || !response.isSucceed()){
            //若接口返回数据不成功或者返回为null，则按空数据处理
            response = new HomeRedCntResponse();
            response.homePageRedData = new HomeRedCntResponse.HomePageRedData();
        }

        if (UserRepository.getInstance().isOrgIdenty()){
//            若是机构端，则只显示刷脸记录的消息提醒
            incomeStatisticsItem.newCount = 0;
            attendanceDeductionItem.newCount = 0;
            classImageReviewItem.newCount = 0;
            potentialSourceItem.newCount = 0;
            holidayBirthdayItem.newCount = 0;
            todayBoardItem.newCount = 0;
            intelligentPosterItem.newCount = 0;
            faceRecordItem.newCount=response.homePageRedData.newUserFaceCnt;
        }else {
//            若为学员用户，则显示消息提醒
            incomeStatisticsItem.newCount = 0;
            attendanceDeductionItem.newCount = response.homePageRedData.attendanceRecord;
            classImageReviewItem.newCount = 0;
            potentialSourceItem.newCount = 0;
            holidayBirthdayItem.newCount = 0;
            todayBoardItem.newCount = 0;
            intelligentPosterItem.newCount = 0;
            faceRecordItem.newCount=response.homePageRedData.newUserFaceCnt;
            afterClassInteractionItem.newCount=response.homePageRedData.newTaskCnt;
        }
        // Needed because only fields of items the adapter already holds were changed; without it
        // the badges would not redraw.
        menuAdapter.notifyDataSetChanged();
    }
    /**
     * Does nothing unless the user passes isNormal, or when the bean is null. Otherwise it
     * refreshes three independent sections: custom notices, payment or renewal notices, and class
     * notices. An empty or missing list hides its section or empties its adapter.
     */
    public void updateRemindNotice(HomePageNoticeBean homePageNoticeBean){
        if (!UserRepository.getInstance().isNormal()){
            return;
        }

        //公告数据为空则不作处理
        if (homePageNoticeBean == null){
            return;
        }

        //自定义公告列表
        if (!CommonUtil.isListEmpty(homePageNoticeBean.getCustomNoticeList())){
            // The counter resets and the flipper is emptied first, so repeated calls rebuild the
            // pages instead of appending to the previous set.
            mCustomNoticeIndex = 1;
            mFlCustomNotice.setVisibility(View.GONE);
            mVfCustomNotice.removeAllViews();
            mTvCustomNoticeIndex.setText(String.valueOf(mCustomNoticeIndex));
            final List<HomePageNoticeBean.CustomNoticeListBean> list = homePageNoticeBean.getCustomNoticeList();
            mTvCustomNoticeSize.setText(String.valueOf(list.size()));
            for (int i = 0; i < list.size(); i++) {
                // The element is read through the NotificationBean.DataBean type, so
                // CustomNoticeListBean must be assignable to it.
                NotificationBean.DataBean bean = list.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.item_notice_banner, null);
                RelativeLayout rlNotice = view.findViewById(R.id.rl_notice);
                TextView tvTitle = view.findViewById(R.id.tv_notice_title);
                TextView tvStuName = view.findViewById(R.id.tv_notice_stu_name);
                TextView tvOrgNameAndCourseName = view.findViewById(R.id.tv_notice_org_and_course_name);
                TextView tvContent = view.findViewById(R.id.tv_notice_content);

                tvTitle.setTextColor(Color.parseColor("#ff4443"));
                rlNotice.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // An empty title or student name is replaced by a placeholder text, so a page
                // never shows a blank line there.
                if (!StringUtils.isEmptyString(bean.getTitle()))
                    tvTitle.setText(bean.getTitle());
                else
                    tvTitle.setText("暂无标题");
                if (!StringUtils.isEmptyString(bean.getStdName()))
                    tvStuName.setText(bean.getStdName());
                else
                    tvStuName.setText("暂无学员姓名");
                // Joins the org name and class name with a middle dot, adding the dot only when a
                // class name exists. For example, org "A" with class "B" gives "A·B", org "A"
                // alone gives "A", and class "B" alone gives "·B".
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isEmptyString(bean.getOname()))
                    builder.append(bean.getOname());
                if (!StringUtils.isEmptyString(bean.getClaname())) {
                    builder.append("·");
                    builder.append(bean.getClaname());

                }
                tvOrgNameAndCourseName.setText(builder.toString());

                tvContent.setText(CommonUtil.getNotificationContent(bean));
                mVfCustomNotice.addView(view);
            }
            // The listener is attached only when the flipper has an in-animation. Each finished
            // animation advances the counter. With 3 notices the counter reads 1, 2, 3 and then
            // wraps back to 1.
            if (null != mVfCustomNotice.getInAnimation()) {
                mVfCustomNotice.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //上一次动画尚未结束时，取消本次动画
                        if (mCustomNoticeIsAnimStart){
                            animation.cancel();
                        }
                        mCustomNoticeIsAnimStart = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCustomNoticeIndex++;
                        // Compares against the list captured at build time, so the wrap matches
                        // the pages actually added.
                        if (mCustomNoticeIndex > list.size()) {
                            mCustomNoticeIndex = 1;
                        }
                        mTvCustomNoticeIndex.setText(String.valueOf(mCustomNoticeIndex));
                        mCustomNoticeIsAnimStart = false;
                    }
                });
            }
            // Auto-flipping runs only with two or more notices. A single notice stays still, and
            // stopFlipping also halts any flipping left from an earlier call that had more
            // notices.
            if (list.size() > 1) {
                mVfCustomNotice.startFlipping();
            } else {
                mVfCustomNotice.stopFlipping();
            }
        }else{
            mFlCustomNotice.setVisibility(View.GONE);
        }

        //付款/续费列表
        if (!CommonUtil.isListEmpty(homePageNoticeBean.getPayNoticeList())){
            // The counter starts at "1" with the total beside it. The banner's built-in indicator
            // is hidden because these two text views take its place.
            final List<HomePageNoticeBean.PayNoticeListBean> payNoticeList = homePageNoticeBean.getPayNoticeList();
            mFlPayRenewNotice.setVisibility(View.GONE);
            mTvPayRenewNoticeIndex.setText("1");
            mTvPayRenewNoticeSize.setText(String.valueOf(payNoticeList.size()));
            mBannerPayRenewNotice.setIndicatorVisible(false);

            // One holder instance is created here and returned every time the creator is asked. It
            // is given the list size after setPages.
            final NoticeBannerViewHolder payNoticeViewHolder = new NoticeBannerViewHolder("type_pay_renew_notice");
            mBannerPayRenewNotice.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                }
            });
            mBannerPayRenewNotice.setPages(payNoticeList, new MZHolderCreator<NoticeBannerViewHolder>() {
                @Override
                public NoticeBannerViewHolder createViewHolder() {
                    return payNoticeViewHolder;
                }
            });
            mBannerPayRenewNotice.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (null != mTvPayRenewNoticeIndex) {
                        // Page indices from the pager are 0-based, so adding 1 gives the counter
                        // text. For example, page 0 shows "1".
                        mTvPayRenewNoticeIndex.setText(String.valueOf(i+1));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            payNoticeViewHolder.setSize(payNoticeList.size());
        }else{
            mFlPayRenewNotice.setVisibility(View.GONE);
        }

        //上课通知
        mClassNoticeData.clear();

        // The shared list was cleared just above, so when the server sends no class notices the
        // adapter ends up empty rather than keeping the old ones.
        if (!CommonUtil.isListEmpty(homePageNoticeBean.getAttendClassNoticeList())){
            mClassNoticeData.addAll(homePageNoticeBean.getAttendClassNoticeList());
        }
        mClassNoticeAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the visible menu for the current identity. The organization view gets the corner
     * view, 2 rows, the scroll indicator and 14 items, which makes 7 columns. Any other user gets
     * the student notice area, 1 row and 5 items. Items are added in display order.
     */
    public void updateRoleView(){
        visibleMenuItems.clear();
        if (UserRepository.getInstance().isOrgIdenty()){
            //若是机构端，则显示机构端的功能按钮
            mViewOrg.setVisibility(View.VISIBLE);
            mLlStuNoticeInfo.setVisibility(View.GONE);
            gridLayoutManager.setSpanCount(2);
            mFlIndiator.setVisibility(View.VISIBLE);

            //机构端
            visibleMenuItems.add(courseArrangePunchInItem);
            visibleMenuItems.add(intelligentPosterItem);
            visibleMenuItems.add(faceRecordItem);

            visibleMenuItems.add(incomeStatisticsItem);
            visibleMenuItems.add(attendanceDeductionItem);
            visibleMenuItems.add(potentialSourceItem);
            visibleMenuItems.add(classRecordItem);
            visibleMenuItems.add(smsCenterItem);
            visibleMenuItems.add(classImageReviewItem);
            visibleMenuItems.add(eShopItem);
            visibleMenuItems.add(registrationRecordItem);
            visibleMenuItems.add(holidayBirthdayItem);
            visibleMenuItems.add(appointmentCourseItem);
            visibleMenuItems.add(todayBoardItem);


            // Only the decoration at index 0 is removed before the new one is added, so switching
            // roles replaces the offsets instead of stacking them, as long as this method is the
            // only one adding decorations.
            if (mRvMiniMenu.getItemDecorationCount() > 0)
                mRvMiniMenu.removeItemDecorationAt(0);
            mRvMiniMenu.addItemDecoration(new OrgMiniMenuItemDecoration());
        } else {
            //若是学员端，则显示学员端的功能按钮和公告栏
            mViewOrg.setVisibility(View.GONE);
            mLlStuNoticeInfo.setVisibility(View.VISIBLE);
            gridLayoutManager.setSpanCount(1);
            mFlIndiator.setVisibility(View.GONE);

            //学员端
            visibleMenuItems.add(myCourseItem);
            visibleMenuItems.add(coursePaymentItem);
            visibleMenuItems.add(faceRecordItem);
            visibleMenuItems.add(attendanceDeductionItem);
            visibleMenuItems.add(afterClassInteractionItem);


            if (mRvMiniMenu.getItemDecorationCount() > 0)
                mRvMiniMenu.removeItemDecorationAt(0);
            mRvMiniMenu.addItemDecoration(new StuMiniMenuItemDecoration());
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the bar right away, before the screen opens, and passes the "flg" extra "01" to the
     * target activity.
     */
    private void openDynamicMessage(View view) {
        rlNewNewsBar.setVisibility(GONE);
        Intent intent = new Intent(getContext(), DynamicMessageActivcity.class);
        intent.putExtra("flg","01");
        context.startActivity(intent);
    }

    /**
     * Sets up the menu grid with 2 rows by default, the horizontal class-notice list, the tap
     * routing and the scroll indicator. Any class notice tap opens the same course arrangement
     * screen, whatever its position. A menu tap forwards the item's title to click.
     */
    private void initRecyclerview(@NonNull Context context){
        gridLayoutManager = new GridLayoutManager(context,2);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        menuAdapter = new HorizontalMenuAdapter(context, visibleMenuItems);
        mRvMiniMenu.setLayoutManager(gridLayoutManager);
        mRvMiniMenu.setAdapter(menuAdapter);

        mClassNoticeAdapter = new ClassNoticeAdapter(context, mClassNoticeData);
        mRvClassNotice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvClassNotice.setAdapter(mClassNoticeAdapter);
        mClassNoticeAdapter.setOnItemClickListener(new ClassNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StuCourseArrangeNotificationActivity.startActivity(context);
            }
        });

        menuAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MiniMenuItemBean>(){
            @Override
            public void onItemClick(MiniMenuItemBean data, int position) {
                click(data.title);
            }
        });

        overScrollView.setScrollPercentChangeListener(new HorizontalOverScrollView.ScrollPercentChangeListener() {
            @Override
            public void onScrollPercent(float percent) {
                // Moves the indicator by the scroll fraction times 14dp. For example, a percent of
                // 0.5 shifts it 7dp to the right.
                mViewIndiator.setTranslationX(percent * SizeUtil.dip2px(context, 14));
            }
        });
    }

    /**
     * The callback fires before any navigation, even for titles with no matching case. Titles must
     * equal the strings given in initMenuItems exactly, and an unmatched title falls to default
     * and does nothing. Both class record items share one title, so they reach the same case.
     */
    private void click(String itemTitle){
        //通过接口回调，将点击事件通知外部
        if (itemClickCallback != null){
            itemClickCallback.onResult(itemTitle);
        }

        switch (itemTitle){
            case "报名记录":
                context.startActivity(new Intent(context, RegistrationRecActivity.class));
                break;

            case "收入统计":
                // The head-teacher check runs first, so a user for whom both checks hold still
                // gets in. A plain teacher gets a toast instead, and every other user is let in.
                if (UserRepository.getInstance().isClassHeaderTeacher()){
                    context.startActivity(new Intent(context,IncomeStatisticsActivity.class));
                } else if (UserRepository.getInstance().isTeacher()){
                    ToastUtil.toastCenter(context, "您还没有权限进入收入统计");
                } else{
                    context.startActivity(new Intent(context,IncomeStatisticsActivity.class));
                }
                break;

            case "刷脸记录":

                //如果是学生刷脸记录
                if (UserRepository.getInstance().isNormal()) {
                    context.startActivity(new Intent(context, FaceRecordStuActivity.class));

                }else{
                    //如果是机构刷脸记录
                    context.startActivity(new Intent(context, FaceRecordOrgActivity.class));
                }

                break;

            case "课时扣减":
                // The network check comes before the role check. Offline users only get a toast,
                // and online users are sent to the student or organization attendance screen
                // depending on isNormal.
                if (NetworkUtil.isNetworkConnected()) {
                    if (UserRepository.getInstance().isNormal())
                        StuAttendanceRecordActivity.startAcitivity(context);
                    else
                        AttendanceRecordActivity.startActivity(context);
                } else {
                    ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                }

                break;

            case "点评学员":
                if (NetworkUtil.isNetworkConnected()) {
                    context.startActivity(new Intent(context,OrgClassImageActivity.class));
                } else {//网络不可用
                    ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                }
                break;

            case "导师点评":
                if (NetworkUtil.isNetworkConnected()) {
                    context.startActivity(new Intent(context, StuClassImageStuDetailActivity.class));
                } else {//网络不可用
                    ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                }
                break;

            case "潜在生源":
                context.startActivity(new Intent(context, EnrollManageActivity.class));
                break;

            case "短信中心":
                context.startActivity(new Intent(context, SmsCenterActivity.class));
                break;

            case "节日生日":
                // Students get no action here, and only other users open the wishes screen.
                if (UserRepository.getInstance().isNormal()) {
                } else {
                    context.startActivity(new Intent(context, HolidayBirthdayWishesActivity.class));
                }
                break;

            case "智能海报":
                if (NetworkUtil.isNetworkConnected())
                    context.startActivity(new Intent(context, IntelligentPosterPageActivity.class));
                else {
                    ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                }
                break;

            case "排课打卡":
                context.startActivity(new Intent(context, CourseArrangeAndPunchInActivity.class));
                break;

            case "课堂记录":
                context.startActivity(new Intent(context, ClassRecordActivity.class));
                break;

            case "今日看板":
                context.startActivity(new Intent(context, NoticeBoardActivity.class));
                break;
            case "约课调课":
                context.startActivity(new Intent(context, AppointAndAdjustCourseActivity.class));
                break;


            case "互动论坛":
                // Shows a centered toast instead of opening a screen.
                ToastUtil.toastCenter(context, "敬请期待");
                break;
            case "网络商城":
                context.startActivity(new Intent(context, EShopActivity.class));
                break;
            case "在线教程":
                context.startActivity(new Intent(context, OnlineTutorialsActivity.class));
                break;
            case "我的课程":
                context.startActivity(new Intent(context, MyCourseActivity.class));
                break;

            case "买课缴费":
                // Opens through the activity's static starter and passes the unread field.
                StuPaymentNotificationActivity.startActivity(context,unread);
                break;
            case "课后互动":
                //如果是学员端时才可跳转
                if (UserRepository.getInstance().isNormal()){
                    context.startActivity(new Intent(context, StuAfterClassActivity.class));
                }
                break;

            case "课后练习":
                ToastUtil.toastCenter(context, "敬请期待");
                break;

            case "通知提醒":
                // Picks the student or organization notification screen by isNormal.
                if (UserRepository.getInstance().isNormal()) {
                    StuNotificationActivity.startactivity(context);
                } else {
                    context.startActivity(new Intent(context, OrgNotificationActivity.class));
                }
                break;

            case "课程安排":
                StuCourseArrangeNotificationActivity.startActivity(context);
                break;

            default:
                break;

        }
    }

    /**
     * Gives every student menu item 10dp above and 15dp below and no horizontal offset. set
     * overwrites whatever the super call wrote into outRect.
     */
    class StuMiniMenuItemDecoration extends RecyclerView.ItemDecoration{
        public StuMiniMenuItemDecoration() {
            super();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0,SizeUtil.dip2px(view.getContext(),10),0,SizeUtil.dip2px(view.getContext(),15));
        }
    }

    /**
     * In a horizontal 2-span grid each column fills top to bottom, so odd adapter positions fall
     * in the second row and get a 6dp top offset that separates the rows. For example, position 3
     * gets the offset and position 4 does not. A detached view's position of -1 also gives a
     * non-zero remainder in Java, so it gets the offset too.
     */
    class OrgMiniMenuItemDecoration extends RecyclerView.ItemDecoration{
        public OrgMiniMenuItemDecoration() {
            super();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            if (pos % 2 != 0){
                outRect.set(0,SizeUtil.dip2px(view.getContext(),6),0, 0);
            }
        }
    }
}
