package com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

/**
 * Base of the screens with input fields: a tap outside the focused field hides the soft keyboard,
 * as HideKeyboardActivity does, except that the views to leave alone are given as views.
 */
public class EditTextActivity extends BaseActivity {

    /**
     * Views whose taps keep the keyboard open; null for none.
     */
    public View[] filterViewByIds() {
        return null;
    }

    /**
     * Ids of the fields whose keyboard a tap elsewhere hides; null or empty turns this off.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] ids = hideSoftByEditViewIds();
            if (!isTouchView(filterViewByIds(), ev) && ids != null && ids.length > 0) {
                View v = getCurrentFocus();
                if (isFocusEditText(v, ids)) {
                    KeyBoardUtils.hideInputForce(this);
                    v.clearFocus();
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean isTouchView(View[] views, MotionEvent event) {
        if (views == null) {
            return false;
        }
        Rect rect = new Rect();
        for (View view : views) {
            if (view != null && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFocusEditText(View v, int[] ids) {
        if (v instanceof EditText) {
            for (int id : ids) {
                if (v.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }
}
