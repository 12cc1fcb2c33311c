package com.brarerio.android.vgbox.domain.after_class;

import com.common.android.applib.base.CommonCallback;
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

/**
 * 课后接口
 */
public interface AfterClassModel {
    /***
     * 发送作业
     */
    void sendHomework(Map<String, String> params, CommonCallback<ResponseData> callback);

    /***
     * 修改作业
     */
    void updateHomework(Map<String, String> params, CommonCallback<ResponseData> callback);

    /***
     * 保存草稿
     */
    void saveHomeworkDraft(Map<String, String> params, CommonCallback<ResponseData> callback);

    /***
     * 查询草稿
     */
    void findHomeworkDraftsList(Map<String, String> params, CommonCallback<HomeworkDraftsBean> callback);

    /***
     * 查询草稿数量
     */
    void findHomeworkDraftsNum(Map<String, String> params, CommonCallback<NoticeObjectNum> callback);

    /***
     * 修改草稿
     */
    void updateHomeworkDraft(Map<String, String> params, CommonCallback<ResponseData> callback);

    /***
     * 获取作业详情
     */
    void findHomeworkDetails(Map<String, String> params, CommonCallback<HomeworkBean> callback);

    /***
     * 查询已读回复
     */
    void findHomeworkReadReply(Map<String, String> params, CommonCallback<HomeworkReadReplyBean> callback);

    /** ------------------------------------------------------------------------
     *
     * 课后通知 : 课堂影像，课堂作业
     *
     * -------------------------------------------------------------------------*/

    /***
     *  获取通知详情
     */
    void getNoticeDetails(Map<String, String> params, CommonCallback<NoticeDetailsBean> callback);

    /**
     * 给当前登录身份点赞、取消赞
     */
    void addPrise(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 删除课堂作业或课堂影像
     */
    void deleteNotice(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 通知回复
     */
    void replyHomework(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 家长回复教师评论
     */
    void replyHomeworkComment(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 老师在家长端的“课后”页面查询自己所教授的班级有家校联系记录的课堂影像和课堂作业
     */
    void getClassHomeworkList(Map<String, String> params, CommonCallback<AfterClassListBean> callback);

    /**
     * 查询用户（家长，老师）的评论点赞消息
     */
    void findNoticeAfterClass(Map<String, String> params, CommonCallback<AfterClassNoticeBean> callback);

    /**
     * 添加收藏
     */
    void addMyFavorite(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 家长获取课后列表
     */
    @Deprecated
    void getStuAfterClassList(Map<String, String> params, CommonCallback<StuAfterClassListBean> callback);

    /**
     * 获取(老师)课后列表
     */
    void getTeaHomeworkList(Map<String, String> params, CommonCallback<AfterClassListBean> callback);

    /**
     * 老师获取课后列表
     */
    @Deprecated
    void getAfterClassList(Map<String, String> params, CommonCallback<AfterClassListBean> callback);

    /***
     * 家长课后通知
     */
    void getStuAfterClassNotice(Map<String, String> params, CommonCallback<StuAfterClassListBean> callback);

    /***
     * 家长课后全部作业
     */
    void getStuAfterClassHomework(Map<String, String> params, CommonCallback<StuAfterClassListBean> callback);

    /***
     * 家长课后全部分类
     */
    void getStuAfterClassQB(Map<String, String> params, CommonCallback<StuAfterClassListBean> callback);

    /***
     * 老师课后通知
     */
    void getOrgAfterClassNotice(Map<String, String> params, CommonCallback<AfterClassListBean> callback);

    /***
     * 老师课后全部作业
     */
    void getOrgAfterClassHomework(Map<String, String> params, CommonCallback<AfterClassListBean> callback);

    /***
     * 老师课后全部分类
     */
    void getOrgAfterClassQB(Map<String, String> params, CommonCallback<AfterClassListBean> callback);


}
