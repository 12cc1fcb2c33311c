/*
 * Fetches the detail of one message group for the signed-in user. It builds a MiniMenuApi service
 * and sends the UserRepository auth id with the group id. The MsgDetailBean or the error text
 * reaches the caller only through the CommonCallback, since the method returns nothing.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetMsgDetailModelImpl implements IGetMsgDetailModel{
    @Override
    public void getMsgList(String smsGrpid, CommonCallback<MsgDetailBean> callback) {
        MiniMenuApi miniMenuApi = RequestUtils.createService(MiniMenuApi.class);
        // This key is handed to BaseSubscriber, and its prefix is the same one that
        // SmsCenterModelImpl.findMessageDetails builds.
        String apiManageKey = "appQuerySmsDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(miniMenuApi.getMsgDetail(UserRepository.getInstance().getAuthId(),smsGrpid),new BaseSubscriber<MsgDetailBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MsgDetailBean msgDetailBean) {
                callback.onSuccess(msgDetailBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
