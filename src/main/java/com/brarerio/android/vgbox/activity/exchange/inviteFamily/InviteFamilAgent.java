/*
 * Runs the invitation-answer flow for an Activity, sending the user's accept or refuse choice to
 * the server and then acting on the reply. Depending on the result it finishes the Activity, posts
 * EventBus events, switches identity, logs out, or opens MultiSelectRelationActivity. One progress
 * HUD, created in the constructor, is shared by these requests and is dismissed in their
 * callbacks. When the server replies with opcode "1" or "2", toHandleRelation shows a dialog whose
 * buttons call submit again. showChangeDialog compares an accepted role with the current identity,
 * then either re-logs in silently or asks before switching.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.activity.relationship.MultiSelectRelationActivity;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.event.ChangeIdentifyEvent;
import com.brarerio.android.vgbox.event.FirstAcceptInviteEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class InviteFamilAgent {

    /**
     * Used both as a Context for toasts and intents and as an Activity for finish() and
     * isFinishing().
     */
    private Activity context;
    private KProgressHUD mHud;
    private ManageDataSource dataSource;
    private LoginPresenter loginPresenter;

    public InviteFamilAgent(Activity context) {
        this.context = context;
        this.mHud = HUDUtils.create(context);
        this.dataSource = new ManageDataSource();
        this.loginPresenter = new LoginPresenter();
    }

    /**
     * Does nothing when either argument is null. It dismisses the HUD on both callbacks and toasts
     * only the failure message.
     */
    private void changeIndenty(final String id, final String orgId) {
        if (id == null || orgId == null) {
            return;
        }

        // submit calls context.finish() just before it may call this method, so the HUD is skipped
        // once the Activity is finishing.
        if (!context.isFinishing()) {
            mHud.show();
        }
        loginPresenter.changeIndenty(id, orgId, new LoginContact.OnChangeIdentyCallback() {
            @Override
            public void onChangeFailed(String errorMsg) {
                mHud.dismiss();
                ToastUtil.toastCenter(context, errorMsg);
            }

            @Override
            public void onChangeSuccess() {
                mHud.dismiss();
            }
        });
    }

    /**
     * "05" and "03" count as organization roles and match only when the user currently has an
     * organization identity; "01" matches only a normal identity. Any other role, such as "02",
     * returns false. Example: "03" with isOrgIdenty() true returns true.
     */
    private boolean judgeAcceptRoleSameToNow(String acceptRole) {
        if (("05".equals(acceptRole) || "03".equals(acceptRole) || "05".equals(acceptRole)) && UserRepository.getInstance().isOrgIdenty()) {
            return true;
        }

        if ("01".equals(acceptRole) && UserRepository.getInstance().isNormal()) {
            return true;
        }

        return false;
    }

    /**
     * 退出登录并跳转到登录页
     */
    private void loginOut() {
        // Logs out with the stored authId and type "01". Success and failure both end in
        // jumpToLoginActivity, so the user reaches the login screen even when the request fails.
        // The caller must show the HUD first, because both callbacks dismiss it.
        dataSource.loginOut(UserRepository.getInstance().getAuthId(), "01").subscribe(new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mHud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("InviteFamilAgent", e, "static/apploginout"));
                jumpToLoginActivity();
            }

            @Override
            public void onNext(StringResponseData responseData) {
                mHud.dismiss();
                jumpToLoginActivity();
            }
        });
    }

    private void jumpToLoginActivity() {
        // The stored user is deleted before the login screen starts. NEW_TASK with CLEAR_TASK
        // removes the existing task stack, so the user cannot go back.
        UserRepository.getInstance().deleteObject();
        Intent intent = new Intent(context, LoginVerificationCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Silent automatic login. The result is only written to the debug log, with no HUD and no
     * toast.
     */
    private void reLogin() {
        UserRepository.getInstance()
                .autoLogin(new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log("acceptRelogin", e.getMessage());
                    }

                    @Override
                    public void onNext(StringResponseData responseData) {
                        Debug.log("acceptRelogin", "接受邀请重新登录成功");
                    }
                });
    }

    /**
     * 弹出提示框
     */
    private void showHintDialog() {
        // The key adds the user id to the constant, so "do not show again" is remembered per user.
        // The default of false means the hint appears until onLeftClick stores true.
        if (!(boolean)PreferenceUtil.get(Constants.KEY_ACCEPT_INVITE_HINT + UserRepository.getInstance().getUid(), false)){
            DialogUtil.showCommonHintDialog(context, "友情提示!", "您可以在所在机构中切换机构",
                    "不再显示", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            PreferenceUtil.put(Constants.KEY_ACCEPT_INVITE_HINT + UserRepository.getInstance().getUid(),true);
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
        }
    }

    /**
     * Looks up existing relations for the invite's rid. On success it opens
     * MultiSelectRelationActivity with the item in a bundle, the relations found, the count, the
     * phone and isFirst, with selfFlg set to true. A failed call or an unsuccessful reply only
     * shows a toast.
     */
    public void findExistRelation(@NonNull final InviteListBean.DataBean item, final boolean isFirst, final int inviteStatusCount) {
        mHud.show();
        dataSource.findExitRelation(item.getRid(), new Subscriber<InviteRelationListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mHud.dismiss();
                ToastUtil.toastCenter(context, "查询关系失败：" + e.getMessage());
            }

            @Override
            public void onNext(InviteRelationListBean data) {
                mHud.dismiss();
                if (data.isSucceed()) {
                    Intent intent = new Intent();
                    intent.putExtra("position", 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemBean", item);
                    intent.putExtra("itemBeanBundle", bundle);
                    intent.putExtra("existRelation", (Serializable) data.data);
                    intent.putExtra("inviteStatusCount", inviteStatusCount);
                    intent.putExtra("phone", item.getStphones());
                    intent.putExtra("isfirst", isFirst);
                    intent.putExtra("selfFlg", true);
                    intent.setClass(context, MultiSelectRelationActivity.class);
                    context.startActivity(intent);
                } else {
                    ToastUtil.toastCenter(context, "查询关系失败：" + data.errmsg);
                }
            }
        });
    }

    public void showChangeDialog(final String acceptRole, final String orgId, String orgName) {
        Debug.log(orgId,UserRepository.getInstance().currentOrgid());
        if (judgeAcceptRoleSameToNow(acceptRole)) {
            // Only a re-login is needed when the role is not an organization role, or when the
            // target org is already the current one. Example: role "01" with a normal identity
            // goes to reLogin. Role "03" with an org identity, current org "A" and orgId "B" goes
            // to the dialog.
            if (!("05".equals(acceptRole) || "05".equals(acceptRole) || "03".equals(acceptRole)) || UserRepository.getInstance().currentOrgid().equals(orgId)) {
                reLogin();
            } else { //切换机构
                String message = "是否将当前机构立即切换到“" + orgName + "”？";
                // onLeftClick shows the per-user hint and re-logs in; onRightClick switches
                // identity through changeIndenty.
                DialogUtil.showConcernDialog(context, message, "切换", "放弃", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        showHintDialog();
                        reLogin();
                    }

                    @Override
                    public void onRightClick() {
                        changeIndenty(acceptRole, orgId);
                    }
                });
            }
        } else {
            // Reached when the role differs from the current identity. "01" asks about the student
            // or parent identity, and any other role asks about the manager or teacher identity.
            String message = "01".equals(acceptRole) ? "是否立即切换到学员/家长/家人身份？" : "是否立即切换到管理员/教师/教练身份？";
            DialogUtil.showConcernDialog(context, message, "切换", "放弃", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    showHintDialog();
                    reLogin();
                }

                @Override
                public void onRightClick() {
                    changeIndenty(acceptRole, orgId);
                }
            });
        }
    }

    /**
     * Each getter value is appended to "", so numbers become strings and a null becomes the text
     * "null". accept and sfname are put as they are.
     */
    public void submit(int inviteStatusCount, final InviteListBean.DataBean item, final String accept, String relation, String sfname, final boolean changeId) {
        //家长接受邀请
        mHud.show();
        //创建map添加请求参数,发起请求
        Map<String, String> map = new HashMap<>();
        map.put("rid", item.getRid() + "");
        map.put("claid", item.getClaid() + "");
        map.put("hid", item.getHid() + "");
        map.put("stids", item.getStids() + "");
        map.put("relations", relation + "");
        map.put("orgid", item.getOrgid() + "");
        //接受和拒绝只需改变这里的值即接受是01，拒绝是02
        map.put("invitestatus", accept);
        map.put("type", item.getType() + "");
        map.put("sfnames", sfname);
        map.put("stnames", item.getStnames() + "");
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The HUD shown above is dismissed in both callbacks. The success branch below may show it
        // again before logging out.
        dataSource.parentAcceptInvite(inviteStatusCount, map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mHud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("InviteFamilAgent", e, "appParentAccetpInvite"));
            }

            @Override
            public void onNext(final StringResponseData stringResponseData) {
                mHud.dismiss();
                if (stringResponseData.isSucceed()) {  //接受关联
                    final User userBean = UserRepository.getInstance().getUserBean();
                    // AcceptInviteEvent is posted for accepts and refusals alike, before the
                    // branch on accept.
                    EventBus.getDefault().post(new AcceptInviteEvent());
                    //判断如果按钮是接受邀请，做判断确认身份信息
                    if ("01".equals(accept)) {
                        ///finish当前activity并跳转
                        Debug.log("InviteFamilyAgent", "groupid:" + item.getGroupid());
                        // FirstAcceptInviteEvent fires only when the count is exactly 1.
                        // Resubmissions from toHandleRelation pass 0, so they never fire it.
                        if (inviteStatusCount == 1) {
                            EventBus.getDefault().post(new FirstAcceptInviteEvent());
                        }
                        // finish() runs before the identity step, so changeIndenty sees
                        // isFinishing() and skips showing the HUD.
                        context.finish();
                        //切换身份

                        if (!changeId) {
                            // When changeId is false, the switch is left to a listener of
                            // ChangeIdentifyEvent with role "01". Otherwise changeIndenty is
                            // called here with accept, which is "01" in this branch.
                            EventBus.getDefault().post(new ChangeIdentifyEvent("01", item.getOrgid() + "", item.getOname()));
                        } else {
                            changeIndenty(accept, item.getOrgid());
                        }

                    } else {
                        // A refusal logs the user out only when both key lists are null or empty
                        // and the count is 1. Because loginOut dismisses the HUD in its callbacks,
                        // it is shown again first.
                        if ((userBean.getOrguserKey() == null || userBean.getOrguserKey().size() == 0) &&
                                (userBean.getOrguserroleKey() == null || userBean.getOrguserroleKey().size() == 0) && inviteStatusCount == 1) {
                            mHud.show();
                            loginOut();
                        }

                    }
                } else {
                    // Opcodes "1" and "2" turn the server message into a follow-up dialog; any
                    // other failure is only shown as a toast.
                    if ("1".equals(stringResponseData.opcode) ||
                            "2".equals(stringResponseData.opcode)) {
                        toHandleRelation(stringResponseData.opcode, stringResponseData.errmsg,item);
                    } else ToastUtil.toastCenter(context, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * onLeftClick resubmits the invite as a refusal ("02") with an empty relation. onRightClick
     * accepts with relation "本人" for opcode "1", and for any other opcode opens the relation
     * picker. The picker gets the same extras as findExistRelation, except there is no
     * existRelation, the count is 0 and isfirst is false.
     */
    private void toHandleRelation(String opcode, String errmsg, final InviteListBean.DataBean data) {
        DialogUtil.showConcernDialog(context, errmsg, "接受", "拒绝", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                submit(0, data, "02", "", "", false);

            }

            @Override
            public void onRightClick() {
                if ("1".equals(opcode)) {
                    submit(0, data, "01", "本人", "", false);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("position", 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemBean", data);
                    intent.putExtra("itemBeanBundle", bundle);
                    intent.putExtra("inviteStatusCount", 0);
                    intent.putExtra("phone", data.getStphones());
                    intent.putExtra("isfirst", false);
                    intent.putExtra("selfFlg", true);
                    intent.setClass(context, MultiSelectRelationActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }
}
