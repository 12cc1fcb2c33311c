package com.brarerio.android.vgbox.constant;

import android.os.Environment;

/**
 * App-wide constants: preference keys, the folders of temporary and cached files, and fixed values
 * of the server's protocol.
 */
public class Constants {

    /**
     * The text of errmsg with which the server reports that the login has expired.
     */
    public static final String IDENTITY_OUT_OF_DATE = "身份信息过期";

    /**
     * Key of the AES encryption of the login payload. The server encrypts with the same key.
     */
    public static final String LOGIN_KEY = "PLACEHOLDER_KEY_";

    public static final String EXIT_MESSAGE = "再按一次退出程序";

    public static final String SEX_MAN = "01";
    public static final String SEX_WOMAN = "02";

    /**
     * Role id of the platform's public account.
     */
    public static final String VG_PUBLIC_NUM_RID = "08";

    /**
     * "longitude,latitude" used until a location is known.
     */
    public static final String DEFAULT_GPS_INFO = "116.397128,39.916527";

    /**
     * Folders of the app on external storage, each ending with '/'.
     */
    public static final String FILE_SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/vgbox/";
    public static final String TMP_DirectoryPath = FILE_SAVE_PATH + "tmp/";
    public static final String TMP_IMG_PATH = TMP_DirectoryPath + "img/";
    public static final String TMP_VOICE_DIR = TMP_DirectoryPath + "voice/";
    public static final String TMPVIDEO_DirectoryPath = TMP_DirectoryPath + "video/";
    public static final String TMPVIDEO_DIR = TMPVIDEO_DirectoryPath;
    /**
     * Path of the temporary video file, without its extension.
     */
    public static final String TMPVIDEO_PATH = TMPVIDEO_DirectoryPath + "tmp_video";

    /**
     * Preference keys.
     */
    public static final String KEY_LOGIN_PHONE = "key_login_phone";
    public static final String KEY_NORMAL_GPS_INFO = "key_normal_gps_info";
    public static final String KEY_NORMAL_DISTRICT_INFO = "key_normal_district_info";
    public static final String KEY_IMAGE_CAN_CROP_HINT = "key_image_can_crop_hint";
    public static final String KEY_MANAGER_CONCERN_HINT = "key_manager_concern_hint";
    public static final String KEY_NORMAL_CONCERN_HINT = "key_normal_concern_hint";
    public static final String KEY_USER_INTO_STUDYING = "key_user_into_studying";
    public static final String KEY_DEFAULT_INTO_STUDYING = "key_default_into_studying";
    public static final String KEY_INSERT_LINK_INFORMATION = "key_insert_link_information";
    public static final String KEY_GET_HOME_ADDRESS_HINT = "key_get_home_address_hint";
    public static final String KEY_ACCEPT_INVITE_HINT = "key_accept_invite_hint";
    public static final String KEY_STU_ORG_LIST = "key_stu_org_list";
    public static final String KEY_SHOP_SHOW_MODE = "key_shop_show_mode";
    public static final String KEY_SELECT_BIG_INFORMATION = "key_select_big_information";
    public static final String KEY_CLICK_CUSTOM_SORY = "key_click_custom_sort";
    public static final String TEA_GENTER_HINT = "tea_center_hint";
    public static final String PUNCH_MODE_HINT = "punch_mode_hint";
    public static final String COLLAGE_ACTIVITY_MONEY_FLG = "collage_activity_money_flg";
    public static final String CLASS_IMAGE_BY_COURSE_ARRANGE_COUNT = "class_image_by_course_arrange_count";
    public static final String TRY_OUT_REGISTER_SEND_CODE_TIME = "try_out_register_send_code_time";
}
