/*
 * Callback contract for a paged user list: results with a load-more flag, nid and pay-method
 * inputs, empty and end signals, and loading state.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;

public interface ISignPayUsersView {
    void getListDataFail(String msg);

    void getListDataSuccess(SignUpUsersInfoBean usersInfoBean, boolean isloadMore);

    String getNid();

    String getPayMethod();

    boolean isViewFinished();

    void noData();
    void noMoreData();

    void showLoading(boolean visible);

}
