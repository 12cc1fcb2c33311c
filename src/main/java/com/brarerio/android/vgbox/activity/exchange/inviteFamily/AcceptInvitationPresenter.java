/*
 * Sends the reply to a family or teacher invitation, then drives the view and any follow-up steps.
 * submitRelationship fills the shared params map and goes through AcceptInvitationBiz.
 * submitRelationshipWithCallBack fills the same map and calls ApiStores itself, with the same "02"
 * role-code split. After a succeeded reply the code may post events on the default EventBus, log
 * the user out, switch identity through LoginPresenter, or refresh the stored user info.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.app.Activity;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.ExitEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AcceptInvitationPresenter {

    /**
     * This is used only as the tag for Debug.log.
     */
    private String TAG = AcceptInvitationPresenter.class.getName();

    private AcceptInvitationContact.IAcceptInvitationBiz mAcceptInvitationBiz;
    private AcceptInvitationContact.IAcceptInvitationView mAcceptInvitationView;
    /**
     * Both submit methods reuse this map and clear it before filling it.
     */
    private Map<String, String> params;
    private RegisterDataSource dataSource;
    /**
     * This is used for the identity switch and the user-info refresh after a teacher accept.
     */
    private LoginPresenter loginPresenter;
    /**
     * Only submitRelationshipWithCallBack uses this; the other path makes its own service inside
     * AcceptInvitationBiz.
     */
    private ApiStores apiStores;

    public AcceptInvitationPresenter(AcceptInvitationContact.IAcceptInvitationView mAcceptInvitationView) {
        this.mAcceptInvitationView = mAcceptInvitationView;
        mAcceptInvitationBiz = new AcceptInvitationBiz();
        dataSource = new RegisterDataSource();
        params = new HashMap<>();
        apiStores = RequestUtils.createService(ApiStores.class);
        loginPresenter = new LoginPresenter();
    }

    /**
     * A reply sent from a screen other than the first-accept one.
     */
    public void submitRelationship(String userId, int type, String ROLE_CODE, String hphone, String claid, String orgid, String relations, String rid, String authId, String invitestatus,
                                   String inviteType, String stids, String sfnames, String TITLE, String ORGNNAME) {
        // Passing false means this overload never reaches firstAcceptSucess.
        submitRelationship(userId, type, ROLE_CODE, hphone, claid, orgid, relations, rid, authId, invitestatus,
                inviteType, stids, sfnames, TITLE, ORGNNAME, false);
    }

    /**
     * The view must be an Activity, because the "01" branch casts it to open the change dialog.
     * isFirstAccept is true on the first-accept screen, which a reply that keeps the user logged in
     * sends on through firstAcceptSucess.
     */
    public void submitRelationship(String userId, int type, String ROLE_CODE, String hphone, String claid, String orgid, String relations, String rid, String authId, String invitestatus,
                                   String inviteType, String stids, String sfnames, String TITLE, String ORGNNAME, final boolean isFirstAccept) {
        mAcceptInvitationView.showLoading("");
        // Clearing first keeps claid or orgid from an earlier call from being sent again when this
        // call passes null for them.
        params.clear();
        params.put("hphone", hphone);
        // claid and orgid are sent only when non-null; every other field is put as given.
        if(claid!=null){
            params.put("claid", claid);
        }
        if(orgid!=null){
            params.put("orgid", orgid);
        }
        params.put("relations", relations);
        params.put("rid", rid);
        params.put("authId", authId);
        params.put("invitestatus", invitestatus);
        params.put("type", inviteType);
        params.put("stids", ""+stids);
        // The name field is sent as sfnames, then "的", then relations; for example, sfnames "X"
        // and relations "Y" give "X的Y".
        params.put("sfnames", sfnames + "的"+relations);

        // AcceptInvitationBiz picks the endpoint from ROLE_CODE alone.
        mAcceptInvitationBiz.acceptRelationship(type,ROLE_CODE,params, new CommonCallback<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData stringResponse) {
                // Loading is hidden before any branch; the logout branch shows it again until
                // loginOut's subscriber hides it.
                mAcceptInvitationView.hideLoading();
                if (stringResponse.isSucceed()) {
                    User bean = UserRepository.getInstance().getUserBean();

                    // AcceptInviteEvent is posted for every succeeded reply, before the
                    // invitestatus branch, whichever endpoint was used.
                    EventBus.getDefault().post(new AcceptInviteEvent());
                    // Only the exact text "01" takes this branch; any other value, null included,
                    // goes to the else branch.
                    if ("01".equals(invitestatus)) {
                        mAcceptInvitationView.acceptRelationshipSuccess();
                        new InviteFamilAgent((Activity) mAcceptInvitationView).showChangeDialog(TITLE, orgid, ORGNNAME);
                    } else {

                        // Logout happens when both org lists are null or empty and type is 1.
                        // Example: org keys null, org-role keys an empty list and type 1 lead to
                        // logout. If either list holds an entry, or type is 2, the code goes on to
                        // the isFirstAccept check.
                        if ((bean.getOrguserKey() == null || bean.getOrguserKey().size() == 0)
                                && (bean.getOrguserroleKey() == null || bean.getOrguserroleKey().size() == 0)
                                && type == 1) {
                            mAcceptInvitationView.showLoading("");
                            loginOut();
                        } else if (isFirstAccept) {
                            // The first-accept screen goes on to the main page.
                            mAcceptInvitationView.firstAcceptSucess();
                        }
                    }
                } else {
                    // The server answered but reported failure, so its errmsg goes to the view.
                    mAcceptInvitationView.acceptRelationshipFail(stringResponse.errmsg);
                }
            }

            @Override
            public void onError(String errorCode) {
                // A request-level error string is logged and then shown through the view.
                Debug.log(TAG, "acceptRelationshipFail:" + errorCode);
                mAcceptInvitationView.hideLoading();
                mAcceptInvitationView.acceptRelationshipFail(errorCode);
            }
        });
    }

    /**
     * This takes the same request fields as submitRelationship but sends the request itself. After
     * a teacher accepts with invitestatus "01", autochange chooses between switching identity to
     * inviteName and orgid, or refreshing the stored user.
     */
    public void submitRelationshipWithCallBack(String userId, int type, String ROLE_CODE, String hphone, String claid, String orgid, String relations, String rid, String authId, String invitestatus,
                                               String inviteType, String stids, String sfnames, String inviteName, boolean autochange) {
        params.clear();
        params.put("hphone", hphone);
        if(claid!=null){
            params.put("claid", claid);
        }
        if(orgid!=null){
            params.put("orgid", orgid);
        }
        params.put("relations", relations);
        params.put("rid", rid);
        params.put("authId", authId);
        params.put("invitestatus", invitestatus);
        params.put("type", inviteType);
        params.put("stids", ""+stids );
        params.put("sfnames", sfnames + "的"+relations);

        // Loading is shown only after params are filled, just before the request starts.
        mAcceptInvitationView.showLoading("正在处理");
        if("02".equals(ROLE_CODE)){
            //我是老师
            String cacheKey = "appTecherAccetpInvite"+UserRepository.getInstance().getCacheKeySuffix();
            RxUtils.addSubscription(apiStores.teacherAcceptInvitation(params),
                    new BaseSubscriber<StringResponseData>(cacheKey) {
                        @Override
                        public void onSuccess(StringResponseData stringResponse) {
                            if (stringResponse.isSucceed()) {
                                User bean = UserRepository.getInstance().getUserBean();

                                // After success is reported, changeIndenty or
                                // updateUserAfterInvite shows its own loading text while it runs.
                                if ("01".equals(invitestatus)) {
                                    mAcceptInvitationView.hideLoading();
                                    mAcceptInvitationView.acceptRelationshipSuccess();
                                    Debug.log(TAG,"接受为教师成功");

                                    if(autochange){
                                        Debug.log(TAG,"接受为教师后切换身份");
                                        changeIndenty(inviteName, orgid);
                                    }else{
                                        Debug.log(TAG,"接受为教师后不切换身份");
                                        updateUserAfterInvite();
                                    }
                                } else {
                                    mAcceptInvitationView.hideLoading();
                                    Debug.log(TAG,"拒绝为教师成功");
                                    mAcceptInvitationView.acceptRelationshipSuccess();

                                    // This is the same logout rule as in submitRelationship, but
                                    // no AcceptInviteEvent is posted on this path.
                                    if ((bean.getOrguserKey() == null || bean.getOrguserKey().size() == 0)
                                            && (bean.getOrguserroleKey() == null || bean.getOrguserroleKey().size() == 0)
                                            && type == 1) {
                                        mAcceptInvitationView.showLoading("");
                                        loginOut();
                                    }
                                }
                            } else {
                                mAcceptInvitationView.hideLoading();
                                mAcceptInvitationView.acceptRelationshipFail(stringResponse.errmsg);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mAcceptInvitationView.hideLoading();
                            mAcceptInvitationView.acceptRelationshipFail(errorCode);
                        }

                        @Override
                        public void onFinish() {
                            // onSuccess or onFailure has already hidden loading, so the view gets
                            // hideLoading more than once here.
                            mAcceptInvitationView.hideLoading();
                        }
                    });
        }else{
            String cacheKey = "appParentAccetpInvite"+UserRepository.getInstance().getCacheKeySuffix();
            RxUtils.addSubscription(apiStores.acceptInvitation(params),
                    new BaseSubscriber<StringResponseData>(cacheKey) {
                        // The parent branch leaves hiding the loading indicator to onFinish.
                        @Override
                        public void onSuccess(StringResponseData stringResponse) {
                            if (stringResponse.isSucceed()) {
                                Debug.log(TAG,"家人接受邀请成功");
                                mAcceptInvitationView.acceptRelationshipSuccess();
                            } else {
                                mAcceptInvitationView.acceptRelationshipFail(stringResponse.errmsg);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            Debug.log(TAG, "onError:" + errorCode);
                            mAcceptInvitationView.acceptRelationshipFail(errorCode);
                        }

                        @Override
                        public void onFinish() {
                            mAcceptInvitationView.hideLoading();
                        }
                    });
        }

    }

    /**
     * This shows its own loading text, then hands the switch to LoginPresenter. On success it
     * reports to the view and posts ChangeIdentyEvent(true); on failure it passes the error
     * message to the view.
     */
    private void changeIndenty(String inviteName , String orgid){
        mAcceptInvitationView.showLoading("正在切换身份");
        loginPresenter.changeIndenty(inviteName, orgid, new LoginContact.OnChangeIdentyCallback() {
            @Override
            public void onChangeFailed(String errorMessage) {
                mAcceptInvitationView.hideLoading();
                mAcceptInvitationView.acceptRelationshipFail(errorMessage);
            }

            @Override
            public void onChangeSuccess() {
                mAcceptInvitationView.hideLoading();
                mAcceptInvitationView.acceptRelationshipSuccess();
                EventBus.getDefault().post(new ChangeIdentyEvent(true));
            }
        });
    }

    /**
     * Either outcome deletes the stored user. On success the user is deleted before
     * ExitEvent(true) is posted. On error, ExitEvent(false, e) is posted before the delete.
     */
    private void loginOut() {
        dataSource.loginOut(UserRepository.getInstance().getAuthId(), "01")
                .subscribe(new Subscriber<StringResponseData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mAcceptInvitationView.hideLoading();
                        EventBus.getDefault().post(new ExitEvent(false,e));
                        UserRepository.getInstance().deleteObject();
                    }

                    @Override
                    public void onNext(
                            StringResponseData stringResponse) {
                        mAcceptInvitationView.hideLoading();
                        UserRepository.getInstance().deleteObject();
                        EventBus.getDefault().post(new ExitEvent(true));
                    }
                });
    }

    /**
     * This reloads the user through LoginPresenter.refreshUserInfo and posts UpdateInfoEvent once
     * it succeeds. A failure goes to the view as acceptRelationshipFail.
     */
    private void updateUserAfterInvite() {
        mAcceptInvitationView.showLoading("正在更新用户信息");
        loginPresenter.refreshUserInfo(new RegisterContract.ILoginCallBack() {
            @Override
            public void onLoginFailed(String errorMessage) {
                mAcceptInvitationView.hideLoading();
                mAcceptInvitationView.acceptRelationshipFail(errorMessage);
            }

            @Override
            public void onLoginSuccess() {
                mAcceptInvitationView.hideLoading();

                EventBus.getDefault().post(new UpdateInfoEvent());
            }
        });
    }
}
