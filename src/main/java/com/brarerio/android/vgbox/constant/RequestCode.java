/*
 * Holds int request codes, all in the range 17001 to 17106, each labelled by the screen or action
 * whose result it marks. Fields of an annotation type are implicitly public static final, so the
 * interface serves as a plain constant holder. Every value is distinct, which is what lets one
 * result handler tell returns apart by code. Later entries are not in numeric order, so a new code
 * must be checked against the whole list, not just the last line.
 */
package com.brarerio.android.vgbox.constant;

public @interface RequestCode {

    /**
     * 待支付提取-》待支付列表
     */
    int WAIT_TO_PAY_CODE = 17001;

    /**
     * 继续支付
     */
    int PAY_AGAIN_CODE = 17002;

    /**
     * 修改学生编号
     */
    int EDIT_STUDENT_INFO_CODE = 17003;

    /**
     * 报名
     */
    int SIGN_UP_CODE = 17004;

    /**
     * The undocumented codes from here continue the 17xxx sequence, with 17005 to 17024
     * consecutive.
     */
    int SELECT_COLOR_STYLE = 17005;

    int SET_TIME_ADDRESS = 17006;

    int SET_MESSAGE_NOTIFY = 17007;

    int CAMPAIGN_PUBLISHED_CODE = 17008;

    int BG_IMAGE_LIB_CODE = 17009;

    int GET_SYNC_SEND_ORG = 17010;

    int SELECT_VOICE = 17011;

    int CALL_SUCCESS = 17012;

    int COMMIT_HOMEWORK_CODE = 17013;

    int BIND_PHONE_CODE = 17014;

    int EDIT_POSTER_CODE = 17015;

    int REQUEST_CODE_NOTICE = 17016;

    int REQUEST_CODE_REFUND_COURSE = 17017;

    int REQUEST_CODE_PUNCH_IN_COURSE = 17018;

    int SET_PUNCH_IN_INFO = 17019;

    int REQUEST_CODE_BUY_COURSE = 17020;

    int CANCEL_COURSE_ORDER_CODE = 17021;

    int SET_GENERAL_PUNCH_IN_INFO = 17022;

    int IMPORT_HISTORY = 17023;

    int HANDLER_SET_ORG_CODE = 17024;

    /**
     * 红色海报
     */
    int CAMPAIGN_TITLE = 17025;
    /**
     * The campaign poster field codes run consecutively from 17025 (title) to 17036; 17037 is
     * skipped and the block resumes at 17038.
     */
    int CAMPAIGN_BENEFIT_PRICE = 17026;
    int CAMPAIGN_ORIGIN_PRICE = 17027;
    int CAMPAIGN_NUM_LIMIT = 17028;
    int CAMPAIGN_END_TIME = 17029;
    int CAMPAIGN_CONTACT_PHONE = 17030;
    int CAMPAIGN_COURSE_INTRO = 17031;
    int CAMPAIGN_TIME_ADDRESS = 17032;
    int CAMPAIGN_SUITABLE_CROWD = 17033;
    int CAMPAIGN_COURSE_TEACHERS = 17034;
    int CAMPAIGN_SYLLABUS = 17035;

    int CAMPAIGN_REGISTRATION_NOTICE = 17036;

    int CAMPAIGN_SHOW_RANGE = 17038;

    int CAMPAIGN_SEND_SYNC_ORG = 17039;

    int CAMPAIGN_EDIT_DRAFT = 17040;
    int DAILY_PROBLEM_CLICK_COUNT = 17042;

    /**
     * 17098 sits out of sequence here; COPY_CLASS is 17097 and SET_ASSIST_COURSE_TEACHER is 17099,
     * so the value is still unique.
     */
    int CAMPAIGN_REFUND = 17098;

    int CROP_VIEW_CODE = 17043;

    int SELECT_EXCHANGE_COURSE = 17046;

    int DELETE_INFO_NEWS = 17045;

    int CLASS_OPERATED = 17044;

    int REQUEST_CODE_ADD_PARENT = 17041;

    int SELECT_CLASS = 17047;

    int CUSTOM_TEXT = 17048;

    int PUNCH_IN = 17049;
    int SELECT_GPS = 17050;
    int GO_TO_GROWTH_RECORD = 17051;
    int UPDATE_CLASS_IMAGE = 17052;
    int SELECT_REMIND_OBJ = 17054;
    int HAS_SELECT_REMIND_OBJ = 17053;
    int RENEW_SETTING = 17057;
    int RECHARGE_MSG_DETAIL = 17056;
    int SELECT_REMIND_TYPE = 17059;
    int CREATE_REMIND_PRIVATELY = 17060;
    int REMIND_HISTORY = 17058;
    int STU_ASK_FOR_LEAVE = 17061;
    int ID_AUTH_SETTING = 17062;
    int SET_CLASS_TIME = 17063;
    int COURSE_REPEAT_TYPE = 17064;
    int ADD_OR_EDIT_COURSE = 17065;
    int SELECT_COURSE = 17068;
    int SELECT_STU = 17070;
    int ONE_DAY_ATTEND_CONFIRM = 17071;
    int SELECT_TEACHER = 17066;
    int SELECT_CLASSROOM = 17067;
    int SET_CLASS_ADDRESS = 17074;
    int SET_COURSE_TEACHER = 17073;
    int SET_COURSE_NAME = 17072;
    int SELECT_CLASSES = 17069;
    int HANDLE_LEAVE_APPLY = 17075;
    int INPUT_LEAVE = 17076;
    int COMPLETE_CLASS_INFO = 17081;
    int HANDLE_COURSE_ADJUST = 17077;
    int COURSE_SCHEDULE_DETAIL = 17078;
    int EDIT_COURSE_SCHEDULE = 17079;
    int COURSE_SCHEDULE_FINISH_CONFIRM = 17080;
    int ADJUST_COURSE_SCHEDULE_DETAIL = 17082;
    int CHANGE_PUNCH_IN_INFO = 17083;
    int COMMEMT_REC_HISTORY = 17084;
    int COMMENT_LIST = 17085;
    int CREATE_ORG_DYNAMICS = 17086;
    int DYNAMIC_DETAIL = 17087;
    int SELECT_SUBJECT = 17088;
    int SET_GPS = 17089;
    int SET_WIFI = 17090;
    int ADD_TEA = 17091;
    int EDIT_CLASS = 17092;
    int REQUEST_CODE_ADD_STUDENT = 17093;
    int CHANGE_CLASS = 17094;
    int RENEWAL_INFO = 17095;
    int EDIT_TEA = 17096;
    int COPY_CLASS = 17097;

    /**
     * This closing block counts down from 17106 to 17099, so the largest code is at its head.
     */
    int AFTER_CLASS_DETAIL = 17106;

    int SEND_AFTER_CLASS = 17105;

    int FEEDBACK_REPLY = 17104;

    int HISTORY_ATTENDANCE = 17103;

    int SELECT_ORG = 17102;

    int STU_CHARGE_ACCOUNT = 17101;

    int EDIT_ORG_MAIN_PAGE = 17100;

    int SET_ASSIST_COURSE_TEACHER = 17099;
}
