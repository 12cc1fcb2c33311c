/*
 * Shows the invitation list a user sees on first entry and lets them accept or reject each
 * invitation. Afterwards it sends them either to the main page or back to the verification-code
 * login. Pages come from InviteFamilyPresenter into dataList, which the adapter shares, and the
 * adapter's accept and reject taps run through onAgree and onReject. Those pick a path from the
 * invitation's type, totype and relation, show confirm dialogs, and hand the choice to
 * AcceptInvitationPresenter or InviteFamilAgent. Results return through the view callbacks and
 * EventBus events, which reload the list or leave the screen, while inviteStatusCount and
 * hintRelation are fields filled just before dialogs whose callbacks read them later.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.activity.relationship.MultiSelectRelationActivity;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ExitEvent;
import com.brarerio.android.vgbox.event.FirstAcceptInviteEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both contract views, so this one activity receives the list-loading callbacks and the
 * accept and reject result callbacks.
 */
public class FirstAcceptInvitationActivity extends BaseActivity implements AcceptInvitationContact.IAcceptInvitationView, InviteFamilyContract.IView {

    @BindView(R.id.list_view)
    AutoLoadDataListView listView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Built in initListView over the same list object as dataList, so rows change only by mutating
     * dataList and then calling notifyDataSetChanged.
     */
    private InviteFamilyAdapter adapter;

    InviteFamilyContract.IPresenter inviteFamilyPresenter;
    private KProgressHUD hud;
    /**
     * Holds every loaded page in order; positions reported by the adapter index straight into it,
     * so it must change only together with a notifyDataSetChanged.
     */
    private List<InviteListBean.DataBean> dataList;
    /**
     * Set by isCanAcceptSelf to the conflicting entry's relation when that check returns false,
     * and read right after by onAgree for canNotBeTheSelfHint; findExistRealtion uses a local of
     * the same name and leaves this field alone.
     */
    private String hintRelation;

    private AcceptInvitationPresenter invitationPresenter;
    private InviteFamilAgent agent;
    /**
     * Count of dataList entries whose invitestatus is "00", recounted at the start of onAgree and
     * onReject; dialog callbacks read the field when clicked, not when the dialog is built.
     */
    private int inviteStatusCount;
    /**
     * Request code for the relation picker opened from the non-self accept path; onActivityResult
     * finishes on RESULT_OK without checking it.
     */
    private static final int REQ_CODE_MUTI_SELECT = 10008;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_accept_invitation);
        // Must follow setContentView so the bound views exist when initView touches them.
        ButterKnife.bind(this);
        dataList = new ArrayList<>();
        // initView runs before initListView because it replaces dataList, and the adapter must be
        // built on that final list instance.
        initView();
        initListView();
        inviteFamilyPresenter = new InviteFamilyPresenter(this);
        // First load uses false, the same argument the pull-down refresh uses.
        inviteFamilyPresenter.requestData(false);
        invitationPresenter=new AcceptInvitationPresenter(this);
        agent = new InviteFamilAgent(this);

    }

    /**
     * Receives every BaseEvent and chooses the handling by its runtime type with separate
     * instanceof checks.
     */
    @Subscribe
    public void exit(BaseEvent event) {
        if (event instanceof ExitEvent) {
            Debug.log(TAG, "exit --- ExitEvent  ");
            // Both outcomes open the login screen and finish; the failure outcome only adds the
            // no-network toast first.
            if (((ExitEvent) event).isIfSuccess()) {
                startActivity(new Intent(FirstAcceptInvitationActivity.this, LoginVerificationCodeActivity.class));
            } else {
                ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                startActivity(new Intent(FirstAcceptInvitationActivity.this, LoginVerificationCodeActivity.class));
            }

            finish();
        }
        // Starts the IM channel and push before opening the main page with type "firstLogin", then
        // closes this screen.
        if (event instanceof FirstAcceptInviteEvent) {
            Debug.log(TAG, "exit --- FirstAcceptInviteEvent  ");
            ToastUtil.toastCenter(this, "接受成功");
            //初始化IM通道
            UserRepository.getInstance().loginIm();
            //初始化推送
            UserRepository.getInstance().initJpush();
            Intent intent = new Intent(FirstAcceptInvitationActivity.this, MainPageActivity.class);
            intent.setType("firstLogin");
            startActivity(intent);
            Debug.log(TAG, "登录成功");
            finish();
        }
        if (event instanceof AcceptInviteEvent) {
            Debug.log(TAG, "exit --- AcceptInviteEvent  ");
            // Only puts the list into its refreshing state; this screen stays open.
            listView.setRefreshing(true);
            Debug.log(TAG,"接受邀请页面 收到接受邀请成功");
        }
    }

    private void initView() {
        // Sets the fixed title, hides the save button and creates the HUD that showLoading and
        // hideLoading use.
        mTitle.setText("接受邀请");
        mTvSave.setVisibility(View.GONE);
        hud = HUDUtils.create(this);
        dataList = new ArrayList<>();
    }

    public void initListView() {
        adapter = new InviteFamilyAdapter(dataList, this, true);
        // Row buttons report the tapped position, which onReject and onAgree use to index
        // dataList.
        adapter.setRejectOrAgreeCallback(new InviteFamilyAdapter.onRejectOrAgreeCallback() {
            @Override
            public void onRejectClick(int position) {
                onReject(position);
            }

            @Override
            public void onAgreeCallbanc(int position) {
                onAgree(position);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-down reloads with false; pull-up is left empty, so further pages come only
                // from the scroll listener below.
                inviteFamilyPresenter.requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Runs on every scroll-state change, idle included, so each time the last row is
                // visible the next page is requested with true; e.g. with getCount() 12, a last
                // visible position of 11 triggers it.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    inviteFamilyPresenter.requestData(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only img_back is bound to this handler, so only that case does any work.
        switch (view.getId()) {
            case R.id.img_back:
                // When isHaveCommunity is false the user goes straight to the main page with
                // dirExchange set, after IM and push are started; when true, a dialog offers
                // logging out instead.
                if (!UserRepository.getInstance().isHaveCommunity()) {
                        UserRepository.getInstance().loginIm();
                        //初始化推送
                        UserRepository.getInstance().initJpush();
                        Intent intent = new Intent();
                        intent.putExtra("dirExchange", true);
                        intent.setClass(FirstAcceptInvitationActivity.this, MainPageActivity.class);
                        startActivity(intent);
                        finish();
                } else {
                    DialogUtil.showRefuseDialog(this, "您暂时没有任何圈子，接受一条邀请即可拥有圈子，您也可以直接退出登录，对您再次发起邀请后可以继续登录",
                            "直接退出", "取消", new DialogUtil.RefuseCallBack() {
                                @Override
                                public void onRightClick(boolean selected) {
                                    Intent intent = new Intent();
                                    intent.setClass(FirstAcceptInvitationActivity.this, LoginVerificationCodeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                }
                break;
            default:

                break;
        }

    }


    /**
     * Accepts the invitation at position by its type: type "00" with totype "02" goes through two
     * dialogs to AcceptInvitationPresenter, type "00" with totype "00" or "01" runs the relation
     * checks, and type "01" goes to agent.findExistRelation. Each branch needs a different type
     * and totype pair, so at most one runs.
     */
    private void onAgree(int position) {
        // Example: statuses "00", "01", "00" give inviteStatusCount 2.
        inviteStatusCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if ("00".equals(dataList.get(i).getInvitestatus())) {
                inviteStatusCount++;
            }
        }
        final InviteListBean.DataBean dataBean = dataList.get(position);

        if ("00".equals(dataBean.getType()) && "02".equals(dataBean.getTotype())) {
            // Only after this confirm does the second dialog ask about switching; cancelling here
            // submits nothing.
            DialogUtil.showAcceptDialog(this, "您确认接受该条邀请？", "接受", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    // Both buttons submit the same values with action "01"; the only difference is
                    // the last argument, true for the right button and false for the left.
                    DialogUtil.showAcceptDialog(FirstAcceptInvitationActivity.this, "是否切成换教师身份？", "切换", "放弃",
                            new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    buryPoint();
                                    invitationPresenter.submitRelationshipWithCallBack(dataBean.getGroupid(), inviteStatusCount, dataBean.getTotype(),
                                            dataBean.getHphone(), dataBean.getClaid(), dataBean.getOrgid(), "教师", dataBean.getRid(), UserRepository.getInstance()
                                                    .getUserBean().getAuthId(), "01", dataBean.getType(), dataBean.getStids(), dataBean.getStnames(), "03", true);
                                }

                                @Override
                                public void onLeftClick() {
                                    buryPoint();
                                    invitationPresenter.submitRelationshipWithCallBack(dataBean.getGroupid(), inviteStatusCount, dataBean.getTotype(),
                                            dataBean.getHphone(), dataBean.getClaid(), dataBean.getOrgid(), "教师", dataBean.getRid(), UserRepository.getInstance()
                                                    .getUserBean().getAuthId(), "01", dataBean.getType(), dataBean.getStids(), dataBean.getStnames(), "03", false);
                                }
                            }
                    );
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
        //家长接受
        if ("00".equals(dataBean.getType()) && ("00".equals(dataBean.getTotype()) || "01".equals(dataBean.getTotype()))) {
            // For relation "本人" the self check runs first; when it fails, hintRelation already
            // holds the conflicting relation for the hint.
            if ("本人".equals(dataBean.getRelation())) {
                if (isCanAcceptSelf(dataBean)) {
                    // A false isCanAcceptFamily means a "本人" entry with this student name already
                    // exists, so toAcceptAsSelf confirms directly; otherwise the relation picker
                    // opens with plain startActivity, so no result comes back to onActivityResult.
                    if (!isCanAcceptFamily(dataBean)) {
                        toAcceptAsSelf(dataBean);
                    } else {
                        // The extras carry the whole DataBean as a Serializable inside a bundle,
                        // plus the current count and the student phones, with position fixed at 0.
                        Intent intent = new Intent();
                        intent.putExtra("position", 0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemBean", dataBean);
                        intent.putExtra("itemBeanBundle", bundle);
                        intent.putExtra("inviteStatusCount", inviteStatusCount);
                        intent.putExtra("phone", dataBean.getStphones());
                        intent.putExtra("isfirst", true);

                        intent.setClass(FirstAcceptInvitationActivity.this, MultiSelectRelationActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // hintRelation here is the value isCanAcceptSelf has just stored.
                    canNotBeTheSelfHint(hintRelation, dataBean);
                }
            } else {
                // For other relations, an existing "本人" match leads to canNotBeTheFamHint. An
                // existing non-self relation must be reused. With neither, the student needs a
                // class name before the picker opens.
                if (isCanAcceptFamily(dataBean)) {
                    // A non-empty result means the user already holds a non-"本人" relation to a
                    // student with this name, and that relation is offered in place of the invited
                    // one.
                    if (!TextUtils.isEmpty(findExistRealtion(dataBean))) {
                        mustAcceptThatRelationHint(findExistRealtion(dataBean), dataBean);
                    } else {
                        // Example: an empty Oclaname shows the no-class notice and returns before
                        // the picker is started.
                        if (StringUtils.isEmptyString(dataBean.getOclaname())) {
                            showNoClassInfoDialog();
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("position", 0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemBean", dataBean);
                        intent.putExtra("itemBeanBundle", bundle);
                        intent.putExtra("inviteStatusCount", inviteStatusCount);
                        intent.putExtra("phone", dataBean.getStphones());
                        intent.putExtra("isfirst", true);
                        intent.setClass(FirstAcceptInvitationActivity.this, MultiSelectRelationActivity.class);
                        // Started for a result, so a RESULT_OK from the picker also closes this
                        // screen.
                        startActivityForResult(intent, REQ_CODE_MUTI_SELECT);
                    }
                } else
                    canNotBeTheFamHint(dataBean, inviteStatusCount);
            }
        }
        // Type "01" invitations skip the local relation checks; the agent gets the bean, true and
        // the fresh count.
        if ("01".equals(dataBean.getType())) {
            agent.findExistRelation(dataBean, true, inviteStatusCount);
        }

    }

    /**
     * Empty body; both teacher submissions in onAgree call it just before submitting.
     */
    private void buryPoint() {
    }

    /**
     * Rejects the invitation at position after a confirm dialog. Its text depends on whether this
     * is the user's last pending invitation while they have no org keys. The submitter is then
     * chosen by type as in onAgree.
     */
    private void onReject(final int position) {
        // Methods are called on this bean without a null check, so a user bean must already be set
        // in UserRepository.
        User userBean=UserRepository.getInstance().getUserBean();
        final InviteListBean.DataBean dataBean = dataList.get(position);
        //计算正在邀请状态的个数
        inviteStatusCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if ("00".equals(dataList.get(i).getInvitestatus())) {
                inviteStatusCount++;
            }
        }
        Debug.log("InviteFamilyAdapter", "inviteStatusCount2:" + inviteStatusCount);
        String notHaveCommunityhint = "";
        String button = "";
        // Example: both key lists null or empty and inviteStatusCount 1 switch to the exit warning
        // with button "直接退出"; with count 2 the plain confirm and "拒绝" are used.
        if ((userBean.getOrguserKey() == null || userBean.getOrguserKey().size() == 0)
                &&(userBean.getOrguserroleKey() == null || userBean.getOrguserroleKey().size() == 0)
                && inviteStatusCount ==1 ) {
            notHaveCommunityhint = "您暂时没有任何圈子，接受一条邀请即可拥有圈子，您也可以直接退出登录，对您再次发起邀请后可以继续登录";
            button = "直接退出";
        } else {
            notHaveCommunityhint = "您确认拒绝该条邀请？";
            button = "拒绝";
        }
        //教师拒绝
        if ("00".equals(dataBean.getType()) && ("02".equals(dataBean.getTotype()))) {
            DialogUtil.showRefuseDialog(this, notHaveCommunityhint, button, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean selected) {
                    // Same shape as the teacher accept call but with action "02", the extra Oname
                    // argument and true; the dialog's selected flag is not used.
                    invitationPresenter.submitRelationship(dataBean.getGroupid(), inviteStatusCount, dataBean.getTotype(),
                            dataBean.getHphone(), dataBean.getClaid(), dataBean.getOrgid(), "教师", dataBean.getRid(), UserRepository.getInstance()
                                    .getUserBean().getAuthId(), "02", dataBean.getType(), dataBean.getStids(), dataBean.getStnames(), "03",dataBean.getOname(), true);
                }
                @Override
                public void onLeftClick() {
                }
            });
        }
        //家长拒绝
        if ("00".equals(dataBean.getType()) && ("00".equals(dataBean.getTotype()) || "01".equals(dataBean.getTotype()))) {
            DialogUtil.showRefuseDialog(this, notHaveCommunityhint, button, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean selected) {
                    // Rejection passes action "02" with empty relation strings, false and the
                    // count read when the button is clicked.
                    agent.submit(inviteStatusCount, dataBean, "02", "", "", false);
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
        // Type "01" rejections go through the agent with the same arguments as the parent branch
        // above.
        if ("01".equals(dataBean.getType())) {
            DialogUtil.showRefuseDialog(this, notHaveCommunityhint,
                    button, "取消", new DialogUtil.RefuseCallBack() {
                        @Override
                        public void onRightClick(boolean selected) {
                            agent.submit(inviteStatusCount, dataBean, "02", "", "", false);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
        }
    }

    /**
     * Handles the back key. With a community and a successful login it shows a logout dialog;
     * otherwise it starts IM and push and opens the main page with dirExchange. It returns false
     * without calling super.onKeyDown for any key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Needs both isHaveCommunity and isloginSucess; if either is false, the else branch
            // sends the user to the main page.
            if (UserRepository.getInstance().isHaveCommunity()&&UserRepository.getInstance().isloginSucess()) {
                DialogUtil.showRefuseDialog(this, "您暂时没有任何圈子，接受一条邀请即可拥有圈子，您也可以直接退出登录",
                        "直接退出", "取消", new DialogUtil.RefuseCallBack() {
                            @Override
                            public void onRightClick(boolean selected) {
                                Intent intent = new Intent();
                                intent.setClass(FirstAcceptInvitationActivity.this, LoginVerificationCodeActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
            } else {
                        //初始化IM通道
                        UserRepository.getInstance().loginIm();
                        //初始化推送
                        UserRepository.getInstance().initJpush();
                        Intent intent = new Intent();
                        intent.putExtra("dirExchange", true);
                        intent.setClass(FirstAcceptInvitationActivity.this, MainPageActivity.class);
                        startActivity(intent);
                        finish();
            }
        }
        return false;
    }

    @Override
    public void onLoadSuccess(InviteListBean result, int skip) {
        // Ends the refresh animation before the result is examined, so it stops on every outcome.
        listView.onRefreshComplete();
        if (result.isSucceed()) {
            if (result.getData() != null) {
                // skip 1 clears dataList before adding, so it replaces the list; any other skip
                // appends the new page.
                if (skip == 1) {
                    dataList.clear();
                }
                dataList.addAll(result.getData());
                // A successful result with null data leaves the list unchanged but still reaches
                // the size check below.
                adapter.notifyDataSetChanged();
            }
            // Compares the accumulated size, not the page size: a first page of 7 gives 7 and
            // shows the no-more hint, while pages of 10 and 3 give 13 and do not.
            if (dataList.size() < 10) {
                listView.noMoreHint();
            }
        } else {
            // Both branches call noMoreHint, so every unsuccessful result shows the same hint
            // whatever its errmsg.
            if ("输入页码超出范围".equals(result.errmsg)) {
                listView.noMoreHint();
            } else {
                listView.noMoreHint();
            }

        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // Shows the list's network-error state and a fixed no-network toast; msg itself is not
        // shown.
        listView.netError();
        ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
    }

    @Override
    public void showLoading(String message) {
        // message is ignored; the HUD created in initView is shown as it is.
        hud.show();
    }

    @Override
    public void hideLoading() {
        // The null and showing checks let this run before initView has created the HUD, or twice
        // in a row.
        if (hud != null) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
        }
    }

    /**
     * 判断当前是否可以接受为本人
     * 已有同名学员且关系不是本人时，不能再接受为本人
     */
    private boolean isCanAcceptSelf(InviteListBean.DataBean
                                                            dataBean) {
        // Returns true when there is no family data. It returns false when the invitation is
        // pending ("00") and a non-"本人" entry carries the invited student's name, storing that
        // entry's relation in hintRelation first.
        if (UserRepository.getInstance().getUserBean().getFamilyListBean() == null) {
            return true;
        }
        // The three lists are merged in this order, so matches are found first in familyStdList,
        // then stdFamilyList, then stdBrotherList.
        List<User.FamilyListBean.StdListBean> ols = new ArrayList<>();
        List<User.FamilyListBean.StdListBean> familyStdList = UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList();
        List<User.FamilyListBean.StdListBean> stdFamilyList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdFamilyList();
        List<User.FamilyListBean.StdListBean> stdBrotherList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdBrotherList();
        if (familyStdList != null) {
            ols.addAll(familyStdList);
        }
        if (stdFamilyList != null) {
            ols.addAll(stdFamilyList);
        }
        if (stdBrotherList != null) {
            ols.addAll(stdBrotherList);
        }
        if (ols == null || ols.size() == 0) {
            return true;
        }
        for (int i = 0; i < ols.size
                (); i++) {
            // getStnames() + "" turns a null name into the string "null", so this equals never
            // throws; e.g. a pending invitation whose stnames matches an entry with relation "爸爸"
            // returns false with hintRelation "爸爸".
            if ("00".equals(dataBean.getInvitestatus()) && !"本人".equals(ols.get(i).getRelation()) && (dataBean.getStnames() + "").equals(ols.get(i).getName())) {
                hintRelation = ols.get(i).getRelation();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the relation of the first non-"本人" entry named like the invited student, or "" when
     * there is none or no family data. Unlike the two checks, it does not test invitestatus.
     */
    private String findExistRealtion(InviteListBean.DataBean
                                                         dataBean) {
        String hintRelation = "";
        if (UserRepository.getInstance().getUserBean().getFamilyListBean() == null) {
            return hintRelation;
        }
        List<User.FamilyListBean.StdListBean> ols = new ArrayList<>();
        List<User.FamilyListBean.StdListBean> familyStdList = UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList();
        List<User.FamilyListBean.StdListBean> stdFamilyList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdFamilyList();
        List<User.FamilyListBean.StdListBean> stdBrotherList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdBrotherList();
        if (familyStdList != null) {
            ols.addAll(familyStdList);
        }
        if (stdFamilyList != null) {
            ols.addAll(stdFamilyList);
        }
        if (stdBrotherList != null) {
            ols.addAll(stdBrotherList);
        }
        if (ols == null || ols.size() == 0) {
            return hintRelation;
        }
        for (int i = 0; i < ols.size(); i++) {
            if (!"本人".equals(ols.get(i).getRelation()) && (dataBean.getStnames() + "").equals(ols.get(i).getName())) {
                hintRelation = ols.get(i).getRelation();
                return hintRelation;
            }
        }
        return hintRelation;
    }

    //必须接受关系的时候再提示

    private void mustAcceptThatRelationHint(final String relation, final InviteListBean.DataBean dataBean) {
        // The message depends on whether the invited relation already equals the existing one;
        // accepting always submits the existing relation.
        DialogUtil.showConcernDialog(this, TextUtils.equals(dataBean.getRelation(), relation) ? "您已经有该学员的" + relation + "身份， 您可再次确认接受为该学员的" + relation + ",也可拒绝或忽略本条邀请" : "您已经有该学员的" + relation + "身份，不能再接受成为该学员的" + dataBean.getRelation() + ",您可再次确认接受为该学员的" + relation +
                ",也可拒绝或忽略本条邀请", "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // Accept submits action "01" with the existing relation and count 0; reject
                // submits "02", also with count 0.
                agent.submit(0, dataBean, "01", relation, "", false);
            }

            @Override
            public void onLeftClick() {
                agent.submit(0, dataBean, "02", "", "", false);
            }
        });
    }

    //不能再接受本人时提示

    private void canNotBeTheSelfHint(final String hintRelation, final InviteListBean.DataBean dataBean) {
        // Reached when "本人" was invited but a different relation already exists; accepting keeps
        // that existing relation.
        DialogUtil.showConcernDialog(this, "您已经有该学员的" + hintRelation + "身份，不能再接受成为该学员本人,您可再次确认接受为该学员的" + hintRelation +
                ",也可拒绝或忽略本条邀请", "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // Accept reads the current inviteStatusCount field, while reject passes 0.
                agent.submit(inviteStatusCount, dataBean, "01", hintRelation, "", false);
            }

            @Override
            public void onLeftClick() {
                agent.submit(0, dataBean, "02", "", "", false);
            }
        });
    }

    /**
     * Mirror of isCanAcceptSelf: false when the invitation is pending and a "本人" entry already
     * carries the student's name, true when there is no family data or no such entry.
     */
    private boolean isCanAcceptFamily(InviteListBean.DataBean
                                                          dataBean) {
        if (UserRepository.getInstance().getUserBean().getFamilyListBean() == null) {
            return true;
        }
        List<User.FamilyListBean.StdListBean> ols = new ArrayList<>();
        List<User.FamilyListBean.StdListBean> familyStdList = UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList();
        List<User.FamilyListBean.StdListBean> stdFamilyList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdFamilyList();
        List<User.FamilyListBean.StdListBean> stdBrotherList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdBrotherList();
        if (familyStdList != null) {
            ols.addAll(familyStdList);
        }
        if (stdFamilyList != null) {
            ols.addAll(stdFamilyList);
        }
        if (stdBrotherList != null) {
            ols.addAll(stdBrotherList);
        }
        if (ols == null || ols.size() == 0) {
            return true;
        }
        for (int i = 0; i < ols.size
                (); i++) {
            // Example: a "本人" entry with the invited student's name and invitestatus "00" returns
            // false, so onAgree offers accepting as self instead.
            if ("00".equals(dataBean.getInvitestatus()) && "本人".equals(ols.get(i).getRelation()) && (dataBean.getStnames() + "").equals(ols.get(i).getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the count as a parameter captured when the dialog is built, while toAcceptAsSelf reads
     * the field when its button is clicked.
     */
    private void canNotBeTheFamHint(final InviteListBean.DataBean dataBean, final int inviteStatusCount) {
        DialogUtil.showConcernDialog(this, "您已经有该学员的本人身份，不能再接受成为该学员的" + dataBean.getRelation() + "，您可再次确认接受为该学员本人，也可拒绝或忽略本条邀请", "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // Accepting here replaces the invited relation with "本人".
                agent.submit(inviteStatusCount, dataBean, "01", "本人", "", false);
            }

            @Override
            public void onLeftClick() {
                agent.submit(0, dataBean, "02", "", "", false);
            }
        });
    }

    //    接受自己
    private void toAcceptAsSelf(final InviteListBean.DataBean dataBean) {
        // Reached when "本人" is invited and a "本人" entry already matches; accept submits "01" with
        // "本人", and reject submits "02" with count 0.
        DialogUtil.showConcernDialog(this, "您已经有该学员本人身份，不能再接受成为该学员的" +
                dataBean.getRelation() + "，您可再次确认接受为该学员本人，也可拒绝或忽略本条邀请", "接受", "拒绝",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        agent.submit(inviteStatusCount, dataBean, "01", "本人", "", false);
                    }

                    @Override
                    public void onLeftClick() {
                        agent.submit(0, dataBean, "02", "", "", false);
                    }
                });
    }

    private void showNoClassInfoDialog() {
        // The single button only dismisses the dialog; nothing is submitted and the list is
        // unchanged.
        DialogUtil.showCommitDialog(this, "友情提示！", "该学员暂无班级，请联系管理员分配班级之后再接受该邀请", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 接受成功
     */
    @Override
    public void acceptRelationshipSuccess() {
        // Hides the HUD and reloads with false, as a pull-down does, so the list reflects the
        // accepted invitation.
        Debug.log(TAG, "acceptRelationshipSuccess");
        hideLoading();
        //重新获取一下列表
        inviteFamilyPresenter.requestData(false);
    }

    @Override
    public void acceptRelationshipFail(String msg) {
        // Shows msg as given; the HUD is not hidden here.
        Debug.log(TAG, "acceptRelationshipFail : " + msg);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void firstAcceptSucess() {
        // Hides the HUD, opens the main page with type "firstLogin" and closes this screen.
        Debug.log(TAG, "firstAcceptSucess");
        hideLoading();
        //跳转到主页面
        Intent intent = new Intent(FirstAcceptInvitationActivity.this, MainPageActivity.class);
        intent.setType("firstLogin");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen whatever the requestCode; any other result code keeps
        // it open.
        if(resultCode== Activity.RESULT_OK)
            finish();
    }

}
