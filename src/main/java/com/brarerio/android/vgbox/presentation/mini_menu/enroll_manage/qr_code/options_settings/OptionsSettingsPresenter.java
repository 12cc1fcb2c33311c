/*
 * Loads and saves the enrollment QR code form options through EnrollManageModel and reports each
 * outcome to the view. findSettings sends an empty parameter map and hands the returned setting
 * object to the view. saveSettings reads the edited setting from the view, flattens it into string
 * parameters and posts them. Both calls handle replies the same way: a transport error and a reply
 * whose isSucceed is false both end in the same failure method, carrying either the error text or
 * the server's errmsg.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class OptionsSettingsPresenter implements OptionsSettingsContract.Presenter {
    private Context context;
    private OptionsSettingsContract.View mView;
    private EnrollManageModel model;

    public OptionsSettingsPresenter(Context context, OptionsSettingsContract.View view) {
        this.context = context;
        this.mView = view;
        // The model is built here, so every presenter instance talks to its own
        // EnrollManageModelImpl.
        model = new EnrollManageModelImpl();
    }

    @Override
    public void findSettings() {
        Map<String, String> params = new HashMap<>();
        model.findQrCodeOptionsSettings(params, new CommonCallback<EnrollOptionsSettingsBean>() {
            @Override
            public void onError(String errorMessage) {
                mView.onFindFail(errorMessage);
            }

            @Override
            public void onSuccess(EnrollOptionsSettingsBean object) {
                // A delivered reply can still carry a server-side failure; isSucceed separates the
                // two, so the view gets either the enrStuQrcodeSetting block or errmsg.
                if (object.isSucceed()) {
                    mView.onFindSuccess(object.enrStuQrcodeSetting);
                } else {
                    mView.onFindFail(object.errmsg);
                }
            }
        });
    }

    @Override
    public void saveSettings() {
        // The view must return a non-null bean here, because every field below is read from it
        // without a check.
        EnrollOptionsSettingsBean.EnrStuQrcodeSetting commitBean = mView.getCommitBean();
        Map<String, String> params = new HashMap<>();
        params.put("id", commitBean.id);
        // Only the two free-text fields, introduction and customcontent, go through
        // StringUtils.handleString; the show, necessity, type and code fields are sent exactly as
        // the view set them.
        params.put("introduction", StringUtils.handleString(commitBean.introduction));
        params.put("introductionshow", commitBean.introductionshow);
        params.put("cilshow", commitBean.cilshow);
        params.put("cilnecessity", commitBean.cilnecessity);
        params.put("ciltype", commitBean.ciltype);
        params.put("gradeshow", commitBean.gradeshow);
        params.put("gradenecessity", commitBean.gradenecessity);
        params.put("schoolshow", commitBean.schoolshow);
        params.put("schoolnecessity", commitBean.schoolnecessity);
        params.put("addressshow", commitBean.addressshow);
        params.put("addressnecessity", commitBean.addressnecessity);
        params.put("hobbyshow", commitBean.hobbyshow);
        params.put("hobbynecessity", commitBean.hobbynecessity);
        params.put("code", commitBean.code);
        params.put("customcontent", StringUtils.handleString(commitBean.customcontent));
        model.saveQrCodeOptionsSettings(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMessage) {
                mView.onSaveFail(errorMessage);
            }

            @Override
            public void onSuccess(ResponseData object) {
                if (object.isSucceed()) {
                    mView.onSaveSuccess();
                } else {
                    mView.onSaveFail(object.errmsg);
                }
            }
        });
    }
}
