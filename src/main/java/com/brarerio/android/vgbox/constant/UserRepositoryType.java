/*
 * Holds storage keys for the logged-in user's data (the KEY_ names) and two-digit codes for login
 * state, login channel, red-packet and permission flags. The same codes recur across groups; for
 * example, "00" means logged in, has red packet and map entry, so each value must be read together
 * with its field.
 */
package com.brarerio.android.vgbox.constant;

public @interface UserRepositoryType {

    String KEY_USER = "user_info";

    String KEY_USER_JSON = "user_info_json";

    String KEY_AUTHID = "authid";

    String KEY_UID = "key_uid";

    String KEY_MY_ORG_LIST = "key_my_org_list";

    String KEY_IM_TOKEN = "key_im_token";

    String KEY_IM_ACCOUNT = "key_im_account";

    String KEY_PHONE = "key_login_phone";

    String USER_LOGIN = "00";

    String USER_NOLOGIN = "01";

    String WEXIN_IN = "01";

    String SINA_IN = "02";

    String QQ_IN = "03";

    String OTHER_IN = "04";

    String TOGETHER_IN = "05";

    String OS_TYPE = "02";

    /**红包类型*/
    String TYPE_HAS = "00";
    String TYPE_NO_HAS = "01";
    String TYPE_LOGIN = "00";
    String TYPE_CHANGE = "01";
    String HAS_ADDV_YES = "01";
    /**改点位权限*/
    String CHANGE_LOCATION_POWER_YES = "01";
    String CHANGE_LOCATION_POWER_NO = "02";
    String START_STATUS_NO = "00";
    String START_STATUS_HAS = "01";
    String MAP_IN = "00";
}
