/*
 * Asks the server to change a teacher's queue for the given teacher id and stuRange, reporting the
 * result through a Retrofit callback.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ChangeTeacherQueueApi;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Callback;

import brarerio.android.alivideo.base.BaseResponseBean;

public class ChangeTeacherQueueDataSource {

    private ChangeTeacherQueueApi service;

    public ChangeTeacherQueueDataSource() {
        this.service = RequestUtils.createService(ChangeTeacherQueueApi.class);
    }

    public void changeTeacherQueue(String teacherId, String stuRange, Callback<BaseResponseBean> callback) {
        // The auth id is read from UserRepository on every call and sent first, ahead of the
        // caller's arguments.
        service.changeTeacherQueue(UserRepository.getInstance().getAuthId(), teacherId, stuRange).enqueue(callback);
    }
}
