/*
 * Declares a callback that passes a tab position and a count.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

/**
 * 该接口用于修改标签数字
 *
 */

public interface TabNumChangeCallback {
    void onTabChange(int pos, int num);
}
