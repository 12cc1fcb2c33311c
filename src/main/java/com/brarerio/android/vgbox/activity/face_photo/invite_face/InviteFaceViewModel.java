/*
 * Sends face-photo invitations for a student, family member or teacher by either a Duanxin or a
 * Weixin path, and reports each outcome through one LiveData of BaseResult. Each public send
 * method fixes a type code and a comfrom code, then calls the private appSendInviteFace. That
 * method subscribes to InviteFaceModel and keeps the subscription in a CompositeSubscription,
 * which onCleared clears. Weixin sends first store the ShareHelper they are given, because the
 * share happens later, in the response callback. A successful Weixin response posts success and
 * then opens a web share of the returned url.
 */
package com.brarerio.android.vgbox.activity.face_photo.invite_face;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.text.TextUtils;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.SendInviteFaceBean;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class InviteFaceViewModel extends ViewModel {

    /**
     * Holds the helper from the most recent Weixin send and is read in shareToWeixin. Duanxin
     * sends leave it unchanged.
     */
    private ShareHelper shareHelper;
    /**
     * All six send paths post into this single LiveData. An observer sees results in arrival order
     * and can tell which call produced one only from the type and comfrom copied onto a success
     * bean.
     */
    private final MutableLiveData<BaseResult<SendInviteFaceBean>> inviteResponse = new MutableLiveData<>();
    private final InviteFaceModel model = new InviteFaceModel();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public MutableLiveData<BaseResult<SendInviteFaceBean>> getLiveData() {
        return inviteResponse;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unsubscribes every pending invite request so that its callback no longer posts after the
        // view model is gone.
        subscriptions.clear();
    }

    /**
     * Type codes are 00 for student, 01 for family and 02 for teacher. comfrom is 01 on the three
     * Duanxin methods and 00 on the three Weixin methods. Student sends pass systid with a null
     * uid, and the others pass uid with a null systid.
     */
    public void sendDuanxinFamily(String uid, String phone, String name) {
        appSendInviteFace("01", uid, null, phone, name, "01");
    }

    public void sendDuanxinTeacher(String uid, String phone, String name) {
        appSendInviteFace("02", uid, null, phone, name, "01");
    }

    public void sendDuanxinStudent(String systid, String phone, String name) {
        appSendInviteFace("00", null, systid, phone, name, "01");
    }

    /**
     * The helper must be stored before the request starts, because shareToWeixin reads the field
     * only when the response arrives.
     */
    public void sendWeixinFamily(ShareHelper shareHelper, String uid, String phone, String name) {
        this.shareHelper = shareHelper;
        appSendInviteFace("01", uid, null, phone, name, "00");
    }

    public void sendWeixinTeacher(ShareHelper shareHelper, String uid, String phone, String name) {
        this.shareHelper = shareHelper;
        appSendInviteFace("02", uid, null, phone, name, "00");
    }

    public void sendWeixinStudent(ShareHelper shareHelper, String systid, String phone, String name) {
        this.shareHelper = shareHelper;
        appSendInviteFace("00", null, systid, phone, name, "00");
    }


    private void appSendInviteFace(String type, String uid, String systid, String phone, String uname, String comfrom) {
        subscriptions.add(model.appSendInviteFace(type, uid, systid, phone, uname, comfrom)
                .subscribe(new Subscriber<SendInviteFaceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures become a fail result whose message comes
                        // from NetworkUtil.
                        inviteResponse.postValue(BaseResult.<SendInviteFaceBean>fail(NetworkUtil.getNetworkErrorTip(e)));
                    }

                    @Override
                    public void onNext(SendInviteFaceBean bean) {
                        if (bean.isSucceed()) {
                            // The request codes are copied onto the response bean before the
                            // branch, so the observer of a success result can read which invite it
                            // answers.
                            bean.setType(type);
                            bean.setComfrom(comfrom);
                            // If the bean reports neither kind of invite, nothing is posted for
                            // this response.
                            if (bean.isDuanxinInvite()) {
                                inviteResponse.postValue(BaseResult.success(bean));
                            } else if (bean.isWeixinInvite()) {
                                shareToWeixin(bean);
                            }
                        } else {
                            // A response whose success flag is unset is reported with the server's
                            // errmsg.
                            inviteResponse.postValue(BaseResult.<SendInviteFaceBean>fail(bean.errmsg));
                        }
                    }
                }));
    }

    /**
     * Shows a one-button notice that the SMS was sent and may take about fifteen minutes to
     * arrive. Dismissing it does nothing else.
     */
    public void showDuanxinSuccessDialog(Context context) {
        DialogUtil.showCommitDialog(context, "短信发送成功", "短信服务有延时，对方约在15分钟后收到", "我知道了", null, () -> {
        });
    }


    private void shareToWeixin(SendInviteFaceBean bean) {
        // An empty url or a missing helper ends with a fail result and no share. The success
        // result is posted only after both checks pass, and before the share is opened.
        if (TextUtils.isEmpty(bean.url)) {
            inviteResponse.postValue(BaseResult.<SendInviteFaceBean>fail("share url is null"));
            return;
        }
        if (shareHelper == null) {
            inviteResponse.postValue(BaseResult.<SendInviteFaceBean>fail("ShareHelper is null"));
            return;
        }
        inviteResponse.postValue(BaseResult.success(bean));
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle("人脸识别照片上传邀请");
        shareBean.setContentText("请上传人脸正面照片用于考勤识别");
        shareBean.setUrl(bean.url);
        shareBean.setTitleUrl(bean.url);
        shareBean.setSiteUrl(bean.url);
        shareHelper.getHud().setLabel(null);
        shareHelper.shareH5Web(shareBean, 2);
    }
}
