/*
 * Declares the contract between the screen that edits one class-image record and its presenter.
 * The view supplies every field sent with an update and the images to upload, and it receives the
 * update and upload results.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.io.File;
import java.util.List;

/**
 * view与控制器之间的约定
 */
public interface OrgUpdateOneClassImageContract {

    /**
     * These getters feed OrgUpdateOneClassImagePresenter.commit and uploadImage. Values may be
     * empty; commit adds the remark id and tid only when they are non-empty.
     */
    interface UpdateOneClassImageView extends BaseView<UpdateOneClassImagePresenter> {
        String getTId();

        String getShareTitle();

        String getDescribes();

        String getContent();

        String getPicSUrls();

        String getPicUrls();

        String getRecordEdId();

        String getDayTime();

        String getRemarkId();

        String getRecordId();

        String getSingleType();

        String getVideoUrls();

        String getClassId();

        String getStudentId();

        String getStudentIdS();

        String getOrgId();

        void updateSuccess();

        void updateFail(String message);

        /**
         * 获取上传到服务器的各种图片
         */
        List<String> getToUploadImageList();

        File[] getImageFiles();

        void uploadImageSuccess(UploadImageBeanMap data);

        void uploadImageFail(String errorMsg);
    }

    /**
     * commit sends the record update and uploadImage sends the image list. Neither returns a
     * value; results come back through the view.
     */
    interface UpdateOneClassImagePresenter {
        void commit();

        void uploadImage();
    }

}
