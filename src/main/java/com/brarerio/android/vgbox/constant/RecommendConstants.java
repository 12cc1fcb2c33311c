/*
 * Holds two-digit status, type and flag codes plus a few argument keys for the recommendation
 * pages. Every YES/NO status pair in the first group uses "01" for yes and "00" for no. Values
 * overlap between groups, so "01" is a picture in TYPE_PIC_DYNAMIC but a video in TYPE_VIDEO.
 */
package com.brarerio.android.vgbox.constant;

/*
* 推荐页标识常量字段
 */
public @interface RecommendConstants {

    //状态
    String LIKSTA_YES = "01";
    String LIKSTA_NO = "00";
    String DYNLIKSTA_YES = "01";
    String DYNLIKSTA_NO = "00";
    String CONSTA_YES = "01";
    String CONSTA_NO = "00";
    String ROLESTA_ADMIN = "01";
    String FAVSTA_YES = "01";
    String FAVSTA_NO = "00";
    String MYSTA_YES = "01";
    String MYSTA_NO = "00";
    String EACSTA_YES = "01";
    String EACSTA_NO = "00";
    String SYNSTA_YES = "01";
    String SYNSTA_NO = "00";
    String YES_ORGSTA = "01";
    String NO_ORGSTA = "00";
    String CALL_IKSTA_YES = "01";
    String CALL_IKSTA_NO = "00";
    String ROLESTA_STATUE = "00";
    String ACTSTA_ING = "01";
    String ACTSTA_OVERDUE = "00";

    //机构或个人的类型
    String PERSON_DYNAMIC = "02"; //个人动态
    String ORG_DYNAMIC = "01"; //机构动态

    String ARGS_DYFLG = "args_dyflg";
    String ARG_DYID = "arg_dyid";
    String ARG_DYNAMIC_POSITION = "arg_dynamic_position";

    //收藏
    String COLLECTION_ADD = "00";
    String COLLECTION_REMOVE = "01";
    String COLLECTION_TYPE_CALL = "05";
    String COLLECTION_TYPE_ORG_DYNAMIC = "06";

    //动态发布类型
    String TYPE_PIC = "00";
    String TYPE_REPLY_CALL_COMMENT = "04";
    String TYPE_COMMENT_CALL = "03";
    String TYPE_REPLY_DYNAMIC_COMMENT = "02";
    String TYPE_COMMENT_DYNAMIC = "01";
    /**
     * PublishItemType takes TITLE and TEXT from RECOMMEND_CALL and RECOMMEND_PIC, and IMAGE from
     * VIDEO_TYPE, so changing these shifts those item codes too.
     */
    String RECOMMEND_CALL = "00";
    String RECOMMEND_PIC = "01";
    String RECOMMEND_VIDEO = "02";

    //动态的类型
    String ALLOCATIONTYPE_MY = "01";
    String ALLOCATIONTYPE_ROB = "02"; //抢购
    String PIC_TYPE = "01"; //图片类型
    String VIDEO_TYPE = "02"; //视频
    String FLAG_MY_CONCERN = "01";//关注的人
    String FLAG_AROUND_ORG_TOU = "01";
    /**
     * Alias of FLAG_MY_CONCERN, so it stays equal to that field's value, "01".
     */
    String FLAG_MY_ORG = FLAG_MY_CONCERN;//我关注的机构
    String RELEASE_DYNAMIC = "00";
    String ALLOCATIONTYPE_ORG_RECOMMEND = "03";
    String IDENTIFICATIONTYPE_ADD_V = "02";
    String TYPE_VIDEO = "01";
    String TYPE_VIDEO_DYNAMIC = "02";
    String TYPE_SIGN_UP_DYNAMIC = "05";
    String TYPE_INFOR_DYNAMIC = "04";
    String TYPE_PIC_DYNAMIC = "01";
    String TYPE_REPLY_SIGN_UP_COMMENT = "08";
    String TYPE_COMMENT_SIGN_UP = "07";
    String TYPE_PLAY_CALL = "03";
    String TYPE_REPLY_INFOR_COMMENT = "06";
    String TYPE_COMMENT_INFOR = "05";

    //显示类型
    String SHOWTYPE_SIGN_PIC = "00";
    String SHOWTYPE_THREE_PIC = "01";
    String SHOWTYPE_BIG_PIC = "02";
    /**
     * FLAG_GUAR "02" is also the value of FLAG_GUAR_ORG and FLAG_PUSH_GOOD_TOU.
     */
    String FLAG_BE_GUAR = "03";//被保荐
    String FLAG_GUAR = "02";//保荐
    String FLAG_PUSH_GOOD = "04";
    String FLAG_GUAR_ORG = FLAG_GUAR;//保荐机构
    String FLAG_PUSH_GOOD_TOU = "02";//好推机构
}
