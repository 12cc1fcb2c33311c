/*
 * Declares the operations behind the online tutorials feature: publishing and deleting tutorials,
 * posting and deleting comments, liking tutorials and comments, and collecting a video. It also
 * covers loading graphic or video details, video recommendations, comment lists, one comment with
 * its replies, and the tutorial list. No method returns a value; each delivers its result or an
 * error message asynchronously through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.online_tutorials;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CommentDetailModel;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;

import java.util.Map;

/**
 * Most methods take their request parameters as a string map that is passed through unchanged.
 * doDeleteComment and getCommentAndReplayDetail instead take a single id string. Detail,
 * recommendation and list results use nested types of OnlineTutorialsBean, and the plain actions
 * return ResponseData.
 */
public interface OnlineTutorialsModel {

    /**
     * 新增教程
     */
    void createOnlineTutorials(Map<String, String> map, CommonCallback<ResponseData> callback);

    /**
     * 删除视频、图文
     */
    void deleteOnlineTutorials(Map<String, String> map, CommonCallback<ResponseData> callback);

    /**
     * 发表评论
     */
    void doComment(Map<String, String> map, CommonCallback<ResponseData> callback);

    /**
     * 删除评论
     */
    void doDeleteComment(String goodlessid, CommonCallback<ResponseData> callback);

    /**
     * 收藏单独视频
     */
    void doCollect(Map<String, String> map, CommonCallback<ResponseData> callback);

    /**
     * 添加点赞
     */
    void addPraise(Map<String, String> map, CommonCallback<ResponseData> callback);

    /**
     * @desc 添加评论点赞
     */
    void addCommentPraise(Map<String, String> map, CommonCallback<ResponseData> callback);

    /**
     * 图文详情
     */
    void findGraphicTutorialsDetails(Map<String, String> map,
                                     CommonCallback<OnlineTutorialsBean.GraphicTutorialsDetailsBean> listener);

    /**
     * 视频详情
     */
    void findVideoTutorialsDetails(Map<String, String> map,
                                   CommonCallback<OnlineTutorialsBean.VideoTutorialsDetailsBean> listener);

    /**
     * 获取视频推荐
     */
    void findVideoRecommend(Map<String, String> map,
                            CommonCallback<OnlineTutorialsBean.VideoRecommendBean> listener);

    /**
     * 获取评论列表
     */
    void getCommentList(Map<String, String> map, CommonCallback<TutorialsCommentModel> callback);

    /**
     * @desc 获取评论详情
     */
    void getCommentAndReplayDetail(String comId, CommonCallback<CommentDetailModel> callback);

    /**
     * 获取在线教学 列表
     */
    void findOnlineTutorialsList(Map<String, String> map,
                                 CommonCallback<OnlineTutorialsBean.TutorialsListBean> listener);

}
