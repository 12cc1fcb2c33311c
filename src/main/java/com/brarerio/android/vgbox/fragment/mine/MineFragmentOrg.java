/*
 * Builds the profile page for an organisation identity. initData fills the user and organisation
 * header and asks for the blocked count through ManageDataSource. It also asks for the org visitor
 * count and the notice counts through two presenters, and the View callbacks below show those
 * answers. While the view exists, EventBus events refresh the header or the blocked count.
 * onAction routes taps to their screens, and setNoticeNum reads the advice badge from the host
 * MainPageActivity.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.PicassoUtil;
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
import com.brarerio.android.vgbox.activity.mine.institutional_fans.InstitutionActivity;
import com.brarerio.android.vgbox.activity.mine.selectorg.SelectOrgActivity;
import com.brarerio.android.vgbox.activity.mine.settings.SettingsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.ShopManageActivity;
import com.brarerio.android.vgbox.activity.mine.vip.VipPurchaseActivity;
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
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RectHorizontalImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * The "mine" page of an organisation identity (boss, staff or teacher); MineFragment shows it in
 * place of MineFragmentNormal. Its views are bound by MineFragmentOrg_ViewBinding.
 */
public class MineFragmentOrg extends FragmentBase implements MineFragmentContact.View,
        MainPageNoticeContact.MinePageNoticeView {

    /**
     * Views of fragment_mine_org; several callbacks check one of them for null before touching the
     * page.
     */
    View mStatusBarPlaceHolder;
    RoundImageViewEdge mIvAvatar;
    LinearLayout mLLNameLayout;
    TextView mTvNickName;
    TextView mTvOrgName;
    FrameLayout mFlLogoLayout;
    RectHorizontalImageView mIvOrgLogos;
    ImageView mIvShowMyOrg;
    TextView mTvShieldCount;
    TextView mTvScoreCount;
    TextView mTvMsgHint;
    TextView mTvMsgCount;
    TextView mTvVisitorHint;
    TextView mTvVisitorCount;
    TextView mTvOrgVisitorRedPoint;
    TextView mTvSuggestionRedNum;
    View viewLeft;
    View viewRight;
    LinearLayout mLlShield;
    LinearLayout mLlScore;
    RelativeLayout mRlMsg;
    RelativeLayout mRlVisitor;
    LinearLayout mLlManage;
    LinearLayout mLlOrgFans;
    RelativeLayout mRlOrgVisitor;
    LinearLayout mLlWeAccount;
    RelativeLayout mRlCollector;
    RelativeLayout mRlSettings;
    RelativeLayout mRlSuggestion;
    ConstraintLayout clAnnouncementContainer;
    LinearLayout llVipContainer;
    TextView tvVipText;
    ImageView ivVipArrow;

    public MineFragmentPresenter presenter;
    public MainPageNoticeContact.Presenter noticePresenter;
    private ManageDataSource dataSource;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_org;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        super.initData();
        showOrgInfo();
        // The score is not requested anywhere here; it is only ever set to "0".
        mTvScoreCount.setText("0");
        // Created before requestData, which uses it at once.
        dataSource = new ManageDataSource();
        requestData();
        presenter = new MineFragmentPresenter(getContext(), this);
        presenter.getOrgVisitorNum();
        // setMinePageNoticeView exists on the concrete presenter, hence the cast; the view is set
        // before getMinePageNotice is asked.
        noticePresenter = new MainPageNoticePresenter(getContext());
        ((MainPageNoticePresenter) noticePresenter).setMinePageNoticeView(this);
        noticePresenter.getMinePageNotice();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered per created view and unregistered in onDestroyView, so a re-created view
        // registers again without being registered twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An identity change, a new login or an edited profile shows the user again; a changed block
     * list asks its count again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        // Drops events that arrive while the host is absent or closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Other BaseEvent kinds fall through both checks and change nothing.
        if (event instanceof ChangeIdentyEvent || event instanceof ReLoginEvent || event instanceof UpdateInfoEvent) {
            showOrgInfo();
        }
        if (event instanceof UpdateUserUnLikeEvent) {
            requestData();
        }
    }

    /**
     * The blocked count, asked as MineFragmentNormal asks it.
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.findUserUnlikeCount(map, new Subscriber<UserUnLikeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the shown count as it is and reports the error in a
                // toast.
                ToastUtil.toastCenter(getActivity(), CommonUtil.getNetErrorMessage("MineFragment", e, "appFindUserUnlikeCount"));
            }

            @Override
            public void onNext(UserUnLikeBean data) {
                // The answer may arrive after the page is gone, and it is dropped then.
                if (getActivity() == null || getActivity().isFinishing() || mTvShieldCount == null) {
                    return;
                }
                // A succeeded answer shows data's totalSize; a failed one resets the count to 0
                // and shows the server's errmsg.
                if (data.isSucceed()) {
                    mTvShieldCount.setText("" + data.getData().getTotalSize());
                } else {
                    mTvShieldCount.setText("0");
                    ToastUtil.toastCenter(getContext(), data.errmsg);
                }
            }
        });
    }

    private void showOrgInfo() {
        User obj = UserRepository.getInstance().getUserBean();
        // With no stored user, the header keeps whatever it showed before.
        if (obj == null) {
            return;
        }
        // Org visitors and fans are for managers; the account is for the boss.
        mLlOrgFans.setVisibility(UserRepository.getInstance().isOrgManager() ? View.VISIBLE : View.GONE);
        mLlWeAccount.setVisibility(UserRepository.getInstance().isBoss()
                || UserRepository.getInstance().isWe17SuperAdmin() ? View.VISIBLE : View.GONE);

        if (obj.getUser() != null) {
            PicassoUtil.showImageWithDefault(getActivity(), obj.getUser().getPicurl(), mIvAvatar, R.mipmap.default_avatar);
        }
        // The name falls back from the user's uname to the teacher's name and then to a
        // placeholder; an empty string counts as missing at each step.
        String userName = obj.getUser() != null ? obj.getUser().getUname() : null;
        if (userName == null || userName.isEmpty()) {
            if (obj.getTeacher() == null || obj.getTeacher().getName() == null || obj.getTeacher().getName().isEmpty()) {
                userName = "暂未设置昵称";
            } else {
                userName = obj.getTeacher().getName();
            }
        }
        // A missing orgmap and an empty organisation name both end at the placeholder.
        String orgName = obj.getOrgmap() != null ? obj.getOrgmap().getOname() : "";
        if (orgName == null || orgName.isEmpty()) {
            orgName = "暂未接受机构邀请";
        }
        mTvNickName.setText(userName);
        mTvOrgName.setText(orgName);

        // Cleared first so that a repeated call does not stack logos.
        mIvOrgLogos.clearImageView();
        List<User.OrguserroleKeyBean> orgUserroleList = obj.getOrguserroleKey();
        if (orgUserroleList == null || orgUserroleList.isEmpty()) {
            mFlLogoLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the arrow keeps its space in the layout.
            mIvShowMyOrg.setVisibility(View.INVISIBLE);
            return;
        }
        mFlLogoLayout.setVisibility(View.VISIBLE);
        // As MineFragmentNormal.showOrgLogo: the current organisation (the first when none matches)
        // goes last of at most five logos, and the frame fits them, 40dp wide and overlapping by
        // 20dp; the arrow shows when there are organisations to choose from.
        List<User.OrguserroleKeyBean> logos = new ArrayList<>(orgUserroleList);
        User.OrguserroleKeyBean current = logos.get(0);
        // Without an orgmap, or with no match, the first stays current; if several share the
        // orgid, the last match wins.
        for (User.OrguserroleKeyBean org : logos) {
            if (obj.getOrgmap() != null && TextUtils.equals(obj.getOrgmap().getOrgid(), org.getOrgid())) {
                current = org;
            }
        }
        logos.remove(current);
        // E.g. six organisations A to F with C current: removing C leaves A,B,D,E,F, and inserting
        // at min(5,4)=4 gives A,B,D,E,C,F, so A,B,D,E,C are drawn with C last. With two and A
        // current, the order becomes B,A.
        logos.add(Math.min(logos.size(), 4), current);
        for (int i = 0; i < logos.size() && i < 5; i++) {
            mIvOrgLogos.addImage(logos.get(i).getLogosurl());
        }
        int count = Math.min(logos.size(), 5);
        // Five logos give 5×40dp − 4×20dp = 120dp and one gives 40dp; each term goes through
        // dip2px separately.
        mFlLogoLayout.getLayoutParams().width = SizeUtil.dip2px(getActivity(), 40) * count - SizeUtil.dip2px(getActivity(), 20) * (count - 1);
        mFlLogoLayout.requestLayout();
        // Uses the original list's size, so the arrow shows once there are two or more
        // organisations.
        mIvShowMyOrg.setVisibility(orgUserroleList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNoticeSuccess(MinePageNoticeBean minePageNoticeBean) {
        // Skipped when the view is gone or the answer has no red counts.
        if (mTvMsgCount == null || minePageNoticeBean.getMineRedCnt() == null) {
            return;
        }
        // Shows both counts as they come, without the 99 cap that setNoticeNum applies.
        mTvMsgCount.setText(String.valueOf(minePageNoticeBean.getMineRedCnt().getMessageboardSumcnt()));
        mTvVisitorCount.setText(String.valueOf(minePageNoticeBean.getMineRedCnt().getVisitorsumcount()));
    }

    @Override
    public void onOrgVisitorNumSuccess(OrgVisitorNumBean orgVisitorNumBean) {
        if (mTvOrgVisitorRedPoint == null) {
            return;
        }
        // Either read flag above 0 shows the red point.
        boolean unread = orgVisitorNumBean.getNewsreadflg() > 0 || orgVisitorNumBean.getOrgreadflg() > 0;
        mTvOrgVisitorRedPoint.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    public void onAction(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                User user = UserRepository.getInstance().getUserBean();
                // Opens profile editing only when the user, its userzone and its user part are all
                // loaded; otherwise the tap does nothing.
                if (user != null && user.getUserzone() != null && user.getUser() != null) {
                    startActivity(new Intent(getContext(), EditselfActivity.class));
                }
                break;
            case R.id.view_right:
                startActivity(new Intent(getContext(), SelectOrgActivity.class));
                break;
            case R.id.ll_shield:
                startActivity(new Intent(getContext(), ShieldActivity.class));
                break;
            case R.id.ll_score:
                // Score and messages only show a toast and open no screen.
                ToastUtil.toastCenter(getActivity(), "此功能尚未开放，敬请期待");
                break;
            case R.id.rl_msg:
                ToastUtil.toastCenter(getActivity(), "此功能尚未开放，敬请期待");
                break;
            case R.id.rl_visitor:
                startActivity(new Intent(getContext(), VisitorsActivity.class));
                break;
            case R.id.ll_manage:
                startActivity(new Intent(getContext(), ShopManageActivity.class));
                break;
            case R.id.ll_org_fans:
                startActivity(new Intent(getContext(), InstitutionActivity.class));
                break;
            case R.id.rl_org_visitor:
                // Hides the red point before opening, without waiting for a new count.
                mTvOrgVisitorRedPoint.setVisibility(View.GONE);
                startActivity(new Intent(getContext(), OrgVisitorActivity.class));
                break;
            case R.id.ll_we_account:
                startActivity(new Intent(getContext(), AccountSurveyActivity.class));
                break;
            case R.id.rl_collector:
                startActivity(new Intent(getContext(), CollectionsActivity.class));
                break;
            case R.id.rl_settings:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.rl_suggestion:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            // The announcement and the VIP row both lead to the same purchase screen.
            case R.id.cl_announcement_container:
            case R.id.ll_vip_container:
                startActivity(new Intent(getContext(), VipPurchaseActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the count of new advice from the main page's red counts; under another host the badge
     * is left as it is.
     */
    public void setNoticeNum() {
        if (mTvSuggestionRedNum == null) {
            return;
        }
        if (getActivity() instanceof MainPageActivity) {
            HomeRedCntResponse homeRedCntResponse = ((MainPageActivity) getActivity()).getHomeRedCntResponse();
            if (homeRedCntResponse != null && homeRedCntResponse.isSucceed() && homeRedCntResponse.mineRedData != null) {
                int newAdviseCount = homeRedCntResponse.mineRedData.newAdviseCount;
                // Capped at 99, e.g. 150 shows "99"; a count of 0 hides the badge.
                mTvSuggestionRedNum.setText(String.valueOf(Math.min(99, newAdviseCount)));
                mTvSuggestionRedNum.setVisibility(newAdviseCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                // A missing or failed response, or one without mine data, hides the badge.
                mTvSuggestionRedNum.setVisibility(View.GONE);
            }
        }
    }
}
