/*
 * Declares the interfaces that tie the notification-composing screen to its presenter. The
 * presenter offers create, save-draft, update and auto-save actions, plus loading of courses and
 * teachers. The view side supplies form data (commit bean, image paths, descriptions) and success
 * and error callbacks named after each action. Course and teacher results go to two separate view
 * interfaces.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import com.brarerio.android.vgbox.bean.CourseBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.ArrayList;
import java.util.List;

public class CreateNotificationContract {

    public interface CreateView{

        /**
         * 获取选择图片的路径
         */
        String getImgPaths();

        /**
         * 添加图片的id和路径到图片列表中
         */
        void setImgPath(ArrayList<Integer> imgIds, String imagePath);

        void uploadImageFail(String describes);

        /**
         * 创建通知成功
         */
        void onCreateSuccess(String msg);

        void onError(String msg);

        String getDescribes();

        /**
         * 保存草稿成功
         */
        void onDraftSuccess(String msg);

        /**
         * 获取页面中填写的数据
         */
        NotificationCommitBean getCommitBean();

        /**
         * Auto-save, draft update and waiting-send update each have their own success and error
         * callback instead of sharing onError.
         */
        void onSuccessAutoSaveDraft(String message);

        void onErrorAutoSaveDraft(String message);

        void onSuccessUpdateDraft(String message);

        void onErrorUpdateDraft(String message);

        void onSuccessUpdateWaitingSend(String message);

        void onErrorUpdateWaitingSend(String message);
    }

    public interface Presenter {
        /**
         * 创建通知
         */
        void createNotification();

        void createNotificationDraft();

        void updateNotificationDraft();

        void updateNotificationWaitingSend();

        void autoNotificationSaveDraft();

        void getCourseList();

        void getTeachers();

    }


    /**
     * CourseView and TeacherView each declare onError(String) with the same signature as
     * CreateView, so a class implementing more than one of them has a single onError serving all
     * of them.
     */
    public interface CourseView{
        void onCourseSuccess(List<CourseBean.DataBean> data);
        void onError(String msg);
    }


    public interface TeacherView{
        void onTeacherListSuccess(List<TeacherMsgBean.DataBean> data);
        void onError(String msg);
    }
}
