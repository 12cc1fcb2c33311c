package com.brarerio.android.vgbox.constant;

/**
 * Declares only static fields and no methods, so values are read as NetConfig.NAME and nothing
 * here changes at run time. A constant's name and its value often use different words:
 * APP_FIND_CLASS_READING holds appOnReadClasssList, and APP_FIND_OPTIMIZE_INFO holds
 * appClassTableUpdateInfoByID. To find where a server path is used, search by the value, not by
 * the name.
 */
public class NetConfig {

    //外部网页
    public static final String VGBOX_HTML_PRODUCTION="http://static.app-server.example/";
    public static final String VGBOX_HTML_DEVELOP="http://static.dev-server.example/bigc/";


    //正式域名
   public static final String SERVER_URL="https://www.app-server.example/";
   public static final String SERVER_URL_HTTP = "http://www.app-server.example/";
    public static final String SERVER_WE17="https://www.app-server.example/code/";
    /**
     * Ends with a slash so that a bare page name can follow it. Only STUDENT_SPACE_SINGLE_JSP is
     * built from this constant. The many absolute H5 pages further down repeat the same prefix
     * literally, so changing this host or path does not move them.
     */
    public static final String SERVER_URL_H5="https://www.app-server.example/jsp/webh5/";


   /**
    * Points at a download host separate from SERVER_URL. APP_DOWNLOAD_HTML near the end holds
    * exactly this string as its own constant, so editing one leaves the other unchanged.
    */
   public static final String APK_DOWNLOAD_URL = "http://download-site.example/jsp/webh5/appDownload.jsp";


    /*
    好友、粉丝、关注
     */
    public static final String APP_FIND_UZORG_LIST="appFindUZOrgList";
    public static final String APP_BIG_PIC_JUDGEMENT="appBigPicJudgement";
    /*
     * 找我的订单
     */
    public static final String APP_ORDER_QUERY = "exempt/appOrderQuery";
    /**
     * A bare name placed among values that start with exempt/ or static/. Each value carries its
     * own segment or none, so moving a constant between the commented sections never changes the
     * address it builds.
     */
    public static final String APP_UPDATE_INTEGRA_LOGIN_LATER="appUpdateIntegralLoginLater";
    /*
     *app 我的--获取店铺信息
     */
    public static final String APP_FIND_COMMODITY_DETAILS = "exempt/appFindProductDetail";
    //app版本更新接口
    public static final String APP_GET_VERSION_INFO = "static/appDetectionVersion";
    /**
     * A full address equal to SERVER_URL_H5 followed by aboutUs.jsp. It is written out literally
     * rather than concatenated, so it must be edited by hand if the H5 host or path changes.
     */
    public static final String H5_ABOUT="https://www.app-server.example/jsp/webh5/aboutUs.jsp";
    /*
     * 获取验证码
     */
    public static final String APP_SEND_REGISTER_CHECK_CODE = "static/appSendRegisterCheckcode";
    //时间戳
    //无参
    public static final String GET_SERVER_TIMESTAMP="static/getSystemTimestamp";
    //获取系统公告
    public static final String FIND_SYS_ANNOUNCEMENT="static/findSysAnnoouncement";
    /*
     * 注册第一步
     */
    public static final String APP_LOGIN_FIRST = "static/appNewlogin";
    //直接短信发送
    public static final String APP_SEND_SUMMARY_DATA = "appIssueSummaryData";
    /*
     * 注册第二步
     */
    public static final String APP_REGISTEREDORG = "static/appRegisteredOrg";
    /*
     * 发送验证码
     */
    public static final String APP_SEND_CHECK_CODE = "static/appSendCheckcode";

    /*
 * 注册，获得当前用户选择的所有的机构（分页）
 */
    public static final String APP_LOGIN_AFTER_COUNTNUM = "apploginAfterCountNum";
    /*
     * 注册，获得当前用户选择的所有的机构
     */
    public static final String APP_LOGIN_AFTER_COUNT = "static/apploginAfterCount";
    /*
     * 获得当前登陆用户的个人信息
     */
    public static final String APP_LOGIN_FOR_USER_INFO = "static/apploginForUserInfo";
    /*
     * 忘记密码
     */
    public static final String APP_FORGET_PASSWORD = "static/appforgetThePassword";
    public static final String APP_LOGIN_AFTER_STARTUP_LOGO = "apploginAfterStartUpLogo";
    /*
     * 登出
     */
    public static final String APP_LOGIN_OUT = "static/apploginout";
    /*
     * 账号修改
     */
    public static final String APP_USER_UPDATE = "appUserUpdate";
    /*
     * 绑定第三方
     */
    public static final String APP_BIND_THIRD_ID = "code/appMapBindingThirdId";
    /*
     * 验证第三方登录
     */
    public static final String APP_VERIFY_THIRD_ID = "static/appVerifyThirdId";
    /**
     * Shares the words BindingThirdId with APP_BIND_THIRD_ID, but that constant holds
     * code/appMapBindingThirdId while this one holds static/appBindingThirdId. The two differ in
     * both segment and name. APP_THIRD_PLATFORM_LOGIN below repeats the code/ value of
     * APP_BIND_THIRD_ID character for character, so those two always build the same address.
     */
    public static final String APP_BINDING_THIRD_ID = "static/appBindingThirdId";
    /*
  解绑定第三方
  */
    public static final String APP_UNBIND_THIRD_ID_WITH_CODE = "static/appRemoveBindingThirdIdSendcode";
    /*
   * 发送解绑定第三方验证码
   */
    public static final String APP_UNBIND_SEND_CODE = "static/appSendRemoveBindingThirdIdcode";
    /*
     * 校验验证码
     */
    public static final String APP_CHECK_CHECK_CODE = "static/appCheckCheckcode";
    /*
     * 修改密码
     */
    public static final String APP_CHANGE_PASSWORD = "static/appOldForgetThePassword";
    /*
     * 第三方登录接口
     */
    public static final String APP_THIRD_PLATFORM_LOGIN = "code/appMapBindingThirdId";

    /**
     * A complete address rather than a relative path. It equals SERVER_WE17 followed by phonescan,
     * but it is written out literally, so a change to SERVER_WE17 or SERVER_URL is not picked up
     * here.
     */
    public static final String APP_LOGIN_WE_17_SCAN = "https://www.app-server.example/code/phonescan";

    /**
     * Built like APP_LOGIN_WE_17_SCAN above: the same code/ prefix on the main host, ending in
     * phoneLogin. It is likewise independent of SERVER_WE17, so the two literals have to be kept
     * in step by hand.
     */
    public static final String APP_LOGIN_WE_17_LOGIN = "https://www.app-server.example/code/phoneLogin";
    /*
     * 获取学生信息
     */
    public static final String APP_LET_FIND_STUDENT_INFO = "appFindStudentInfo";
    /*
  * 获取用户缴费详情
  */
    public static final String APP_FIND_PAYMENT_DETAILS = "appStdpay/getStdpayByPrimaryKey";
    /*
    * 获取用户缴费列表
    */
    public static final String APP_FIND_PAYMENT_DETAILS_LIST = "appStdpay/getStdpayList";
    public static final String APP_FIND_LACK_HOUR_BY_STID_CLANAME = "appFindlackhourBystidClaname";
    public static final String APP_FIND_PAYMENT_COURSE_LIST = "appStdpay/getStdpayCourseList";
    /**
     * 查询退费列表
     */
    public static final String APP_REFOUND_COSTBYSTDID = "appRefundCostByStidAndClaname";
    public static final String APP_REVOKE_RETURNS_STDPAY = "appRevokeReturnsStdpay";
    public static final String APP_SET_CUSTOM_SORT = "appSetCustomSort";

    public static final String APP_FIND_SHARE_LIST = "appfindFomalShareList";
    public static final String APP_FIND_ORG_COUNT="appFindOrgCnt";
    public static final String APP_FIND_ADVISE_LIST="appFindAdviseList";
    /**
     * The value spells Sutdent exactly as it stands. Because the value is the path itself, any
     * change to its spelling changes the address. A text search for Student will not find it, and
     * neither will a search for APP_FIND_CLASS_STUDENT_LIST, whose value appClassSutdentList uses
     * the same spelling.
     */
    public static final String APP_SELECT_STU_LIST_TO_CLASS = "appChooseSutdentList";

    /**
     * Holds appAdjustClassTable. APP_ADJUST_STU_CLASS_TABLE near the end holds the different
     * appStuAdjustClassTable, and APP_ADJUST_CLASS holds appAdjustmenCourse. The three are
     * distinct paths and cannot stand in for one another.
     */
    public static final String APP_STU_ADJUST_COURSE = "appAdjustClassTable";

    /**
     * 获取调课记录详情
     */
    public static final String APP_ADJUST_CLASS_DETAIL = "appGetAdjustClassTableDetails";

    public static final String APP_GET_HISTORY_CLASS_START_TIME = "appClassTableHistoryTime";
    public static final String APP_REVOKE_ADJUST_CLASS = "appRevokeAdjustClassTable";

    public static final String APP_GET_STU_ATTENDANCE = "appQueryAttendanceRecord";

    /**
     * 全部建议标记已读
     */
    public static final String APP_ALL_SIGN_READ="appAllSignRead";

    /**
     * Ends in ByCtid, while the student lookups APP_FIND_STUDENTS_BY_CLASS_ID and
     * APP_FIND_PARENTS_BY_CLASS_ID end in ByClaid. These are separate paths with separate key
     * names in their values.
     */
    public static final String APP_GET_STU_LIST_BY_CTID = "appFindStudentListByCtid";
    /**
     * The constant name lacks the APP_ prefix, but that has no bearing on the value, which follows
     * the usual app-prefixed pattern as appAddStudentDirectory.
     */
    public static final String BATCH_IMPORT_STUDENT = "appAddStudentDirectory";
    public static final String APP_UPDATE_CLASS_1V1_CLASS_IMAGE_DETAIL = "appUpdateStdRecord";
    public static final String APP_GET_MSG_LIST_BY_TYPE = "appQuerySmsCategoryList";
    public static final String APP_SET_PUNCH_IN_INFO = "appSaveTheLastData";
    public static final String APP_FIND_OPTIMIZE_INFO = "appClassTableUpdateInfoByID";
    public static final String APP_GET_ORG_TECHER_NUM = "appGetOrgTecherNum";
    public static final String APP_FIND_STU_REC_BY_DATE = "appFindStdHousesRecordByDate";
    public static final String APP_FIND_STU_REC_BY_DATE_DETAIL = "appFindStdHousesRecordDailyDetails";
    public static final String APP_GET_ORG_COURSE_PKGS = "appChooseOtherPackage";

    public static final String APP_SELECT_MSG_COUNT = "static/appSelectMsgCount";


    public static final String APP_FIND_STU_MY_COURSE_LIST = "appQueryStudentStdpay";
    public static final String APP_GET_ORG_CLASS_IMAGE_CLASS_LIST = "appGetOrgClassImageClassList";
    public static final String APP_FIND_STUDENT_LIST = "appFindSutdentList";
    /**
     * One of three siblings that share the prefix appGetOrgClassImageListModuleBy, ending in Class
     * here and in Teacher and Stu further down. APP_GET_ORG_CLASS_IMAGE_LIST_MODULE_BY_CLASS_1V1,
     * near the end, breaks the pattern and holds appFindClassRecordDetails.
     */
    public static final String APP_GET_ORG_CLASS_IMAGE_LIST_MODULE_BY_CLASS = "appGetOrgClassImageListModuleByClass";
    /**
     * 获取单条大图详情
     */
    public static final String APP_GET_ONE_CLASS_IMAGE_DETAIL = "appSelectRecord";

    public static final String APP_UPDATE_ONE_CLASS_IMAGE_DETAIL = "appUpdateGrowthrecordDetails";
    public static final String APP_TEA_PUNCHIN_REC_PRE_DATA = "appFindAttendRecordBySingleid";
    public static final String APP_GET_ATTENDANCE_BY_STU = "appAttRecordAccordingToStu";
    /**
     * Holds appDeleteClassRecord. MINI_MENU_DELETE_CLASS_RECORD further down holds the longer
     * appDeleteClassRecordByRemarkid, which is a separate path, so switching between the two
     * constants changes the address that is built.
     */
    public static final String APP_DELETE_ONE_CLASS_IMAGE_DETAIL_BY_CLASS_1V1 = "appDeleteClassRecord";
    public static final String APP_GET_ONE_CLASS_IMAGE_DETAIL_BY_CLASS_1V1 = "appFindRecordDetailsByRemarkid";
    public static final String APP_TEACHER_PUNCH_REC = "appOneTeacherPunchRecords";

    /**
     * 取消考勤
     */
    public static final String APP_REMOVE_ATTEND_RECORD = "appCancelPunchRecord";

    /**
     * Holds appClickRegistrationlist. APP_GET_SIGN_UP_USER_INFO near the end holds
     * appFindRegistrationlist, which differs only in the verb, so take care to pick the constant
     * by its value.
     */
    public static final String APP_CLICK_STUDENT_REGISTRATION = "appClickRegistrationlist";

    /**
     * Its value appFindOrgDailyProblemList is a prefix of APP_FIND_ORG_DEAILY_PROBLEM_LIST_BY_ORG,
     * which appends ByOrg. A search for the shorter string therefore also matches the longer one.
     */
    public static final String APP_GET_ORG_DAILY_EXAMINATION = "appFindOrgDailyProblemList";

    /*
      意见建议回复
       */
    public static final String APP_ADD_NEW_ADVISE_REPLY = "appAddNewAdviseReply";

    public static final String APP_FIND_STUDENT_COURSE_DISPLAY = "appFindStuCourseInfo";

    /**
     * Like the other appfind values in this class, the letter after app is lowercase here, while
     * many neighbours use appFind. These are distinct strings, so keep the case exactly as
     * written.
     */
    public static final String APP_FIN_SELF_ORG_LIST = "appfindSelfOrganizationList";

    public static final String APP_FIND_PRAISE_LIST = "appFindPraiseList";

    /**
     * Pairs with APP_FIND_SELF_GROUP_LIST below and APP_FIND_OTHER_GROUP_LIST near the end. All
     * three end in GroupList and differ only in the middle word.
     */
    public static final String APP_FIND_CONCERN_GROUP_LIST = "appFindConcernGroupList";
    public static final String APP_FIND_SELF_GROUP_LIST = "appFindSelfGroupList";
    /*
9.13    根据参数获取群成员
 */
    public static final String APP_FIND_GROUP_MEMBER = "appFindUserInfoByGroupid";

    /*
查找我的老师列表
 */
    public static final String APP_FIND__MY_TEACHER_INFO = "appfindMyTeacherInfo";

    /**
     * Holds appfindOrgTecherList. APP_FIND_TEACHER_LIST holds appfindTecherList and
     * APP_FIND_ORG_TEACHER_LIST holds appfindAddclassTecherList. The constant names differ only by
     * an underscore or a word, but their values are three different paths.
     */
    public static final String APP_FIND_ORG_TEACHERLIST = "appfindOrgTecherList";

    /**
     * Ends in ByClaidDetails. APP_GET_PUNCHIN_PREDATA_BY_CLAID near the end ends in plain ByClaid,
     * so the two constants, almost identical in name, reach different paths.
     */
    public static final String APP_GET_PUNCHIN_PREDATABYCLAID = "appGetPunchInPreDataByClaidDetails";

    /**
     * Holds appGetCustomizeSms, while APP_FIND_MESSAGE_HISTORY_COUNT near the end holds
     * appGetHistorySmsCnt. The similar names do not mean the values share a stem.
     */
    public static final String APP_FIND_MESSAGE_HISTORY = "appGetCustomizeSms";

    public static final String APP_FIND_CLASS_READING = "appOnReadClasssList";

    /**
     * Holds appOnReadStudents. APP_CLASS_CHANGE_IN_STUDY near the end holds appClassChangeInStudy,
     * so the two similarly named constants build different addresses.
     */
    public static final String APP_END_CLASS_CHANGE_IN_STUDY = "appOnReadStudents";

    public static final String APP_DELETE_CLASS_STFAMILY = "appDeleteClassStfamily";

    public static final String APP_QUIT_CLASS_STFAMILY = "appQuitClassStfamily";

    public static final String APP_STUDENT_ASSIGN_CLASS = "appDivideIntoClasses";


    public static final String APP_CHOOSE_CLASS_SEND = "appChoiceClassSend";

    public static final String APP_CHECK_CHOOSE_CLASS = "appChooseClassCheck";

    public static final String APP_USER_CLICK_NEWS = "appUserClickNews";
    public static final String APP_USER_UPDATE_PHONE = "appUserUpdatePhone";

    public static final String APP_USER_CLICK_LITTLE_QUESTION = "appUserClickQuestionBank";

    public static final String APP_USER_PRAISE = "appUserPraise";

    public static final String APP_WRITE_COMMENT = "appWriteAComment";

    /**
     * Holds appUserKnowPosterTransfer. APP_SET_KNOW_POSTER_TRANSFER near the end holds
     * appSetKnowPosterTransfer, which differs only in the word after app.
     */
    public static final String APP_USER_KNOW_POSTER_TRANSFER = "appUserKnowPosterTransfer";

    /**************************** 老师端**************************************************************/

    public static final String APP_TEACHER_FIND_COURSELIST = "appTeacherFindCourseList";
    public static final String APP_CREATE_NEW_ATTEND_RECORD = "appCreateNewAttendRecordByWeb";
    public static final String APP_FIND_REMIND_STU_LIST = "appFindNoticeStdList";
    /**
     * The name ends in CLASS_1V1_LIST, but the value is appFindRecordByClaid. Compare
     * CLASS_RECORD_TEA_DETAIL, which holds appFindRecordDetailsByid, and
     * APP_GET_ONE_CLASS_IMAGE_DETAIL_BY_CLASS_1V1, which holds appFindRecordDetailsByRemarkid.
     */
    public static final String APP_GET_ORG_CLASS_IMAGE_CLASS_1V1_LIST = "appFindRecordByClaid";
    public static final String APP_FIND_ATTEND_LIST_BY_PUNCH = "appfindAttendListByPunch";

    /**
     * The third member of the appGetPunchInPreData family, keyed ByStids. The other two end in
     * ByClaid and ByClaidDetails.
     */
    public static final String APP_GET_PUNCHIN_PREDATA_BY_STIDS = "appGetPunchInPreDataByStids";

    /**
     * Holds appUpdateShareGrowthNum. APP_QUERY_CLASS_IMAGE_SHARE_COUNT further down holds
     * appQueryShareGrowthNum, which has the same tail with a different verb.
     */
    public static final String APP_UPDATE_CLASS_IMAGE_SHARE_COUNT = "appUpdateShareGrowthNum";
    public static final String APP_QUERY_HOME_RED_CNT_BY_STU = "appQueryHomeRedCntByStu";
    public static final String APP_QUERY_ORG_HOME_TOP_NUM = "appQueryTopNum";
    /**
     * Pairs with the ByStu variant two lines up; the values differ only in their last three
     * letters. APP_HOME_RED_CNT near the end holds plain appHomeRedCnt without a suffix, a third,
     * separate path.
     */
    public static final String APP_QUERY_HOME_RED_CNT_BY_TEA = "appQueryHomeRedCntByTea";

    public static final String APP_QUERY_HOME_REMIND_BY_STU = "appQueryHomeRemindByStu";

    public static final String APP_SAVE_HOMEWORK_DRAFT = "appSaveHomeworkDraft";
    public static final String APP_UNVISIBLE_BY_CLAID = "appUnvisibleByclaid";
    public static final String APP_UPDATE_CLASS_BY_CLAID = "appUpdateClassByClaid";

    /**
     * Holds appfindDyMessageBoardList. APP_FIND_MESSAGE_BOARD_LIST further down holds
     * appfindMessageBoardList without Dy, so the two are separate paths.
     */
    public static final String APP_FIND_DY_MESSAGE_BOARD_LIST = "appfindDyMessageBoardList";

    public static final String APP_FIND_INFO_GPS_NUM = "appfindInfoGpsNum";
    public static final String APP_FIND_HOME_PAGE_GPS_NUM = "appfindOrgGpsNum";
    public static final String APP_FIND_HOMEWORK_READ_REPLY = "appGetHomeworkReply";

    /**
     * One of a set built on the HomeworkDraft stem: appSaveHomeworkDraft, appGetHomeworkDraftCnt
     * here, appGetHomeworkDraft next, and appUpdateHomeworkDraft later. The verb and suffix are
     * all that tell them apart.
     */
    public static final String APP_FIND_HOMEWORK_DRAFTS_NUM = "appGetHomeworkDraftCnt";
    public static final String APP_FIND_HOMEWORK_DRAFTS_LIST = "appGetHomeworkDraft";
    public static final String APP_REPLY_HOMEWORK_COMMENT = "appStuReplyTeacher";
    public static final String APP_UPDATE_HOMEWORK = "appUpdateHomework";
    /*
 反馈
 */
    public static final String APP_FIND_FEEDBACK_LIST = "appFindFeedbackList";

    //嵌套评论
    public static final String APP_SHOW_COMMENTS = "appShowComments";
    /**
     * The name speaks of reading a dynamic, but the value is appBrowseNews. Go by the value when
     * matching this constant to a server path.
     */
    public static final String APP_READ_DYNAMIC = "appBrowseNews";


    public static final String APP_SHARE_COURSE_TO_CLASSES = "appShareCourseToClasses";

    public static final String APP_STUDENT_LISTPAY = "appStudentListpay";

    public static final String APP_UPDATE_STUDENT_PAY = "appUpdateStdpay";

    public static final String APP_UPDATE_USERRID_BY_UID = "appupdateUserRidByUid";

    public static final String APP_UPDATE_OR_INSERT_CLASSROOM = "appUpdateOrInsertClassroom";

    public static final String APP_TEACHER_EXCLUDE_CLASS ="appTeacherExcludeClass";

    public static final String APP_TEACHER_EXCLUDE_COURSE ="appTeacherExcludeCourse";

    /***********************************************************************************************
     发送短信模块
     **********************************************************************************************/
    //发送短信提醒
    public static final String APP_SEND_RENEWAL_SMS = "appSendRenewSms";
    //获取机构可用短信数量
    public static final String APP_FIND_MSG_COUNT = "appSurplusSmsCnt";
    //获取短信充值套餐
    public static final String APP_GET_MSG_LIST = "appQuerySmallMenuSms";
    //获取短信充值记录
    public static final String APP_MSG_RECHARGE_REC = "appQuerySmsRechargeRecord";
    //获取短信详情
    public static final String APP_GET_MSG_DETAIL = "appQuerySmsDetails";
    //立即充值
    public static final String APP_GET_MSG_RECHARGE_ORDER = "appPayRechargeOrgmsgcnt";
    //继续充值
    public static final String APP_GO_ON_MSG_RECHARGE = "appGoOnPayRecharge";
    /***********************************************************************************************
     套餐
     **********************************************************************************************/
    //获取机构当前所选套餐
    public static final String GET_VIP_PRODUCT = "code/appFindOrgPaySetmeal";
    //订单查询
    public static final String APP_PAY_ORDER_QUERY = "exempt/appPayOrderQuery";
    //一键续费
    public static final String APP_STU_MUTI_RENEWAL = "appClassRenewal";
    //获取一键续费信息
    public static final String APP_STU_MUTI_RENEWAL_LIST = "appClassRenewalBaseInfo";
    /***********************************************************************************************
     屏蔽模块
     **********************************************************************************************/
    //屏蔽按钮
    public static final String SHIELD_NEWS_OR_SHARE="appUserUnlikeNews";
    //获取屏蔽数量
     public static final String APP_FIND_USER_UNLIKE_COUNT = "appFindUserUnlikeCount";
    //获取屏蔽详情
    public static final String APP_FIND_SDER_UNLIKE_ORG_LIST = "appfindUserUnlikeOrgList";
    public static final String APP_FIND_SDER_UNLIKE_USER_LIST = "appfindUserUnlikeUserList";
    /**
     * Sits in the shielding section yet holds appNewsDetails. The section headers only group
     * constants loosely and have no effect on any value.
     */
    public static final String APP_GET_NEWS_DETAILS = "appNewsDetails";
    //取消屏蔽
    public static final String APP_CANCE_USER_UNLIKE_ID = "appCancelUserUnlikeId";

    /*************************************************************************************************
     推广海报分享统计相关
     **********************************************************************************************/
    public static final String EXEMPT_APP_UPDATE_VISGPSCNT = "exempt/appUpdateVisgpscnt";
    //网店分享统计
    public static final String EXEMPT_APP_UPDATE_RVISCNT = "exempt/appUpdateRviscnt";

    /**
     * Holds appFindApplyBossByOrgid. APP_APPLY_BOSS further down holds appApplyBoss, the shorter,
     * separate path.
     */
    public static final String APP_APPLY_BOSS_STATUS= "appFindApplyBossByOrgid";

    //申诉
    public static final String APP_APP_SUBMIT_AUTHENTICATION="appSubmitAuthentication";


    public static final String APP_SEND_INVITE_FACE="appSendInviteFace";

    /**
     * Holds appFindStdHousesDate. It shares the appFindStdHouses stem with APP_FIND_STU_REC_INFO
     * (appFindStdHousesRecord) and the ByDate pair above, and differs from them in its ending.
     */
    public static final String APP_FIND_LIST_HAS_REC_INFO = "appFindStdHousesDate";

    /**
     * The first of a run of complete page addresses on the https host under /jsp/webh5/, the same
     * prefix as SERVER_URL_H5. Each one is spelled out instead of concatenated.
     * ORG_PRODUCT_DETAIL_URL ends in .html while its neighbours end in .jsp.
     */
    public static final String ORG_COURSE_DETAIL_URL = "https://www.app-server.example/jsp/webh5/courseDetails.jsp";
    public static final String ORG_PRODUCT_DETAIL_URL = "https://www.app-server.example/jsp/webh5/commoditiesData.html";
    public static final String ORG_STUDENT_DETAIL_URL = "https://www.app-server.example/jsp/webh5/studentDetails.jsp";
    public static final String STUDENT_SPACE_JSP = "https://www.app-server.example/jsp/webh5/yqxdt/h5GrowthMemoryOfAll.html";
    public static final String STUDENT_SPACE_SINGLE_JSP = SERVER_URL_H5+"yqxdt/h5GrowthMemoryOfSingle.html";
    public static final String SHRAE_STU_LIST_JSP = "https://www.app-server.example/jsp/webh5/mailList.jsp";
    /**
     * Ends with a question mark, so query parameters appended directly form the query: the first
     * one needs no leading ampersand and each one after it does. For example, appending a=1&b=2
     * gives app_mapOrgDetails.jsp?a=1&b=2.
     */
    public static final String ORG_DETAIL="https://www.app-server.example/jsp/webh5/app_mapOrgDetails.jsp?";
    /**
     * Full address of informationShare.jsp. NEWS_JSP_SIMPLE near the end holds just that file
     * name, without scheme, host or path.
     */
    public static final String NEWS_JSP ="https://www.app-server.example/jsp/webh5/informationShare.jsp";
    //新的链接
    public static final String H5_SHOP_DETAIL_NEW="https://www.app-server.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds"; //商铺首页
    /**
     * Only the file name shared by H5_SHOP_DETAIL_NEW and ORG_DETAIL, without host, path or query.
     * It matches app_mapOrgDetails.jsp inside either full address but is not an address by itself.
     */
    public static final String H5_SHOP_DETAIL_NEW_SIMPLE="app_mapOrgDetails.jsp"; //商铺首页
    /**************************** 用户端**************************************************************/


    public static final String APP_COURSE_SCHEDULE_GET_COURSE_PLAN_LIST = "appGetClassTableList";
    /*
    * 意见建议发布
    */
    public static final String APP_ADD_NEW_ADVISE_HOME = "appAddNewAdviseHome";
    /*
    * 意见建议显示
    */
    public static final String APP_FIND_ADVISE_DETAILS = "appFindAdviseDetails";
    public static final String APP_FIND_FOLLOW_NOTICE_NUM = "appEnrolStudentsManage/countFollowRemind";

    /**
     * Holds the same string as APP_FIND_ATTEND_SUBCOURSE below, appFindAttendsubcourse, so both
     * constants build the same address. APP_FIND_ORGATTEND_SUBCOURSE near the end holds the
     * different appFindOrgAttendsubcourse.
     */
    public static final String APP_FIND_ORG_ATTEND_SUBCOURSE = "appFindAttendsubcourse";

    public static final String APP_EDIT_FOLLOW_RECORD = "appEnrolStudentsManage/editFollowLog";
    /**
     * Holds appTeacherBuyCourse. APP_BUY_COURSE near the end holds appNewTeacherBuyCourse, a
     * separate path with New inserted.
     */
    public static final String APP_TEACHER_BUY_COURSE = "appTeacherBuyCourse";


    public static final String APP_ADD_COURSE_RECIPE = "appAddCourserecipe";

    public static final String APP_UPDATE_COURSE_RECIPE_BY_CLAID = "appUpdateCourserecipeByClaid";

    public static final String APP_GIVE_USER_GROUP_PRICE = "appGiveUserGroupPrice";


    public static final String APP_STUDENT_ATTEND = "appStudentAttend";

    /**
     * Holds the same string as APP_CREATE_NEW_HOMEWORK near the end, appCreateNewHomework. The two
     * names lead to one address, and editing either leaves the other unchanged.
     */
    public static final String APP_SEND_HOMEWORK = "appCreateNewHomework";

    public static final String APP_TEACHER_AFTER_CLASS = "appTeacherSendTask";

    public static final String APP_FIND_ORG_AFTER_CLASS_HOMEWORK = "appTaskTeacherList";

    @Deprecated
    public static final String APP_FIND_AFTER_CLASS_LIST = "appNoticeNewTeacherList";


    @Deprecated
    public static final String APP_FIND_STU_AFTER_CLASS_LIST = "appNoticeNewFamilyList";

    /*
* 作业
 */
    public static final String APP_FIND_STU_AFTER_CLASS_HOMEWORK = "appTaskFamilyList";

    public static final String APP_FIND_NOTICE_COURSE_NAME = "appFindNoticeClanameList";
    public static final String APP_FIND_NOTICE_DRAFTS = "appFindNoticeDrafts";

    public static final String GET_VIP_ORDER = "appOrgPayRecharge";
    public static final String APP_FIND_ORG_TEA_CLA_LIST = "appFindOrgTeaClaListByUid";
    /*
      服务协议
       */
    public static final String H5_USER_AGREEMENT ="https://www.app-server.example/jsp/webh5/userAgreement.jsp";


    /**
     * Begins a group whose values pair check, set and delete verbs with AccountCipher and
     * AccountNumber. The verb is the only difference between several of them, for example
     * appCheckAccountCipher and appSetAccountCipher.
     */
    public static final String APP_CHECK_ACCOUNT_CIPHER = "appCheckAccountCipher";
    public static final String APP_FIND_ALL_ORGID_LIST_BY_UID = "appFindAllOrgidlistByUid";
    public static final String APP_SET_ACCOUNT_NUMBER = "appSetAccountNumber";
    public static final String APP_SET_ACCOUNT_CIPHER = "appSetAccountCipher";
    public static final String APP_LARGE_CASH_WITHDRAWAL_CONFIRMAT = "appLargeCashWithdrawalConfirmat";
    public static final String APP_FIND_DETAIL_INTEGRAL = "appFindDetailIntegral";
    public static final String APP_INTEGRAL_OPERATION = "appIntegralOperation";
    public static final String APP_DEL_ACCOUNT_NUMBER = "appDelAccountNumber";

    public static final String APP_INVITATION_INFO_LIST = "appfindUnReadInvitation";
    public static final String APP_ACCEPT_INVITATION_INFO = "appReadInvitation";
    /**
     * The name says it reports an accepted invitation, but the value is only appReport. Go by the
     * value when tracing the path.
     */
    public static final String REPORT_ACCEPT_INVITATION = "appReport";
    public static final String APP_ALLOCATE_FILL_RECORD = "appEnrolStudentsManage/createFollowLog";
    public static final String APP_FIND_FOLLOW_RECORD_DETAILS = "appEnrolStudentsManage/getEnrolStudentByPrimaryKey";
    /**
     * Pairs with APP_UPDATE_USER_LOGIN_TIME two lines down. Both carry the exempt/ segment, unlike
     * their bare neighbours, and differ only in add against update.
     */
    public static final String APP_ADD_USER_LOGIN_TIME = "exempt/appaddUserLoginTime";
    public static final String APP_FIND_NEARBY_LIST = "appfindSurroundingShareList";
    public static final String APP_UPDATE_USER_LOGIN_TIME = "exempt/appupdateUserLoginTime";

    /**
     * Holds appGetMyfavoriteNewsList. APP_FIND_MY_FAVOURITE_NEWS_LIST near the end holds
     * appfindMyfavoriteNewsList, which has a different verb and case, so the two names reach
     * different paths.
     */
    public static final String APP_GET_MY_FAVOURITE_NEWS_LIST = "appGetMyfavoriteNewsList";

    public static final String APP_ADD_QUESTION_BANK = "appAddQuestionBank";
    public static final String APP_DELETE_QUESTION_BANK = "appDeleteQuestionBank";
    public static final String APP_EDIT_QUESTION_BANK = "appUpdateQuestionBank";
    public static final String APP_FIND_QUESTION_BANK = "appFindQuestionBank";
    public static final String APP_COPY_MOVE_QUESTION = "appMoveOrCopyQuestions";

    public static final String APP_ADD_QUESTION = "appAddQuestion";
    public static final String APP_DELETE_QUESTION = "appDeleteQuestions";
    public static final String APP_UPDATE_QUESTION = "appUpdateQuestion";
    public static final String APP_FIND_QUESTIONS = "appFindQuestions";
    /**
     * The value puts the stem first, as appQuestionBankComment, while the name puts the verb
     * first. Search by the value.
     */
    public static final String APP_COMMENT_LITTLE_QUESTION = "appQuestionBankComment";
    public static final String APP_ADD_SHARE_COMMENT = "appAddShareComment";
    public static final String APP_DELETE_SHARE_COMMENT = "appDelShareComment";
    public static final String APP_FIND_SHARE_COMMENT_LIST = "appFindShareCommentList";
    public static final String APP_FIND_SHARE_REPLY_LIST = "appFindShareReplyList";
    public static final String APP_ADD_SHARE_REPLY = "appAddShareReply";
    //删除评论
    public static final String APP_DEL_COMMENT = "appDelComment";
    //删除评论
    public static final String APP_DELETE_COMMENT = "appDeleteComment";


    public static final String APP_FIND_NEWS_LIST = "appfindNewsList";
    public static final String APP_FIND_GROWTH_PAYMENT_DETAIL = "appfindCostByGrowthRecord";
    public static final String APP_ADD_ATTEND_SUBCOURSE = "appAddAttendsubcourse";
    public static final String APP_FIND_ATTEND_SUBCOURSE = "appFindAttendsubcourse";
    public static final String APP_ADD_PARENTS = "appAddParents";
    /**
     * The name words QUIT and CANCLE do not appear in the value appStudentCancelRetire.
     */
    public static final String APP_QUIT_CANCLE_CLASS = "appStudentCancelRetire";
    public static final String APP_UPDATE_PARENT_STUDENT = "appUpdateParentStudent";
    /**
     * Holds appAccountDetails. APP_FIND_ACCOUNT_INFO near the end holds appFindAccountInfo, which
     * is a separate path.
     */
    public static final String APP_GET_WE_ACCOUNT_DETAILS = "appAccountDetails";

    /**
     * Holds appNewCreateCourse. APP_NEW_OR_EDIT_COURSE further down holds appNewBuildCurriculum,
     * which is a different string despite the similar name.
     */
    public static final String APP_NEW_CREATE_COURSE = "appNewCreateCourse";

    public static final String APP_FIND_CLASS_STUDENT_LIST = "appClassSutdentList";
    public static final String APP_FIND_REMARK_LIST = "appFindRemarkList";
    /**
     * The name mentions save or delete, but the value is the single path appPreserveRemarkRecord.
     */
    public static final String APP_SAVE_OR_DELETE_REMARKRECORD = "appPreserveRemarkRecord";
    public static final String APP_QUERY_REMARK_RECORD = "appQueryRemarkRecord";
    public static final String APP_FIND_CLASS_RECORD_BY_TEACHER = "appFindClassRecordByTeacher";
    public static final String APP_CLASS_ATTENDANCE_RECORD = "appAttendanceRecordByClaid";

    public static final String APP_TEACHER_DATA = "appTeacherData";
    /**
     * Starts a run of values that begin with appOrgIncome. APP_INCOME_RENEWALS_REMIND_LIMIT breaks
     * the prefix as appOrgSetRenewalsRemindLimit, and APP_ORG_INCOME_BY_CLOSURE further down
     * rejoins it as appOrgIncomeByClosure.
     */
    public static final String APP_INCOME_STU_LIST = "appOrgIncomeStuList";
    public static final String APP_INCOME_TAB_NUM = "appOrgIncomeEachColumnNum";
    public static final String APP_INCOME_RENEWALS_REMIND = "appOrgIncomeRenewalsRemind";
    public static final String APP_INCOME_SET_REMIND_TYPE = "appOrgIncomePrivateAndNeglect";
    public static final String APP_INCOME_DETAIL = "appOrgIncomeDetails";
    public static final String APP_INCOME_DETAIL_HISTORY = "appOrgIncomeHistoricalData";
    public static final String APP_INCOME_RENEWALS_REMIND_LIMIT = "appOrgSetRenewalsRemindLimit";
    public static final String APP_INCOME_REMIND_HISTORY = "appOrgIncomeReminderRecord";

    public static final String APP_INCOME_COURSE_CONSUME = "appOrgIncomeByCourseExpense";
    /**
     * Holds appfindSameCostCourse. APP_FIND_SAME_COURSE near the end holds
     * appNewfindSameCostCourse, the same string with New inserted after app.
     */
    public static final String APP_FIND_SAME_COST_COURSE = "appfindSameCostCourse";

    /**
     * Its value appNewsTopNum begins with the value of APP_NEWS_TOP on the next line, appNewsTop.
     * A plain substring search for the shorter one matches both.
     */
    public static final String APP_NEWS_TOP_NUM = "appNewsTopNum";
    public static final String APP_NEWS_TOP = "appNewsTop";
    public static final String APP_GET_PERSON_COLLAGE_COURSE_STATUS = "appOrgGroupPersonDetails";

    public static final String APP_FIND_INTENTION_COURSE_LIST = "appEnrolStudentsManage/getEnrStuIntentionalCourseList";    //生源管理-获取有意向课程列表
    public static final String APP_SAVE_INTENTION_COURSES = "appEnrolStudentsManage/saveEnrStuIntentionalCourseList";        //生源管理-保存有意向课程列表
    public static final String APP_ADD_INTENTION_COURSE = "appEnrolStudentsManage/createEnrStuIntentionalCourse";    //生源管理-添加有意向课程
    public static final String APP_DELETE_INTENTION_COURSE = "appEnrolStudentsManage/deleteEnrStuIntentionalCourse";    //生源管理-删除有意向课程

    /**
     * Holds appClosureStdpay. APP_CLASS_CLOSURE_STDPAY holds appClassClosureStdpay and
     * APP_CLASS_CLOSURE holds appClassClosure: three closure paths with different values.
     */
    public static final String APP_FINISH_COURSE = "appClosureStdpay";
    public static final String APP_CANCEL_BLESSINGS = "appCancelBlessings";
    public static final String APP_FIND_BACKLOG_EVENT_DETAILS = "appEventsImperfect";
    public static final String APP_FIND_ORG_PAY_INFO = "appFindOrgPayInfo";
    public static final String APP_UPDATE_PAY_END_TIME = "appUpdateStdpayEndtime";
    public static final String APP_PAY_SUCCESS_COLLAGE_COURSE_DETAIL = "appGroupBookingBackInfo";
    public static final String APP_GET_CAMPAIGN_VISITORS_INFO = "code/findNvisitorListByNid";
    public static final String APP_GET_CAMPAIGN_SIGNED_USER = "appRegistrationStudent";
    public static final String APP_COLLAGE_COURSE_REFUND = "appGroupRefund";   //拼团退款接口
    public static final String APP_CAMPAIGN_REFUND = "appActivityRefund";
    public static final String APP_GET_SIGNED_CAMPAIGN_INFO = "appFamilyActivityInfo";   //家长已报名活动的信息
    public static final String APP_USER_CANCEL_COLLAGE_COURSE = "appCancelMyGroup";

    /**
     * Holds appfindNewParentListByClaid. APP_FIND_PARENTS_BY_CLASS_ID further down holds
     * appfindParentListByClaid without New, a separate path.
     */
    public static final String APP_NEW_FIND_PARENTS_BY_CLASS_ID = "appfindNewParentListByClaid";
    public static final String APP_GET_NEWS_CAMPAIGN_EDIT_RECORD = "appNewsUpdateRecord";

    public static final String APP_REMOVE_TEACHER_COURSE_CLASS = "appRemoveTeacherCourseClass";
    public static final String APP_UPDATE_CLASS_TEACHER = "appUpdateClassTeacher";

    /**
     * Holds appUpdateClassesInfo. APP_UPDATE_CLASS_INFO further down holds
     * appUpdateClassMembersInfo, so the two update names are not interchangeable.
     */
    public static final String APP_EDIT_CLASS = "appUpdateClassesInfo";
    public static final String APP_NEWS_HIT = "appNewsHit";

    /**
     * An absolute address on an outside host, not SERVER_URL. It ends in src=, so the address of
     * the document to preview is appended as the value of that last query parameter.
     */
    public static final String APP_DOC_PREVIEW_URL = "https://view.officeapps.live.com/op/view.aspx?src=";


    public static final String APP_FIND_CREDIT_ORGANIZATION_LIST = "appfindCreditOrganizationList";

    /**
     * Holds appfindClassCostList. APP_FIND_STU_COURSE_LIST further down holds
     * appNewFindClassCostList, which adds New and capitalises Find.
     */
    public static final String APP_FIND_CLASS_COSTLIST = "appfindClassCostList";
    public static final String APP_ADJUST_CLASS = "appAdjustmenCourse";
    public static final String APP_CLASS_CLOSURE_STDPAY = "appClassClosureStdpay";
    public static final String APP_STUDENT_TO_PAY_COURSE = "appBuyCourseForStd";
    public static final String APP_TEACHER_COURSE_CLASS = "appTeacherCourseClass";
    public static final String APP_CLASS_DETAIL = "appClassDetails";
    public static final String APP_SEARCH_ORG_LIST = "appSearchOrganizationList";



    //E商店铺相关接口
    public static final  String APP_SET_SHOP_MANAGER = "exempt/appUpdateNetworkMall";
    public static final String APP_FIND_ALL_STISLIST_BY_SYSTID = "appfindAllStisListBySystid";
    /**
     * Holds exempt/appInputProduct. APP_ADD_ONLINE_SHOPPING_PRODUCT further down holds bare
     * appInputProduct, so the two build different addresses despite the same final name.
     */
    public static final String APP_E_SHOP_ADD_COMMODITY="exempt/appInputProduct";
    public static final String APP_UPDATE_COMMODITY="exempt/appUpdateProductInfo";
    public static final String APP_FIND_INVENTORY_CHANGE="exempt/appFindProductStockChange";
    public static final String APP_CHANGE_INVENTORY="exempt/appModifyPurchase";
    /**
     * The name words do not appear in the value exempt/appTransferMoney, which uses the same
     * exempt/ segment as the shop entries around it.
     */
    public static final String WITHDREW_DEPOSIT= "exempt/appTransferMoney";
    public static final String APP_TEACHER_UPDATE = "appTeacherUpdate";




    public static final String APP_GET_ORG_CODE = "appgetOrgCode";
    public static final String APP_GET_STU_CODE = "appgetStdCode";


    public static final String APP_INPUT_STUDENT="appInputStudents";
    //好友、粉丝机构信息
    public static final String APP_FIND_FANS_ORG_LIST = "appfindFunsOrganizationList";
    public static final String APP_FIND_CUSTOMER_SERVICE_LIST = "appfindCustomerList";

    public static final String APP_AROUND_ORG_LIST = "appAroundOrglist";

    public static final String APP_MY_ORG_LIST = "appMyOrgList";

    public static final String APP_RECOMMEND_ORG = "appRecommendOrg";

    public static final String APP_NEW_OR_EDIT_COURSE = "appNewBuildCurriculum";//新建或者编辑课程
    public static final String APP_GET_NEARBY_TEA_LIST = "appTeacherCenter";
    public static final String APP_GET_SHARED_COURSE_CLASSES_DATA = "appFindStudentClassesByOrgid";
    public static final String APP_SHARE_ORGIN_NEWS = "appShareOrginNews";

    //老带新
    public static final String APP_INVITE_USER_REGISRER = "static/appInviteUserRegisrer";
    /**
     * Holds the same string as ACCEPT_INVITATION further down, appParentAccetpInvite, spelled as
     * it stands. Both names produce one address.
     */
    public static final String APP_PARENT_ACCEPT_INVITE = "appParentAccetpInvite";
    public static final String APP_PARENT_INVITE_USER_REGISTER = "appParentInviteUsers";
    public static final String APP_OPEN_CLOSE_COURSE = "appSetCourseOpenOrClose";//开启关闭课程

    /**
     * One of the values that begin with code/appMap. The others are APP_MAP_ADD_READ_OR_SHARE_NUM,
     * APP_MAP_SAVE_CALL_DATA, APP_MAP_SAVE_QRCODE and APP_MAP_VERIFY_THIRD_ID near the end, plus
     * APP_BIND_THIRD_ID.
     */
    public static final String APP_USER_CLICK_ORGS = "code/appMapSaveVisitorsInYQX";

    public static final String APP_FIND_COURSE = "appFindCurriculum";
    public static final String APP_FIND_COURSE_LIST_STU = "appStudentFindCurriculum";   //学生：获取课程列表
    public static final String APP_UPDATE_STUDENT_INFO = "appUpdateStuDataDetails";
    /**
     * Holds appOneGroupDetails, while the WITHOUT_PAGE variant on the next line holds
     * appGroupDetails. The two names differ by a suffix and their values by the word One.
     */
    public static final String APP_GET_ONE_STATUS_MEMBER_LIST = "appOneGroupDetails";
    public static final String APP_GET_ONE_STATUS_MEMBER_LIST_WITHOUT_PAGE = "appGroupDetails";
    public static final String APP_GET_ORG_CLASS_IMAGE_LIST_MODULE_BY_TEACHER = "appGetOrgClassImageListModuleByTeacher";      //老师：获取大图界面的大图列表
    public static final String APP_GET_ORG_CLASS_IMAGE_LIST_MODULE_BY_STU = "appGetOrgClassImageListModuleByStu";      //学生：获取大图界面的大图列表
    public static final String APP_GET_ONE_STATUS_MEMBER_ORDER_INFO = "appClickOneOfGroup";
    public static final String APP_QUERY_POSTER_SHARE_CNT = "appQueryShareFesNum";
    public static final String APP_STUDENT_FIND_ALL_ORG_LIST = "appStudentFindAllOrglist";
    public static final String APP_FIND_STUDENT_INFO = "appFindStuDataDetails";
    /**
     * Bare, whereas the teacher variant on the next line carries exempt/ and the family variant
     * further down is bare again. The three face-update paths therefore do not share one form.
     */
    public static final String APP_UPDATE_STUDENT_FACE = "appUpdateStudentFaceUrl";
    public static final String APP_UPDATE_TEACHER_FACE = "exempt/appUpdateTeacherFaceurl";
    public static final String APP_FIND_TEACHER = "appFindTeacher";

    public static final String APP_ADD_STUDENT_FAMILY = "appAddStudentParents";
    public static final String APP_DELETE_STUDENT_FAMILY = "appDeleteStuParent";
    public static final String APP_FIND_FAMILY_LIST = "appFindFamilyList";

    /**
     * Holds appCreateNewClass. APP_CREATE_CLASS a few lines down holds appCreateClass, so the two
     * creation constants build different addresses.
     */
    public static final String APP_CREATE_NEW_CLASS = "appCreateNewClass";
    public static final String APP_ADJUST_TEACHER_TO_CLASS = "appAdjustTeacherToClass";//老师：给单个班级添加老师
    public static final String APP_UPDATE_CLASS_INFO = "appUpdateClassMembersInfo";//老师：编辑班级信息
    public static final String APP_CLASSES_LIST_VIEW = "appClassesListView";     //老师：获取班级列表
    /**
     * Carries the code/ segment and holds appfindStudentListView, although the name speaks of
     * parents by class id.
     */
    public static final String APP_FIND_PARENT_LIST_BY_CLAID="code/appfindStudentListView";
    public static final String APP_FIND_STU_COURSE_LIST = "appNewFindClassCostList";
    /**
     * Holds appfindClassesList. APP_CLASSES_LIST_VIEW holds appClassesListView and
     * APP_FIND_CLASS_BY_UID holds appfindClassesByUid: the class-list values differ in more than
     * case.
     */
    public static final String APP_FIND_CLASS_LIST ="appfindClassesList";   //获取班级列表
    public static final String APP_FIND_ORGANIZATION_LIST = "appfindOrganizationList";
    public static final String APP_CREATE_CLASS = "appCreateClass";  //创建班级


    public static final String APP_STUDENT_RECHARGE = "appStudentRecharge";
    public static final String APP_FIND_USER_ZONE = "appFindUserZone";     //查看个人空间

    public static final String APP_FIND_USER_SHARE = "appFindUserShare";

    public static final String APP_GET_ORG_LITTLE_QUESTION = "appFindOrgDailyQuestion";
    public static final String APP_GET_DAILY_EXAMINATION="appFindDailyProblem";

    public static final String APP_ADD_MY_FAVOURITE = "appAddMyfavorite";
    public static final String APP_FIND_MY_FAVOURITE_ORG_LIST = "appfindMyfavoriteOrgList";

    /**
     * Holds appfindOrgNvisitor. APP_FIND_ORGN_VISITOR_NUM near the end holds
     * appfindOrgNvisitorNum, which is this value plus Num.
     */
    public static final String APP_FIND_ORG_NVISITOR = "appfindOrgNvisitor";
    public static final String APP_NOTICE_BOARD_ALLOT_CLASS = "appClassificationOfStu";
    public static final String APP_VALIDATE_PHONE_ADD_ENROLL_STUDENT = "appEnrolStudentsManage/verificationCode";
    public static final String APP_FIND_REMIND_FILTER_DATA = "appScreenOrgidByPhone";
    public static final String APP_UPDATE_CLASS_NOTICE_BYNID = "appUpdateClassnoticeByNid";
    public static final String APP_UPDATE_SENDING_NOTICE_RECORD = "appUpdateSendingNoticeRecord";

    public static final String APP_DELETE_TEACHER = "appDeleteTeacher";

    public static final String APP_UPDATE_STDRECORD_BY_RECID = "appUpdateStdrecordByRecid";
    public static final String APP_FIND_STUDENTS_BY_CLASS_ID = "appfindStudentListByClaid";

    public static final String ACCEPT_INVITATION = "appParentAccetpInvite";
    public static final String APP_LOGOUT_ORGAN = "appLogoutOrgan";
    public static final String APP_ADD_CLASS_NOTICE = "appAddClassnotice";
    public static final String APP_ADD_MY_CONCERN = "appAddMyconcern";
    public static final String APP_GET_COURSE_SUBJECT = "appFindSubject";
    public static final String APP_GET_COURSE_TYPE = "appFindCourseSort";
    public static final String APP_UPDATE_COURSE_SUBJECT = "appUpdateSubject";
    public static final String APP_UPDATE_COURSE_TYPE = "appUpdateCourseSort";
    public static final String APP_CHECK_REPEOPLE_PHONE = "static/appCheckRePeoplePhone";
    /**
     * One of a family of values that start with appNotice and end in List, used for teacher,
     * class, one-for-one and student lists in the lines that follow. Only the middle word varies
     * among them.
     */
    public static final String APP_FIND_TEACHER_LIST_SEND_OBJECT = "appNoticeTeaList";
    public static final String APP_FIND_STU_AFTER_CLASS_NOTICE = "appNotificationsFamilyList";
    public static final String APP_ADD_STUDENT = "appAddStudent";
    public static final String APP_FIND_TEACHER_LIST = "appfindTecherList";
    public static final String APP_FIND_CLASS_LIST_SEND_OBJECT = "appNoticeClaList";
    public static final String APP_FIND_OTO_LIST_SEND_OBJECT = "appNoticeOneForOneList";
    public static final String APP_FIND_STUDENT_LIST_SEND_OBJECT = "appNoticeStdList";
    public static final String APP_DELETE_CLASS = "appDelClasses";
    public static final String APP_FIND_CLASS_BY_COURSE_ID = "appFindClassByCourseid";
    public static final String APP_FIND_PARENTS_BY_CLASS_ID = "appfindParentListByClaid";
    public static final String APP_FIND_RELATION_BY_RID = "appFindRelationsByRid";
    public static final String APP_FIND_RELATION_BY_ID = "appFindRelationById";
    public static final String APP_FIND_ORG_TEACHER_LIST = "appfindAddclassTecherList";
    public static final String APP_FIND_CLASS_BY_UID = "appfindClassesByUid";
    public static final String APP_ADD_TEACHER = "appAddTeacher";
    public static final String APP_ZONE_TEACHER_INFO = "appZoneTeacherInfo";
    public static final String APP_GOOD_LESSON_CHOICE = "appGoodLessonChoice";
    /**
     * The name is spelled COUTSE as it stands, and the value is appUpdateCourse.
     * APP_DO_COMPLETE_COURSE near the end holds the separate appUpdateCurriculumByCilid.
     */
    public static final String APP_UPDATE_COUTSE = "appUpdateCourse";
    public static final String APP_FIND_COURSE_LIST_BY_ORGID="appFindCourseListByOrgid";   //获取机构的课程列表
    public static final String APP_DELCOURSE_BY_ORGID="appDelCourseByOrgid";   //删除机构的课程
    public static final String APP_EXISTS_COURSE_BY_ORGID="appExistsCourseByOrgid";   //判断机构下是否有课程

    public static final String APP_FIND_COURSE_DETAILS="appFindCourseInfo";


    public static final String APP_CLOSE_CAMPAIGN_OR_COURSE="appCloseNewsActivity";


    /**
     * Carries static/ and, unlike most values, has no app prefix after it.
     * APP_FIND_NOTICE_DETAILS_AFTER_CLASS holds appNoticeDetails, a different address.
     */
    public static final String APP_FIND_NOTICE_DETAILS = "static/findNoticeDetails";
    public static final String APP_QUERY_CLASS_IMAGE_SHARE_COUNT = "appQueryShareGrowthNum";

    public static final String APP_FIND_NOTICE_DETAILS_AFTER_CLASS = "appNoticeDetails";
    public static final String APP_FIND_ORG_AFTER_CLASS_QB = "appQuestionBankTeacherList";
    public static final String APP_FIND_STU_AFTER_CLASS_QB = "appQuestionBankFamilyList";
    public static final String APP_NOTICE_STU_DELETE = "appStuDeleteNotifyById";

    public static final String APP_FIND_ORG_AFTER_CLASS_NOTICE = "appNotificationsTeacherList";
    public static final String APP_SEND_NOTICE = "appSendNotices";
    public static final String APP_NOTIFICATION_FIND_MESSAGE = "appFindMessages";
    /**
     * Begins values that end in GroupInfoDetails, GroupDetails, GroupBooking and GroupInfo.
     * Several of them differ only in Family against Org after app.
     */
    public static final String APP_GET_ONE_COLLAGE_COURSE_DETAIL = "appFamilyGroupInfoDetails";
    public static final String APP_GET_ONE_COLLAGE_COURSE_STATUS = "appOrgGroupDetails";
    public static final String APP_START_OR_ATTEND_COLLAGE_COURSE = "appActivityGroupBooking";
    public static final String APP_ADD_ORGIN_NEWS = "appAddOrginNews";
    public static final String APP_GET_MINE_COLLAGE_COURSES = "appFamilyGroupInfo";

    public static final String APP_DELETE_COURSE = "appDeleteCurriculum";
    public static final String APP_FIND_REMARK_BY_STU = "appFindRemarkByStudent";
    public static final String APP_FIND_CLASS_RECORD_BY_STUDENT = "appFindClassRecordByStudent";
    public static final String APP_FIND_REMARK_BY_TEACHER = "appFindRemarkByTeacher";


    public static final String APP_ADD_ONLINE_SHOPPING_PRODUCT = "appInputProduct";

    /**
     * The name words do not appear in the value appNewsHtmlPre.
     */
    public static final String NEW_PUBLISHER_PREVIEW = "appNewsHtmlPre";

    public static final String APP_UPDATE_NOTICE_DRAFT="appUpdateNoticeDrafts";
    public static final String APP_ON_READING_COURSE="appOnReadStdpay";
    public static final String APP_FIND_BIRTHDAY_STUDENTS = "appFindBirthdayStudents";

    /**
     * Pairs with APP_FACE_RECORD_STU further down, which holds appFindUserFaceByStudent. The two
     * values differ only in the last word.
     */
    public static final String APP_FACE_RECORD_ORG = "appFindUserFaceByTeacher";
    public static final String APP_FIND_VISITOR_LIST = "appfindVisitorList";
    /**
     * Holds the same string as APP_GOOD_LESSON_COMMENTLIST further down, appGoodLessonCommentList,
     * so both names build one address.
     */
    public static final String APP_FIND_VIDEO_TUTORIALS_COMMENT_LIST = "appGoodLessonCommentList";

    public static final String APP_FIND_NEW_NOTICE = "appfindNewNotice";
    public static final String APP_FIND_VIDEO_TUTORIALS_RECOMMEND = "appGoodLessonIntroAndRecommend";
    public static final String APP_FIND_VIDEO_TUTORIALS_DETAILS = "appGetVideoTypeCourse";
    public static final String APP_FIND_GRAPHIC_TUTORIALS_DETAILS = "appGetPostTypeCourse";

    public static final String APP_UPDATE_FAMILY_FACE = "appUpdateFamilyFaceUrl";


    public static final String APP_ADD_BIRTHDAY_BLESSINGS = "appAddBirthdayBlessings";
    public static final String APP_FIND_BACKLOG_EVENT_LIST = "appEventsImperfectList";
    public static final String APP_FIND_FESTIVAL_STUDENTS = "appFindFestivalStudents";
    public static final String APP_FESTIVAL_SELECT_ALL = "appSelectAllFestivalStudents";
    public static final String APP_FESTIVAL_UN_SELECT_ALL = "appUnselectAllFestivalStudents";


    public static final String APP_NEW_FIND_NETWOR_MALL = "/exempt/appNewFindNetworkMall";
    public static final String APP_UPDATE_HOMEWORK_DRAFT = "appUpdateHomeworkDraft";
    public static final String APP_GET_DRAFTS_INFO = "appGetDraftsInfo";
    public static final String APP_UPDATE_DAILY_SUMMARY = "appUpdateDailySummary";
    public static final String APP_DELETE_GROWTH_RECORD_BY_ID = "appDelGrowthrecordByid";

    public static final String APP_DELETE_ONLINE_TUTORIALS = "appRemoveGoodLesson";

    public static final String APP_FIND_INVITE_RECORD_LIST = "appfindInviteRecordList";
    /**
     * Holds static/applogin. APP_LOGIN_FIRST, earlier, holds static/appNewlogin, so the two login
     * constants reach different paths under the same segment.
     */
    public static final String APP_LOGIN = "static/applogin";
    /**
     * Holds appQueryTopCnt. APP_QUERY_ORG_HOME_TOP_NUM holds appQueryTopNum and
     * APP_COURSE_SCHEDULE_TOP_COUNT_INFO holds appQueryCntByOrgid: three similar names, three
     * values.
     */
    public static final String APP_QUERY_TOP_CNT = "appQueryTopCnt";
    public static final String APP_CREATE_NEW_NOTICE = "appCreateNewNotice";
    /**
     * Holds appRenewStdpay. APP_STU_MUTI_RENEWAL, in the package section, holds appClassRenewal,
     * so the two renewal names differ in value.
     */
    public static final String APP_RENEWAL_COURSE = "appRenewStdpay";
    public static final String APP_FIND_ORG_DEAILY_PROBLEM_LIST_BY_ORG = "appFindOrgDailyProblemListByOrg";
    public static final String APP_UPDATE_ORGANIZATION_STATUS = "appUpdateOrganizationStatus";

    public static final String APP_CHECK_BEFORE_CONTINUE_PAY = "appContinuePayNumJudgment";


    //yqxdt
    public static final String H5_SHOP_DETAIL="https://www.app-server.example/jsp/webh5/organ.jsp";              //机构主页
    public static final String H5_SHOP_INFOMATION="https://www.app-server.example/jsp/webh5/review.jsp";     //机构资料
    public static final String H5_SHOP_COMMENT="https://www.app-server.example/jsp/webh5/consult.jsp";     //机构评论列表
    public static final String H5_ONLINE_TUTORIALS = "https://www.app-server.example/jsp/webh5/yqxdt/h5OnlineTutorials.html";//教程分享页面
    public static final String H5_NOTICE_DETAILS_URL = "https://www.app-server.example/jsp/webh5/yqxdt/h5Notice.html";
    /**
     * Ends in ?nid=, so the identifier is appended right after the equals sign. For example,
     * appending 42 gives h5MomentsDetails.html?nid=42. Any further parameter then needs a leading
     * ampersand.
     */
    public static final String H5_ORG_DYNAMICS_DETAIL="https://www.app-server.example/jsp/webh5/yqxdt/h5MomentsDetails.html?nid=";
    /**
     * Ends in ?nid= like H5_ORG_DYNAMICS_DETAIL. H5_DAILY_EXAMINATION_SIMPLE further down holds
     * only dailyQuestion.jsp, without host, path or query.
     */
    public static final String H5_DAILY_EXAMINATION = "https://www.app-server.example/jsp/webh5/dailyQuestion.jsp?nid=";
    /**
     * The template page. H5_URL_CUSTOM_CAMPAIGN further down is the sibling on the same path,
     * ending h5CampaignOfCustom.html.
     */
    public static final String H5_CAMPAIGN_TEMPLATE = "https://www.app-server.example/jsp/webh5/yqxdt/h5CampaignOfTemplate.html";   //模板活动展示

    /**
     * Only the file name from H5_DAILY_EXAMINATION, with no query. It therefore cannot take an id
     * without a question mark being added first.
     */
    public static final String H5_DAILY_EXAMINATION_SIMPLE = "dailyQuestion.jsp";
    public static final String H5_PRIVACY_POLICY = "https://www.app-server.example/jsp/webh5/privacyPolicy.jsp";
    /**
     * A separate page from H5_PRIVACY_POLICY above. The two file names differ by one leading
     * letter, so check that the right constant is chosen.
     */
    public static final String H5_PRIVACY_POLICY_XIAOMI ="https://www.app-server.example/jsp/webh5/xprivacyPolicy.jsp";

    public static final String H5_TERMS_OF_SERVICE = "https://www.app-server.example/jsp/webh5/termsOfService.jsp";


    public static final String H5_JOIN_COLLAGE_COURSE = "https://www.app-server.example/jsp/webh5/joinCompet.jsp";
    public static final String H5_LITTLE_QUESTION_URL = "https://www.app-server.example/jsp/webh5/yqxdt/h5DailyExamnation.html";    //每日一题

    public static final String H5_COLLAGE_COURSE_DETAIL="https://www.app-server.example/jsp/webh5/yqxdt/h5CollageCourse.html";                  //拼团详情

    /**
     * The only page under yqxdt/ in this run whose file name does not start with h5.
     */
    public static final String H5_SCAN_QR_CODE_ENROLL_MANAGE_URL="https://www.app-server.example/jsp/webh5/yqxdt/stuInfoEntry.html";

    /**
     * The file name attendancRecord.html is spelled as it stands, and the page is addressed with
     * that spelling.
     */
    public static final String H5_URL_ATTENDANCE_RECORD ="https://www.app-server.example/jsp/webh5/attendancRecord.html";


    /**
     * Points at a host other than SERVER_URL and uses the http scheme.
     */
    public static final String YQX_PIC_CHECK ="http://pic-check.example/yqx/picCheck"; //图片审核

    public static final String H5_TEACHER_HOME = "https://www.app-server.example/jsp/webh5/teacherHome.jsp";             //个人首页
    /**
     * Sits beside H5_TEACHER_HOME; the two addresses differ only in the file name,
     * teacherSpace.jsp against teacherHome.jsp.
     */
    public static final String H5_TEACHER_DETAIL = "https://www.app-server.example/jsp/webh5/teacherSpace.jsp";

    /**
     * Already includes the query ?type=01, so any further parameter appended to it has to start
     * with an ampersand.
     */
    public static final String H5_INVITATION_HELP = "https://www.app-server.example/jsp/webh5/yqxdt/h5LogOnExplain.html?type=01";


    public static final String APP_FIND_NEWS_SHARE_RECORD = "/webh5/findAppShareBynid";
    public static final String APP_FIND_USER_SHARE_RECORD = "/webh5/findAppShareactivityByuidAndnid";
    public static final String APP_QUERY_FESTIVAL_BIRTHDAY_BLESSINGS= "appQueryFestivalBirthdayBlessings";
    public static final String APP_STU_ASK_FOR_LEAVE = "appCoursePlanStuLeave";

    /* -------------课程表-------------*/
    public static final String APP_STU_COURSE_ARRANGE_LIST = "appQueryCoursePlanByStid";
    public static final String APP_FIND_STUDENT_COURSE_PLAN = "appFindStuClassTablePlan";
    public static final String APP_GET_SELECTABLE_COURSE = "appQueryAllClassTable";

    /*上课签到*/
    public static final String APP_PUNCH_RECORD_BY_CLASS = "appPunchRecordByClass";
    /**
     * Pairs with APP_PUNCH_RECORD_BY_STID's class sibling above and the teacher variant below. The
     * teacher variant breaks the pattern and holds appGetAttendRecordByTea.
     */
    public static final String APP_PUNCH_RECORD_BY_STID = "appPunchRecordByStid";
    public static final String APP_PUNCH_RECORD_BY_TEA = "appGetAttendRecordByTea";

    /**
     * Holds appTeaPunchList. APP_FIND_NOTICE_BOARD_CLOCKED_TEA holds appTeaAlreadyPunchList and
     * APP_FIND_TEA_PUNCH_LIST holds appNewTeaPunchList, so the three values differ by one inserted
     * word.
     */
    public static final String APP_FIND_NOTICE_BOARD_TEA = "appTeaPunchList";
    public static final String APP_FIND_NOTICE_BOARD_NUM = "appTodayNoticeBoard";
    public static final String APP_FIND_NOTICE_BOARD_STU = "appTodayNoticeBoardStu";
    public static final String APP_COURSE_ARRANGE_PUNCHIN_PRE_DATA = "appQueryStuPunchCardInfo";

    public static final String APP_TEACHER_CLASS_RECORD ="appFindAllAttendRecordByTid";
    public static final String APP_FIND_NOTICE_BOARD_CLOCKED_STU = "appTodayHavePunchCardStu";
    public static final String APP_GET_CLASS_PUNCH_NUM_TIME = "appGetClassPunchNumTime";

    /*-----------------用户所在机构信息----------------*/
    public static final String APP_GET_STU_ORG_CLASSES_INFO = "appMenuQueryOrgAndClaBySystid";


    /**
     * Starts a MINI_MENU group. The names lack the APP_ prefix, but the values still begin with
     * app like the rest of the class.
     */
    public static final String MINI_MENU_CLASS_RECORD_CLASS_IMAGE_CLASS_LIST = "appFindClassRecordByClaid";
    public static final String MINI_MENU_CLASS_RECORD_CLASS_IMAGE_CLASS_DETAIL = "appFindClassRecordDetailsByClass";
    public static final String MINI_MENU_CLASS_RECORD_TEA_LIST = "appFindClassRecordListByTeacher";
    public static final String MINI_MENU_CLASS_RECORD_TEA_DETAIL = "appFindClassRecordListTeacher";
    public static final String MINI_MENU_CREATE_CLASS_RECORD = "appAddClassRecord";
    public static final String MINI_MENU_CLASS_RECORD_UPDATE = "appUpdateClassRecord";
    public static final String MINI_MENU_DELETE_CLASS_RECORD = "appDeleteClassRecordByRemarkid";
    public static final String APP_CHECK_ORG_PHONE = "static/appCheckOrgPhone";
    public static final String APP_CHECK_TEACHER_BY_PHONE = "appCheckTeacherByPhone";
    public static final String APP_FIND_NOTICE_TEMPLATE = "appFindNoticeTemplate";//查询通知字段信息
    public static final String APP_CREATE_NEW_MESSAGE_BOARD = "appCreateNewMessageBoard";//添加新的留言板
    public static final String APP_FIND_MESSAGE_BOARD_LIST = "appfindMessageBoardList";//查询留言板
    public static final String APP_DEL_MESSAGE_BOARD = "appDelMessageBoard";//删除留言
    public static final String APP_FIND_SOME_MESSAGE_BOARD = "appfindSomeMessageBoard";
    public static final String APP_DO_ADJUST_COURSE = "appConfirmAdjustClass";//确认学员调课

    public static final String APP_FIND_QUESTION_BANK_STU = "appFindOrgQuestionBank";
    public static final String APP_FIND_QUESTION_BANK_DETAILS = "appFindOrgQuestionBankDetails";
    public static final String APP_ORG_INCOME_BY_CLOSURE = "appOrgIncomeByClosure";
    public static final String APP_CHECK_ORG_FLG = "appCheckOrgFlag";

    public static final String APP_DELETE_NOTICE_AFTER_CLASS = "appUserDeleteNotice";
    public static final String APP_SET_OR_CANCEL_TOP = "appSetOrCancelTop";
    public static final String APP_GET_BG_IMAGE_LIB = "code/appChangeBackgroundPic";

    public static final String APP_FIND_FOLLOW_REMIND_LIST = "appEnrolStudentsManage/getFollowRemind";    //获取全部跟进提醒列表

    /**
     * Holds appClassTablePlan. APP_TEACHER_CLASS_TABLE near the end holds appTeacherClassTable and
     * APP_FIND_STUDENT_COURSE_PLAN holds appFindStuClassTablePlan.
     */
    public static final String APP_CLASS_TABLE_PLAN = "appClassTablePlan";
    public static final String APP_NOTIFICATION_COMMENT_LIST = "appFindMesCommentList"; //获得评论列表
    public static final  String APP_APPLY_BOSS =  "appApplyBoss";
    public static final  String APP_FIND_GROWTH_RECORD_LIST = "appfindGrowthrecordList";
    public static final  String APP_NOTIFICATION_FIND_TOPIC_INFO = "appFindTopicInfo";
    public static final  String APP_NOTIFICATION_PRAISE_LIST = "appFindSharePraiseList"; //获得点赞列表
    public static final  String APP_FIND_RBIID_BY_ORGID = "appFindRbiidByOrgid";

    /**
     * Holds appfindSomeGrowthrecordList, which is APP_FIND_GROWTH_RECORD_LIST's value with Some
     * inserted. The org variant on the next line uses a capital F and Org.
     */
    public static final  String APP_FIND_SOME_GROWTH_RECORD_LIST = "appfindSomeGrowthrecordList";
    public static final  String APP_FIND_ORG_GROWTH_RECORD_LIST = "appFindOrgGrowthrecordList";

    public static final  String APP_FIND_CONCERN_ORG_LIST = "appfindConcernOrganizationList";


    public static final  String APP_FIND_NOTICE_BOARD_CLOCKED_TEA = "appTeaAlreadyPunchList";
    /**
     * Holds appTodayHaveSignStu. APP_FIND_TODAY_SIGN_IN_CONDITION near the end holds
     * appTodaySignStuCondition, a different path.
     */
    public static final  String APP_FIND_TODAY_SIGN_IN = "appTodayHaveSignStu";

    public static final  String APP_REGISTRATION_REC_LINK = "appAllActivityDetailsByLink";
    public static final  String APP_REGISTRATION_REC_STU = "appAllActivityDetailsByPerson";

    public static final  String APP_MONTH_FACE_RECORD_DETAILS = "appFindStuAttendanceByMonth";
    public static final  String APP_DAY_FACE_RECORD_DETAILS = "appUserfaceDetail";
    public static final  String APP_FACE_RECORD_STU = "appFindUserFaceByStudent";
    public static final  String APP_GET_CLASS_IMAGE_TIME_LIMIT = "appGrowthrecordTimeLimit";
    /**
     * Holds appTeacherPunch. APP_NOTICE_BOARD_TEA_PUNCH_IN near the end holds appTeacherpunch,
     * with only the case of one letter different, so the two values are separate strings.
     */
    public static final  String APP_TEACHER_PUNCH = "appTeacherPunch";
    public static final  String APP_TEACHER_PUNCH_INFO = "appTeacherPunchInfo";

    public static final  String APP_COURSE_SCHEDULE_LEAVE_TYPE= "appTypeNameAndNum";
    public static final  String APP_TEACHER_PUNCH_STATISTICS_FOR_DAY= "appPunchStatisticsForDay";
    public static final  String APP_TEACHER_PUNCH_STATISTICS_FOR_MONTH= "appPunchStatisticsForMonth";

    public static final  String APP_FIND_PUNCH_IN_MODE= "appFindOrgPunchtype";
    public static final  String APP_SET_PUNCH_IN_MODE = "appSetPunchtype";
    //老师签到规则
    public static final  String APP_FIND_TEACHER_PUNCH_RULE= "appFindTeacherPunchRule";
    public static final  String APP_SET_TEACHER_PUNCH_RULE = "appSetTeacherPunchRule";

    public static final String APP_GOOD_LESSON_LIKE = "appGoodLessonLike";
    /**
     * Holds appGoodLessonComLike, which differs from the appGoodLessonLike on the line above only
     * by Com. The next line holds the same string as APP_FIND_VIDEO_TUTORIALS_COMMENT_LIST.
     */
    public static final String APP_GOOD_LESSON_COMLIKE = "appGoodLessonComLike";
    public static final String APP_GOOD_LESSON_COMMENTLIST = "appGoodLessonCommentList";
    public static final String APP_DELETE_GOOD_LESSON_COMMENTLIST = "appGoodLessonDeleteComment";

    public static final  String APP_COURSE_SCHEDULE_CLASS_LIST = "appLeaveInfoClass";

    public static final  String APP_COURSE_SCHEDULE_GET_STU_LIST = "appFindClassAndStudent";

    public static final  String APP_FIND_COURSE_CHARGE_PATTERN=  "appFindCourseChargingMode";  //根据catid获取课程的收费模式

    public static final  String H5_URL_CUSTOM_CAMPAIGN_PREVIEW = "https://www.app-server.example/jsp/webh5/templateRegistrationNewYulan.html";
    public static final  String H5_URL_SMART_POSTER = "https://www.app-server.example/jsp/webh5/smartPosterPage/smartPosterIndex.html";

    public static final String H5_URL_CUSTOM_CAMPAIGN = "https://www.app-server.example/jsp/webh5/yqxdt/h5CampaignOfCustom.html";


    public static final String APP_CANCEL_SIGN_CAMPAIGN_INFO = "appCancelActivityBill";

    public static final String FIND_ACT_PHONE_CONSULTATION = "appFindActPhoneConsultation";

    /**
     * Unlike nearly every other relative value, this one does not start with app.
     * APP_FIND_ACT_PHONE_CONSULTATION two lines up holds appFindActPhoneConsultation.
     */
    public static final String ACTIVITY_PHONE_CONSULTATION ="activityPhoneConsultation";

    /**
     * From here to the end of the class, the constants appear in character order of their names,
     * with the underscore sorting after letters. For example, APP_FIND_TEACHER_SHARE comes before
     * APP_FIND_TEA_PUNCH_LIST because C sorts before the underscore. A new constant can be placed
     * by name in this run.
     */
    public static final String ADD_STU_FROM_CLASS = "appAddSutdentToCla";
    public static final String APP_ACTIVITY_REGISTRATION_NUM = "appActivityRegistrationNum";
    public static final String APP_ADD_CLASS_OR_TEACHER = "appAddClassOrTeacher";
    public static final String APP_ADD_DRAFTS_INFO = "appAddDraftsInfo";
    public static final String APP_ADD_ENROLL_FOLLOW_METHOD = "appEnrolStudentsManage/batchEditFollowModeType";
    public static final String APP_ADD_ENROLL_MANAGE_CUSTOM_COME_FROM = "appEnrolStudentsManage/createEnrolStudentsType";
    public static final String APP_ADD_NEWS_COMMENT = "appaddNewComment";
    public static final String APP_ADD_NEW_COURSE_SCHEDULE = "appCreateClassTable";
    public static final String APP_ADD_NEW_REMARK = "appAddNewRemark";
    public static final String APP_ADD_NOTICE_DRAFTS = "appAddNoticeDrafts";
    public static final String APP_ADD_NOTICE_RECORDS = "appAddNoticeRecords";
    public static final String APP_ADD_POTENTIAL_STUDENT = "appEnrolStudentsManage/createEnrolStudent";
    public static final String APP_ADD_REGISTRATION = "appAddRegistration";
    public static final String APP_ADD_TEACHER_COURSE_CLASS = "appAddTeacherCourseClass";
    public static final String APP_ADJUST_STU_CLASS_TABLE = "appStuAdjustClassTable";
    public static final String APP_ATTENDANCE_STATISTIC = "appAttendStatistics";
    public static final String APP_BLESSINGS_MSG_LIST = "appBlessingsMsgList";
    public static final String APP_BUY_COURSE = "appNewTeacherBuyCourse";
    public static final String APP_CANCEL_WAITING_SEND_MESSAGE = "appCancelSendSms";
    public static final String APP_CHANGE_COURSE = "appPayTransfer";
    /**
     * A full address directly under the host root, unlike the relative
     * APP_FIND_START_PICTURE_AND_MSG further down, which holds appFindStartpictureAndMsgByOrgid.
     */
    public static final String APP_CHANGE_START_PICTURE_MSG = "https://www.app-server.example/appChangeStartpictureMsg";
    public static final String APP_CHECK_TEACHER = "appTeacherBaseInfoCheck";
    public static final String APP_CLASS_BIND_COURSE = "appUpdateClassInfoEcho";
    public static final String APP_CLASS_CHANGE_IN_STUDY = "appClassChangeInStudy";
    public static final String APP_CLASS_CLOSURE = "appClassClosure";
    public static final String APP_CLASS_OPEN_COURSE = "appClassOnRead";
    public static final String APP_CLASS_REMOVE_STU = "appClassRemoveStudent";
    public static final String APP_CLASS_TASK = "appClassTask";
    public static final String APP_CLICK_NEWS = "appClickNews";
    public static final String APP_CLICK_NOTIFICATION = "appClickNotice";
    public static final String APP_CONFIRM_CLASS_TABLE = "appConfirmClasstable";
    /**
     * Holds appNewRefundCostByStidAndClaname. APP_REFOUND_COSTBYSTDID, in the payment section,
     * holds appRefundCostByStidAndClaname, the same string without New.
     */
    public static final String APP_COURSE_REFUND = "appNewRefundCostByStidAndClaname";
    public static final String APP_COURSE_SCHEDULE_APPROVE_LEAVE = "appApprovalLeave";
    public static final String APP_COURSE_SCHEDULE_ATTEND_CONFIRM_LIST = "appConfirmAttendance";
    public static final String APP_COURSE_SCHEDULE_CANCEL_LEAVE_APPLY = "appCancelLeave";
    public static final String APP_COURSE_SCHEDULE_DELETE_COURSE_PLAN = "appDeleteClassTable";
    public static final String APP_COURSE_SCHEDULE_DELETE_INVALID_LEAVE = "appHandleInvalidLeave";
    public static final String APP_COURSE_SCHEDULE_GET_ADDRESS_LIST = "appFindClassroomByOrgid";
    public static final String APP_COURSE_SCHEDULE_GET_CLASS_LIST = "appClassTableClassList";
    public static final String APP_COURSE_SCHEDULE_GET_COURSE_LIST = "appClassTableCilidList";
    public static final String APP_COURSE_SCHEDULE_GET_COURSE_PLAN_DETAIL = "appGetClassTableDetail";
    public static final String APP_COURSE_SCHEDULE_GET_LEAVE_ADJUST_LIST = "appQueryLeaveAndAdjust";
    /**
     * Holds the same string as APP_FIND_TODAY_COURSE_SCHEDULE further down,
     * appFindCoursePlanByDate, so both names build one address.
     */
    public static final String APP_COURSE_SCHEDULE_GET_ONE_DAY_COURSE_PLAN_LIST = "appFindCoursePlanByDate";
    public static final String APP_COURSE_SCHEDULE_GET_ORG_LEAVE_INFO_DETAIL = "appLeaveInfoDetails";
    public static final String APP_COURSE_SCHEDULE_GET_STU_LEAVE_INFO_DETAIL = "appCourseInfoDetails";
    public static final String APP_COURSE_SCHEDULE_GET_TEA_LIST = "appClassTableTeacherList";
    public static final String APP_COURSE_SCHEDULE_ORG_DATE_COUNT_INFO = "appCountClassTableGroupByDate";
    public static final String APP_COURSE_SCHEDULE_TOP_COUNT_INFO = "appQueryCntByOrgid";
    public static final String APP_CREATE_DYNAMIC = "appNewAddShare";
    public static final String APP_CREATE_NEWS = "appNewAddOrginNews";
    public static final String APP_CREATE_NEW_ADVISE = "appCreateNewAdvise";
    public static final String APP_CREATE_NEW_HOMEWORK = "appCreateNewHomework";
    public static final String APP_CREATE_NEW_REMARK_RECORD = "appCreateNewRemarkRecord";
    public static final String APP_CREATE_NEW_SHARE = "appCreateNewShare";
    public static final String APP_CREATE_ONLINE_TUTPRIALS = "appReleaseGoodCourse";
    public static final String APP_DAILY_CONTACTS_DATA = "appDailyContactsData";
    public static final String APP_DAILY_SUMMARY = "appDailySummary";
    public static final String APP_DELETE_CLASSROOM = "appDeleteClassroom";
    public static final String APP_DELETE_DEVICE_MANAGEMENT = "appDeleteDeviceManagement";
    public static final String APP_DELETE_DRAFTS_INFO = "appDeleteDraftsInfo";
    public static final String APP_DELETE_ENROLL_FOLLOW_METHOD = "appEnrolStudentsManage/deleteFollowModeType";
    public static final String APP_DELETE_ENROLL_MANAGE_CUSTOM_COME_FROM = "appEnrolStudentsManage/deleteEnrolStudentsType";
    public static final String APP_DELETE_STUDENT = "appDeleteStudent";
    public static final String APP_DEL_ORGIN_NEWS = "appDelOrginNews";
    public static final String APP_DEL_USER_SHARE = "appDelUserShare";
    public static final String APP_DISPLAY_NOTIFICATION_BAR = "appDisplayNotificationBarList";
    /**
     * Holds the same string as APK_DOWNLOAD_URL near the top, on the download host rather than
     * SERVER_URL. The two constants are independent and must be edited separately.
     */
    public static final String APP_DOWNLOAD_HTML = "http://download-site.example/jsp/webh5/appDownload.jsp";
    /**
     * Pairs with APP_DO_COMPLETE_COURSE on the next line. The values
     * appUpdateTemporaryClassByClaid and appUpdateCurriculumByCilid share no stem with the names.
     */
    public static final String APP_DO_COMPLETE_CLASS = "appUpdateTemporaryClassByClaid";
    public static final String APP_DO_COMPLETE_COURSE = "appUpdateCurriculumByCilid";
    public static final String APP_EDIT_COURSE_SCHEDULE = "appClassTableEdit";
    public static final String APP_EDIT_ENROLL_FOLLOW_METHOD = "appEnrolStudentsManage/editFollowModeType";
    public static final String APP_EDIT_ENROLL_MANAGE_STU = "appEnrolStudentsManage/editEnrolStudent";
    public static final String APP_ENROLL_LOCK_STU = "appEnrolStudentsManage/lockEnrolStudent";
    public static final String APP_ENROLL_MANAGE_DELETE_STU = "appEnrolStudentsManage/deleteEnrolStudent";
    public static final String APP_ENROLL_QR_CODE_OPTIONS_SETTINGS = "appEnrolStudentsManage/editEnrStuQrcodeSetting";
    public static final String APP_ENROLL_UNLOCK_STU = "appEnrolStudentsManage/unlockEnrolStudent";
    public static final String APP_EXIST_USER_BY_PHONE = "static/appExistUserByPhone";
    /**
     * Holds exempt/appFindNetworkMall without a leading slash. APP_NEW_FIND_NETWOR_MALL holds
     * /exempt/appNewFindNetworkMall with one.
     */
    public static final String APP_E_SHOP_FIND_LIST = "exempt/appFindNetworkMall";
    public static final String APP_FIND_ACCOUNT_INFO = "appFindAccountInfo";
    public static final String APP_FIND_ATTEND_BY_COURSE = "appfindAttendByCourse";
    public static final String APP_FIND_ATTEND_BY_COURSE_AND_CLASSNAMEW = "appfindCostByStidAndClaname";
    public static final String APP_FIND_ATTEND_BY_COURSE_NAME_LIST = "appfindAttendByCourseNameList";
    public static final String APP_FIND_CLASS_MSG_BY_CLAID = "appfindClassMsgByClaid";
    public static final String APP_FIND_CLASS_ONETOONE = "appFindClassOrOVO";
    public static final String APP_FIND_CLASS_OR_SINGLE_LIST = "appFindClassAndOVO";
    public static final String APP_FIND_CLASS_STUDENT_PAY = "appStdpayChooseClass";
    public static final String APP_FIND_COMMENT_LIST = "appFindCommentList";
    public static final String APP_FIND_COMMUNICATION_RECORD = "appEnrolStudentsManage/getFollowLogList";
    public static final String APP_FIND_CONTACT_STU_DETAILS = "appBlessingsStdInfo";
    public static final String APP_FIND_DRAFTS_NUM = "appGetDraftsCnt";
    public static final String APP_FIND_DYNAMIC_INFO = "appfindDynamicInfo";
    public static final String APP_FIND_DYNAMIC_LIST = "appfindDynamicList";
    public static final String APP_FIND_ENROLL_MANAGE_COME_FROM = "appEnrolStudentsManage/getEnrolStudentsTypeList";
    public static final String APP_FIND_ENROLL_MANAGE_STUDENTS = "appEnrolStudentsManage/getEnrolStudentList";
    public static final String APP_FIND_EXISTING_COURSE = "appFindCollage";
    public static final String APP_FIND_FOLLOW_METHOD_LIST = "appEnrolStudentsManage/getFollowModeTypeList";
    public static final String APP_FIND_FOLLOW_NEWS_LIST = "appfindFollowNews";
    public static final String APP_FIND_FOLLOW_PEOPLE_LIST = "appEnrolStudentsManage/getFollowList";
    public static final String APP_FIND_GROUPING_COURSE = "appFindGroupingCollage";
    public static final String APP_FIND_HOMEWORK_DETAILS = "appGetHomeworkDetails";
    /**
     * Holds the same string as APP_FIND_ORG_LITTLE_QUESTION further down, appFindOrgNameAndCnt, so
     * the two names build one address.
     */
    public static final String APP_FIND_LITTLE_QUESTION_STU_ORG_LIST = "appFindOrgNameAndCnt";
    public static final String APP_FIND_MESSAGE_HISTORY_COUNT = "appGetHistorySmsCnt";
    public static final String APP_FIND_MY_FAVOURITE_NEWS_LIST = "appfindMyfavoriteNewsList";
    public static final String APP_FIND_MY_INVITE_RECORDSIZE = "appfindMyInviteRecordSize";
    public static final String APP_FIND_NEWS_NVISITOR = "appfindNewsNvisitor";
    public static final String APP_FIND_NEWS_NVISITOR_MORE = "appfindNewsNvisitorMore";
    public static final String APP_FIND_NEW_DYNAMIC_LIST = "appfindNewDynamicList";
    public static final String APP_FIND_NOTICE_AFTER_CLASS = "appHomeworkNewsNotice";
    public static final String APP_FIND_NOTICE_RECORDS = "appFindNoticeRecords";
    public static final String APP_FIND_OBJECT_NUM = "appNoticeObjectNum";
    public static final String APP_FIND_ONLINE_TUTORIALS_LIST = "appNewGoodLessonList";
    public static final String APP_FIND_ORGATTEND_SUBCOURSE = "appFindOrgAttendsubcourse";
    public static final String APP_FIND_ORGN_VISITOR_NUM = "appfindOrgNvisitorNum";
    public static final String APP_FIND_ORG_CLASS_IAMGE_NOTICE_LIST = "appGetOrgClassImageNoticeList";
    public static final String APP_FIND_ORG_LITTLE_QUESTION = "appFindOrgNameAndCnt";
    public static final String APP_FIND_OTHER_GROUP_LIST = "appFindOtherGroupList";
    public static final String APP_FIND_PUBLISH_REMIND_CNT = "appFindPublishRemindCnt";
    public static final String APP_FIND_QR_CODE_OPTIONS_SETTINGS = "appEnrolStudentsManage/getEnrStuQrcodeSettingByOrgid";
    public static final String APP_FIND_REFUND_LIST = "appFindRefundableStdpay";
    public static final String APP_FIND_SAME_COURSE = "appNewfindSameCostCourse";
    public static final String APP_FIND_SHARE_DYNAMIC_LIST = "appfindShareDynamicList";
    public static final String APP_FIND_START_PICTURE_AND_MSG = "appFindStartpictureAndMsgByOrgid";
    public static final String APP_FIND_STUDENT_ATTENDANCE_RECORDS = "appFindStuPunchRecord";
    public static final String APP_FIND_STUDENT_DETAILS = "appFindStuDetails";
    public static final String APP_FIND_STUDENT_GROWTH_TRACK = "appFindStuCommentRecord";
    public static final String APP_FIND_STUDENT_HOMEWORK = "appFindStuHomeworkRecord";
    public static final String APP_FIND_STUDENT_LOGGING_NUM = "appEnrolStudentsManage/countEnrolStudent";
    public static final String APP_FIND_STU_REC_BY_CLASS = "appFindStdAttRecordAccToCla";
    public static final String APP_FIND_STU_REC_BY_CLASS_DETAIL = "appFindStdAttRecordDetailsByCla";
    public static final String APP_FIND_STU_REC_BY_TEA = "appFindStdAttRecordAccToTeacher";
    public static final String APP_FIND_STU_REC_BY_TEA_DETAIL = "appFindStdAttRecordByTeacher";
    public static final String APP_FIND_STU_REC_INFO = "appFindStdHousesRecord";
    public static final String APP_FIND_TEACHER_SHARE = "appFindTeacherShare";
    public static final String APP_FIND_TEA_PUNCH_LIST = "appNewTeaPunchList";
    public static final String APP_FIND_TOAST_NOTIFIER = "appFindToastNotifier";
    public static final String APP_FIND_TODAY_COURSE_SCHEDULE = "appFindCoursePlanByDate";
    public static final String APP_FIND_TODAY_SIGN_IN_CONDITION = "appTodaySignStuCondition";
    public static final String APP_FIND_WAITING_PREFECT_STU_LIST = "appBlessingsPerfectInfoList";
    public static final String APP_FIND_WAITING_SEND_COUNT = "appGetWaitingSendSmsCnt";
    public static final String APP_FIND_WAITING_SEND_MESSAGE = "appGetWaitingSendSms";
    public static final String APP_FIND_WISHES_CONTACTS_BOOK_LIST = "appBlessingsStdList";
    public static final String APP_GET_ADVERTISE_QR_CODE = "appEnrolStudentsManage/getQrCode";
    public static final String APP_GET_COLLAGE_COURSE_OUTLINE = "appOrgGroupInfoOutline";
    public static final String APP_GET_DEVICE_MANAGEMENT = "appGetDeviceManagement";
    public static final String APP_GET_DRAFTS_INFO_MORE = "appGetDraftsInfoMore";
    public static final String APP_GET_ENROLL_PERMISSION = "appEnrolStudentsManage/selectTeaJurisdiction";
    public static final String APP_GET_LEAVE_APPLY_LIST = "appLeaveListByOrgid";
    public static final String APP_GET_NEWS_LIST = "appGetNewsList";
    public static final String APP_GET_ORG_CLASS_IMAGE_BIG_IMAGE_MODULE_BY_STU = "appGetOrgClassImageBigImageModuleByStu";
    /**
     * The name follows the appGetOrgClassImageListModuleBy family, but the value is
     * appFindClassRecordDetails.
     */
    public static final String APP_GET_ORG_CLASS_IMAGE_LIST_MODULE_BY_CLASS_1V1 = "appFindClassRecordDetails";
    public static final String APP_GET_ORG_CLASS_IMAGE_STU_LIST = "appGetOrgClassImageStuList";
    public static final String APP_GET_ORG_CLASS_IMAGE_TEACHER_LIST = "appGetOrgClassImageTeacherList";
    /**
     * Holds appGetPunchInPreDataByClaid. APP_GET_PUNCHIN_PREDATABYCLAID, earlier, appends Details
     * to this same value.
     */
    public static final String APP_GET_PUNCHIN_PREDATA_BY_CLAID = "appGetPunchInPreDataByClaid";
    public static final String APP_GET_SIGN_UP_USER_INFO = "appFindRegistrationlist";
    public static final String APP_GET_STU_ACCOUNT_TRADING = "appGetStuAccountTrading";
    public static final String APP_GET_STU_BIRTHDAY_FESTIVAL_INFO = "appStdBlessingsPopup";
    public static final String APP_GOOD_LESSON_COMMENT_DETAIL = "appGoodLessonCommentDetail";
    public static final String APP_HISTORY_DATA = "appNewsFindhistoricalRecords";
    /**
     * One of several values ending in RedCnt: appHomeRedCnt here, then appInformationRedCnt,
     * appMineRedCnt and appRingRedCnt. The ByStu and ByTea variants sit earlier in the class.
     */
    public static final String APP_HOME_RED_CNT = "appHomeRedCnt";
    public static final String APP_HOUR_DEDUCTION = "appStudentDeductClasshour";
    public static final String APP_INFORMATION_RED_CNT = "appInformationRedCnt";
    public static final String APP_LACK_ATTEND_RECORD = "appLackAttendRecord";
    public static final String APP_LATEST_NEWS_NUM = "appLatestNewsNum";
    public static final String APP_MAP_ADD_READ_OR_SHARE_NUM = "code/appMapAddReadOrShareNum";
    public static final String APP_MAP_SAVE_CALL_DATA = "code/appMapSaveCalldata";
    public static final String APP_MAP_SAVE_QRCODE = "code/appMapSaveQrcode";
    public static final String APP_MAP_VERIFY_THIRD_ID = "code/appMapVerifyThirdId";
    public static final String APP_MINE_RED_CNT = "appMineRedCnt";
    /**
     * Holds appTeacherpunch with a lowercase p. APP_TEACHER_PUNCH holds appTeacherPunch, so case
     * alone separates the two.
     */
    public static final String APP_NOTICE_BOARD_TEA_PUNCH_IN = "appTeacherpunch";
    public static final String APP_NO_FACE_USER_LIST = "appFindNoFaceUserList";
    public static final String APP_ORG_CLASS_IMAGE_PRAISE_OR_SHARE = "appAddGrowthrecordShareOrHit";
    public static final String APP_PAYMENT_PACKAGE_DETAILS = "appPaymentPackageDetails";
    public static final String APP_PUNCH_IN = "appCreateStudentAttendance";
    public static final String APP_RECEIVED_SUMMARY_DATA = "appReceivedSummaryData";
    /**
     * Holds appReeditOrgNews. The next constant, APP_REEDIT_NEWS_CAMPAIGN, holds
     * appUpdateOrginNews, so the two reedit names do not share a value stem.
     */
    public static final String APP_REEDIT_NEWS = "appReeditOrgNews";
    public static final String APP_REEDIT_NEWS_CAMPAIGN = "appUpdateOrginNews";
    /**
     * Ends in Stdpay like APP_RESUME_COURSE and APP_STOP_COURSE below. Their values,
     * appStudentReturnsStdpay, appRecoveryStdpay and appStopStdpay, share only that suffix with
     * one another.
     */
    public static final String APP_REFUND = "appStudentReturnsStdpay";
    public static final String APP_REPLY_HOMEWORK = "appReplyHomework";
    public static final String APP_RESUME_COURSE = "appRecoveryStdpay";
    public static final String APP_RING_RED_CNT = "appRingRedCnt";
    public static final String APP_SAVE_BIRTHDAY_STUDENTS = "appSaveBirthdayStudents";
    public static final String APP_SAVE_FESTIVAL_STUDENTS = "appSaveFestivalStudents";
    public static final String APP_SAVE_FES_POS_SHARE = "appSaveFesposshare";
    public static final String APP_SAVE_GOODLESSON_COMMENT = "appSaveGoodLessonComment";
    public static final String APP_SAVE_REDIS_TIME = "appSaveRedisTime";
    public static final String APP_SEND_MESSAGE = "appSendingSMS";
    public static final String APP_SET_KNOW_POSTER_TRANSFER = "appSetKnowPosterTransfer";
    public static final String APP_SET_PUBLISH_REMIND_CNT = "appSetPublishRemindCnt";
    public static final String APP_SHARE_SOMETHING = "appShareSomething";
    public static final String APP_STOP_COURSE = "appStopStdpay";
    public static final String APP_STUDENT_REGISTRATION = "appRegistrationDetails";
    public static final String APP_STU_ORG_RECOMMEND = "appStudentOrgRecommend";
    public static final String APP_STU_REMARK = "appStuRemark";
    /**
     * Holds the same string as TEACHER_ACCEPT_INVITATION further down, appTecherAccetpInvite,
     * spelled as it stands. Both names build one address.
     */
    public static final String APP_TEACHER_ACCEPT_INVITE = "appTecherAccetpInvite";
    public static final String APP_TEACHER_CLASS_TABLE = "appTeacherClassTable";
    public static final String APP_UPDATE_DEVICE_MANAGEMENT = "appUpdateDeviceManagement";
    public static final String APP_UPDATE_DRAFTS_INFO = "appUpdateDraftsInfo";
    public static final String APP_UPDATE_ENROLL_MANAGE_CUSTOM_COME_FROM = "appEnrolStudentsManage/editEnrolStudentsType";
    public static final String APP_UPDATE_ENROLL_PERMISSION = "appEnrolStudentsManage/updateTeaJurisdiction";
    public static final String APP_UPDATE_ORGANIZATION_INFO = "appUpdateOrganizationInfo";
    public static final String APP_UPDATE_TEMPORARY_STUDENT_INFO = "appUpdateTemporaryStudentInfo";
    public static final String APP_UPDATE_TEMPORARY_TEACHER_INFO = "appUpdateTemporaryTeacherInfo";
    public static final String APP_UPDATE_WISHES_STU_INFO = "appUpdateBlessingsStdInfo";
    /**
     * A full address under the same prefix as SERVER_URL_H5, written out rather than built from
     * it. The same holds for CLASS_OR_SURROUND_SHARE on the next line.
     */
    public static final String CAMPAIGN_POSTER_HTML = "https://www.app-server.example/jsp/webh5/sportsPoster.html";
    public static final String CLASS_OR_SURROUND_SHARE = "https://www.app-server.example/jsp/webh5/yqxdt/h5ClassOrSurroundDetail.html";
    /**
     * Holds appFindRecordDetailsByid. APP_GET_ONE_CLASS_IMAGE_DETAIL_BY_CLASS_1V1 holds
     * appFindRecordDetailsByRemarkid, so the two differ only in their key suffix.
     */
    public static final String CLASS_RECORD_TEA_DETAIL = "appFindRecordDetailsByid";
    public static final String FAMOUS_TEACHER_DETAIL_URL = "teacherDetails.jsp";
    public static final String FIXED_HTML_APP_INTRO = "html/sys/studyAppIntro.html";
    /**
     * A query fragment, not a path. It begins with an ampersand and ends in orgid=, so it must
     * follow an address that already has a question mark, and the organisation id goes last. For
     * example, page.jsp?x=1 plus this plus 5 gives page.jsp?x=1&information2=02&orgid=5.
     */
    public static final String FIXED_HTML_CONCAT_STRING = "&information2=02&orgid=";
    public static final String FIXED_HTML_FUNCTION_INTRO = "jsp/webh5/studyAppParentFunctionIntro.jsp";
    public static final String FIXED_HTML_JOIN_US = "html/sys/studyJoinus.html";
    public static final String FIXED_HTM_LOGIN_INTRO = "html/sys/studyparentLoginIntro.html";
    public static final String GET_COURSE_PACKAGE_BY_STID = "appStuCoursePackageInformation";
    /**
     * Under an extra minprogram/ directory below the usual H5 prefix. The file name
     * classroomImagel.html is used as it stands.
     */
    public static final String H5_URL_CLASS_IMAGE = "https://www.app-server.example/jsp/webh5/minprogram/classroomImagel.html";
    public static final String HOMEWORK_SHARE = "https://www.app-server.example/jsp/webh5/yqxdt/h5HomeworkAfterClass.html";
    /**
     * Not an address. The text is written as Java Unicode escapes, which the compiler turns into
     * characters before parsing, so the field holds those characters. Any edit must keep each
     * escape as a backslash, u and four hex digits.
     */
    public static final String INTERNET_ERROR_MESSAGE = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e";
    /**
     * Also stored as Unicode escapes. It is a separate constant from INTERNET_ERROR_MESSAGE, and
     * neither is built from the other.
     */
    public static final String INTERNET_FAILED = "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
    public static final String INVITATION_POSTER_HTML = "https://www.app-server.example/jsp/webh5/app_studyOrgDown.html";
    /**
     * The file-name part of NEWS_JSP only, with no scheme, host or path.
     */
    public static final String NEWS_JSP_SIMPLE = "informationShare.jsp";
    public static final String TEACHER_ACCEPT_INVITATION = "appTecherAccetpInvite";
    /**
     * Same host and path as UPLOAD_FILES_01 on the next line, differing only in the http scheme.
     * Each is a complete address, not built from SERVER_URL or SERVER_URL_HTTP.
     */
    public static final String UPLOAD_FILES = "http://www.app-server.example/static/uploadFiles";
    public static final String UPLOAD_FILES_01 = "https://www.app-server.example/static/uploadFiles";
    /**
     * Bare like most values. Its name splits UPDATE into UP_DATE, so a search for UPDATE_PHONE
     * finds APP_USER_UPDATE_PHONE and not this one.
     */
    public static final String UP_DATE_PHONE_USER_INFO = "appUpdatePhoneUserInfo";
}
