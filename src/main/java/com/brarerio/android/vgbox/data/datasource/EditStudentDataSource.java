/*
 * Sends a parent-student update through EditStudentApi. The caller's map is passed unchanged, the
 * request runs on the IO scheduler, and the StringResponseData result reaches the given Subscriber
 * on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.EditStudentApi;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class EditStudentDataSource {
    EditStudentApi editStudentApi;

    public EditStudentDataSource() {
        editStudentApi = RequestUtils.createService(EditStudentApi.class);
    }
    public void updateParentStudent(Map<String,String> queryParams, Subscriber<StringResponseData> subscriber){
        editStudentApi.updateParentStudent(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
