/*
 * Checks with the model whether a teacher matching the entered phone, or name and remark name, is
 * already recorded, and reports the result to the view. checkTeacher shows loading, reads the
 * inputs, and makes an asynchronous model call. Both callbacks hide loading before passing back
 * either the error message or the response data.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeacherRepeatInfoResponse;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CheckTeacherPresenter extends BaseMvpPresenter<TeaCenterContact.TeaCheckView>
        implements TeaCenterContact.TeaCheckViewPresenter{

    /**
     * Created once in the constructor; every check from this presenter goes through this model.
     */
    private TeaCenterContact.TeaCenterModel model;

    public CheckTeacherPresenter(TeaCenterContact.TeaCheckView teaCheckView) {
        super(teaCheckView);
        this.model = new TeaCenterModelImpl();
    }

    @Override
    public void checkTeacher() {
        view.showLoading(true);
        Map<String, String> params = new HashMap<>();
        // A phone number alone identifies the teacher; otherwise check by name and remark name
        if (!TextUtils.isEmpty(view.getPhone())) {
            params.put("phone", view.getPhone());
        } else {
            // With no phone, any non-empty name and remark name are sent; if both are empty, the
            // params map is sent empty.
            if (!TextUtils.isEmpty(view.getName())) {
                params.put("name", view.getName());
            }
            if (!TextUtils.isEmpty(view.getRemarkName())) {
                params.put("notesname", view.getRemarkName());
            }
        }
        // The callbacks report back to the view; each one turns loading off before it reports, so
        // the indicator never stays on.
        model.checkTeacherPhoneAndName(params, new CommonCallback<TeacherRepeatInfoResponse>() {
            @Override
            public void onError(String errMsg) {
                view.showLoading(false);
                view.onCheckResultFailed(errMsg);
            }

            @Override
            public void onSuccess(TeacherRepeatInfoResponse response) {
                view.showLoading(false);
                view.onCheckResultSuccess(response.data);
            }
        });
    }
}
