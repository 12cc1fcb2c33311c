/*
 * Pairs the homework-creation presenter with its view. The presenter uploads images and a voice
 * clip and submits the homework, reading all form values from the view's getters. Each step is
 * reported back through the matching success or failure callback.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.io.File;
import java.util.List;

public interface CreateHomeworkContract {
    interface CreateHomeworkPresenter {
        void commit();
        void uploadImage();
        void uploadVoice();
    }

    /**
     * The getters supply the values the presenter places into the upload and commit requests.
     */
    interface CreateHomeworkView extends BaseView<CreateHomeworkPresenter>{
        String getClassId();
        String getStudentId();
        String getContent();
        String getVoiceUrl();
        String getVoiceLength();
        File getVoiceFile();
        String getPicUrls();
        String getPicSUrls();
        String getVideoUrls();
        List<String> getToUploadImageList();

        void uploadImageSuccess(UploadImageBeanMap data);

        void uploadImageFail(String msg);

        void uploadVoiceSuccess(UploadImageBeanMap data);

        void uploadVoiceFail(String msg);

        void commitSuccess();

        void commitFail(String msg);

        String getHomeworkTitle();

        String getDescribes();

        String getLinkUrl();
    }
}
