/*
 * Loads and saves the intention course list through EnrollManageModel and turns each reply into
 * one view call. Loading sends an empty parameter map. A succeeded reply with a non-empty list
 * goes to getDataSuccess, a succeeded reply with a null or empty list goes to noData, and any
 * failure goes to onError. Saving passes the view's list to the model unchanged and reports
 * onSaveSuccess or onSaveFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntentionCoursePresenter implements IntentionCourseContract.Presenter {
    private Context context;
    private IntentionCourseContract.View mView;
    private EnrollManageModel model;

    public IntentionCoursePresenter(Context context, IntentionCourseContract.View view) {
        this.context = context;
        this.mView = view;
        model = new EnrollManageModelImpl();
    }

    @Override
    public void findIntentionCourseList() {
        Map<String, String> params = new HashMap<>();
        model.findIntentionCourseList(params, new CommonCallback<EnrollIntentionCourseBean>() {
            @Override
            public void onError(String errorMessage) {
                mView.onError(errorMessage);
            }

            @Override
            public void onSuccess(EnrollIntentionCourseBean object) {
                if (object.isSucceed()) {
                    // Null and empty are treated alike, so the screen can fall back to its sample
                    // card instead of showing nothing.
                    if (object.list != null && object.list.size() > 0) {
                        mView.getDataSuccess(object.list);
                    } else {
                        mView.noData();
                    }
                } else {
                    mView.onError(object.errmsg);
                }
            }
        });
    }

    @Override
    public void saveIntentionCourse(List<EnrollIntentionCourseBean.ListBean> list) {
        model.saveIntentionCourse(list, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMessage) {
                mView.onSaveFail(errorMessage);
            }

            @Override
            public void onSuccess(ResponseData object) {
                // Both a transport error and a reply with isSucceed false end in onSaveFail, the
                // latter with the server's errmsg.
                if (object.isSucceed()) {
                    mView.onSaveSuccess();
                } else {
                    mView.onSaveFail(object.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteIntentionCourse(String idPath) {

    }

}
