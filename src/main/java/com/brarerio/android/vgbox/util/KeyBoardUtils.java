package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard.
 */
public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager manager = getManager(context);
        if (manager != null) {
            if (!manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager manager = getManager(context);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and shows the keyboard for it. Safe from any thread: the view work is
     * posted to the field's own thread.
     */
    public static void showInput(final Context context, final EditText editText) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager manager = getManager(context);
                if (manager != null) {
                    manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Focuses the field, puts the cursor at its end and shows the keyboard.
     */
    public static void requestForceAndShowKeyBoard(Activity activity, EditText editText) {
        showInput(activity, editText);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Hides the keyboard of whatever view has the focus.
     */
    public static void hideInputForce(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager manager = getManager(activity);
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Whether the keyboard covers part of the window.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getHeight();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom - SizeUtil.getNavigatorHeight(activity) > 0;
    }

    private static InputMethodManager getManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
