package com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

import java.util.Arrays;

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
     * Input fields whose typing drops emoji; null for none.
     */
    public View[] filterEmojiViewByIds() {
        return null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View[] views = filterEmojiViewByIds();
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                InputFilter[] filters = editText.getFilters();
                InputFilter[] withEmoji = Arrays.copyOf(filters, filters.length + 1);
                withEmoji[filters.length] = new EmojiFilter();
                editText.setFilters(withEmoji);
            }
        }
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
                if (isFocusEditText(v, ids) && !isTouchView(new View[]{v}, ev)) {
                    KeyBoardUtils.hideInputForce(this);
                    clearViewFocus(v, ids);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isTouchView(View[] views, MotionEvent event) {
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

    /**
     * Clears the focus of v when its id is one of ids.
     */
    public void clearViewFocus(View v, int... ids) {
        if (v == null || ids == null) {
            return;
        }
        for (int id : ids) {
            if (v.getId() == id) {
                v.clearFocus();
                return;
            }
        }
    }

    public boolean isFocusEditText(View v, int... ids) {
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
