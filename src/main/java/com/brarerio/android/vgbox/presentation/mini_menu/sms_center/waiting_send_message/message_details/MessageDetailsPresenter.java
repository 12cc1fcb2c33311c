/*
 * Turns the details screen's requests into parameter maps for SmsCenterModel and routes each reply
 * back to the view. Loading reports through onSuccess/onFail, while both cancel paths, the
 * ordinary one and the blessing one, share onCancelSuccess/onCancelFail. A reply is split twice: a
 * transport error goes straight to the fail callback with its message, while a delivered response
 * whose isSucceed() is false goes there with the server's errmsg.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message.message_details;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModel;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

// ============================================
// Presenter
// ============================================
public class MessageDetailsPresenter implements MessageDetailsContract.Presenter {

    private SmsCenterModel model;
    private MessageDetailsContract.View mView;
    private Context context;

    public MessageDetailsPresenter(Context context, MessageDetailsContract.View view) {
        this.context = context;
        mView = view;
        // The model is created here, so every presenter owns a separate SmsCenterModelImpl rather
        // than sharing one passed in.
        model = new SmsCenterModelImpl();
    }

    @Override
    public void getMessageDetails(String smsIds, String nid, String fid) {
        // Only non-empty ids become request parameters; for example smsIds "12" with nid null and
        // fid "" yields just {smsids=12}.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(smsIds)) {
            map.put("smsids", smsIds);
        }
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        if (!TextUtils.isEmpty(fid)) {
            map.put("fid", fid);
        }
        model.findMessageDetails(map, new CommonCallback<MsgDetailBean>() {
            @Override
            public void onError(String errMsg) {
                mView.onFail(errMsg);
            }

            @Override
            public void onSuccess(MsgDetailBean msgDetailBean) {
                // A delivered response can still report failure, so the success flag decides which
                // view callback runs.
                if (msgDetailBean.isSucceed()) {
                    mView.onSuccess(msgDetailBean.data);
                } else {
                    mView.onFail(msgDetailBean.errmsg);
                }
            }
        });
    }

    @Override
    public void cancelMessage(String smsIds, String nid) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(smsIds)) {
            map.put("smsids", smsIds);
        }
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        model.cancelWaitingMessage(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                mView.onCancelFail(errMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    mView.onCancelSuccess();
                } else {
                    mView.onCancelFail(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void cancelMessageBlessings(String id) {
        Map<String, String> map = new HashMap<>();
        // Unlike the other two requests, id is put unconditionally, so a null or empty id is still
        // placed in the map under the key "id".
        map.put("id", id);
        // Reuses the cancel callbacks, so the view cannot tell which cancel path finished.
        model.cancelMessageBlessings(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                mView.onCancelFail(errMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    mView.onCancelSuccess();
                } else {
                    mView.onCancelFail(responseData.errmsg);
                }
            }
        });
    }
}
