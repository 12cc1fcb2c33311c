/*
 * Loads a class's punch-in records, and its summary for today, for the record screen. Both calls
 * take the class id from the view, show a loading state, ask the model, and hide the loading state
 * before passing on the outcome. The constructor registers itself with the view and creates its
 * own model.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record.ClassPunchInRecContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record.ClassPunchInRecModelImpl;
import com.brarerio.android.vgbox.bean.ClassPunchInData;
import com.brarerio.android.vgbox.bean.ClassTodayPunchInData;

import java.util.List;

public class ClassPunchInRecPresenterImpl implements ClassPunchInRecContact.ClassPunchInRecPresenter {
    ClassPunchInRecContact.ClassPunchInRecView view;
    ClassPunchInRecContact.ClassPunchInRecModel model;
    public ClassPunchInRecPresenterImpl(ClassPunchInRecContact.ClassPunchInRecView view){
        this.view = view;
        // The presenter is handed to the view while it is still being built, before the model
        // field below is set.
        view.setPresenter(this);
        model = new ClassPunchInRecModelImpl();
    }
    @Override
    public void getAllClassPunchInRec(final CommonCallback<List<ClassPunchInData.ClassPunchInDataBean>> callback) {
        // With no view or class id, the method returns without calling the callback or showing
        // loading, so the caller gets no result at all.
        if(view == null || view.getClaid() == null){
            return;
        }
        view.showLoading(true);
        model.getClassPunchInDataByClaid(view.getClaid(), new CommonCallback<List<ClassPunchInData.ClassPunchInDataBean>>() {
            @Override
            public void onSuccess(List<ClassPunchInData.ClassPunchInDataBean> bean) {
                view.showLoading(false);
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String error) {
                view.showLoading(false);
                callback.onError(error);
            }
        });
    }



    @Override
    public void getClassTodayPunchInInfo(final ClassPunchInRecContact.IclassPunchInInfoCallBack callBack) {
        // Same early return as above: the info callback is never called when the class id is
        // missing.
        if(view == null || view.getClaid() == null){
            return;
        }
        view.showLoading(true);
        model.getClassTodayPunchInDataByClaid(view.getClaid(), new CommonCallback<ClassTodayPunchInData>() {
            @Override
            public void onSuccess(ClassTodayPunchInData bean) {
                view.showLoading(false);
                // The summary comes from getDate() on the response. The count is turned into a
                // string, so a count of 3 arrives as "3".
                callBack.onResult(true,""+bean.getDate().getSumCnt(),bean.getDate().getLastPunchInTime(),bean.getDate().getTeaName(),bean.getDate().getRecentlyTime());
            }

            @Override
            public void onError(String error) {
                view.showLoading(false);
                // Failure reports false with all four values null, and the error text is dropped.
                callBack.onResult(false,null,null,null,null);
            }
        });
    }
}
