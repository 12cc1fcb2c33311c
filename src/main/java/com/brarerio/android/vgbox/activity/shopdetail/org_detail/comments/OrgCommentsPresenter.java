/*
 * Drives the organisation comments screen: it pushes the stored organisation's header, follow
 * state and role-based visibility into the View, and turns user actions into network calls for
 * comments, replies, likes and follows. Each call goes through a data source with a Retrofit
 * callback; each callback checks the View's isFinish before any UI work, except the error path of
 * requestOrgDetail. orgInfo is the shared state: its rbiid is sent with comment, reply and follow
 * requests, and its isConcern flag is switched between "00" and "01" after a follow change, so
 * requestOrgAttetion chooses add or remove from it. orgInfo must be set, through the constructor
 * or setBean, before the calls that read rbiid or isConcern.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.AttendResponseBean;
import com.brarerio.android.vgbox.bean.OrgCommentBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.data.datasource.OrgCommentDataSource;
import com.brarerio.android.vgbox.data.datasource.OrgDetailDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.org_baseinfo.OrgBaseInfoModelImpl;
import com.brarerio.android.vgbox.util.TimeContentDownManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OrgCommentsPresenter implements OrgCommentsContract.Presenter {

    OrgCommentsContract.View     view;
    OrgDetailBean.InfoBean       orgInfo;
    OrgCommentDataSource         commentDataSource;
    OrgDetailDataSource          detailDataSource;
    private   TimeContentDownManager myCountDownTimer;

    /**
     * Registers itself on the view right away, so the view must be ready to take setPresenter
     * during construction.
     */
    public OrgCommentsPresenter(OrgCommentsContract.View view,
                                       OrgDetailBean.InfoBean orgInfo) {
        this.view = view;
        this.orgInfo = orgInfo;

        this.view.setPresenter(this);
        commentDataSource = new OrgCommentDataSource();
        detailDataSource = new OrgDetailDataSource();
    }

    /**
     * Leaves orgInfo null; start then does nothing, and setBean is needed before any call that
     * reads orgInfo.rbiid or isConcern.
     */
    public OrgCommentsPresenter(OrgCommentsContract.View view) {
       this(view,null);
    }

    @Override
    public void start() {
        if (orgInfo != null) {
            view.setOrgImageResource(orgInfo.rbilogosurl);
            // An empty or null rbioname shows as an empty string instead of being passed through.
            view.setOrgName(TextUtils.isEmpty(orgInfo.rbioname) ? "" : orgInfo.rbioname);
            if (TextUtils.equals(orgInfo.identificationtype, "02")) {
                view.addOrgVFlag();
            }
            // String concatenation of the count, so a concerncount of 12 shows as "12粉丝".
            view.setOrgFans(orgInfo.concerncount + "粉丝");
            if (TextUtils.equals(orgInfo.isConcern, "00")) {
                view.setOrgAttetion();
            }else {
                view.removeOrgAttetion();
            }

            // Any one of three conditions hides the follow control: ismeOrg is "00", the user has
            // the sales identity, or myorg is "00".
            if (TextUtils.equals(orgInfo.ismeOrg, "00") || UserRepository.getInstance().isSaleIdenty()
                    || TextUtils.equals(orgInfo.myorg, "00")) {
                view.hideAttetion();
            }

            // Mirrors isConcern: "00" gives true; any other value, null included, gives false.
            if (TextUtils.equals(orgInfo.isConcern, "00")) {
                view.setAttentionAchievedd(true);
            } else {
                view.setAttentionAchievedd(false);
            }

            // Manager mode needs both ismeOrg "00" and the organisation identity; a user with only
            // one of these stays in normal mode.
            if (TextUtils.equals(orgInfo.ismeOrg, "00") && UserRepository.getInstance().isOrgIdenty()) {
                view.setOrgManager(true);
            }
            // Writes to the bean object itself, so any other holder of the same instance also sees
            // newcomnum as 0.
            orgInfo.newcomnum = 0;
        }

    }



    @Override
    public void setBean(OrgDetailBean.InfoBean infoBean) {
        orgInfo = infoBean;
    }

    @Override
    public void addCommentLike(String idx) {
        // Only a logged-in user sends the like; otherwise nothing happens and no login dialog
        // appears.
        if (UserRepository.getInstance().isUserLogined()) {
            commentDataSource.addCommentLike(idx, new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    if (view.isFinish()) {
                        return;
                    }
                    // Retrofit gives a null body for a non-success HTTP response, hence the null
                    // check.
                    BaseResponseBean bean = response.body();
                    if (bean != null) {
                        bean.isSucceed();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    if (!view.isFinish()) {
                        view.showError("当前网络不可用，请检查网络设置");
                    }
                }
            });
        }
    }

    @Override
    public void deleteCommentLike(String coid) {
        // Unlike addCommentLike, this sends the request whether or not a user is logged in.
        Callback<BaseResponseBean> callback = new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (!view.isFinish() && bean != null) {
                    bean.isSucceed();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!view.isFinish()) {
                    view.showError("当前网络不可用，请检查网络设置");
                }
            }
        };
        commentDataSource.deleteCommentLike(coid, callback);
    }

    /**
     * 获取机构信息
     *
     * @param mRbiid
     */
    @Override
    public void requestOrgDetail(int mRbiid, String from) {
        // Passes false as the second argument of getOrgHomePageInfo; the result goes only to the
        // view through setOrgDetailBean, and orgInfo here stays unchanged until setBean is called.
        new OrgBaseInfoModelImpl().getOrgHomePageInfo(mRbiid, false, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onError(String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSucceed(OrgDetailBean result) {
                if (view.isFinish()) {
                    return;
                }
                view.setOrgDetailBean(result.info);
            }
        });
    }

    @Override
    public void addOrgComment(String comment) {
        // rbiid + "" turns the id into text, so an id of 1024 is sent as "1024"; a null orgInfo
        // throws here.
        commentDataSource.addOrgComment(orgInfo.rbiid + "", comment, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (view.isFinish()) {
                    return;
                }
                BaseResponseBean bean = response.body();
                // Only a body that reports success reaches the view; a null body or a failed
                // result shows nothing.
                if (bean != null && bean.isSucceed()) {
                    view.addOrgComment();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!view.isFinish()) {
                    view.showError("当前网络不可用，请检查网络设置");
                }
            }
        });
    }

    @Override
    public void addOrgReply(String commentId, String toUid, String comment) {
        // Sends the comment id, the organisation id and the uid being replied to; unlike add
        // comment, a failed result shows its errmsg.
        commentDataSource.addOrgCommentReply(commentId, orgInfo.rbiid + "", toUid, comment,
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        if (view.isFinish()) {
                            return;
                        }
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                view.showReplySuccess();
                            } else {
                                view.showError(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (!view.isFinish()) {
                            view.showError("当前网络不可用，请检查网络设置");
                        }
                    }
                });
    }

    @Override
    public void deleteOrgReply(String replyId) {
        if (UserRepository.getInstance().isUserLogined()) {
            // Uses the same data source call as comment deletion but passes an empty string where
            // deleteOrgComment passes the organisation id.
            commentDataSource.deleteOrgComment(replyId, "", new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    if (view.isFinish()) {
                        return;
                    }
                    BaseResponseBean bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    if (bean.isSucceed()) {
                        view.removeReply();
                    } else {
                        view.showError(bean.errmsg);
                    }

                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    if (!view.isFinish()) {
                        view.showError("当前网络不可用，请检查网络设置");
                    }
                }
            });
        }

    }

    @Override
    public void judgeReplyOrgAddComment(EditText etComment) {
        if (etComment != null) {
            // The edit text's tag picks the mode: a ListBean tag means replying to that comment's
            // coid and uid; no tag or any other type posts a new top-level comment with the same
            // text.
            if (etComment.getTag() != null && etComment.getTag() instanceof OrgCommentBean.ListBean) {
                OrgCommentBean.ListBean bean = (OrgCommentBean.ListBean) etComment.getTag();
                addOrgReply(String.valueOf(bean.getCoid()), bean.getUid(), etComment.getText().toString());
            } else {
                addOrgComment(etComment.getText().toString());
            }
        }
    }

    @Override
    public void deleteOrgComment(String commentId) {
        if (UserRepository.getInstance().isUserLogined()) {
            commentDataSource.deleteOrgComment(commentId, orgInfo.rbiid + "", new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    if (view.isFinish()) {
                        return;
                    }
                    BaseResponseBean bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    if (bean.isSucceed()) {
                        view.removeComment();
                    } else {
                        view.showError(bean.errmsg);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    if (!view.isFinish()) {
                        view.showError("当前网络不可用，请检查网络设置");
                    }
                }
            });
        }
    }

    /**
     * 判断是否是本人评论或者是否具有删除评论的权利
     * @param userinfo
     * @param position
     * @param bean
     */
    @Override
    public void isMeComment(int position, String userinfo, OrgCommentBean.ListBean bean) {
        // The author check comes first: a logged-in user whose uid equals the comment's uid gets
        // the delete dialog, even when they also manage the org.
        if (UserRepository.getInstance().isUserLogined() && UserRepository.getInstance().getUserBean() != null
                && UserRepository.getInstance().getUserBean().getUser() != null &&
                TextUtils.equals(UserRepository.getInstance().getUid(), userinfo)) {

            view.showRemoveCommentDialog(position, bean);
        } else if (TextUtils.equals(orgInfo.ismeOrg, "00") && UserRepository.getInstance().isOrgIdenty()) {
            view.showNoPermissionRMComment();
        }
    }



    /**
     * 登陆获取code
     *
     * @param etPhone
     * @param tv
     */
    @Override
    public void judgePhone(EditText etPhone, EditText etCode, TextView tv) {
        // Only length is checked, so any 11 or more characters pass and a 10-character input
        // fails.
        if (etPhone.getText().toString().length() >= 11) {
                if (etPhone.getText() != null) {
                    view.phoneNumberSucess(etPhone.getText().toString(), tv);
                }
            } else {
                view.phoneNumberFailed();
            }
    }

    /**
     * 刷新获取验证码按钮状态
     *
     * @param etPhone
     * @param tv
     */
    @Override
    public void judeGetCode(EditText etPhone, TextView tv) {

        // Enabled only with at least 11 characters and the button reading exactly "获取验证码"; any
        // other label keeps it disabled.
        if (etPhone.getText().toString().length() >= 11 && TextUtils.equals(tv.getText().toString(), "获取验证码")) {
            view.setGetCodeEnable(tv);
        } else {
            view.setGetCodeDisable(tv);
        }
    }

    @Override
    public void etCommentChanged(Editable s) {
        // Trims before the emptiness check, so a comment of only spaces keeps the normal, not the
        // enabled, send background.
        if (TextUtils.isEmpty(s.toString().trim())) {
            view.setSendNormalBg();
        } else {
            view.setSendEnableBg();
        }
    }

    @Override
    public void requestLogin(String phone, String pwd) {

    }


    @Override
    public void sendCode(String phone) {

    }

    @Override
    public void changeNormaly() {

    }

    /**
     * 判断是否可以发送评论，没有登陆跳转至登陆界面
     */
    @Override
    public void judgeEnableSendComment() {
        // Logged-out users get the login dialog instead of the comment input.
        if (UserRepository.getInstance().isUserLogined()) {
            view.enableSendComment();
        } else {
            view.showLoginDialog();
        }
    }

    /**
     * 删除关注
     *
     * @param org_id
     */
    @Override
    public void delRbiMyConcern(String org_id) {
        detailDataSource.delRbiMyConcern(org_id, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (view.isFinish()) {
                    return;
                }
                BaseResponseBean baseBean = response.body();
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isSucceed()) {
                    // Setting "01" makes the next requestOrgAttetion take the add-follow branch.
                    orgInfo.isConcern = "01";
                    view.toastMsg("登陆成功");
                    view.showCancelAttetion();
                    view.setAttentionAchievedd(false);
                } else {
                    view.showError(baseBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!view.isFinish()) {
                    view.showError("当前网络不可用，请检查网络设置");
                }
            }
        });
    }

    /**
     * 添加关注
     *
     * @param org_id
     */
    @Override
    public void addmyConcern(String org_id) {
        detailDataSource.addmyConcern(org_id, new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
                if (view.isFinish()) {
                    return;
                }
                AttendResponseBean baseBean = response.body();
                // Stops if orgInfo was never set or the body is null, so no flag is written to a
                // missing bean.
                if (orgInfo == null || baseBean == null) {
                    return;
                }
                if (baseBean.isSucceed()) {
                    // Setting "00" makes the next requestOrgAttetion take the remove-follow
                    // branch.
                    orgInfo.isConcern = "00";
                    view.setOrgAttetion();
                    // The first follow shows the share hint instead of the usual success message.
                    if (baseBean.isFirstConcern()) {
                        view.showShareHint();
                    }else {
                        view.showAttetionSuccess();
                    }
                }else {
                    view.showError(baseBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                if (!view.isFinish()) {
                    view.showError("当前网络不可用，请检查网络设置");
                }

            }
        });
    }

    @Override
    public void requestOrgAttetion() {
        // Checks run in order: not logged in shows login, organisation identity shows the switch
        // dialog, and only then does isConcern pick removal for "00" and adding for anything else,
        // null included.
        if (!UserRepository.getInstance().isUserLogined()) {//判断是否登陆
            view.showLoginDialog();
        }else if(UserRepository.getInstance().isOrgIdenty()){//判断是否是机构身份
            view.showQiehuanDialog();
        }else if (TextUtils.equals(orgInfo.isConcern, "00")) {//判断是否已经关注机构
            delRbiMyConcern(String.valueOf(orgInfo.rbiid));
        } else {
            addmyConcern(String.valueOf(orgInfo.rbiid));
        }
    }
}
