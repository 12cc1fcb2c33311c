/*
 * String constants meant as keys for passing values; they carry no logic, so only the exact text
 * of each value matters. Each member of an annotation type is implicitly public static final and a
 * compile-time constant, so code that reads one has the text inlined and must be recompiled when a
 * value changes. Keys match text exactly and case-sensitively, so two names with equal text reach
 * one entry, while a change of case makes a new key.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Arguments {

    //type 标题
    String TITLE = "title";
    /**
     * Not every value carries the arg_ prefix: this one and the next use bare snake_case text, so
     * a key cannot be guessed from a naming pattern and should be referenced through its constant.
     */
    String TYPE_GROWTH_INFO = "type_growth_info";
    String STUDENT_ID = "student_id";
    //type 班级id
    String CLASS_ID = "class_id";
    //是否是活动的标识
    String ARG_ACTIVITY_FLAG = "arg_activity_flag";


    /**
     * Holds "syllabus", while ARG_SYLLABUS further down holds "arg_syllabus"; they are two
     * separate keys, so a value written under one is not found under the other.
     */
    String SYLLABUS = "syllabus";
    //是否有编辑图标的标识
    String IF_EDIT = "if_edit";
    String POST_FLAG = "post_flag";
    String NEED_REFRESH_FLG = "need_refresh_flg";
    String TEACHER_INFO = "teacher_info";
    //type 教师id
    String TEACHER_ID = "teacher_id";
    //type 教师名
    String TEACHER_NAME = "teacher_name";
    String ARG_REMIND_TYPE = "arg_remind_type";
    /**
     * Its text equals that of ARG_ORG_NOTICE_BEAN, so in one shared Bundle or map both names
     * address the same entry and a later write replaces an earlier one.
     */
    String ARG_BUNDLE_REMIND_FIELD = "arg_org_notice_bean";
    //type 是否有删除功能的标志
    String ARG_DELETE_FLG = "arg_delete_flg";
    //查看图片
    String ARG_PICTURE = "arg_picture";
    String ARG_GLID = "arg_glid";
    //新闻id
    String ARG_NID = "arg_nid";
    //学生id
    String ARG_STID = "arg_stid";
    //课程id
    String ARG_CTID="ctid";
    /**
     * Holds "systid" with no prefix, like ARG_CTID above with "ctid"; CT_ID below is "ct_id", so
     * ARG_CTID and CT_ID differ by one underscore and are distinct keys.
     */
    String ARG_SYSTID = "systid";
    String ARG_GROUPING_NUM = "arg_grouping_num";
    String ARG_SINGLE_ID = "arg_single_id";
    //班级名
    String ARG_ClANAME = "arg_claname";
    //班级id
    String ARG_CLAID = "arg_claid";
    //点赞数
    String ARG_COMMON_COUNT = "arg_common_count";
    //评论数
    String ARG_COMMENT_COUNT = "arg_comment_count";
    //日课,请课,收听数
    String ARG_DAILY_PROBLEM_CLICK_COUNT = "arg_daily_problem_click_count";
    String ARG_TIP = "arg_tip";
    //外部跳转链接
    String ARG_LINK_URL = "arg_link_url";
    String ARG_UID = "arg_uid";
    /**
     * Holds "arg_org_id", distinct from ORG_ID, whose text is "org_id"; the same split holds for
     * ARG_ORG_NAME and ORG_NAME, and for ARG_ORG_LABEL and ORG_LABEL.
     */
    String ARG_ORG_ID = "arg_org_id";
    //学生集合
    String ARG_STIDS = "arg_stids";
    //学生姓名
    String ARG_STNAME = "arg_stname";
    String ARG_REAL_NAME = "arg_real_name";
    String ARG_IF_ORG_K12 = "arg_if_org_k12";
    String ARG_DATA = "arg_data";
    String ARG_REMARKID = "arg_remarkid";
    String ARG_REMARK_NAME = "arg_remark_name";
    /**
     * The two import-contacts keys differ only in student versus teacher, so writer and reader
     * must use the matching one.
     */
    String ARG_IMPORT_CONTACTS_STUDENT_LIST_BEAN = "arg_import_contacts_student_list_bean";
    String ARG_IMPORT_CONTACTS_TEACHER_LIST_BEAN = "arg_import_contacts_teacher_list_bean";
    String ARG_RECORD_TYPE= "arg_record_type";
    String ARG_RECORD_ID= "arg_record_id";
    String ARG_INFO_NEWS_BEAN = "arg_info_news_bean";
    String CT_ID="ct_id";
    String SDC_ID="sdc_id";
    /**
     * The repeat-related keys from here to COURSE_TIME have no arg_ prefix; no constant says what
     * type its value has, so sender and receiver must agree on that themselves.
     */
    String COURSE_REPEAT_TYPE="course_repeat_type";
    String COURSE_END_REPEAT_TYPE="course_end_repeat_type";
    String REPEAT_WEEK_LIST="repeat_week_list";
    String REPEAT_HINT="repeat_hint";
    String REPEAT_NUM="repeat_num";
    String COURSE_TIME="course_time";
    String COURSE_SCHEDULE_BEAN="course_schedule_bean";
    /**
     * The name starts with TYPE_ but the text is "arg_read_only"; a search for the stored key has
     * to use the text, not the name.
     */
    String TYPE_READ_ONLY="arg_read_only";
    String COMMON_INPUT_HINT="common_input_hint";
    String COMMON_INPUT_CONTENT="common_input_content";
    /**
     * BEAN_PARAM is the bare word "bean"; such short text is easy to reuse by accident, and any
     * other key with the same text would address the same entry.
     */
    String BEAN_PARAM = "bean";
    String ARG_NEWS_DRAFT = "arg_news_draft";
    String ARG_EDIT_POSTER = "arg_edit_poster";
    String ARG_LON_LAT = "arg_lon_lat";
    String CAMPAIGN_DRAFT="campaign_draft";
    String ARG_PUBLISH_COPY_EDIT="arg_publish_copy_edit";
    String ARG_SAVE_FLAG="arg_save_flag";
    String PREVIEW_FLAG="preview_flag";
    String ARG_STU_COURSE_PKG="arg_stu_course_pkg";
    String ARG_DEDUCTION_SYNC_CLASS="arg_deduction_sync_class";
    /**
     * Text is "arg_course_pkgbean", which does not follow the name, so tracing where this value is
     * read means searching for the constant rather than a payment-detail string.
     */
    String ARG_PAYMENT_DETAIL="arg_course_pkgbean";
    /**
     * Upper-case value; since keys match case-sensitively, "arg_payment_package_query_type" would
     * be another key. ARG_PAY_COUNT, ARG_SHOW_ALL, ARG_IF_RE_EDIT, ARG_SOURCE,
     * ARG_FROM_HOUR_DEDUCTION_MANUAL and ARG_IS_COURSE_PLANING use the same style.
     */
    String ARG_PAYMENT_PACKAGE_QUERY_TYPE = "ARG_PAYMENT_PACKAGE_QUERY_TYPE";
    /**
     * Camel-case text "fromMapFlg", like "bindSubject" and "attendTypeFromCourse" further down,
     * unlike the snake_case of most keys here.
     */
    String ARG_FROM_MAP_FLAG = "fromMapFlg";
    String ARG_COMMON_FLAG = "arg_common_flag";
    String ARG_INITIATOR = "arg_initiator";
    /**
     * Holds "arg_courseintro" while COURSE_INTRO holds "course_intro"; they are separate keys
     * despite the similar names.
     */
    String ARG_COURSEINTRO="arg_courseintro";
    String BG_IMAGE_LIB_URL = "bg_image_lib_url";
    String ARG_COURSETEACHERS="arg_courseteachers";
    /**
     * Student field keys here have no prefix; STUDENT_NAME ("student_name"), ARG_STUDENT_NAME
     * ("arg_student_name") and ARG_STNAME ("arg_stname") are three distinct keys.
     */
    String STUDENT_BEAN = "student_bean";
    String STUDENT_NAME = "student_name";
    String STUDENT_GRADE = "student_grade";
    String STUDENT_SCHOOL = "student_school";
    String STUDENT_PHONE = "student_phone";
    String STUDENT_HOBBY = "student_hobby";
    String STUDENT_ADDRESS = "student_address";
    String ARG_ORG_LABEL = "arg_org_label";

    String ARG_PAY_COUNT = "ARG_PAY_COUNT";

    String ARG_ACTIVITY_NUM = "arg_activity_num";
    String BACKGROUND = "background";
    String ARG_ORGINFOR = "arg_orginfor";
    String ARG_REGISTRATIONNOTICE = "arg_registrationnotice";
    String ARG_PAY_CONTINUE = "arg_pay_continue";
    /**
     * Holds "arg_if_pay_again", distinct from ARG_PAY_AGAIN's "arg_pay_again"; reading with one
     * after writing with the other finds nothing.
     */
    String ARG_IF_PAY_AGAIN = "arg_if_pay_again";

    String ARG_COLOR_STYLE = "arg_color_style";


    String LOGIN_PHONE_NUMBER = "login_phone_number";

    //拼课
    String COLLAGE_COURSE_DRAFT = "collage_course_draft";
    String SUITABLE_CROWD = "suitable_crowd";
    String COURSE_INTRO = "course_intro";
    String SUB_TITLE = "sub_title";

    /**
     * The first eight collage keys share the arg_collage_course_ prefix and each has its own text;
     * a new key in this group needs text not used anywhere else in the file.
     */
    String ARG_COLLAGE_COURSE_GROUP_PRESCRIPTION = "arg_collage_course_group_prescription";
    String ARG_COLLAGE_COURSE_GROUP_TIME = "arg_collage_course_group_time";
    String ARG_COLLAGE_COURSE_GROUP_UPDATE_TIME = "arg_collage_course_group_update_time";
    String ARG_COLLAGE_COURSE_GROUP_ID = "arg_collage_course_group_id";
    String ARG_COLLAGE_COURSE_GROUP_STATUS = "arg_collage_course_group_status";
    String ARG_COLLAGE_COURSE_GROUP_RESUME_SIZE = "arg_collage_course_group_resume_size";
    String ARG_COLLAGE_COURSE_ID = "arg_collage_course_id";
    String ARG_COLLAGE_COURSE_AR_ID = "arg_collage_course_ar_id";
    String ARG_CANCEL_COLLAGE_COURSE = "arg_cancel_collage_course";
    String ARG_NEW_BUY_COURSE = "arg_new_buy_course";
    String ARG_CANCEL_COUNT = "arg_cancel_count";
    String ARG_MINE_COLLAGE_COURSE_DATEBEAN = "arg_mine_collage_course_datebean";






    /**
     * Keys from here to ARG_ATTEND_COURSE_MINE_FLAG all start with arg_attend_course_, which keeps
     * them apart from the shorter ARG_GROUP_ADMIN_FLAG, ARG_GROUP_FULL_FLAG and
     * ARG_GROUP_TIME_OUT_FLAG near the end.
     */
    String ARG_ATTEND_COURSE_GROUP_ID = "arg_attend_course_group_id";
    /**
     * The text contains "out_admin" although the name does not; ARG_ATTEND_COURSE_OUT_TIME_FLAG on
     * the next line is a separate key.
     */
    String ARG_ATTEND_COURSE_ADMIN_FLAG = "arg_attend_course_out_admin_flag";
    String ARG_ATTEND_COURSE_OUT_TIME_FLAG = "arg_attend_course_out_time_flag";
    String ARG_ATTEND_COURSE_CLOSE_FLAG = "arg_attend_course_close_flag";
    String ARG_ATTEND_COURSE_FULL_FLAG = "arg_attend_course_full_flag";
    String ARG_ATTEND_COURSE_GROUP_SIZE = "arg_attend_course_group_size";
    String ARG_ATTEND_COURSE_UPDATE_TIME = "arg_attend_course_update_time";
    String ARG_ATTEND_COURSE_END_TIME = "arg_attend_course_end_time";
    String ARG_ATTEND_COURSE_REMAINING_SIZE = "arg_attend_course_remaining_size";
    String ARG_ATTEND_COURSE_GROUP_PRESCRIPTION = "arg_attend_course_group_prescription";
    String ARG_ATTEND_COURSE_HEAD_URL = "arg_attend_course_head_url";
    String ARG_ATTEND_COURSE_TITLE = "arg_attend_course_title";
    String ARG_ATTEND_COURSE_BG = "arg_attend_course_bg";
    String ARG_ATTEND_COURSE_POSITION = "arg_attend_course_position";
    String ARG_ATTEND_COURSE_MINE_FLAG = "arg_attend_course_mine_flag";

    String ARG_EDIT_FLAG = "arg_edit_flag";
    String ARG_BILL_ID = "arg_bill_id";
    String ARG_BILL_NO = "arg_bill_no";
    String ARG_STUDENT_AVATAR = "arg_student_avatar";
    String ARG_STUDENT_NAME = "arg_student_name";
    String ARG_STUDENT_AGE = "arg_student_age";
    String ARG_STUDENT_GENDER = "arg_student_gender";
    String ARG_DETAILS_PAYMENT_STU_INFO = "arg_details_payment_stu_info";
    String ARG_DETAILS_PAYMENT_DATA = "arg_details_payment_data";
    String ARG_DETAILS_PAYMENT_CLASS_NAME = "arg_details_payment_class_name";
    String ARG_STU_ACCOUNT_MONEY = "arg_stu_account_money";
    String ARG_COURSE_BENEFIT_MONEY = "arg_course_benefit_money";
    String ARG_REFUND_DATA = "arg_refund_data";

    String CHANGED_STRING_ARRAY = "changed_string_array";
    String ARG_SIGNED_INFO_BEAN = "arg_signed_info_bean";
    String ARG_NORMAL_NEWS_POSITION = "arg_normal_news_position";
    String ARG_NORMAL_NEWS_DATA_BEAN = "arg_normal_news_data_bean";
    String ARG_MESSAGE_NOTIFY = "arg_message_notify";
    /**
     * Text ends in "save_local" without "_flag", and is a separate key from ARG_REMIND_STU_JSON
     * ("arg_remind_stu_json") further down.
     */
    String ARG_REMIND_STU_JSON_SAVE_LOCAL_FLAG = "arg_remind_stu_json_save_local";
    String PREVIEW_INFO = "preview_info";
    String PREVIEW_BEAN = "preview_bean";
    String MSG_NOTIFY_TEA_INFO = "msg_notify_tea_info";
    String ARG_TYPE_STUDENT_CONTACTS = "arg_type_student_contacts";
    String ARG_TYPE_TEACHER_CONTACTS = "arg_type_teacher_contacts";
    String  ARG_SHOW_ALL = "ARG_SHOW_ALL";
    String  ARG_IS_OPEN = "arg_is_open";
    String  ARG_COURSE_ID = "arg_course_id";
    String  ARG_COURSE_NAME = "arg_course_name";
    /**
     * ARG_FULL holds "arg_signup_full", so the text names sign-up while the constant does not.
     */
    String  ARG_FULL = "arg_signup_full";
    String ARG_CLASS_NAME = "arg_class_name";
    String ARG_COMMIT_HOMEWORK_FLG = "arg_commit_homework_flg";
    String ARG_LEAVE_CONSUME_FLAG = "arg_leave_consume_flag";
    String ARG_SET_LEAVE_DEDUCTED_FLAG = "arg_set_leave_deducted_flag";
    String ARG_SELECT_STU_NUM = "arg_select_stu_num";
    String ARG_IF_CAMPAIGN_ORIGIN = "arg_if_campaign_origin";
    /**
     * Text is "arg_campaign_origin_data_bean", without the "preview" that the name carries.
     */
    String ARG_CAMPAIGN_ORIGIN_PREVIEW_DATA_BEAN = "arg_campaign_origin_data_bean";
    String ARG_CAMPAIGN_COPY_CREATE = "arg_campaign_copy_create";   //新建并复制宣传活动

    String ARG_STUDENT_STATUS = "arg_student_status";
    String ARG_STU_COMMIT_HOMEWORK_TEXT_CONTENT = "arg_stu_commit_homework_text_content";
    String ARG_STU_COMMIT_HOMEWORK_DATA = "arg_stu_commit_homework_data";
    String ARG_PAY_TYPE = "arg_pay_type";       //购买模式
    String ARG_PAY_DEFAULT = "arg_pay_default";       //默认购买
    /**
     * Several re-edit keys exist with different text: "arg_flag_re_edit" here, plus
     * ARG_CAMPAIGN_REEDIT, ARG_IF_RE_EDIT, ARG_PUBLISH_REEDIT and ARG_COURSE_REEDIT; the reading
     * side must use the same constant as the writing side.
     */
    String ARG_FLAG_REEDIT = "arg_flag_re_edit";   //再编辑标志
    String ARG_REEDIT_CAMPAIGN_DATA_BEAN = "arg_reedit_campaign_data_bean";
    String ARG_CAMPAIGN_REEDIT = "arg_campaign_reedit";
    String ARG_CAM_POSTER_DATA_BEAN = "arg_cam_poster_data_bean";
    String ARG_EDIT_STUDENT_INFO = "arg_edit_student_info";
    String ARG_PUNCH_IN_ENTRANT = "arg_punch_in_entrant";
    String ARG_PUNCH_IN_DATA = "arg_punch_in_data";
    String ARG_PUNCH_IN_TYPE = "arg_punch_in_type";
    String ARG_PUNCH_IN_PRE_DATA = "arg_punch_in_pre_data";
    String ARG_PUNCH_IN_INFO_TYPE = "arg_punch_in_info_type";

    String ARG_NEWS_SHOW_PEOPLE = "arg_news_show_people";
    String ARG_NEWS_CHANGED = "arg_news_changed";

    String ARG_ACCID = "arg_accid";

    /**
     * These names say the values are maps, but a constant fixes only the key text, so the stored
     * object's type must match on both sides.
     */
    String ARG_CLASSROOM_ID_NAME_HASHMAP = "arg_classroom_id_name_hashmap";
    String ARG_TEA_ID_NAME_HASHMAP = "arg_tea_id_name_hashmap";
    String ARG_COURSE_TYPE_HASHMAP = "arg_course_type_hashmap";
    String ARG_COURSE_SUBJECT_HASHMAP = "arg_course_subject_hashmap";

    String ARG_BIND_SUBJECT = "bindSubject";
    String ARG_BIND_PHONE = "arg_bind_phone";

    String ARG_PAY_AGAIN = "arg_pay_again";
    String ARG_RBIID = "arg_rbiid";
    String ARG_EXPCNT = "expcnt";

    String SELECT_POSITION = "select_position";
    String ORG_ID = "org_id";
    String ORG_NAME = "org_name";
    String ORG_LABEL = "org_label";
    String CLASS_NAME = "class_name";
    String ARG_ORG_ADRESS = "arg_org_adress";
    String ARG_EDIT_OR_COPY_FLAG = "arg_edit_or_copy_flag";
    String ARG_IF_RE_EDIT = "ARG_IF_RE_EDIT";
    String ARG_SOURCE = "ARG_SOURCE";
    String ARG_PUBLISH_REEDIT = "arg_publish_reedit";
    String ARG_NEWS_COME_FROM = "arg_news_come_from";
    /**
     * Text is "arg_classinfobean" without underscores, separate from ARG_CLASS_BEAN's
     * "arg_class_bean" near the end.
     */
    String ARG_CLASS_INFO_BEAN = "arg_classinfobean";
    String ARG_AUTHENTICATION_DATA = "arg_authentication_data";

    /**
     * Same text as ARG_BUNDLE_REMIND_FIELD, so both constants name one entry.
     */
    String ARG_ORG_NOTICE_BEAN = "arg_org_notice_bean";
    String ARG_DELETE_NEWS_FLAG = "arg_delete_news_flag";
    String CONTACTS_NAME = "contacts_name";
    String ARG_AUTHORIZE_LOGIN_BEAN = "arg_authorize_login_bean";
    String ARG_SELECT_ORG_COURSE = "arg_select_org_course";
    String ARG_SELECT_EXCHANGE_COURSE = "arg_select_exchange_course";
    String ARG_SELECT_ORG_COURSE_ID = "arg_select_org_course_id";
    String ARG_EXCHANGE_COURSE_LIST = "arg_exchange_course_list";
    String ARG_COURSE_ARRANGE_PLAN_FILTER_DATA = "arg_course_arrange_plan_filter_data";
    String ARG_COURSE_ARRANGE_PLAN_FILTER_IDS = "arg_course_arrange_plan_filter_ids";
    String ARG_COURSE_ARRANGE_PLAN_FILTER_DATABEANS = "arg_course_arrange_plan_filter_databeans";
    String ARG_SEPARATE_PURCHASE = "arg_separate_purchase";
    String ARG_COMMON_STRING = "arg_common_string";
    String ARG_SELECT_COURSE_PKG_TYPE = "arg_select_course_pkg_type";
    String ARG_CAM_OR_COURSE_FLAG = "arg_cam_or_course_flag";

    String ARG_SAVED_WIFI_LIST = "arg_saved_wifi_list";
    String ARG_WIFI_LIST = "arg_wifi_list";
    String ARG_PAYMENT_ID = "arg_paymentid";
    String ARG_SYLLABUS = "arg_syllabus";
    String ARG_REPEAT_COURSE = "arg_repeat_course";
    String ARG_TERMS_OF_SERVICE_DIALOG_FLG = "arg_terms_of_service_dialog_flg";
    String ARG_TIME_ADDRESS = "arg_time_address";
    String ARG_CLASS_LONLAT = "arg_class_lonlat";
    String ARG_CLASS_ADDRESS_ID = "arg_class_address_id";
    String ARG_CLASS_ADDRESS = "arg_class_address";

    String ARG_SET_COURSE_SCHEME_CUSTOM_STU_DATA = "arg_set_course_scheme_custom_stu_data";
    String ARG_SET_COURSE_SCHEME_STU_NAMES = "arg_set_course_scheme_stu_names";
    String ARG_SET_COURSE_SCHEME_STU_ID = "arg_set_course_scheme_stu_id";
    String ARG_SET_COURSE_SCHEME_STU_DATA = "arg_set_course_scheme_stu_data";
    String ARG_FROM_HOUR_DEDUCTION_MANUAL = "ARG_FROM_HOUR_DEDUCTION_MANUAL";
    String ARG_REMOVED_REMIND_OBJ = "arg_removed_remind_obj";
    String ARG_REMOVED_REMIND_STID = "arg_removed_remind_stid";

    String BASE_SETTINGS = "base_settings";
    String ARG_IS_COURSE_PLANING = "ARG_IS_COURSE_PLANING";
    String ARG_SHOW_TYPE = "arg_show_type";
    String IMAGE_MODULE = "image_module";
    String SELECT_ID = "select_id";

    String ARG_FROM_QUIT_CLASS= "arg_from_quit_class";
    String SYNC_ORG = "sync_org";
    String SYNC_SEND_ORG_DATA = "sync_send_org_data";
    String ARG_SIGNED_CAMPAIGN_DETAIL_BEAN = "arg_signed_campaign_detail_bean";

    String ARG_STU_CUR_ORG_BEAN = "arg_stu_cur_org_bean";
    String ARG_REMIND_STU_FIELD_ARRAY = "arg_remind_stu_field_array";
    //列表传json  bean
    String ARG_REMIND_STU_JSON = "arg_remind_stu_json";
    String ARG_ONE_FOR_ONE = "arg_one_for_one";


    String ARG_CROP_VIEW_URI = "arg_crop_view_uri";

    /**
     * From here to the end the constants are in alphabetical order by name; that order says
     * nothing about their text, which still has to be checked against the whole file for clashes.
     */
    String ARG_ADDRESS_NAME = "arg_address_name";
    String ARG_BOOLEAN_EDIT = "arg_boolean_edit";
    String ARG_BOSS_DATA = "arg_boss_data";
    String ARG_CAMPAIGN_COURSE_TITLE = "arg_campaign_course_title";
    String ARG_CLASS_BEAN = "arg_class_bean";
    /**
     * Holds "collage_exist_data", with no arg_ prefix despite its ARG_ name.
     */
    String ARG_COLLAGE_EXIST_DATA = "collage_exist_data";
    String ARG_COURSE_COPY_CREATE = "arg_course_copy_create";
    String ARG_COURSE_END_TIME = "arg_course_end_time";
    String ARG_COURSE_REEDIT = "arg_course_reedit";
    String ARG_GROUP_ADMIN_FLAG = "arg_group_admin_flag";
    String ARG_GROUP_FULL_FLAG = "arg_group_full_flag";
    String ARG_GROUP_TIME_OUT_FLAG = "arg_group_time_out_flag";
    String ARG_GROWTH_PAYMENT_DATA = "arg_growth_payment_data";
    String ARG_INSTRUCTION_CLASS_NAME = "arg_instruction_class_name";
    /**
     * The name ends in CLA_ID but the text is "arg_instruction_claid", with no underscore before
     * id.
     */
    String ARG_INSTRUCTION_CLA_ID = "arg_instruction_claid";
    String ARG_INSTRUCTION_STU_COUNT = "arg_instruction_stu_count";
    /**
     * Holds "phone", the same text as AccountType.PHONE; if both are used on one container they
     * address one entry.
     */
    String ARG_MAP_PHONE = "phone";
    String ARG_NEWS_DETAILS_FROM_TYPE = "arg_news_details_from_type";
    String ARG_NOTIFICATION_TYPE = "arg_notification_type";
    String ARG_ORG_NAME = "arg_org_name";
    String ARG_RECHARGE_MSG_BEAN = "arg_recharge_msg_bean";
    String ARG_REEDIT_NEWS_DATA_BEAN = "arg_reedit_news_data_bean";
    String ARG_SET_GENERAL_PARAMS = "arg_set_general_params";
    String ARG_SUMMARY = "arg_summary";
    String ARG_TEA_DEL_FLG = "arg_tea_del_flg";
    /**
     * Holds "arg_title", a different key from TITLE's "title" at the top.
     */
    String ARG_TITLE = "arg_title";
    String ARG_UPDATE_TIME = "arg_update_time";
    String ARG_UPDATE_TYPE = "arg_update_type";
    String ATTENDTYPE = "attendTypeFromCourse";
    String CLASS_TIME = "class_time";
    String CONTACTS_DATA = "contacts_data";
    /**
     * Holds "copy_edit", distinct from ARG_PUBLISH_COPY_EDIT's "arg_publish_copy_edit" and from
     * ARG_EDIT_OR_COPY_FLAG.
     */
    String COPY_EDIT = "copy_edit";
    String COURSE_ARRANGE_BEAN = "course_arrange_bean";
    String GROWTH_RECORD_TYPE = "growth_record_type";
    String LEAVE_APPLY_BEAN = "leave_apply_bean";
    String LEAVE_ID = "leave_id";
    String REGISTRATION_NOTICES = "registration_notices";
    String TEACHER_PHONE = "teacher_phone";
    String VIEW_TYPE = "view_type";
}
