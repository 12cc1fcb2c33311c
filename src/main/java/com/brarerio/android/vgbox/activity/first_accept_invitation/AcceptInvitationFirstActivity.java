/*
 * Shows the signed-in user a paged list of invitations and lets them accept or reject each one,
 * ending either on the main page or back at login. It acts as the view for an
 * AcceptInvitePresenter: onResume asks the presenter for page one, and getListDataSuccess rebuilds
 * dataList and decides from the status codes whether to auto-login, log out or wait. Accept and
 * reject taps first store itemBean and inviteStatus, which the presenter reads back through
 * getInviteBean and getInviteStatus. onAgree picks a path from the invitation's type, totype and
 * relation and the user's stored family lists. Several checks also recompute inviteStatusCount as
 * a side effect.
 */
package com.brarerio.android.vgbox.activity.first_accept_invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.login.LoginBiz;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.activity.relationship.MultiSelectRelationActivity;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ExitEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import brarerio.android.ushare.push.PushClient;

public class AcceptInvitationFirstActivity extends BaseActivity implements AcceptInviteContact.IAcceptInviteView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;

    /**
     * Created in initView and created again in showLoading if it is null.
     */
    private KProgressHUD hud;
    private AcceptInviteAdapter adapter;
    /**
     * The adapter is given this same list instance in initRecyclerView, so it is only cleared and
     * refilled, never replaced. Replacing it would leave the adapter showing stale rows. initView
     * must run before initRecyclerView so that the adapter receives a non-null list.
     */
    private List<InviteListBean.DataBean> dataList;
    /**
     * Assigned only in setPresenter. onCreate discards the presenter it constructs, so the
     * requests made in onResume depend on setPresenter having already been called.
     */
    AcceptInviteContact.IAcceptInvitePresenter invitePresenter;
    /**
     * The invitation currently being accepted or rejected, taken from dataList by onAgree or
     * onReject. The presenter reads it through getInviteBean.
     */
    private InviteListBean.DataBean itemBean;
    private LoginContact.ILoginPresenter loginPresenter;
    /**
     * The same three codes are compared against invitestatus, type and totype. For example, type
     * "00" with totype "02" takes the teacher branch.
     */
    private static final String STATUS_DEFAULT = "00";
    private static final String STATUS_ACCEPT = "01";
    private static final String STATUS_REJECT = "02";
    /**
     * Set before any dialog opens, so that getInviteStatus tells the presenter whether the pending
     * call is an accept or a reject.
     */
    private String inviteStatus;
    private static final int REQ_CODE_MUTI_SELECT = 10008;//多选
    /**
     * Number of "00" rows as of the last hasUnHandleRecord call. It goes stale if dataList changes
     * without that call being made again.
     */
    private int inviteStatusCount;
    /**
     * Written only by isCanAcceptSelf when it returns false, and read right after that by
     * canNotBeTheSelfHint.
     */
    private String hintRelation;//查询时确认其他关系：用于关系冲突使用

    @Override
    public void getListDataSuccess(List<InviteListBean.DataBean> beans,boolean isLoadMore) {
        showLoading(false);
        // A first-page load clears the list and resets the no-more flag. A load-more only ends the
        // footer animation and appends.
        if (!isLoadMore){
            dataList.clear();
            mRefreshView.setNoMoreData(false);
            mRefreshView.finishRefresh(true);
        }else {
            mRefreshView.finishLoadMore(true);
        }
        // A null or empty page leaves the list as it was.
        if (beans != null && beans.size() > 0) {
            dataList.addAll(beans);
        }
        if (dataList.size()==0) {
            noData();
        }
        adapter.notifyDataSetChanged();

        //只有一条邀请时的判断
        if (dataList.size()==1){
            //第一次接受邀请:需要自动登录
            if (firstAcceptInvite()){
                autoLogin();
            }
            //首次拒绝邀请：直接退出重新登录
            if (firstRejectInvite()){
                loginOut();
            }
        }else if (dataList.size()>1){//有多条邀请

            // With several rows, for example "01","02","01", nothing is left at "00" and at least
            // one row is accepted, so autoLogin runs. With "01","00" the screen stays open.
            if (!hasUnHandleRecord() && hasAcceptAtLeastOne()){//有已经接受的邀请，且没有未处理的邀请
                autoLogin();
            }
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        User user = UserRepository.getInstance().getUserBean();
        if (user == null) {
            return;
        }
        Debug.log("autologin", "-------------------------开始自动登录-" + UserRepository.getInstance().isNeedAutoLogin(user) + "-------------------------------------");
        // The auto-login flag is cleared before the request and restored in both callbacks, even if
        // the activity is finishing.
        if (UserRepository.getInstance().isNeedAutoLogin(user)) {
            UserRepository.getInstance().setAutoLogin(false);
            // onLoginSuccess checks the list again because dataList may have been reloaded while
            // the request was running. It opens the main page only when no "00" rows remain and at
            // least one row is "01".
            loginPresenter.refreshUserInfo(new RegisterContract.ILoginCallBack() {
                @Override
                public void onLoginSuccess() {
                    UserRepository.getInstance().setAutoLogin(true);
                    if (isViewFinished()) {
                        return;
                    }
                    if (!hasUnHandleRecord() && hasAcceptAtLeastOne()){//有已经接受的邀请，且没有未处理的邀请
                        Go2MainPage();
                    }
                }

                @Override
                public void onLoginFailed(String s) {
                    UserRepository.getInstance().setAutoLogin(true);
                    if (isViewFinished()) {
                        return;
                    }
                    // On failure the user stays on this screen with only a toast.
                    ToastUtil.toastCenter(AcceptInvitationFirstActivity.this, s);
                }
            });
        }
    }

    /**
     * 首次接受邀请
     * @return
     */
    private boolean firstAcceptInvite() {
        // True only when exactly one row is "01". Callers invoke it only when the list holds one
        // row, so the count there is 0 or 1.
        int count = 0;
        for (int i=0;i<dataList.size();i++){
            if (STATUS_ACCEPT.equals(dataList.get(i).getInvitestatus())){
                count++;
            }
        }
        return count == 1;
    }

    /**
     * 首次拒绝邀请
     * @return
     */
    private boolean firstRejectInvite() {
        // Same count as firstAcceptInvite, but for rejected "02" rows.
        int count = 0;
        for (int i=0;i<dataList.size();i++){
            if (STATUS_REJECT.equals(dataList.get(i).getInvitestatus())){
                count++;
            }
        }
        return count == 1;
    }

    @Override
    public void getListDataFail(String s) {
        showLoading(false);
        // The callback does not say whether a refresh or a load-more failed, so both are ended.
        // The list is kept as it was.
        mRefreshView.finishRefresh(false);
        mRefreshView.finishLoadMore(false);
        ToastUtil.toastCenter(this,s);
    }

    @Override
    public void noData() {

    }

    @Override
    public void noMoreData() {
        // Turns off further load-more and ends any running refresh or load animation.
        mRefreshView.setNoMoreData(true);
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();
    }

    @Override
    public void onAcceptSuccess(String status) {
        // Accept and reject both reload page one. Any other status string does nothing.
        if (STATUS_ACCEPT.equals(status)) {
            refreshData();
        } else if (STATUS_REJECT.equals(status)) {
            refreshData();
        }
    }

    @Override
    public void onAcceptFailed(String status, String s) {
        // The list is not reloaded on failure, so the row keeps its old status.
        ToastUtil.toastCenter(this,s);
    }

    @Override
    public void onCommonPeopleAcceptSuccess(String status) {
        refreshData();
    }

    @Override
    public void onCommonPeopleAcceptFailed(String status, String s) {
        ToastUtil.toastCenter(this,s);
    }

    @Override
    public void onCheckRelationSuccess(InviteRelationListBean relationResponse,InviteListBean.DataBean inviteBean) {
        // Answer to the findExistRelation request made in onAgree for type "01". The relation
        // picker opens with the known relations and selfFlg set. It is started without a result,
        // and onResume reloads the list when the user returns.
        if (relationResponse.isSucceed()) {
            //跳转关系选择界面
            Intent intent = new Intent();
            intent.putExtra("position", 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemBean", inviteBean);
            intent.putExtra("itemBeanBundle", bundle);
            // The cast throws ClassCastException at runtime if data is not Serializable.
            intent.putExtra("existRelation", (Serializable)relationResponse.data);
            intent.putExtra("inviteStatusCount", inviteStatusCount);
            intent.putExtra("phone", inviteBean.getStphones());
            intent.putExtra("isfirst", true);
            intent.putExtra("selfFlg",true);
            intent.setClass(this, MultiSelectRelationActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.toastCenter(AcceptInvitationFirstActivity.this,"查询关系失败：" + relationResponse.errmsg);
        }
    }

    @Override
    public void onCheckRelationFailed(String errmsg) {
        ToastUtil.toastCenter(this,errmsg);
    }

    @Override
    public void setPresenter(AcceptInviteContact.IAcceptInvitePresenter presenter) {
        this.invitePresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // isFinishing becomes true once finish() has been called, so callbacks that arrive after
        // that skip their UI work.
        return this.isFinishing();
    }


    @Override
    public void showLoading(boolean isShow) {
        // Skipping this while finishing keeps the HUD from being shown or dismissed on a closing
        // window.
        if (isViewFinished()) {
            return;
        }
        if (hud == null)
            hud = HUDUtils.create(this);
        if (isShow)
            hud.show();
        else
            hud.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_invitation_first);
        // Views must be bound before initView writes to mTitle and mTvSave.
        ButterKnife.bind(this);
        initView();
        initRecyclerView();
        new AcceptInvitePresenter(this);
        // Used only by autoLogin.
        loginPresenter = new LoginPresenter();
    }

    private void initView() {
        mTitle.setText("接受邀请");
        mTvSave.setVisibility(View.GONE);
        hud = HUDUtils.create(this);
        dataList = new ArrayList<>();
    }

    public void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AcceptInviteAdapter(dataList, this);
        adapter.setRejectOrAgreeCallback(new AcceptInviteAdapter.onRejectOrAgreeCallback() {
            @Override
            public void onRejectClick(int position) {
                onReject(position);
            }



            @Override
            public void onAgreeClick(int position) {
                onAgree(position);
            }
        });
        mRv.setAdapter(adapter);
        // Content is disabled while a refresh runs, so taps cannot reach rows while dataList is
        // being cleared and refilled.
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(true);
        mRefreshView.setDisableContentWhenRefresh(true);
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the no-more flag and asks for page one (false). Load-more
                // below asks for the next page (true).
                mRefreshView.setNoMoreData(false);
                invitePresenter.requestInviteListData(false);
            }
        });
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                invitePresenter.requestInviteListData(true);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only img_back is bound to this handler. It reuses the back-button logic in
        // onBackPressed.
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    /**
     * 接受
     * @param position
     */
    private void onAgree(int position) {
        // Both fields must be set before any presenter call, because the presenter reads them back
        // through the getters.
        inviteStatus = STATUS_ACCEPT;
        itemBean = dataList.get(position);
        // Called only to refresh inviteStatusCount, which is later passed to the relation picker
        // and to canNotBeTheFamHint.
        hasUnHandleRecord();
        String dir = itemBean.getTotype();//被管理员邀请的老师
        // Type "00" with totype "02" is the teacher case. Confirming calls teaAcceptInvite, and
        // cancelling does nothing.
        if (STATUS_DEFAULT.equals(itemBean.getType()) && STATUS_REJECT.equals(dir)) {
            DialogUtil.showAcceptDialog(this, "您确认接受该条邀请？", "接受", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    invitePresenter.teaAcceptInvite();
                }

                @Override
                public void onLeftClick() {

                }
            });

        } else if (STATUS_DEFAULT.equals(itemBean.getType()) && (STATUS_DEFAULT.equals(itemBean.getTotype()) || STATUS_ACCEPT.equals(itemBean.getTotype()))) { //非老师身份

            if ("本人".equals(itemBean.getRelation())){//本人接受邀请
                // isCanAcceptSelf is false when the user already holds another relation to a
                // student of the same name. In that case the user can only re-accept that relation
                // or reject.
                if(isCanAcceptSelf(itemBean)){
                    // Here isCanAcceptFamily false means the user is already that student's self,
                    // so the user is asked to confirm. Otherwise the relation picker opens.
                    if (!isCanAcceptFamily(itemBean)){//已是该学员本人
                        //提示再次确认接受为本人
                        toAcceptAsSelf(itemBean);
                    }else {//没有关系冲突
                        //进入关系选择界面
                        go2SelectRelationActivity();
                    }
                }else {
                    //不能接受
                    canNotBeTheSelfHint(hintRelation,itemBean);
                }

            }else {//家人接受邀请
                // isCanAcceptFamily false means the user is already this student's self, so only
                // the self relation can be accepted. Otherwise an existing non-self relation must
                // be reused. With none, the class name must be present before the picker opens for
                // a result.
                if (isCanAcceptFamily(itemBean)){
                    String relation = findExistRealtion(itemBean);//已经存在的家人关系
                    //已有其他关系时只能接受该关系
                    if (!TextUtils.isEmpty(relation)){
                        mustAcceptThatRelationHint(relation,itemBean);
                    }else {
                        if(StringUtils.isEmptyString(itemBean.getOclaname())){
                            showNoClassInfoDialog();
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("position", 0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("itemBean", itemBean);
                            intent.putExtra("itemBeanBundle", bundle);
                            intent.putExtra("inviteStatusCount", inviteStatusCount);
                            intent.putExtra("phone", itemBean.getStphones());
                            intent.putExtra("isfirst", true);
                            intent.setClass(this, MultiSelectRelationActivity.class);
                            startActivityForResult(intent, REQ_CODE_MUTI_SELECT);
                        }
                    }

                }else {
                    canNotBeTheFamHint(itemBean,inviteStatusCount);
                }
            }


        } else if (STATUS_ACCEPT.equals(itemBean.getType())) {
            // Type "01" asks the presenter for existing relations, and the reply arrives in
            // onCheckRelationSuccess. Other type values do nothing.
            invitePresenter.findExistRelation();//查询已经存在的关系身份信息
        }
    }

    /**
     *  选择关系
     */
    private void go2SelectRelationActivity() {
        // Unlike the family path and onCheckRelationSuccess, this starts the picker without a
        // result and without existRelation or selfFlg.
        Intent intent = new Intent();
        intent.putExtra("position", 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean", itemBean);
        intent.putExtra("itemBeanBundle", bundle);
        intent.putExtra("inviteStatusCount", inviteStatusCount);
        intent.putExtra("phone", itemBean.getStphones());
        intent.putExtra("isfirst", true);
        intent.setClass(this, MultiSelectRelationActivity.class);
        startActivity(intent);
    }

    /**
     * 班级信息缺失时的提示
     */
    private void showNoClassInfoDialog() {
        DialogUtil.showCommitDialog(this, "友情提示！", "该学员暂无班级，请联系管理员分配班级之后再接受该邀请", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                // The dialog only closes, and the invitation stays unhandled.
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     *判断是否可以接受自己
     * @param itemBean
     * @return
     */
    private boolean isCanAcceptSelf(InviteListBean.DataBean itemBean) {
        // Merges the three stored family lists, skipping null ones. It returns true when there is
        // no family bean or the merged list is empty.
        User userBean = UserRepository.getInstance().getUserBean();
        if (userBean.getFamilyListBean() == null) {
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

        if (familyList.size() == 0) { //不存在该学生信息，可以接受
            return true;
        }

        for (int i = 0; i < familyList.size(); i++) {
            // A match needs the invitation at "00", an entry whose relation is not the self
            // relation, and that entry's name equal to stnames. The + "" makes a null stnames
            // compare as "null". The first match sets hintRelation and returns false.
            if (STATUS_DEFAULT.equals(itemBean.getInvitestatus()) && !"本人".equals(familyList.get(i).getRelation()) && (itemBean.getStnames() + "").equals(familyList.get(i).getName())) { //已有该学员的其他关系身份
                hintRelation = familyList.get(i).getRelation();
                return false;//不能接受为本人
            }
        }
        return true;
    }

    /**
     * 判断是否可以接受家人身份
     * @param itemBean
     * @return
     */
    private boolean isCanAcceptFamily(InviteListBean.DataBean itemBean) {
        // Uses the same merge as isCanAcceptSelf, but returns false only when an entry with the
        // self relation matches the student name on a "00" invitation.
        User userBean = UserRepository.getInstance().getUserBean();
        if (userBean.getFamilyListBean() == null) {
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
        }

        for (int i = 0; i < familyList.size(); i++) {
            if (STATUS_DEFAULT.equals(itemBean.getInvitestatus()) && "本人".equals(familyList.get(i).getRelation()) && (itemBean.getStnames() + "").equals(familyList.get(i).getName())) { //已是该学员本人
                return false;
            }
        }
        return true;
    }

    /**
     * 拒绝邀请
     * @param position
     */
    private void onReject(int position) {
        inviteStatus = STATUS_REJECT;
        String contentHint;
        String buttonText;
        User user = UserRepository.getInstance().getUserBean();
        itemBean = dataList.get(position);
        // && binds tighter than ||, so each key list must be non-null and non-empty to count.
        // Because || short-circuits, hasUnHandleRecord runs here only if the earlier tests fail.
        // When this condition is false it has run, so inviteStatusCount is current for the
        // else-if.
        if (user.getOrguserKey() != null && user.getOrguserKey().size() != 0 || user.getOrguserroleKey() != null && user.getOrguserroleKey().size() != 0 ||
                hasAcceptedInvitate() || !hasUnHandleRecord()) { //已加入机构、已有接受的邀请或没有未处理的邀请
            contentHint = "您确认拒绝该条邀请？";
            buttonText = "拒绝";
        } else if (inviteStatusCount == 1) {
            contentHint = "您暂时没有任何圈子，接受一条邀请即可拥有圈子，您也可以直接退出登录，对您再次发起邀请后可以继续登录";
            buttonText = "直接退出";
        } else {
            contentHint = "您确认拒绝该条邀请？";
            buttonText = "拒绝";
        }

        // The teacher case reuses teaAcceptInvite. inviteStatus "02" is what marks the call as a
        // reject. The isCheck flag is not used.
        if (STATUS_DEFAULT.equals(itemBean.getType()) && STATUS_REJECT.equals(itemBean.getTotype())) { //老师身份
            DialogUtil.showRefuseDialog(this, contentHint, buttonText, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean isCheck) {
                    invitePresenter.teaAcceptInvite();
                }

                @Override
                public void onLeftClick() {

                }
            });
            return;
        }

        // The non-teacher case and type "01" both send an empty relation. Any other type returns
        // without a dialog.
        if (STATUS_DEFAULT.equals(itemBean.getType()) && (STATUS_DEFAULT.equals(itemBean.getTotype()) || STATUS_ACCEPT.equals(itemBean.getTotype()))) { //非老师身份
            DialogUtil.showRefuseDialog(this, contentHint, buttonText, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean isCheck) {
                    invitePresenter.nomalIdentyAcceptInvite("", "");
                }

                @Override
                public void onLeftClick() {

                }
            });
            return;
        }


        if (STATUS_ACCEPT.equals(itemBean.getType())) {
            DialogUtil.showRefuseDialog(this, contentHint, buttonText, "取消", new DialogUtil.RefuseCallBack() {
                @Override
                public void onRightClick(boolean isCheck) {
                    invitePresenter.nomalIdentyAcceptInvite("", "");
                }

                @Override
                public void onLeftClick() {

                }
            });
            return;
        }
    }


    /**
     * 获取已存在的家人关系身份
     * @param itemBean
     * @return
     */
    private String findExistRealtion(InviteListBean.DataBean itemBean) {

        // Ignores invitation status, unlike the two checks above. It returns the relation of the
        // first non-self entry whose name matches stnames, searching familyStd, then stdFamily,
        // then stdBrother, and returns "" when none match.
        User userBean = UserRepository.getInstance().getUserBean();
        if (userBean.getFamilyListBean() == null) {
            return "";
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
        }

        for (int i = 0; i < familyList.size(); i++) {
            if (!"本人".equals(familyList.get(i).getRelation()) && (itemBean.getStnames() + "").equals(familyList.get(i).getName())) {
                return familyList.get(i).getRelation();
            }
        }
        return "";
    }

    /**
     * 未处理的邀请类型
     * @return
     */
    private boolean hasUnHandleRecord() {
        // Resets and recounts inviteStatusCount on every call. Callers such as onAgree use it for
        // that side effect alone.
        inviteStatusCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (STATUS_DEFAULT.equals(dataList.get(i).getInvitestatus())) {
                inviteStatusCount++;
            }
        }
        return inviteStatusCount > 0;
    }

    /**
     * 是否有接受邀请
     * @return
     */
    private boolean hasAcceptedInvitate() {
        // Same test as hasAcceptAtLeastOne: returns true at the first "01" row and false for an
        // empty list.
        for (int i = 0; i < dataList.size(); i++) {
            if (STATUS_ACCEPT.equals(dataList.get(i).getInvitestatus())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否至少一条已接受邀请
     * @return
     */
    private boolean hasAcceptAtLeastOne() {
        for (int i = 0; i < dataList.size(); i++) {
            if (STATUS_ACCEPT.equals(dataList.get(i).getInvitestatus())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // With nothing accepted, confirming clears the stored user and returns to role selection.
        // Otherwise the user goes straight to the main page.
        if (!hasAcceptedInvitate()) {
            DialogUtil.showRefuseDialog(AcceptInvitationFirstActivity.this, "您暂时没有任何圈子，接受一条邀请即可拥有圈子，您也可以直接退出登录，对您再次发起邀请后可以继续登录", "直接退出", "取消", new DialogUtil.RefuseCallBack() {

                @Override
                public void onRightClick(boolean isCheck) {
                    //返回选择登录界面
                    UserRepository.getInstance().deleteObject();
                    Intent intent = new Intent();
                    intent.setClass(AcceptInvitationFirstActivity.this, SelectLoginRoleActivity.class);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onLeftClick() {

                }
            });
        } else {
            //已经有接受的邀请，直接登录
            autoLogin();
            //极光
            UserRepository.getInstance().initJpush();
            UserRepository.getInstance().initUPush();
            Intent intent = new Intent();
            intent.putExtra("dirExchange", true);
            intent.setClass(AcceptInvitationFirstActivity.this, MainPageActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key here. Exiting with nothing accepted also deletes the push alias
        // before going to verification-code login. The accepted path logs into IM through LoginBiz
        // instead of calling autoLogin. Returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!hasAcceptedInvitate()) {
                DialogUtil.showRefuseDialog(AcceptInvitationFirstActivity.this, "您暂时没有任何圈子，接受一条邀请即可拥有圈子，您也可以直接退出登录", "直接退出", "取消", new DialogUtil.RefuseCallBack() {

                    @Override
                    public void onRightClick(boolean isCheck) {
                        //删除推送别名
                        Intent intent = new Intent();
                        PushClient.getInstance().deleteAlias("首次接收邀请，拒绝接收邀请", UserRepository.getInstance().getUPushAlias(), "ZTS");
                        UserRepository.getInstance().deleteObject();

                        intent.setClass(AcceptInvitationFirstActivity.this, LoginVerificationCodeActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            } else {
                //极光
                UserRepository.getInstance().initJpush();
                UserRepository.getInstance().initUPush();
                new LoginBiz().loginIm();
                Intent intent = new Intent();
                intent.putExtra("dirExchange", true);
                intent.setClass(this, MainPageActivity.class);
                startActivity(intent);
                finish();
            }
        }
        return false;
    }

    private void refreshData() {
        // The HUD shown here is dismissed by getListDataSuccess or getListDataFail.
        showLoading(true);
        invitePresenter.requestInviteListData(false);
    }

    @Override
    public InviteListBean.DataBean getInviteBean() {
        return itemBean;
    }

    @Override
    public String getInviteStatus() {
        return inviteStatus;
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the return from MultiSelectRelationActivity, so newly
        // accepted relations appear.
        super.onResume();
        //刷新数据
        refreshData();
    }

    @Subscribe
    public void exit(BaseEvent event) {
        if (event instanceof ExitEvent) {
            Debug.log(TAG, "exit --- ExitEvent  ");
            ExitEvent exitEvent = (ExitEvent) event;
            // Both outcomes open verification-code login and finish this screen. A failure also
            // shows a network error toast first.
            if (exitEvent.isIfSuccess()) {
                //退出成功
                startActivity(new Intent(this, LoginVerificationCodeActivity.class));
            } else {
                ToastUtil.toastCenter(this, CommonUtil.getNetErrorMessage(getLocalClassName(), exitEvent.getE(), "static/apploginout"));
                startActivity(new Intent(this, LoginVerificationCodeActivity.class));
            }
            finish();

        }
    }

    /**
     * 有接受其他亲人身份时，再次接受本人身份需要的提示
     * @param relation
     * @param itemBean
     */
    private void canNotBeTheSelfHint(String relation, InviteListBean.DataBean itemBean) {
        // The right button accepts the relation the user already has. The left button sends an
        // empty relation, the same call the reject dialog makes.
        DialogUtil.showConcernDialog(AcceptInvitationFirstActivity.this, "您已经有该学员的" + relation + "身份，不能再接受成为该学员本人,您可再次确认接受为该学员的" + relation + ",也可拒绝或忽略本条邀请", "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                invitePresenter.nomalIdentyAcceptInvite(relation,"");
            }

            @Override
            public void onLeftClick() {
                invitePresenter.nomalIdentyAcceptInvite("","");
            }
        });
    }

    /**
     * 已有本人身份时接受家人邀请的提示
     * @param itemBean
     */
    private void canNotBeTheFamHint(InviteListBean.DataBean itemBean,int unHandleSize) {
        // The right button sends the self relation, and the left button sends an empty relation.
        DialogUtil.showConcernDialog(AcceptInvitationFirstActivity.this, "您已经有该学员的本人身份，不能再接受成为该学员的"+itemBean.getRelation()+"，您可再次确认接受为该学员本人，也可拒绝或忽略本条邀请", "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                invitePresenter.nomalIdentyAcceptInvite("本人","");
            }

            @Override
            public void onLeftClick() {
                invitePresenter.nomalIdentyAcceptInvite("", "");
            }
        });
    }

    /**
     * 一个具体身份必须是什么的提示
     * @param itemBean
     */
    private void mustAcceptThatRelationHint(String relation, InviteListBean.DataBean itemBean) {
        // When the invited relation equals the existing one, the message only offers to re-accept
        // it. Otherwise it also says the invited relation cannot be taken. Either way, accepting
        // sends the existing relation.
        DialogUtil.showConcernDialog(AcceptInvitationFirstActivity.this, TextUtils.equals(itemBean.getRelation(),relation) ?
                "您已经有该学员的"+relation+"身份,您可再次确认接受为该学员的"+relation+",也可拒绝或忽略本条邀请" :
                "您已经有该学员的"+relation+"身份,不能再接受成为该学员的"+itemBean.getRelation()+",您可再次确认接受为该学员的"+relation+",也可拒绝或忽略本条邀请", "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                invitePresenter.nomalIdentyAcceptInvite(relation, "");
            }

            @Override
            public void onLeftClick() {
                invitePresenter.nomalIdentyAcceptInvite("", "");
            }
        });
    }

    /**
     * 需要确认接受为本人的提示
     * @param itemBean
     */
    private void toAcceptAsSelf(InviteListBean.DataBean itemBean) {
        // Reached from onAgree when the user is already this student's self. Accepting sends the
        // self relation.
        DialogUtil.showConcernDialog(AcceptInvitationFirstActivity.this, "您已经有该学员本人身份，不能再接受成为该学员的" + itemBean.getRelation() + "，您可再次确认接受为该学员本人，也可拒绝或忽略本条邀请", "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                invitePresenter.nomalIdentyAcceptInvite("本人","");
            }

            @Override
            public void onLeftClick() {
                invitePresenter.nomalIdentyAcceptInvite("", "");
            }
        });
    }


    private void Go2MainPage() {
        //极光
        UserRepository.getInstance().loginIm();
        UserRepository.getInstance().initJpush();
        UserRepository.getInstance().initUPush();
        Intent intent1 = new Intent(AcceptInvitationFirstActivity.this, MainPageActivity.class);
        // Marks the intent with type "firstLogin" before the main page starts, then this screen
        // finishes.
        intent1.setType("firstLogin");
        startActivity(intent1);
        Debug.log(TAG, "登录成功");
        finish();
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        //退出登录，返回输入验证码界面
        UserRepository.getInstance().deleteObject();
        Intent intent = new Intent(this, LoginVerificationCodeActivity.class);
        intent.putExtra("login_phone", (String) PreferenceUtil.get(Constants.KEY_LOGIN_PHONE, ""));
        intent.setType("nomal");
        // NEW_TASK with CLEAR_TASK removes the current task's activities, this one included,
        // before login starts, so no finish call is made.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
