/*
 * Removes a teacher from a class. It calls EditorAddTeacherApi.deleteTeacher with the given ids
 * and the current authId from the UserRepository singleton, then queues the call with enqueue, so
 * the Retrofit Callback receives the BaseResponseBean result asynchronously.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.EditorAddTeacherApi;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Callback;

import brarerio.android.alivideo.base.BaseResponseBean;

public  class EditorAddTeacherDataSource {
    private EditorAddTeacherApi service;

    public EditorAddTeacherDataSource() {
        this.service=RequestUtils.createService(EditorAddTeacherApi.class);
    }

    public void deleteTeacher(String mEid,String classId, Callback<BaseResponseBean> callback){
        service.deleteTeacher(mEid,classId, UserRepository.getInstance().getAuthId())
                .enqueue(callback);
    }
}
