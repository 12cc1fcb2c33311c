/*
 * Presenter for the QR-code screen that fetches a QR code and submits a potential-student record
 * through EnrollManageModelImpl, reporting each outcome back to the view. commit() reads the form
 * data from the view's commit bean and flattens it into a string map together with the user's auth
 * id and current organisation id before sending it. getQrCode() requests the QR code unless
 * RxApiManager already holds its key. The callbacks in commit() reach the view only while the
 * Activity is not finishing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.scan_qr_code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollStudentsQRCodeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ScanQrCodePresenter implements ScanQrCodeContract.Presenter {

    private Context context;
    private ScanQrCodeContract.View mView;
    private EnrollManageModel model;

    /**
     * The context is cast to Activity in commit()'s callbacks, so it must be an Activity there.
     */
    public ScanQrCodePresenter(Context context, ScanQrCodeContract.View mView) {
        this.context = context;
        this.mView = mView;
        model = new EnrollManageModelImpl();
    }

    @Override
    public void commit() {
        // Optional fields pass through StringUtils.handleString before being put; ename is put as
        // is.
        PotentialStudentCommitBean commitBean = mView.getCommitBean();
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid",UserRepository.getInstance().getCurrentOId());
        map.put("entrytype", "02");//录入途径
        map.put("followuid", StringUtils.handleString(commitBean.getFollowUid()));
        map.put("priority", "02");//潜在学员优先级
        // Status is "00" when the follow-up uid is null or empty and "01" otherwise.
        map.put("studentstatus", TextUtils.isEmpty(commitBean.getFollowUid())?"00":"01");
        map.put("ename", commitBean.getStudentName());
        map.put("phone", StringUtils.handleString(commitBean.getPhone()));
        map.put("age", StringUtils.handleString(commitBean.getAge()));
        map.put("agemonth", StringUtils.handleString(commitBean.getAgeMon()));
        map.put("sex", StringUtils.handleString(commitBean.getGender()));
        map.put("grade", StringUtils.handleString(commitBean.getGrade()));
        map.put("school", StringUtils.handleString(commitBean.getSchool()));
        map.put("remarks", StringUtils.handleString(commitBean.getContent().getTextContent()));

        model.addPotentialStudent(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                // Skips the view callback once the Activity is finishing, so a closing screen is
                // not updated.
                if (context != null&&!((Activity) context).isFinishing()) {
                    mView.onFail(error);
                }
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (context != null&&!((Activity) context).isFinishing()) {
                    // A response that arrives but reports failure is passed to the view with its
                    // errmsg.
                    if (bean.isSucceed()) {
                        mView.onSuccess();
                    }else {
                        mView.onFail(bean.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void getQrCode() {
        // The key joins the endpoint path with the user's cache key suffix. When RxApiManager
        // already has it, no request is started and the view gets no callback.
        String key = "appEnrolStudentsManage/getQrCode" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }
        model.findAdvertiseQrCode(new CommonCallback<EnrollStudentsQRCodeBean>() {
            @Override
            public void onError(String error) {
                mView.getQrCodeFail(error);
            }

            @Override
            public void onSuccess(EnrollStudentsQRCodeBean bean) {
                // A successful response without a qrcode object is also treated as a failure and
                // passes errmsg.
                if (bean.isSucceed() && bean.getQrcode() != null) {
                    mView.getQrCodeSuccess(bean.getQrcode().getQrcode());
                }else {
                    mView.getQrCodeFail(bean.errmsg);
                }
            }
        });
    }
}
