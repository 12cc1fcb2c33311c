/*
 * Answers invitations on behalf of the current user. submit sends accept or reject parameters to
 * the server. An acceptance either posts an identity event at once or first switches identity and
 * logs in again, then notifies the view. A refusal carrying opcode 1 or 2 opens a dialog that
 * either re-submits as self or opens MultiSelectRelationActivity. A rejection at position 1, by a
 * user left with no identities, logs out to the login screen. findExistRelation fetches existing
 * relations before opening the same relation screen.
 */
package com.brarerio.android.vgbox.activity.relationship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.event.ChangeIdentifyEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class InvitePresenter implements InviteContact.InvitePresenter {

    Context context;
    InviteContact.InviteView inviteView;
    private ManageDataSource dataSource = new ManageDataSource();

    public InvitePresenter(Context context, InviteContact.InviteView inviteView) {
        this.context = context;
        this.inviteView = inviteView;
    }

    /**
     * Clears the stored user in both onNext and onError, so a failed logout request still signs
     * out locally.
     */
    final void loginOut() {
        dataSource.loginOut(UserRepository.getInstance().getAuthId(), "01")
                .subscribe(new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("InvitePresenter", e, "static/apploginout"));
                        UserRepository.getInstance().deleteObject();
                        Intent intent = new Intent(context, LoginVerificationCodeActivity.class);
                        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task and
                        // drops the back stack; NEW_TASK also lets a non-Activity context start
                        // it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onNext(StringResponseData responseData) {
                        UserRepository.getInstance().deleteObject();
                        Intent intent = new Intent(context, LoginVerificationCodeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * 根据opcode处理关系：1 为本人，接受后直接提交；否则接受后进入多选关系界面
     */
    final void toHandleRelation(String opcode, String errmsg, final InviteListBean.DataBean itemBean) {
        // The dialog text is the server's error message; the right button accepts and the left
        // button rejects.
        DialogUtil.showConcernDialog(context, errmsg, "接受", "拒绝",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // Opcode "1" accepts as the user themself by re-submitting with status
                        // "01" and the self relation label; opcode "2" opens relation selection
                        // with position 0, count 0, isfirst false and no existRelation extra.
                        if("1".equals(opcode)){
                            submit(0,itemBean,"01", "本人", "",false);
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("position",0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("itemBean", itemBean);
                            intent.putExtra("itemBeanBundle",bundle);
                            intent.putExtra("inviteStatusCount",0);
                            intent.putExtra("phone", itemBean.getStphones());
                            intent.putExtra("isfirst",false);
                            intent.putExtra("selfFlg", true);
                            intent.setClass(context, MultiSelectRelationActivity.class);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onLeftClick() {
                        //拒绝邀请
                        submit(0,itemBean,"02", "", "",false);
                    }
                });
    }

    /**
     * 查询学员是否绑定了本机构的家长或亲友关系
     */
    @SuppressWarnings("ConstantConditions")
    public void findExistRelation(@NonNull final InviteListBean.DataBean itemBean, final boolean isfirst, final int inviteStatusCount) {
        dataSource.findExitRelation(itemBean.getRid(), new Subscriber<InviteRelationListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // throwing.
                ToastUtil.toastCenter(context, "查询关系失败：".concat(String.valueOf(e.getMessage())));
            }

            @Override
            public void onNext(InviteRelationListBean inviteRelationListBean) {
                if (inviteRelationListBean.isSucceed()) {
                    Intent intent = new Intent();
                    intent.putExtra("position",0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemBean", itemBean);
                    intent.putExtra("itemBeanBundle",bundle);
                    // The cast requires the runtime type of data to be Serializable, or it throws
                    // ClassCastException.
                    intent.putExtra("existRelation", (Serializable) inviteRelationListBean.data);
                    intent.putExtra("inviteStatusCount",inviteStatusCount);
                    intent.putExtra("phone", itemBean.getStphones());
                    intent.putExtra("isfirst",isfirst);
                    intent.putExtra("selfFlg", true);
                    intent.setClass(context, MultiSelectRelationActivity.class);
                    context.startActivity(intent);
                } else {
                    ToastUtil.toastCenter(context, "查询关系失败：".concat(inviteRelationListBean.errmsg));
                }
            }
        });
    }

    @Override
    public void submit(final int position, final InviteListBean.DataBean itemBean, final String inviteStatus, String relations, String sfNames, final boolean needChangeIdentity) {
        // Most values are prefixed with "" so a null getter result is sent as the text "null";
        // invitestatus, sfnames and authId go in exactly as given.
        Map mapParam = new HashMap();
        mapParam.put("rid", "" + itemBean.getRid());
        mapParam.put("claid", "" + itemBean.getClaid());
        mapParam.put("hid", "" + itemBean.getHid());
        mapParam.put("stids", "" + itemBean.getStids());
        mapParam.put("relations", "" + relations);
        mapParam.put("orgid", "" + itemBean.getOrgid());
        mapParam.put("invitestatus", inviteStatus);
        mapParam.put("type", "" + itemBean.getType());
        mapParam.put("sfnames", sfNames);
        mapParam.put("stnames", "" + itemBean.getStnames());
        mapParam.put("authId", UserRepository.getInstance().getAuthId());

        // Dismissed in onError and in the reject and failed-reply branches; in the identity-switch
        // branch it is dismissed in the inner onCompleted.
        inviteView.onProgressShow();
        dataSource.parentAcceptInvite(position,mapParam, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                inviteView.onProgressDismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("InvitePresenter", e, "appParentAccetpInvite"));
            }

            @Override
            public void onNext(final StringResponseData stringResponseData) {
                if (stringResponseData.isSucceed()) {
                    // Read before branching, but used only in the reject branch's logout check.
                    User user = UserRepository.getInstance().getUserBean();
                    if("01".equals(inviteStatus)){
                        Debug.log("InviteFamilyAgent", "groupid:"+itemBean.getGroupid());

                        if(!needChangeIdentity){
                            // Without an identity switch, other screens receive role "01" with the
                            // organisation id and name, and the view is told of success at once.
                            EventBus.getDefault().post(new ChangeIdentifyEvent("01", "" + itemBean.getOrgid(),itemBean.getOname()));
                            inviteView.onInviteSucess();
                        }else {
                            //先切换身份并重新登录，成功后再通知界面
                            UserRepository.getInstance().changeIdentyAndReLogin("01", itemBean.getOrgid(), new Subscriber<StringResponseData>() {
                                @Override
                                public void onCompleted() {
                                    inviteView.onProgressDismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    inviteView.onInviteFailed(e.getMessage());

                                    EventBus.getDefault().post(new ChangeIdentyEvent(false));
                                }

                                @Override
                                public void onNext(StringResponseData response) {
                                    if (response.isSucceed()) {
                                        String data = response.data;
                                        Debug.log("InvitePresenter","--------------开始处理登录数据--------------------------");
                                        // The login data is handled before ChangeIdentyEvent(true)
                                        // is posted.
                                        UserRepository.getInstance().handleData(data);
                                        EventBus.getDefault().post(new ChangeIdentyEvent(true));

                                        // Position 1 only calls onFirstInviteSuccess; any other
                                        // position calls onInviteSucess and also posts
                                        // AcceptInviteEvent.
                                        if (position == 1) {
                                            inviteView.onFirstInviteSuccess();
                                        } else {
                                            inviteView.onInviteSucess();
                                            EventBus.getDefault().post(new AcceptInviteEvent());
                                        }
                                    } else {
                                        Debug.log("changeIdenty", response.toString());
                                        // A failed reply posts ChangeIdentyEvent(false), shows a
                                        // toast through the application context and passes the
                                        // server message to onInviteFailed.
                                        EventBus.getDefault().post(new ChangeIdentyEvent(false));
                                        ToastUtil.toastCenter(MyApplication.getContext(), response.errmsg);

                                        inviteView.onInviteFailed(response.errmsg);
                                    }
                                }
                            });
                        }

                    }else{
                        // Any status other than "01", such as the "02" rejection, only dismisses
                        // progress unless the logout condition below holds.
                        inviteView.onProgressDismiss();
                        //没有任何身份且 position 为 1 时退出登录
                        if ((user.getOrguserKey() == null || user.getOrguserKey().size() == 0)
                                && (user.getOrguserroleKey() == null || user.getOrguserroleKey().size() == 0)
                                && position == 1){
                            loginOut();
                        }

                    }
                } else {
                    inviteView.onProgressDismiss();
                    //opcode 为 1、2 时需要处理关系
                    if("1".equals(stringResponseData.opcode) || "2".equals(stringResponseData.opcode)){
                        toHandleRelation(stringResponseData.opcode,stringResponseData.errmsg, itemBean);
                    }else {

                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            }
        });
    }

}
