/*
 * Drives the "mine" profile screen, which shows either a parent-side layout or an
 * organisation-staff layout, chosen from the role flags held by the UserRepository singleton. On
 * setup it fills the header, avatars and menu rows from the stored user bean, asks a notice
 * presenter for unread counts, and requests the shield count from ManageDataSource. EventBus
 * events from identity switches, re-login, profile updates and shield changes re-run the matching
 * display or request. Clicks on menu rows open other activities. Most state is read fresh from
 * UserRepository on each call, so the order of repository updates decides what the screen shows.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.collections.CollectionsActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.main.MainPageNoticeContact;
import com.brarerio.android.vgbox.activity.main.MainPageNoticePresenter;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.OrgVisitorActivity;
import com.brarerio.android.vgbox.activity.mine.activityShield.ShieldActivity;
import com.brarerio.android.vgbox.activity.mine.activityVisitors.VisitorsActivity;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfActivity;
import com.brarerio.android.vgbox.activity.mine.feedback.FeedbackActivity;
import com.brarerio.android.vgbox.activity.mine.homeaddress.HomeAddressActivity;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.InstitutionActivity;
import com.brarerio.android.vgbox.activity.mine.selectChild.RelatedChildActivity;
import com.brarerio.android.vgbox.activity.mine.selectorg.SelectOrgActivity;
import com.brarerio.android.vgbox.activity.mine.settings.SettingsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.ShopManageActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.we_account.account.AccountSurveyActivity;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.MinePageNoticeBean;
import com.brarerio.android.vgbox.bean.OrgVisitorNumBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.UserUnLikeBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.collage_course.normal.MineCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.signed_campaign.SignedCampaignActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.GroupView;
import com.brarerio.android.vgbox.widget.HorizontalImageView;
import com.brarerio.android.vgbox.widget.RectHorizontalImageView;
import com.brarerio.android.vgbox.widget.RemoveableLinearLayout;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

import brarerio.android.ushare.push.PushClient;

public class MineFragmentNormal extends FragmentBase implements MineFragmentContact.View,
        MainPageNoticeContact.MinePageNoticeView {

    @BindView(R.id.img_manage)
    ImageView imgBox;
    @BindView(R.id.img_edit_me)
    ImageView imgEditMe;
    @BindView(R.id.txt_nick_name)
    TextView txtNickName;
    @BindView(R.id.img_head)
    RoundCornerImageView imgHead;
    @BindView(R.id.img_arrow_down)
    ImageView imgArrowDown;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.img_left)
    RoundImageViewEdge imgLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.img_right)
    RoundImageViewEdge imgRight;
    @BindView(R.id.child_img)
    GroupView childImg;
    @BindView(R.id.four_img)
    RectHorizontalImageView fourImg;
    @BindView(R.id.tv_manage)
    TextView tvBox;
    @BindView(R.id.txt_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.txt_visitor_count)
    TextView tvVisitorCount;
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.tv_shield_count)
    TextView tvShieldCount;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_settings)
    RelativeLayout mRlSettings;
    @BindView(R.id.rl_collage_course)
    RelativeLayout mRlCollageCourse;
    @BindView(R.id.rl_signed_campaign)
    RelativeLayout mRlSignedCampaign;
    @BindView(R.id.rl_msg)
    RelativeLayout mRlMsg;
    @BindView(R.id.rl_visitor)
    RelativeLayout mRlVisitor;
    @BindView(R.id.rl_org_visitor)
    RelativeLayout mRlOrgVisitor;
    @BindView(R.id.rl_org_fans)
    RelativeLayout mRlOrgFans;
    @BindView(R.id.rl_score)
    RelativeLayout mRlScore;
    @BindView(R.id.rl_shield)
    RelativeLayout mRlShield;
    @BindView(R.id.rl_we_account)
    RelativeLayout mRlWeAccount;
    @BindView(R.id.rl_suggestion)
    RelativeLayout mRlSuggestion;
    @BindView(R.id.rl_manage)
    RelativeLayout mRlManage;
    @BindView(R.id.rl_collector)
    RelativeLayout mRlCollector;
    @BindView(R.id.rl_fav)
    RelativeLayout rlFav;
    @BindView(R.id.rl_parent_layout)
    RelativeLayout rlParentLayout;
    @BindView(R.id.status_bar_placeholder)
    View mStatusBarPlaceHolder;
    @BindView(R.id.ll_go_to_map)
    RemoveableLinearLayout mLlGoToMap;
    @BindView(R.id.normal_four_img)
    HorizontalImageView mNormalfourImg;
    @BindView(R.id.fl_logo_layout)
    FrameLayout mFlLogoLayout;
    @BindView(R.id.ll_name)
    LinearLayout mLLNameLayout;
    @BindView(R.id.tv_suggestion_red_num)
    TextView mTvSuggestionRedNum;

    private boolean fromMapFlag;

    private ManageDataSource dataSource;
    private OrgMainPageBiz orgMainPageBiz;

    Unbinder unbinder;

    public MineFragmentPresenter presenter;
    public MainPageNoticeContact.Presenter noticePresenter;

    private List<Bitmap> bitmapList;

    private boolean isFirstOpen;

    private int newCount; //通知信息
    private int visitorCount;// 到访人数
    private int messageDyCount; // 机构动态
    private int orgVisitorHomeCount; //机构家长端数据
    private int orgVisitorNewsCount;

    /**
     * Log tag taken from the simple class name, used by refresh when it logs identity events.
     */
    private String TAG = MineFragmentNormal.class.getSimpleName();
    /**
     * Main-thread handler: a message with what == 0 pushes the current bitmapList into the child
     * avatar group; other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    childImg.setImageBitmaps(bitmapList);

                    break;
            }
        }
    };

    /**
     * Resets the message and visitor counters from the stored notice counts after an identity
     * change, so stale numbers from the previous identity are not left on screen. The score
     * counter is always reset to "0".
     */
    private void initCountShow() {
        String msgCnt = "";
        String visitorCount = "";
        // With no stored notice count both strings stay empty and fall through to "0" below.
        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            msgCnt = String.valueOf(UserRepository.getInstance().getNewNoticeCount().getMessageboardSumcnt());
            visitorCount = String.valueOf(UserRepository.getInstance().getNewNoticeCount().getVisitorsumcount());
        }
        if (StringUtils.isEmptyString(msgCnt)) {
            msgCnt = "0";
        }
        if (StringUtils.isEmptyString(visitorCount)) {
            visitorCount = "0";
        }

        tvMsgCount.setText(msgCnt);
        tvVisitorCount.setText(visitorCount);
        tvScoreCount.setText("0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_normal;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * Order matters here: the map flag is read from the host activity's intent before any event
     * can check it, and dataSource must exist before requestData calls findUserUnlikeCount on it.
     * Mode 1 marks the first display, which later decides whether the right avatar is hidden when
     * there are no linked students.
     */
    @Override
    protected void initData() {
        super.initData();

        isFirstOpen = true;
        bitmapList = new ArrayList<>();
        // The host activity's "fromMapFlg" extra is kept so refresh can later compare the
        // logged-in account with the phone number that came with the same intent.
        fromMapFlag = getActivity().getIntent().getBooleanExtra("fromMapFlg", false);
        showUserInfo(1);
        initPageListener();
        dataSource = new ManageDataSource();
        requestData();
        presenter = new MineFragmentPresenter(getContext(), this);
        // The presenter is cast to its concrete type because setMinePageNoticeView is not part of
        // the contract interface; the view must be set before getMinePageNotice so the answer
        // reaches onNoticeSuccess.
        noticePresenter = new MainPageNoticePresenter(getContext());
        ((MainPageNoticePresenter) noticePresenter).setMinePageNoticeView(this);
        noticePresenter.getMinePageNotice();
    }

    /**
     * Wires the draggable map entry and, once the parent layout is measured, gives that entry its
     * movement range.
     */
    private void initPageListener() {
        mLlGoToMap.setOnClickListener(new RemoveableLinearLayout.onClickListener() {
            @Override
            public void onClick() {
                CommonUtil.goToMap(getActivity());
            }
        });

        ViewTreeObserver viewTreeObserver = rlParentLayout.getViewTreeObserver();

        // Layout heights are 0 until the first measure pass, so the range is set in a pre-draw
        // callback, when getMeasuredHeight is final.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // isFirstOpen makes the work run a single time even if a further pre-draw arrives
                // before the removal takes effect.
                if (isFirstOpen) {
                    isFirstOpen = false;

                    // Removing on a dead observer throws, so isAlive is checked first; the range
                    // is applied whether or not the removal happened.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(this);
                    }
                    // The entry may move from 0 down to the full parent height, so it can be
                    // dragged anywhere inside the screen.
                    mLlGoToMap.setMax(0, rlParentLayout.getMeasuredHeight());
                }
                // Returning true lets the current frame draw; false would cancel it.
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus registration happens with the view, and onDestroyView undoes it, so refresh
        // only runs while the bound views exist.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        orgMainPageBiz = new OrgMainPageBiz(getActivity());
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the bound views; async callbacks such as requestData's onNext
        // check for null views because of this.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the per-item new counts for later use and shows the summed message and visitor
     * counts.
     */
    @Override
    public void onNoticeSuccess(MinePageNoticeBean minePageNoticeBean) {
        newCount = minePageNoticeBean.getMineRedCnt().getMessageboardcnt();
        messageDyCount = minePageNoticeBean.getMineRedCnt().getMassagedynacount();
        tvMsgCount.setText(String.valueOf(minePageNoticeBean.getMineRedCnt().getMessageboardSumcnt()));
        tvVisitorCount.setText(String.valueOf(minePageNoticeBean.getMineRedCnt().getVisitorsumcount()));
        visitorCount = minePageNoticeBean.getMineRedCnt().getVisitorcount();
    }

    @Override
    public void onOrgVisitorNumSuccess(OrgVisitorNumBean data) {

    }

    /**
     * Single click entry point for every menu row; each case maps one view id to an action.
     */
    @OnClick({
            R.id.ll_go_to_map,
            R.id.view_left,
            R.id.view_right,
            R.id.rl_settings,
            R.id.rl_signed_campaign,
            R.id.rl_collage_course,
            R.id.rl_msg,
            R.id.rl_org_fans,
            R.id.rl_org_visitor,
            R.id.rl_visitor,
            R.id.rl_score,
            R.id.rl_manage,
            R.id.rl_shield,
            R.id.rl_suggestion,
            R.id.rl_collector,
            R.id.rl_we_account
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_go_to_map:
                CommonUtil.goToMap(getActivity());
                break;
            case R.id.rl_settings:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.rl_collage_course:
                startActivity(new Intent(getContext(), MineCollageCourseActivity.class));
                break;
            case R.id.rl_signed_campaign:
                startActivity(new Intent(getContext(), SignedCampaignActivity.class));
                break;
            case R.id.rl_msg:
                // The message and score rows only show a centered toast with a fixed text instead
                // of opening a screen.
                ToastUtil.toastCenter(getActivity(), "此功能尚未开放，敬请期待");
                break;
            case R.id.rl_org_fans:
                startActivity(new Intent(getContext(), InstitutionActivity.class));
                break;
            case R.id.rl_org_visitor:
                startActivity(new Intent(getContext(), OrgVisitorActivity.class));
                break;
            case R.id.rl_visitor:
                startActivity(new Intent(getContext(), VisitorsActivity.class));
                break;
            case R.id.rl_score:
                ToastUtil.toastCenter(getActivity(), "此功能尚未开放，敬请期待");
                break;
            case R.id.rl_manage:
                // The same manage row opens the home address screen for normal users and shop
                // management for organisation users.
                if (UserRepository.getInstance().isNormal()) {
                    startActivity(new Intent(getContext(), HomeAddressActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ShopManageActivity.class));
                }
                break;
            case R.id.rl_shield:
                startActivity(new Intent(getContext(), ShieldActivity.class));
                break;
            case R.id.rl_collector:
                startActivity(new Intent(getContext(), CollectionsActivity.class));
                break;
            case R.id.view_left:
                // The profile editor opens only when the stored user bean and both of its user and
                // userzone parts are present; otherwise the tap does nothing.
                User user = UserRepository.getInstance().getUserBean();
                if (user != null && user.getUserzone() != null && user.getUser() != null) {
                    startActivity(new Intent(getContext(), EditselfActivity.class));
                }
                break;
            case R.id.view_right://右边
                toChangeActivity();

                break;
            case R.id.rl_suggestion:
                Intent intent2 = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_we_account:
                startActivity(new Intent(getContext(), AccountSurveyActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. One BaseEvent may match several instanceof
     * checks below, and each match runs its own block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        // Events delivered while the host activity is closing are dropped.
        if (getActivity().isFinishing()) {
            return;
        }

        if (event instanceof ChangeIdentyEvent || event instanceof ReLoginEvent) {
            Debug.log(TAG, "Event:" + event.getClass().getName());
            // 身份切换了
            showUserInfo(2);
            initCountShow();

            // When the screen was opened from the map with a phone number, the session must belong
            // to that phone; with no stored user or a differing login name, the user is logged
            // out.
            if (fromMapFlag) {
                String ph = getActivity().getIntent().getStringExtra("phone");
                if (UserRepository.getInstance().getUserBean() == null
                        || !TextUtils.equals(ph, UserRepository.getInstance().getUserBean().getLoginname())) {
                    logout();
                }
            }
        }

        if (event instanceof UpdateInfoEvent) {
            showUserInfo(3);
        }

        if (event instanceof UpdateUserUnLikeEvent) {
            requestData();
        }
    }

    /**
     * Ends the current session: the push alias is removed, the stored user object is deleted, and
     * the login screen is launched.
     */
    private void logout() {
        // 在当前的电话号码所在账号，同时退出已经登录的机构或家长等身份
        PushClient.getInstance().deleteAlias("地图登录，如果两边的手机号不一致 就提醒他并跳转到登录界面", UserRepository.getInstance().getUPushAlias(), "ZTS");
        UserRepository.getInstance().deleteObject();
        Intent intent = new Intent(getActivity(), LoginVerificationCodeActivity.class);
        // The intent type and the "classname" extra tell the login screen this request came from
        // the map flow and from this class.
        intent.setType("arg_from_map");
        intent.putExtra("classname", this.getClass().getName());
        // NEW_TASK is needed because the activity starts from the application context; CLEAR_TASK
        // drops the existing back stack so the user cannot return to the signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    /**
     * Splits the screen by role. Parents lose the organisation rows and the map entry.
     * Organisation staff always see the map entry and the organisation visitor row. Only managers
     * see the fans row, and only boss or super admin roles see the account row. The mode value
     * only reaches the parent path.
     */
    private void showUserInfo(int mode) {
        if (UserRepository.getInstance().isNormal()) {
            Debug.log("MineFragment", "isNormal");
            //家长
            mRlWeAccount.setVisibility(View.GONE);
            mLlGoToMap.setVisibility(View.GONE);
            mRlOrgVisitor.setVisibility(View.GONE);
            mRlOrgFans.setVisibility(View.GONE);
            showNormalInfo(mode);
        } else {
            mLlGoToMap.setVisibility(View.VISIBLE);
            //机构人员（老板、员工）
            if (UserRepository.getInstance().isOrgManager()) {
                mRlOrgVisitor.setVisibility(View.VISIBLE);
                mRlOrgFans.setVisibility(View.VISIBLE);
            } else {
                mRlOrgFans.setVisibility(View.GONE);
                mRlOrgVisitor.setVisibility(View.VISIBLE);
            }

            if (UserRepository.getInstance().isBoss() || UserRepository.getInstance().isWe17SuperAdmin()) {//如果是老板显示，否则隐藏
                mRlWeAccount.setVisibility(View.VISIBLE);
            } else {
                mRlWeAccount.setVisibility(View.GONE);
            }
            showOrgInfo();
        }
    }

    /**
     * 级联关系  mode  1  启动是  2 切换身份是 3 更新数据
     *
     * @param mode
     */
    private void showNormalInfo(int mode) {
        mRlSignedCampaign.setVisibility(View.VISIBLE);
        mRlCollageCourse.setVisibility(View.VISIBLE);
        imgBox.setImageResource(R.mipmap.me_family);
        tvBox.setText("家长");
        mRlManage.setVisibility(View.GONE);
        User obj = UserRepository.getInstance().getUserBean();

        // A missing avatar is replaced by a role-specific default picture, which is written back
        // into the stored user bean so later reads see it too.
        String picUrl = obj.getUser().getPicsurl();
        if ((picUrl == null) || (picUrl.isEmpty())) {
            if (UserRepository.getInstance().isTeacher()) {
                picUrl = "http://static.cdn.example/matter/teachers.png";
            } else if (UserRepository.getInstance().isStudent()) {
                picUrl = "http://static.cdn.example/matter/students.png";
            } else {
                picUrl = "http://static.cdn.example/matter/parents.png";
            }
            obj.getUser().setPicurl(picUrl);
            UserRepository.getInstance().setUserBean(obj);
        }
        PicassoUtil.showImageWithDefault(getActivity(), picUrl, imgHead, R.mipmap.default_avatar);

        // Name rules: with an empty uname and a first linked student named A whose relation is R,
        // the nickname becomes "A的R", or just "A" when R is "本人". Anything still empty gets a
        // placeholder text.
        String realName = obj.getUser().getUname();
        String relation = "";
        List<User.FamilyListBean.StdListBean> familyStdList = null;
        User.FamilyListBean familyListBean = obj.getFamilyListBean();
        if (familyListBean != null) {
            familyStdList = familyListBean.getFamilyStdList();
        }
        if ((familyStdList != null) && (familyStdList.size() > 0)) {
            relation = familyStdList.get(0).getRelation();
            PicassoUtil.showImageWithDefault(getActivity(), familyStdList.get(0).getPicurl(), imgRight, R.mipmap.students);
        }
        if (realName == null || realName.isEmpty()) {
            if ((familyStdList != null) && (familyStdList.size() > 0)) {
                if ("本人".equals(relation)) {
                    realName = familyStdList.get(0).getName();
                } else {
                    realName = familyStdList.get(0).getName() + "的" + relation;
                }
            }
        }
        if (realName == null || realName.isEmpty()) {
            realName = "暂未设置昵称";
        }
        // The relation text is rebuilt the same way, so for the same student A with relation R the
        // comment line reads "A的R".
        if (relation == null || relation.isEmpty()) {
            relation = "暂未设置关系";
        } else {
            if ("本人".equals(relation)) {
                relation = familyStdList.get(0).getName();
            } else {
                relation = familyStdList.get(0).getName() + "的" + relation;
            }
        }

        txtNickName.setText(realName);
        if (!"本人".contains(relation)) {
            tvComment.setText(relation);
        } else {// 本人
            tvComment.setText(realName);
        }
        // The organisation logo strip is made non-interactive in parent mode.
        fourImg.setEnabled(false);
        fourImg.setClickable(false);

        // With at least one linked student the avatar row is built by showChildImg; otherwise the
        // single right avatar shows the user's own picture, except on the first display (mode 1),
        // where it is hidden.
        if (familyStdList != null && familyStdList.size() > 0) {
            showChildImg(mode);
        } else {
            imgLeft.setVisibility(View.GONE);
            if (mode == 1) {
                imgRight.setVisibility(View.GONE);
            } else {
                imgRight.setVisibility(View.VISIBLE);
            }
            childImg.setVisibility(View.GONE);
            imgArrowDown.setVisibility(View.INVISIBLE);
            PicassoUtil.showImageWithDefault(getActivity(), UserRepository.getInstance().getUserBean().getUser().getPicurl(), imgRight, R.mipmap.students);
            // A stored myname, when present, overrides the relation line in the no-student case.
            if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getMyname())) {
                tvComment.setText(UserRepository.getInstance().getUserBean().getMyname());
            }
            fourImg.setVisibility(View.GONE);
            mNormalfourImg.setVisibility(View.GONE);
        }
        // Long lines are cut to keep them on one row: a 25-character text becomes its first 18
        // characters plus "...", 21 characters in total.
        if (tvComment.getText().length() > 20) {
            tvComment.setText(tvComment.getText().toString().substring(0, 18) + "...");
        }
    }

    /**
     * Sizes the avatar strip for overlapping 40dp icons, each overlapping the previous by 12dp.
     * For 3 icons: 3×40 − 2×12 = 96dp, in pixels. With count 0 the second term turns positive,
     * giving a 12dp width. The name block is then anchored to the left of the strip.
     */
    private void setLogoLayoutWidth(int count) {
        int width = (SizeUtil.dip2px(getActivity(), 40) * count) - (SizeUtil.dip2px(getActivity(), 12) * (count - 1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlLogoLayout.getLayoutParams();
        layoutParams.width = width;
        mFlLogoLayout.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mLLNameLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.LEFT_OF, mFlLogoLayout.getId());
        mLLNameLayout.setLayoutParams(layoutParams);
    }

    /**
     * The organisation variant uses a 20dp overlap: for 5 logos, 5×40 − 4×20 = 120dp; for 1 logo,
     * 40dp.
     */
    private void setOrgLogoLayoutWidth(int count) {
        int width = (SizeUtil.dip2px(getActivity(), 40) * count) - (SizeUtil.dip2px(getActivity(), 20) * (count - 1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlLogoLayout.getLayoutParams();
        layoutParams.width = width;
        mFlLogoLayout.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mLLNameLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.LEFT_OF, mFlLogoLayout.getId());
        mLLNameLayout.setLayoutParams(layoutParams);
    }

    /**
     * Shows the linked-student avatars, at most five, with a count label. Both logo strips are
     * hidden first so only the branch chosen below decides what is visible.
     */
    private void showChildImg(int mode) {
        fourImg.setVisibility(View.GONE);
        mNormalfourImg.setVisibility(View.GONE);
        if (null == (UserRepository.getInstance().getUserBean())) {
            return;
        }

        List<User.FamilyListBean.StdListBean> familyStdList = null;
        //只有学生模式，展示自己情况, 其他角色切换，展示关联学员
        User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();

        if (familyListBean == null) {
            return;
        }

        // A student sees only its own family list. Other roles also get the reverse-linked
        // students appended, and those are added into the same list object returned by the bean.
        if (UserRepository.getInstance().isStudent()) {//如果是学生身份，则只显示自己的个数
            familyStdList = familyListBean.getFamilyStdList();
        } else {//比如再是家长身份，不仅要显示自己的个数，还要显示子女的个数
            familyStdList = familyListBean.getFamilyStdList();
            List<User.FamilyListBean.StdListBean> stdFamilyList = familyListBean.getStdFamilyList();
            if (stdFamilyList != null && stdFamilyList.size() > 0 && familyStdList != null) {
                for (User.FamilyListBean.StdListBean stdListBean : stdFamilyList) {
                    familyStdList.add(stdListBean);
                }
            }
        }

        if (familyStdList == null) {
            return;
        }

        // Three layouts follow: no students shows a zero count, one student shows a single avatar,
        // and two or more show the horizontal strip plus the arrow.
        if (familyStdList.size() == 0) {
            imgLeft.setVisibility(View.GONE);
            imgRight.setVisibility(View.GONE);
            childImg.setVisibility(View.GONE);
            imgArrowDown.setVisibility(View.INVISIBLE);

            tvComment.setText("关联学员：0");
        } else if (familyStdList.size() == 1) {
            imgLeft.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
            childImg.setVisibility(View.GONE);
            imgArrowDown.setVisibility(View.INVISIBLE);
            // The single avatar prefers notepic, then picsurl, then picurl; with all empty, the
            // default students image is used.
            String notePic = "";
            if (!StringUtils.isEmptyString(familyStdList.get(0).getNotepic())) {
                notePic = familyStdList.get(0).getNotepic();
            } else if (!StringUtils.isEmptyString(familyStdList.get(0).getPicsurl())) {
                notePic = familyStdList.get(0).getPicsurl();
            } else if (!StringUtils.isEmptyString(familyStdList.get(0).getPicurl())) {
                notePic = familyStdList.get(0).getPicurl();
            }
            PicassoUtil.showImageWithDefault(getActivity(), notePic, imgRight, R.mipmap.students);
            // For a "本人" entry the user's own myname is shown if set; otherwise the text reads
            // "name的relation".
            if (!StringUtils.isEmptyString(familyStdList.get(0).getRelation()) && "本人".equals(familyStdList.get(0).getRelation())) {
                if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getMyname())) {
                    tvComment.setText(UserRepository.getInstance().getUserBean().getMyname());
                }
            } else {
                tvComment.setText(familyStdList.get(0).getName() + "的" + familyStdList.get(0).getRelation());
            }
        } else {// 其他情况
            int num = 0;
            imgLeft.setVisibility(View.GONE);
            imgRight.setVisibility(View.GONE);
            childImg.setVisibility(View.GONE);
            imgArrowDown.setVisibility(View.VISIBLE);
            fourImg.setVisibility(View.GONE);
            mNormalfourImg.setVisibility(View.VISIBLE);
            mNormalfourImg.clearImageView();
            // Only the first five students get an avatar, but num counts every entry. With 7
            // students, five images are added and the label reads "关联学员：7".
            for (int i = 0; i < familyStdList.size(); i++) {
                if (i < 5) {
                    // Avatar choice per student: notepic, then picurl, then a default student
                    // picture.
                    if (!StringUtils.isEmptyString(familyStdList.get(i).getNotepic())) {
                        mNormalfourImg.addImage(familyStdList.get(i).getNotepic());
                    } else if (!StringUtils.isEmptyString(familyStdList.get(i).getPicurl())) {
                        mNormalfourImg.addImage(familyStdList.get(i).getPicurl());
                    } else {
                        mNormalfourImg.addImage("http://static.cdn.example/matter/students.png");
                    }
                }
                num++;
            }

            tvComment.setText("关联学员：" + num);
        }

        // The strip width is computed from the capped count, so 7 students size it for 5 icons.
        int realNum = familyStdList.size();
        if (realNum > 5) {
            realNum = 5;
        }

        setLogoLayoutWidth(realNum);

        // Selecting the TextView lets a marquee-style label scroll its text.
        tvComment.setSelected(true);   //选中，滚动播放
    }

    /**
     * Fills the organisation header: hides the parent-only rows, switches the manage row to
     * organisation wording, builds the logo strip, then sets the avatar, the user name and the
     * organisation name.
     */
    private void showOrgInfo() {
        if (getActivity().isFinishing()) {
            return;
        }

        //机构 不显示已报名活动和已报名拼课，仅家长显示
        mRlSignedCampaign.setVisibility(View.GONE);
        mRlCollageCourse.setVisibility(View.GONE);
        imgBox.setImageResource(R.mipmap.jggl);
        showOrgLogo();
        tvBox.setText("机构管理");
        mRlManage.setVisibility(View.VISIBLE);

        User obj = UserRepository.getInstance().getUserBean();
        if (obj == null) return;

        // A missing avatar falls back to the teacher default, and that value is saved into the
        // stored user bean.
        String picUrl = obj.getUser().getPicurl();
        if ((picUrl == null) || (picUrl.isEmpty())) {
            picUrl = "http://static.cdn.example/matter/teachers.png";
            obj.getUser().setPicurl("http://static.cdn.example/matter/teachers.png");
            UserRepository.getInstance().setUserBean(obj);
        }
        PicassoUtil.showImageWithDefault(getActivity(), picUrl, imgHead, R.mipmap.default_avatar);

        String userName = obj.getUser().getUname();
        String orgName = obj.getOrgmap() != null ? obj.getOrgmap().getOname() : "";
        // An empty uname falls back to the teacher name, then to a placeholder. An empty
        // organisation name gets its own placeholder.
        if (userName == null || userName.isEmpty()) {
            if (obj.getTeacher() == null || StringUtils.isEmptyString(obj.getTeacher().getName())) {
                userName = "暂未设置昵称";
            } else {
                userName = obj.getTeacher().getName();
            }
        }
        if (orgName == null || orgName.isEmpty()) {
            orgName = "暂未接受机构邀请";
        }

        tvComment.setText(orgName);
        txtNickName.setText(userName);
        if (tvComment.getText().length() > 20) {
            tvComment.setText(tvComment.getText().toString().substring(0, 18) + "...");
        }
    }

    /**
     * Builds the organisation logo strip from the user's org role list: none hides it, one shows a
     * single clickable logo, and several show up to five logos with the current organisation last.
     */
    private void showOrgLogo() {

        childImg.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);
        imgLeft.setVisibility(View.GONE);
        mNormalfourImg.setVisibility(View.GONE);
        fourImg.setVisibility(View.VISIBLE);
        // The strip is cleared before adding, since this runs again on every identity refresh and
        // would otherwise keep old logos.
        fourImg.clearImageView();//先清除数据，再更新
        if (UserRepository.getInstance().getUserBean() == null) {
            fourImg.setVisibility(View.GONE);
            return;
        }
        List<User.OrguserroleKeyBean> orgUserroleList = UserRepository.getInstance().getUserBean().getOrguserroleKey();
        int num = orgUserroleList.size();
        if (num == 0) {//如果选择的路数为零的情况
            fourImg.setVisibility(View.GONE);
            imgArrowDown.setVisibility(View.INVISIBLE);
        } else if (num == 1) {//如果选择路数为一的情况
            fourImg.setVisibility(View.VISIBLE);
            fourImg.addImage(orgUserroleList.get(0).getLogosurl());
            fourImg.setEnabled(true);
            fourImg.setClickable(true);
            imgArrowDown.setVisibility(View.INVISIBLE);
        } else {// 其他情况：当前机构放在最后，最多显示5个
            imgArrowDown.setVisibility(View.VISIBLE);
            fourImg.setVisibility(View.VISIBLE);
            fourImg.setEnabled(false);
            // A copy is reordered so the stored role list is not changed.
            List<User.OrguserroleKeyBean> orguserroleRealList = new ArrayList<>();
            orguserroleRealList.addAll(orgUserroleList);
            User.OrgMapBean bean = UserRepository.getInstance().getUserBean().getOrgmap();
            int selectNow = 0;
            // selectNow ends as the last index whose orgid matches the current org map, and stays
            // 0 when there is no match or no org map, which then moves the first logo to the end.
            for (int i = 0; i < orguserroleRealList.size(); i++) {
                if ((bean != null) && (bean.getOrgid().equals(orguserroleRealList.get(i).getOrgid()))) {
                    selectNow = i;
                }
            }

            User.OrguserroleKeyBean orgObj = orguserroleRealList.get(selectNow);
            // Trace for 7 logos with the current one at index 2: each pass copies index 4 into
            // slot 2 and drops the tail. After three passes the list is [o0, o1, o4, o3], and
            // appending o2 gives five. If the current index is 4 or more, only the tail is
            // removed: [o0..o3] + current.
            if (orguserroleRealList.size() > 5) {
                for (int mm = orguserroleRealList.size() - 1; mm > 3; mm--) {
                    if ((selectNow < 4)) {
                        orguserroleRealList.set(selectNow, orguserroleRealList.get(4));
                    }
                    orguserroleRealList.remove(mm);
                }
            } else {
                // For 2 to 5 logos the current one is just moved to the end: [o0, o1, o2] with
                // current 0 becomes [o1, o2, o0].
                orguserroleRealList.remove(selectNow);
            }
            orguserroleRealList.add(orgObj);
            for (int m = 0; m < orguserroleRealList.size(); m++) {
                if (m < 5) {
                    fourImg.addImage(orguserroleRealList.get(m).getLogosurl());
                }
            }
        }
        // The width uses the full role count capped at 5, matching the five-logo limit above.
        int realNum = num;
        if (realNum > 5) {
            realNum = 5;
        }
        setOrgLogoLayoutWidth(realNum);
    }

    /**
     * Handles a tap on the right avatar area. Organisation identities go to the org chooser when
     * there are several, or straight to the first org's main page. Normal identities open
     * RelatedChildActivity.
     */
    private void toChangeActivity() {
        List<User.OrguserroleKeyBean> orgUserroleList = UserRepository.getInstance().getUserBean().getOrguserroleKey();
        if (UserRepository.getInstance().isOrgIdenty()) {//如果是机构身份
            if (UserRepository.getInstance().isHasMutiOrgIdenty()) {
                Intent intent = new Intent(getContext(), SelectOrgActivity.class);
                startActivity(intent);
            } else {
                if (orgUserroleList != null && orgUserroleList.size() > 0) {
                    // The single org's id, name and logo are passed to the main-page helper
                    // created in onCreateView.
                    orgMainPageBiz.go2OrgMainPage(orgUserroleList.get(0).getOrgid(), orgUserroleList.get(0).getOname(), orgUserroleList.get(0).getLogosurl());
                }
            }
        }

        if (UserRepository.getInstance().isNormal()) {
            com.brarerio.android.vgbox.bean.User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            List<com.brarerio.android.vgbox.bean.User.FamilyListBean.StdListBean> familyStdList = null;
            if (null == (familyListBean)) {
                return;
            }

            // For students the reverse-linked list is the base and the user's own family entries
            // are appended to it; other normal roles use the family list alone.
            if (UserRepository.getInstance().isStudent()) {
                familyStdList = familyListBean.getStdFamilyList();
                List<User.FamilyListBean.StdListBean> familyAddStdList = familyListBean.getFamilyStdList();
                if (familyAddStdList != null && familyAddStdList.size() > 0 && familyStdList != null) {
                    for (User.FamilyListBean.StdListBean stdListBean : familyAddStdList) {
                        familyStdList.add(stdListBean);
                    }
                }
            } else { //如果不是学生身份 则比如是家长身份
                familyStdList = familyListBean.getFamilyStdList();
            }

            String guanlian = UserRepository.getInstance().getUserBean().getGuanlian();
            // Each of the recognised guanlian values opens RelatedChildActivity whatever the list
            // holds; any other value opens nothing.
            if ("关联家人".equals(guanlian) || "关联家长".equals(guanlian)) {
                if (familyStdList == null || familyStdList.size() != 1
                        || familyStdList.get(0).getRelation() == null || (!"本人".equals(familyStdList.get(0).getRelation()))) {
                    Intent intent2 = new Intent(getContext(), RelatedChildActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(getContext(), RelatedChildActivity.class);
                    startActivity(intent2);
                }
            } else if ("关联学员".equals(guanlian)) {
                if (familyStdList == null || familyStdList.size() != 1) {
                    Intent intent2 = new Intent(getContext(), RelatedChildActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(getContext(), RelatedChildActivity.class);
                    startActivity(intent2);
                }
            }
        }
    }

    /**
     * Fetches the number of shielded users for the current authId and shows it in the shield row.
     * It runs at startup and again on each UpdateUserUnLikeEvent.
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        Debug.log("Mine requestData authId",""+UserRepository.getInstance().getAuthId());
        dataSource.findUserUnlikeCount(map, new Subscriber<UserUnLikeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network failures become a centered toast built from the error, tagged with this
                // screen and the endpoint name.
                ToastUtil.toastCenter(getActivity(), CommonUtil.getNetErrorMessage("MineFragment", e, "appFindUserUnlikeCount"));
            }

            @Override
            public void onNext(UserUnLikeBean data) {
                // The answer may arrive after the activity closed or the views were unbound, so
                // both cases end here without touching the UI.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (tvShieldCount == null) {
                    return;
                }

                // A failed response still resets the count to "0" and shows the server error
                // message.
                if (data.isSucceed()) {
                    tvShieldCount.setText("" + data.getData().getTotalSize());
                } else {
                    tvShieldCount.setText("0");
                    ToastUtil.toastCenter(getContext(), data.errmsg);
                }
            }
        });
    }

    /**
     * Shows the feedback badge from the red-dot data held by the host MainPageActivity. When the
     * view is not bound or the host is another activity, nothing changes.
     */
    public void setNoticeNum() {
        if (mTvSuggestionRedNum == null) {
            return;
        }
        if (getActivity() instanceof MainPageActivity) {
            int newAdviseCount = 0;
            HomeRedCntResponse homeRedCntResponse = ((MainPageActivity) getActivity()).getHomeRedCntResponse();
            if (homeRedCntResponse != null && homeRedCntResponse.isSucceed() && homeRedCntResponse.mineRedData != null) {
                newAdviseCount = homeRedCntResponse.mineRedData.newAdviseCount;
                // The badge text is capped at 99 and shown only for positive counts: 150 shows
                // "99", 0 hides the badge.
                mTvSuggestionRedNum.setText(String.valueOf(Math.min(99, newAdviseCount)));
                mTvSuggestionRedNum.setVisibility(newAdviseCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                // Missing, failed or empty red-dot data hides the badge.
                mTvSuggestionRedNum.setVisibility(View.GONE);
            }
        }
    }
}
