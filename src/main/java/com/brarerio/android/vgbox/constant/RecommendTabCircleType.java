/*
 * Gathers codes and numbers for the recommendation tab's dynamic list and its notices. String
 * codes cover a dynamic's kind, image layout, author display and notice kind. The ints hold
 * display limits, two request numbers and nine view-holder numbers.
 */
package com.brarerio.android.vgbox.constant;

/*
* 推荐页标识字段/
*/
public @interface RecommendTabCircleType {
    String RESULT_IS_MY_ORG = "01";
    int AUTO_IMAGE_SIZE = 234;//自动播放的图片大小
    String RESULT_NOT_MY_ORG = "02";
    /**
     * Kind codes "00" text, "01" image and "02" video continue below with RESULT_FIGHT_CALL "03",
     * RESULT_NEWS "04" and RESULT_SIGN_UP "05".
     */
    String RESULT_TYPE_TEXT_DYNAMIC = "00";
    int DYNAMIC_MAX_LINE = 5;//最大显示动态行数
    String RESULT_TYPE_IMAGE_DYNAMIC = "01";
    String RESULT_TYPE_VIDEO_DYNAMIC = "02";
    String RESULT_SHOW_TYPE_ONE_IMAGE = "00";
    String RESULT_SHOW_TYPE_THREE_IMAGE = "01";
    String RESULT_SHOW_TYPE_BIG_IMAGE = "02";
    String RESULT_SHOW_CREATE_USER = "00";
    String RESULT_HIDE_CREATE_USER = "01";
    String RESULT_FIGHT_CALL = "03";
    String RESULT_SIGN_UP = "05";
    String RESULT_NEWS = "04";
    /**
     * Org-name and at-org codes are "02" and "03" here but swapped in the NOTICE_*_DYTYPE set,
     * where at-org is "02".
     */
    String RESULT_DYTYPE_PERSONAL = "01";
    String RESULT_DYTYPE_ORG_NAME = "02";
    String RESULT_DYTYPE_AT_ORG = "03";
    String RESULT_SIGN_UP_OUT = "00";
    String RESULT_SIGN_UP_ING = "01";
    int REQUEST_NOTICE_COMMENT_AND_LIKE = 300;
    int REQUEST_NOTICE_AT_ORG = 400;

    String VISITOR_LOGO = "http://static.example//sys//default3.png";
    String NOTICE_IMAGE_TYPE = "00";
    String NOTICE_VIDEO_TYPE = "01";
    String NOTICE_TEXT_TYPE = "02";
    String NOTICE_COMMENT_DYNAMIC = "00";
    String NOTICE_LIKE_DYNAMIC = "01";
    String NOTICE_PERSON_DYTYPE = "01";
    String NOTICE_AT_ORG_DYTYPE = "02";
    String NOTICE_ORG_NAME_DYTYPE = "03";

    /**
     * Like is "01" and comment "02" here, but NOTICE_REVER_* reverse this, and NOTICE_*_DYNAMIC
     * use "00" for comment.
     */
    String LIKE_NOTICE_FLG = "01";  //点赞
    String COMMENT_NOTICE_FLG = "02";  //评论
    String NOTICE_REVER_LIKE = "02";  //点赞后的动态列表
    String NOTICE_REVER_COMMENT = "01";  //评论后的动态列表

    int PERSON_LABEL_SHOW_COUNT = 3; //个人标签展示数量

    /**
     * No is "02" in both follow pairs, not "00" as in RecommendConstants.
     */
    String FOLLOW_ORG_FLG_YES = "01"; //关注或取消关注的机构
    String FOLLOW_ORG_FLG_NO = "02"; //关注或取消关注的机构

    String FOLLOWFLG_YES = "01"; //关注或取消关注的人
    String FOLLOWFLG_NO = "02"; //关注或取消关注的人
    String FINISH_ZAN = "01";
    String NOT_ZAN = "02";
    String SMALL_V = "02";
    String MIDDLE_V = "03";
    String LARGE_V = "04";
    String NORMAL_V = "01";
    String NO_V = "00";
    int NOTICE_NEW_MESSAGE = 1;
    int NOTICE_OLD_MESSAGE = 2;

    String LOCAL_UPLOAD_ING = "01";//开始上传
    String LOCAL_UPLOAD_COMPLETE = "02";//上传完毕
    String LOCAL_UPLOAD_ERROR = "03";//上传失败

    /**
     * Nine distinct ints 1 to 9; a new entry needs a number not already used.
     */
    int VIEW_HOLDER_TEXT_DYNAMIC = 1;
    int VIEW_HOLDER_IMAGE_DYNAMIC = 2;
    int VIEW_HOLDER_VIDEO_DYNAMIC = 3;
    int VIEW_HOLDER_FIGHT_CALL = 4;
    int VIEW_HOLDER_SIGN_UP = 5;
    int VIEW_HOLDER_NEWS_ONE_IMAGE = 6;
    int VIEW_HOLDER_NEWS_THREE_IMAGE = 7;
    int VIEW_HOLDER_NEWS_BIG_IMAGE = 8;
    int VIEW_HOLDER_UPLOADING_VIDEO = 9;

    String SHOWALL_TEXT = "...全文";
}
