/*
 * Declares the invite-list contract, in which the presenter loads through requestData(isRefresh)
 * and IView shows loading state and receives results through LoadInviteDataCallBack.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import com.brarerio.android.vgbox.bean.InviteListBean;

public class InviteFamilyContract {
    public interface IView extends LoadInviteDataCallBack{
        void showLoading(String message);
        void hideLoading();
    }

    public interface IPresenter{
        void requestData(boolean isRefresh);
    }

    public interface LoadInviteDataCallBack {
        void onLoadSuccess(InviteListBean data, int InviteStutesCount);
        void onLoadFailed(String errorMsg);
    }
}
