/*
 * Defines the two sides of the organisation comments screen in a view–presenter split. The View
 * side renders organisation header data, follow state, comment and reply results, login prompts
 * and send button state; the Presenter side holds the organisation bean and runs the network calls
 * and checks. OrgCommentsPresenter registers itself on its View through setPresenter from BaseView
 * when it is constructed. The View's isFinish lets the presenter skip UI updates once the screen
 * has gone away.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.OrgCommentBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;

public interface OrgCommentsContract {
    /**
     * Extends BaseView, through which the presenter hands itself over with setPresenter.
     */
    interface View extends BaseView<Presenter>{

        void addOrgComment();

        void changeFailed();

        void changeSuccess();

        void removeOrgAttetion();

        void enableSendComment();

        void setOrgImageResource(String url);

        void addOrgVFlag();

        void setOrgFans(String s);

        void setOrgAttetion();

        void showCommentLayout();

        void showAttetionSuccess();

        void showLoginDialog();

        /**
         * Gets the list position and comment back so the dialog can act on that exact row.
         */
        void showRemoveCommentDialog(int position, OrgCommentBean.ListBean bean);

        void showShareHint();

        void removeComment();

        void removeReply();

        void showReplySuccess();

        void toastMsg(String msg);

        void dismissHud();

        void showHud();

        void setGetCodeDisable(TextView tv);

        void setGetCodeEnable(TextView tv);

        void phoneNumberFailed();

        /**
         * Receives the text view so the view can update that control, the same one judgePhone was
         * given.
         */
        void phoneNumberSucess(String phone, TextView tv);

        void showLoginFailed();

        void showLoginSuccess();

        void setOrgDetailBean(OrgDetailBean.InfoBean bean);

        void setOrgName(String name);

        void setOrgManager(boolean isManager);

        /**
         * Called with true when the bean's isConcern is "00" and false otherwise, and with false
         * after a follow is removed.
         */
        void setAttentionAchievedd(boolean tag);

        void showQiehuanDialog();

        void showSendCodeSuccess();

        void showCancelAttetion();

        void showError(String msg);

        void showNoPermissionRMComment();

        void hideAttetion();

        /**
         * Checked at the top of each network callback; when it returns true the presenter stops
         * without touching the UI.
         */
        boolean isFinish();

        /**
         * Switched by etCommentChanged: the enabled look for text that is not blank, the normal
         * look otherwise.
         */
        void setSendEnableBg();
        void setSendNormalBg();
    }

    /**
     * Implemented by OrgCommentsPresenter; most calls need the organisation bean set first,
     * through the constructor or setBean.
     */
    interface Presenter {

        void sendCode(String phone);

        void changeNormaly();

        void judgeEnableSendComment();

        void requestLogin(String phone, String code);

        /**
         * Called as the comment text changes, to restyle the send button.
         */
        void etCommentChanged(Editable s);

        /**
         * Decides whether the get-code control is enabled, from the phone length and the control's
         * current label.
         */
        void judeGetCode(EditText etPhone, TextView tv);

        void judgePhone(EditText etPhone, EditText etCode, TextView tvCode);

        void delRbiMyConcern(String orgId);

        /**
         * 添加关注
         * @param orgId
         */
        void addmyConcern(String orgId);

        /**
         * 删除回复
         * @param replyId
         */
        void deleteOrgReply(String replyId);

        /**
         * 添加评论
         * @param comment
         */
        void addOrgComment(String comment);

        /**
         * 删除评论
         * @param commentId
         */
        void deleteOrgComment(String commentId);

        /**
         * 提交回复评论
         */
        void addOrgReply(String commentId, String toUid, String comment);

        /**
         * 个人的回复中判断是否有回复机构
         * @param etComment
         */
        void judgeReplyOrgAddComment(EditText etComment);

        /**
         * 判断评论是本人还是机构
         * @param userinfo
         * @param bean
         */
        void isMeComment(int position, String userinfo, OrgCommentBean.ListBean bean);

        /**
         * 判断是否已经关注判断是否跳转至登录界面
         */
        void requestOrgAttetion();

        void addCommentLike(String idx);

        void deleteCommentLike(String coid);

        /**
         * Replaces the organisation bean that later calls read their id and follow state from.
         */
        void setBean(OrgDetailBean.InfoBean item);

        void requestOrgDetail(int mRbiid, String from);

        /**
         * Pushes the current organisation bean into the View; does nothing when no bean is set.
         */
        void start();
    }
}
