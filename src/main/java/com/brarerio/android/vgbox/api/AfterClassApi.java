package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.HomeworkDraftsBean;
import com.brarerio.android.vgbox.bean.HomeworkReadReplyBean;
import com.brarerio.android.vgbox.bean.NoticeDetailsBean;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuAfterClassListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Teacher-side lists return AfterClassListBean and family-side lists return StuAfterClassListBean.
 * Keep that pairing when adding an endpoint, or the response will parse into the wrong shape.
 */
public interface AfterClassApi {

    /** 老师端通告列表
     * keyword 搜索关键字  start 起始按顺序算
     * urgency 紧急程度
     * num 一次取的个数
     * classes 班级ID
     * month
     * begin 开始时间
     * end 结束时间	String*/
    @POST("appNotificationsTeacherList")
    Observable<AfterClassListBean> getOrgAfterClassNotice(@QueryMap Map<String, String> map);

    /** 老师端 题库列表
     * orgid", "11
     *  "authId", "11
     *  "keyword", "检查
     *  "start", "0
     *  "urgency", "紧急程度
     *  "num", "5
     *  "volume", "卷子类别
     *  "module", "科目
     *  "difficulty", "难易程度
     *  "stage", "阶段
     *  "schoolsystem", "学年
     *  "month", "20
     *   "year","2016"*/
    @POST("appQuestionBankTeacherList")
    Observable<AfterClassListBean> getOrgAfterClassQB(@QueryMap Map<String, String> map);

    /**
    机构推送课后作业列表
    orgid	                44011100	String	是	机构id
    authId	                44011100	String	是	用户id
    keyword	                检查	      String		搜索关键字
    start	                0	          String		起始（从0开始算）
    urgency	                紧急程度	  String		紧急程度
    num	                    10	          String		一次取的条数
    volume	                卷类别	      String		卷类别
    module	                科目	      String		科目
    difficulty 	            难易程度	  String		难易程度
    stage	                阶段	      String		阶段
    schoolsystem	        学年	      String		学年
    month	                20	          String		月
    year	                2016	      String		年
    classes	                班级id	      String		班级id
    status
    finish状态（已完成）close在家长看来是提交完成
     */
    @POST("appTaskTeacherList")
    Observable<AfterClassListBean> getOrgAfterClassHomework(@QueryMap Map<String, String> map);


    /** 老师端布置后作业列表
     *  "authId", "11
     *  "orgid", "33335555
     *  "keyword", "检查
     *  "start", "0
     *  "urgency", "紧急程度
     *  "num", "5
     *  "endtime", "结束时间
     *   "classes","班级标识"*/
    @POST("appClassTask")
    Observable<AfterClassListBean> getClassHomework(@QueryMap Map<String, String> map);


    /**
     * userid 用户id
     * nid	 答卷记录id,此变量若传值则会保存分数
     *  根据答卷记录id和科目id，获取题目列表（内容需要html解析）
     */
    @POST("appGetHomeworkDetails")
    Observable<HomeworkBean> appFindHomeworkDetails(@QueryMap Map<String, String> map);


    /**
     * 搜索已读回执列表
     *nid	                答卷id	String	id
     *systidm	            科目标识	String
     * authId	                授权id	String
     */
    @POST("appGetHomeworkReply")
    Observable<HomeworkReadReplyBean> appFindHomeworkReadReply(@QueryMap Map<String, String> map);


    /**
     * 第一次请求，没有pb，不用加这个参数
     * nid    通用id，取决于type,要么是答卷nid 要么是通告id nid
     * pb    取最小的那个评论的id picturestemp
     * type    是任务还是通告 1通告，2是答卷
     * picturestemp    显示创建作业图片列表的时间戳
     */
    @POST("appUserPraise")
    Observable<ResponseData> appAddPrise(@QueryMap Map<String, String> map);
    /**
     * 老师修改作业
     *
     *urgency", "紧急程度
     *systid	            科目	         String
     * classes	            班级id	         String  多个，隔开
     * notes	            抬头	     String	无
     * content	            内容	         String 带图片  Head
     */

    @FormUrlEncoded
    @POST("appUpdateHomework")
    Observable<ResponseData> appUpdateHomework(@FieldMap Map<String, String> map);

    /**
     * 学员端通告列表
     * 	orgid	44011100	String	是	机构id
     * 	type	1	String		类型
     * 	nid                 32 		String		id
     * 	time		2020-09-17 14:10:43	String		时间
     */
    @POST("appNotificationsFamilyList")
    Observable<StuAfterClassListBean> getStuAfterClassNotice(@QueryMap Map<String, String> map);

    /**
     * 机构问卷调研列表
     * 	orgid	44011100	String	否	机构id
     * 	familyid                 32 		String		有家长
     * 	stunames		国风		String		学生名字
     * 	flag		0	String		分页，0条，-1是全部
     * 	start		0	String		开始数
     * 	keyword		关键字	String		关键字搜索
     */
    @POST("appQuestionBankFamilyList")
    Observable<StuAfterClassListBean> getStuAfterClassQB(@QueryMap Map<String, String> map);

    /**
     * 学员端作业列表
     */
    @POST("appTaskFamilyList")
    Observable<StuAfterClassListBean> getStuAfterClassHomework(@QueryMap Map<String, String> map);

    /**
     * 作业草稿列表
     */
    @POST("appGetHomeworkDraft")
    Observable<HomeworkDraftsBean> appFindHomeworkDraftsList(@QueryMap Map<String, String> map);

    /**
     * 回复作业
     */
    @FormUrlEncoded
    @POST("appReplyHomework")
    Observable<ResponseData> appReplyHomework(@FieldMap Map<String, String> map);

    /**
     * 学员回复老师的点评
     */
    @FormUrlEncoded
    @POST("appStuReplyTeacher")
    Observable<ResponseData> appReplyHomeworkComment(@FieldMap Map<String, String> map);

    /**
     * 修改作业草稿
     */
    @FormUrlEncoded
    @POST("appUpdateHomeworkDraft")
    Observable<ResponseData> appUpdateHomeworkDraft(@FieldMap Map<String, String> map);

    /**
     * 保存作业草稿
     */
    @FormUrlEncoded
    @POST("appSaveHomeworkDraft")
    Observable<ResponseData> appSaveHomeworkDraft(@FieldMap Map<String, String> map);
    /**
     * 发布新作业
     */
    @FormUrlEncoded
    @POST("appCreateNewHomework")
    Observable<ResponseData> appSendHomework(@FieldMap Map<String, String> map);


    /*老师端作业列表 含草稿和已发布*/
    @POST("appTeacherSendTask")
    Observable<AfterClassListBean> getTeaAfterClass(@QueryMap Map<String, String> map);


    /**
     * userid
     * 收藏的答卷id
     */
    @POST("appAddMyfavorite")
    Observable<ResponseData> appAddMyFavorite(@QueryMap Map<String, String> map);


    /**
     * 系统通告列表/班级通告列表,onlysys系统通告，有这个值就是系统通告，no_has本班的通告，0
     * stunameArr	（onlysys不穿，传no_has，用户id）
     */
    @POST("appNoticeNewFamilyList")
    Observable<StuAfterClassListBean> getStuAfterClassList(@QueryMap Map<String, String> map);

    /**
     *老师端自己要删除自己发布的某个通告
     *nid
     * userid
     */
    @POST("appUserDeleteNotice")
    Observable<ResponseData> deleteNotice(@QueryMap Map<String, String> map);

    /**
     * nid   通告id
     */
    @POST("appNoticeDetails")
    Observable<NoticeDetailsBean> getNoticeDetails(@QueryMap Map<String, String> map);

    /**
     *通告列表/班级通告列表
     *no_has   传when  start=0
     */
    @POST("appNoticeNewTeacherList")
    Observable<AfterClassListBean> getAfterClassList(@QueryMap Map<String, String> map);

    /**
     * 问卷列表 start：0 不传number
     */
    @POST("appHomeworkNewsNotice")
    Observable<AfterClassNoticeBean> appFindNoticeAfterClass(@QueryMap Map<String, String> map);

    /**
     * 作业草稿数量
     * nid	答卷id	String
     * userid	用户id	String    有什么传什么
     */
    @POST("appGetHomeworkDraftCnt")
    Observable<NoticeObjectNum> appFindHomeworkDraftsNum(@QueryMap Map<String, String> map);

}
