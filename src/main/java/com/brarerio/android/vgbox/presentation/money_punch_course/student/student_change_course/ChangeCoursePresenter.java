/*
 * Turns the form data of a student course change into request parameters and reports the server's
 * answer back to the view. changeCourse() reads one ChangeCourseBean from the view, maps it to the
 * parameter names the model expects, and passes the map to MoneyPunchCourseModel.
 * getChargePattern() looks up a course's charge modes and hands the list to the view only when it
 * is non-empty. Both methods route network errors and server-reported failures to the view's
 * failure callbacks. Neither returns a value.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.bean.CourseChargePatternBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeCoursePresenter implements ChangeCourseContract.Presenter {
    private Context context;
    private ChangeCourseContract.View mView;
    private MoneyPunchCourseModel model;

    public ChangeCoursePresenter(Context context, ChangeCourseContract.View mView) {
        this.context = context;
        this.mView = mView;
        // The model is created here rather than injected, so every presenter talks to its own
        // MoneyPunchCourseModelImpl.
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void changeCourse() {
        // Reads the bean once; every parameter below comes from this one snapshot.
        ChangeCourseBean changeCourseBean = mView.getCommitBean();
        Map<String, String> params = new HashMap<>();
        params.put("tstdids",changeCourseBean.tstdids);
        // thours and tmoney are left out entirely when empty, rather than sent as blank values.
        if (!TextUtils.isEmpty(changeCourseBean.thours)) {
            params.put("thours",changeCourseBean.thours);
        }
        if (!TextUtils.isEmpty(changeCourseBean.tmoney)) {
            params.put("tmoney",changeCourseBean.tmoney);
        }
        // For example, an actualMoney of -50.0 gives ttype "02" and money "-50.0", while 0.0 gives
        // "01".
        String type = changeCourseBean.actualMoney >= 0 ? "01" : "02";
        params.put("ttype",type);
        params.put("money",String.valueOf(changeCourseBean.actualMoney));
        params.put("tpmethod", StringUtils.handleString(changeCourseBean.payMethod));
        params.put("thandletime", StringUtils.handleString(changeCourseBean.handleDate));
        params.put("tttnameid", StringUtils.handleString(changeCourseBean.handlePersonId));
        params.put("tascription", StringUtils.handleString(changeCourseBean.belongerId));
        params.put("tbackup", StringUtils.handleString(changeCourseBean.backup));
        // stid, phone and claname are put in as they are, without the handleString wrapping used
        // for the other string fields.
        params.put("stid", changeCourseBean.stid);
        params.put("phone", changeCourseBean.phone);
        params.put("courseid", StringUtils.handleString(changeCourseBean.inCourseId));
        params.put("claname", changeCourseBean.inCourseName);
        // courseModeBean is dereferenced directly here and again for aliasname, so it must be
        // non-null.
        params.put("cilid", changeCourseBean.courseModeBean.cilid);
        params.put("typesign", changeCourseBean.courseModeBean.typesign);
        params.put("claids", StringUtils.handleString(changeCourseBean.classId));
        params.put("oneTuid", StringUtils.handleString(changeCourseBean.teacherId));
        params.put("purchasenum", String.valueOf(changeCourseBean.buyCount));
        params.put("starttime", StringUtils.handleString(changeCourseBean.startTime));
        params.put("overtime", StringUtils.handleString(changeCourseBean.endTime));
        params.put("time", String.valueOf(changeCourseBean.buyHours));
        params.put("largess", String.valueOf(changeCourseBean.giveHours));

        // paytime is taken at submit time from TimeUtil, not from the bean.
        params.put("paytime", TimeUtil.getBuryPointTime());

        params.put("actualmoney", String.valueOf(changeCourseBean.changeInMoney));
        params.put("courseprice", String.valueOf(changeCourseBean.changeInOriginalMoney));
        // Scaled by ten, so a discount of 0.5 is sent as "5.0".
        params.put("discount", String.valueOf(changeCourseBean.discount * 10));
        params.put("reducemoney", String.valueOf(changeCourseBean.reduceMoney));
        // The display name joins the charge-pattern text for typesign with the incoming course
        // name, separated by "/".
        params.put("aliasname", CommonUtil.getChargePattern(changeCourseBean.courseModeBean.typesign)
                + "/" + changeCourseBean.inCourseName);
        // Sends "01" only when the incoming course type is exactly "02"; any other value, null
        // included, sends "00".
        params.put("oneForOne", TextUtils.equals(changeCourseBean.inCourseType, "02")
                ? "01" : "00");

        // Both a transport error and a server-side failure go to onFailChange; only a response
        // whose isSucceed() is true reaches onSuccessChange.
        model.changeCourse(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mView.onFailChange(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    mView.onSuccessChange();
                }else{
                    mView.onFailChange(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getChargePattern(String courseId) {
        Map<String,String> params = new HashMap<>();
        params.put("courseid",courseId);
        // Failures here go to onFail, not onFailChange, so the view can handle a failed lookup
        // apart from a failed submit.
        model.findCourseChargePattern(params, new CommonCallback<CourseChargePatternBean>() {
            @Override
            public void onError(String errorMsg) {
                mView.onFail(errorMsg);
            }

            @Override
            public void onSuccess(CourseChargePatternBean courseChargePatternBean) {
                if(courseChargePatternBean.isSucceed()){
                    // A successful response with null or empty data is treated as a failure,
                    // reported with a fixed message that the course has no charge pattern and
                    // cannot be paid for.
                    if(courseChargePatternBean.data != null && courseChargePatternBean.data.size() > 0){
                        mView.onChargePatternSuccess(courseChargePatternBean.data);
                    }else{
                        mView.onFail("此课程暂无收费模式，不可缴费");
                    }
                }else{
                    mView.onFail(courseChargePatternBean.errmsg);
                }
            }
        });
    }
}
