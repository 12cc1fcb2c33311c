/*
 * Presenter behind the student detail screen, which sends a delete request, a save of the
 * student's details with a picture list, and a video upload, each through a model object created
 * for that call. Every callback first checks view.isViewFinished() and returns early, so a result
 * that arrives after the screen has closed touches no UI. Delete and save show a progress HUD that
 * their callbacks dismiss, and success closes the screen. The upload shows no HUD and only passes
 * progress and the result string to the view.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.student_mien_detail;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.model.StudentListModelImpl;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class StudentMienDetailPresener extends BaseMvpPresenter<StudentMienDetailContract.View> implements StudentMienDetailContract.Presenter {

    public StudentMienDetailPresener(StudentMienDetailContract.View v) {
        super(v);
    }

    @Override
    public void deleteStudent(String authId, String orgId) {
        view.showHud("正在删除");
        new StudentListModelImpl().deleteStudent(authId, orgId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String errorResult) {
                if (view.isViewFinished()) {
                    return;
                }
                view.dismissHud();
                view.toastMsg(errorResult);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if (view.isViewFinished()) {
                    return;
                }
                view.dismissHud();
                view.toastMsg("删除学员成功");
                view.finishActivity();
            }
        });
    }

    @Override
    public void requesttNowWith(final StudentListBean.ListBean bean, String studentId, List<String> pics) {
        BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String errorResult) {
                if (view.isViewFinished()) {
                    return;
                }
                view.dismissHud();
                view.toastMsg(errorResult);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if (view.isViewFinished()) {
                    return;
                }
                view.dismissHud();
                view.finishActivity();
            }
        };

        if (TextUtils.isEmpty(bean.logosurl)) {
            if (TextUtils.isEmpty(bean.highImagePath)) {
                view.toastMsg("请选择学员头像");
            } else {
                view.showHud("正在保存");
                // Example: logosurl empty, highImagePath "/sdcard/a.jpg", pics [p1]; pics becomes
                // ["/sdcard/a.jpg", p1] and the request is sent with true.
                pics.add(0, bean.highImagePath);
                // highImagePath was found non-empty just above, so this always takes the true
                // branch.
                if (TextUtils.isEmpty(bean.highImagePath)) {
                    new StudentListModelImpl().operateStudentDetail(bean, studentId, pics, false, callback);
                } else {
                    new StudentListModelImpl().operateStudentDetail(bean, studentId, pics, true, callback);
                }
            }
        } else {
            view.showHud("正在保存");
            if (!TextUtils.isEmpty(bean.highImagePath)) {
                pics.add(0, bean.highImagePath);
                new StudentListModelImpl().operateStudentDetail(bean, studentId, pics, true, callback);
            } else {
                new StudentListModelImpl().operateStudentDetail(bean, studentId, pics, false, callback);
            }
        }
    }

    @Override
    public void uploadVideo(String videoPath, String studentId) {
        // Upload progress goes straight to onUploadProcess as the float the upload library
        // reports, and the success string is passed on unchanged to uploadSuccess.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<String>() {
            @Override
            public void onFail(String reason) {
                if (view.isViewFinished()) {
                    return;
                }
                view.toastMsg(reason);
            }

            @Override
            public void onProgress(float process) {
                if (view.isViewFinished()) {
                    return;
                }
                view.onUploadProcess(process);
            }

            @Override
            public void onSuccess(String result) {
                if (view.isViewFinished()) {
                    return;
                }
                view.uploadSuccess(result);
            }
        });
    }
}
