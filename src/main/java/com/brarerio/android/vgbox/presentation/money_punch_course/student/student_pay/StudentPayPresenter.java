/*
 * Turns the payment form held by the view into request parameters and sends them through a
 * MoneyPunchCourseModelImpl that each presenter creates for itself. It reports each outcome back
 * through the view's callbacks. commitPay and editPay share getParams, which reads the view's
 * PayInfoData, class ids and teacher id at call time, and editPay then adds keys used only for
 * edits. getChargePattern is independent and needs only a course id.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseChargePatternBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentCommitBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StudentPayPresenter implements StudentPayContract.Presenter {

    private Context context;
    private StudentPayContract.View mView;
    private MoneyPunchCourseModel model;

    public StudentPayPresenter(Context context, StudentPayContract.View mView) {
        this.context = context;
        this.mView = mView;

        model = new MoneyPunchCourseModelImpl();
    }

    /**
     * Reads the view's current commit bean on each call. The bean must be non-null with
     * mCourseModeBean set, or building the map throws NullPointerException before any request is
     * made.
     */
    private HashMap<String,String> getParams(String stdId){

        HashMap<String,String> map = new HashMap<>();
        AddStudentCommitBean.PayInfoData payData = mView.getCommitBean();

        map.put("stid", stdId);
        map.put("courseid", StringUtils.handleString(payData.courseId));
        // cilid, typesign, claname and phone are stored as given, so a null becomes a null map
        // value, while most other fields pass through StringUtils.handleString first.
        map.put("cilid", payData.mCourseModeBean.cilid);
        map.put("typesign", payData.mCourseModeBean.typesign);

        map.put("claname", payData.courseName);
        map.put("phone", payData.phone);
        map.put("claids", StringUtils.handleString(mView.getClassIds()));
        map.put("oneTuid", StringUtils.handleString(mView.getTeacherId()));


        map.put("purchasenum", String.valueOf(payData.buyCount));
        map.put("starttime", StringUtils.handleString(payData.starttime));
        map.put("overtime", StringUtils.handleString(payData.overtime));
        map.put("time", StringUtils.handleString(payData.time));
        map.put("largess", StringUtils.handleString(payData.largess));
        map.put("pmethod", StringUtils.handleString(payData.pmethod));
        map.put("paytime", StringUtils.handleString(payData.paytime));

        // handletime repeats the paytime value, and payBackup and backup below carry the same
        // note, so the server receives each of these values under two keys.
        map.put("handletime", StringUtils.handleString(payData.paytime));

        map.put("payBackup", StringUtils.handleString(payData.payBackup));
        map.put("backup", StringUtils.handleString(payData.payBackup));
        map.put("actualmoney", String.valueOf(payData.actualmoney));
        map.put("courseprice", String.valueOf(payData.originalPrice));

        map.put("paymentid", StringUtils.handleString(payData.paymentid));
        // The view's discount is scaled by ten before sending; for example, a discount of 0.5 is
        // sent as "5.0".
        map.put("discount", String.valueOf(payData.discount * 10.0));
        map.put("reducemoney", String.valueOf(payData.reducemoney));

        map.put("ttnameid", StringUtils.handleString(payData.ttnameid));
        map.put("ascription", StringUtils.handleString(payData.belongerId));
        map.put("aliasname", StringUtils.handleString(payData.aliasname));
        // TextUtils.equals tolerates null, so a null course type, or any value other than "02",
        // yields "00". This key is always written, which editPay relies on.
        map.put("oneForOne", TextUtils.equals(payData.courseType,"02")?"01":"00");


        return map;
    }

    /**
     * Copies the getParams result into a new map and posts it. A transport error passes the
     * model's message to onPayFail, and a response whose isSucceed is false passes its errmsg.
     */
    @Override
    public void commitPay(String stdId) {

        Map<String,String> map = new HashMap<>();

        map.putAll(getParams(stdId));

        model.studentToPayCourse(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onPayFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    mView.onPaySuccess();
                }else {
                    mView.onPayFail(data.errmsg);
                }
            }
        });

    }

    @Override
    public void editPay(String stdId, String courseId) {
        // An empty student id or record id fails at once through onPayFail and sends no request.
        // The courseId argument is sent below under the key stdid.
        if (TextUtils.isEmpty(courseId)||TextUtils.isEmpty(stdId)){
            mView.onPayFail("缴费记录id为空");
            return;
        }

        Map<String,String> map = new HashMap<>();

        map.putAll(getParams(stdId));

        // type "00" is added only for edits; commitPay never sends it.
        map.put("type", "00");
        map.put("stdid", courseId);
        // map.get cannot return null here because getParams always writes oneForOne. For "01",
        // cutype is "02", and oneTuid is replaced by the raw teacher id when that id is non-empty;
        // otherwise it keeps the value from getParams. Every other course uses cutype "03".
        if (map.get("oneForOne").equals("01")){
            map.put("cutype", "02");
            if (!TextUtils.isEmpty(mView.getTeacherId()))
                map.put("oneTuid", mView.getTeacherId());
        }else {
            map.put("cutype", "03");
        }

        model.editStuPay(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onPayFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    mView.onPaySuccess();
                }else {
                    mView.onPayFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getChargePattern(String courseId) {
        Map<String,String> map = new HashMap<>();
        // The course id is sent as given, without going through handleString.
        map.put("courseid", courseId);
        model.findCourseChargePattern(map, new CommonCallback<CourseChargePatternBean>() {
            @Override
            public void onError(String msg) {
                mView.onChargePatternFail(msg);
            }

            @Override
            public void onSuccess(CourseChargePatternBean data) {

                // A successful response with a null or empty pattern list is still reported as a
                // failure with a fixed message, so onChargePatternSuccess only ever receives a
                // non-empty list. An unsuccessful response forwards its errmsg.
                if (data.isSucceed()){
                    if (data.data!=null&&data.data.size()>0){
                        mView.onChargePatternSuccess(data.data);
                    }else {
                        mView.onChargePatternFail("此课程暂无收费模式，不可缴费");
                    }
                }else {
                    mView.onChargePatternFail(data.errmsg);
                }
            }
        });
    }
}
