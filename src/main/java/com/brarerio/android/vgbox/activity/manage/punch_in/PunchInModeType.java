/*
 * Lists the two-digit string entrant codes that mark which screen started a punch-in. It is used
 * as an annotation on String values such as IDoPunchInView.getPunchInEntrant and the punchentrant
 * parameter of doPunchIn. Compare the codes as strings with equals.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

public @interface PunchInModeType{

    String MODE_CLAMANAGEMENT_MUTI="01";

    String MODE_CLAMANAGEMENT_SINGLE="00";

    String MODE_CLAMANAGEMENT_WHOLECLASS="02";

    String MODE_ORG_REC_CLASS_DETAIL="13";

    String MODE_TEACHER_SINGLE="03";



    String MODE_GROTHREC_SINGLE="04";
    String MODE_GROTHREC_MUTI="05";

    String MODE_SCAN_ORG_QRCODE="06";
    String MODE_SCAN_STU_QRCODE="07";
    String MODE_REC_BY_STU_MUTI="08";
    String MODE_REC_BY_STU_SINGLE="09";
    String MODE_ORG_REC_MUTI="10";
    String MODE_ORG_REC_SINGLE="11";
    String MODE_ORG_REC_STU_DETAIL_SINGLE="12";

    String MODE_TIMING="15";

    String MODE_COURSE_PLAN="16";

    String MODE_NOTICE_BOARD="17";

    String MODE_OVO_STU="18";

    String MODE_NO_CLASS_STU="19";

    String MODE_CLAMANAGEMENT_SEARCH_WHOLECLASS="14";
}
