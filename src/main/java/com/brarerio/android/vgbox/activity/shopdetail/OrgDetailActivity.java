/*
 * Shows one organisation's detail screen: a header with name, address, logo and fan count, a
 * ViewPager whose tabs 0 to 2 have underlines, and bottom bars whose buttons depend on the
 * viewer's identity. onCreate binds views, creates the presenter, reads the organisation id from
 * the intent and asks the presenter to load it. The presenter replies through onGetOrgInfo, which
 * fills the header, hides every identity-dependent button and derives status flags for the
 * presenter. The initBtn* View callbacks then re-show the buttons for one identity. Taps go to the
 * presenter or open the comment, edit and call screens, whose replies return through
 * onActivityResult, while bus events reload or close the screen and repository LiveData slides the
 * bottom bar in and out.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.arch.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.adapter.OrgdetailPagerAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.UserBean;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.OrgCommentsActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.home_page.HomePageFragment;
import com.brarerio.android.vgbox.bean.MyOrgCanCreditInsurBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.data.repository.org_detail.OrgDetailRepository;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.event.AddTeacherEvent;
import com.brarerio.android.vgbox.event.DeleteOrgEvent;
import com.brarerio.android.vgbox.event.LoginEvent;
import com.brarerio.android.vgbox.event.OrgEditEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.presentation.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.android.vgbox.presentation.person_call.PersonalCallActivity;
import com.brarerio.android.vgbox.util.ClipboardUtils;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.ChristmasView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves both as the contract View that the presenter drives and as the callback object for
 * HomePageFragment.
 */
public class OrgDetailActivity extends BaseActivity implements OrgDetailContract.View, HomePageFragment.HomePageFragmentCallback {
    //编辑主页
    public static final int REQ_EDITMAINPAGE = 125;

    //view用到的东西
    @BindView(R.id.container)
    RelativeLayout rootView;
    @BindView(R.id.rl_org_ensure)
    RelativeLayout rlOrgEnsure;
    @BindView(R.id.rl_org_ensure_bg)
    RelativeLayout rlOrgEnsureBg;
    @BindView(R.id.img_info_icon)
    ImageView imgInfoIcon;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_zhuye)
    TextView tvZhuye;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.line_zhuye)
    View lineZhuye;
    @BindView(R.id.line_info)
    View lineInfo;
    @BindView(R.id.line_sign_up)
    View lineSignUp;
    @BindView(R.id.rl_zhuye)
    LinearLayout rlZhuye;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.rl_sign_up)
    LinearLayout rlSignUp;
    /**
     * Although it is bound to tv_comment_count, this view is the new-comment badge that
     * initBtnOrgIdentityIsMine shows and onActivityResult hides.
     */
    @BindView(R.id.tv_comment_count)
    View vNewComment;
    @BindView(R.id.tv_new_comment_count)
    TextView tvNewCommentCount;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.rl_sale_bar)
    RelativeLayout rlInfoBar;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_top_fan_num)
    TextView tvTopFanNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.rl_pinglun)
    RelativeLayout rlPinglun;
    @BindView(R.id.icl_prise)
    LinearLayout llPriseAndComment;
    @BindView(R.id.rl_org_detail_bottom)
    LinearLayout rlOrgDetailBottom;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_edit_org)
    TextView tvEditOrg;
    @BindView(R.id.tv_pinglun_sum)
    TextView tvPinglunSum;
    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_claim)
    LinearLayout llClaim;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.img_concern)
    ImageView imgConcern;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.ll_edit_and_delet)
    LinearLayout llEditAndDelete;
    @BindView(R.id.ll_edit)
    LinearLayout llEdite;
    @BindView(R.id.ll_passerby)
    LinearLayout llPasserby;
    @BindView(R.id.tv_com_record)
    TextView tvRecord;
    @BindView(R.id.lt_sale_edit_record)
    LinearLayout ltSaleEditRecord;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_shares_num)
    TextView tvSharesNum;//分享
    @BindView(R.id.tv_visit_num)
    TextView tvVisitNum;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.tv_liven)
    TextView tvLiven;
    @BindView(R.id.tv_login_time)
    TextView tvLoginTime;

    @BindView(R.id.ll_bottom_sheet)
    //the bar include delete button pinglun button and so on
            LinearLayout llBottomSheet;
    @BindView(R.id.ll_refresh)
    LinearLayout ltRefresh;
    @BindView(R.id.img_dianzan)
    ImageView imgDianZan;
    @BindView(R.id.tv_zan_sum)
    TextView tvZanSum;
    @BindView(R.id.rl_dianzan)
    RelativeLayout rlDianzan;
    @BindView(R.id.christ_dianzan)
    ChristmasView christmasView;
    @BindColor(R.color.color_109)
    int whiteColor;
    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_001)
    int blueColor;

    /**
     * Phone picker built anew on each showCallPhoneHintDialog call. Its item listener reads this
     * field to dismiss it, so the field must be assigned before the dialog is shown.
     */
    private DialogMultiSelect dialogMultiSelect;

    /**
     * Slide animations used by toShowOrHideTopInfo for the info bar. The hide animation fills
     * after, so the bar keeps its end frame.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Bottom-bar versions of the same animations, used by toShowOrHideBottomBarAni and set up the
     * same way.
     */
    private Animation bottomShowAnimation;
    private Animation bottomHideAnimation;

    //判断传入的是否是预览
    private boolean isFromPreview;
    //传入的机构id
    int orgRbiId;
    /**
     * Light progress HUD created in initView. showHud and dissMissHud check isShowing, so repeated
     * calls do nothing.
     */
    private KProgressHUD mHud;
    /**
     * Both stay null until the first onGetOrgInfo. Every handler that dereferences infoBean or
     * orgDetailBean depends on a completed load.
     */
    private OrgDetailBean orgDetailBean;
    private OrgDetailBean.InfoBean infoBean;

    /**
     * Assigned only in setPresenter. initPresenter creates the presenter without storing it, and
     * initData and initLiveData read this field right after, so the assignment must already have
     * happened by then.
     */
    private OrgDetailContract.Presenter mPresenter;

    //机构状态
    private boolean claimFlg;
    /**
     * These flags, and claimFlg above, are recomputed in initOrgFlg on every load. Each is true
     * only when its status string equals the code it is compared with.
     */
    private boolean distanceFlg;
    private boolean myOrgFlg;
    private boolean myNormalFlg;
    private boolean addVFlg;

    private boolean mHasShowClauseFlg;

    /**
     * Kept apart from dialogMultiSelect. This is the copy menu from showCopyDialig, and its own
     * item listener uses it to dismiss the menu.
     */
    private DialogMultiSelect mDialogMultiSelect;

    /**
     * True only after initBtnSaleIdentity has run for the current load, because initBottomBar
     * clears it first. onShare uses it to pick which label shows the share count.
     */
    private boolean saleIdentityFlg;

    /**
     * Does nothing for id 0. Screens opened through other intents without this extra fall back to
     * the map extras in initData.
     */
    public static void start(Context context, int rbiid) {
        if (rbiid == 0) {
            return;
        }
        Intent starter = new Intent(context, OrgDetailActivity.class);
        // Same key that initData reads with getIntExtra.
        starter.putExtra("rbiid", rbiid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_new_detail);
        ButterKnife.bind(this);

        // Order matters. Views must be bound before initView uses them, and initPresenter must set
        // mPresenter before initData and initLiveData call it. The page listener is also in place
        // before the first load is requested.
        initView();
        initListener();
        initPresenter();
        initData();
        initLiveData();
        initRxBus();
    }

    @Override
    public void showLoading(boolean show) {
    }

    private void initListener() {
        // Any page change, by swipe or by tab tap, brings the underlines and bottom bars back in
        // line with the current page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetTabView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 监听隐藏BottomBar 的LiveData
     */
    private void initLiveData() {
        // This observer is removed in onStop and added again in onRestart.
        OrgDetailRepository.getInstance().getBottomBarAniLiveData()
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // Null values are ignored; true slides the bottom bar in and false slides
                        // it out.
                        if (aBoolean == null) {
                            return;
                        }
                        toShowOrHideBottomBarAni(aBoolean);
                    }
                });

        // The observer does nothing with the UserBean. Observing with this lifecycle keeps the
        // mediator active while the activity is started.
        mPresenter.getMediatorLiveData()
                .observe(this, new Observer<UserBean>() {
                    @Override
                    public void onChanged(@Nullable UserBean userBean) {
                    }
                });
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show_from_right_coner);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_hide_to_right_coner);
        hideAnimation.setFillAfter(true);

        bottomShowAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show_from_bottom);
        bottomHideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_hide_to_bottom);
        bottomHideAnimation.setFillAfter(true);

        // With an offscreen limit of 2, all of tabs 0 to 2 stay alive while any one of them is
        // shown, so switching tabs does not recreate their fragments.
        viewPager.setAdapter(new OrgdetailPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);
        // Called now so that the underlines and bars match page 0 before any swipe.
        resetTabView();

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) this.rlName.getLayoutParams();
        // Moves the name row below the status bar. For example, a 72 px bar plus 7 dp (21 px at
        // density 3) gives a top margin of 93 px.
        layoutParams.topMargin = ViewUtils.getSystemBarHeight(this) + ViewUtils.dp2px(this, 7);
        rlName.setLayoutParams(layoutParams);

        // arg_from_dy opens the screen on page 1. resetTabView runs again so the tab views match
        // page 1 right after the jump.
        if (getIntent().getBooleanExtra("arg_from_dy", false)) {
            viewPager.setCurrentItem(1);
            resetTabView();
        }
    }

    //根据当前页切换导航下划线和底部栏
    private void resetTabView() {
        // Every page change also closes the info bar; it never opens it.
        toShowOrHideTopInfo(false);
        int currentItem = viewPager.getCurrentItem();
        // Page 0 shows both bottom bars and its own underline. Any other page hides the bars and
        // underlines only its tab, so on page 2 lineSignUp is the only visible underline.
        if (currentItem == 0) {
            rlOrgDetailBottom.setVisibility(View.VISIBLE);
            lineInfo.setVisibility(View.INVISIBLE);
            lineSignUp.setVisibility(View.INVISIBLE);
            lineZhuye.setVisibility(View.VISIBLE);
            rlBottomBar.setVisibility(View.VISIBLE);
        } else {
            rlOrgDetailBottom.setVisibility(View.GONE);
            rlBottomBar.setVisibility(View.GONE);
            lineInfo.setVisibility(View.INVISIBLE);
            lineSignUp.setVisibility(View.INVISIBLE);
            lineZhuye.setVisibility(View.INVISIBLE);
            if (currentItem == 1) {
                lineInfo.setVisibility(View.VISIBLE);
            } else {
                lineSignUp.setVisibility(View.VISIBLE);
            }
        }
    }

    //加载数据
    private void initData() {
        // from_preview later hides the editing controls and the bottom bars in the identity
        // layouts.
        isFromPreview = getIntent().getBooleanExtra("from_preview", false);
        orgRbiId = getIntent().getIntExtra("rbiid", 0);
        // When the rbiid extra is missing or 0, the map extras supply the id and mark that the
        // screen was opened from the map. If those are absent too, 0 is still sent to the
        // presenter.
        if (orgRbiId == 0) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                fromMateFlg = extras.getBoolean("go_map_flg", false);
                orgRbiId = extras.getInt("go_map_rbiid", 0);
            }
        }
        // from_splash stops LoginEvent from triggering a reload in initRxBus.
        fromSplashFlg = getIntent().getBooleanExtra("from_splash", false);
        mPresenter.getOrgInfo(orgRbiId);
    }

    private void initFragmentData() {
        if (orgDetailBean.info == null) {
            return;
        }
    }

    private void initPresenter() {
        new OrgDetailPresenter(this);
    }

    /**
     * Field initialisers run at construction, before onCreate, so these defaults never overwrite
     * the values that initData reads.
     */
    private boolean fromSplashFlg = false;
    //来自地图的跳转
    private boolean fromMateFlg = false;
    private String mWarrant = null;
    private String mOrgid = null;
    private String mAimOrgid = null;


    private void initRxBus() {
        // Subscribes to every bus object and filters by type. Teacher, edit and login events
        // reload the same id, a delete event closes the screen, and errors go to an empty handler.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class
                , new Action1<Object>() {
                    @Override
                    public void call(Object s) {
                        if (s instanceof AddTeacherEvent) {
                            mPresenter.getOrgInfo(orgRbiId);
                        } else if (s instanceof OrgEditEvent) {
                            mPresenter.getOrgInfo(orgRbiId);
                        } else if (s instanceof LoginEvent) {
                            // Ignored when the screen was opened from the splash screen.
                            if (!fromSplashFlg) {
                                mPresenter.getOrgInfo(orgRbiId);
                            }
                        } else if (s instanceof DeleteOrgEvent) {
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // Registered under this activity. onDestroy unsubscribes it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @OnClick({2131300115, 2131299969, 2131299716, 2131297283, 2131297295, 2131298418, 2131299798, 2131299630,
            2131298287, 2131298613, 2131298262, 2131298412, 2131301331, 2131298397, 2131298686, 2131299624, 2131299848,
            2131297364})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The cases that read infoBean or orgDetailBean
        // depend on a completed load.
        switch (view.getId()) {
            case R.id.img_concern:
                mPresenter.onUserClickAttention(infoBean);
                break;
            case R.id.rl_org_ensure:
                // distanceFlg is the creditstatus == "00" flag computed in initOrgFlg.
                mPresenter.onUserClickCredit(distanceFlg, infoBean.orgid);
                break;
            case R.id.rl_edit:
            case R.id.tv_edit:
                toEditOrgAtivty();
                break;
            case R.id.ll_delete:
                mPresenter.onUserClickDelete(infoBean);
                break;
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.img_info_icon:
                // Works as a toggle: it passes true only when the info bar is currently GONE.
                toShowOrHideTopInfo(rlInfoBar.getVisibility() == View.GONE);
                break;
            case R.id.rl_zhuye:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_info:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_sign_up:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_dianzan:
                // Passes today's like count, which changePriseCnt and showMaxSevenPriseHint keep
                // up to date.
                mPresenter.onUserClickPrise(orgRbiId, infoBean.daylikecnt);
                break;
            case R.id.rl_pinglun:
                toCommentActivity();
                break;
            case R.id.ll_call:
                onUserClickCall();
                break;
            case R.id.ll_claim:
                mPresenter.onUserClickClaim(infoBean.rbiid);
                break;
            case R.id.ll_edit:
                toEditOrgAtivty();
                break;
            case R.id.ll_error:
                toErrorRecoveryActivity();
                break;
            case R.id.ll_order:
                mPresenter.onUserClickConsult(orgDetailBean);
                break;
            default:
                break;
        }
    }

    private void shareOrgAfterCall() {

    }

    private void toErrorRecoveryActivity() {
    }

    /*-----------------------------------------------------
    --------------------外部展示交互接口--------------------
    ------------------------------------------------------*/

    @Override
    public void onGetOrgInfo(@NonNull OrgDetailBean jsonData) {
        // Both references are replaced on every load, so later handlers always see the newest
        // data.
        orgDetailBean = jsonData;
        infoBean = orgDetailBean.info;

        //1.展示view
        showTopInfoData();
        //2.dismiss加载动画mHud
        dissMissHud();
        //3.初始化底部按钮
        initBottomBar();
        //4.初始化fragment
        initFragmentData();
        //5.展示
        ltRefresh.setVisibility(View.GONE);
    }

    @Override
    public void initBtnNormalIdentity() {
        // A cstatus of "14" hides the like-and-question row. The visitor and sale layouts apply
        // the same rule.
        if (TextUtils.equals(infoBean.cstatus, "14")) {
            llPriseAndComment.setVisibility(View.GONE);
        } else {
            llPriseAndComment.setVisibility(View.VISIBLE);
        }
        // Labels are a prefix plus a count, e.g. likecnt 12 shows "赞·12". The liked icon is set
        // when today's count is above 0, and nothing here sets it back.
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        if (infoBean.daylikecnt > 0) {
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }
        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
        // The follow button's activated state mirrors isConcern() on the loaded info.
        imgConcern.setActivated(infoBean.isConcern());
    }

    @Override
    public void initBtnOrgIdentityNotMe() {
        llPriseAndComment.setVisibility(View.GONE);
        // An unclaimed organisation (clastatus "00") shows llNext; otherwise the whole bottom
        // sheet is hidden.
        if (claimFlg) {
            llNext.setVisibility(View.VISIBLE);
        } else {
            llBottomSheet.setVisibility(View.GONE);
        }
        imgConcern.setVisibility(View.VISIBLE);
        imgConcern.setActivated(infoBean.isConcern());
    }

    @Override
    public void initBtnOrgIdentityIsMine() {
        llPriseAndComment.setVisibility(View.VISIBLE);
        llBottomSheet.setVisibility(View.VISIBLE);
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        if (infoBean.daylikecnt > 0) {
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }
        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));

        // A positive newcomnum shows the badge, e.g. 3 shows "+3". Zero hides only the count text.
        if (infoBean.newcomnum > 0) {
            vNewComment.setVisibility(View.VISIBLE);
            tvNewCommentCount.setText("+".concat(String.valueOf(infoBean.newcomnum)));
        } else {
            tvNewCommentCount.setVisibility(View.GONE);
        }
        rlEdit.setVisibility(View.VISIBLE);
        // The edit button's background reflects the permission that toEditOrgAtivty checks again
        // through isCanEditOrCredit before opening the editor.
        if (orgDetailBean.isCanEditOrCredit()) {
            tvEditOrg.setBackgroundResource(R.drawable.bg_001_r_100);
        } else {
            tvEditOrg.setBackgroundResource(R.drawable.bg_104_r_100);
        }
        //如果是预览
        if (isFromPreview) {
            llBottomSheet.setVisibility(View.GONE);
            llPriseAndComment.setVisibility(View.GONE);
        }
        imgInfoIcon.setVisibility(View.VISIBLE);
        rlOrgEnsure.setVisibility(View.GONE);
        imgConcern.setVisibility(View.GONE);
        // Only identificationtype "02" shows a visit count. In this layout tvSharesNum holds
        // visits and tvFanNum holds shares, which is why onShare writes to tvFanNum outside the
        // sale layout.
        if (addVFlg) {
            tvSharesNum.setText("访问:".concat(String.valueOf(infoBean.visitornum)).concat("次"));
        } else {
            tvSharesNum.setVisibility(View.GONE);
        }
        tvFanNum.setText("分享:".concat(String.valueOf(infoBean.sharenum)).concat("次"));
        // adconcnt is turned into text by string concatenation, e.g. 8 shows "广告粉丝:8人".
        tvVisitNum.setText("广告粉丝:".concat(infoBean.adconcnt + "").concat("人"));
        tvLiven.setVisibility(View.GONE);
        tvLoginTime.setVisibility(View.GONE);
    }

    @Override
    public void initBtnVistorIdentity() {
        // Visitors can follow, so the follow button is shown; the like and question counts use the
        // same formats as the owner layout.
        imgConcern.setVisibility(View.VISIBLE);

        if (TextUtils.equals(infoBean.cstatus, "14")) {
            llPriseAndComment.setVisibility(View.GONE);
        } else {
            llPriseAndComment.setVisibility(View.VISIBLE);
        }
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        if (infoBean.daylikecnt > 0) {
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }
        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
    }

    /*
     * 展示顶部基本信息
     */
    private void showTopInfoData() {
        // Does nothing when info is missing. The address is first set as it is and is replaced
        // only if the location data finishes loading.
        if (infoBean == null) {
            return;
        }
        tvOrgName.setText(infoBean.rbioname);
        tvAddress.setText(infoBean.rbiaddress);
        LocationModelImpl.getInstance().isLoadingSuccess(this
                , new LocationModelImpl.CompleteCallback() {
                    @Override
                    public void initSuccess() {
                        //如果加载成功，把区域名显示在前面
                        tvAddress.setText(LocationModelImpl.getInstance()
                                .getAllLocationName(infoBean.rbidistrict)
                                .replace("-", "")
                                + infoBean.rbiaddress);
                    }
                });
        tvTopFanNum.setText(String.valueOf(infoBean.concerncount));

        // The level icon comes from remarklev, and the logo is loaded with a default image and a
        // blur of radius 5.
        imgLevel.setImageResource(CommonUtil.findImageByLevel(infoBean.remarklev));
        PicassoUtil.showImageWithDefaultAndTransform(this,infoBean.rbilogosurl, imgLogo
        , R.mipmap.pre_default_image,new PicassoUtil.BlurTransformation(this,5));
    }

    /*-----------------------------------------------------
    --------------------内部交互事件------------------------
    ------------------------------------------------------*/

    private void initBottomBar() {
        //1.隐藏全部按钮
        initAllBtnGone();
        // Cleared before the identity step so that a sale layout from an earlier load cannot leave
        // onShare writing to the wrong label.
        saleIdentityFlg = false;
        //2.身份识别
        initOrgFlg();
    }

    /**
     * Resets the identity-dependent views so that a reload, such as one triggered by a bus event,
     * starts from an empty bar before one initBtn layout shows its own part again.
     */
    private void initAllBtnGone() {
        rlEdit.setVisibility(View.GONE);
        llNext.setVisibility(View.GONE);
        llPasserby.setVisibility(View.GONE);
        rlOrgEnsure.setVisibility(View.GONE);
        llEdite.setVisibility(View.GONE);
        llDelete.setVisibility(View.GONE);
        //销售管理员操作条
        llEditAndDelete.setVisibility(View.GONE);
        llPriseAndComment.setVisibility(View.GONE);
    }

    private void initOrgFlg() {
        // Returns early without notifying the presenter when info is missing. TextUtils.equals
        // accepts null, so a missing status gives false, e.g. a null clastatus makes claimFlg
        // false.
        if (infoBean == null) {
            return;
        }
        claimFlg = TextUtils.equals(infoBean.clastatus, "00");

        distanceFlg = TextUtils.equals(infoBean.creditstatus, "00");

        myOrgFlg = TextUtils.equals(infoBean.ismeOrg, "00");

        myNormalFlg = TextUtils.equals(infoBean.myorg, "00");

        addVFlg = TextUtils.equals(infoBean.identificationtype, "02");
        // Runs last so the presenter sees all the updated flags.
        mPresenter.onOrgFlgGetFinish(myOrgFlg);
    }

    @Override
    public void showCallPhoneHintDialog(String phone) {
        // Semicolon-separated numbers become the options, e.g. "111;222" gives two rows and
        // tapping the second passes "222" to CommonUtil.callPhone.
        final String[] phoneArray = phone.split(";");
        dialogMultiSelect = new DialogMultiSelect(this, "", phoneArray, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogMultiSelect.dismiss();
                CommonUtil.callPhone(OrgDetailActivity.this,phoneArray[position]);
            }
        });
        dialogMultiSelect.show();
    }

    private void onUserClickCall() {
    }

    private void toCommunicateActivity() {
    }

    private void toCallActivity() {
        // Sends the id as a String, whereas start() puts an int, so the receiving screen must read
        // a String. infoBean is sent along as JSON through Gson.
        Intent intent = new Intent(this, PersonalCallActivity.class);
        intent.putExtra("rbiid", String.valueOf(orgRbiId));
        intent.putExtra("orgid", infoBean.orgid);
        intent.putExtra("key_org_jsondata", new Gson().toJson(infoBean));
        startActivity(intent);
    }

    /*
     *进去评论区
     */
    private void toCommentActivity() {
        // Uses request code 20. onActivityResult treats result code 21 from this screen as an
        // updated comment count and follow state.
        Intent intent = new Intent(this, OrgCommentsActivity.class);
        intent.putExtra("org_info", new Gson().toJson(infoBean));
        intent.putExtra("org_my_flg", myOrgFlg);
        startActivityForResult(intent, 20);
    }

    /*
     *进入编辑机构模块
     */
    private void toEditOrgAtivty() {
        // Requires orgDetailBean to be loaded. Users without edit rights get a toast instead of
        // the editor.
        if (orgDetailBean.isCanEditOrCredit()) {
            Intent intent = new Intent(this, EditMainPageOrSmallAppActivity.class);
            intent.putExtra("arg_ribid", orgRbiId);
            intent.putExtra("org_showtopico", 2);
            startActivityForResult(intent, REQ_EDITMAINPAGE);
        } else {
            ToastUtil.toastCenter(this, "普通管理员暂无编辑机构主页权限");
        }

    }

    @Override
    public void initBtnSaleIdentity() {
        // Sets the flag that tells onShare to write to tvSharesNum.
        saleIdentityFlg = true;
        imgInfoIcon.setVisibility(View.VISIBLE);
        //编辑 删除
        llEditAndDelete.setVisibility(View.VISIBLE);
        llPriseAndComment.setVisibility(View.GONE);

        // All sale sub-buttons start hidden, then the status tree below shows some of them.
        // cstatus "14" hides the whole bar, a deletable chance shows only delete, clastatus "01"
        // shows record, delete and the edit-record row, and any other status shows them all.
        llEdite.setVisibility(View.GONE);
        llDelete.setVisibility(View.GONE);
        llRecord.setVisibility(View.GONE);
        ltSaleEditRecord.setVisibility(View.GONE);
        // Builds the record label from lognum, e.g. 4 gives "沟通记录(4)".
        tvRecord.setText("沟通记录(".concat(String.valueOf(infoBean.lognum).concat(")")));
        if (TextUtils.equals(infoBean.cstatus, "14")) {
            llEditAndDelete.setVisibility(View.GONE);
        } else {
            if (CommonUtil.isShowDelete(infoBean.cstatus, infoBean.chancetype) == true) {
                llDelete.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(infoBean.clastatus, "01")) {
                    llRecord.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.VISIBLE);
                    ltSaleEditRecord.setVisibility(View.VISIBLE);
                } else {
                    llEditAndDelete.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.VISIBLE);
                    llEdite.setVisibility(View.VISIBLE);
                    llRecord.setVisibility(View.VISIBLE);
                    ltSaleEditRecord.setVisibility(View.VISIBLE);
                }
            }
        }
        imgConcern.setVisibility(View.GONE);
        //有无人登录 无则显示暂无
        if (!TextUtils.isEmpty(infoBean.lasttime)) {
            // TimeUtil formats the last login time before it is appended after the "登录:" prefix.
            tvLoginTime.setText("登录:".concat(TimeUtil.InformationTime(infoBean.lasttime)));
        } else {
            tvLoginTime.setText("登录:暂无");
        }
        if (addVFlg) {
            tvVisitNum.setText("访问:".concat(String.valueOf(infoBean.visitornum)).concat("次"));
        } else {
            tvVisitNum.setVisibility(View.GONE);
        }
        tvSharesNum.setText("分享:".concat(String.valueOf(infoBean.sharenum)).concat("次"));
        // Here tvFanNum shows ad fans, while onShare writes the share count into tvSharesNum.
        tvFanNum.setText("广粉:".concat(String.valueOf(infoBean.adconcnt)));
        // An empty or null activity value shows "0.0".
        tvLiven.setText("活性:".concat(TextUtils.isEmpty(infoBean.huoxing) ? "0.0" : infoBean.huoxing));

        // In preview only edit and the record row are hidden; delete keeps whatever the tree above
        // chose.
        if (isFromPreview) {
            llEdite.setVisibility(View.GONE);
            ltSaleEditRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void toShowOrHideTopInfo(boolean show) {
        // Returns when the bar view is not bound.
        if (rlInfoBar == null) {
            return;
        }
        if (show) {
            // Both branches return when the bar is already in the target state, so repeated calls
            // on every page change or scroll do not restart the animation.
            if (rlInfoBar.getVisibility() == View.VISIBLE) {
                return;
            }
            rlInfoBar.setVisibility(View.VISIBLE);
            rlInfoBar.startAnimation(showAnimation);
        } else {
            if (rlInfoBar.getVisibility() == View.GONE) {
                return;
            }
            // The view is set to GONE right after the animation starts; fillAfter on hideAnimation
            // keeps the end frame in place.
            rlInfoBar.startAnimation(hideAnimation);
            rlInfoBar.setVisibility(View.GONE);
        }
    }

    //底部栏带动画显示或隐藏
    private void toShowOrHideBottomBarAni(boolean show) {
        // Works like toShowOrHideTopInfo but for the bottom bar, and is driven by the repository
        // LiveData.
        if (show) {
            if (rlBottomBar.getVisibility() == View.VISIBLE) {
                return;
            }
            rlBottomBar.setVisibility(View.VISIBLE);
            rlBottomBar.startAnimation(bottomShowAnimation);
        } else {
            if (rlBottomBar.getVisibility() == View.GONE) {
                return;
            }
            rlBottomBar.startAnimation(bottomHideAnimation);
            rlBottomBar.setVisibility(View.GONE);
        }
    }

    //判断底部是否隐藏
    @Override
    public boolean isBottomBtnAllGone() {
        // True only when all four optional buttons are GONE, for example after initAllBtnGone when
        // no identity layout has shown llNext, rlOrgEnsure, rlEdit or llPasserby again.
        return llNext.getVisibility() == View.GONE
                && rlOrgEnsure.getVisibility() == View.GONE
                && rlEdit.getVisibility() == View.GONE
                && llPasserby.getVisibility() == View.GONE;
    }

    @Override
    public void goToClaimActivity() {

    }

    @Override
    public void setPriseHaveNum() {
        // Switches to the liked icon; nothing in this method switches it back.
        imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
    }

    @Override
    public void setConcernBtnState(boolean isAttention) {
        imgConcern.setActivated(isAttention);
    }

    @Override
    public void changePriseCnt(int count) {
        //连击数目
        infoBean.daylikecnt = infoBean.daylikecnt + count;
    }

    @Override
    public void showMaxSevenPriseHint() {
        rlOrgDetailBottom.setClickable(true);
        // Fixes today's count at the limit of 7 and makes the bottom row clickable again.
        infoBean.daylikecnt = 7;
        ToastUtil.toastMaxSevenPrise(this, "每天最多点".concat(String.valueOf(7)).concat("个赞哦"));
    }

    @Override
    public void setAllBottomBtnGone() {
        // Hides the whole sheet, whereas initAllBtnGone hides individual buttons inside it.
        llBottomSheet.setVisibility(View.GONE);
    }

    @Override
    public boolean isViewFinsih() {
        return isFinishing();
    }

    @Override
    public void showLoginDialog() {

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void startPriseAnimator(int count) {
        christmasView.startAnimation();
        // Shows likecnt plus count without storing the sum, e.g. likecnt 10 and count 3 show
        // "赞·13".
        tvZanSum.setText("赞·".concat(String.valueOf(count + infoBean.likecnt)));
    }

    @Override
    public void goToSelectCreditOrgActivity(MyOrgCanCreditInsurBean bean) {
    }

    @Override
    public void showCreditDialog(String insurname) {
    }

    @Override
    public void showCanNotCreditDialog() {
    }

    @Override
    public void setPresenter(OrgDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        if (mHud != null && !mHud.isShowing()) {
            mHud.show();
        }
    }

    @Override
    public void dissMissHud() {
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showCopyDialig(final String indexGroup) {
        // Single-option copy menu. The copied text drops the first five characters of indexGroup,
        // e.g. "abcdeXYZ" copies "XYZ". A string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        mDialogMultiSelect = new DialogMultiSelect(this, true, "更多", new String[] {"复制"}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialogMultiSelect.dismiss();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText(null, indexGroup.substring(5)));
                }
                // The toast appears even when no clipboard service was returned.
                toastMsg("已经复制到剪切板");
            }
        });
        mDialogMultiSelect.setFormat(1);
        mDialogMultiSelect.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every bus subscription registered under this activity, then releases the share
        // SDK.
        RxBus.getInstance().unSubscribe(this);
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before any other check so the share SDK receives results for every request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //对于机构外部数据的交互---comment
        if (requestCode == 20 && resultCode == 21) {
            // data must be non-null for result 21. comment_sum replaces the stored count and falls
            // back to 0 when absent.
            if (infoBean == null) {
                return;
            }
            infoBean.commentcnt = data.getIntExtra("comment_sum", 0);
            tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
            if (data.getBooleanExtra("remove_newComment", false)) {
                tvNewCommentCount.setText("");
                vNewComment.setVisibility(View.GONE);
            }
            // The follow flag is rewritten as "00" or "01" and the button state is updated to
            // match.
            if (data.getBooleanExtra("attetion", false)) {
                infoBean.isConcern = "00";
                imgConcern.setActivated(true);
            } else {
                infoBean.isConcern = "01";
                imgConcern.setActivated(false);
            }
        }

        if (requestCode == 13 && resultCode == RESULT_OK) {
            if (infoBean == null) {
                return;
            }
        }

        if (requestCode == REQ_EDITMAINPAGE && resultCode == RESULT_OK) {
            //编辑主页返回，界面重新请求数据显示
            OrgDetailRepository.getInstance().requestOrgDetail(orgRbiId);
            // instantiateItem returns the fragment the adapter already holds for page 0, so the
            // refresh reaches the existing home page.
            FragmentPagerAdapter adapter = (OrgdetailPagerAdapter) viewPager.getAdapter();
            if (adapter.instantiateItem(viewPager, 0) instanceof HomePageFragment) {
                //编辑主页返回，主页更新
                HomePageFragment homePageFragment = (HomePageFragment) adapter.instantiateItem(viewPager, 0);
                homePageFragment.refreshOrgInfo();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Restores the observer removed in onStop before the activity becomes visible again.
        initLiveData();
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The bottom-bar observer is removed on every stop; the mediator observer is removed only
        // when the activity is finishing.
        OrgDetailRepository.getInstance().getBottomBarAniLiveData().removeObservers(this);
        super.onStop();
        if (isFinishing()) {
            mPresenter.getMediatorLiveData().removeObservers(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public boolean isViewFinished() {
        // Always returns false, whereas isViewFinsih reports isFinishing().
        return false;
    }

    @Override
    public void showShareHintDialog() {

    }


    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void toLoginActivity() {
    }

    @Override
    public void showCopyWeixin(String msg) {
        // Copies msg to the clipboard, then confirms with a centred toast.
        ClipboardUtils.copyText(this, msg);
        ToastUtil.toastCenter(this, "复制成功");
    }

    @Override
    public void onScroll() {
        //infobar消失
        toShowOrHideTopInfo(false);
    }

    @Override
    public void onShare() {
        //分享
        (saleIdentityFlg ? tvSharesNum : tvFanNum).setText("分享:".concat(String.valueOf(++infoBean.sharenum)).concat("次"));
    }

}
