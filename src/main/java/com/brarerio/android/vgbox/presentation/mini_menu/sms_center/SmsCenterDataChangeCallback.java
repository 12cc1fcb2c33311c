/*
 * Reports the remaining and sent message counts; SmsCenterActivity shows each in its header.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

public interface SmsCenterDataChangeCallback {

    void getResumeCountSuccess(int count);

    void getSendCountSuccess(int count);
}
