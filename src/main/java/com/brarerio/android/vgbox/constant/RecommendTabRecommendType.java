/*
 * Groups two-digit string codes for recommend-tab items (size levels, detail types, display
 * styles, dynamic types and yes/no flags) with a few display limits and view-holder ints. Codes
 * repeat across groups ("02" is both SMALL_V and NOT_ZAN), so a value means something only next to
 * the field it was compared against.
 */
package com.brarerio.android.vgbox.constant;

public @interface RecommendTabRecommendType {

    /**
     * Levels run from "00" (none) to "04" (large); being strings, they must be compared with
     * equals rather than ==.
     */
    String NO_V = "00";

    String NORMAL_V = "01";

    String SMALL_V = "02";

    String MIDDLE_V = "03";

    String LARGE_V = "04";

    /**
     * 未赞过
     */
    String NOT_ZAN = "02";

    /**
     * 确定动态的详情类型
     */
    String RESULT_DYTYPE_PERSONAL = "01";
    String RESULT_DYTYPE_AT_ORG = "02";
    String RESULT_DYTYPE_ORG_NAME = "03";
    String RESULT_DYTYPE_NEWS = "04";
    String RESULT_DYTYPE_SIGN_UP = "05";
    /**
     * 模块显示样式
     */
    String RESULT_SHOW_TYPE_ONE_IMAGE = "00";
    String RESULT_SHOW_TYPE_THREE_IMAGE = "01";
    String RESULT_SHOW_TYPE_BIG_IMAGE = "02";
    String RESULT_SHOW_TYPE_NOTICE = "03";
    String RESULT_SHOW_TYPE_ORG = "04";
    String RESULT_SHOW_TYPE_SIGN_UP = "05";
    String RESULT_SHOW_TYPE_SPELL_COURSE = "06";
    String RESULT_SHOW_TYPE_ONE_QUESTION_PRE_DAY = "07";
    /**
     * 是否隐藏新闻的创建者
     */
    String RESULT_SHOW_CREATE_USER = "00";
    String RESULT_HIDE_CREATE_USER = "01";
    /**
     * 动态类型
     */
    String RESULT_TYPE_IMAGE_DYNAMIC = "00";
    String RESULT_TYPE_VIDEO_DYNAMIC = "01";
    String RESULT_TYPE_TEXT_DYNAMIC = "02";

    /**
     * 机构是否是我的机构
     */
    String RESULT_NOT_MY_ORG = "02";
    String RESULT_IS_MY_ORG = "01";

    /**
     * 报名规则
     */
    String RESULT_SIGN_UP_OUT = "00";
    String RESULT_SIGN_UP_ING = "01";

    /**
     * Pairs with NOT_ZAN: "01" means liked, "02" means not yet liked.
     */
    String FINISH_ZAN = "01";
    String FOLLOWFLG_YES = "01";
    String FOLLOWFLG_NO = "02";

    String FOLLOW_ORG_FLG_YES = "01";
    String FOLLOW_ORG_FLG_NO = "02";

    String SHOWALL_TEXT = "...全文";

    int DYNAMIC_MAX_LINE = 5;

    int PERSON_LABEL_SHOW_COUNT = 3;

    //********View Holder */
    int VIEW_HOLDER_NULL = 0;

    /**
     * View-holder kinds are distinct ints 0 to 7, starting from VIEW_HOLDER_NULL at 0, so no two
     * kinds collide in a switch.
     */
    int VIEW_HOLDER_TEXT_DYNAMIC = 1;

    int VIEW_HOLDER_IMAGE_DYNAMIC = 2;

    int VIEW_HOLDER_VIDEO_DYNAMIC = 3;

    int VIEW_HOLDER_NEWS_ONE_IMAGE = 4;

    int VIEW_HOLDER_NEWS_THREE_IMAGE = 5;

    int VIEW_HOLDER_NEWS_BIG_IMAGE = 6;

    int VIEW_HOLDER_SIGN_UP = 7;
}
