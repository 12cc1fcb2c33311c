/*
 * Gathers the sign-up form from the view into a request map, sends it through SignUpCampaignBiz
 * and routes the reply to one of the view's outcome methods. Every call writes the core fields.
 * The pay-again id, school, grade and backup are added only when they are present. A reply with
 * isSucceed true is a success, status "2" triggers signAgain, and any other reply goes to
 * signUpFail with the server's errmsg. A transport error also ends in signUpFail.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.mvp;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.SignUpCampaignBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SignUpCampaignPresenter {
    
    private String TAG = SignUpCampaignPresenter.class.getSimpleName();
    
    private SignUpCampaignContact.ISignUpView mView;
    private SignUpCampaignContact.ISignUpBiz mBiz;

    /**
     * One map is created per presenter and cleared at the start of every call, so no key from an
     * earlier call is sent again.
     */
    private Map<String,String> params;

    public SignUpCampaignPresenter(SignUpCampaignContact.ISignUpView mView) {
        this.mView = mView;
        mBiz = new SignUpCampaignBiz();
        params = new HashMap<>();
    }
    
    public void doSignUp(){
        params.clear();
        params.put("nid",mView.getNewsId());
        params.put("name",mView.getSignerName());
        params.put("sex",mView.getSignerGender());
        params.put("age",mView.getSignerAge());
        params.put("phone",mView.getSignerPhone());
        // The fee is a double turned into text by concatenation, so a fee of 50 is sent as "50.0".
        params.put("money",mView.getSignUpFee() + "");
        params.put("paymethod",mView.getSignType());
        params.put("activityfrom",mView.getSignChannel());
        params.put("orgid",mView.getCampaignOrgId());
        // arid is added only when the view's type is arg_pay_again and it has a non-empty activity
        // id, so a fresh sign-up never carries it.
        if("arg_pay_again".equals(mView.type()) && !StringUtils.isEmptyString(mView.getActivityId())){
            params.put("arid",mView.getActivityId());
            Debug.log(TAG,"重新支付中");
        }
        params.put("groupstatus","08");

        // School and grade are sent only for K12 campaigns, and each one is skipped when it is
        // empty.
        if(mView.ifK12()){
            if (!StringUtils.isEmptyString(mView.getSchool())) {
                params.put("school", mView.getSchool());
            }
            if (!StringUtils.isEmptyString(mView.getGrade())) {
                params.put("grade", mView.getGrade());
            }
        }
        if(!StringUtils.isEmptyString(mView.getBackup())){
            params.put("backup", mView.getBackup());
        }

        mBiz.doSignUp(params, new CommonCallback<SignUpCampaignBean>() {
            @Override
            public void onError(String errMsg) {
                mView.signUpFail(errMsg);
            }

            @Override
            public void onSuccess(SignUpCampaignBean data) {
                // A rejected sign-up still arrives through onSuccess as a parsed bean, so the
                // outcome is sorted here by isSucceed and status rather than by the callback that
                // fired.
                if(data.isSucceed()){
                    mView.signUpSuccess(data);
                }else{
                    if(TextUtils.equals(data.status,"2")){//重复报名
                        mView.signAgain();
                    }else{
                        mView.signUpFail(data.errmsg);
                    }
                }
            }
        });
    }

}
