package com.brarerio.android.vgbox.presentation.mini_menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user and the list rows, as the mini-menu screens' tests need them. */
public final class MiniMenuEntry {

    private MiniMenuEntry() {
    }

    /** Stores the user as login stores the decrypted user: "05"/"09" the org boss, "01" a student. */
    public static void signIn(String roleid, String ridchildren) {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\",\"user\":{\"uid\":\"u1\",\"roleid\":\""
                + roleid + "\",\"ridchildren\":\"" + ridchildren + "\",\"uname\":\"张校长\"},"
                + "\"teacher\":{\"name\":\"张校长\",\"napicurl\":\"\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"otype\":\"01\"},"
                + "\"orguserKey\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"uid\":\"u1\"}],"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"rid\":\"" + roleid + "\","
                + "\"ridchildren\":\"" + ridchildren + "\",\"sharefesnum\":0}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
    }

    /**
     * Brings each row of the list onto the screen in turn (the rows must lie within it) and returns
     * the text of the view with this id in each row that shows one with text; the list is left at
     * its first row.
     */
    public static List<String> rowTexts(RecyclerView list, int id) {
        AppBackend.layOut(list);
        List<String> texts = new ArrayList<>();
        int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) {
            View row = AppBackend.row(list, i);
            TextView text = row.findViewById(id);
            if (text != null && shownIn(list, text) && text.getText().length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        if (rows > 0) {
            AppBackend.row(list, 0);
        }
        return texts;
    }

    private static boolean shownIn(View root, View view) {
        for (View v = view; v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lays the window out and returns the texts of every shown TextView under the view, nested
     * lists' rows included; a list's own rows are brought onto the screen in turn.
     */
    public static List<String> allTexts(View root) {
        AppBackend.layOut(root);
        List<String> texts = new ArrayList<>();
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                collect(AppBackend.row(list, i), texts);
            }
        } else {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps a view as a user would, the screen settled before and after: the bound click handlers
     * ignore every tap until the main looper has run what the previous tap posted.
     */
    public static void tap(View view) {
        TestScreens.click(view);
    }
}
