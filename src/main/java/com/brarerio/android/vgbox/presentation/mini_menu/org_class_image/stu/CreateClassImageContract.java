/*
 * Declares the presenter and view contracts for publishing a class-image post and for a
 * class-or-course selection list. The publishing presenter exposes commit and uploadImage. Its
 * view offers getters for the values to publish and callbacks for each success or failure outcome.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.SelectClassOrCourseModel;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

public interface CreateClassImageContract {

    interface CreateClassImagePresenter {
        /**
         * 发布
         */
        void commit(String authorType);

        /**
         * 上传图片
         */
        void uploadImage();
    }

    /**
     * Extends BaseView parameterized with CreateClassImagePresenter, which ties this view type to
     * that presenter.
     */
    interface CreateClassImageView extends BaseView<CreateClassImagePresenter> {
        /**
         * @return 待上传图片列表
         */
        List<String> getToUploadImageList();

        /**
         * @return 发布内容
         */
        String getContent();

        /**
         * @param classId 班级id
         */
        void setClassId(String classId);

        /**
         * @return 班级id
         */
        String getClassId();

        /**
         * @param studentId 单个学生Id
         */
        void setStudentId(String studentId);

        /**
         * @return 单个学生Id
         */
        String getStudentId();

        /**
         * This getter and the undocumented ones after it are further publish values that any
         * implementing view has to supply.
         */
        String getDescribes();


        String getCtId();


        String getDayTime();

        String getTId();

        String getShareTitle();
        String getLinkUrl();
        String getPicUrls();
        String getVideoUrls();

        /**
         * 成功
         */
        void commitSuccess();

        /**
         * 失败
         */
        void commitFail(String message);

        /**
         * 图片上传成功
         */
        void uploadImageSuccess(UploadImageBeanMap bean);

        /**
         * 图片上传失败
         */
        void uploadImageFail(String message);


        String getOrgId();
        String getPicSUrls();

        String getStudentIdS();
    }

    /**
     * A list view over SelectClassOrCourseModel items, paired with
     * SelectClassOrCourseViewPresenter; getSystid is its only addition to BaseListView.
     */
    interface SelectClassOrCourseView extends BaseListView<SelectClassOrCourseViewPresenter, SelectClassOrCourseModel> {
        String getSystid();
    }

    /**
     * Adds nothing to BaseListInterfacePresenter.
     */
    interface SelectClassOrCourseViewPresenter extends BaseListInterfacePresenter {
    }
}
