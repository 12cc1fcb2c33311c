/*
 * Defines how the student leave-request screen and its presenter talk. The view supplies the ids,
 * form text and images to upload, and it receives the commit and upload results through callbacks.
 * The presenter exposes the two actions that start these requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

public interface StuAskForLeaveContract {

    interface StuAskForLeaveView extends BaseView<StuAskForLeavePresenter>{

        /**
         * All ids and times are read as strings at the moment a request is built.
         */
        String getOrdId();
        String getCtId();
        String getSdcId();
        String getStudentId();
        String getClassId();
        String getContent();
        String getExactdate();
        String getStarttime();
        String getEndtime();
        String getPicSUrls();
        String getPicUrls();

        String getCiltext();
        String getStudentText();
        String getClassText();
        String getDescribes();

        /**
         * Called once a commit request finishes, with the server's error text on failure.
         */
        void commitSuccess();
        void commitFail(String msg);


        /**
         * Local image paths that uploadImage sends.
         */
        List<String> getToUploadImageList();
        void uploadImageSuccess(UploadImageBeanMap imageMap);
        void uploadImageFail(String msg);
    }

    interface StuAskForLeavePresenter {

        void commit();

        void uploadImage();
    }

}
