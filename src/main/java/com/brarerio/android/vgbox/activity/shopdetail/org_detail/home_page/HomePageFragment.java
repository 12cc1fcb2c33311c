/*
 * Renders the home tab of an organization detail screen from one OrgDetailBean: a media banner,
 * name, badges and contacts, credit and call counters with an auto-scrolling credit strip, an
 * expandable introduction, and teacher, student, course and goods lists. setupViews builds the
 * views, creates the presenter and calls start. Each result arrives in onGetOrgInfo, which stores
 * the bean and calls initInfo to reset the badges and refill every section, so refreshOrgInfo
 * redraws the whole page. Taps go through onViewClicked to dialogs, the clipboard and other
 * screens, and getShareBean builds share payloads. MyHandler and a one-thread scheduler time the
 * share control's visibility and the credit carousel.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.home_page;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.GpsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.activity.shopdetail.OrgDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.CourseAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.GoodsImageAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.GridViewOrgLabelAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.RecyclerCreditAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.RecyclerOrgImageAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.StudentListAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.TeacherListAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.CourseDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.GoodsDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.StudentDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.android.vgbox.activity.zxing.OrgCodeActivity;
import com.brarerio.android.vgbox.bean.GoodsInfoItem;
import com.brarerio.android.vgbox.bean.ImageVideoData;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.bean.ShareWeightsBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.data.repository.org_detail.OrgDetailRepository;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.im.widgets.FullyLinearLayoutManager;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseFragment;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter.OrgDetailMZBannerViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.StudentListActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.ClipboardUtils;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ImageUrlUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MyMarqueeTextView;
import com.brarerio.android.vgbox.widget.NoScrollGridView;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.SharingControlView;
import com.brarerio.android.vgbox.widget.SmoothScrollLayoutManager;
import com.brarerio.android.vgbox.widget.SpaceItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 机构详情页的首页
 */
public class HomePageFragment extends BaseFragment implements HomePageContract.View {
    private static final String TAG = "HomePageFragment";
    /**
     * Intent extra keys that other screens can share. In this class ARG_RBIID and ARG_STU_LIST are
     * sent to the student list, and ARG_COURSE_DETAIL is sent to course detail.
     */
    public static final String ARG_RTEAID = "arg_rteaid";
    public static final String ARG_SID = "arg_sid";
    public static final String ARG_STU_LIST = "arg_student_list";
    public static final String ARG_RBIID = "arg_rbiid";
    public static final String ARG_COURSE_DETAIL = "arg_course_detail";

    public static String MY_ORG = "00";

    public static String IDENTITY_ING = "00";
    public static String IDENTITY_YES = "02";
    /**
     * Compared with info.cstatus in showOrgBaseInfo. A match shows the refused badge, but only to
     * users with org or sale identity.
     */
    public static String IDENTIY_REFUSE = "16";
    /**
     * Compared with info.testorg. The test label shows only when testorg equals this value, the
     * org is the user's own ("00") and the user has org identity.
     */
    public static String TEST_ORG = "01";
    private static final String STR_NODATA = "暂无";
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.img_org_approve)
    ImageView imgOrgApprove;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.img_certification)
    ImageView imgCertification;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.img_test_label)
    ImageView imgTestLabel;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_chain)
    TextView tvChain;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_call_org_num)
    TextView tvCallOrgNum;
    @BindView(R.id.tv_credit_org_num)
    TextView tvCreditOrgNum;
    @BindView(R.id.rv_call)
    RecyclerView recyclerViewCall;
    @BindView(R.id.rl_credit_title)
    RelativeLayout rlCreditTitle;
    @BindView(R.id.rl_credit)
    RelativeLayout rlCredit;
    @BindView(R.id.rl_call_title)
    RelativeLayout rlCallTitle;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.img_join_team)
    ImageView imgJoinTeam;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowType;
    @BindView(R.id.cv_org_info)
    CardView cv_org_info;
    @BindView(R.id.ll_prove)
    LinearLayout llProve;
    @BindView(R.id.tv_slogan)
    MyMarqueeTextView tvSlogan;
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification;
    /**
     * Rebuilt on every showOrgBaseInfo call and read by the banner holders. onPause and onResume
     * also read it, and they pause or restart the banner only when it holds more than one entry.
     */
    private List<ImageVideoData> bannerImageList;
    @BindView(R.id.rl_student)
    RelativeLayout rlStudent;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.rl_course_all)
    CardView rlCourseAll;
    @BindView(R.id.img_student_no_data)
    ImageView imgStudentNoData;
    @BindView(R.id.img_teacher_no_data)
    ImageView imgTeacherNoData;
    @BindView(R.id.recycler_org_student_img)
    RecyclerView recyclerOrgStudentImg;
    @BindView(R.id.recycler_teacher)
    RecyclerView recyclerViewTeacher;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.rl_student_all)
    CardView rlStudentAll;
    @BindView(R.id.rl_teacher_all)
    CardView teacherAll;
    @BindView(R.id.tv_student_look_more)
    TextView tvStudentLookMore;
    @BindView(R.id.tv_teacher_look_more)
    TextView tvTeacherLookMore;
    @BindView(R.id.img_poster)
    ImageView imgPoster;
    @BindView(R.id.rl_summary)
    RelativeLayout rlSummary;
    @BindView(R.id.rl_summary_img)
    RelativeLayout rlSummaryImg;
    @BindView(R.id.recycler_org_course_img)
    RecyclerView recyclerOrgCourseImg;
    @BindView(R.id.rl_summary_all)
    CardView rlSummaryAll;
    @BindView(R.id.recycler_org_summary_img)
    RecyclerView recyclerOrgSummaryImage;
    @BindView(R.id.rl_org_summary)
    RelativeLayout rlOrgSummary;
    @BindView(R.id.rl_pack_up)
    RelativeLayout rlPackUp;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_qq_number)
    TextView tvQqNumber;
    @BindView(R.id.tv_wechat_number)
    TextView tvWechatNumber;
    @BindView(R.id.ll_contact_way)
    LinearLayout llContactWay;
    @BindView(R.id.img_course_no_data)
    ImageView imgCourseNoData;
    @BindView(R.id.tv_course_look_more)
    TextView tvCourseLookMore;

    @BindView(R.id.ll_org_intro)
    LinearLayout llOrgIntro;
    @BindView(R.id.ll_org_title)
    LinearLayout rlOrgTitle;
    @BindView(R.id.ep_tv_summary_c)
    TextView eptvsummaryc;
    @BindView(R.id.tv_goodsimage)
    TextView mTvGoodsimage;
    @BindView(R.id.rl_goodsimage)
    RelativeLayout mRlGoodsimage;
    @BindView(R.id.rv_goodsimage)
    RecyclerView mRvGoodsimage;
    @BindView(R.id.img_goods_no_data)
    ImageView mImgGoodsNoData;
    @BindView(R.id.cv_credit_and_call)
    CardView cvCreditAndCall;
    @BindView(R.id.tv_goods_look_more)
    TextView mTvGoodsLookMore;
    @BindView(R.id.view_goodsimage)
    View mViewGoodsimage;
    /**
     * 打开合伙人
     */
    @BindView(R.id.btn_open_partner)
    ImageView btnOpenPartner;
    @BindView(R.id.diver_credit_call)
    View diverCreditCall;
    @BindView(R.id.rv_credit)
    RecyclerView recyclerViewCredit;

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.go_student_list_activity)
    TextView mGoStudentListActivity;
    @BindView(R.id.view_divider_student1)
    View mViewDividerStudent1;
    @BindView(R.id.view_divider3)
    View mViewDivider3;
    @BindView(R.id.view_line_dotted)
    View mViewLineDotted;
    @BindView(R.id.dacall_img)
    ImageView dacallImg;
    @BindView(R.id.danbao_img)
    ImageView danbaoImg;
    @BindView(R.id.arrow_img)
    ImageView arrowImg;
    @BindView(R.id.arrow_img2)
    ImageView arrowImg2;
    @BindView(R.id.tv_pack_up)
    TextView mTvPackUp;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.grid_view_label)
    NoScrollGridView gridViewLabel;
    @BindView(R.id.ll_grid_view_label)
    LinearLayout llGridViewLabel;
    @BindView(R.id.ll_null_summary)
    LinearLayout llNullSummary;
    @BindView(R.id.img_null_summary)
    ImageView imgNullSummary;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.tv_class)
    TextView mTvClass;

    /**
     * Horizontal manager for the goods strip. It is created once in initView and attached in
     * showTeacherAndStudentAndCourse. A layout manager can serve only one RecyclerView, so it must
     * not be given to another list.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private KProgressHUD mHud;
    private GoodsImageAdapter mGoodsImageAdapter;
    private HomePageContract.Presenter mPresenter;
    /**
     * phones holds rbicontphone split on ';', so "a;b" gives two entries. The multi-select dialog
     * lists them, and picking one opens the call confirmation for phones[position]. Both fields
     * are set only when rbicontphone is non-empty.
     */
    private DialogMultiSelect dialogMultiSelect;
    private String[] phones;
    /**
     * Tag strings for the label grid. initInfo sets this to null before each render, so the
     * fallback parse in showOrgBaseInfo, which runs only while it is still null, can take effect.
     */
    private String[] strLabel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }
    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showProgress() {
        // llRefresh is the loading overlay. initView shows it, and onGetOrgInfo hides it on the
        // first result, or the presenter through dissMissProgress when the load fails.
        llRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dissMissProgress() {
        llRefresh.setVisibility(View.GONE);
    }

    /**
     * mHud is created in initView, so showHud and dissMissHud need setupViews to have run first.
     */
    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dissMissHud() {
        mHud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void showUserIsNotLoginDialog() {

    }

    @Override
    public void showIdentNotSaleDialog() {

    }

    @Override
    public void toLoginActivity() {

    }

    @Override
    public void toTeamSessionActivity(String sid) {

    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns the id read from the host intent's "rbiid" extra by initIntentData and initData. It
     * is 0 when the extra is absent.
     */
    @Override
    public int getRbiid() {
        return mRbiid;
    }

    /**
     * 页面滚动及分享回调
     */
    public interface HomePageFragmentCallback {
        void onScroll();

        void onShare();
    }

    /**
     * Set in onAttach only when the host is OrgDetailActivity, and skipped while null. onScroll
     * fires on every ACTION_MOVE in the scroll view, and onShare fires after every share.
     */
    HomePageFragmentCallback callback;

    /**
     * True once there is no host activity or it is finishing. The delayed summary-height check
     * calls this so it does not touch the views of a closed screen.
     */
    @Override
    public boolean isViewFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The order of these calls matters. initView creates the loading overlay, handler, HUD, goods
     * adapter and layout managers that later steps use. mPresenter, which start is called on, is
     * assigned only through setPresenter. The intent data is read before start, so getRbiid
     * already returns the intent's id.
     */
    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        initView();
        new HomePagePresenter(this);
        initIntentData();
        initData();
        mPresenter.start();
    }

    /**
     * Shows the loading overlay until the first result arrives. It also wires scroll feedback for
     * the share control: the scroll listener shows the control only at the very top and hides it 5
     * s later. The touch listener hides it during a gesture and, on release, starts the handler's
     * settle check.
     */
    private void initView() {
        llRefresh.setVisibility(View.VISIBLE);
        mGoodsImageAdapter = new GoodsImageAdapter();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myHandler = new MyHandler(new WeakReference<>(this));
        mHud = HUDUtils.create(getActivity());
        setLinearLayoutManager();
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (getActivity() != null) {
                    if (!(getActivity().isFinishing())) {
                        // At scrollY 0 the share control is shown and a message with what 10 is
                        // queued to hide it 5 s later. Any other offset hides it at once. Each
                        // change that lands on 0 queues another delayed hide.
                        if (scrollView.getScrollY() == 0) {
                            selfShare.shareSwitch(true);
                            myHandler.sendEmptyMessageDelayed(MyHandler.STOP_EVENT + 10, 5000);
                        } else {
                            selfShare.shareSwitch(false);
                        }
                    }
                }


            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int y) {
                if (getActivity() != null && (getActivity().isFinishing())) {
                    return;
                }

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToMiddle() {

            }

            @Override
            public void onScrolledToBottom() {

            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        selfShare.shareSwitch(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        selfShare.shareSwitch(false);
                        if (callback != null) {
                            callback.onScroll();
                        }
                        break;
                    // A fling can keep the view moving after the finger lifts, so the position is
                    // not judged now. A STOP_EVENT message is posted 5 ms later instead, and
                    // MyHandler keeps polling until the offset stops changing.
                    case MotionEvent.ACTION_UP: {
                        Message message = myHandler.obtainMessage(0, scrollView);
                        myHandler.sendMessageDelayed(message, 5);
                    }
                    break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally and this listener only observes.
                return false;
            }
        });
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Reads the splash flag and the organization id from the host activity's intent.
     */
    private void initIntentData() {
        fromSplashFlg = getActivity().getIntent().getBooleanExtra("from_splash", false);
        mRbiid = getActivity().getIntent().getIntExtra("rbiid", 0);
    }

    /**
     * Reads the same intent extras as initIntentData, so both end with the same values. It also
     * creates the ShareHelper that clickShare uses and onResume notifies; clickShare needs it in
     * place before any share.
     */
    private void initData() {
        Intent intent = getActivity().getIntent();
        fromSplashFlg = intent.getBooleanExtra("from_splash", false);
        mRbiid = intent.getIntExtra("rbiid", 0);
        fromSplashFlg = intent.getBooleanExtra("from_splash", false);

        shareHelper = new ShareHelper(getActivity());

    }

    private OrgDetailBean orgdetailBean;

    /**
     * Callback for each loaded result. It hides the loading overlay and keeps both the whole bean
     * and its info part, which the click handlers and getShareBean read. The share control is
     * wired only now because getShareBean reads infoBean. A null info part makes initInfo return
     * without drawing.
     */
    @Override
    public void onGetOrgInfo(OrgDetailBean orgdetailBean) {
        dissMissProgress();
        this.orgdetailBean = orgdetailBean;
        infoBean = this.orgdetailBean.info;
        selfShare.setOnShareClickListener(new SharingControlView.OnShareClickListener() {
            @Override
            public void onShareClick(int which) {
                clickShare(which);
            }
        });
        initInfo();
    }

    private MyHandler myHandler;

    /**
     * Settles the share control's visibility after scrolling, on the looper of the thread that
     * created it in initView. It holds the fragment through a WeakReference, so pending delayed
     * messages do not keep the fragment reachable. Each message is dropped once the fragment, its
     * activity or its scroll view is gone, or the activity is finishing.
     */
    public static class MyHandler extends Handler {
        public static final int STOP_EVENT = 0;
        private WeakReference<HomePageFragment> selfSharedLayput;

        /**
         * The offset seen on the previous STOP_EVENT poll. It starts at 0 and carries over from
         * one gesture to the next.
         */
        int lastScrollY = 0;

        public MyHandler(WeakReference<HomePageFragment> selfSharedLayput) {
            this.selfSharedLayput = selfSharedLayput;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (selfSharedLayput == null) {
                return;
            }

            if (selfSharedLayput.get() == null) {
                return;
            }

            if (selfSharedLayput.get().getActivity() == null) {
                return;
            }

            if (selfSharedLayput.get().getActivity().isFinishing()) {
                return;
            }

            if (selfSharedLayput.get().scrollView == null) {
                return;
            }

            switch (msg.what) {
                case STOP_EVENT:
                    // Polls until scrolling stops: while the offset differs from the last poll, it
                    // records the offset and re-posts itself 10 ms later. Example: a fling reading
                    // 300, then 120, then 0 re-posts three times. The next poll reads 0 again,
                    // equal to lastScrollY, and since 0 ≤ 0 the share control is shown. Stopping
                    // anywhere below the top leaves it hidden.
                    if (lastScrollY == selfSharedLayput.get().scrollView.getScrollY()) {
                        if (selfSharedLayput.get().scrollView.getScrollY() <= 0) {
                            selfSharedLayput.get().selfShare.shareSwitch(true);
                        }
                    } else {
                        lastScrollY = selfSharedLayput.get().scrollView.getScrollY();
                        Message message = obtainMessage(0, selfSharedLayput.get().scrollView);
                        sendMessageDelayed(message, 10);
                    }
                    break;
                // Queued with a 5 s delay by onScrollChanged whenever the view reaches the top, so
                // the share control shown there hides itself again.
                case STOP_EVENT + 10:
                    selfSharedLayput.get().selfShare.shareSwitch(false);
                    break;

            }
        }
    }

    private ShareHelper shareHelper;

    /**
     * Builds the payload for the chosen channel, hands it to the ShareHelper, then notifies the
     * host. which is the channel index reported by the share control, and it also picks the text
     * layout in getShareBean.
     */
    private void clickShare(int which) {
        shareHelper.shareH5Web(getShareBean(which), which);
        if (callback != null) {
            callback.onShare();
        }
    }

    private boolean myOrgFlg;

    /**
     * Registers the host as the callback only when it is an OrgDetailActivity. The cast needs that
     * activity to implement HomePageFragmentCallback, or it throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrgDetailActivity) {
            callback = (HomePageFragmentCallback) context;
        }
    }

    ShareWeightsBean shareWeightsBean = new ShareWeightsBean();

    /**
     * Builds the share payload from infoBean, so onGetOrgInfo must have run first. The link is the
     * page address plus rbiid, orgid and fixed type and call-share parameters; for the user's own
     * org ("00") the user id is appended. The title and text are then cut to size, and channel 4
     * gets everything in a single text field.
     */
    private ShareBean getShareBean(int category) {
        ShareBean bean = new ShareBean();
        String url = "https://www.org-share.example/jsp/webh5/app_mapOrgDetails.jsp?";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        stringBuilder.append("rbiid=").append(infoBean.rbiid);
        stringBuilder.append("&tradplattype=yqx");
        stringBuilder.append("&orgid=").append(infoBean.orgid);
        stringBuilder.append("&type=01");
        stringBuilder.append("&callshare=01");
        url = stringBuilder.toString();

        String content;
        String title;
        // Title precedence: when a slogan exists, the name plus ' | ' plus the slogan. Otherwise,
        // for a user with org identity viewing their own org, the name with a cheering phrase and
        // one more call-share parameter on the link. Otherwise the bare name.
        if (!TextUtils.isEmpty(infoBean.slogan)) {
            title = infoBean.rbioname;
            title = title.concat(" | ").concat(infoBean.slogan);
        } else if (UserRepository.getInstance().isOrgIdenty() && TextUtils.equals(infoBean.ismeOrg, "00")) {
            title = infoBean.rbioname;
            title = title.concat("，我为你点赞打call");
            url = url.concat("&callshare=01");
        } else {
            title = infoBean.rbioname;
        }
        if (TextUtils.equals(infoBean.ismeOrg, "00")) {
            url = url.concat("&uid=").concat(String.valueOf(UserRepository.getInstance().getUid()));
        }

        // Titles longer than 40 characters keep their first 40 plus '...', so a 45-character title
        // becomes 43 characters. A title of exactly 40 characters stays whole.
        if (title.length() > 40) {
            title = title.substring(0, 40) + "...";
        }

        // Prefers the small logo URL and falls back to the full logo when it is empty.
        String imgUrl = infoBean.rbilogosurl;
        if (StringUtils.isEmptyString(imgUrl)) {
            imgUrl = infoBean.rbilogo;
        }
        /***限制最多输入50个字，多余的用省略号代替****/
        if (!TextUtils.isEmpty(infoBean.rbiintroduction)) {
            // Text precedence: the introduction text, else the first image description taken from
            // rbiintroductionpicurldesc, else a fixed 'see more' phrase.
            content = infoBean.rbiintroduction;
        } else if (!TextUtils.isEmpty(CommonUtil.getFirstImgaeDes(infoBean.rbiintroductionpicurldesc))) {
            content = CommonUtil.getFirstImgaeDes(infoBean.rbiintroductionpicurldesc);
        } else {
            content = "点击查看更多";
        }

        // Text over 50 characters is cut to 50 plus '...' for every channel except 4, whose text
        // is rebuilt below. A 120-character introduction becomes 53 characters.
        if (content != null && content.length() > 50) {
            if (category != 4) {
                content = content.substring(0, 50).concat("...");
            }
        }

        // Channel 4 takes one text: name and slogan, the cheering phrase, or a 'share this org's
        // page' phrase, each followed by the link. The url is then set to null, so the url, title
        // url and site url fields below are all null for that channel.
        if (category == 4) {
            if (!TextUtils.isEmpty(infoBean.slogan)) {
                content = infoBean.rbioname.concat("|").concat(infoBean.slogan).concat(" " + url);
            } else if (UserRepository.getInstance().isOrgIdenty() && TextUtils.equals(infoBean.ismeOrg, "00")) {
                content = infoBean.rbioname.concat("，我为你点赞打call").concat("" + url);
            } else {
                content = "分享".concat(infoBean.rbioname).concat("机构主页: ") + url;
            }
            url = null;
        }
        bean.setUrl(url);
        bean.setContentText(content);
        bean.setImageUrl(imgUrl);
        bean.setTitle(title);
        // 分享链接不写入日志
        Debug.log(TAG, "share bean built, type:" + category);
        // The same link fills the url, title url and site url fields. Type 2 and rbbid, the intent
        // id as text, are set for every channel.
        bean.setUrl(url);
        bean.setTitleUrl(url);
        bean.setSiteUrl(url);

        bean.setType(2);
        bean.setRbbid(mRbiid + "");
        return bean;
    }

    private int mRbiid;
    private OrgDetailBean.InfoBean infoBean;
    private boolean fromMateFlg = false;
    private boolean fromSplashFlg = false;

    /**
     * Returns early when the result has no info part, leaving the previous render on screen.
     */
    private void initInfo() {
        if (infoBean == null) return;
        /*******************详细信息******************/
        strLabel = null;
        // Before drawing, every badge, the credit/call card and its rows are hidden, and the tag
        // array was cleared just above. State from an earlier result therefore does not carry into
        // a refresh, and the sections below turn on only what the new data supports. The name view
        // is made INVISIBLE rather than GONE, so it keeps its space until shown.
        imgPoster.setVisibility(View.GONE);
        tvEducation.setVisibility(View.GONE);
        tvSummary.setVisibility(View.INVISIBLE);
        imgOrgApprove.setVisibility(View.GONE);
        tvYears.setVisibility(View.GONE);
        imgTestLabel.setVisibility(View.GONE);
        tvChain.setVisibility(View.GONE);
        imgCertification.setVisibility(View.GONE);
        cvCreditAndCall.setVisibility(View.GONE);
        rlCredit.setVisibility(View.GONE);
        rlCall.setVisibility(View.GONE);
        diverCreditCall.setVisibility(View.GONE);

        // Besides the header, the base-info step sets phones, strLabel and myOrgFlg, which the
        // click handlers read. postInvalidate then queues a redraw of the scroll view from
        // whatever thread calls it.
        showOrgBaseInfo();
        showCreditAndCallInfo();
        showOrgSummary();
        showTeacherAndStudentAndCourse();
        scrollView.postInvalidate();
    }

    /**
     * Creates a new credit adapter from the whole bean on each render. The carousel starts only
     * when there are more than 4 credit entries; an earlier loop is cancelled inside
     * autoSmoothRecyclerView.
     */
    private void showCreditAndCallInfo() {
        recyclerCreditAdapter = new RecyclerCreditAdapter(getActivity(), orgdetailBean);
        recyclerViewCredit.setAdapter(recyclerCreditAdapter);
        recyclerCreditAdapter.setItemClickListener(new RecyclerCreditAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        if (orgdetailBean.creditlist != null && orgdetailBean.creditlist.size() > 4) {
            autoSmoothRecyclerView();
        }
        // Four cases from the two list sizes. Neither list hides the card. Only calls shows the
        // call row with its count. Only credits shows the credit row without the divider. Both
        // show both rows, the divider and both counts. For example, 3 credits and 0 calls show
        // rlCredit with '3'.
        if (orgdetailBean.creditlist == null || orgdetailBean.creditlist.size() == 0) {
            if (orgdetailBean.callList == null || orgdetailBean.callList.size() == 0) {
                //如果既没有认证也没有被打call就把整个的布局隐藏
                cvCreditAndCall.setVisibility(View.GONE);
                rlCredit.setVisibility(View.GONE);
                rlCall.setVisibility(View.GONE);
            } else {
                //如果只有被打call显示打call信息
                cvCreditAndCall.setVisibility(View.VISIBLE);
                rlCall.setVisibility(View.VISIBLE);
                tvCallOrgNum.setText(String.valueOf(orgdetailBean.callList.size()));
            }
        } else {
            if (orgdetailBean.callList == null || orgdetailBean.callList.size() == 0) {
                //如果有红皮书认证但没有被打call就显示红皮书认证信息
                cvCreditAndCall.setVisibility(View.VISIBLE);
                rlCredit.setVisibility(View.VISIBLE);
                diverCreditCall.setVisibility(View.GONE);
                tvCreditOrgNum.setText(String.valueOf(orgdetailBean.creditlist.size()));
            } else {
                //如果两者都有显示两者信息同时显示分割线
                cvCreditAndCall.setVisibility(View.VISIBLE);
                rlCredit.setVisibility(View.VISIBLE);
                rlCall.setVisibility(View.VISIBLE);
                diverCreditCall.setVisibility(View.VISIBLE);
                tvCreditOrgNum.setText(String.valueOf(orgdetailBean.creditlist.size()));
                tvCallOrgNum.setText(String.valueOf(orgdetailBean.callList.size()));
            }
        }
    }

    private RecyclerCreditAdapter recyclerCreditAdapter;

    private void showOrgBaseInfo() {
        /****************首页基本信息*******************/
        //轮播图
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Banner height is 0.56 of the screen width minus 24dp, truncated to an int. Example: on a
        // 1080 px wide screen where 24dp is 72 px, (1080 − 72) × 0.56 = 564.48, so the height is
        // 564 px.
        layoutParams.height = (int) ((ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 24)) * 0.56);
        // Banner source. With no slide URL, the pictures list is used, and video entries (type
        // "01") also get a video path; if that list is empty too, a single empty entry is used. A
        // slide URL containing the default-slide marker gives way to a non-empty pictures list.
        // Any other slide URL is parsed by ImageUrlUtils from the slide, small-slide and video
        // strings. Every branch leaves a non-null list.
        if (TextUtils.isEmpty(infoBean.slidepicurl)) {
            if (orgdetailBean.picsList != null && !orgdetailBean.picsList.isEmpty()) {
                bannerImageList = new ArrayList<>();
                for (OrgDetailBean.PicsBean picsBean : orgdetailBean.picsList) {
                    ImageVideoData imageVideoData = new ImageVideoData();
                    imageVideoData.imgPath = picsBean.cover;
                    if (TextUtils.equals(picsBean.type, "01")) {
                        imageVideoData.videoPath = picsBean.content;
                    }
                    bannerImageList.add(imageVideoData);
                }
            } else {
                bannerImageList = new ArrayList<>();
                ImageVideoData imageVideoData = new ImageVideoData();
                bannerImageList.add(imageVideoData);
            }
        } else if (infoBean.slidepicurl.contains("lunbo/defautSlide")) {
            if (orgdetailBean.picsList == null || orgdetailBean.picsList.size() == 0) {
                bannerImageList = ImageUrlUtils.multipleStringMakeUpImageVideoData(infoBean.slidepicurl, infoBean.slidepicsurl, infoBean.slidevideo);
                if (bannerImageList == null) {
                    bannerImageList = new ArrayList<>();
                }
            } else {
                bannerImageList = new ArrayList<>();
                for (OrgDetailBean.PicsBean picsBean : orgdetailBean.picsList) {
                    ImageVideoData imageVideoData = new ImageVideoData();
                    imageVideoData.imgPath = picsBean.cover;
                    imageVideoData.imgCompressPath = imageVideoData.imgPath;
                    if (TextUtils.equals(picsBean.type, "01")) {
                        imageVideoData.videoPath = picsBean.content;
                    }
                    bannerImageList.add(imageVideoData);
                }
            }
        } else {
            bannerImageList = ImageUrlUtils.multipleStringMakeUpImageVideoData(infoBean.slidepicurl, infoBean.slidepicsurl, infoBean.slidevideo);
            if (bannerImageList == null) {
                bannerImageList = new ArrayList<>();
            }
        }
        // With one entry or fewer, the indicator is hidden and looping is off. onPause and
        // onResume use the same > 1 test.
        banner.setIndicatorVisible(bannerImageList.size() > 1);
        banner.setCanLoop(bannerImageList.size() > 1);
        banner.setIndicatorRes(R.drawable.bg_banner_hollow_rect, R.drawable.bg_banner_solid_rect);

        banner.setPages(bannerImageList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new OrgDetailMZBannerViewHolder(bannerImageList);
            }
        });
        // Pages change every 3000 ms, and each transition takes 300 ms.
        banner.setDelayedTime(3000);
        banner.setDuration(300);
        banner.start();
        //机构名
        tvSummary.setText(TextViewUtil.ToDBC(infoBean.rbioname + " "));
        //是否官方认证
        if (TextUtils.equals(infoBean.identificationtype, "02")) {
            // The official badge shows only for identification type "02"; otherwise it stays
            // hidden from initInfo.
            imgOrgApprove.setVisibility(View.VISIBLE);
        }
        //logo
        PicassoUtil.showImageWithDefault(imgLogo.getContext(), infoBean.rbilogosurl, imgLogo, R.mipmap.pre_default_image);
        //口号
        if (!TextUtils.isEmpty(infoBean.slogan)) {
            tvSlogan.setVisibility(View.VISIBLE);
            tvSlogan.setText(infoBean.slogan);
        } else {
            tvSlogan.setVisibility(View.GONE);
        }
        //成立年数
        if (!TextUtils.isEmpty(infoBean.setupyears)) {
            // The founding age is the current year, formatted as 'yyyy' and parsed, minus
            // setupyears; a non-numeric setupyears makes parseInt throw NumberFormatException. The
            // badge appears only from 3 years up: setupyears four years back gives '成立4年', while 2
            // years stays hidden.
            int intdate = Integer.parseInt(TimeUtil.getDateWithFormater("yyyy")) - Integer.parseInt(infoBean.setupyears);
            if (intdate >= 3) {
                tvYears.setVisibility(View.VISIBLE);
                tvYears.setText("成立".concat(String.valueOf(intdate).concat("年")));
            }
        }
        //学历
        if (TextUtils.isEmpty(infoBean.education) || !TextUtils.equals(infoBean.education, "00")) {
            // The education badge shows only when education equals "00"; empty or any other value
            // hides it.
            tvEducation.setVisibility(View.GONE);
        } else {
            tvEducation.setVisibility(View.VISIBLE);
        }
        //连锁
        if (!TextUtils.isEmpty(infoBean.isChain) && TextUtils.equals(infoBean.isChain, "00")) {
            // The chain badge shows only for isChain "00"; otherwise it keeps the hidden state set
            // in initInfo.
            tvChain.setVisibility(View.VISIBLE);
        }

        //学历、成立年数、连锁都不显示时隐藏整行
        if ((tvEducation.getVisibility() == View.GONE
                && tvYears.getVisibility() == View.GONE
                && tvChain.getVisibility() == View.GONE)) {
            // The whole proof row collapses when the education, years and chain badges are all
            // GONE. This check must stay after the three decisions above, since it reads their
            // results.
            llProve.setVisibility(View.GONE);
        } else {
            llProve.setVisibility(View.VISIBLE);
        }

        //等级
        imgLevel.setImageResource(CommonUtil.findImageByLevel(infoBean.remarklev));

        //粉丝数
        tvFans.setText(String.valueOf(infoBean.concerncount).concat("粉丝"));

        //类型
        if (!TextUtils.isEmpty(infoBean.rbiotype)) {
            // An empty type shows a 'no org tag' placeholder; otherwise CategoryUtil formats the
            // type code.
            tvLabel.setText(CategoryUtil.getOtypeWithSpace(infoBean.rbiotype));
        } else {
            tvLabel.setText("暂无机构标签");
        }

        //机构地址
        if (TextUtils.equals(LocationModelImpl.getInstance().getCityCode(infoBean.rbidistrict), GpsManager.getInstance().getSaveCity())) {
            // When the org's district maps to the saved city, the location line shows the street
            // address and the second line shows the distance. Otherwise the location line shows
            // the full region name with '-' removed, and the second line shows the street address.
            if (!TextUtils.isEmpty(infoBean.rbiaddress)) {
                tvLocation.setText(infoBean.rbiaddress);
            } else {
                tvLocation.setText("暂无位置信息");
            }
            tvDistance.setText("距你" + CommonUtil.getDistance(infoBean.distance));
        } else {
            tvLocation.setText(LocationModelImpl.getInstance().getAllLocationName(infoBean.rbidistrict).replace("-", ""));
            if (!TextUtils.isEmpty(infoBean.rbiaddress)) {
                tvDistance.setText(infoBean.rbiaddress);
            } else {
                tvDistance.setText("暂无位置信息");
            }
        }

        //电话
        if (!TextUtils.isEmpty(infoBean.rbicontphone)) {
            // Numbers are split on ';'. The dialog's item listener dismisses the dialog first,
            // then opens the call confirmation for the chosen number.
            phones = infoBean.rbicontphone.split(";");
            dialogMultiSelect = new DialogMultiSelect(getActivity(), "", phones, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialogMultiSelect.dismiss();
                    showCallPhoneHintDialog(phones[position]);
                }
            });
        }
        // The contact row hides only when WeChat, QQ and phone are all empty. Inside the row, an
        // empty WeChat id is GONE but an empty QQ id is INVISIBLE and keeps its slot. The phone
        // line shows the first number after the split.
        if (TextUtils.isEmpty(infoBean.wsid) && TextUtils.isEmpty(infoBean.qqid) && TextUtils.isEmpty(infoBean.rbicontphone)) {
            llContactWay.setVisibility(View.GONE);
        } else {
            llContactWay.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(infoBean.wsid)) {
                tvWechatNumber.setVisibility(View.VISIBLE);
                tvWechatNumber.setText(infoBean.wsid);
            } else {
                tvWechatNumber.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(infoBean.qqid)) {
                tvQqNumber.setVisibility(View.VISIBLE);
                tvQqNumber.setText(infoBean.qqid);
            } else {
                tvQqNumber.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(infoBean.rbicontphone)) {
                tvPhoneNumber.setVisibility(View.VISIBLE);
                if (phones != null && phones.length > 0) {
                    tvPhoneNumber.setText(phones[0]);
                }
            } else {
                tvPhoneNumber.setVisibility(View.GONE);
            }
        }

        // tvLabel's top margin is 0 under a visible poster and 6dp otherwise. initInfo hides the
        // poster at the start of each render.
        if (imgPoster.getVisibility() == View.VISIBLE) {
            ((LinearLayout.LayoutParams) tvLabel.getLayoutParams()).topMargin = 0;
        } else {
            ((LinearLayout.LayoutParams) tvLabel.getLayoutParams()).topMargin = ViewUtils.dp2px(getContext(), 6);
        }

        /******机构标签********/
        try {
            // Tags are parsed as a JSON string array, with empty entries removed. If Gson throws
            // while strLabel is still null, the raw text is read as '@'-separated with '$'
            // stripped, so '$a$@$b$' gives [a, b], and the stripped text is written back into
            // infoBean.rbitag. An empty result hides the grid. Any other exception in this block
            // shows an 'invalid tag' toast.
            if (!TextUtils.isEmpty(orgdetailBean.info.rbitag)) {
                Gson gson = new Gson();
                try {
                    strLabel = gson.fromJson(infoBean.rbitag, String[].class);
                    strLabel = StringUtils.removeArrayEmptyTextBackNewArray(strLabel);
                } catch (Exception e) {
                    if (strLabel == null) {
                        infoBean.rbitag = infoBean.rbitag.replace("$", "");
                        strLabel = infoBean.rbitag.trim().split("@");
                    }
                }

                if (strLabel.length > 0) {
                    llGridViewLabel.setVisibility(View.VISIBLE);
                    GridViewOrgLabelAdapter gridViewOrgLabelAdapter = new GridViewOrgLabelAdapter(getActivity(), strLabel);
                    gridViewLabel.setAdapter(gridViewOrgLabelAdapter);
                } else {
                    llGridViewLabel.setVisibility(View.GONE);
                }

            } else {
                llGridViewLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ToastUtil.toastCenter(getActivity(), "机构标签不合法！");
        }

        //加入团队
        imgJoinTeam.setVisibility(View.GONE);
        // The join-team button and the follow type are always hidden here.
        tvFollowType.setVisibility(View.GONE);

        /*****测试机构*********/
        if (UserRepository.getInstance().isOrgIdenty()) {
            // The test badge is checked only for users with org identity. It shows when testorg
            // equals TEST_ORG and the org is the user's own; for any other user it keeps the
            // hidden state from initInfo.
            if (!TextUtils.isEmpty(infoBean.testorg) && TextUtils.equals(TEST_ORG, infoBean.testorg) && TextUtils.equals(infoBean.ismeOrg, "00")) {
                imgTestLabel.setVisibility(View.VISIBLE);
            } else {
                imgTestLabel.setVisibility(View.GONE);
            }
        }
        /**************身份认证*****************/

        if (CommonUtil.isIndenting(infoBean.cstatus, infoBean.chancetype) && (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isSaleIdenty())) {
            // Only users with org or sale identity see a certification badge, and the first match
            // wins: the in-review image, then the location-review image, then the refused image
            // for cstatus "16". Every branch makes the name visible, replacing the INVISIBLE state
            // set in initInfo.
            imgCertification.setVisibility(View.VISIBLE);
            imgCertification.setImageResource(R.mipmap.renzhengshenhe);
            tvSummary.setVisibility(View.VISIBLE);
        } else if (CommonUtil.isLocationing(infoBean.cstatus, infoBean.chancetype) && (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isSaleIdenty())) {
            imgCertification.setVisibility(View.VISIBLE);
            imgCertification.setImageResource(R.mipmap.dingweishenhe);
            tvSummary.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(IDENTIY_REFUSE, infoBean.cstatus) && (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isSaleIdenty())) {
            imgCertification.setVisibility(View.VISIBLE);
            imgCertification.setImageResource(R.mipmap.yijujue_lable);
            tvSummary.setVisibility(View.VISIBLE);
        } else {
            imgCertification.setVisibility(View.GONE);
            tvSummary.setVisibility(View.VISIBLE);
        }

        //是否是本机构

        myOrgFlg = TextUtils.equals(infoBean.ismeOrg, "00");
    }

    /******************机构简介******************/
    private void showOrgSummary() {
        //判断有没有机构简介
        if (TextUtils.isEmpty(infoBean.rbiintroduction) && TextUtils.isEmpty(infoBean.rbiintroductionpicurl)) {
            // The empty-summary placeholder appears only when both the introduction text and its
            // picture URL are empty.
            llNullSummary.setVisibility(View.VISIBLE);
        } else {
            llNullSummary.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(infoBean.rbiintroduction)) {
            eptvsummaryc.setVisibility(View.GONE);
        } else {
            eptvsummaryc.setVisibility(View.VISIBLE);
            // The text passes through TextViewUtil.ToDBC and then stringFilter before it is
            // displayed.
            eptvsummaryc.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(infoBean.rbiintroduction)));
        }

        if (!TextUtils.isEmpty(infoBean.rbiintroductionpicurl)) {
            recyclerOrgSummaryImage.setVisibility(View.VISIBLE);
            // The pictures adapter reads the whole bean with the "orgimg" key. The pool keeps up
            // to 10 recycled views of view type 0.
            RecyclerOrgImageAdapter recyclerOrgSummaryImageAdapter = new RecyclerOrgImageAdapter(getActivity(), orgdetailBean, "orgimg");
            RecyclerView.RecycledViewPool pool = recyclerOrgSummaryImage.getRecycledViewPool();
            pool.setMaxRecycledViews(0, 10);
            recyclerOrgSummaryImage.setRecycledViewPool(pool);
            recyclerOrgSummaryImage.setAdapter(recyclerOrgSummaryImageAdapter);
        } else {
            recyclerOrgSummaryImage.setVisibility(View.GONE);
        }
        // getHeight returns 0 until layout has run, so the height check is posted 500 ms later
        // through a Handler on the current thread, by which time the filled card has been
        // measured.
        final Handler h = new Handler();
        //展开功能
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (isViewFinish()) {
                    return;
                }
                // A card at least 800dp tall is clamped to 800dp and gets the expand button; a
                // shorter card gets neither button. Example: at 3 px per dp the limit is 2400 px,
                // so a 3000 px card is clamped and a 2000 px card is left as it is.
                if (rlSummaryAll.getHeight() >= ViewUtils.dp2px(getContext(), 800)) {
                    ((RelativeLayout.LayoutParams) rlSummaryAll.getLayoutParams()).height = ViewUtils.dp2px(getContext(), 800);
                    rlExpand.setVisibility(View.VISIBLE);
                    rlPackUp.setVisibility(View.GONE);
                } else {
                    rlExpand.setVisibility(View.GONE);
                    rlPackUp.setVisibility(View.GONE);
                }
            }
        };

        h.postDelayed(r, 500);
    }

    /*****************老师、学员、课程********************/
    private void showTeacherAndStudentAndCourse() {
        //教师名师
        if (orgdetailBean != null && orgdetailBean.tealist != null
                && orgdetailBean.tealist.size() != 0) {
            // Teachers show in the two-column grid set up in setLinearLayoutManager. Tapping one
            // opens the teacher detail with the id as text and two false flags.
            imgTeacherNoData.setVisibility(View.GONE);
            recyclerViewTeacher.setVisibility(View.VISIBLE);
            TeacherListAdapter teacherListAdapter = new TeacherListAdapter();
            teacherListAdapter.setFromMainPage(true);
            teacherListAdapter.setListData(orgdetailBean.tealist);
            recyclerViewTeacher.setAdapter(teacherListAdapter);
            teacherListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgDetailBean.TealistBean>() {
                @Override
                public void onItemClick(OrgDetailBean.TealistBean data, int position) {
                    TeacherDetailActivity.start(getContext(), String.valueOf(data.rteaid), false, false);
                }
            });
        } else {
            imgTeacherNoData.setVisibility(View.VISIBLE);
            recyclerViewTeacher.setVisibility(View.GONE);
        }

        //更多老师
        if (orgdetailBean.moreflg != null && orgdetailBean.moreflg.teacnt > 6) {
            // 'More teachers' appears only when the server count teacnt exceeds 6, however many
            // items the list holds.
            tvTeacherLookMore.setVisibility(View.VISIBLE);
        } else {
            tvTeacherLookMore.setVisibility(View.GONE);
        }

        //学员名人
        if (orgdetailBean != null && orgdetailBean.stulist != null
                && orgdetailBean.stulist.size() != 0) {
            imgStudentNoData.setVisibility(View.GONE);
            recyclerOrgStudentImg.setVisibility(View.VISIBLE);
            StudentListAdapter studentListAdapter = new StudentListAdapter();
            if (orgdetailBean.stulist != null && orgdetailBean.stulist.size() != 0) {
                // At most four students are shown. Unnamed students get numbered default names,
                // counted over the unnamed ones only: if items 0 and 2 have no name they become
                // '学员1' and '学员2'. The names are written into the bean's own items, so they stay
                // in orgdetailBean.
                if (orgdetailBean.stulist.size() > 4) {
                    int defaultName = 1;
                    List<StudentListBean.ListBean> listBeans = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        if (TextUtils.isEmpty(orgdetailBean.stulist.get(i).name)) {
                            orgdetailBean.stulist.get(i).defaultName = "学员" + defaultName++;
                        }
                        listBeans.add(orgdetailBean.stulist.get(i));
                    }
                    studentListAdapter.setListData(listBeans);
                } else {
                    int defaultName = 1;
                    for (StudentListBean.ListBean item : orgdetailBean.stulist) {
                        if (TextUtils.isEmpty(item.name)) {
                            item.defaultName = "学员" + defaultName++;
                        }
                    }
                    studentListAdapter.setListData(orgdetailBean.stulist);
                }
            } else {
                recyclerOrgStudentImg.setVisibility(View.VISIBLE);
                imgStudentNoData.setVisibility(View.VISIBLE);
            }

            recyclerOrgStudentImg.setAdapter(studentListAdapter);
            studentListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StudentListBean.ListBean>() {
                @Override
                public void onItemClick(StudentListBean.ListBean data, int position) {
                    Intent intent = new Intent(getActivity(), StudentDetailActivity.class);
                    intent.putExtra("orgname", infoBean.rbioname);
                    // The tapped student goes to the detail screen as JSON, along with the org
                    // name.
                    intent.putExtra("args_student_detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });
        } else {
            imgStudentNoData.setVisibility(View.VISIBLE);
            recyclerOrgStudentImg.setVisibility(View.GONE);
        }

        //更多学员名人
        if (orgdetailBean.moreflg != null && orgdetailBean.moreflg.stucnt > 4) {
            // 'More students' shows when stucnt exceeds 4, the number of students shown above.
            tvStudentLookMore.setVisibility(View.VISIBLE);
        } else {
            tvStudentLookMore.setVisibility(View.GONE);
        }

        // The goods strip and the course list are attached before the four-way split below, which
        // then sets only data and visibility.
        mRvGoodsimage.setLayoutManager(mLinearLayoutManager);
        mRvGoodsimage.setAdapter(mGoodsImageAdapter);

        CourseAdapter courseListAdapter = new CourseAdapter();
        courseListAdapter.setFromMainBool(true);
        recyclerOrgCourseImg.setAdapter(courseListAdapter);

        LinearLayout.LayoutParams MLayoutParams;
        // MLayoutParams are the goods row's own layout params. Its top margin becomes 15dp when
        // goods stand alone and 0 when courses sit above.
        MLayoutParams = (LinearLayout.LayoutParams) mRlGoodsimage.getLayoutParams();

        if (orgdetailBean == null) {
            rlCourse.setVisibility(View.VISIBLE);
            recyclerOrgCourseImg.setVisibility(View.GONE);
            imgCourseNoData.setVisibility(View.VISIBLE);
            mRlGoodsimage.setVisibility(View.GONE);
            mRvGoodsimage.setVisibility(View.GONE);
            mImgGoodsNoData.setVisibility(View.GONE);
        } else {
            // Four cases by which lists are empty. Both empty shows the course placeholder alone.
            // Only goods hides the course block and shows goods with a 15dp top margin. Only
            // courses shows courses and hides goods. Both show both. The 'more' links appear when
            // moreflg.commcnt or moreflg.coucnt exceeds 4.
            boolean isCourseLstEmpty = (orgdetailBean.courceList == null || orgdetailBean.courceList.size() == 0);
            boolean isGoodsLstEmpty = (orgdetailBean.commodityList == null || orgdetailBean.commodityList.size() == 0);
            if (isCourseLstEmpty && isGoodsLstEmpty) {
                tvCourseLookMore.setVisibility(View.GONE);
                rlCourse.setVisibility(View.VISIBLE);
                imgCourseNoData.setVisibility(View.VISIBLE);
                recyclerOrgCourseImg.setVisibility(View.GONE);
                mRlGoodsimage.setVisibility(View.GONE);
                mImgGoodsNoData.setVisibility(View.GONE);
                mRvGoodsimage.setVisibility(View.GONE);
            } else if (isCourseLstEmpty && !isGoodsLstEmpty) {
                if (orgdetailBean.moreflg.commcnt > 4) {
                    mTvGoodsLookMore.setVisibility(View.VISIBLE);
                } else {
                    mTvGoodsLookMore.setVisibility(View.GONE);
                }
                MLayoutParams.setMargins(0, SizeUtil.dip2px(getActivity(), 15), 0, 0);
                rlCourse.setVisibility(View.GONE);
                recyclerOrgCourseImg.setVisibility(View.GONE);
                imgCourseNoData.setVisibility(View.GONE);
                mRlGoodsimage.setVisibility(View.VISIBLE);
                mRvGoodsimage.setVisibility(View.VISIBLE);
                mImgGoodsNoData.setVisibility(View.GONE);

                // Goods are copied into a new list before they are handed to the adapter.
                List<GoodsInfoItem> list = new ArrayList<>();
                mRvGoodsimage.setVisibility(View.VISIBLE);
                mRlGoodsimage.setVisibility(View.VISIBLE);
                list.addAll(orgdetailBean.commodityList);
                mGoodsImageAdapter.setListData(list);
                mGoodsImageAdapter.notifyDataSetChanged();
            } else if (!isCourseLstEmpty && isGoodsLstEmpty) {
                if (orgdetailBean.moreflg.coucnt > 4) {
                    tvCourseLookMore.setVisibility(View.VISIBLE);
                } else {
                    tvCourseLookMore.setVisibility(View.GONE);
                }
                rlCourse.setVisibility(View.VISIBLE);
                imgCourseNoData.setVisibility(View.GONE);
                recyclerOrgCourseImg.setVisibility(View.VISIBLE);
                mImgGoodsNoData.setVisibility(View.GONE);
                mRlGoodsimage.setVisibility(View.GONE);
                mRvGoodsimage.setVisibility(View.GONE);
                mImgGoodsNoData.setVisibility(View.GONE);
                courseListAdapter.setListData(orgdetailBean.courceList);
                courseListAdapter.notifyDataSetChanged();
            } else {
                if (orgdetailBean.moreflg.commcnt > 4) {
                    mTvGoodsLookMore.setVisibility(View.VISIBLE);
                } else {
                    mTvGoodsLookMore.setVisibility(View.GONE);
                }
                if (orgdetailBean.moreflg.coucnt > 4) {
                    tvCourseLookMore.setVisibility(View.VISIBLE);
                } else {
                    tvCourseLookMore.setVisibility(View.GONE);
                }
                MLayoutParams.setMargins(0, SizeUtil.dip2px(getActivity(), 0), 0, 0);
                rlCourse.setVisibility(View.VISIBLE);
                imgCourseNoData.setVisibility(View.GONE);
                recyclerOrgCourseImg.setVisibility(View.VISIBLE);
                mRlGoodsimage.setVisibility(View.VISIBLE);
                mRvGoodsimage.setVisibility(View.VISIBLE);
                mImgGoodsNoData.setVisibility(View.GONE);
                courseListAdapter.setListData(orgdetailBean.courceList);
                courseListAdapter.notifyDataSetChanged();

                mGoodsImageAdapter.setListData(orgdetailBean.commodityList);
                courseListAdapter.notifyDataSetChanged();
            }
        }

        // Tapping a course passes the item object under ARG_COURSE_DETAIL, so CourseInfoItem must
        // be Parcelable or Serializable for putExtra to accept it. Tapping goods passes the item
        // as JSON.
        courseListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseInfoItem>() {
            @Override
            public void onItemClick(CourseInfoItem data, int position) {
                Intent goDetailIntent = new Intent(getActivity(), CourseDetailActivity.class);
                goDetailIntent.putExtra(ARG_COURSE_DETAIL, data);
                startActivity(goDetailIntent);
            }
        });
        mGoodsImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GoodsInfoItem>() {
            @Override
            public void onItemClick(GoodsInfoItem data, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("org_good_detail", new Gson().toJson(data));
                startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife binds onViewClicked as the click handler for each listed view id.
     */
    @OnClick({2131297389, 2131297462, 2131299610, 2131299530, 2131297420, 2131296420, 2131303285, 2131302373,
            2131302269, 2131303098, 2131302912, 2131301172, 2131299646, 2131299815, 2131301848, 2131301312, 2131301481})
    public void onViewClicked(View view) {
        // Dispatches by view id; an id with no matching case does nothing. Several handlers return
        // early while infoBean is null, which is the case before the first result.
        switch (view.getId()) {
            case R.id.tv_student_look_more:
                Intent intent1 = new Intent(getActivity(), StudentListActivity.class);
                intent1.putExtra(ARG_RBIID, infoBean.rbiid);
                intent1.putExtra("orgname", infoBean.rbioname);
                // The student list screen gets the org id, the org name and the whole bean as
                // JSON.
                intent1.putExtra(ARG_STU_LIST, new Gson().toJson(orgdetailBean));
                startActivity(intent1);
                break;
            case R.id.img_logo:
                toShowOrgCodeActivity();
                break;
            case R.id.btn_open_partner://打开合伙人
                goToVgmateApp();
                break;
            case R.id.tv_phone_number:
                toShowCallPhoneDialog();
                break;
            case R.id.img_poster:
                gotoStartPicture();
                break;
            case R.id.img_join_team:
                // Join-team handling goes to the presenter, which gets the whole bean.
                mPresenter.onClickJoinTeam(orgdetailBean);
                break;
            case R.id.tv_distance:
                toLocationDetailActivity();
                break;
            case R.id.tv_location:
                toLocationDetailActivity();
                break;
            case R.id.rl_credit_title:
                toCreditActivity();
                break;
            case R.id.rl_call_title:
                toCallActivity();
                break;
            // Expanding sets the summary card height to WRAP_CONTENT and swaps in the collapse
            // button. Collapsing restores the 800dp cap, swaps the buttons back, and posts a
            // scroll so that, once the shorter layout applies, the course card sits 100dp below
            // the top.
            case R.id.rl_expand:
                ((RelativeLayout.LayoutParams) rlSummaryAll.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rlExpand.setVisibility(View.GONE);
                rlPackUp.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_pack_up:
                ((RelativeLayout.LayoutParams) rlSummaryAll.getLayoutParams()).height = ViewUtils.dp2px(getContext(), 800);
                rlExpand.setVisibility(View.VISIBLE);
                rlPackUp.setVisibility(View.GONE);
                // 滚动到课程位置
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, rlCourseAll.getTop() - ViewUtils.dp2px(getContext(), 100));
                    }
                });
                break;
            // QQ and WeChat taps copy the id to the clipboard and show a toast; an empty id does
            // nothing.
            case R.id.tv_qq_number:
                if (!TextUtils.isEmpty(infoBean.qqid)) {
                    ClipboardUtils.copyText(getActivity(), infoBean.qqid);
                    ToastUtil.toastCenter(getContext(), "QQ号已复制成功");
                }

                break;
            case R.id.tv_wechat_number:
                if (infoBean != null && !TextUtils.isEmpty(infoBean.wsid)) {
                    ClipboardUtils.copyText(getActivity(), infoBean.wsid);
                    ToastUtil.toastCenter(getContext(), "微信号已复制成功");
                }
                break;
        }
    }

    /**
     * 拨打电话提示
     */
    private void showCallPhoneHintDialog(final String phone) {
        // No dialog opens when the fragment is detached. Confirm and cancel each report to the
        // presenter with the org id and the number, and only confirm dials through
        // CommonUtil.callPhone.
        if (getActivity() == null) return;
        new IOSStyleDialog(getActivity(), "提示", "拨打：" + phone, "", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.onUserCallOrgPhone(String.valueOf(mRbiid), phone);
                CommonUtil.callPhone(getContext(), phone);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.onUserCancelCallOrgPhone(String.valueOf(mRbiid), phone);
            }
        }).show();

    }

    private void toShowCallPhoneDialog() {
        if (infoBean == null) return;
        // Several numbers open the picker dialog built in showOrgBaseInfo; a single number goes
        // straight to the confirmation.
        if (!TextUtils.isEmpty(infoBean.rbicontphone) && phones.length > 1) {
            dialogMultiSelect.show();
        } else if (phones != null) {
            showCallPhoneHintDialog(phones[0]);
        }
    }

    private void toLocationDetailActivity() {
        if (infoBean == null) return;
        if (!TextUtils.isEmpty(infoBean.rbigps)) {
            // rbigps is read as 'longitude,latitude': index 1 goes to "la" and index 0 to "lo".
            // Example: '116.4,39.9' gives la 39.9 and lo 116.4. The map opens with
            // CorrectionErrorActivityFlg true and show_save_flg false.
            String[] gpsarray = infoBean.rbigps.split(",");
            Intent intent = new Intent(getActivity(), GpsActivity.class);
            intent.putExtra("la", gpsarray[1]);
            intent.putExtra("lo", gpsarray[0]);
            intent.putExtra("address", infoBean.rbiaddress);
            intent.putExtra("CorrectionErrorActivityFlg", true);
            intent.putExtra("show_save_flg", false);
            startActivity(intent);
        }
    }

    private void gotoStartPicture() {
    }

    /**
     * 首页刷新机构信息
     */
    public void refreshOrgInfo() {
        // Reloads through the presenter. The new result comes back through onGetOrgInfo, where
        // initInfo resets and redraws the page.
        mPresenter.start();
    }

    private void toCreditActivity() {
    }

    private void toCallActivity() {
        if (infoBean == null) return;
    }

    /**
     * 跳转机构二维码页
     */
    private void toShowOrgCodeActivity() {
        if (infoBean == null) {
            return;
        }
        // The QR screen gets a User.OrgMapBean built from info. The small logo URL fills both the
        // logo field and the logosurl field.
        Intent intent = new Intent(getActivity(), OrgCodeActivity.class);
        User.OrgMapBean orgMapBean = new User.OrgMapBean();
        orgMapBean.setOname(infoBean.rbioname);
        orgMapBean.setLogo(infoBean.rbilogosurl);
        orgMapBean.setLogosurl(infoBean.rbilogosurl);
        orgMapBean.setQrcode(infoBean.qrcode);
        orgMapBean.setOrgid(infoBean.orgid);
        intent.putExtra("arg_data", orgMapBean);
        startActivity(intent);

    }

    private void goToVgmateApp() {
        if (infoBean == null) {
            return;
        }
        // Launches a separate app through an explicit component once its package is found
        // installed; otherwise it shows an install hint. The extras carry mRbiid, orgid, the org
        // name and the logged-in user's phone. NEW_TASK with CLEAR_TASK starts it in a fresh task.
        boolean isInstall = CommonUtil.checkApkExist(getActivity(), "com.brarerio.vgmate");
        if (!isInstall) {
            toastMsg("请先安装蔚来伙伴APP");
            return;
        }
        ComponentName comp = new ComponentName("com.brarerio.vgmate", "com.brarerio.vgmate.activitys.org_detail_v2.OrgDetailV2Activity");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("go_map_rbiid", mRbiid);
        bundle.putString("go_map_orgid", infoBean.orgid);
        bundle.putString("go_map_oname", infoBean.rbioname);
        bundle.putString("go_map_phone", UserRepository.getInstance().getUserBean().getUser().getPhone());
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setComponent(comp);
        startActivity(intent);
    }

    /******************自动轮播横向recyclerview**************************/

    public ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);
    // 是否列表是否正向向后轮播的标识
    private boolean forwardSmooth = true;
    private ScheduledFuture<?> mAutoSmoothFuture;

    /**
     * 自动轮播认证机构列表
     */
    public void autoSmoothRecyclerView() {
        // First run after 4 s, then 5 s after each run ends. The work is posted to the UI thread
        // because the executor thread may not touch views. Each call cancels the repeating task of
        // the previous call, so only one loop runs at a time.
        if (mAutoSmoothFuture != null) {
            mAutoSmoothFuture.cancel(false);
        }
        mAutoSmoothFuture = mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                /*自动轮播*/
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This guard covers the screen closing between the scheduled tick and the
                        // UI post. The adapter check covers a tick that runs before
                        // showCreditAndCallInfo has set an adapter.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // 列表向后自动轮播
                        if (recyclerCreditAdapter == null) {
                            return;
                        }
                        // The list moves in steps of four items. Forward: while at least 4 items
                        // lie past the last visible one, it scrolls to lastIndex + 4; otherwise it
                        // scrolls to the final item and turns back. Example with 10 items and
                        // items 0–3 visible: 9 − 3 = 6 ≥ 4, so it scrolls to 7; then 9 − 7 = 2, so
                        // it scrolls to 9 and flips. Backward mirrors this: firstIndex 6 scrolls
                        // to 2, then 2 < 4 scrolls to 0 and flips forward.
                        int finalIndex = recyclerCreditAdapter.getItemCount() - 1;
                        // setLinearLayoutManager gives the credit list a SmoothScrollLayoutManager
                        // and stores it in a LinearLayoutManager variable, so these casts hold as
                        // long as that setup stays.
                        int firstIndex = ((LinearLayoutManager) recyclerViewCredit.getLayoutManager()).findFirstVisibleItemPosition();
                        int lastIndex = ((LinearLayoutManager) recyclerViewCredit.getLayoutManager()).findLastVisibleItemPosition();

                        if (forwardSmooth) {
                            if ((finalIndex - lastIndex) >= 4) {
                                recyclerViewCredit.smoothScrollToPosition(lastIndex + 4);
                            } else {
                                recyclerViewCredit.smoothScrollToPosition(finalIndex);
                                forwardSmooth = false;
                            }
                        }
                        // 列表向前自动轮播
                        else {
                            if (firstIndex >= 4) {
                                recyclerViewCredit.smoothScrollToPosition(firstIndex - 4);
                            } else {
                                recyclerViewCredit.smoothScrollToPosition(0);
                                forwardSmooth = true;
                            }
                        }
                    }
                });
            }
        }, 4, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        // Shuts down the one-thread carousel executor with the fragment, so no new tick starts
        // after the screen is destroyed. The LiveData observers registered for this fragment in
        // OrgDetailRepository are removed as well.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService.shutdownNow();
        }
        OrgDetailRepository.getInstance().getOrgDetailLiveData().removeObservers(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The repository observers are dropped on every pause too. The banner runs only when it
        // has more than one page, so it is paused only in that case.
        OrgDetailRepository.getInstance().getOrgDetailLiveData().removeObservers(this);
        super.onPause();
        if (bannerImageList != null && bannerImageList.size() > 1) {
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On return, restarts the banner loop under the same > 1 rule and lets the share helper
        // dismiss any loading state left from sharing.
        if (bannerImageList != null && bannerImageList.size() > 1) {
            banner.start();
        }
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }


    /******************************************其他逻辑************************************************/

    private void setLinearLayoutManager() {
        //教师两列网格
        recyclerViewTeacher.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Each teacher cell gets 4dp on the left and right and 8dp on the top and bottom, so
        // neighbouring cells end up 8dp apart horizontally and 16dp apart vertically.
        recyclerViewTeacher.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(getContext(), 4);
                outRect.right = ViewUtils.dp2px(getContext(), 4);
                outRect.top = ViewUtils.dp2px(getContext(), 8);
                outRect.bottom = ViewUtils.dp2px(getContext(), 8);
            }
        });

        //竖向第一个布局管理器
        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // Summary pictures and courses use a vertical FullyLinearLayoutManager, and students use a
        // plain vertical LinearLayoutManager.
        recyclerOrgSummaryImage.setLayoutManager(linearLayoutManager2);

        FullyLinearLayoutManager linearLayoutManager3 = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrgCourseImg.setLayoutManager(linearLayoutManager3);

        recyclerOrgStudentImg.setLayoutManager(new LinearLayoutManager(getActivity()));

        //横向第二个布局管理器
        LinearLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The credit strip uses a horizontal SmoothScrollLayoutManager, which the carousel casts
        // to LinearLayoutManager. The call strip uses a plain horizontal manager.
        recyclerViewCredit.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity());
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCall.setLayoutManager(linearLayoutManager4);

        scrollView.smoothScrollBy(0, 0);

        // Summary pictures get a SpaceItemDecoration of 10dp, converted to pixels once here.
        int x = ViewUtils.dp2px(getActivity(), 10);
        recyclerOrgSummaryImage.addItemDecoration(new SpaceItemDecoration(x));
    }
}
