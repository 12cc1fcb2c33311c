/*
 * Performs the two teacher network calls, listing a class's teachers and removing a member,
 * through a ClassDetailApi service, and turns each response into a CommonCallback success or
 * error. The service and the user's authId are captured once in the constructor, so a later change
 * of login does not reach an existing instance. Each call keeps its Subscription in a field that
 * unSubscribe cancels. A new call of the same kind replaces that field, so only the latest request
 * of each kind can be cancelled.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.tea_list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ClassDetailApi;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 类描述：老师操作
 */
public class TeacherManageBiz implements TeacherManageContact.ITeaBiz {

    private static final String TAG = "TeacherManageBiz";//调试用log

    /**
     * Read from UserRepository once, at construction, and sent with every request.
     */
    private String authId;//校验id
    private ClassDetailApi api;//网络点

    private Subscription teacherListSubscription;
    private Subscription deleteSubscription;

    public TeacherManageBiz() {
        api = RequestUtils.createService(ClassDetailApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void deleteFromClass(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        // Writes authId into the caller's map, so the map passed in is changed.
        map.put("authId",authId);
        deleteSubscription = RxUtils.addSubscription(api.deleteMember(map), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message becomes the error text, and that message can be null.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                // A response that arrives but reports failure becomes an error carrying its
                // errmsg, so callers handle transport failures and server-side failures through
                // the same onError path.
                if (stringResponseData.isSucceed()){
                    callback.onSuccess(stringResponseData);
                }else {
                    callback.onError(stringResponseData.errmsg);
                }
            }
        });
    }

    @Override
    public void doGetTeaList(String classId, final CommonCallback<List<TeacherMsgBean.DataBean>> callback) {

        // Sends authId and the class id, and passes on the list inside the response, which may be
        // null.
        teacherListSubscription = RxUtils.addSubscription(api.findTeacherList(authId, classId), new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(TeacherMsgBean o) {
                if (o.isSucceed()){
                    callback.onSuccess(o.getData());
                }else {
                    callback.onError(o.errmsg);
                }
            }
        });
    }

    @Override
    public void unSubscribe() {
        // Each field stays null until its first request, hence the checks.
        if (teacherListSubscription!=null){
            Debug.log(TAG,"取消请求");
            teacherListSubscription.unsubscribe();
        }
        if (deleteSubscription!=null){
            deleteSubscription.unsubscribe();
        }
    }
}
