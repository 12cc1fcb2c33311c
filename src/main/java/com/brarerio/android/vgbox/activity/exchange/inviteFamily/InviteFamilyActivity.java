/*
 * Shows the signed-in user's invitations in a pull-to-refresh list and lets them invite someone by
 * phone number, either typed or picked from the device contacts. The list is filled by
 * InviteFamilyContract.IPresenter through onLoadSuccess and onLoadFailed. Agree and reject taps
 * from the adapter go to onAgree and onReject. These read the user's family lists from
 * UserRepository to choose a dialog, then submit through AcceptInvitationPresenter or
 * InviteFamilAgent. Success callbacks and EventBus events reload the list, and a
 * ChangeIdentifyEvent can lead to an identity switch through LoginPresenter.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.exchange.recommendOrg.RecommendOrgActivity;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.relationship.MultiSelectRelationActivity;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentifyEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
 * 邀请家长
 * */
public class InviteFamilyActivity extends BaseActivity implements InviteFamilyContract.IView, AcceptInvitationContact.IAcceptInvitationView {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_hint_top)
    TextView tvHintTop;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.list_view)
    AutoLoadDataListView listView;

    /**
     * Invitation rows. The adapter is built from this list in initListView, and onLoadSuccess
     * clears or appends to it in place before notifying that adapter, so it is created once in
     * onCreate and not reassigned.
     */
    private List<InviteListBean.DataBean> dataList;

    InviteFamilyContract.IPresenter presenter;

    KProgressHUD progressHud;

    private InviteFamilyAdapter adapter;
    private LoginPresenter loginPresenter;
    private AcceptInvitationPresenter invitationPresenter;
    private InviteFamilAgent agent;
    /**
     * Number of rows whose invitestatus is "00". It is recomputed at the start of onAgree and
     * onReject and read again later inside their dialog callbacks, so it reflects the list at the
     * moment of the tap.
     */
    private int inviteStatusCount;
    /**
     * Relation stored by isCanAcceptSelf when it returns false; onAgree reads it right after that
     * call, so the call has to come first.
     */
    private String hintRelation;
    /**
     * Name and number from the last contact picked; goToInviteInfoActivity sends the name only
     * while the phone field still holds contactPhone.
     */
    private String contactName;
    private String contactPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_family);
        ButterKnife.bind(this);
        initView();
        listView.loadingHint();
        // Only pull-down refresh is enabled; further pages are requested by the scroll listener
        // set up in initListView.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Created before initListView because the adapter is built from this list.
        dataList = new ArrayList<>();
        initListView();
        presenter = new InviteFamilyPresenter(this);
        loginPresenter = new LoginPresenter();
        invitationPresenter = new AcceptInvitationPresenter(this);
        agent = new InviteFamilAgent(this);
        // First load. Pull-down passes the same false argument, while reaching the last row passes
        // true.
        presenter.requestData(false);
        // Asks for contacts permissions at start; the contacts button checks them again on each
        // tap.
        toGetPermission();
    }

    private void initView() {
        btnNext.setText("手机通讯录");
        btnNext.setBackgroundResource(R.drawable.bg_003_angle_2);

        progressHud = HUDUtils.create(this);

        // Both branches hide tv_save, so the recommend-organisation button stays hidden whichever
        // identity is active; only the title and hint differ.
        if (UserRepository.getInstance().isOrgIdenty()) {
            mTitle.setText("推荐机构");
            mTvSave.setVisibility(View.GONE);
            tvHintTop.setText("请填写您要推荐机构的联系人手机号");
        } else {
            mTitle.setText("邀请家长");
            mTvSave.setText("推荐机构");
            mTvSave.setVisibility(View.GONE);
            tvHintTop.setText("请填写家长的手机号码");
        }

        EditableTextsWatcher watcher = new EditableTextsWatcher();
        TextView[] nidtexts = {etPhoneNum};
        watcher.setContactListener(btnNext, nidtexts, 5);
    }

    /*
     * 初始化邀请列表
     * */
    public void initListView() {
        adapter = new InviteFamilyAdapter(dataList, this, false);
        // Agree and reject taps report a row position, which onAgree and onReject use as an index
        // into dataList.
        adapter.setRejectOrAgreeCallback(new InviteFamilyAdapter.onRejectOrAgreeCallback() {
            @Override
            public void onAgreeCallbanc(int position) {
                onAgree(position);
            }

            @Override
            public void onRejectClick(int position) {
                onReject(position);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Requests more rows with true whenever the scroll state changes while the last
                // row is visible. For a list of 12 rows, that happens once
                // getLastVisiblePosition() reaches 11.
                int lastItemInScreen = view.getLastVisiblePosition();
                int indexOfLastItemForPage = view.getCount() - 1;
                if (lastItemInScreen == indexOfLastItemForPage) {
                    presenter.requestData(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    /**
     * Decides how to accept the tapped invitation. At most one of the three branches below
     * matches, since they need type "00" with totype "02", type "00" with totype "00" or "01", or
     * type "01". A row matching none of them does nothing.
     */
    private void onAgree(final int position) {
        // Counts rows still marked "00" in invitestatus. Rows marked "00", "01", "00" give 2, and
        // that count goes to every submit call below.
        inviteStatusCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if ("00".equals(dataList.get(i).getInvitestatus())) {
                inviteStatusCount++;
            }
        }
        final InviteListBean.DataBean bean = dataList.get(position);

        // Teacher path: after the confirmation dialog, the submit uses the literal relation "教师",
        // action "01" and "03" as its fixed arguments.
        if ("00".equals(bean.getType()) && "02".equals(bean.getTotype())) {
            DialogUtil.showAcceptDialog(this, "您确认接受该条邀请？", "接受", "取消", new DialogUtil.CommonHintCallBack() {

                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    // When isNormal() is true, a second dialog follows. Its two buttons submit the
                    // same arguments and differ only in the last flag, false from the left button
                    // and true from the right.
                    if (UserRepository.getInstance().isNormal()) {
                        DialogUtil.showAcceptDialog(InviteFamilyActivity.this, "是否切成换教师身份？", "切换", "放弃", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                invitationPresenter.submitRelationshipWithCallBack(bean.getGroupid(), inviteStatusCount, bean.getTotype(), bean.getHphone(), bean.getClaid(),
                                        bean.getOrgid(), "教师", bean.getRid(),
                                        UserRepository.getInstance().getUserBean().getAuthId(), "01", bean.getType(), bean.getStids(), bean.getStnames(), "03", false);
                            }

                            @Override
                            public void onRightClick() {
                                invitationPresenter.submitRelationshipWithCallBack(bean.getGroupid(), inviteStatusCount, bean.getTotype(), bean.getHphone(), bean.getClaid(),
                                        bean.getOrgid(), "教师", bean.getRid(),
                                        UserRepository.getInstance().getUserBean().getAuthId(), "01", bean.getType(), bean.getStids(), bean.getStnames(), "03", true);
                            }
                        });
                    } else {
                        // Otherwise it submits straight away with the flag false.
                        invitationPresenter.submitRelationshipWithCallBack(bean.getGroupid(), inviteStatusCount, bean.getTotype(), bean.getHphone(), bean.getClaid(),
                                bean.getOrgid(), "教师", bean.getRid(),
                                UserRepository.getInstance().getUserBean().getAuthId(), "01", bean.getType(), bean.getStids(), bean.getStnames(), "03", false);
                    }
                }
            });
        }
        if ("00".equals(bean.getType()) &&
                ("00".equals(bean.getTotype())
                        || "01".equals(bean.getTotype()))) {
            // Self invitation. isCanAcceptSelf must run first because it also stores hintRelation,
            // which canNotBeTheSelfHint reads when the answer is false.
            if ("本人".equals(bean.getRelation())) {
                if (isCanAcceptSelf(bean)) {
                    // If isCanAcceptFamily is false, the user already holds the self entry for
                    // this student and class, so a dialog offers to accept as self again.
                    // Otherwise the relation picker opens.
                    if (!isCanAcceptFamily(bean)) {
                        toAcceptAsSelf(bean);
                    } else {
                        // MultiSelectRelationActivity gets the row in a Bundle under
                        // itemBeanBundle, plus the pending count, the row's stphones and isfirst
                        // false.
                        Intent intent = new Intent();
                        intent.putExtra("position", 0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemBean", bean);
                        intent.putExtra("itemBeanBundle", bundle);
                        intent.putExtra("inviteStatusCount", inviteStatusCount);
                        intent.putExtra("phone", bean.getStphones());
                        intent.putExtra("isfirst", false);
                        intent.setClass(this, MultiSelectRelationActivity.class);
                        startActivity(intent);
                    }
                } else {
                    canNotBeTheSelfHint(hintRelation, bean);
                }
            } else {
                // Family invitation. An existing non-self relation to the same student name takes
                // priority over the picker. A row with an empty oclaname is stopped by the
                // no-class dialog.
                if (isCanAcceptFamily(bean)) {
                    if (!TextUtils.isEmpty(findExistRealtion(bean))) {
                        mustAcceptThatRelationHint(findExistRealtion(bean), bean);
                    } else {
                        if (StringUtils.isEmptyString(bean.getOclaname())) {
                            showNoClassInfoDialog();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("position", 0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("itemBean", bean);
                            intent.putExtra("itemBeanBundle", bundle);
                            intent.putExtra("inviteStatusCount", inviteStatusCount);
                            intent.putExtra("phone", bean.getStphones());
                            intent.putExtra("isfirst", false);
                            intent.setClass(this, MultiSelectRelationActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    // The user already holds the self entry for this student in the same class, so
                    // only the self role is offered.
                    canNotBeTheFamHint(bean, inviteStatusCount);
                }
            }
        }
        if ("01".equals(bean.getType())) {
            // Type "01" rows are handed to InviteFamilAgent.findExistRelation together with the
            // pending count.
            agent.findExistRelation(bean, true, inviteStatusCount);
        }
    }

    /**
     * Confirms and submits a rejection with action "02". The dialog text depends on the user's
     * state, but the submit is the same whichever text is shown.
     */
    private void onReject(final int position) {
        final InviteListBean.DataBean bean = dataList.get(position);
        String message = "您确认拒绝该条邀请？";
        String rightBtn = "拒绝";

        User userBean = UserRepository.getInstance().getUserBean();
        inviteStatusCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if ("00".equals(dataList.get(i).getInvitestatus())) {
                inviteStatusCount++;
            }
        }
        Debug.log("InviteFamilyAdapter", "inviteStatusCount2:" + inviteStatusCount);
        // Special case: the user has no orguserKey and no orguserroleKey entries (each list may be
        // null or empty), and this is the only pending row. Then the message offers logging out
        // instead. For example, three rows where only this one is "00" give a count of 1.
        if ((userBean.getOrguserKey() == null || userBean.getOrguserKey().size() == 0)
                && (userBean.getOrguserroleKey() == null || userBean.getOrguserroleKey().size() == 0)
                && (inviteStatusCount == 1)) {
            message = "您暂时没有任何圈子，接受一条邀请即可拥有圈子，您也可以直接退出登录，对您再次发起邀请后可以继续登录";
            rightBtn = "直接退出";
        }
        // Teacher rows reject through invitationPresenter, also passing oname. The other two
        // branches reject through the agent with empty relation and extra strings.
        if ("00".equals(bean.getType()) && "02".equals(bean.getTotype())) {
            DialogUtil.showRefuseDialog(this, message, rightBtn, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean check) {
                    invitationPresenter.submitRelationship(bean.getGroupid(), inviteStatusCount, bean.getTotype(), bean.getHphone(), bean.getClaid(),
                            bean.getOrgid(), "教师", bean.getRid(),
                            UserRepository.getInstance().getUserBean().getAuthId(), "02", bean.getType(), bean.getStids(), bean.getStnames(), "03", bean.getOname());
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
        if ("00".equals(bean.getType()) &&
                ("00".equals(bean.getTotype())
                        || "01".equals(bean.getTotype()))) {
            DialogUtil.showRefuseDialog(this, message, rightBtn, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean check) {
                    agent.submit(inviteStatusCount, bean, "02", "", "", false);
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
        if ("01".equals(bean.getType())) {
            DialogUtil.showRefuseDialog(this, message, rightBtn, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean check) {
                    agent.submit(inviteStatusCount, bean, "02", "", "", false);
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
    }

    @Override
    public void onLoadSuccess(InviteListBean entity, int page) {
        // Stops the refresh spinner before the result is checked, so it also stops on a failed
        // response.
        listView.onRefreshComplete();
        if (entity.isSucceed()) {
            if (entity.getData() != null) {
                // Page 1 replaces the rows; any other page appends to them.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(entity.getData());
                adapter.notifyDataSetChanged();
            }
            // Uses the total row count, not the page size. After page 1 with 7 rows, 7 < 10 and
            // the footer shows no more. Once 10 or more rows are held, the footer is left as it
            // is.
            if (dataList.size() < 10) {
                listView.noMoreHint();
            }
        } else {
            // A failure whose errmsg says the page is out of range ends with the no-more footer,
            // the same as any other failure.
            if ("输入页码超出范围".equals(entity.errmsg)) {
                listView.noMoreHint();
                return;
            }
            listView.noMoreHint();
        }

    }


    @Override
    public void onLoadFailed(String massage) {
        // Shows the list's network-error state and the message as a centred toast.
        listView.netError();
        ToastUtil.toastCenter(this, massage);
    }

    @Override
    public void showLoading(String massage) {
        // An empty message falls back to the default loading label.
        if (StringUtil.isEmpty(massage)) {
            progressHud.setLabel("正在加载");
        } else {
            progressHud.setLabel(massage);
        }
        progressHud.show();
    }

    @Override
    public void hideLoading() {
        // Guarded so a call made when the HUD was never shown or is already closed does nothing.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    //检查是否已经有成为那个家庭成员了
    private String findExistRealtion(InviteListBean.DataBean itemBean) {
        // Merges the user's three family lists, skipping null ones. Returns the relation of the
        // first entry that is not "本人" and whose name equals the row's stnames. Returns "" when
        // there is no family data or no match. Unlike the two checks below, it compares neither
        // claid nor invitestatus.
        String realtion = "";
        if (UserRepository.getInstance().getUserBean().getFamilyListBean() == null) {
            return realtion;
        }
        List<User.FamilyListBean.StdListBean> familyList = new ArrayList<>();
        List<User.FamilyListBean.StdListBean> familyStdList = UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList();
        List<User.FamilyListBean.StdListBean> stdFamilyList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdFamilyList();
        List<User.FamilyListBean.StdListBean> stdBrotherList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdBrotherList();
        if (familyStdList != null) {
            familyList.addAll(familyStdList);
        }
        if (stdFamilyList != null) {
            familyList.addAll(stdFamilyList);
        }
        if (stdBrotherList != null) {
            familyList.addAll(stdBrotherList);
        }
        if (familyList.size() == 0) {
            return "";
        } else {
            for (int i = 0; i < familyList.size(); i++) {
                if (!"本人".equals(familyList.get(i).getRelation())) {
                    // Appending "" turns a null stnames into the text "null" instead of throwing,
                    // so the comparison is always made on a string.
                    if ((itemBean.getStnames() + "").equals(familyList.get(i).getName())) {
                        return familyList.get(i).getRelation();
                    }
                }
            }
        }
        return realtion;
    }

    //判断是否还可以接受家庭关系
    private boolean isCanAcceptFamily(InviteListBean.DataBean itemBean) {
        // No family data at all means nothing blocks a family relation, so the answer is true.
        if (UserRepository.getInstance().getUserBean().getFamilyListBean() == null) {
            return true;
        }
        List<User.FamilyListBean.StdListBean> familyList = new ArrayList<>();
        List<User.FamilyListBean.StdListBean> familyStdList = UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList();
        List<User.FamilyListBean.StdListBean> stdFamilyList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdFamilyList();
        List<User.FamilyListBean.StdListBean> stdBrotherList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdBrotherList();
        if (familyStdList != null) {
            familyList.addAll(familyStdList);
        }
        if (stdFamilyList != null) {
            familyList.addAll(stdFamilyList);
        }
        if (stdBrotherList != null) {
            familyList.addAll(stdBrotherList);
        }
        if (familyList.size() == 0) {
            return true;
        } else {
            for (int i = 0; i < familyList.size(); i++) {
                // Returns false only for a pending row when the user has a "本人" entry with the
                // same student name and the same claid. A self entry for the same name in a
                // different class does not block.
                if ("00".equals(itemBean.getInvitestatus())
                        && "本人".equals(familyList.get(i).getRelation())) {

                    if ((itemBean.getStnames() + "").equals(familyList.get(i).getName())) {
                        if (itemBean.getClaid().equals(familyList.get(i).getClaid())) {
                            return false;
                        }

                    }
                }
            }
            return true;
        }
    }

    //判断是否还可以接受本人关系
    private boolean isCanAcceptSelf(InviteListBean.DataBean itemBean) {
        // Same merging as the two methods above; missing data or an empty merged list gives true.
        if (UserRepository.getInstance().getUserBean().getFamilyListBean() == null) {
            return true;
        }
        List<User.FamilyListBean.StdListBean> familyList = new ArrayList<>();
        List<User.FamilyListBean.StdListBean> familyStdList = UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList();
        List<User.FamilyListBean.StdListBean> stdFamilyList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdFamilyList();
        List<User.FamilyListBean.StdListBean> stdBrotherList = UserRepository.getInstance().getUserBean().getFamilyListBean().getStdBrotherList();
        if (familyStdList != null) {
            familyList.addAll(familyStdList);
        }
        if (stdFamilyList != null) {
            familyList.addAll(stdFamilyList);
        }
        if (stdBrotherList != null) {
            familyList.addAll(stdBrotherList);
        }
        if (familyList.size() == 0) {
            return true;
        } else {
            for (int i = 0; i < familyList.size(); i++) {
                // A pending row is blocked when the user already has a non-self relation to a
                // student with the same name. That relation is saved in hintRelation before
                // returning false. The class is not compared here.
                if (!"本人".equals(familyList.get(i).getRelation())
                        && "00".equals(itemBean.getInvitestatus())) {

                    if ((itemBean.getStnames() + "").equals(familyList.get(i).getName())) {
                        hintRelation = familyList.get(i).getRelation();
                        return false;
                    }
                }
            }
            return true;
        }
    }

    //已经成为该学员的家庭成员再接受家庭邀请需要提醒
    private void mustAcceptThatRelationHint(final String relation, final InviteListBean.DataBean dataBean) {
        String hint = "";
        // When the invited relation equals the existing one, the text only says the user already
        // has it. Otherwise it also says the invited relation can't be taken.
        if (TextUtils.equals(dataBean.getRelation(), relation)) {
            hint = "您已经有该学员的" + relation + "身份， "
                    + "您可再次确认接受为该学员的" + relation + ",也可拒绝或忽略本条邀请";
        } else {
            hint = "您已经有该学员的" + relation + "身份，不能再接受成为该学员的" + dataBean.getRelation() + ","
                    + "您可再次确认接受为该学员的" + relation + ",也可拒绝或忽略本条邀请";
        }
        // The right button accepts with the existing relation, not the one in the invitation. Both
        // buttons pass 0 as the pending count.
        DialogUtil.showConcernDialog(this, hint, "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                //拒绝
                agent.submit(0, dataBean, "02", "", "", false);
            }

            @Override
            public void onRightClick() {
                //接受成为该成员的反显身份
                agent.submit(0, dataBean, "01", relation, "", false);
            }
        });
    }

    //已经是该学员本人再接受家庭成员邀请需要提醒
    private void canNotBeTheFamHint(final InviteListBean.DataBean dataBean, final int statusCount) {
        // Rejecting passes 0 as the pending count; accepting as self passes statusCount, the count
        // computed in onAgree.
        String hint = "您已经有该学员的本人身份，不能再接受成为该学员的" + dataBean.getRelation() + "，"
                + "您可再次确认接受为该学员的本人，也可拒绝或忽略本条邀请";
        DialogUtil.showConcernDialog(this, hint, "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                //拒绝
                agent.submit(0, dataBean, "02", "", "", false);
            }

            @Override
            public void onRightClick() {
                //接受成为本人
                agent.submit(statusCount, dataBean, "01", "本人", "", false);
            }
        });
    }

    //已经是该学员的家庭成员再接受本人邀请需要提醒
    private void canNotBeTheSelfHint(String hintRelation, final InviteListBean.DataBean dataBean) {
        // Built from the parameter, which onAgree fills from the field isCanAcceptSelf set.
        // Accepting submits that same relation with the current inviteStatusCount.
        String hint = "您已经有该学员的" + hintRelation + "身份，不能再接受成为该学员本人,您可再次确认接受为该学员的" + hintRelation + ",也可拒绝或忽略本条邀请";
        DialogUtil.showConcernDialog(this, hint, "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                //拒绝
                agent.submit(0, dataBean, "02", "", "", false);
            }

            @Override
            public void onRightClick() {
                agent.submit(inviteStatusCount, dataBean, "01", hintRelation, "", false);
            }
        });
    }

    //接受成为本人
    private void toAcceptAsSelf(final InviteListBean.DataBean dataBean) {
        // Reached when the user already has the self entry for this student and class. Accepting
        // re-submits "本人" with the current pending count; rejecting passes 0.
        String hint = "您已经有该学员本人身份，不能再接受成为该学员的" + dataBean.getRelation() + "，"
                + "您可再次确认接受为该学员本人，也可拒绝或忽略本条邀请";
        DialogUtil.showConcernDialog(this, hint, "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                //拒绝
                agent.submit(0, dataBean, "02", "", "", false);
            }

            @Override
            public void onRightClick() {
                //接受成为该成员的本人
                agent.submit(inviteStatusCount, dataBean, "01", "本人", "", false);
            }
        });

    }

    @OnClick({R.id.btn_next, R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        // btn_next with exactly 11 characters opens the next screen. With an empty field, while
        // the button still reads the contacts text, it opens the contact picker, or the app
        // settings page when either contacts permission is missing. Lengths 1 to 10, or over 11,
        // do nothing.
        switch (view.getId()) {
            case R.id.btn_next:
                if (etPhoneNum.getText().length() == 11) {
                    goToInviteInfoActivity();
                } else if (etPhoneNum.getText().length() == 0 && "手机通讯录".equals(btnNext.getText())) {
                    //跳转到手机通讯录
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {
                        //没有开启读取联系人权限，跳转到系统设置界面打开权限
                        CommonUtil.startAppSettings(this, this.getPackageName());
                    } else {
                        Intent intentp = new Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intentp, 0);
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                startActivity(new Intent(this, RecommendOrgActivity.class));
                break;
        }
    }

    /**
     * Sends whatever the field holds as phoneNum; onActivityResult calls this without the
     * 11-character check that onViewClicked makes.
     */
    private void goToInviteInfoActivity() {
        Intent intent = new Intent();
        intent.putExtra("phoneNum", etPhoneNum.getText().toString());
        // contactName goes along only with the number it was picked with, not with a number typed
        // later. It is null if nothing was picked.
        intent.putExtra("contactName", etPhoneNum.getText().toString().equals(contactPhone) ? contactName : null);
        // Organisation identities go to RecommendOrgActivity and others to
        // InputFamilyInfoActivity, both with the same extras.
        if (UserRepository.getInstance().isOrgIdenty()) {
            intent.setClass(this, RecommendOrgActivity.class);
        } else {
            intent.setClass(this, InputFamilyInfoActivity.class);
        }
        startActivity(intent);
    }


    @Override
    public void acceptRelationshipSuccess() {
        // Skips the reload when the activity is closing, since this result can arrive after
        // finish().
        if (this.isFinishing()) {
            return;
        }
        presenter.requestData(false);
    }

    @Override
    public void acceptRelationshipFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /*
     *弹出该学员没有班级的提示
     */
    private void showNoClassInfoDialog() {
        // The single button only dismisses the dialog; nothing is submitted for the row.
        DialogUtil.showCommitDialog(this, "友情提示！", "该学员暂无班级，请联系管理员分配班级之后再接受该邀请",
                "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

    @Subscribe
    public void onReceiveInvitationSuccess(BaseEvent event) {
        // Both event types reload the list. An identity change also offers a switch with role "01"
        // and the event's orgid, turned into text by appending "".
        if (event instanceof ChangeIdentifyEvent) {
            presenter.requestData(false);
            ChangeIdentifyEvent changeIdentify = (ChangeIdentifyEvent) event;
            showChangeDialog("01", changeIdentify.getOrgid() + "", changeIdentify.getOname());
        }
        if (event instanceof AcceptInviteEvent) {
            presenter.requestData(false);
            Debug.log(TAG, "接受/拒绝成功");
        }

    }

    public void showChangeDialog(String roleid, String orgId, String oname) {
        // Compares the current role with the requested one. Same role "01" reloads the user with
        // no dialog. Same role otherwise offers a switch to organisation oname. A different role
        // asks about switching identity, with text chosen by whether roleid is "01". For the call
        // in onReceiveInvitationSuccess, roleid is "01", so the organisation dialog is not reached
        // from there.
        if (UserRepository.getInstance().getRoleid().equals(roleid)) {
            if (!"01".equals(roleid)) {
                DialogUtil.showConcernDialog(this, "是否立即切换到机构“" + oname + "”？", "切换", "放弃", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        showHintDialog("您可以在所在机构中切换机构");
                        reLogin();
                    }

                    @Override
                    public void onRightClick() {
                        changeIndenty(roleid, orgId);
                    }
                });
            } else {
                reLogin();
            }
        } else {
            DialogUtil.showConcernDialog(this, "01".equals(roleid) ? "是否立即切换到学员/家长身份？" : "是否立即切换到管理员/教师/教练身份？", "切换", "放弃", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    showHintDialog("您可以在设置中选择切换身份");
                    reLogin();
                }

                @Override
                public void onRightClick() {
                    changeIndenty(roleid, orgId);
                }
            });
        }
    }

    private void showHintDialog(String content) {
        // The flag is kept per user id. The left button stores true under this key, after which
        // the hint is skipped for that user.
        Boolean figure = (Boolean) PreferenceUtil.get(Constants.KEY_ACCEPT_INVITE_HINT + UserRepository.getInstance().getUid(), false);
        if (!figure) {
            DialogUtil.showCommonHintDialog(InviteFamilyActivity.this, "友情提示!", content, "不再显示", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    PreferenceUtil.put(Constants.KEY_ACCEPT_INVITE_HINT + UserRepository.getInstance().getUid(), true);
                }

                @Override
                public void onRightClick() {
                }
            });
        }
    }

    private void reLogin() {
        // Only reloads the user data through UserRepository; nothing on this screen changes here.
        UserRepository.getInstance().loadUserBean();
    }

    //切换身份
    private void changeIndenty(final String roleid, final String orgId) {
        // A null role or organisation id returns before the HUD is shown.
        if (roleid == null || orgId == null) {
            return;
        }
        // Shown here and dismissed in both the failure and success callbacks; success does nothing
        // else on this screen.
        progressHud.show();
        loginPresenter.changeIndenty(roleid, orgId, new LoginContact.OnChangeIdentyCallback() {
            @Override
            public void onChangeFailed(String msg) {
                progressHud.dismiss();
                ToastUtil.toastCenter(InviteFamilyActivity.this, msg);
            }

            @Override
            public void onChangeSuccess() {
                progressHud.dismiss();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, and only a successful result is read. Below, result[0] is
        // used as the contact name and result[1] as the number.
        if (resultCode == RESULT_OK) {
            try {
                String[] result = CommonUtil.getPhoneContacts(this, data.getData());
                if (result == null) {
                    return;
                }
                //手机号格式处理
                if (!StringUtils.isEmptyString(result[1])) {
                    // Spaces are removed from the number, so "123 4567 8901" becomes
                    // "12345678901".
                    etPhoneNum.setText(result[1].replace(" ", "") + "");
                }
                if (!StringUtils.isEmptyString(result[0])) {
                    contactName = result[0];
                    // Read back from the field after setText, so it matches what
                    // goToInviteInfoActivity compares. If the contact had no number, it is the
                    // field's earlier text.
                    contactPhone = etPhoneNum.getText().toString();
                }
                // Opens the next screen even when the number is not 11 characters long.
                goToInviteInfoActivity();

            } catch (SecurityException e) {
                //无通讯录权限
                ToastUtil.toastCenter(this, "暂无通讯录权限");
                // After the toast, the user is sent to the app settings page to grant contacts
                // access.
                CommonUtil.startAppSettings(this, this.getPackageName());
            } catch (CursorIndexOutOfBoundsException e) {
                // A cursor with no row, or a missing piece of the result, only shows a toast and
                // stays on this screen.
                ToastUtil.toastCenter(this, "获取数据异常");
            } catch (NullPointerException e) {
                ToastUtil.toastCenter(this, "获取数据异常");
            }
        }
    }

    //获取通讯录权限
    private void toGetPermission() {
        // Requests both read and write contacts permissions with request code 1 when either is
        // missing. This class does not handle that result; the contacts button checks again on
        // each tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 1);
        }
    }
}
