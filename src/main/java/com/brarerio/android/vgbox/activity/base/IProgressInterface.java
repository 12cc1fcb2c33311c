/*
 * Callback pair that a screen implements to show and hide a progress indicator.
 */
package com.brarerio.android.vgbox.activity.base;

public interface IProgressInterface {

    void onProgressShow();
    void onProgressDismiss();

}
