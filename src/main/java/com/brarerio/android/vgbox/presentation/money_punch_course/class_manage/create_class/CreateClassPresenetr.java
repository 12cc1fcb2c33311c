/*
 * Turns the create-class form into network requests and reports their outcome to the view.
 * copyClass and createClass both read the view's commit bean, map its fields to request keys and
 * send the map through the same model.createClass call. copyClass also adds the copy source ids
 * and a copy flag. getClassDetail loads an existing class through a separately built class model.
 * A failed call, or a response that does not report success, ends in onError; a successful one
 * ends in onSuccess or onGetClassDetailSuccess.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.CopyClassResponse;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateClassPresenetr implements CreateClassContract.Presenter{

    private CreateClassContract.View mView;
    private Context context;

    /**
     * Created once in the constructor and shared by both create paths.
     */
    private MoneyPunchCourseModel model;

    public CreateClassPresenetr(Context context, CreateClassContract.View mView){
        this.context = context;
        this.mView = mView;
        this.model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void copyClass(String allSystids) {
        // Read at call time, so the view must return a non-null bean here. Its fields are copied
        // into the map before the request starts.
        CreateClassCommitBean commitBean = mView.getCommitBean();
        Map<String, String> map = new HashMap<>();
        // courseid and claname go in as they are, unlike the other fields, which pass through
        // StringUtils.handleString.
        map.put("courseid", commitBean.courseId);
        map.put("claname", commitBean.className);
        map.put("tuid", StringUtils.handleString(commitBean.teacherId));
        map.put("expendcnt", StringUtils.handleString(commitBean.consume));
        map.put("opentime", StringUtils.handleString(commitBean.startTime));
        map.put("classendtime", StringUtils.handleString(commitBean.endTime));
        map.put("clabackname", StringUtils.handleString(commitBean.briefInfo));
        map.put("claforname", StringUtils.handleString(commitBean.remark));
        map.put("classTableJson", StringUtils.handleString(commitBean.courseScheduleJson));
        // These two keys are the only difference from createClass; both requests go through
        // model.createClass.
        map.put("allSystids", allSystids);
        map.put("copyCreatClassFlg", "00");
        model.createClass(map, new CommonCallback<CopyClassResponse>() {
            @Override
            public void onError(String errorMessage) {
                mView.onError(errorMessage);
            }

            @Override
            public void onSuccess(CopyClassResponse copyClassResponse) {
                // A delivered response can still fail. isSucceed decides whether the view gets the
                // new claid or the server's errmsg.
                if(copyClassResponse.isSucceed()){
                    mView.onSuccess(copyClassResponse.claid);
                }else{
                    mView.onError(copyClassResponse.errmsg);
                }
            }
        });
    }

    @Override
    public void createClass() {
        CreateClassCommitBean commitBean = mView.getCommitBean();

        Map<String, String> map = new HashMap<>();
        map.put("courseid", commitBean.courseId);
        map.put("claname", commitBean.className);
        map.put("tuid", StringUtils.handleString(commitBean.teacherId));
        map.put("expendcnt", StringUtils.handleString(commitBean.consume));
        map.put("opentime", StringUtils.handleString(commitBean.startTime));
        map.put("classendtime", StringUtils.handleString(commitBean.endTime));
        map.put("clabackname", StringUtils.handleString(commitBean.briefInfo));
        map.put("claforname", StringUtils.handleString(commitBean.remark));
        map.put("classTableJson", StringUtils.handleString(commitBean.courseScheduleJson));
        model.createClass(map, new CommonCallback<CopyClassResponse>() {
            @Override
            public void onError(String errorMessage) {
                mView.onError(errorMessage);
            }

            @Override
            public void onSuccess(CopyClassResponse copyClassResponse) {
                if (copyClassResponse.isSucceed()) {
                    mView.onSuccess(copyClassResponse.claid);
                }else{
                    mView.onError(copyClassResponse.errmsg);
                }
            }
        });
    }

    @Override
    public void getClassDetail(String classId) {
        // A null or empty id returns without sending a request and without any view callback.
        if(TextUtils.isEmpty(classId)){
            return;
        }
        // Builds a fresh ClassModelImpl on each call instead of using the model field.
        new ClassModelImpl().getClassDetail(classId, new CommonCallback<ClassDetailBean>() {
            @Override
            public void onError(String errorMessage) {
                mView.onError(errorMessage);
            }

            @Override
            public void onSuccess(ClassDetailBean classDetailBean) {
                if(classDetailBean.isSucceed()){
                    mView.onGetClassDetailSuccess(classDetailBean.data);
                }else{
                    mView.onError(classDetailBean.errmsg);
                }
            }
        });
    }
}
