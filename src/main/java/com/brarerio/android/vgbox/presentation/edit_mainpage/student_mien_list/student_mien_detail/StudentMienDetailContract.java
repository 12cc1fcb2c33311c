/*
 * Defines the two sides of the student detail screen. The View shows the progress overlay,
 * messages, compression and upload status. The Presenter submits an edited entry with its images,
 * uploads a video, or deletes an entry.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.student_mien_detail;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

import java.util.List;

public interface StudentMienDetailContract {
    interface View extends BaseView<Presenter> {

        void dismissHud();        void showHud(String msg);

        void toastMsg(String msg);

        void finishActivity();


        void onUploadProcess(float progress);

        void compressFile();

        void compressSuccess();

        void onProcess(float progress);

        void uploadSuccess(String v);

    }

    interface Presenter{

        void requesttNowWith(StudentListBean.ListBean bean, String type, List<String> mImageList);

        void uploadVideo(String url, String tag);        void deleteStudent(String rbiid, String orgid);


    }



}
