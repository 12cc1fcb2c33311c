/*
 * Callbacks telling a view when to show and hide its progress display.
 */
package com.brarerio.android.vgbox.activity.base;

/**
 * 在特定的情况下，显示一个进度
 *
 */
public interface IProgressView {
    void onProgressShow();
    void onProgressDismiss();
}
