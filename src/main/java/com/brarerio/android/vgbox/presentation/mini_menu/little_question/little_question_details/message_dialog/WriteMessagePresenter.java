/*
 * Turns a comment submission into a map of request parameters, sends it through
 * LittleQuestionModelImpl, and reports the outcome to the view. Any result that arrives after the
 * screen is gone or finishing is dropped.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;

import java.util.HashMap;
import java.util.Map;

public class WriteMessagePresenter implements WriteMessageContract.Presenter {
    private Context context;
    private WriteMessageContract.View mView;
    private LittleQuestionModel model;

    public WriteMessagePresenter(Context context, WriteMessageContract.View mView) {
        this.context = context;
        this.mView = mView;
        model = new LittleQuestionModelImpl();
    }

    @Override
    public void comment(String qbId, String flId, String toUid, String toOrgId, String comment) {
        Map<String, String> map = new HashMap<>();
        map.put("qbid", qbId);
        // A null or empty flId leaves out the flid key and sets commenttype to "00". Otherwise
        // flid is included and commenttype is "01"; for example, flId "7" sends flid=7 and
        // commenttype=01.
        if (!TextUtils.isEmpty(flId)) {
            map.put("flid", flId);
        }
        // touid and toorgid are put even when null, since HashMap accepts null values.
        map.put("touid", toUid);
        map.put("toorgid", toOrgId);
        map.put("commenttype", TextUtils.isEmpty(flId) ? "00" : "01");
        map.put("comments", comment);

        model.comment(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                // The context must be an Activity for this cast. A finishing activity gets no
                // callback, so no toast or HUD change reaches a closing screen.
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                mView.onFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData result) {
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                // A response that arrives but is not marked as succeeded is reported as a failure,
                // carrying the server's errmsg.
                if (result.isSucceed()) {
                    mView.onSuccess();
                } else {
                    mView.onFail(result.errmsg);
                }
            }
        });
    }
}
