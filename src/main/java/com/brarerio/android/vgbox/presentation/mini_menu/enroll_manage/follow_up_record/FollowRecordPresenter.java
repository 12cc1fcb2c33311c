/*
 * Turns the follow-up record screen's requests into calls on EnrollManageModel. Each method builds
 * a fresh HashMap holding the current authId from UserRepository plus its own keys, then passes it
 * to the model with a CommonCallback. The two fetch methods pass their results to the view through
 * paired success and failure callbacks. The view and model are fixed at construction, so one
 * presenter serves one screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollManageFollowRecordDetailsBean;
import com.brarerio.android.vgbox.bean.EnrollMangeCommunicationRecordBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;

import java.util.HashMap;
import java.util.Map;

public class FollowRecordPresenter implements FollowRecordContact.Presenter {

    private Context context;
    private FollowRecordContact.View view;
    private EnrollManageModel model;

    public FollowRecordPresenter(Context context, FollowRecordContact.View view) {
        this.context = context;
        this.view = view;
        // The model is built here rather than passed in, so each presenter has its own
        // EnrollManageModelImpl.
        model = new EnrollManageModelImpl();
    }

    @Override
    public void getCommunicationList(String enrollStuId) {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        // The student id goes under the key enrstuid here, while getFollowRecordDetails sends its
        // id under the key id.
        param.put("enrstuid", enrollStuId);
        model.findCommunicationRecord(param, new CommonCallback<EnrollMangeCommunicationRecordBean>() {
            @Override
            public void onError(String errMsg) {
                view.onFailCommunication(errMsg);
            }

            @Override
            public void onSuccess(EnrollMangeCommunicationRecordBean data) {
                // setFinishedList(true) runs before the isSucceed check, so the list loading state
                // ends both on success and on a server-reported failure. In the failure case,
                // data.errmsg is then passed to onFailCommunication.
                view.setFinishedList(true);
                if (data.isSucceed()) {
                    view.onSuccessCommunication(data.getList());
                } else {
                    view.onFailCommunication(data.errmsg);
                }

            }
        });
    }

    @Override
    public void getFollowRecordDetails(String enrollStuId) {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        param.put("id", enrollStuId);
        model.findFollowRecordDetails(param, new CommonCallback<EnrollManageFollowRecordDetailsBean>() {
            @Override
            public void onError(String errMsg) {
                view.onFailStuInfo(errMsg);
            }

            @Override
            public void onSuccess(EnrollManageFollowRecordDetailsBean data) {
                // This follows the same order as the list request: the info loading state is
                // finished first, then getEnrolStudent() or errmsg is handed to the view.
                view.setFinishedInfo(true);
                if (data.isSucceed()) {
                    view.onSuccessStuInfo(data.getEnrolStudent());
                } else {
                    view.onFailStuInfo(data.errmsg);
                }
            }
        });

    }

    @Override
    public void lockEnrollStu(String id, boolean isLock) {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        param.put("id", id);
        // The boolean maps to the two lock codes given in the contract: true sends 01 and false
        // sends 00.
        param.put("lockflg", isLock? "01" : "00");
        model.lockEnrollStu(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(ResponseData data) {

            }
        });
    }

    @Override
    public void lockStudent(String enrollStuId) {

        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        // lockStudent and unLockStudent send identical parameters and differ only in which model
        // method receives them.
        param.put("enrstuid", enrollStuId);
        model.lockStudent(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(ResponseData data) {

            }
        });
    }

    @Override
    public void unLockStudent(String enrollStuId) {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        param.put("enrstuid", enrollStuId);
        model.unLockStudent(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(ResponseData data) {

            }
        });
    }

    @Override
    public void updatePriority(String id, String priority) {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        param.put("id", id);
        // The priority string is sent as given, without any check here, through editEnrollStu.
        param.put("priority", priority);
        model.editEnrollStu(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(ResponseData data) {

            }
        });

    }
}
