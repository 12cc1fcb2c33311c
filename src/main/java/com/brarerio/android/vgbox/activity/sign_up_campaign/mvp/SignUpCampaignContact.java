/*
 * Defines the contract for the sign-up screen. The view supplies each form field and receives one
 * of three outcomes: success, failure or a repeat sign-up. The biz layer takes the assembled
 * request map and answers through a CommonCallback.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.mvp;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SignUpCampaignBean;

import java.util.Map;

public class SignUpCampaignContact {

    public interface ISignUpView{

        String getNewsId();

        double getSignUpFee();

        String getSignerName();

        String getSignerPhone();

        String getSignerAge();

        String getSignerGender();

        String getSignType();

        String getPayType();

        String getSignChannel();

        String getCampaignOrgId();

        /**
         * When this returns true, the presenter also reads getSchool and getGrade and sends them
         * if they are not empty.
         */
        boolean ifK12();

        String getSchool();

        String getGrade();

        String type();

        String getActivityId();

        String getSignAgainFlg();

        String getBackup();

        void signUpSuccess(SignUpCampaignBean data);

        void signUpFail(String msg);

        /**
         * Called instead of signUpFail when the server reply has status "2".
         */
        void signAgain();
    }

    public interface ISignUpBiz{
        void doSignUp(Map<String,String> param, CommonCallback<SignUpCampaignBean> callback);
    }

}
