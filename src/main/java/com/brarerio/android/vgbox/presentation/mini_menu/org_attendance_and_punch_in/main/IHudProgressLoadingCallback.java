/*
 * Lets a caller show or hide a loading indicator.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main;

public interface IHudProgressLoadingCallback{

    void showloading(boolean isLoading);
}
