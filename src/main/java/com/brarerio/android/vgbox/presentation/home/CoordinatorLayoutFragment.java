/*
 * Drives the home screen: a collapsing app bar whose header depends on the user's identity, a mini
 * menu with a publish overlay, three setup hints, and a pager of three tabs (news, class records,
 * reviews). Org identities see the org logo, name, address and distance; normal users see student
 * avatars and names. initFragment wires everything in a fixed order, and the presenter then
 * reports back through the HomePageNoticeView callbacks, while EventBus events and push
 * notifications trigger refreshes and header rebuilds. Shared state includes the selected tab
 * mCurPosition, the app-bar state mCurrentState, hint flags stored in preferences per user and
 * org, and an in-memory click counter that controls the publish overlay.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.IFragmentInterface;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.main.MainPageNoticeContact;
import com.brarerio.android.vgbox.activity.main.MainPageNoticePresenter;
import com.brarerio.android.vgbox.activity.manage.orgManage.OrgListActivity;
import com.brarerio.android.vgbox.activity.mine.selectChild.RelatedChildActivity;
import com.brarerio.android.vgbox.activity.mine.selectorg.SelectOrgActivity;
import com.brarerio.android.vgbox.activity.search.SearchActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.zxing.ScanActivity;
import com.brarerio.android.vgbox.bean.HomeNewBehavior;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.OrgHomeTopNumBean;
import com.brarerio.android.vgbox.bean.StuOrgListResponse;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.event.CreateDynamicEvent;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.RefreshRedCntEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.event.UpdateUnreadRecordEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.FileDownloadSuccessEvent;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.OrgAfterClassActivity;
import com.brarerio.android.vgbox.presentation.home.class_record.ClassRecordFragment;
import com.brarerio.android.vgbox.presentation.home.dynamic_news.DynamicNewsFragment;
import com.brarerio.android.vgbox.presentation.home.tea_review.TeaReviewFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.CourseClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.org_circle.OrgCircleActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course.MyCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.StudentListActivity;
import com.brarerio.android.vgbox.presentation.tea_center.main.TeacherCenterActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import brarerio.android.ushare.push.PushClient;

/**
 * Acts as the presenter's view, so the presenter calls refreshOrgHomeTopNum, onStuOrgResult,
 * needShowPublishHint and refreshStuHomeRemindNotice on it. Those four return early through
 * isViewFinished, because a result can arrive after the host activity has started finishing.
 */
public class CoordinatorLayoutFragment extends FragmentBase implements MainPageNoticeContact.HomePageNoticeView {
    /**
     * The annotated views are filled in by ButterKnife in bindViews, so they are null until that
     * call and must not be touched before initFragment runs.
     */
    @BindView(R.id.layout_mini_menu)
    MiniMenuLayout mMiniMenuLayout;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.layout_org_bar)
    OrgHomeTopBar mOrgTitleBar;
    @BindView(R.id.layout_stu_bar)
    StuHomeTopBar mStuTopBar;
    @BindView(R.id.fl_top_bar)
    FrameLayout mFlTopBar;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;
    @BindView(R.id.tv_tab_dynamic_news)
    TextView mTvTabDynamicNews;
    @BindView(R.id.tv_tab_class_record)
    TextView mTvTabClassRecord;
    @BindView(R.id.tv_tab_tea_reviews)
    TextView mTvTabTeaReviews;
    @BindView(R.id.iv_set_course_hint)
    ImageView mIvSetCourse;
    @BindView(R.id.ll_set_course)
    LinearLayout mLlSetCourseHint;
    @BindView(R.id.iv_set_course_close)
    ImageView mIvSetCourseClose;
    @BindView(R.id.iv_set_class_hint)
    ImageView mIvSetClass;
    @BindView(R.id.tv_set_class_hint)
    TextView mTvSetClassHint;
    @BindView(R.id.ll_set_class)
    LinearLayout mLlSetClassHint;
    @BindView(R.id.iv_set_stu_hint)
    ImageView mIvSetStu;
    @BindView(R.id.tv_set_stu_hint)
    TextView mTvSetStuHint;
    @BindView(R.id.ll_set_stu_close)
    LinearLayout mLlSetStuHint;
    @BindView(R.id.cl_parent)
    CoordinatorLayout mClParent;
    @BindView(R.id.tv_set_publish_hint)
    TextView mTvSetPublish;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_tab_growth_record)
    TextView mTvGrowthRecordHint;
    @BindView(R.id.fl_org_name)
    FrameLayout mFlOrgName;
    @BindView(R.id.fl_address_info)
    FrameLayout mFlAddressInfo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_org_distance)
    TextView mTvOrgDistance;
    @BindView(R.id.iv_scan_code)
    ImageView mIvScanCode;
    @BindView(R.id.ll_stu_info)
    LinearLayout mLlStuInfo;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.iv_avatar_1)
    RoundImageViewEdge mIvAvatar1;
    @BindView(R.id.iv_avatar_2)
    RoundImageViewEdge mIvAvatar2;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_relative_stu_info)
    TextView mTvRelativeStuInfo;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.tv_tab_class_record_red_dot)
    TextView tvClassRecordRedDot;
    @BindView(R.id.tv_tab_tea_reviews_red_dot)
    TextView tvTeaReviewsRedDot;
    @BindView(R.id.iv_tab_dynamic_news_triangle)
    ImageView ivDynamicNewsTriangle;
    @BindView(R.id.iv_tab_class_record_triangle)
    ImageView ivClassRecordTriangle;
    @BindView(R.id.iv_tab_tea_reviews_triangle)
    ImageView ivTeaReviewsTriangle;
    @BindView(R.id.ll_home_tab_tips)
    LinearLayout llHomeTabTips;
    @BindView(R.id.tv_home_tab_tips_text)
    TextView tvHomeTabTipsText;

    /**
     * Host callback, taken from the context in onAttach and again in initFragment, and cleared in
     * onDestroyView. It stays null when the host does not implement IFragmentInterface, and the
     * publish-button click then does nothing.
     */
    private IFragmentInterface iFragmentInterface;
    private HomeNewBehavior homeNewBehavior;

    /**
     * Status bar height in pixels, read in setTranslucentForWindow and added to the top bar
     * height, or used as the height of the extra status-bar view on older platforms.
     */
    private int statusBarHeight;
    /**
     * Created in initFragment before initPageView, because initIdentifyView calls
     * getClickPublishBtnCnt on it for org identities. onDestroyView sets it to null, and
     * onPageShow is the only method here that checks for that.
     */
    public MainPageNoticeContact.Presenter noticePresenter;

    /**
     * Context saved in onAttach. initFragment checks it again for the host interface.
     */
    private Context mContext;
    private String TAG = CoordinatorLayoutFragment.class.getSimpleName();
    /**
     * Preference key prefixes. Each is joined with the user cache suffix and the current org id,
     * so closing a hint is remembered separately for every user and org pair.
     */
    private static final String KEY_HAS_CLOSE_STU_TIP = "key_has_close_stu_tip";
    private static final String KEY_HAS_CLOSE_CLASS_TIP = "key_has_close_class_tip";
    private static final String KEY_HAS_CLOSE_COURSE_TIP = "key_has_close_course_tip";
    /**
     * Fixed id used to find the extra status-bar view in the decor view. Later calls reuse that
     * view instead of adding another one.
     */
    private static final int FAKE_STATUS_BAR_VIEW_ID = 10011;

    /**
     * Tab indices. They equal the adapter positions and are also part of the keys used for tab
     * tips and click counting.
     */
    private static final int POS_DYNAMIC_NEWS = 0;
    private static final int POS_CLASS_RECORD = 1;
    private static final int POS_TEA_REVIEW = 2;
    /**
     * Page count, also passed as the offscreen page limit. With three pages, each page has at most
     * two neighbours, which fits inside a limit of 3, so no page is destroyed while the user
     * swipes.
     */
    private final int FRAGMENT_COUNT = 3;

    private TeaReviewFragment mTeaReviewFragment;
    private ClassRecordFragment mClassRecordFragment;
    private DynamicNewsFragment mDynamicNewsFragment;
    private FragmentStatePagerAdapter mFragmentStatePagerAdapter;

    /**
     * Mirrors the app bar's expand/collapse state. Tab clicks, scrollAndRefresh, scrollOrRefresh
     * and refreshOrgHomeTopNum branch on it.
     */
    private AppBarStateChangeListener.State mCurrentState = AppBarStateChangeListener.State.IDLE;
    /**
     * Index of the selected tab. -1 means no tab is selected yet, so the first
     * setCurrentTabView(POS_DYNAMIC_NEWS) call is not skipped by its same-position early return.
     */
    private int mCurPosition = -1;
    /**
     * Opens org main pages from the header clicks. It is created in initPageData, which runs
     * before any of those clicks.
     */
    private OrgMainPageBiz orgMainPageBiz;
    private KProgressHUD mHud;
    /**
     * Measured sizes of the publish overlay's arrow and box. They are read once, when
     * showPublishTips first finds the views, and are reused for every later positioning.
     */
    private int ivArrowHeight, ivArrowWidth, llTipsWidth, llTipsHeight;
    /**
     * Set only by refreshOrgHomeTopNum, where a true value means that count is zero and the hint
     * was not closed. They start false, so a showTip call before the first result shows no hint.
     */
    boolean needShowClassHint, needShowCourseHint, needShowStuHint;
    /**
     * Whether the user has closed each hint. They are loaded from preferences and set to true by
     * the close buttons.
     */
    boolean courseTipClosed, classTipClosed, stuTipClosed;
    /**
     * Lives only in memory, so the counts start over whenever a new fragment instance is created.
     * A count above 2 for a tab hides the publish overlay on that tab.
     */
    private HashMap<String, Integer> tipsClickTimesMap = new HashMap<>();//按oid+tab下标记录发布提示的点击次数
    /**
     * Overlay views inside the mini menu, looked up once in showPublishTips and then reused.
     */
    private ImageView ivArrow = null;
    private LinearLayout llTips = null;
    private ImageView ivClose = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coorinatorlayout;
    }

    @Override
    protected void initFragment() {
        setTranslucentForWindow();
        // Paired with the unregister in onDestroyView, so events reach this fragment only while it
        // has a view.
        EventBus.getDefault().register(this);
        noticePresenter = new MainPageNoticePresenter(getContext());
        ((MainPageNoticePresenter) noticePresenter).setHomePageNoticeView(this);
        if (mContext instanceof IFragmentInterface) {
            this.iFragmentInterface = (IFragmentInterface) mContext;
        }
        initPageView();
        initPageData();
        initViewPager();
        setNoticeNum();
        initPageListener();
        // The presenter answers through the view callbacks of this class, such as
        // refreshStuHomeRemindNotice.
        noticePresenter.getHomePageNotice();
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof IFragmentInterface) {
            this.iFragmentInterface = (IFragmentInterface) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        iFragmentInterface = null;
        noticePresenter = null;
        mHud = null;
        PushClient.getInstance().setPushFunctionListener(null);
        EventBus.getDefault().unregister(this);
    }

    private void initPageView() {
        // The progress HUD is created for the host activity and released in onDestroyView.
        mHud = KProgressHUD.create(getActivity());
        initIdentifyView();
    }

    private void initPageData() {
        // Must be created before any header click reaches onViewClicked, which calls
        // go2OrgMainPage on it.
        orgMainPageBiz = new OrgMainPageBiz(getActivity());
        // Only the presence of each key is checked, not its value. The close handlers in
        // onViewClicked store true under exactly these keys.
        courseTipClosed = PreferenceUtil.contains(KEY_HAS_CLOSE_COURSE_TIP +
                UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId());
        classTipClosed = PreferenceUtil.contains(KEY_HAS_CLOSE_CLASS_TIP +
                UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId());
        stuTipClosed = PreferenceUtil.contains(KEY_HAS_CLOSE_STU_TIP +
                UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId());
        PreferenceUtil.put("KEY_TAB_PUBLISH_TIPS_NEED_SHOW", false);
    }

    /**
     * Rebuilds the header for the current identity. It runs at setup, and again from the event
     * handler after relogin, identity change or user info update, so every branch resets the views
     * the other branch may have changed.
     */
    private void initIdentifyView() {
        mMiniMenuLayout.updateRoleView();
        // needShow flags still hold their previous values here; on the first setup they are all
        // false, so no setup hint appears yet.
        showTip(true);
        showPublishTips();
        showHomeTabTips();
        if (UserRepository.getInstance().isNormal()) {
            mLlStuInfo.setVisibility(View.VISIBLE);
            mFlOrgName.setVisibility(View.GONE);
            mFlAddressInfo.setVisibility(View.GONE);
            // Avatar slots 1 and 2 are hidden first, and setStuAvatarAndNames shows them again
            // only when a second or third student exists.
            List<User.FamilyListBean.StdListBean> stdList = UserRepository.getInstance().getHomeTopBarStuList();
            mIvAvatar1.setVisibility(View.GONE);
            mIvAvatar2.setVisibility(View.GONE);
            setStuAvatarAndNames(stdList);
            mIvPublish.setImageResource(R.mipmap.sousuo_shouye_ico);
        } else {
            mLlStuInfo.setVisibility(View.GONE);
            mFlOrgName.setVisibility(View.VISIBLE);
            mFlAddressInfo.setVisibility(View.VISIBLE);
            // The switch arrow on the org name is shown only when the user holds several org
            // identities.
            if (UserRepository.getInstance().isHasMutiOrgIdenty()) {
                mTvOrgName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.qiehuan_shouye_ico), null);
            } else {
                // Passing nulls removes any arrow left from an earlier identity with several orgs.
                mTvOrgName.setCompoundDrawables(null, null, null, null);
            }
            PicassoUtil.showImageWithDefault(getActivity(), UserRepository.getInstance().getCurrentOLogo(), mIvAvatar, R.mipmap.default_avatar);
            mIvAvatar1.setVisibility(View.GONE);
            mIvAvatar2.setVisibility(View.GONE);
            mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
            mTvOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());
            updateDistanceInfo();
            mIvPublish.setImageResource(R.mipmap.fabu_ketang);
        }
        mOrgTitleBar.onIdentityChange();
        mStuTopBar.onIdentityChange();
        mStuTopBar.loadCache();
        // Only org identities query the publish-button click count and get this review tab label.
        // Other identities hide the publish hint outright and get the other label.
        if (UserRepository.getInstance().isOrgIdenty()) {
            noticePresenter.getClickPublishBtnCnt();
            mTvTabTeaReviews.setText("点评学员");
        } else {
            mTvSetPublish.setVisibility(View.GONE);
            mTvTabTeaReviews.setText("导师点评");
        }
        // Returns the pager to the news tab each time the header is rebuilt.
        mVp.setCurrentItem(POS_DYNAMIC_NEWS);
    }

    private void initPageListener() {
        // Mini menu clicks feed the per-tab counters that showPublishTips checks.
        mMiniMenuLayout.setOnItemClickCallback(this::onMiniMenuItemClick);
        // Swipes select tabs through setCurrentTabView. Tab clicks call it directly as well, and
        // its same-position early return makes the second call do nothing.
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurrentTabView(position);
            }
        });
        // Only normal users get the push listener. Each received notification re-requests the home
        // page notice data. A notification click does nothing here.
        if (UserRepository.getInstance().isNormal()) {
            PushClient.getInstance().setPushFunctionListener(new PushClient.PushFunctionListener() {
                @Override
                public void onReceiveNotification(JSONObject jsonObject) {
                    noticePresenter.getHomePageNotice();
                }

                @Override
                public void onNotificationClick(JSONObject jsonObject) {
                }
            });
        }
        // Copies the listener's state into mCurrentState; any state other than EXPANDED or
        // COLLAPSED is stored as IDLE.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mCurrentState = AppBarStateChangeListener.State.EXPANDED;
                } else if (state == State.COLLAPSED) {
                    mCurrentState = AppBarStateChangeListener.State.COLLAPSED;
                } else {
                    mCurrentState = AppBarStateChangeListener.State.IDLE;
                }
            }
        });
        // Shows the setup hints while the bar has collapsed by at most 105dp and hides them beyond
        // that. For example, at 3 pixels per dp the threshold is 315px: an offset of -200 shows
        // the hints and -400 hides them.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int tipThreshold = SizeUtil.dip2px(getActivity(), 105);

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of zero is skipped, so reaching the fully expanded position does not
                // call showTip from this listener.
                if (verticalOffset != 0) {
                    showTip(Math.abs(verticalOffset) <= tipThreshold);
                }
            }
        });
    }

    /**
     * True when the fragment has no activity or the activity is finishing. Presenter callbacks and
     * the refresh methods return early in that case.
     */
    private boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Builds the pager. setCurrentTabView(POS_DYNAMIC_NEWS) runs before the adapter is set, and
     * because mCurPosition is -1 it goes through and sets mCurPosition to 0, which setCurrentItem
     * then uses.
     */
    private void initViewPager() {
        mDynamicNewsFragment = new DynamicNewsFragment();
        mClassRecordFragment = new ClassRecordFragment();
        mTeaReviewFragment = new TeaReviewFragment();
        setCurrentTabView(POS_DYNAMIC_NEWS);
        // getItem hands out the three fragments created above, and instantiateItem records the
        // instances the pager actually uses, so refreshOne, scrollToTop and
        // setFragmentEnableRefresh act on the instances shown by the pager.
        mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == POS_DYNAMIC_NEWS) return mDynamicNewsFragment;
                else if (position == POS_CLASS_RECORD) return mClassRecordFragment;
                else if (position == POS_TEA_REVIEW) return mTeaReviewFragment;
                // Reached only for a position outside 0 to 2, which getCount never reports.
                return new Fragment();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == POS_DYNAMIC_NEWS && item instanceof DynamicNewsFragment) {
                    mDynamicNewsFragment = (DynamicNewsFragment) item;
                } else if (position == POS_CLASS_RECORD && item instanceof ClassRecordFragment) {
                    mClassRecordFragment = (ClassRecordFragment) item;
                } else if (position == POS_TEA_REVIEW && item instanceof TeaReviewFragment) {
                    mTeaReviewFragment = (TeaReviewFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return FRAGMENT_COUNT;
            }
        };
        mVp.setAdapter(mFragmentStatePagerAdapter);
        mVp.setOffscreenPageLimit(FRAGMENT_COUNT);
        mVp.setCurrentItem(mCurPosition);
    }

    @Override
    public void refreshOrgHomeTopNum(OrgHomeTopNumBean numBean) {
        if (numBean == null || isViewFinished()) return;
        mOrgTitleBar.updateInfo(numBean);
        int stu = numBean.stu;
        int course = numBean.course;
        int cla = numBean.cla;
        // Re-read on every result because the current org may differ from the one read in
        // initPageData.
        courseTipClosed = PreferenceUtil.contains(KEY_HAS_CLOSE_COURSE_TIP +
                UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId());
        classTipClosed = PreferenceUtil.contains(KEY_HAS_CLOSE_CLASS_TIP +
                UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId());
        stuTipClosed = PreferenceUtil.contains(KEY_HAS_CLOSE_STU_TIP +
                UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId());
        // Identities for which isOverClassHeaderTeacher is false never get setup hints.
        if (!UserRepository.getInstance().isOverClassHeaderTeacher()) {
            needShowClassHint = needShowStuHint = needShowCourseHint = false;
        } else {
            needShowClassHint = needShowStuHint = needShowCourseHint = false;
            if (course == 0 && !courseTipClosed) needShowCourseHint = true;
            if (cla == 0 && !classTipClosed) needShowClassHint = true;
            if (stu == 0 & !stuTipClosed) needShowStuHint = true;
        }
        // Hints are shown again only while the bar is not fully collapsed. Otherwise they wait for
        // the offset listener.
        if (mCurrentState != AppBarStateChangeListener.State.COLLAPSED) {
            showTip(true);
        }
    }

    @Override
    public void refreshStuHomeRemindNotice(HomePageNoticeBean remindNotice) {
        if (isViewFinished()) return;
        if (mMiniMenuLayout != null) {
            mMiniMenuLayout.updateRemindNotice(remindNotice);
        }
    }

    /**
     * Hands the student's org list to the student top bar, unless the activity is finishing.
     */
    private void refreshStuOrgList(List<StuOrgListResponse.OrgListBean> response) {
        if (isViewFinished()) return;
        mStuTopBar.loadData(response);
    }

    @Override
    public void onStuOrgResult(List<StuOrgListResponse.OrgListBean> response) {
        refreshStuOrgList(response);
    }

    /**
     * First link of a chain: course, then class, then student. Each link hides its own hint and
     * then either shows it or hands over to the next link. So at most one hint is visible, with
     * the course hint first. With isManual false, all three end up hidden.
     */
    private void showCourseTip(boolean isManual) {
        mIvSetCourse.setVisibility(View.GONE);
        mLlSetCourseHint.setVisibility(View.GONE);
        if (!courseTipClosed && isManual && needShowCourseHint) {
            mIvSetCourse.setVisibility(View.VISIBLE);
            mLlSetCourseHint.setVisibility(View.VISIBLE);
        } else {
            showClassTip(isManual);
        }
    }

    @Override
    public void needShowPublishHint(boolean needShow) {
        if (isViewFinished()) return;
        mTvSetPublish.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    private void showClassTip(boolean isManual) {
        mIvSetClass.setVisibility(View.GONE);
        mLlSetClassHint.setVisibility(View.GONE);
        if (!classTipClosed && isManual && needShowClassHint) {
            mLlSetClassHint.setVisibility(View.VISIBLE);
            mIvSetClass.setVisibility(View.VISIBLE);
        } else {
            showStuTip(isManual);
        }
    }

    private void showStuTip(boolean isManual) {
        mIvSetStu.setVisibility(View.GONE);
        mLlSetStuHint.setVisibility(View.GONE);
        if (!stuTipClosed && isManual && needShowStuHint) {
            mLlSetStuHint.setVisibility(View.VISIBLE);
            mIvSetStu.setVisibility(View.VISIBLE);
        }
    }

    private void showTip(boolean isManual) {
        // Identities for which isOverClassHeaderTeacher is false always go through with isManual
        // false, which hides every hint in the chain.
        if (!UserRepository.getInstance().isOverClassHeaderTeacher()) {
            showCourseTip(false);
        } else {
            showCourseTip(isManual);
        }

    }

    /**
     * Runs on the main thread because it touches views. The checks are separate ifs rather than
     * else-ifs, so one event can trigger more than one action. Identity events rebuild the header
     * and then refresh. A finished download goes to installApk. Red-count events re-request the
     * notice data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        if (event instanceof CreateDynamicEvent) {
            refreshOne(POS_DYNAMIC_NEWS, false);
        }

        if (event instanceof CreateInformationEvent
                || event instanceof CollectManageEvent
                || event instanceof UpdateUserUnLikeEvent) {
            scrollAndRefresh();
        }
        if (event instanceof ReLoginEvent
                || event instanceof ChangeIdentyEvent
                || event instanceof UpdateInfoEvent
        ) {
            initIdentifyView();
            scrollAndRefresh();
        }
        if (event instanceof FileDownloadSuccessEvent) {
            FileDownloadSuccessEvent downloadSuccessEvent = (FileDownloadSuccessEvent) event;
            installApk(downloadSuccessEvent.fileName);
        }
        if (event instanceof RefreshRedCntEvent
                || event instanceof CreateGrowthEvent
                || event instanceof UpdateUnreadRecordEvent) {
            noticePresenter.getHomePageNotice();
        }
    }

    /**
     * Expands the app bar with animation and scrolls all three lists to the top, not only the
     * visible one. Fragments that have not been created yet are skipped.
     */
    public void scrollToTop() {
        if (isViewFinished()) return;
        mAppBar.setExpanded(true, true);
        if (mDynamicNewsFragment != null) {
            mDynamicNewsFragment.scrollToTop();
        }
        if (mClassRecordFragment != null) {
            mClassRecordFragment.scrollToTop();
        }
        if (mTeaReviewFragment != null) {
            mTeaReviewFragment.scrollToTop();
        }
    }

    /**
     * Always refreshes all tabs, and scrolls to the top first when the bar is not expanded.
     */
    public void scrollAndRefresh() {
        if (isViewFinished()) return;
        if (mCurrentState != AppBarStateChangeListener.State.EXPANDED) {
            scrollToTop();
        }
        refreshAll(true);
    }

    /**
     * Does one of two things: a first call while collapsed scrolls to the top, and a later call,
     * once the bar is expanded, refreshes all tabs.
     */
    public void scrollOrRefresh() {
        if (isViewFinished()) return;
        if (mCurrentState != AppBarStateChangeListener.State.EXPANDED) {
            scrollToTop();
        } else {
            refreshAll(true);
        }
    }

    /**
     * Positions 0, 1 and 2 match the POS constants; any other value does nothing. The flag is
     * passed on unchanged to the child fragment's refresh.
     */
    public void refreshOne(int position, boolean disalbeRefreshAnimated) {
        if (isViewFinished()) return;
        if (position == 0 && mDynamicNewsFragment != null) {
            mDynamicNewsFragment.refresh(disalbeRefreshAnimated);
        }
        if (position == 1 && mClassRecordFragment != null) {
            mClassRecordFragment.refresh(disalbeRefreshAnimated);
        }
        if (position == 2 && mTeaReviewFragment != null) {
            mTeaReviewFragment.refresh(disalbeRefreshAnimated);
        }
    }

    /**
     * Disables the refresh animation only for the visible tab. Example: with mCurPosition 1 and
     * true passed in, the calls are (0, false), (1, true) and (2, false).
     */
    public void refreshAll(boolean disalbeRefreshAnimated) {
        if (isViewFinished()) return;
        refreshOne(POS_DYNAMIC_NEWS, disalbeRefreshAnimated && mCurPosition == POS_DYNAMIC_NEWS);
        refreshOne(POS_CLASS_RECORD, disalbeRefreshAnimated && mCurPosition == POS_CLASS_RECORD);
        refreshOne(POS_TEA_REVIEW, disalbeRefreshAnimated && mCurPosition == POS_TEA_REVIEW);
    }

    @OnClick({R.id.iv_publish, R.id.tv_set_publish_hint, R.id.iv_set_course_close,
            R.id.iv_set_class_close, R.id.iv_set_stu_hint_close, R.id.rl_class_course,
            R.id.rl_growth_record, R.id.rl_circle, R.id.rl_tab_dynamic_news, R.id.rl_tab_class_record,
            R.id.rl_tab_tea_reviews, R.id.rl_org, R.id.fl_org_name, R.id.fl_address_info, R.id.iv_scan_code,
            R.id.ll_avatar, R.id.ll_stu_info, R.id.rl_org_online_tutorials, R.id.iv_home_tab_tips_close})
    public void onViewClicked(View view) {
        // One handler serves every id listed in the OnClick annotation and branches on the clicked
        // view's id.
        int id = view.getId();
        switch (id) {
            case R.id.iv_home_tab_tips_close:
                // Closing the floating tab tip stores a flag for the current tab only, under the
                // same org-suffixed key that showHomeTabTips reads, so the other tabs still show
                // their tips.
                if (mCurPosition == POS_DYNAMIC_NEWS) {
                    PreferenceUtil.put("key_tab_dynamic_news_tips_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), true);
                } else if (mCurPosition == POS_CLASS_RECORD) {
                    PreferenceUtil.put("key_tab_class_record_tips_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), true);
                } else if (mCurPosition == POS_TEA_REVIEW) {
                    PreferenceUtil.put("key_tab_tea_review_tips_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), true);
                }
                hideHomeTabTips();
                break;
            case R.id.tv_set_publish_hint:
                // The hint text only reports the click to the presenter. The publish icon, by
                // contrast, also calls the host's onClickPublish.
                clickPublish();
                break;
            case R.id.iv_set_course_close:
                // The in-memory flag is set as well as the preference, so the showTip call that
                // follows moves on to the next hint at once.
                courseTipClosed = true;
                // Stored under the same key that initPageData and refreshOrgHomeTopNum check, so the
                // hint stays closed across launches for this user and org.
                PreferenceUtil.put(KEY_HAS_CLOSE_COURSE_TIP + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId(), true);
                showTip(true);
                break;
            case R.id.iv_set_class_close:
                classTipClosed = true;
                PreferenceUtil.put(KEY_HAS_CLOSE_CLASS_TIP + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId(), true);
                showTip(true);
                break;
            case R.id.iv_set_stu_hint_close:
                stuTipClosed = true;
                PreferenceUtil.put(KEY_HAS_CLOSE_STU_TIP + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().getCurrentOId(), true);
                showTip(true);
                break;
            case R.id.rl_class_course:
                // Normal users open their own course list, and other identities open the course
                // and class screen. Either way, two analytics events are recorded.
                if (UserRepository.getInstance().isNormal()) {
                    startActivity(new Intent(getActivity(), MyCourseActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CourseClassActivity.class));
                }
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_class");
                Map<String, String> map = new HashMap<>();
                map.put("type", "zts");
                map.put("artist", "artist");
                MobclickAgent.onEventValue(getActivity().getApplicationContext(), "click_class_count", map, 12000);
                break;
            case R.id.rl_growth_record:
                startActivity(new Intent(getActivity(), OrgCircleActivity.class));
                break;
            case R.id.rl_circle:
                startActivity(new Intent(getActivity(), TeacherCenterActivity.class));
                break;
            case R.id.rl_tab_dynamic_news:
                // Tapping the tab that is already selected while the bar is expanded refreshes
                // that list with the animation disabled. A tap on any other tab just switches to
                // it.
                if (mCurPosition == POS_DYNAMIC_NEWS && mCurrentState == AppBarStateChangeListener.State.EXPANDED)
                    refreshOne(POS_DYNAMIC_NEWS, true);
                setCurrentTabView(POS_DYNAMIC_NEWS);
                mVp.setCurrentItem(POS_DYNAMIC_NEWS);
                break;
            case R.id.rl_tab_class_record:
                if (mCurPosition == POS_CLASS_RECORD && mCurrentState == AppBarStateChangeListener.State.EXPANDED)
                    refreshOne(POS_CLASS_RECORD, true);
                setCurrentTabView(POS_CLASS_RECORD);
                mVp.setCurrentItem(POS_CLASS_RECORD);
                break;
            case R.id.rl_tab_tea_reviews:
                if (mCurPosition == POS_TEA_REVIEW && mCurrentState == AppBarStateChangeListener.State.EXPANDED)
                    refreshOne(POS_TEA_REVIEW, true);
                setCurrentTabView(POS_TEA_REVIEW);
                mVp.setCurrentItem(POS_TEA_REVIEW);
                break;
            case R.id.rl_org:
                // Normal users open the org list, and other identities open the student list.
                if (UserRepository.getInstance().isNormal()) {
                    startActivity(new Intent(getActivity(), OrgListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), StudentListActivity.class));
                }
                break;
            case R.id.fl_org_name:
            case R.id.fl_address_info:
                // Acts only for org identities. With several org identities, the org picker opens.
                // With a single one, the first org in the role list opens, provided that list is
                // non-empty.
                if (UserRepository.getInstance().getUserBean() != null) {
                    List<User.OrguserroleKeyBean> orguserroleKey =
                            UserRepository.getInstance().getUserBean().getOrguserroleKey();
                    if (UserRepository.getInstance().isOrgIdenty()) {
                        if (UserRepository.getInstance().isHasMutiOrgIdenty()) {
                            startActivity(new Intent(getActivity(), SelectOrgActivity.class));
                        } else {
                            if (orguserroleKey != null && orguserroleKey.size() > 0) {
                                orgMainPageBiz.go2OrgMainPage(
                                        orguserroleKey.get(0).getOrgid(),
                                        orguserroleKey.get(0).getOname(),
                                        orguserroleKey.get(0).getLogosurl()
                                );
                            }
                        }
                    }
                }
                break;
            case R.id.iv_scan_code:
                requestPermission();
                break;
            case R.id.ll_avatar:
                // The org and normal checks are independent ifs. An org identity opens the current
                // org's main page. A normal user opens the related-children screen only when a
                // family list exists.
                if (UserRepository.getInstance().isOrgIdenty()) {
                    orgMainPageBiz.go2OrgMainPage(UserRepository.getInstance().getCurrentOId(),
                            UserRepository.getInstance().getCurrentOName(),
                            UserRepository.getInstance().getCurrentOLogo());
                }
                if (UserRepository.getInstance().isNormal()) {
                    if (UserRepository.getInstance().getUserBean() != null) {
                        if (UserRepository.getInstance().getUserBean().getFamilyListBean() != null) {
                            startActivity(new Intent(getActivity(), RelatedChildActivity.class));
                        }
                    }
                }
                break;
            case R.id.ll_stu_info:
                if (UserRepository.getInstance().getUserBean() != null) {
                    if (UserRepository.getInstance().getUserBean().getFamilyListBean() != null) {
                        startActivity(new Intent(getActivity(), RelatedChildActivity.class));
                    }
                }
                break;
            case R.id.iv_publish:
                // Normal users get search from this icon, matching the search image set in
                // initIdentifyView. Other identities report the click to the presenter and hand it
                // to the host, and only when a host interface is present.
                if (UserRepository.getInstance().isNormal()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SearchActivity.class);
                    startActivity(intent);
                } else {
                    if (iFragmentInterface != null) {
                        noticePresenter.clickPublishBtn();
                        iFragmentInterface.onClickPublish();
                    }
                }
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_org_online_tutorials:
                // Opens the org's online tutorial screen whatever the identity.
                startActivity(new Intent(getActivity(), OrgAfterClassActivity.class));
                break;
        }
    }

    private void requestPermission() {
        // Asks for the camera permission at run time. If it is granted, the scanner opens; if it
        // is refused, a centred toast explains that the feature needs the camera.
        new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                startActivity(new Intent(getActivity(), ScanActivity.class));
            } else {
                ToastUtil.toastCenter(getActivity(), "此功能需要开启摄像头权限");
            }
        });
    }

    private void clickPublish() {
        noticePresenter.clickPublishBtn();
    }

    /**
     * Reads the last red-count response cached by MainPageActivity, so a different host leaves
     * everything unchanged. The two tab dots follow their counts. A positive latestNum triggers a
     * news refresh with its animation.
     */
    public void setNoticeNum() {
        if (mMiniMenuLayout == null) return;
        if (getActivity() instanceof MainPageActivity) {
            HomeRedCntResponse homeRedCntResponse = ((MainPageActivity) getActivity()).getHomeRedCntResponse();
            if (homeRedCntResponse != null && homeRedCntResponse.isSucceed() && homeRedCntResponse.homePageRedData != null) {
                int newClassRecordCnt = homeRedCntResponse.homePageRedData.newClassRecordCnt;
                int newRemarkCnt = homeRedCntResponse.homePageRedData.newRemarkCnt;
                tvClassRecordRedDot.setVisibility(newClassRecordCnt > 0 ? View.VISIBLE : View.GONE);
                tvTeaReviewsRedDot.setVisibility(newRemarkCnt > 0 ? View.VISIBLE : View.GONE);
                if (mMiniMenuLayout != null) {
                    mMiniMenuLayout.updateNoticeNum(homeRedCntResponse);
                }
                if (homeRedCntResponse.homePageRedData.latestNum > 0) {
                    refreshOne(POS_DYNAMIC_NEWS, false);
                }
            }
        }
    }

    private void _queryHomeRedCnt() {
        // Only a MainPageActivity host can re-query the counts; with any other host the call does
        // nothing.
        if (getActivity() instanceof MainPageActivity) {
            ((MainPageActivity) getActivity()).queryHomeRedCnt();
        }
    }

    public void clearClassRecordRedDot() {
        // Re-queries only while the dot is visible, so calls made after the dot is gone send no
        // request.
        if (tvClassRecordRedDot.getVisibility() == View.VISIBLE) {
            _queryHomeRedCnt();
        }
    }

    public void clearTeaReviewsRedDot() {
        if (tvTeaReviewsRedDot.getVisibility() == View.VISIBLE) {
            _queryHomeRedCnt();
        }
    }

    /**
     * On the news tab, the divider is shown only when the news list is empty. The other tabs
     * always show it, as set in setCurrentTabView.
     */
    public void setDynamicNewsDividerVisible() {
        if (mCurPosition == POS_DYNAMIC_NEWS) {
            mViewDivider.setVisibility(mDynamicNewsFragment != null && mDynamicNewsFragment.isDataEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void setCurrentTabView(int position) {
        // Returns early for the current tab. This lets the page listener and the tab clicks both
        // call it without repeating the tip updates.
        if (mCurPosition == position) return;
        mCurPosition = position;

        if (mCurPosition == POS_DYNAMIC_NEWS) {
            setDynamicNewsDividerVisible();
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
        }
        showPublishTips();//切换tab的时候同时执行这个方法，处理显示点评学员的小提示
        showHomeTabTips();//切换tab时显示首页tab悬浮提示。

        // The selected tab gets 16sp bold text and the other two get 15sp regular text, so exactly
        // one tab label stands out.
        mTvTabDynamicNews.setSelected(mCurPosition == POS_DYNAMIC_NEWS);
        mTvTabDynamicNews.setTextSize(mCurPosition == POS_DYNAMIC_NEWS ? 16 : 15);
        mTvTabDynamicNews.setTypeface(mCurPosition == POS_DYNAMIC_NEWS ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvTabClassRecord.setSelected(mCurPosition == POS_CLASS_RECORD);
        mTvTabClassRecord.setTextSize(mCurPosition == POS_CLASS_RECORD ? 16 : 15);
        mTvTabClassRecord.setTypeface(mCurPosition == POS_CLASS_RECORD ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvTabTeaReviews.setSelected(mCurPosition == POS_TEA_REVIEW);
        mTvTabTeaReviews.setTextSize(mCurPosition == POS_TEA_REVIEW ? 16 : 15);
        mTvTabTeaReviews.setTypeface(mCurPosition == POS_TEA_REVIEW ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Applies to all three child fragments, skipping any that have not been created yet.
     */
    public void setFragmentEnableRefresh(boolean enable) {
        if (mDynamicNewsFragment != null) {
            mDynamicNewsFragment.enableRefresh(enable);
        }
        if (mClassRecordFragment != null) {
            mClassRecordFragment.enableRefresh(enable);
        }
        if (mTeaReviewFragment != null) {
            mTeaReviewFragment.enableRefresh(enable);
        }
    }

    public void setTranslucentForWindow() {
        // Time stamps are taken only for the debug logs at the end.
        long startTime = System.currentTimeMillis();
        statusBarHeight = SizeUtil.getStatusBarHeight(getContext());
        // Above API 19, the top bar is made taller by the status bar height so its content sits
        // below the status bar. Example: a 72px status bar plus 44dp at 3 pixels per dp gives 72 +
        // 132 = 204px.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // The cast requires the top bar's parent to be a RelativeLayout; any other parent
            // makes this throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlTopBar.getLayoutParams();
            layoutParams.height = statusBarHeight + SizeUtil.dip2px(getActivity(), 44);
            mFlTopBar.setLayoutParams(layoutParams);
        } else {
            // At API 19 and below, the status bar is made translucent and a view with the gradient
            // background is placed where the status bar is. That view is reused by its id when it
            // already exists, and made visible again if it was gone.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //为5.0以下版本提供的设置状态栏背景的假View
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            View fakeView = decorView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
            if (fakeView != null) {
                if (fakeView.getVisibility() == View.GONE) {
                    fakeView.setVisibility(View.VISIBLE);
                }
                fakeView.setBackgroundResource(R.drawable.shape_gradient_27b1e3_199acf);
            } else {
                fakeView = new View(getContext());
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                fakeView.setLayoutParams(params);
                fakeView.setBackgroundResource(R.drawable.shape_gradient_27b1e3_199acf);
                fakeView.setId(FAKE_STATUS_BAR_VIEW_ID);
                decorView.addView(fakeView);
            }
            // The content children must fit system windows, so that the layout does not slide
            // under the translucent status bar.
            setRootView(getActivity());
        }
        long endTime = System.currentTimeMillis();
        Debug.log(TAG, "setTranslucentForWindow结束时间:" + endTime);
        Debug.log(TAG, "setTranslucentForWindow启动耗时:" + (endTime - startTime) / 1000);
    }

    private static void setRootView(Activity activity) {
        // Changes only the direct children of the content view that are ViewGroups. Deeper views
        // keep their own settings.
        ViewGroup rootView = ((ViewGroup) activity.findViewById(android.R.id.content));
        for (int i = 0, count = rootView.getChildCount(); i < count; i++) {
            View childView = rootView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    public void onPageShow() {
        // Guarded because the presenter is null after onDestroyView, and this public method may
        // still be called then.
        if (noticePresenter != null) {
            noticePresenter.getHomePageNotice();
        }
    }

    @Override
    public void onResume() {
        // Re-evaluates the publish overlay when the page returns, since click counts and the
        // selected tab may have changed meanwhile.
        super.onResume();
        showPublishTips();
    }


    public void updateDistanceInfo() {
        // An empty distance clears the text; any other value d is shown as "(d)".
        String distance = CommonUtil.getDistanceByNowGpsAndOrgGps();
        mTvOrgDistance.setText(StringUtils.isEmptyString(distance) ? "" : "(" + distance + ")");
    }

    /**
     * Shows up to three avatars and up to four names. Example: students A, B, C, D, E give avatars
     * for A, B and C and the text "A、B、C、D...". The loop stops at the fourth student. The
     * LinkedHashSet keeps the order and drops repeats, so A, A, B gives "A、B". An empty list gives
     * empty text.
     */
    private void setStuAvatarAndNames(List<User.FamilyListBean.StdListBean> stdList) {
        Set<String> names = new LinkedHashSet<>();
        String name, avatarUrl;
        for (int i = 0; i < stdList.size(); i++) {
            User.FamilyListBean.StdListBean stdListBean = stdList.get(i);
            avatarUrl = stdListBean.getPicsurl();
            name = stdListBean.getName();
            if (i == 0)
                PicassoUtil.showImageWithDefault(getActivity(), avatarUrl, mIvAvatar, R.mipmap.students);
            if (i == 1) {
                mIvAvatar1.setVisibility(View.VISIBLE);
                PicassoUtil.showImageWithDefault(getActivity(), avatarUrl, mIvAvatar1, R.mipmap.students);
            }
            if (i == 2) {
                mIvAvatar2.setVisibility(View.VISIBLE);
                PicassoUtil.showImageWithDefault(getActivity(), avatarUrl, mIvAvatar2, R.mipmap.students);
            }
            if (i == 3) {
                name = name + "...";
                names.add(name);
                break;
            }
            names.add(name);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String stuName : names) {
            stringBuilder.append(stuName).append("、");
        }
        if (stringBuilder.length() > 0) {
            // Removes the separator appended after the last name.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        mTvNickName.setText(stringBuilder.toString());
    }

    private void onMiniMenuItemClick(String menuItemName) {
        // Counts clicks on the menu items whose labels match the class-record and review tabs.
        // Once a tab's count goes past 2, showPublishTips hides the overlay on that tab.
        if ("课堂记录".equals(menuItemName)) {
            addClickTimes(POS_CLASS_RECORD, 1);
        } else if ("点评学员".equals(menuItemName)) {
            addClickTimes(POS_TEA_REVIEW, 1);
        }
    }


    //首页各个tab栏显示提示语，有三个tab需要显示，但是各自显示逻辑不相同。
    private void showHomeTabTips() {
        //首页tab的悬浮提示只需要在第一次点击的时候显示即可。
        boolean closeDynamicNewsTips = (boolean) PreferenceUtil.get("key_tab_dynamic_news_tips_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), false);
        // Each flag is read per org cache suffix and defaults to false when it has never been
        // stored.
        boolean closeClassRecordTips = (boolean) PreferenceUtil.get("key_tab_class_record_tips_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), false);
        boolean closeTeaReviewTips = (boolean) PreferenceUtil.get("key_tab_tea_review_tips_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), false);
        // Normal users never see these tips, and neither does a tab whose tip was closed. When
        // mCurPosition is still -1 at first setup, no condition here matches and no switch case
        // matches either, so every tip stays hidden.
        if (UserRepository.getInstance().isNormal()
                || (mCurPosition == POS_DYNAMIC_NEWS && closeDynamicNewsTips)
                || (mCurPosition == POS_CLASS_RECORD && closeClassRecordTips)
                || (mCurPosition == POS_TEA_REVIEW && closeTeaReviewTips)) {
            hideHomeTabTips();
            return;
        }
        // Everything is reset first, so only the current tab's triangle and text can become
        // visible.
        ivClassRecordTriangle.setVisibility(View.GONE);
        ivTeaReviewsTriangle.setVisibility(View.GONE);
        ivDynamicNewsTriangle.setVisibility(View.GONE);
        llHomeTabTips.setVisibility(View.GONE);
        switch (mCurPosition) {
            case POS_DYNAMIC_NEWS:
                if (!closeDynamicNewsTips) {
                    llHomeTabTips.setVisibility(View.VISIBLE);
                    ivDynamicNewsTriangle.setVisibility(View.VISIBLE);
                    tvHomeTabTipsText.setText("机构官方动态，所有学员家长均可见，相当于公众号");
                    // The news tip also adds an item decoration to the news list, and
                    // hideHomeTabTips removes it again.
                    if (mDynamicNewsFragment != null)
                        mDynamicNewsFragment.addItemDecoration();
                }
                break;
            case POS_CLASS_RECORD:
                if (!closeClassRecordTips) {
                    llHomeTabTips.setVisibility(View.VISIBLE);
                    ivClassRecordTriangle.setVisibility(View.VISIBLE);
                    tvHomeTabTipsText.setText("班级或学员课堂记录展示，仅对应学员家长导师可见");
                }
                break;
            case POS_TEA_REVIEW:
                if (!closeTeaReviewTips) {
                    llHomeTabTips.setVisibility(View.VISIBLE);
                    ivTeaReviewsTriangle.setVisibility(View.VISIBLE);
                    tvHomeTabTipsText.setText("可不定期点评学员表现，仅对应学员家长及导师可见");
                }
        }

    }

    private void hideHomeTabTips() {
        // Removes the news list's decoration only when the news tab is selected, which is the only
        // case where showHomeTabTips adds it.
        ivClassRecordTriangle.setVisibility(View.GONE);
        ivTeaReviewsTriangle.setVisibility(View.GONE);
        ivDynamicNewsTriangle.setVisibility(View.GONE);
        llHomeTabTips.setVisibility(View.GONE);
        if (mCurPosition == POS_DYNAMIC_NEWS && mDynamicNewsFragment != null) {
            mDynamicNewsFragment.clearItemDecoration();
        }
    }

    //各个栏目点击统计。
    private void addClickTimes(int POS, int step) {
        // The key is the org id string followed by the tab index; for example, org "57" and tab 1
        // give "571". Missing keys start at step. Three calls with step 1 give a count of 3, which
        // passes the limit of 2.
        String params = UserRepository.getInstance().getCurrentOId() + POS;
        Integer times = tipsClickTimesMap.get(params) != null ? step + tipsClickTimesMap.get(params) : step;
        tipsClickTimesMap.put(params, times);
    }

    private int getClickTimes(int POS) {
        // A tab that was never counted gives 0.
        String params = UserRepository.getInstance().getCurrentOId() + POS;
        Integer times = tipsClickTimesMap.get(params);
        return times == null ? 0 : times;
    }

    private void hidePublishTips() {
        // INVISIBLE, rather than GONE, keeps both views in the layout pass, so their measured
        // sizes stay available for later positioning.
        ImageView ivArrow = mMiniMenuLayout.findViewById(R.id.iv_home_publish_tips_arrow);
        LinearLayout llTips = mMiniMenuLayout.findViewById(R.id.ll_home_publish_tips);
        ivArrow.setVisibility(View.INVISIBLE);
        llTips.setVisibility(View.INVISIBLE);
    }

    //展示点评学员功能引导小浮层
    public void showPublishTips() {
        // The overlay is hidden for normal users, on the news tab, when the application-wide flag
        // is off, or when the current tab's click count is above 2. Otherwise it is placed under
        // the mini menu item at adapter position 6.
        if (UserRepository.getInstance().isNormal()
                || mCurPosition == POS_DYNAMIC_NEWS
                || !MyApplication.needShowPublishTips
                || (mCurPosition == POS_CLASS_RECORD && getClickTimes(POS_CLASS_RECORD) > 2)
                || (mCurPosition == POS_TEA_REVIEW && getClickTimes(POS_TEA_REVIEW) > 2)) {
            hidePublishTips();
            return;
        }
        // The holder is null while that item is not laid out, for example when it is scrolled out
        // of view. The overlay then keeps its previous state until the next scroll or tab change.
        RecyclerView.ViewHolder viewHolder = mMiniMenuLayout.mRvMiniMenu.findViewHolderForAdapterPosition(6);
        if (viewHolder != null) {
            int left = 0, top = 0, right = 0, bottom = 0;
            left = viewHolder.itemView.getLeft();
            top = viewHolder.itemView.getTop();
            right = viewHolder.itemView.getRight();
            bottom = viewHolder.itemView.getBottom();
            int ivArrowX, llTipsX = 0, ivArrowY, llTipsY = 0;
            // Views are looked up and measured once; later calls use the cached fields and sizes.
            if (ivArrow == null || llTips == null || ivClose == null) {
                ivArrow = mMiniMenuLayout.findViewById(R.id.iv_home_publish_tips_arrow);
                llTips = mMiniMenuLayout.findViewById(R.id.ll_home_publish_tips);
                ivClose = mMiniMenuLayout.findViewById(R.id.iv_home_publish_tips_close);
                ivClose.setOnClickListener(v -> onPublishTipsCloseClick(v));
                ivArrowWidth = ivArrow.getWidth();
                ivArrowHeight = ivArrow.getHeight();
                llTipsWidth = llTips.getWidth();
                llTipsHeight = llTips.getHeight();
            }
            // Removing the listener before adding it keeps a single registration, however often
            // this method runs. Each scroll then positions the overlay again.
            mMiniMenuLayout.mRvMiniMenu.removeOnScrollListener(miniMenuScrollListener);
            mMiniMenuLayout.mRvMiniMenu.addOnScrollListener(miniMenuScrollListener);
            switch (mCurPosition) {
                case POS_CLASS_RECORD:
                    // The arrow and the box are both centred under the item. Example: left 100,
                    // right 300, arrow width 20, box width 240. The arrow x is 200 - 10 = 190 and
                    // the box x is 200 - 120 = 80. The arrow sits at the item's bottom, with the
                    // box just below the arrow.
                    ivArrowX = (left + ((right - left) / 2)) - ivArrowWidth / 2;
                    ivArrowY = bottom;
                    llTipsX = (left + ((right - left) / 2)) - llTipsWidth / 2;
                    llTipsY = bottom + ivArrowHeight;
                    break;
                case POS_TEA_REVIEW:
                    // The arrow is centred one item width further right, which assumes the
                    // neighbouring item has the same width. The box's right edge ends 20px before
                    // that item's far edge. Example: left 100, right 300, box width 240 gives an
                    // arrow centre of 400 and a box x of 100 + 400 - 240 - 20 = 240.
                    ivArrowX = (left + 3 * ((right - left) / 2)) - ivArrowWidth / 2;
                    ivArrowY = bottom;
                    llTipsX = (left + 2 * ((right - left))) - llTipsWidth - 20;
                    llTipsY = bottom + ivArrowHeight;
                    break;
                default:
                    // The default branch is reached only when mCurPosition is -1, since the
                    // earlier check returns for the news tab. Both views are then placed at the
                    // origin.
                    llTipsX = ivArrowX = ivArrowY = llTipsY = 0;
            }
            ivArrow.setX(ivArrowX);
            ivArrow.setY(ivArrowY);
            ivArrow.requestLayout();
            llTips.setX(llTipsX);
            llTips.setY(llTipsY);
            llTips.requestLayout();
            ivArrow.setVisibility(View.VISIBLE);
            llTips.setVisibility(View.VISIBLE);
        }

    }

    //点评学员小提示框点击关闭。
    private void onPublishTipsCloseClick(View v) {
        // Adding 3 raises the count to at least 3, which passes the limit of 2, so the overlay
        // stays hidden on this tab until the fragment is recreated.
        addClickTimes(mCurPosition, 3);
        hidePublishTips();
    }

    /**
     * Follows mini menu scrolling so the overlay keeps its position under its item.
     */
    private final RecyclerView.OnScrollListener miniMenuScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            showPublishTips();
        }
    };


    private void installApk(String fileName) {
        // The package is looked up by name in a fixed folder under the external storage root.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "We17新版本/" + fileName);
        // Installation goes ahead only for an archive that declares this app's own package name
        // and carries the same signatures as the installed app.
        if (!isOwnPackageArchive(file)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Above API 23, the file is shared through the FileProvider as a content URI with read
        // permission granted. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.brarerio.android.vgbox.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // The installer starts only when some activity can handle the intent, so startActivity
        // never throws ActivityNotFoundException here.
        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            startActivity(intent);
        }
    }

    /**
     * Compares the archive with the installed app. A null archive, missing or empty signatures, a
     * different package name, or an unknown installed package all give false. The signatures are
     * compared as sets, so their order does not matter, but each one must be present on both
     * sides.
     */
    private boolean isOwnPackageArchive(File file) {
        Context context = getActivity().getApplicationContext();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onNoticeSuccess(HomePageNoticeBean remindNotice) {
    }
}
