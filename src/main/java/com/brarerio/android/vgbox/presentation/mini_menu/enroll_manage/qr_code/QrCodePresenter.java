/*
 * Drives the enrollment QR-code screen: each public method asks EnrollManageModel for one piece of
 * data and sends the callback result to a matching success, empty or failure method on the view.
 * getQrCode fetches the QR code. getOptionsSettings loads the form settings and getIntentionCourse
 * loads the course choices. commit reads the form the view has filled and submits it as a new
 * potential student. The view is the main shared state; commit also reads the Context and casts it
 * to Activity, so the presenter must be built with an Activity.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.EnrollStudentsQRCodeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QrCodePresenter implements QrCodeContract.Presenter {

    private QrCodeContract.View mView;
    private EnrollManageModel model;
    /**
     * Used only by commit's callbacks, to skip view updates once the screen is finishing.
     */
    private Context context;

    public QrCodePresenter(Context context, QrCodeContract.View view) {
        this.context = context;
        mView = view;
        model = new EnrollManageModelImpl();
    }

    @Override
    public void getQrCode() {
        // The key joins a fixed path with the user's cache suffix, so each user account gets its
        // own key.
        String requetMethod = "appEnrolStudentsManage/getQrCode" + UserRepository.getInstance().getCacheKeySuffix();
        // When RxApiManager already holds this key, the call returns at once and no view method is
        // called.
        if (RxApiManager.get().ifHasKey(requetMethod)) {
            return;
        }
        model.findAdvertiseQrCode(new CommonCallback<EnrollStudentsQRCodeBean>() {
            @Override
            public void onError(String error) {
                mView.getQrCodeFail(error);
            }

            @Override
            public void onSuccess(EnrollStudentsQRCodeBean enrollStudentsQRCodeBean) {
                // A reply counts as success only when it reports success and carries a qrcode
                // object; otherwise the view gets errmsg.
                if(enrollStudentsQRCodeBean.isSucceed() && enrollStudentsQRCodeBean.getQrcode() != null){
                    mView.getQrCodeSuccess(enrollStudentsQRCodeBean.getQrcode().getQrcode());
                }else{
                    mView.getQrCodeFail(enrollStudentsQRCodeBean.errmsg);
                }
            }
        });
    }

    @Override
    public void commit() {
        // The view must return a non-null bean whose getContent() is also non-null, since both are
        // dereferenced below.
        PotentialStudentCommitBean bean = mView.getCommitBean();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", UserRepository.getInstance().getCurrentOId());
        // entrytype and priority are sent as fixed codes on every submission.
        map.put("entrytype", "02");
        map.put("followuid", StringUtils.handleString(bean.getFollowUid()));
        map.put("priority", "02");
        // A student with a follow-up user is sent with status "01" and one without gets "00"; for
        // example, an empty getFollowUid() gives "00".
        map.put("studentstatus", TextUtils.isEmpty(bean.getFollowUid()) ? "00" : "01");
        // ename is put as is, unlike the other optional fields, which go through
        // StringUtils.handleString.
        map.put("ename", bean.getStudentName());
        map.put("phone", StringUtils.handleString(bean.getPhone()));
        map.put("age", StringUtils.handleString(bean.getAge()));
        map.put("agemonth", StringUtils.handleString(bean.getAgeMon()));
        map.put("sex", StringUtils.handleString(bean.getGender()));
        map.put("grade", StringUtils.handleString(bean.getGrade()));
        map.put("school", StringUtils.handleString(bean.getSchool()));
        // Only one course field is sent: a non-empty intention course goes as claname and
        // enrstucilcontent is then dropped, so with both set only claname is sent; with neither
        // set, neither key is present.
        if (!TextUtils.isEmpty(bean.getIntentionCourse())) {
            map.put("claname", bean.getIntentionCourse());
        } else if (!TextUtils.isEmpty(bean.getEnrstucilcontent())) {
            map.put("enrstucilcontent", bean.getEnrstucilcontent());
        }
        map.put("address", StringUtils.handleString(bean.getAddress()));
        map.put("hobby", StringUtils.handleString(bean.getInterest()));
        map.put("customcontent", StringUtils.handleString(bean.getCustomcontent()));//自定义内容
        map.put("remarks", StringUtils.handleString(bean.getContent().getTextContent()));
        map.put("origin", StringUtils.handleString(bean.getComeFrom()));
        // The tip names the current teacher from the user repository, so
        // getUserBean().getTeacher() must not be null.
        map.put("tips", "来自" + UserRepository.getInstance().getUserBean().getTeacher().getName() + "/扫码填表");

        model.addPotentialStudent(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                // Results are shown only while the Activity exists and is not finishing, so a
                // reply that arrives after the user leaves is dropped.
                if(context != null && !((Activity)context).isFinishing()){
                    mView.onFail(error);
                }
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(context != null && !((Activity)context).isFinishing()){
                    if(responseData.isSucceed()){
                        mView.onSuccess();
                    }else{
                        mView.onFail(responseData.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void getIntentionCourse() {
        Map<String, String> params = new HashMap<>();

        model.findIntentionCourseList(params, new CommonCallback<EnrollIntentionCourseBean>() {
            @Override
            public void onError(String error) {
                mView.onIntentionCourseFail(error);
            }

            @Override
            public void onSuccess(EnrollIntentionCourseBean bean) {
                if (bean.isSucceed()){
                    // A successful reply with a null or empty list goes to noIntentionCourse
                    // rather than to the failure path, so the view can tell "no courses" apart
                    // from an error.
                    if (bean.list != null && bean.list.size() > 0){
                        mView.onIntentionCourseSuccess(bean.list);
                    }else {
                        mView.noIntentionCourse();
                    }
                }else {
                    mView.onIntentionCourseFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getOptionsSettings() {
        Map<String, String> map = new HashMap<>();

        model.findQrCodeOptionsSettings(map, new CommonCallback<EnrollOptionsSettingsBean>() {
            @Override
            public void onError(String error) {
                mView.onSettingsFail(error);
            }

            @Override
            public void onSuccess(EnrollOptionsSettingsBean bean) {
                // Unlike getQrCode, this passes enrStuQrcodeSetting on without a null check.
                if (bean.isSucceed()){
                    mView.onSettingsSuccess(bean.enrStuQrcodeSetting);
                }else {
                    mView.onSettingsFail(bean.errmsg);
                }
            }
        });
    }

}
