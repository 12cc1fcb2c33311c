/*
 * Fetches one page of a class's students through ClassDetailApi and passes the outcome to a
 * CommonCallback. The constructor reads the service and the auth id once, so this instance does
 * not see a later change of auth id.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.stu_list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ClassDetailApi;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import rx.Subscriber;

public class StuManageBiz implements StuManageContact.IStuBiz {

    private ClassDetailApi api;
    private String authId;

    public StuManageBiz() {
        api = RequestUtils.createService(ClassDetailApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void doGetStuList(String classId, int pageNo, final CommonCallback<ManageStudentBean> callback) {
        // The page number is sent as text. An error reaches the callback as the throwable's
        // message, which can be null. Every response is forwarded whatever its succeed flag;
        // ClassStuPresenter checks that flag.
        RxUtils.addSubscription(
                api.findStudentsList(authId, classId, "" + pageNo),
                new Subscriber<ManageStudentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ManageStudentBean response) {
                        callback.onSuccess(response);
                    }
                }
        );
    }
}
