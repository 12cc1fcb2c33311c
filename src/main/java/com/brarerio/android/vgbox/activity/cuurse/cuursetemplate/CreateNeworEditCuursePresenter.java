/*
 * Submits the course-package form to the server. commit builds a parameter map from the IView
 * getters plus the stored auth id. It sends the map as an update when the edit flag is "01" and as
 * a creation otherwise. Both paths show a progress HUD during the request and dismiss it on a
 * response or an error. On success they post a ClassManageEvent and call back onCreateSuccess.
 */
package com.brarerio.android.vgbox.activity.cuurse.cuursetemplate;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CreateNeworEditCuursePresenter implements CreateNeworEditCuurseContact.IPresenter {
    private CreateNeworEditCuurseContact.IView iView;
    private Context context;
    private KProgressHUD kProgressHUD;
    private CourseDataSourse dataSourse;

    /**
     * Each presenter gets one data source and one HUD, created from the given context, which is
     * also used for toasts.
     */
    public CreateNeworEditCuursePresenter(Context context, CreateNeworEditCuurseContact.IView iView) {
        this.context = context;
        this.iView = iView;
        dataSourse = new CourseDataSourse();
        kProgressHUD = HUDUtils.create(context);
    }

    @Override
    public void commit() {
        createNewCourse();
    }

    //新建或修改课程
    private void createNewCourse() {
        // The HUD is dismissed in onNext and onError only; onCompleted does nothing.
        kProgressHUD.show();
        Map<String, String> parameter = new HashMap<>();
        // Values are read from the view at submit time and put as they are, null included, since
        // HashMap accepts null values.
        parameter.put("authId", UserRepository.getInstance().getAuthId());
        parameter.put("cilname", iView.getCilname());
        parameter.put("lid", iView.getLid());
        parameter.put("type", iView.getType());
        parameter.put("chargetype", iView.getChargettype());
        parameter.put("price", iView.getPrice());
        parameter.put("hour", iView.getHour());

        // Updates also need cilid, which the view sets only while editing.
        if ("01".equals(iView.getEditFlg())) {
            parameter.put("cilid", iView.getCilid());
            // Logs the endpoint and parameters through Debug before the call.
            Debug.printRequestUrl("http://www.service.example/appUpdateCourse", parameter);
            dataSourse.appUpdateCouyse(parameter, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    kProgressHUD.dismiss();
                    // The throwable's message becomes the toast text.
                    ToastUtil.toastCenter(context, e.getMessage());
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    kProgressHUD.dismiss();
                    // The event is posted before onCreateSuccess, so listeners learn of the change
                    // even though the screen then closes. A failed response shows the server's
                    // errmsg and leaves the form open.
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "修改成功");
                        EventBus.getDefault().post(new ClassManageEvent("SelectCuurseActivity"));
                        iView.onCreateSuccess();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            });
        } else {
            //新建
            Debug.printRequestUrl("http://www.service.example/appNewCreateCourse", parameter);
            // Creation sends the same map without cilid.
            dataSourse.appNewCreateCourse(parameter, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(context, e.getMessage());
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    kProgressHUD.dismiss();
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "提交成功");
                        EventBus.getDefault().post(new ClassManageEvent("SelectCuurseActivity"));
                        iView.onCreateSuccess();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            });
        }

    }

}
