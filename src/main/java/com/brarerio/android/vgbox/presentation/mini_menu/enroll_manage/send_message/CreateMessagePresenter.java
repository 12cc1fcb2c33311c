/*
 * Builds a flat string map of request parameters from the form state the view holds, hands it to
 * the SMS-center model, and reports the outcome back to the view. Both public methods read the
 * view's MessageCommitBean and personnel JSON when they are called, so the view must have filled
 * its form first. The edit variant adds an edit marker and optional record ids. On the callback, a
 * succeeded response calls onSendSuccess; a failed response or an error calls onSendFail with its
 * message.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModel;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.MessageCommitBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateMessagePresenter implements CreateMessageContract.Presenter {

    private Context context;
    private CreateMessageContract.View mView;
    /**
     * Created in the constructor as a fixed SmsCenterModelImpl, so callers cannot supply a
     * different model.
     */
    private SmsCenterModel model;

    public CreateMessagePresenter(Context context, CreateMessageContract.View create_view) {
        this.context = context;
        this.mView = create_view;
        model=new SmsCenterModelImpl();
    }

    //编辑后的发送
    @Override
    public void editMessage(String smsid, String nid) {
        // Uses the same keys as sendMessage: mType and sendTimeType go in as they are, while the
        // other bean fields pass through StringUtils.handleString first.
        Map<String,String> map = new HashMap<>();
        MessageCommitBean bean = mView.getCommitBean();
        map.put("type",bean.mType);
        map.put("stnames",StringUtils.handleString(bean.stNames));
        map.put("stids",StringUtils.handleString(bean.stIds));
        map.put("stualias",StringUtils.handleString(bean.stualias));
        map.put("stuphones",StringUtils.handleString(bean.stPhone));
        map.put("sendtimetype",bean.sendTimeType);
        map.put("sendtime",StringUtils.handleString(bean.sendTime));
        map.put("content",StringUtils.handleString(bean.content));
        map.put("personnel",mView.getEditBeanJson());//关联人名字
        // Marks the request as an edit of an existing message; sendMessage never puts this key.
        map.put("edit","01");

        // Each id is added only when non-empty (TextUtils.isEmpty treats null and "" alike), so a
        // missing smsid or nid leaves its key out instead of sending a blank.
        if(!TextUtils.isEmpty(smsid)){
            map.put("smsid",smsid);
        }
        if(!TextUtils.isEmpty(nid)){
            map.put("nid",nid);
        }

        model.sendMessage(map, new CommonCallback<ResponseData>() {

            @Override
            public void onSuccess(ResponseData data) {
                // A delivered response can still report failure; its errmsg then takes the same
                // onSendFail path as an error.
                if(data.isSucceed()){
                    mView.onSendSuccess();
                }else{
                    mView.onSendFail(data.errmsg);
                }
            }

            @Override
            public void onError(String msg) {
                mView.onSendFail(msg);
            }
        });
    }

    @Override
    public void sendMessage() {
        // Builds the same parameters as editMessage but without the edit, smsid and nid keys.
        Map<String,String> map = new HashMap<>();
        MessageCommitBean bean = mView.getCommitBean();
        map.put("type",bean.mType);
        map.put("stnames",StringUtils.handleString(bean.stNames));
        map.put("stids",StringUtils.handleString(bean.stIds));
        map.put("stualias",StringUtils.handleString(bean.stualias));
        map.put("stuphones",StringUtils.handleString(bean.stPhone));
        map.put("sendtimetype",bean.sendTimeType);
        map.put("sendtime",StringUtils.handleString(bean.sendTime));
        map.put("content",StringUtils.handleString(bean.content));
        map.put("personnel",mView.getEditBeanJson());//关联人名字

        model.sendMessage(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    mView.onSendSuccess();
                }else{
                    mView.onSendFail(data.errmsg);
                }
            }

            @Override
            public void onError(String msg) {
                mView.onSendFail(msg);
            }
        });
    }
}
