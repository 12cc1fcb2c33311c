/*
 * Does the network side of the course refund flow and reports results through callbacks.
 * doGetTeaList asks ManageDataSource for the organisation's teacher list, using the current user's
 * auth id and org id. doRefund submits a parameter map that the caller builds, through CourseApi.
 * In both methods a response whose isSucceed is false becomes a failure callback carrying its
 * errmsg, just as a transport error does.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCourseContact;
import com.brarerio.android.vgbox.api.CourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class CourseRefundBiz implements CourseRefundContact.ICourseRefundBiz {
    private ManageDataSource manageDataSource = new ManageDataSource();
    private CourseApi courseApi;
    /**
     * Rebuilt on each doGetTeaList call; it holds the parameters of the latest teacher-list
     * request.
     */
    private HashMap params;

    /**
     * RequestUtils.createService builds one CourseApi client per instance, and doRefund reuses it
     * for every refund.
     */
    public CourseRefundBiz() {
        courseApi = RequestUtils.createService(CourseApi.class);
    }


    @Override
    public void doGetTeaList(final BuyCourseContact.LoadTeaCallback callback) {
        params = new HashMap();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // Requires the current user bean and its org map to be loaded, since the org id is read
        // through both.
        params.put("orgid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        manageDataSource.appfindOrgTecherList(params, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors forward e.getMessage(), which can be null for exceptions
                // without a message.
                callback.onLoadAgentFailed(e.getMessage());
            }

            @Override
            public void onNext(TeacherMsgBean msgBean) {
                if (msgBean.isSucceed()) {
                    callback.onLoadAgentSucess(msgBean.getData());
                } else {
                    callback.onLoadAgentFailed(msgBean.errmsg);
                }
            }
        });
    }

    @Override
    public void doRefund(Map map, final CourseRefundContact.ICourseRefundCallback callback) {
        // The tag joins the request name with the user's cache key suffix, so each user's refund
        // subscription carries a distinct tag for BaseSubscriber and RxUtils.
        String tag = "appNewRefundCostByStidAndClaname" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseApi.appCourseRefund(map), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String ex) {
                callback.onRefundFailed(ex);
            }

            @Override
            public void onSuccess(ResponseData o) {
                if (o.isSucceed()){
                    callback.onRefundSuccessed();
                }else {
                    // Concatenating with "" turns a null errmsg into the text "null" instead of
                    // passing null on.
                    callback.onRefundFailed(""+o.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
