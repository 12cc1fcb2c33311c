/*
 * Two string argument keys, one for the organization detail content and one for its ownership
 * flag.
 */
package com.brarerio.android.vgbox.constant;

public @interface OrgCommentConstants {


    /**
     * 详情的内容
     */
    String ARG_DETAIL_JSON = "org_info";

    /**
     * 判断owns_flg是否是本人对象，根据此用来判断是否显示个人信息
     */
    String ARG_MY_ORG_FLG = "org_my_flg";


}
