/*
 * Shows a user's space page built from a BaseSpaceBean passed in the launching intent, in teacher
 * form or student form depending on the "type" extra. onCreate binds the views, then initData
 * reads the extras and calls loadData, which fills the header, queues the avatar and blurred
 * backdrop, and builds two fragments for the ViewPager. A bottom action bar is created only after
 * initData has set isTeacher, inflg and commentLabel, and it appears after a one-second delay.
 * Tapping praise flips the praise state and counter on the bean, then reports the change through
 * the presenter, whose praiseSuccess callback toasts and re-enables the button. BlurTransformation
 * is a Picasso transformation that produces the blurred header backgrounds.
 */
package com.brarerio.android.vgbox.activity.space;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.RenderScript;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.LeaveMessageAgent;
import com.brarerio.android.vgbox.activity.shopdetail.WriteShopCommentActivity;
import com.brarerio.android.vgbox.activity.showbigpicture.ShowBigImageActivity;
import com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment.TeacherSpaceInformationFragment;
import com.brarerio.android.vgbox.bean.BaseSpaceBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CustomLayout;
import com.brarerio.android.vgbox.widget.PopupSpaceBottomBar;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the view of BaseSpaceContact; the presenter created in initData calls back into
 * loadDataSucess, praiseSuccess and the other interface methods below.
 */
public class BaseSpaceActivity extends BaseActivity implements BaseSpaceContact.ISpaceView {
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.img_age)
    ImageView imgAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.age_layout)
    LinearLayout ageLayout;
    @BindView(R.id.img_prise)
    ImageView imgPrise;
    @BindView(R.id.tv_prise)
    TextView tvPrise;
    @BindView(R.id.prise_layout)
    RelativeLayout priseLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_head)
    RoundImageViewEdge imgHead;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_line)
    View leftLine;
    @BindView(R.id.right_line)
    View rightLine;
    @BindView(R.id.view_personal)
    View mViewPersonal;
    @BindView(R.id.view_teacher)
    View mViewTeacher;
    @BindView(R.id.top_middle)
    TextView topMiddle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * loadData writes the interest text into this view, with each "、" turned into "/".
     */
    @BindView(R.id.tv_relationoryear)
    TextView tvInterest;
    /**
     * loadData writes the industry text into this view.
     */
    @BindView(R.id.tv_industyorlabel)
    TextView tvRelation;
    @BindView(R.id.tv_teacher_info)
    TextView tvlab;
    /**
     * Shown only on teacher spaces, as "教龄 N 年" built from the trimmed seniority; it is hidden
     * when seniority is empty.
     */
    @BindView(R.id.tv_teach_career_length)
    TextView tvYear;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.id_stickynavlayout_topview)
    CustomLayout idStickynavlayoutTopview;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.releation_layout)
    FrameLayout releationLayout;
    @BindView(R.id.ll_teacher_info_layout)
    FrameLayout linearLayout_teacher;
    @BindView(R.id.cl_background)
    CustomLayout ll_background;

    /**
     * Stays null until initPopupWindow runs, so showBottomBar, dismissBottomBar and finish all
     * check for null first.
     */
    public PopupSpaceBottomBar popupWindow;
    private BaseSpaceContact.ISpacePresenter iSpacePresenter;
    private LeaveMessageAgent writeShopCommentAgent;

    private String uId;
    /**
     * Only "01" makes isTeacher false; any other value, including a missing extra (null), gives
     * the teacher layout.
     */
    private String type;
    /**
     * Set in initData after loadData, because the choice depends on inflg; it is passed to the
     * bottom bar as its comment button label.
     */
    String commentLabel;
    private String orgid;
    private String pracnt;
    private String sex;
    private String uname;
    private String intro;
    private String picurl;
    private String age;
    private String region;
    /**
     * Comes from the bean's zone list. It decides commentLabel and whether the bar's message
     * button opens WriteShopCommentActivity.
     */
    private String inflg;
    private String seniority;
    private String tealabel;//标签
    private boolean isTeacher;
    private String describtion;
    private BaseSpaceBean.ZoneListBean.ZoneInfoBean zoneInfoBean;
    private String intrest;
    private String industy;
    private String relation;
    List<Fragment> fragments = new ArrayList<>();
    private TeacherSpaceInformationFragment mTeacherSpaceInformationFragment;
    private SpaceOrgsFragment mSpaceOrgsFragment;
    /**
     * Emits a single tick one second after each subscription. initPopupWindow subscribes to it so
     * the bottom bar is shown after that delay.
     */
    Observable<Long> showBarDelay = Observable.interval(1, TimeUnit.SECONDS)
            .take(1);
    /**
     * Same one-shot, one-second timer; loadData subscribes to it to delay loading the avatar and
     * the blurred background.
     */
    Observable<Long> loadDelay = Observable.interval(1, TimeUnit.SECONDS)
            .take(1);
    /**
     * Passed once to PersonShareFragment.newInstance and never changed here, so the share fragment
     * always starts with page 1.
     */
    private int page = 1;
    private PersonShareFragment mPersonShareFragment;
    private BaseSpaceBean baseSpaceBean;
    /**
     * Read from the intent. When true, isMySpace returns false and onCreate never creates the
     * bottom bar.
     */
    private boolean hideBottomMenu = false;// 是否隐藏底部导航栏

    public OnScollListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initData runs, because initData and loadData write straight
        // into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_new);
        ButterKnife.bind(this);
        initData();
        initListener();
        // Styles the left tab as selected, matching page 0 of the pager.
        clickShare();
        // If initData returned early because no user is logged in, baseSpaceBean is still null and
        // no bar is created.
        if (baseSpaceBean != null && !"00".equals(baseSpaceBean.getFlag()) && !hideBottomMenu)
            initPopupWindow(isMySpace());
    }

    private boolean hasClickAll;

    @Override
    public void onBackPressed() {
        // When the flag is set, a back press only clears it and keeps the activity open.
        if (hasClickAll) {
            hasClickAll = false;
        } else {
            super.onBackPressed();
        }
    }

    private void initData() {
        // Without a logged-in user, initData leaves the presenter, intent fields and views
        // untouched.
        if (UserRepository.getInstance().getUserBean() == null) {
            return;
        }
        iSpacePresenter = new BaseSpacePresenter(this, this);
        uId = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");
        orgid = getIntent().getStringExtra("orgid");
        hideBottomMenu = getIntent().getBooleanExtra("hideBottomMenu", false);
        baseSpaceBean = (BaseSpaceBean) getIntent().getSerializableExtra(
                "SpaceBean");
        // When the intent has no "uid", the space opened is the current user's own, which makes
        // isMySpace true unless hideBottomMenu is set.
        if (uId == null)
            uId = UserRepository.getInstance().getUserBean().getUser().getUid();
        // Turns a null or empty orgid into "", so the fragments and presenter get an empty string
        // rather than null.
        if (StringUtils.isEmptyString(orgid))
            orgid = "";
        // Pushes the title down by the system "status_bar_height" dimension, so it sits below the
        // status bar, which the app-bar listener keeps transparent while the header is not fully
        // collapsed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topMiddle.getLayoutParams();
        layoutParams.topMargin = getResources()
                .getDimensionPixelSize(getResources().getIdentifier(
                        "status_bar_height", "dimen", "android"));
        topMiddle.setLayoutParams(layoutParams);
        // Must be set before loadData, which picks the picture, age, sex, fragments and tab labels
        // from it.
        isTeacher = !"01".equals(type);
        loadData();
        // "写点评" is used only when the user is not an org identity, type is not "01", and inflg is
        // neither empty nor "00"; every other case gets "写留言".
        if (UserRepository.getInstance().isOrgIdenty())
            commentLabel = "写留言";
        else {
            if ("01".equals(type))
                commentLabel = "写留言";
            else if (!"00".equals(inflg) && !StringUtils.isEmptyString(inflg))
                commentLabel = "写点评";
            else commentLabel = "写留言";
        }


    }

    @OnClick({R.id.img_back, R.id.left_tv, R.id.right_tv, R.id.prise_layout, R.id.img_edit, R.id.img_head})
    public void onViewClicked(View view) {
        // The tab taps only move the pager; the tab styling changes in onPageSelected.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.left_tv:
                viewPager.setCurrentItem(0);
                break;
            case R.id.right_tv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.img_edit:
                startActivity(new Intent(this,EditselfActivity.class));
                break;
            case R.id.prise_layout:
                // Stays disabled until praiseSuccess re-enables it, so repeated taps cannot send
                // several toggles while a request is pending.
                priseLayout.setEnabled(false);
                zoneAddPraise();
                break;
            case R.id.img_head:
                Intent intent = new Intent();
                // picurl may be the android.resource fallback URI built in loadData when the
                // profile has no picture.
                intent.putExtra("url", picurl);
                intent.setClass(this, ShowBigImageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        // With the two fragments that loadData adds, the limit is 1, so both pages stay alive
        // while the user swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new PagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any swipe motion hides the bottom bar; onPageScrollStateChanged then tries to
                // show it again.
                dismissBottomBar();
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets the left-tab style, and every other position gets the right-tab
                // style.
                if (position == 0) {
                    clickShare();
                } else {
                    clickWonderful();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Called on every scroll state change. showBottomBar does nothing on the user's
                // own space, or when the bar is missing or already showing.
                showBottomBar(isMySpace());
            }
        });
    }


    private void loadData() {
        // Without a bean nothing is filled in and initViewPager is never called, so the pager
        // stays without an adapter.
        if (baseSpaceBean != null) {
            zoneInfoBean = baseSpaceBean.getZoneList().getZoneInfo();
            // A null zone info returns early as well, before any fragment is created.
            if (zoneInfoBean == null)
                return;
            uname = zoneInfoBean.getUname();//获取名字
            intro = zoneInfoBean.getIntro();//获取简介
            describtion = zoneInfoBean.getDescription();//获取描述
            region = zoneInfoBean.getRegion();//获取地区
            seniority = zoneInfoBean.getSeniority();//获取教龄
            tealabel = zoneInfoBean.getTealabel();//获取标签
            pracnt = zoneInfoBean.getPracnt();//获取点赞数
            industy = zoneInfoBean.getIndustry();//获取行业
            intrest = zoneInfoBean.getInterest();//获取兴趣
            inflg = baseSpaceBean.getZoneList().getInflg();
            relation = baseSpaceBean.getRelationmap().getSname();//获取关系名称
            // Teacher spaces prefer the separate identity picture, teacher age and teacher sex,
            // and fall back to the plain profile values when those are empty.
            if (isTeacher) {
                if (!StringUtils.isEmptyString(zoneInfoBean.getIdpicurl())) {
                    picurl = zoneInfoBean.getIdpicurl();
                } else {
                    picurl = zoneInfoBean.getPicurl();
                }
                if (!StringUtils.isEmptyString(zoneInfoBean.getTage())) {
                    age = zoneInfoBean.getTage();
                } else {
                    age = zoneInfoBean.getAge();
                }
                if (!StringUtils.isEmptyString(zoneInfoBean.getTsex())) {
                    sex = zoneInfoBean.getTsex();
                } else {
                    sex = zoneInfoBean.getSex();
                }
            } else {
                age = zoneInfoBean.getAge();
                picurl = zoneInfoBean.getPicurl();
                sex = zoneInfoBean.getSex();
            }

            // Names longer than 10 characters are cut to 10 and given "..."; for example, a
            // 12-character name becomes 10 characters plus "...", 13 in total.
            if (StringUtils.isEmptyString(uname))
                uname = "";
            else if (uname.length() > 10) {
                uname = uname.substring(0, 10);
                uname = uname + "...";
            }
            // With no picture URL, this builds an android.resource URI from the package name and
            // the placeholder mipmap id, so the big-image screen and Picasso still get a loadable
            // address.
            if (StringUtils.isEmptyString(picurl)) {
                if (isTeacher) {
                    picurl = new Uri.Builder()
                            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                            .authority(getPackageName())
                            .path(String.valueOf(R.mipmap.teachers))
                            .build().toString();
                } else {
                    picurl = new Uri.Builder()
                            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                            .authority(getPackageName())
                            .path(String.valueOf(R.mipmap.students))
                            .build().toString();
                }
            }
            tvName.setText(uname + "(" + relation + ")");

            // The one-second timer fires on a background scheduler; observeOn switches the
            // callback to the main thread, which Picasso's into() calls need.
            loadDelay.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long tick) {
                            showImageSetBgAlpha(BaseSpaceActivity.this, getResources(), picurl, imgHead, ll_background, isTeacher);
                        }
                    });
            if (StringUtils.isEmptyString(age)) {
                tvAge.setText("-");
            } else
                tvAge.setText(age);
            // An empty sex is stored as SEX_MAN, so the male badge is the default.
            if (StringUtils.isEmptyString(sex)) {
                sex = Constants.SEX_MAN;
            }
            if (Constants.SEX_MAN.equals(sex)) {
                ageLayout.setBackgroundResource(R.drawable.zts_alter_sex_man);
                imgAge.setImageResource(R.mipmap.space_man);
            } else {
                ageLayout.setBackgroundResource(R.drawable.zts_alter_sex_women);
                imgAge.setImageResource(R.mipmap.space_woman);
            }
            if (!StringUtils.isEmptyString(region)) {
                tvAddress.setText(region);
            } else {
                addressLayout.setVisibility(View.GONE);
            }
            // An empty count is stored as "0" and the view keeps its layout text. zoneAddPraise
            // later parses pracnt with Integer.valueOf, so it must hold a decimal integer.
            if (StringUtils.isEmptyString(pracnt)) {
                pracnt = "0";
            } else {
                tvPrise.setText(pracnt);
            }


            // "00" gets the blue icon and color 003, and "01" gets the white icon and color 001;
            // any other state leaves the layout's default look.
            if (TextUtils.equals(baseSpaceBean.getPraisestate(), "00")) {
                imgPrise.setImageResource(R.mipmap.space_zan_blue);
                tvPrise.setTextColor(getResources().getColor(R.color.weilai_color_003));
            } else if (TextUtils.equals(baseSpaceBean.getPraisestate(), "01")) {
                imgPrise.setImageResource(R.mipmap.space_zan_white);
                tvPrise.setTextColor(getResources().getColor(R.color.weilai_color_001));
            }


            // When both intro and description are present, the description wins, because it is set
            // second.
            if (StringUtils.isEmptyString(intro) && StringUtils.isEmptyString(describtion)) {
                tvIntro.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmptyString(intro)) {
                    tvIntro.setText(intro.trim());
                }
                if (!StringUtils.isEmptyString(describtion)) {
                    tvIntro.setText(describtion.trim());
                }

            }
            mPersonShareFragment = PersonShareFragment.newInstance(isTeacher, uId, page, isMySpace(), orgid);

            // Teacher pages are ordered [information, share], with tabs "资料"/"分享"; other pages are
            // [share, orgs], with "分享"/"机构".
            if (isTeacher) {
                linearLayout_teacher.setVisibility(View.VISIBLE);
                if (seniority != null)
                    seniority = seniority.trim();
                if (StringUtils.isEmptyString(seniority))
                    linearLayout_teacher.setVisibility(View.GONE);
                else
                    tvYear.setText("教龄 " + seniority + " 年");
                mTeacherSpaceInformationFragment = TeacherSpaceInformationFragment.newInstance(uId, orgid);
                topMiddle.setText("教师空间");
                leftTv.setText("资料");
                rightTv.setText("分享");
                fragments.add(mTeacherSpaceInformationFragment);
                fragments.add(mPersonShareFragment);
            } else {
                releationLayout.setVisibility(View.VISIBLE);

                // The divider is hidden when exactly one of industry and interest is present, and
                // the whole block is hidden when both are empty.
                if (StringUtils.isEmptyString(industy) && !StringUtils.isEmptyString(intrest)) {
                    mViewPersonal.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(industy) && StringUtils.isEmptyString(intrest)) {
                    mViewPersonal.setVisibility(View.GONE);
                }
                if (StringUtils.isEmptyString(industy) && StringUtils.isEmptyString(intrest)) {
                    releationLayout.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(industy)) {
                    tvRelation.setText(industy);
                }
                // For example, "画画、音乐" is shown as "画画/音乐".
                if (!StringUtils.isEmptyString(intrest) && intrest.contains("、")) {
                    intrest = intrest.replace("、", "/");
                }
                if (!StringUtils.isEmptyString(intrest)) {
                    tvInterest.setText(intrest);
                }
                topMiddle.setText("进步空间");

                leftTv.setText("分享");
                rightTv.setText("机构");

                fragments.add(mPersonShareFragment);
                mSpaceOrgsFragment = SpaceOrgsFragment.newInstance(uId, isMySpace());
                fragments.add(mSpaceOrgsFragment);
            }
            // 初始化 ViewPager

            initViewPager();

        }
    }

    /**
     * Used when showImageSetBgAlpha gets no usable URL. It blurs the bundled background, resized
     * to a square half the screen width, into idStickynavlayoutTopview rather than ll_background.
     */
    private void loadDefault() {
        Picasso.get().load(isTeacher ? R.mipmap.teachers : R.mipmap.students).into(imgHead);
        Picasso.get().load(R.drawable.backgrond_pic).resize(SizeUtil.getPhoneWidth(this) / 2,
                SizeUtil.getPhoneWidth(this) / 2).transform(new BlurTransformation(PreferenceUtil.context, 100)).into(idStickynavlayoutTopview);
    }

    private void initListener() {
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.weilai_color_101));
        // With a transparent expanded title, the name shows only as the toolbar collapses.
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.trans_color));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded. An absolute offset of at least
                // getTotalScrollRange() means fully collapsed, which gives the other back icon and
                // a status bar colored weilai_color_001; anything in between shows the title over
                // a transparent status bar.
                if (verticalOffset == 0) {
                    imgBack.setImageResource(R.mipmap.back);
                    collapsingToolbarLayout.setTitle("");
                    setTransparentStatusBar();
                } else if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange())) {
                    imgBack.setImageResource(R.mipmap.back_black);
                    // uname is read when the callback runs, so it reflects the truncated name set
                    // in loadData.
                    collapsingToolbarLayout.setTitle(uname);
                    setStatusBarColor(R.color.weilai_color_001, false);
                } else {
                    collapsingToolbarLayout.setTitle(uname);
                    setTransparentStatusBar();
                }
            }
        });

    }


    @Override
    public void editSelf() {
    }

    @Override
    public void loadDataSucess(BaseSpaceBean bean) {
        // Only the cached zone info is replaced; no view is refreshed here.
        if (bean != null)
            zoneInfoBean = bean.getZoneList().getZoneInfo();
    }

    @Override
    public void loadDatafailed(String msg) {

    }

    @Override
    public void review() {
        // A new agent is created on each call, with "03" for teacher spaces and "05" otherwise,
        // plus the space's uid and orgid.
        writeShopCommentAgent = new LeaveMessageAgent(
                this, isTeacher ? "03" : "05", uId, orgid);
        writeShopCommentAgent.toShowCommentDialog();
    }

    @Override
    public void share() {

    }

    @Override
    public void sendMsg() {

    }

    @Override
    public void praiseSuccess() {
        // zoneAddPraise has already flipped praisestate, so the toast reflects the new state: "01"
        // gives "取消点赞" and "00" gives "点赞成功".
        if (TextUtils.equals(baseSpaceBean.getPraisestate(), "01")) {
            ToastUtil.toastCenter(this, "取消点赞");
        } else if (TextUtils.equals(baseSpaceBean.getPraisestate(), "00")) {
            ToastUtil.toastCenter(this, "点赞成功");
        }
        priseLayout.setEnabled(true);
    }

    /**
     * 判断是不是自己的主页
     *
     * @return boolean
     */
    public boolean isMySpace() {
        // hideBottomMenu overrides ownership, so a hidden-menu space never counts as the user's
        // own.
        if (hideBottomMenu)
            return false;
        if (uId != null) {
            // The comparison is done on the logged-in user's uid; a null uId, left when initData
            // returned early, counts as not own.
            return UserRepository.getInstance().getUid().equals(uId);
        }
        return false;
    }

    public void showBottomBar(boolean myMessage) {
        // The delayed timer can fire after the activity has started closing, so this check stops
        // the popup from being shown then.
        if (isFinishing())
            return;
        if (myMessage)
            return;
        else {
            if (popupWindow != null && !popupWindow.isShowing()) {
                // Adds a 56dp bottom margin so the bar does not cover the pager's content. Layout
                // params that are not margin params are wrapped in new MarginLayoutParams, and
                // dismissBottomBar does not remove the margin.
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                ViewGroup.MarginLayoutParams p = null;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    p = (ViewGroup.MarginLayoutParams) params;
                } else {
                    p = new ViewGroup.MarginLayoutParams(params);
                }
                p.setMargins(0, 0, 0, SizeUtil.dip2px(this, 56));
                viewPager.setLayoutParams(p);
                popupWindow.setOutsideTouchable(false);
                // The bar is anchored to the bottom of the window's content root.
                popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            }
        }

    }

    public void dismissBottomBar() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void initPopupWindow(final boolean myMessage) {
        popupWindow = new PopupSpaceBottomBar(this, isTeacher, new PopupSpaceBottomBar.ClickCallBack() {
            @Override
            public void clickMessage(boolean alpha) {
                Intent intent = new Intent();
                // The comment screen opens only when the bar reports alpha as true, the user
                // isNormal, and inflg is "01"; every other case falls back to the review dialog.
                if (alpha && UserRepository.getInstance().isNormal() && "01".equals(inflg)) {
                    intent.setClass(BaseSpaceActivity.this, WriteShopCommentActivity.class);
                    intent.putExtra("type", "01");
                    intent.putExtra("remarkedid", uId);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("tname", zoneInfoBean.getName());
                    intent.putExtra("turl", zoneInfoBean.getPicurl());
                    startActivity(intent);
                } else {
                    review();
                }
            }

            @Override
            public void clickSend() {
                // Opens a peer-to-peer chat with the IM account derived from this space's uid.
                IMClient.getInstance().startP2PSession(BaseSpaceActivity.this, CommonUtil.getImAccountByUid(uId));
            }
        }, commentLabel);
        // myMessage is captured here and checked again when the one-second tick arrives.
        showBarDelay.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        showBottomBar(myMessage);
                    }
                });

    }

    private void zoneAddPraise() {
        String type = "01";
        // A "01" state flips to "00", adds one to the count and plays the animation, then sends
        // "00". A "00" state flips to "01", subtracts one and sends "01". Any other state changes
        // nothing and sends "". For example, pracnt "5" in state "01" becomes "6".
        if (TextUtils.equals(baseSpaceBean.getPraisestate(), "01")) {
            type = "00";
            baseSpaceBean.setPraisestate("00");
            imgPrise.setImageResource(R.mipmap.space_zan_blue);
            pracnt = String.valueOf(Integer.valueOf(pracnt) + 1);
            zoneInfoBean.setPracnt(pracnt);
            tvPrise.setTextColor(getResources().getColor(R.color.weilai_color_003));
            tvPrise.setText(pracnt);
            AnimatorUtil.praiseAnimator(imgPrise);
        } else if (TextUtils.equals(baseSpaceBean.getPraisestate(), "00")) {
            type = "01";
            baseSpaceBean.setPraisestate("01");
            imgPrise.setImageResource(R.mipmap.space_zan_white);
            pracnt = String.valueOf(Integer.valueOf(pracnt) - 1);
            zoneInfoBean.setPracnt(pracnt);
            tvPrise.setTextColor(getResources().getColor(R.color.weilai_color_001));
            tvPrise.setText(pracnt);
        } else {
            type = "";
        }
        // The request carries the new state, and uId is passed for both of the middle arguments.
        iSpacePresenter.addPraise(orgid, uId, uId, type);
    }

    /**
     * Marks the left tab as selected: text and underline in color 003, while the right tab gets
     * text color 101 and underline color 001. It is called from onCreate and for page 0.
     */
    public void clickShare() {
        // The selected tab gets 15sp and the other 14sp.
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftTv.setTextColor(getResources().getColor(R.color.weilai_color_003));
        leftLine.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
        rightTv.setTextColor(getResources().getColor(R.color.weilai_color_101));
        rightLine.setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
    }

    /**
     * Mirror of clickShare for any page other than 0: the right tab is highlighted and the left
     * one dimmed.
     */
    public void clickWonderful() {
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTv.setTextColor(getResources().getColor(R.color.weilai_color_003));
        rightLine.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
        leftTv.setTextColor(getResources().getColor(R.color.weilai_color_101));
        leftLine.setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
    }


    @Override
    public void finish() {
        // img_back calls this directly, and the default back handling also ends here, so a showing
        // bar is dismissed before the activity closes.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.finish();
    }

    public static class BlurTransformation implements Transformation {
        /**
         * Only radius is set by the constructor; the context argument is not stored.
         */
        RenderScript renderScript;

        int radius;

        public BlurTransformation(Context context, int radius) {
            this.radius = radius;
        }

        // Stack blur over the RGB channels; alpha is kept as is.
        @SuppressLint("NewApi")
        @Override
        public Bitmap transform(Bitmap bitmap) {
            // Works on a mutable copy, because setPixels at the end needs a mutable bitmap; the
            // source is recycled once the copy is filled.
            Bitmap blurredBitmap = bitmap.copy(bitmap.getConfig(), true);
            // Checked after the copy is made; a radius below 1 returns null, while the callers in
            // this class pass 100.
            if (radius < 1) {
                return null;
            }
            int w = blurredBitmap.getWidth();
            int h = blurredBitmap.getHeight();
            int wh = w * h;
            int[] pix = new int[wh];
            blurredBitmap.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            // The window spans 2r+1 pixels, which is 201 for radius 100.
            int div = radius + radius + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            int[] vmin = new int[Math.max(w, h)];
            // The triangular weights r+1-|i| over the window add up to (r+1)^2, so divsum is that
            // total; for example, radius 1 gives weights 1,2,1 and divsum 4.
            int divsum = (div + 1) >> 1;
            divsum *= divsum;
            // Lookup table turning a weighted channel sum (at most 255*divsum) into its average
            // without dividing per pixel. For radius 100 it holds 256*10201 ints, about 10 MB.
            int[] dv = new int[256 * divsum];
            for (int i = 0; i < 256 * divsum; i++) {
                dv[i] = i / divsum;
            }
            // Ring buffer of the RGB values currently inside the window; stackpointer marks the
            // entry at the window's center.
            int[][] stack = new int[div][3];
            int r1 = radius + 1;
            // yi indexes the r/g/b buffers pixel by pixel, and yw is the offset in pix of the
            // current row's first pixel.
            int yi = 0;
            int yw = 0;

            // Horizontal pass: each row's blurred channels go into r, g and b, and pix itself
            // stays unchanged until the vertical pass.
            for (int y = 0; y < h; y++) {
                int rsum = 0, gsum = 0, bsum = 0;
                int routsum = 0, goutsum = 0, boutsum = 0;
                int rinsum = 0, ginsum = 0, binsum = 0;
                // Primes the window around x=0. Indexes before the row start clamp to 0, so the
                // edge pixel is repeated. outsum collects the center and left half, and insum the
                // right half.
                for (int i = -radius; i <= radius; i++) {
                    int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                    int[] sir = stack[i + radius];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0x00ff00) >> 8;
                    sir[2] = p & 0x0000ff;
                    int rbs = r1 - Math.abs(i);
                    rsum += sir[0] * rbs;
                    gsum += sir[1] * rbs;
                    bsum += sir[2] * rbs;
                    if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                }
                int stackpointer = radius;

                for (int x = 0; x < w; x++) {
                    // Writes the current average; the steps below slide the window one pixel to
                    // the right.
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];

                    // Each left-half pixel loses one unit of weight as the window moves, so the
                    // whole out-sum is subtracted.
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;

                    // The oldest slot leaves the out-sum and is reused for the pixel entering on
                    // the right.
                    int[] sir = stack[(stackpointer - radius + div) % div];

                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];

                    if (y == 0) {
                        // The entering column, min(x+r+1, w-1), is the same for every row, so it
                        // is computed only while y is 0.
                        vmin[x] = Math.min(radius + x + 1, wm);
                    }
                    int p = pix[yw + vmin[x]];

                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0x00ff00) >> 8;
                    sir[2] = p & 0x0000ff;

                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];

                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;

                    // The pixel that becomes the center moves from the in-sum to the out-sum.
                    stackpointer = (stackpointer + 1) % div;
                    sir = stack[stackpointer];

                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];

                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];

                    yi++;
                }
                yw += w;
            }

            // Vertical pass over the horizontal results, using the same sliding scheme column by
            // column and writing into pix.
            for (int x = 0; x < w; x++) {
                int rsum = 0, gsum = 0, bsum = 0;
                int routsum = 0, goutsum = 0, boutsum = 0;
                int rinsum = 0, ginsum = 0, binsum = 0;
                // yp starts r rows above the top; Math.max clamps those rows to row 0.
                int yp = -radius * w;
                for (int i = -radius; i <= radius; i++) {
                    int pos = Math.max(0, yp) + x;
                    int[] sir = stack[i + radius];
                    sir[0] = r[pos];
                    sir[1] = g[pos];
                    sir[2] = b[pos];
                    int rbs = r1 - Math.abs(i);
                    rsum += r[pos] * rbs;
                    gsum += g[pos] * rbs;
                    bsum += b[pos] * rbs;
                    if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                    // yp stops advancing once i reaches h-1, so on images shorter than the window,
                    // the rows past the bottom repeat the last row.
                    if (i < hm) {
                        yp += w;
                    }
                }
                int stackpointer = radius;
                int pos = x;
                for (int y = 0; y < h; y++) {
                    // Keeps the original alpha bits and replaces only the RGB channels with the
                    // averages.
                    pix[pos] = (pix[pos] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;

                    int[] sir = stack[(stackpointer - radius + div) % div];

                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];

                    if (x == 0) {
                        // The row offset of the entering pixel, min(y+r+1, h-1)*w, is the same for
                        // every column, so it is cached while x is 0.
                        vmin[y] = Math.min(y + r1, hm) * w;
                    }
                    int p = vmin[y] + x;

                    sir[0] = r[p];
                    sir[1] = g[p];
                    sir[2] = b[p];

                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];

                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;

                    stackpointer = (stackpointer + 1) % div;
                    sir = stack[stackpointer];

                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];

                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];

                    pos += w;
                }
            }

            blurredBitmap.setPixels(pix, 0, w, 0, 0, w, h);

            // The copy is returned in place of the source, so the source is recycled once its
            // pixels have been read.
            bitmap.recycle();

            return blurredBitmap;
        }

        @Override
        public String key() {
            return "blur";
        }
    }

    public void showImageSetBgAlpha(final Context context, Resources resources, String url, ImageView imageView, CustomLayout layout, boolean teacher) {
        // A null, empty or literal "null" URL falls back to the built-in avatar and loadDefault.
        if (url != null && !url.isEmpty() && !"null".equals(url)) {
            Picasso.get().load(url).placeholder(teacher ? R.mipmap.teachers : R.mipmap.students).into(imageView);
            // The same URL is loaded a second time for the backdrop, shrunk to fit an 80dp square
            // before the radius-100 blur, so the blur works on a small bitmap.
            Picasso.get().load(url).placeholder(R.drawable.backgrond_pic).resize(SizeUtil.dip2px(BaseSpaceActivity.this,80), SizeUtil.dip2px(BaseSpaceActivity.this,80)).centerInside().transform(new BlurTransformation(context, 100)).into(layout);
        } else {
            // The avatar is set directly here and then loaded again through Picasso inside
            // loadDefault.
            imageView.setImageResource(teacher ? R.mipmap.teachers : R.mipmap.students);
            loadDefault();
        }
    }

    /**
     * Hands the pager the fragment instances that loadData created; getItem returns those same
     * objects rather than building new ones.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
