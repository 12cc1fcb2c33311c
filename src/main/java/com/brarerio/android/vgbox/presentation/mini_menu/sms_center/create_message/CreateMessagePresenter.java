/*
 * Turns the create-message view's state into server requests through SmsCenterModel and reports
 * each outcome back to the view. getMsgCount and getHistoryCount fetch their counts independently,
 * and any failure shows as zero rather than as an error. New and edited messages share one path:
 * getCommitMap reads the view's commit bean and personnel JSON at the moment of sending, and
 * editMessage adds its edit keys on top. send maps both transport errors and unsuccessful
 * responses to onSendFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MessageHistoryBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModel;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the SMS centre's create-message screen: the remaining and scheduled message counts,
 * the count of custom messages sent before, and sending a new or edited message built from the
 * view's commit bean.
 */
public class CreateMessagePresenter implements CreateMessageContract.Presenter {

    private Context context;
    private CreateMessageContract.View mView;
    private SmsCenterModel model;

    public CreateMessagePresenter(Context context, CreateMessageContract.View view) {
        this.context = context;
        this.mView = view;
        model = new SmsCenterModelImpl();
    }

    @Override
    public void getMsgCount() {
        // This request needs no query parameters, so an empty map is passed.
        model.findMsgCount(new HashMap<String, String>(), new CommonCallback<MsgCountBean>() {
            @Override
            public void onError(String error) {
                // A failed request shows both counts as 0 instead of leaving earlier values on
                // screen.
                mView.setMsgCount(0, 0);
            }

            @Override
            public void onSuccess(MsgCountBean bean) {
                // The null check on data keeps a successful response without data from being
                // dereferenced; surplus becomes the first count and setCnt the second.
                if (bean.isSucceed() && bean.data != null) {
                    mView.setMsgCount(bean.data.surplus, bean.data.setCnt);
                } else {
                    mView.setMsgCount(0, 0);
                }
            }
        });
    }

    @Override
    public void getHistoryCount() {
        model.findMessageHistoryCount(new CommonCallback<MessageHistoryBean.CountData>() {
            @Override
            public void onError(String error) {
                mView.setHistoryCount(0);
            }

            @Override
            public void onSuccess(MessageHistoryBean.CountData countData) {
                // An unsuccessful response shows 0 as the history count.
                mView.setHistoryCount(countData.isSucceed() ? countData.data : 0);
            }
        });
    }

    /**
     * Sends the edited message in place of the one with the given SMS id or notice id.
     */
    @Override
    public void editMessage(String smsId, String nid) {
        Map<String, String> map = getCommitMap();
        // An edit request is the full commit map plus the "edit" flag, so every field of the
        // message is sent again, not only what changed.
        map.put("edit", "01");
        // Each id is added only when non-empty, so the request can carry the SMS id, the notice
        // id, both or neither.
        if (!TextUtils.isEmpty(smsId)) {
            map.put("smsid", smsId);
        }
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        send(map);
    }

    @Override
    public void sendMessage() {
        send(getCommitMap());
    }

    private Map<String, String> getCommitMap() {
        // The bean is read from the view on each call, so the request holds whatever the screen
        // shows at that moment.
        MessageCommitBean bean = mView.getCommitBean();
        Map<String, String> map = new HashMap<>();
        map.put("type", StringUtils.handleString(bean.mType));
        map.put("title", StringUtils.handleString(bean.title));
        map.put("content", StringUtils.handleString(bean.content));
        map.put("stids", StringUtils.handleString(bean.stIds));
        map.put("stualias", StringUtils.handleString(bean.stualias));
        map.put("stnames", StringUtils.handleString(bean.stNames));
        map.put("stuphones", StringUtils.handleString(bean.stPhone));
        map.put("teaids", StringUtils.handleString(bean.teaIds));
        map.put("teanames", StringUtils.handleString(bean.teaNames));
        map.put("teaphones", StringUtils.handleString(bean.teaPhone));
        map.put("courseid", StringUtils.handleString(bean.courseId));
        map.put("coursename", StringUtils.handleString(bean.courseName));
        map.put("starttime", StringUtils.handleString(bean.startTime));
        map.put("endtime", StringUtils.handleString(bean.endTime));
        map.put("renewreason", StringUtils.handleString(bean.renewreason));
        map.put("renewaldiscount", StringUtils.handleString(bean.renewalDiscount));
        map.put("sendtimetype", StringUtils.handleString(bean.sendTimeType));
        map.put("sendtime", StringUtils.handleString(bean.sendTime));
        // Unlike the other values, personnel is not passed through StringUtils.handleString; it is
        // the view's edit bean as JSON.
        map.put("personnel", mView.getEditBeanJson());
        return map;
    }

    private void send(Map<String, String> map) {
        model.sendMessage(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                // A transport error passes on the callback's message, while an unsuccessful
                // response below passes the server's errmsg; both end in onSendFail.
                mView.onSendFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onSendSuccess();
                } else {
                    mView.onSendFail(data.errmsg);
                }
            }
        });
    }
}
