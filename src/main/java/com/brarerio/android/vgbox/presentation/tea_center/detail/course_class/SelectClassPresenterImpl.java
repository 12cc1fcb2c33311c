/*
 * Loads the classes the teacher is not yet part of and hands them to the selection view as one
 * list. The teacher uid comes from the view, and the result goes back through the view's success
 * or failure callbacks. The list has no paging: isLoadMore is only passed back so the view knows
 * whether to append or replace.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

class SelectClassPresenterImpl extends BaseListPresenter<TeaCenterContact.SelectClassView> implements TeaCenterContact.SelectClassPresenter {

    private TeaCenterContact.TeaCenterModel model;

    public SelectClassPresenterImpl(TeaCenterContact.SelectClassView view) {
        super(view);
        model = new TeaCenterModelImpl();
    }

    @Override
    public void getListData(boolean isLoadMore) {
        // With no uid, no request is sent and the view gets no callback at all.
        if (TextUtils.isEmpty(view.getUid())) return;
        model.getTeacherExcludeClass(view.getUid(), new CommonCallback<ClassStuPayBean>() {
            @Override
            public void onError(String e) {
                view.showLoading(false);
                view.getListDataFail(e);
            }

            @Override
            public void onSuccess(ClassStuPayBean data) {
                // A response can arrive through onSuccess and still carry a failed business
                // status, in which case its errmsg is shown as a failure.
                if (data.isSucceed()) {
                    view.getListDataSuccess(data.data, isLoadMore);
                } else {
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}
