/*
 * Shrinks an activity's content view to the visible part of the window so its layout ends above
 * the soft keyboard. assistActivity attaches one instance to the first child of
 * android.R.id.content. On every global layout, that instance's listener recomputes the visible
 * height and rewrites the child's height only when the value has changed. Call it after
 * setContentView, because the child must already exist inside a FrameLayout.
 */
package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 只是修改content，actionbar不修改
 */

public class WindowSoftModeAdjustResizeExecutor {
    /**
     * Last height applied. It starts at 0, so the first layout pass always sets the height.
     */
    private int usableHeightPrevious;

    private WindowSoftModeAdjustResizeExecutor(Activity activity) {
        // mChildOfContent是activity的根布局
        mChildOfContent = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        // The instance is not returned; the listener registered in the constructor keeps it
        // reachable from the view tree.
        new WindowSoftModeAdjustResizeExecutor(activity);
    }

    private int computeUsableHeight() { // 计算可用高度，用于预测软键盘高度
        Rect fullScreen = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(fullScreen);

        int visibleHeight = fullScreen.bottom/* 软键盘上去，bottom发生变化 */;

        int statusBarHeight22 = 0;// 获取状态栏高度
        // Before Lollipop, the frame's top (the status bar) is subtracted from its bottom; from
        // Lollipop on, the bottom is used as it is.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight22 = fullScreen.top;// 5.0之前，减去top
        }

        return (visibleHeight - statusBarHeight22);
    }

    private View mChildOfContent;
    private FrameLayout.LayoutParams frameLayoutParams;

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {// 如果当前的高度和之前的高度不一致的话，说明键盘又弹出来了
            int usableHeightSansKeyboard = mChildOfContent.getRootView()
                    .getHeight();//获取跟部局的高度

            int heightDifference = usableHeightSansKeyboard - usableHeightNow;// 键盘弹出来以后，根部局的高度和当前的高度的差值
            // Root height minus the difference reduces to usableHeightNow. For example, a root of
            // 1920 and a usable height of 1200 give a difference of 720 and a height of 1200.
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;

            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
