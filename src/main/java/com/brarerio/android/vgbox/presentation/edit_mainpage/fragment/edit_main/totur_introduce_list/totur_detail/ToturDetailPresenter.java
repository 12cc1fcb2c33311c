/*
 * Drives the teacher detail screen. It validates a teacher record's form data, hands saves to
 * TeacherDetailModelImpl, deletes through EditorAddTeacherDataSource and uploads videos through
 * AliVideoModelImpl. Every callback first asks view.isViewFinish(), so no result touches a screen
 * that has already closed. A successful save or delete shows a toast and finishes the activity.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.data.datasource.EditorAddTeacherDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.model.TeacherDetailModelImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class ToturDetailPresenter extends BaseMvpPresenter<ToturDetailContract.View> implements ToturDetailContract.Presenter {
    /**
     * Compared with teacher.type. Only ADD_TEACHER changes the success toast, and any other type
     * is reported as an edit.
     */
    public static final String EDIT_TEACHEWR = "01";
    public static final String ADD_TEACHER = "00";

    public ToturDetailPresenter(ToturDetailContract.View view) {
        super(view);
        // The presenter registers itself with the view during construction, so the view has its
        // presenter as soon as this object exists.
        view.setPresenter(this);
    }

    @Override
    public void deleteTeacher(String rbiid, String rteaid) {
        view.showHud("正在删除");
        new EditorAddTeacherDataSource().deleteTeacher(rbiid, rteaid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // The view is checked before the dialog is dismissed, since the screen may have
                // closed while the request was in flight.
                if (view.isViewFinish()) return;
                view.dismissHud();
                BaseResponseBean bean = response.body();
                // A reply with no body only dismisses the dialog, and the user gets no message.
                if(bean==null) return;
                if (bean.isSucceed()) {
                    view.toastMsg("删除成功");
                    view.finishActivity();
                } else {
                    view.toastMsg(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (view.isViewFinish()) return;
                view.dismissHud();
                view.toastMsg("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void requesttNowWith(final EditTeacherListBean.ListBean teacher, List<String> imagePath) {
        BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String errMsg) {
                if (view.isViewFinish()) return;
                view.dismissHud();
                view.toastMsg(errMsg);
            }

            @Override
            public void onSucceed(BaseResponseBean model) {
                if (view.isViewFinish()) return;
                view.dismissHud();
                if(TextUtils.equals(teacher.type,ADD_TEACHER)){
                    view.toastMsg("添加教师成功");
                }else{
                    view.toastMsg("修改教师成功");
                }
                view.finishActivity();
            }
        };


        // An empty logo URL means the record has no avatar yet, so a newly picked image in
        // highImagePath is required.
        if (TextUtils.isEmpty(teacher.logosurl)) {
            if (TextUtils.isEmpty(teacher.highImagePath)) {
                view.toastMsg("请选择教师头像");
                return;
            } else if (TextUtils.isEmpty(teacher.name)) {
                view.toastMsg("请输入教师名称");
                return;
            } else if (TextUtils.isEmpty(teacher.position)) {
                view.toastMsg("请输入教师职位");
                return;
            } else {
                view.showHud("正在保存");
                // Prepending the avatar path makes it entry 0 of imagePath, which addTeacher with
                // isLogo true treats as the logo and uploads first. This adds to the caller's
                // list.
                imagePath.add(0, teacher.highImagePath);
                if(TextUtils.isEmpty(teacher.highImagePath)){
                    new TeacherDetailModelImpl().addTeacher(teacher, imagePath,false, callback);
                }else{
                    new TeacherDetailModelImpl().addTeacher(teacher, imagePath,true, callback);
                }
            }
        } else {
            if (TextUtils.isEmpty(teacher.name)) {
                view.toastMsg("请输入教师名称");
                return;
            } else if (TextUtils.isEmpty(teacher.position)) {
                view.toastMsg("请输入教师职位");
                return;
            } else {
                view.showHud("正在保存");
                // With a stored logo, the avatar is replaced only when a new image was picked.
                // Example: highImagePath empty and imagePath [remote, local C] go in with isLogo
                // false, so only C is uploaded and written into highList[1] and lowList[1].
                if(!TextUtils.isEmpty(teacher.highImagePath)){
                    imagePath.add(0, teacher.highImagePath);
                    new TeacherDetailModelImpl().addTeacher(teacher, imagePath,true, callback);
                }else {
                    new TeacherDetailModelImpl().addTeacher(teacher, imagePath,false, callback);
                }
            }
        }
    }

    @Override
    public void uploadVideo(String videoPath,String videoName) {
        // Uploads the file at videoPath and passes the URL to view.uploadSuccess and progress to
        // onUploadProcess. No dialog is shown or dismissed here.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                if (view.isViewFinish()) return;
                view.uploadSuccess(url);
            }

            @Override
            public void onProgress(float progress) {
                if (view.isViewFinish()) return;
                view.onUploadProcess(progress);
            }

            @Override
            public void onFail(String msg) {
                if (view.isViewFinish()) return;
                // A failed upload only shows its message as a toast.
                view.toastMsg(msg);
            }
        });
    }
}
