/*
 * Sends the course form to the server, either as a new course or as an edit of an existing one,
 * depending on the view's edit flag. commit reads every form value through the view interface,
 * shows a progress dialog, and calls the matching data source method. The subscriber passed to
 * that method hides the dialog and toasts the outcome. On success it also posts a ClassManageEvent
 * and tells the view. The data source and the dialog are created once per presenter and reused by
 * each commit.
 */
package com.brarerio.android.vgbox.activity.course.coursetemplate;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CreateNewOrEditCoursePresenter implements CreateNewOrEditCourseContact.IPresenter{


    private Context context;
    private CreateNewOrEditCourseContact.IView iView;
    private CourseDataSourse dataSourse;
    private KProgressHUD kProgressHUD;
    public CreateNewOrEditCoursePresenter(Context context, CreateNewOrEditCourseContact.IView iView){
        this.context = context;
        this.iView = iView;
        dataSourse = new CourseDataSourse();
        kProgressHUD = HUDUtils.create(context);
    }

    /**
     * Builds a fresh request map on each call, so the values reflect the form as it stands at
     * commit time.
     */
    private void createNewCourse(){
        kProgressHUD.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("cilname", iView.getCilname());
        map.put("lid", iView.getLid());
        map.put("type", iView.getType());
        map.put("chargetype", iView.getChargettype());
        // unittime is sent only when the view supplies a non-empty value. Every other key is
        // always put, whatever its getter returns.
        if (!StringUtils.isEmptyString(iView.getunittime())){
            map.put("unittime", iView.getunittime());
        }
        map.put("price", iView.getPrice());
        map.put("hour", iView.getHour());
        // An edit flag of exactly "01" selects the update call and adds cilid to identify the
        // course. Any other value, including null, creates a new course.
        if ("01".equals(iView.getEditFlg())){
            map.put("cilid", iView.getCilid());
            dataSourse.appUpdateCouyse(map, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The dialog is hidden first on every result path, so a failed request does
                    // not leave it on screen.
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(context, e.getMessage());
                }

                @Override
                public void onNext(StringResponseData data) {
                    kProgressHUD.dismiss();
                    // A response can arrive and still report failure. In that case the server's
                    // errmsg is shown and the view is not told of success.
                    if (data.isSucceed()){
                        ToastUtil.toastCenter(context, "修改成功");
                        EventBus.getDefault().post(new ClassManageEvent("SelectCourseActivity"));
                        iView.onCreateSuccess();
                    } else {
                        ToastUtil.toastCenter(context, data.errmsg);
                    }
                }
            });
        } else {
            // Same map and same handling as the update branch, except that cilid is absent and a
            // different success message is shown.
            dataSourse.appNewCreateCourse(map, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(context, e.getMessage());
                }

                @Override
                public void onNext(StringResponseData data) {
                    kProgressHUD.dismiss();
                    if (data.isSucceed()){
                        ToastUtil.toastCenter(context, "提交成功");
                        EventBus.getDefault().post(new ClassManageEvent("SelectCourseActivity"));
                        iView.onCreateSuccess();
                    } else {
                        ToastUtil.toastCenter(context, data.errmsg);
                    }
                }
            });
        }

    }

    @Override
    public void commit() {
        createNewCourse();
    }
}
