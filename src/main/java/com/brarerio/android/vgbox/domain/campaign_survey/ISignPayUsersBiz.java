/*
 * Declares a callback-based lookup that returns a SignUpUsersInfoBean for a map of string
 * parameters.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;

import java.util.Map;

public interface ISignPayUsersBiz {
    void getSignPayUserInfo(Map<String, String> limitBean, CommonCallback<SignUpUsersInfoBean> commonCallback);
}
