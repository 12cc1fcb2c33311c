/*
 * Activity base that hides the soft keyboard when the user taps outside a focused EditText. A
 * subclass opts in by overriding hideSoftByEditViewIds with the ids of the EditTexts to handle. It
 * may also list, in filterViewByIds, views whose taps never hide the keyboard. dispatchTouchEvent
 * checks these on each ACTION_DOWN and passes every touch on to the normal dispatch.
 */
package com.brarerio.android.vgbox.activity.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brarerio.android.vgbox.util.KeyBoardUtils;

/**
 * 通用的隐藏软键盘的Activity的实现
 */
public class HideKeyboardActivity extends BaseActivity {
    /**
     * 重写此方法，返回id数组，使其不影响软键盘的隐藏
     */
    public int[] filterViewByIds() {
        // null means no view is exempt.
        return null;
    }

    /**
     * 重写此方法，返回EditText的id数组，进行点击屏幕隐藏软键盘
     */
    public int[] hideSoftByEditViewIds() {
        // null or an empty array turns the behavior off.
        return null;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Exempt views are checked first, so tapping one keeps the keyboard open even while a
            // listed EditText has focus.
            if (isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }

            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }

            View v = getCurrentFocus();

            // Hides the keyboard only when focus is on a listed EditText and the tap lands outside
            // that EditText's bounds; tapping inside the focused field leaves the keyboard up.
            if (isFocusEditText(v, hideSoftByEditViewIds()) && !isTouchView(new int[]{v.getId()}, ev)) {
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(v, hideSoftByEditViewIds());
                // The down event is still dispatched, so the tapped view receives it as usual.
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 多个view 是否触屏
     */
    public boolean isTouchView(int[] ids, MotionEvent event) {
        // Every id must resolve in this activity's layout, or getLocationOnScreen is called on
        // null. The bounds are exclusive, so a tap exactly on an edge counts as outside.
        if (ids == null || ids.length == 0) {
            return false;
        }
        int[] l = new int[2];
        for (int id: ids) {
            View v = findViewById(id);
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    right = left + v.getWidth(),
                    bottom = top + v.getHeight();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a null view or a non-EditText, so the check in dispatchTouchEvent stops
     * before reading the view's id.
     */
    public boolean isFocusEditText(View v, int... ids) {
        boolean isFocusEditText = false;
        if (v instanceof EditText) {
            EditText ediTxt = ((EditText) v);
            for (int id: ids) {
                if (ediTxt.getId() == id) {
                    isFocusEditText = true;
                    break;
                }
            }
        }
        return isFocusEditText;
    }

    /**
     * Clears focus only when v is one of the listed ids and leaves any other view focused.
     */
    public void clearViewFocus(View v, int... ids) {
        if (v == null || ids == null || ids.length <= 0) {
            return;
        }

        for (int id: ids) {
            if (v.getId() == id) {
                v.clearFocus();
                return;
            }
        }
    }
}
