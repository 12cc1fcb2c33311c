/*
 * Fetches one teacher's profile and passes the outcome to the bound view. getTeacherInfo hands the
 * uid to a TeaCenterModelImpl created in the constructor. A transport error hides the loading
 * indicator and reports its message, while an answered request delivers either its data or, when
 * the response flags failure, its errmsg.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_data;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeacherData;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

public class TeaDataPresenterImpl extends BaseMvpPresenter<TeaCenterContact.TeaDataView> implements TeaCenterContact.TeaDataPresenter {

    private TeaCenterContact.TeaCenterModel model;

    public TeaDataPresenterImpl(BaseView teaDataView) {
        super(teaDataView);
        this.model = new TeaCenterModelImpl();
    }

    @Override
    public void getTeacherInfo(String uid) {
        model.queryTeacherInfo(uid, new CommonCallback<TeacherData>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onError(msg);
            }

            @Override
            public void onSuccess(TeacherData response) {
                // A reply can arrive yet still carry a server-side failure, so isSucceed picks
                // which view method receives it.
                if (response.isSucceed()) {
                    view.getTeaDataResult(response.data);
                } else {
                    view.onError(response.errmsg);
                }
            }
        });
    }

}
