/*
 * Sends the preview screen's publish request through LittleQuestionModel and reports the result to
 * the View. Each method builds a string map of request fields and passes it to the model with a
 * CommonCallback. A transport error, or a response whose isSucceed is false, becomes onFail;
 * otherwise the View gets onSuccess.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_preview;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;

import java.util.HashMap;
import java.util.Map;

public class LittleQuestionPreviewPresenter implements LittleQuestionPreviewContract.Presenter{

    private LittleQuestionPreviewContract.View mView;
    private Context context;
    private LittleQuestionModel model;

    public LittleQuestionPreviewPresenter(LittleQuestionPreviewContract.View view, Context context) {
        this.mView = view;
        this.context = context;
        // Each presenter creates its own LittleQuestionModelImpl.
        this.model = new LittleQuestionModelImpl();
    }

    @Override
    public void addQuestionBank(String title, String qbid) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("qbid", qbid);
        // isdraft is always "00" here because this method takes no flag from the caller.
        map.put("isdraft", "00");
        model.addQuestionBank(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData object) {
                if (object.isSucceed()){
                    mView.onSuccess();
                }else {
                    // A failed response passes its errmsg, which the activity appends to its
                    // failure toast.
                    mView.onFail(object.errmsg);
                }
            }
        });
    }

    @Override
    public void commitQB(String qbid, String title, String isdraft) {
        Map<String, String> map = new HashMap<>();
        map.put("qbid", qbid);
        map.put("title", title);
        // TextUtils.isEmpty covers both null and "", so either leaves the key out of the request
        // instead of sending an empty value. The activity always passes "00", so from there the
        // key is sent.
        if (!TextUtils.isEmpty(isdraft)){
            map.put("isdraft", isdraft);
        }

        model.editQuestionBank(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData object) {
                if (object.isSucceed()){
                    mView.onSuccess();
                }else {
                    mView.onFail(object.errmsg);
                }
            }
        });
    }
}
