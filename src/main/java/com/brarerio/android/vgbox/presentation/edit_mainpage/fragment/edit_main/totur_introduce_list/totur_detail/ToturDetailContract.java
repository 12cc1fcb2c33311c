/*
 * Defines the contract between the teacher detail screen and its presenter. The presenter deletes
 * a teacher, validates and saves a teacher record with its images, and uploads a video. The view
 * shows progress dialogs, toasts and upload progress and results, and its isViewFinish tells
 * callbacks whether they may still touch it.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;

import java.util.List;

public interface ToturDetailContract {
    interface View extends BaseView<Presenter> {
        void finishActivity();
        void showHud(String msg);
        void dismissHud();
        void toastMsg(String msg);
        void onProcess(float progress);
        void compressFile();
        void compressSuccess();
        void uploadSuccess(String url);
        void onUploadProcess(float progress);
        void onEditOrgAddFinish();
        boolean isViewFinish();
    }
    interface Presenter{
        void deleteTeacher(String authId,String teacherId);
        void requesttNowWith(EditTeacherListBean.ListBean listBean, List<String> imaePath);
        void uploadVideo(String videoPath,String videoDesc);
    }
}
