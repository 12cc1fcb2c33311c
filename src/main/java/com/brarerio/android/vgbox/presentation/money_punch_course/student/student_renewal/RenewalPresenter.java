/*
 * Drives the student renewal screen against MoneyPunchCourseModel. getChargePattern loads the
 * charge modes for a course, and getStuCourseInfo loads an existing payment's details. renewal and
 * editRenewal each read a RenewalBean from the view and build nearly the same parameter map:
 * editRenewal adds type "01" and stdid and calls editStuPay, while renewal calls renewalCourse.
 * Every result returns through the view's callbacks, and the presenter keeps no state besides the
 * view and the model.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.bean.CourseChargePatternBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RenewalPresenter implements RenewalContract.Presenter {
    private Context context;
    private RenewalContract.View mView;
    private MoneyPunchCourseModel model;

    public RenewalPresenter(Context context,RenewalContract.View view) {
        this.context = context;
        this.mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    /**
     * stdid identifies the existing record being edited. The bean must carry a non-null
     * courseModeBean.
     */
    @Override
    public void editRenewal(String stdid) {
        HashMap<String, String> param = new HashMap<>();
        RenewalBean bean = mView.getCommitBean();
        param.put("stid", bean.stid);//学员id
        param.put("courseid", bean.courseId);//课程id
        param.put("paymentid", bean.paymentId);//支付id
        param.put("cilid", bean.courseModeBean.cilid);//收费模式id
        param.put("typesign", bean.courseModeBean.typesign);//收费模式标识
        // When renewalFlg is null or empty, the feeFlg key is left out entirely rather than sent
        // empty.
        if (!TextUtils.isEmpty(bean.renewalFlg)){
            param.put("feeFlg", bean.renewalFlg);//收费折扣标识
        }
        param.put("purchasenum", String.valueOf(bean.buyCount));//购买数量
        param.put("time", String.valueOf(bean.buyClassHour));//课时数
        param.put("largess", String.valueOf(bean.giveClassHour));//赠送课时
        // typesign decides which date keys are sent. "04", "01" and "00" send overtime from
        // validityTime. "21", "22" and "24" send starttime and overtime from startTime and
        // endTime, which are put unconverted and may be null. Any other typesign sends neither
        // key.
        if (TextUtils.equals(bean.courseModeBean.typesign, "04")||
                TextUtils.equals(bean.courseModeBean.typesign, "01")||
                TextUtils.equals(bean.courseModeBean.typesign, "00")){
            param.put("overtime", StringUtils.handleString(bean.validityTime));//有效期
        }else if(TextUtils.equals(bean.courseModeBean.typesign, "21")||
                TextUtils.equals(bean.courseModeBean.typesign, "22")||
                TextUtils.equals(bean.courseModeBean.typesign, "24")){
            param.put("starttime", bean.startTime);//开始时间
            param.put("overtime", bean.endTime);//结束时间
        }

        // Discount takes precedence over reducemoney. For example, discount 0.8 sends discount
        // "8.0"; discount 0 with reducemoney 50 sends reducemoney "50.0"; if both are zero or
        // negative, neither key is sent.
        if (bean.discount>0){
            param.put("discount", String.valueOf(bean.discount*10));//折扣
        }else {
            if (bean.reducemoney>0) {
                param.put("reducemoney", String.valueOf(bean.reducemoney));//减免学费
            }
        }
        param.put("pmethod",StringUtils.handleString(bean.payMethod));//支付方式
        param.put("handletime",StringUtils.handleString(bean.handleDate));//办理日期
        param.put("ttnameid",StringUtils.handleString(bean.handlePersonId));//办理人
        param.put("ascription",StringUtils.handleString(bean.belongerId));//归属
        param.put("backup",StringUtils.handleString(bean.backup));//备注
        // paytime is taken when the request is built, not from the bean.
        param.put("paytime", TimeUtil.getBuryPointTime());//时间
        param.put("courseprice",String.valueOf(bean.originalPrice));//原价
        param.put("actualmoney", String.valueOf(bean.actualmoney));//实收
        // These two keys are the only difference from the map that renewal builds.
        param.put("type","01");
        param.put("stdid",stdid);

        model.editStuPay(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    mView.onSuccess();
                }else {
                    mView.onFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getChargePattern(String cuurseId) {
        Map<String, String> param = new HashMap<>();
        param.put("courseid", cuurseId);
        model.findCourseChargePattern(param, new CommonCallback<CourseChargePatternBean>() {
            @Override
            public void onError(String msg) {
                mView.onChargePatternFail(msg);
            }

            @Override
            public void onSuccess(CourseChargePatternBean data) {
                if (data.isSucceed()){
                    ArrayList<CourseModeBean> list = data.data;
                    // A successful response with a null or empty list is still reported as a
                    // failure, with a fixed message, so onChargePatternSuccess never receives an
                    // empty list.
                    if (list!=null&&list.size()>0) {
                        mView.onChargePatternSuccess(data.data);
                    }else {
                        mView.onChargePatternFail("此课程暂无收费模式，不可缴费");
                    }
                }
                else {
                    mView.onChargePatternFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getStuCourseInfo(String paymentId,String systid,String stid) {
        Map<String, String> param = new HashMap<>();
        param.put("type", "03");
        param.put("paymentid", paymentId);//支付id
        if (!TextUtils.isEmpty(systid)){
            param.put("systid", systid);//机构id
        }
        if (!TextUtils.isEmpty(stid)) {
            param.put("stid", stid);//学员id
        }
        // If the view is not a RenewalFromClassView, no request is made and no callback fires, so
        // the caller gets no response at all.
        if (mView instanceof RenewalContract.RenewalFromClassView) {
            model.findStudentCourseDetail(param, new CommonCallback<StudentCourseDisplayBean>() {
                @Override
                public void onError(String msg) {
                    mView.onFail(msg);
                }

                @Override
                public void onSuccess(StudentCourseDisplayBean data) {
                    // Only the payInfo part of the response is passed on. The cast is safe because
                    // of the instanceof check above.
                    if (data.isSucceed()) {
                        ((RenewalContract.RenewalFromClassView)mView).getCourseInfoSuccess(data.payInfo);
                    } else {
                        mView.onFail(data.errmsg);
                    }
                }
            });
        }
    }

    /**
     * Builds the same map as editRenewal but without type and stdid, and sends it to
     * renewalCourse. bean.courseModeBean must be non-null.
     */
    @Override
    public void renewal() {
        Map<String, String> param = new HashMap<>();
        RenewalBean bean = mView.getCommitBean();
        param.put("stid", bean.stid);//学员id
        param.put("courseid", bean.courseId);//课程id
        param.put("paymentid", bean.paymentId);//支付id
        param.put("cilid", bean.courseModeBean.cilid);//收费模式id
        param.put("typesign", bean.courseModeBean.typesign);//收费模式标识
        if (!TextUtils.isEmpty(bean.renewalFlg)){
            param.put("feeFlg", bean.renewalFlg);//收费折扣标识
        }
        param.put("purchasenum", String.valueOf(bean.buyCount));//购买数量
        param.put("time", String.valueOf(bean.buyClassHour));//课时数
        param.put("largess", String.valueOf(bean.giveClassHour));//赠送课时
        if (TextUtils.equals(bean.courseModeBean.typesign, "04")||
                TextUtils.equals(bean.courseModeBean.typesign, "01")||
                TextUtils.equals(bean.courseModeBean.typesign, "00")){
            param.put("overtime", StringUtils.handleString(bean.validityTime));//有效期
        }else if(TextUtils.equals(bean.courseModeBean.typesign, "21")||
                TextUtils.equals(bean.courseModeBean.typesign, "22")||
                TextUtils.equals(bean.courseModeBean.typesign, "24")){
            param.put("starttime", bean.startTime);//开始时间
            param.put("overtime", bean.endTime);//结束时间
        }

        if (bean.discount>0){
            param.put("discount", String.valueOf(bean.discount*10));//折扣
        }else {
            if (bean.reducemoney>0) {
                param.put("reducemoney", String.valueOf(bean.reducemoney));//减免学费
            }
        }
        param.put("pmethod",StringUtils.handleString(bean.payMethod));//支付方式
        param.put("handletime",StringUtils.handleString(bean.handleDate));//办理日期
        param.put("ttnameid",StringUtils.handleString(bean.handlePersonId));//办理人
        param.put("ascription",StringUtils.handleString(bean.belongerId));//归属
        param.put("backup",StringUtils.handleString(bean.backup));//备注
        param.put("paytime", TimeUtil.getBuryPointTime());//时间
        param.put("courseprice",String.valueOf(bean.originalPrice));//原价
        param.put("actualmoney", String.valueOf(bean.actualmoney));//实收

        // A transport error and an unsuccessful server response both end in onFail, while success
        // calls onSuccess with no data.
        model.renewalCourse(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    mView.onSuccess();
                }else {
                    mView.onFail(data.errmsg);
                }
            }
        });
    }
}
