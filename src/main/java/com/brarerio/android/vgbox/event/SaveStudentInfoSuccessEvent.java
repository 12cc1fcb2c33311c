package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 保存学生信息成功回调
 * <p>
 */
public class SaveStudentInfoSuccessEvent extends BaseEvent{
}
