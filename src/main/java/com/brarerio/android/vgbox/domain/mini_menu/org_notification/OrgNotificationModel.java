/*
 * Declares the notification operations a caller can request. Every method is void, so each one
 * reports its outcome through a CommonCallback typed to the bean it expects. Sixteen of the
 * nineteen methods take a string-to-string parameter map. findObjectNum and
 * findObjectNumOnlineLesson take no input, and sendNotice takes a NoticeCommitBean instead.
 * OrgNotificationModelImpl in this package implements every method by forwarding it to a
 * NotificationApi call.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_notification;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.AddNotificationBean;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.bean.CourseBean;
import com.brarerio.android.vgbox.bean.CreateDraftBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.NoticeTemplateBean;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationDetailsBean;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.NoticeCommitBean;

import java.util.Map;

public interface OrgNotificationModel {
    /**
     * Both this method and updateNoticeDraft report a CreateDraftBean, so one callback type serves
     * the create and the edit path for drafts.
     */
    void addNoticeDrafts(Map<String, String> params, CommonCallback<CreateDraftBean> callback);

    void addNoticeRecords(Map<String, String> params, CommonCallback<AddNotificationBean> callback);

    void findClassList(Map<String, String> params, CommonCallback<ClassListSendObjectBean> callback);

    void findNoticeCourse(Map<String, String> params, CommonCallback<CourseBean> callback);

    void findNoticeDetails(Map<String, String> params, CommonCallback<NotificationDetailsBean> callback);

    void findNoticeDrafts(Map<String, String> params, CommonCallback<NotificationBean> callback);

    void findNoticeRecords(Map<String, String> params, CommonCallback<NotificationBean> callback);

    void findNoticeTemplate(Map<String, String> params, CommonCallback<NoticeTemplateBean> callback);

    /**
     * Uses the same NotificationBean result type as findNoticeDrafts and findNoticeRecords, so a
     * single list handler can receive the result of any of the three.
     */
    void findNoticeWaitingSend(Map<String, String> params, CommonCallback<NotificationBean> callback);

    void findOTOList(Map<String, String> params, CommonCallback<OTOListSendObjectBean> callback);

    /**
     * This method and the next take no parameters, so a caller cannot narrow the count request
     * through this interface.
     */
    void findObjectNum(CommonCallback<NoticeObjectNum> callback);

    void findObjectNumOnlineLesson(CommonCallback<NoticeObjectNum> callback);

    void findPotentialList(Map<String, String> params, CommonCallback<EnrollManageStudentsBean> callback);

    void findStudentList(Map<String, String> params, CommonCallback<StudentListSendOjectBean> callback);

    void findTeacherList(Map<String, String> params, CommonCallback<TeacherListSendObjectBean> callback);

    /**
     * The only method whose input is a typed bean rather than a map; its callback receives a plain
     * ResponseData.
     */
    void sendNotice(NoticeCommitBean commitBean, CommonCallback<ResponseData> callback);

    void stuNoticeDelete(Map<String, String> params, CommonCallback<ResponseData> callback);

    void updateNoticeDraft(Map<String, String> params, CommonCallback<CreateDraftBean> callback);

    void updateWaitingSendNotice(Map<String, String> params, CommonCallback<ResponseData> callback);
}
