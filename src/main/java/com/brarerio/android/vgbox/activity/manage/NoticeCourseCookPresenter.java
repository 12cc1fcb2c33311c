/*
 * Sends notice and course/recipe requests for a class through NoticeCourseCookSource and reports
 * each outcome to a view with one of the FLAG_ codes. Each constructor sets one callback target,
 * and the other stays null. The edit view gets onPushSucess/onPushFailed from the add and upload
 * methods. The list view gets onLoadSucess/onLoadFailed from the update and query methods. Every
 * request map carries the authId read when the presenter was built; update and query reuse the
 * shared hashMap, while add and upload build their own.
 */
package com.brarerio.android.vgbox.activity.manage;

import com.brarerio.android.vgbox.activity.manage.orgManage.NoticeCourseCookContact;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.NoticeCourseCookSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;

import rx.Subscriber;

/**
 * describe:一周食谱和课程表处理类
 */
public class NoticeCourseCookPresenter implements NoticeCourseCookContact.IPushNoticeCourseCookPresenter {
    private NoticeCourseCookContact.IPushNoticeCourseCookListView iPushNoticeCourseCookListView;
    private NoticeCourseCookContact.IPushNoticeCourseCookView iPushNoticeCourseCookView;
    private NoticeCourseCookSource courseDataSourse;
    private String authId;
    /**
     * Shared by the update and query methods, each of which clears it before filling it. Both
     * constructors create it again.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Codes passed back so a single view callback can tell requests apart. In this class 0–2 go to
     * the edit view and 4–6 go to the list view.
     */
    public static final int FLAG_EDIT_NOTICE = 0;
    public static final int FLAG_EDIT_COURSE = 1;
    public static final int FLAG_EDIT_COOK = 2;
    public static final int FLAG_UPDATE_CLASS = 3;
    public static final int FLAG_UPDATE_CLASSNOTICE = 4;
    public static final int FLAG_UPDATE_COURSERECIPE = 5;
    public static final int FLAG_QUERY_NOTICEANDCOURSE_LIST = 6;
    public static final int FLAG_CLASS_TEACHER = 7;

    public NoticeCourseCookPresenter(NoticeCourseCookContact.IPushNoticeCourseCookView iPushNoticeCourseCookView) {
        this.iPushNoticeCourseCookView = iPushNoticeCourseCookView;
        this.courseDataSourse = new NoticeCourseCookSource();
        // authId is read once at construction and used by every later request from this presenter.
        authId = UserRepository.getInstance().getAuthId();
        hashMap = new HashMap<>();
    }

    public NoticeCourseCookPresenter(NoticeCourseCookContact.IPushNoticeCourseCookListView iPushNoticeCourseCookListView) {
        this.iPushNoticeCourseCookListView = iPushNoticeCourseCookListView;
        this.courseDataSourse = new NoticeCourseCookSource();
        authId = UserRepository.getInstance().getAuthId();
        hashMap = new HashMap<>();
    }

    /**
     * 上传公告
     *
     * @param claid
     * @param noticeid
     * @param content
     */
    @Override
    public void appAddClassnotice(final String flag, String noticeid, String title, String content, String picurl, String claid) {
        // Builds a fresh map that sends the notice id as nid. picurl is left out when it is empty,
        // and the other values are put as given. The result goes to the edit view under
        // FLAG_EDIT_NOTICE, with the response status on success.
        HashMap<String ,String >hashmap=new HashMap<>();
        hashmap.put("flag",flag);
        hashmap.put("nid",noticeid);
        hashmap.put("title",title);
        hashmap.put("content",content);
        if(!StringUtils.isEmptyString(picurl))
        hashmap.put("picurl",picurl);
        hashmap.put("authId",authId);
        hashmap.put("claid",claid);
        courseDataSourse.appAddClassnotice(hashmap, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iPushNoticeCourseCookView.onPushFailed(FLAG_EDIT_NOTICE, e.getMessage());
            }

            @Override
            public void onNext(ResponseData data) {
                iPushNoticeCourseCookView.onPushSucess(FLAG_EDIT_NOTICE, data.status);
            }
        });

    }

    /**
     * 编辑公告
     *
     * @param noticeid
     * @param visible
     * @param delflg
     */
    @Override
    public void appUpdateClassnoticeByNid(String noticeid, String visible, String delflg) {
        // Sends nid, visible and delflg. Success reports FLAG_UPDATE_CLASSNOTICE with a null bean,
        // and ClassNoticeChartDealActivity reacts by querying again.
        hashMap.clear();
        hashMap.put("nid", noticeid);
        hashMap.put("visible", visible);
        hashMap.put("delflg", delflg);
        hashMap.put("authId", authId);
        courseDataSourse.appUpdateClassnoticeByNid(hashMap, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                 iPushNoticeCourseCookListView.onLoadFailed(FLAG_UPDATE_CLASSNOTICE, e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                iPushNoticeCourseCookListView.onLoadSucess(FLAG_UPDATE_CLASSNOTICE,null);
            }
        });
    }

    /**
     * 编辑课程表和一周食谱
     *
     * @param claid
     * @param type
     * @param visible
     */
    @Override
    public void appUpdateCourserecipeByClaid(String claid, String type, String visible) {
        // Same pattern for the course table or recipe selected by type. It reports
        // FLAG_UPDATE_COURSERECIPE with a null bean on success.
        hashMap.clear();
        hashMap.put("claid", claid);
        hashMap.put("visible", visible);
        hashMap.put("type", type);
        hashMap.put("authId", authId);
        courseDataSourse.appUpdateCourserecipeByClaid(hashMap, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iPushNoticeCourseCookListView.onLoadFailed(FLAG_UPDATE_COURSERECIPE, e.getMessage());

            }

            @Override
            public void onNext(ResponseData data) {
                iPushNoticeCourseCookListView.onLoadSucess(FLAG_UPDATE_COURSERECIPE,null);
            }
        });
    }


    /**
     * 查询全部公告
     *
     * @param claid
     */
    @Override
    public void appfindClassMsgByClaid(String claid) {
        // Only a response with status "0" reaches onLoadSucess. Any other status calls neither
        // callback.
        hashMap.clear();
        hashMap.put("claid", claid);
        hashMap.put("authId", authId);
        courseDataSourse.appfindClassMsgByClaid(hashMap, new Subscriber<NoticeCourseCookListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iPushNoticeCourseCookListView.onLoadFailed(FLAG_QUERY_NOTICEANDCOURSE_LIST, e.getMessage());
            }

            @Override
            public void onNext(NoticeCourseCookListBean noticeCourseListBean) {
                if ("0".equals(noticeCourseListBean.getStatus())){
                    iPushNoticeCourseCookListView.onLoadSucess(FLAG_QUERY_NOTICEANDCOURSE_LIST, noticeCourseListBean);
                }

            }
        });

    }

    /**
     * 公告上传
     *
     * @param type
     * @param claid
     * @param content
     * @param picurl
     */
    @Override
    public void upLoadClassnoticeData(String type, String claid, String title, String content, String picurl) {
        // Like appAddClassnotice but takes the flag from type and sends no nid. Results are
        // reported the same way, under FLAG_EDIT_NOTICE.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("flag", type);
        hashMap.put("claid", claid);
        hashMap.put("title", title);
        hashMap.put("content", content);
        if (!StringUtils.isEmptyString(picurl)) {
            hashMap.put("picurl", picurl);
        }
        hashMap.put("authId", authId);
        courseDataSourse.appAddClassnotice(hashMap, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iPushNoticeCourseCookView.onPushFailed(FLAG_EDIT_NOTICE, e.getMessage());
            }

            @Override
            public void onNext(ResponseData data) {
                iPushNoticeCourseCookView.onPushSucess(FLAG_EDIT_NOTICE, data.status);
            }
        });
    }

    /**
     * 课程表和食谱上传
     *
     * @param type
     * @param claid
     * @param content
     * @param picurl
     * @param chartType
     */
    @Override
    public void upLoadCourserecipeData(String type, String claid, String content, String picurl, final String chartType) {
        // picurl is put even when it is empty, unlike the notice methods. In both callbacks,
        // chartType "00" reports as FLAG_EDIT_COURSE and any other value, null included, as
        // FLAG_EDIT_COOK.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("flag", type);
        hashMap.put("claid", claid);
        hashMap.put("content", content);
        hashMap.put("picurl", picurl);
        hashMap.put("type", chartType);
        hashMap.put("authId", authId);
        courseDataSourse.appAddCourserecipe(hashMap, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iPushNoticeCourseCookView.onPushFailed("00".equals(chartType) ? FLAG_EDIT_COURSE : FLAG_EDIT_COOK, e.getMessage());

            }

            @Override
            public void onNext(ResponseData data) {
                iPushNoticeCourseCookView.onPushSucess("00".equals(chartType) ? FLAG_EDIT_COURSE : FLAG_EDIT_COOK, data.status);
            }
        });

    }

}
