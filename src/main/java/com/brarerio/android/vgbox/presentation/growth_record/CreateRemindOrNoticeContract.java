/*
 * Pairs a view and a presenter for creating a notice or a reminder. The view supplies every form
 * value through getters and receives success or failure callbacks, and the presenter exposes
 * submitting the form and uploading images.
 */
package com.brarerio.android.vgbox.presentation.growth_record;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

/**
 * 校内空间：创建通知和创建提醒公共契约类
 */
public interface CreateRemindOrNoticeContract {

    /**
     * The presenter reads these getters at the moment it builds a request, so they must return the
     * current form state.
     */
    interface CreateRemindOrNoticeView extends BaseView<CreateRemindOrNoticeContract.CreateRemindOrNoticePresenter> {
        String getStudentId();
        String getClassId();
        String getContent();
        String getType();
        String getPicUrls();
        String getPicSUrls();
        String getShareTitle();
        String getDescribes();
        String getLinkUrl();
        String getVideoUrls();
        List<String> getToUploadImageList();
        /**
         * Result callbacks; the fail variants carry a message meant for display.
         */
        void commitSuccess();
        void commitFail(String msg);
        void uploadImageSuccess(UploadImageBeanMap uploadImageBeanMap);
        void uploadImageFail(String msg);
    }
    interface CreateRemindOrNoticePresenter {
        void commit();
        void uploadImage();
    }
}
