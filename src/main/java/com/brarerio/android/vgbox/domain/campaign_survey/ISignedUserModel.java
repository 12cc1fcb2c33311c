/*
 * Declares a callback-based lookup that returns a SignedUserBean for three string arguments.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SignedUserBean;

public interface ISignedUserModel {
    void getSignedUser(String namecard, String upgrade, String status, CommonCallback<SignedUserBean> callback);
}
