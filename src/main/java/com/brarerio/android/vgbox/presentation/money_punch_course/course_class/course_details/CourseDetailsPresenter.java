/*
 * Turns the course details screen's actions into requests on the course model and reports the
 * results back to the view. Each action builds a string map of parameters and hands it to the
 * model with a callback. The callback splits outcomes three ways: a transport error's message, a
 * reply whose isSucceed() is false together with its errmsg, or success. Both update actions start
 * from the current course's fields via getParams and then override the field being changed. The
 * view and the model are fixed at construction and shared by every request.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.NewCourseDetailsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailsPresenter implements CourseDetailsContract.Presenter {
    private CourseDetailsContract.View mView;
    private Context context;
    private MoneyPunchCourseModel model;

    public CourseDetailsPresenter(Context context, CourseDetailsContract.View view) {
        this.context = context;
        mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    /**
     * Copies each non-empty field of the course into a request key, so a field that is null or
     * empty is left out. remarks is the exception: it is always sent, after passing through
     * handleString.
     */
    private Map<String, String> getParams(NewCourseBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmptyString(dataBean.cilname)) {
            map.put("cilname", dataBean.cilname);//课程名称
        }
        if (!TextUtils.isEmpty(dataBean.coursesortid)) {
            map.put("coursesortid", dataBean.coursesortid);//课程类型id
        }
        if (!TextUtils.isEmpty(dataBean.coursename)) {
            map.put("coursename", dataBean.coursename);//课程类型
        }
        if (!TextUtils.isEmpty(dataBean.type)) {
            map.put("type", TextUtils.isEmpty(dataBean.type) ? "03" : dataBean.type);//模式
        }
        if (!TextUtils.isEmpty(dataBean.subjectid)) {
            map.put("subjectid", dataBean.subjectid);
        }
        if (!TextUtils.isEmpty(dataBean.tid)) {
            map.put("tid", dataBean.tid);
        }
        if (!TextUtils.isEmpty(dataBean.classroomid)) {
            map.put("classroomid", dataBean.classroomid);//教室id
        }
        if (!TextUtils.isEmpty(dataBean.classroom)) {
            map.put("classroom", dataBean.classroom);//教室
        }
        map.put("remarks", StringUtils.handleString(dataBean.remarks));//备注
        if (!TextUtils.isEmpty(dataBean.courseid)) {
            map.put("courseid", dataBean.courseid);//课程Id
        }
        return map;
    }

    @Override
    public void deleteCourse(String courseId, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("courseid", courseId);
        model.deleteCourse(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                mView.onDeleteFail(errMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A reply can arrive without a transport error yet still report failure, so
                // isSucceed decides which view callback runs, and the server's errmsg is forwarded
                // as is.
                if (data.isSucceed()) {
                    mView.onDeleteSuccess();
                } else {
                    mView.onDeleteFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getCourseDetails(String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseid", courseId);
        model.findCourseDetails(map, new CommonCallback<NewCourseDetailsBean>() {
            @Override
            public void onError(String errMsg) {
                mView.onFail(errMsg);
            }

            @Override
            public void onSuccess(NewCourseDetailsBean data) {
                if (data.isSucceed()) {
                    // Only the inner data object reaches the view, not the wrapper that carries
                    // the status.
                    mView.onSuccess(data.data);
                } else {
                    mView.onFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void openCloseCourse(String courseId, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("courseid", courseId);
        // status is passed through unchanged; this method does not interpret it.
        map.put("status", status);
        model.openCloseCourse(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                mView.onOpenCloseFail(errMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onOpenCloseSuccess();
                } else {
                    mView.onOpenCloseFail(data.errmsg);
                }
            }
        });
    }

    //修改教室
    @Override
    public void updateAddress(String courseId, String classroomid, String classroom, NewCourseBean.DataBean dataBean) {
        // getParams runs first, so the explicit values put afterwards replace any courseid,
        // classroomid, classroom or type copied from dataBean.
        Map<String, String> map = getParams(dataBean);
        map.put("courseid", courseId);
        map.put("classroomid", StringUtils.handleString(classroomid));
        map.put("classroom", StringUtils.handleString(classroom));
        // The type comes from the view, not from dataBean. If getType() returns null or "", the
        // request carries "03"; otherwise it carries the view's value, e.g. "01" stays "01".
        map.put("type", TextUtils.isEmpty(mView.getType()) ? "03" : mView.getType());
        model.updateCourse(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                mView.onUpdateFail(errMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onUpdateSuccess();
                } else {
                    mView.onUpdateFail(data.errmsg);
                }
            }
        });
    }

    //修改老师
    @Override
    public void updateTeacher(String courseId, String tid, NewCourseBean.DataBean dataBean) {
        // Reuses the current course's fields and replaces only courseid and tid. Unlike
        // updateAddress, type stays whatever getParams copied from dataBean, and it is absent when
        // dataBean.type is empty.
        Map<String, String> map = getParams(dataBean);
        map.put("courseid", courseId);
        // tid is put as given, without the handleString step applied to the classroom values.
        map.put("tid", tid);
        model.updateCourse(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                mView.onUpdateFail(errMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onUpdateSuccess();
                } else {
                    mView.onUpdateFail(data.errmsg);
                }
            }
        });
    }
}
