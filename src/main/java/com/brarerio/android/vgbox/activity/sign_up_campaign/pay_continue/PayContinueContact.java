/*
 * Declares the pay-continue contract. The biz runs the capacity check and reports through
 * GetSignUpNumCallBack. The view also implements that callback, plus progress calls, so a
 * presenter can forward results to it unchanged.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.pay_continue;

import com.brarerio.android.vgbox.activity.base.IProgressView;

public class PayContinueContact {

    public interface IPayContinueBiz{
        void doGetSignUpNum(String newsId,GetSignUpNumCallBack callback);
    }

    public interface GetSignUpNumCallBack{
        void onGetSignUpNumSuccess();
        void onGetSignUpNumFailed(String err);
    }

    public interface IPayContinueView extends IProgressView,GetSignUpNumCallBack{

    }

}
