/*
 * Holds one intention course card as the settings grid shows it, including the flags that mark the
 * sample card and the add button.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 意向课程设置
 */

public class IntentionCourseBean implements Serializable{
    public String id;
    public boolean isButton;
    public boolean exampleFlg;
    public String courseName;
    public String courseIntro;
    public BigDecimal money;
    public String otherContent;
}
