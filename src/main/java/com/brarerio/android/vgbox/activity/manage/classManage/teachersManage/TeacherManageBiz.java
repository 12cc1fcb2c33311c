/*
 * Sends add-teacher and organisation-teacher-list requests through a ManageDataSource and turns
 * the replies into calls on the caller's callbacks. addTeacher reports success only when a reply
 * both succeeds and marks the teacher as first. Every other reply, and any transport failure, goes
 * to addTeaFailed. getOrgTeaList forwards the list or the error message unchanged.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AddTeacherResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class TeacherManageBiz implements AddTeacherContact.ITeacherManageBiz{

    ManageDataSource dataSource = new ManageDataSource();
    @Override
    public void addTeacher(Map mparams, final AddTeacherContact.AddTeacherCallBack callBack) {
        // The tag joins a fixed prefix with the current user's cache-key suffix and is handed to
        // BaseSubscriber with the request.
        String mHttpTag = "appAddTeacher"+ UserRepository.getInstance().getCacheKeySuffix();
        dataSource.addTeacher(mparams, new BaseSubscriber<AddTeacherResponseData>(mHttpTag) {
            @Override
            public void onFailure(String message) {
                callBack.addTeaFailed(message);
            }

            @Override
            public void onSuccess(AddTeacherResponseData value) {
                // Comparing from the literal keeps a null isFirst on the failure branch. A
                // successful reply whose isFirst is anything other than "1" is still reported as a
                // failure, with its errmsg.
                if(value.isSucceed() && "1".equals(value.isFirst)){
                    callBack.addTeaSucess(value.uid);
                }else{
                    callBack.addTeaFailed(value.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getOrgTeaList(final CommonCallback<TeacherMsgBean> callBack) {
        // Both request parameters come from the logged-in user held by UserRepository.
        HashMap<String,String> map =new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        dataSource.appfindOrgTecherList(map, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(TeacherMsgBean teacherMsgBean) {
                callBack.onSuccess(teacherMsgBean);
            }
        });
    }

}
