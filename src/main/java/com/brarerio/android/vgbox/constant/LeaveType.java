package com.brarerio.android.vgbox.constant;

/**
 * Code 02 marks an adjustment caused by leave, a type of its own, per its text.
 */
public @interface LeaveType {

    //请假记录
    String LEAVE_RECORD = "00";

    String LEAVE_RECORD_TEXT = "请假记录";

    String ADJUST_RECORD = "01";

    String ADJUST_RECORD_TEXT = "调课记录";

    String LEAVE_AND_ADJUST_RECORD = "02";

    String LEAVE_AND_ADJUST_RECORD_TEXT = "因请假产生调课";
}
