/*
 * Holds the view and presenter interfaces for publishing and loading class notices and course
 * recipes. A presenter implementing IPushNoticeCourseCookPresenter uploads, updates or fetches
 * content, and reports back through IPushNoticeCourseCookView or IPushNoticeCourseCookListView.
 * Every callback there carries an int type alongside the result or message.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;

public class NoticeCourseCookContact  {
    public interface IPushNoticeCourseCookView{
        /**
         * On success the caller receives the pushid string returned for the pushed item, together
         * with the same type value.
         */
        void onPushSucess(int type,String pushid);
        void onPushFailed(int type,String msg);
    }

    public interface IPushNoticeCourseCookPresenter{
        void upLoadClassnoticeData(String actid,String title,String contents,String img,String phttp);
        void  upLoadCourserecipeData(String title,String menu,String content,String img,String phttp);
        void appUpdateClassnoticeByNid(String title,String content,String nid);
        void appUpdateCourserecipeByClaid(String title,String content,String claid);
        void appfindClassMsgByClaid(String claid);
        void appAddClassnotice(String title,String content,String img,String claid,String phttp,String locations);

    }

    public interface IPushNoticeCourseCookListView{
        void onLoadSucess(int type,NoticeCourseCookListBean noticeListBean);
        void onLoadFailed(int type,String msg);
    }
}
