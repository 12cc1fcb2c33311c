/*
 * Edits an existing class and its teacher list, passing the outcome to the view. updateClassInfo
 * reads the view's commit bean, builds a request parameter map and sends it through
 * ManageDataSource.editClass. On a successful reply it posts a ClassManageEvent on the default
 * EventBus. If the view reports changed teachers, it then calls addOrRemoveFromClass, so the
 * view's final onSuccess or onError comes from that second request. getBindCourseInfo passes the
 * model's bound-course reply to a caller's callback, either as its data or as its error message.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.course.new_course.NewOrEditCourseModelImpl;
import com.brarerio.android.vgbox.bean.ClassBindCourseBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.CreateClassCommitBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class EditClassPresenterImpl extends BaseMvpPresenter<ClassDetailContact.EditClassView> implements ClassDetailContact.EditClassPresenter {
    /**
     * Created in the constructor and used only by getBindCourseInfo; the teacher request makes its
     * own model instead.
     */
    private MoneyPunchCourseModel model;

    public EditClassPresenterImpl(ClassDetailContact.EditClassView view) {
        super(view);
        model = new MoneyPunchCourseModelImpl();
    }

    /**
     * Sends teacher additions and removals for one class in a single request, toggling the loading
     * indicator around it.
     */
    public void addOrRemoveFromClass(String claid, String addTeacherids,
                                     String removeTeacherids, String addTeacherNames,
                                     String removeTeacherNames) {

        // Rejects an empty class id before any network call.
        if (TextUtils.isEmpty(claid)) {
            view.onError("出错，claid 为空");
            return;
        }
        // Having nothing to add or remove counts as success, so the chain from updateClassInfo
        // still ends in onSuccess.
        if (TextUtils.isEmpty(addTeacherids) && TextUtils.isEmpty(removeTeacherids)) {
            view.onSuccess();
            return;
        }
        view.showLoading(true);
        new NewOrEditCourseModelImpl().addOrRemoveFromClass(claid, addTeacherids, removeTeacherids, addTeacherNames, removeTeacherNames, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                // Drops the reply once the view is finished, so a late response never updates a
                // closed screen.
                if (view.isViewFinished())
                    return;
                view.showLoading(false);
                view.onError(message);
            }

            @Override
            public void onSuccess(ResponseData object) {
                if (view.isViewFinished())
                    return;
                view.showLoading(false);
                // A reply can arrive yet still report failure through isSucceed; its errmsg is
                // then shown.
                if (object.isSucceed()) {
                    view.onSuccess();
                } else {

                    view.onError(object.errmsg);
                }
            }
        });
    }

    @Override
    public void getBindCourseInfo(String claid, final CommonCallback<ClassBindCourseBean.DataBean> callback) {
        model.findClassBindCourse(claid, new CommonCallback<ClassBindCourseBean>() {
            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ClassBindCourseBean object) {
                if (object.isSucceed()) {
                    callback.onSuccess(object.data);
                } else {
                    callback.onError(object.errmsg);
                }
            }
        });
    }

    @Override
    public void updateClassInfo() {

        final CreateClassCommitBean commitBean = view.getCommitBean();
        Map<String, String> params = new HashMap<>();
        params.put("claid", commitBean.claid);
        // courseid is sent only when set.
        if (!TextUtils.isEmpty(commitBean.courseId)) {
            params.put("courseid", commitBean.courseId);
        }
        // claname is sent only if the view reports the name changed.
        if (view.claNameChanged()) {
            params.put("claname", commitBean.className);
        }
        // The remaining fields are always sent, each passed through handleString.
        params.put("tuid", StringUtils.handleString(commitBean.teacherId));
        params.put("expendcnt", StringUtils.handleString(commitBean.consume));
        params.put("opentime", StringUtils.handleString(commitBean.startTime));
        params.put("classendtime", StringUtils.handleString(commitBean.endTime));
        params.put("clabackname", StringUtils.handleString(commitBean.briefInfo));
        params.put("claforname", StringUtils.handleString(commitBean.remark));


        view.showLoading(true);
        ManageDataSource manageDataSource = new ManageDataSource();
        // Unlike addOrRemoveFromClass, these callbacks do not check isViewFinished.
        Subscriber subscriber = new Subscriber<StringResponseData>() {
            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData responseData) {
                view.showLoading(false);
                if (responseData.isSucceed()) {
                    // Posted before the teacher changes are applied, so listeners are told of the
                    // edit even if the teacher request later fails.
                    EventBus.getDefault().post(new ClassManageEvent("editClass"));
                    String[] changedInfo = view.getChangedTeaInfo();
                    // Indices follow addOrRemoveFromClass's parameters: 0 added ids, 1 removed
                    // ids, 2 added names, 3 removed names.
                    if (changedInfo != null) {//已关联教师有改变
                        addOrRemoveFromClass(commitBean.claid, changedInfo[0], changedInfo[1], changedInfo[2], changedInfo[3]);
                    } else {
                        view.onSuccess();

                    }
                } else {
                    // The string concatenation turns a null errmsg into the text "null" instead of
                    // passing null.
                    view.onError("" + responseData.errmsg);
                }

            }

            // Left empty because onNext already handles the result.
            @Override
            public void onCompleted() {

            }
        };
        manageDataSource.editClass(params, subscriber);

    }


}
