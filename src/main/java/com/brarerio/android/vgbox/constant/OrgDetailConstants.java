/*
 * Keeps the key strings and code values shared by the organization detail pages, as constants on
 * an annotation type read as OrgDetailConstants.NAME. Lowercase keys such as "orgid" sit beside
 * two-digit codes such as "00" and "01" that stand for states or types. Codes repeat across
 * groups, so "01" is INFO_FG, COLLECT_ORG and HIDEN_YES at once, and it has meaning only next to
 * the constant it is compared with.
 */
package com.brarerio.android.vgbox.constant;

/**
 * Each field is implicitly public static final with a constant initializer, so callers get the
 * value copied in at compile time and must be recompiled to see a change.
 */
public @interface OrgDetailConstants {

    String ARG_ORGBEAN_JSON = "arg_orgbean_json";
    String ARG_SHAREURL = "shareurl";
    String ARG_URL = "url";
    String ARG_TITLE = "title";
    String ARG_NID = "nid";
    String ARG_JOBBEAN = "arg_jobbean";
    String ARG_SUMMARY = "summary";
    String ARG_PICDESCIBIDE = "picdescribe";
    String ARG_ORGINFO = "arg_orgindo";
    String ARG_ORGNAME = "orgname";
    String ARG_LOGO = "logo";
    String ARG_ISCOMPANY = "arg_iscompany";
    String ARG_CATE = "arg_cate";
    String ARG_ADDV = "jiawei";
    String ARG_BEAN = "json_bean";
    String ARG_ENTRY_OR_INFO_BEAN = "beans";
    String ARG_RBIID = "rbiid";
    String ARG_RBINAME = "rbiname";
    String ARG_ORGID = "orgid";
    String BEFORE_FG = "before";
    String ARG_FROMORG = "fromorg";
    String NEXT = "next";
    String ARG_FROM = "vistor";
    int MAX_PRISE_ORG_COUNT = 7;
    String ORG_MAX_COUNT = "org_maxcount";
    /**
     * Despite the ARG_ prefix these two are codes, not keys: "00" and "01" are the same values as
     * COOPERATE_YES and COOPERATE_NO below.
     */
    String ARG_STANGER_USER = "00";
    String ARG_STANGER_PASS = "01";
    String INFO_FG = "01";
    String ARG_FROM_MATE = "from_vgmate";
    String ARG_LOGO_TITLE = "arg_title";
    String ARG_CAROUSE_BEAN = "arg_carous_bean";
    String ARG_REDBEAN = "arg_redbean";
    String COOPERATE_YES = "00";
    String COOPERATE_NO = "01";
    /**
     * Polarity differs between pairs: COOPERATE and CALL use "00" for yes, but LOG_OFF uses "01"
     * for yes, so a check has to name the constant instead of assuming "00" means yes.
     */
    String LOG_OFF_YES = "01";
    String LOG_OFF_NO = "00";
    String CALL_YES = "00";
    String CALL_NO = "01";
    String CALL_TYPE_NORMAL = "00";
    String CALL_TYPE_VISTOR = "01";
    String CALL_TYPE_SALE = "02";
    String ENTRY_FG = "02";
    String ISFROM_lOGIN = "login";
    String ISFROME_CALL = "call";
    String COLLECT_NODELETED = "00";
    String COLLECT_NEEDVIDEO = "put_COLLECT_needvideo";
    String COLLECT_SHOWIMG = "put_collect_imgurl";
    String COLLECT_IMAGE = "00";
    String COLLECT_VIDEO = "01";
    String COLLECT_ISDELETE = "01";
    /**
     * Collect type codes "00" to "08" each occur once here, with COLLECT_SHARE "03" coming after
     * COLLECT_REVIEW "04"; "10" to "12" follow below, so a new type needs a value not yet taken.
     */
    String COLLECT_POST = "00";
    String COLLECT_ORG = "01";
    String COLLECT_INFO = "02";
    String COLLECT_REVIEW = "04";
    String COLLECT_SHARE = "03";
    String COLLECT_RECOMMEND = "06";
    String COLLECT_CALL = "05";
    String COLLECT_NEARBY_TOPIC = "07";
    String COLLECT_NEARBY_TREND = "08";
    String COLLECT_COURSE_TYPE = "12";//方寸收藏课程类型ID
    /**
     * Course sub-codes are read together with COLLECT_COURSE_TYPE "12"; the same "00" at the type
     * level would mean COLLECT_POST.
     */
    String COLLECT_COURSE_POST = "00";
    String COLLECT_COURSE_LOCAL = "01";
    String COLLECT_COURSE_LINK = "02";
    String COLLECT_MONTH_TYPE = "11";//方寸收藏包月课程类型ID
    /**
     * Month sub-codes start at "01" for a post, whereas COLLECT_COURSE_POST is "00", so a sub-code
     * can't be carried between the two types unchanged.
     */
    String COLLECT_MONTH_POST = "01";
    String COLLECT_MONTH_LINK = "02";
    String COLLECT_IMGTEX = "01";
    String COLLECT_FORUMS_TYPE = "10";
    String COLLECT_ASKANSWER = "02";
    String IF_CALL = "01";
    String SKIPT = "skipt";
    String ARG_FROM_DY = "arg_from_dy";
    /**
     * Layout codes here put a single image at "01" and a big image at "00", while
     * RecommendConstants.SHOWTYPE_* use "00" for a single image and "02" for big, so a value must
     * be mapped, not copied, between them.
     */
    String POST_SINGLEIMG = "01";
    String POST_THREEIMG = "02";
    String POST_BIGIMG = "00";
    String POST_NOIMG = "03";
    String POST_HASIMG = "04";
    String ARG_DYID = "arg_dyid";
    String COMMENT_ATTETION = "attetion";
    String COMMENT_REMOVE_NEWCOMMENT = "remove_newComment";
    /**
     * The int codes COMMENT_REQUEST_CODE 20, COMMENT_RESULT_CODE 21, ARG_RESULT_CODE 10,
     * ARG_REQUEST_CODE 11 and REQ_ADD_COM 13 are all different from one another.
     */
    int COMMENT_REQUEST_CODE = 20;
    int COMMENT_RESULT_CODE = 21;
    String COMMENT_RESULT_KEY = "comment_sum";
    String ARG_ISMAIN_ORG = "01";
    String TEST_ORG = "01";
    String IS_OSTATUS = "00";
    String NO_OSTATUS = "01";
    String CONCERN_FG = "00";
    String IS_CONCERN = "00";
    String NO_CONCERN = "01";
    String IDENTIYING_CLAIM = "14";
    int ARG_REQUEST_CODE = 11;
    int ARG_RESULT_CODE = 10;
    String ARG_ISFROM_PREVIEW = "from_preview";
    String INFORMATION_HIDE_FLG = "01";

    String FLAG_ENTRY = "01";
    String FLAG_CONSULT = "00";
    String FLG_ADDV = "02";
    String FLG_CAN_CALIM = "00";
    String FLG_NOTCAN_CALIM = "01";
    String FLG_CAN_CALL = "00";
    String FLG_NOTCAN_CALL = "01";
    String FLG_MY_NORMAL = "00";
    String FLG_OTHER_NORMAL = "01";
    String FLG_MY_ORG = "00";
    String FLG_OTHER_ORG = "01";
    String HIDEN_YES = "01";
    String HIDEN_NO = "00";
    String ORG_DELETORG = "01";
    String MESSAGETYPE_YES = "00";
    String MESSAGETYPE_NO = "01";
    /**
     * With ORG_ASSEMBLE = 5 these six ints take 0 to 5 with no repeats; the ORG_INFO_* values
     * don't follow declaration order, three images being 0, big 1 and single 2.
     */
    int ORG_ENTRY_BIG = 3;
    int ORG_ENTRT_NORMAL = 4;
    int ORG_INFO_THREE_IMG = 0;
    int ORG_INFO_SINGLE_IMG = 2;
    int ORG_INFO_BIG_IMG = 1;
    String IS_NEW_GUARANTEE = "01";
    String NOT_NEW_GUARANTEE = "00";
    String GO_MAP_FLG = "go_map_flg";
    String GO_MAP_ONAME = "go_map_oname";
    String GO_MAP_PHONE = "go_map_phone";
    String GO_MAP_ORGID = "go_map_orgid";
    String GO_MAP_RBIID = "go_map_rbiid";
    String CANA_ERFERSH = "can_refresh";
    int REQ_ADD_COM = 13;

    String ORG_IS_DELETEING = "01";
    String ORG_REGISTERING = "11";
    String ORG_HAS_DELETE_HINT = "您查询的机构已删除";
    String IS_HUBAO = "01";
    int ORG_ASSEMBLE = 5;
    //机构主营类型 ：
    String MAIN_INFO_TYPE = "00";
    String MAIN_ENTRY_TYPE = "01";
    String MAIN_ASSEMBLE_TYPE = "02";
    String MAIN_EVERYDAY_TYPE = "03";
    //会员等级
    String ORG_CLASTATUS = "01";
    String ORG_ISCLAIM = "14"; //已认领
    String ORG_ISADDV = "15";
    String ORG_ISREFUSED = "16";

    //游客点击分享传给微信的标示
    String SHARE_COMFROM_WECHAT = "00";
    //微信统计标示
    String PARAMS_SHARE = "01";
    String PARAMS_READ = "00";
    //游客点击分享传给朋友圈的标示
    String SHARE_COMFROM_PYQ = "01";
    //游客点击分享传给qq好友的标示
    String SHARE_COMFROM_QQ = "03";
    //游客点击分享传给qq空间的标示
    String SHARE_COMFROM_QZONE = "02";
    //游客点击分享传给新浪微博的标示
    String SHARE_COMFROM_WEIBO = "04";
    //分享者的角色类型
    String SHARE_ROLE_TYPE_ORG = "00";
    /**
     * Role numbering differs from CALL_TYPE_*: a visitor is "03" here but CALL_TYPE_VISTOR is
     * "01", and "01" here is the normal role.
     */
    String SHARE_ROLE_TYPE_NORMAL = "01";
    String SHARE_ROLE_TYPE_SALE = "02";
    String SHARE_ROLE_TYPE_VISTOR = "03";
    String SALE_DELETEORG = "00";
    String SPKEY_TIME = "look_org_time";
    String CHOOSE_NORMAL_IMAGE = "choose_normal_image";
    String CHOOSR_LOW_IMAGE = "choose_low_image";
    String INFOS_COUNTS = "info_counts";
    String INFOS_CALL = "info_calls";
    String ARG_ISMYORG = "ismyorg";
    String ARG_ISMYORGS = "myorg";

    String SALE_NO_SHOW_STARTPICTURE = "01";
    String SALE_SHOW_STARTPICTURE = "00";
    String SALE_NO_SHOW_STARTPICTURE_GUOQI = "02"; //过期
    String ORG_ISSHOW_RIGHTTOPICO = "org_showtopico";
    String ORG_ISFROM_STREET = "org_isfrom_street";
    String ORG_ISCOMPANY = "org_iscompany";
    String IS_CHAIN = "00";      //是连锁
    String NO_CHAIN = "01";      //不是连锁

    String ARG_IS_CONCERN_LIST_INTENT = "arg_is_concern_list_intent"; // true-从关注列表进来，false 非关注列表进来
    String ARG_IS_COLLECTION_LIST_INTENT = "arg_is_collection_list_intent"; // 是否跳转到收藏列表的标志，值为null不跳转
    String ARG_IS_POP_UP_SHARE = "arg_is_pop_up_share"; // 点击右上角分享弹出框
    String ARG_IS_ENTRY = "is_entry"; // 扫码二维码进机构首页
    String ARG_FROM_SPLASH = "from_splash"; // 闪屏页
    String ORG_IMAGE_PATH = "org_imagepath";
    String ORG_IMAGE_WIDTH = "org_image_width";
    String ORG_IMAGE_HEIGHT = "org_image_height";
    String ORG_IMAGE_RIGHTTOP = "org_bigimage_right";

    //动态类型
    String TREND_NORMAL = "00";
    String TREND_TOPIC = "01";
    String TREND_ONLY_TOPIC = "02";
}
