/*
 * Loads a message list for one type and range on behalf of the signed-in user. It sends the
 * UserRepository auth id along with both values and passes the MsgListBean or the error text on to
 * the caller's callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetMsgListModelImpl implements IGetMsgListModel{
    @Override
    public void getMsgList(String type,String range,CommonCallback<MsgListBean> callback) {
        MiniMenuApi miniMenuApi = RequestUtils.createService(MiniMenuApi.class);
        // The type is part of the key, so for type "1" the key becomes "appQuerySmallMenuSms1"
        // followed by the user suffix, and each type gets its own key.
        String apiManageKey = "appQuerySmallMenuSms" + type + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(miniMenuApi.getMsgList(UserRepository.getInstance().getAuthId(),type,range),new BaseSubscriber<MsgListBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MsgListBean msgListBean) {
                callback.onSuccess(msgListBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
