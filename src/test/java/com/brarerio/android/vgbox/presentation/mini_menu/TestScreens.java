package com.brarerio.android.vgbox.presentation.mini_menu;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the screen tests: the signed-in user, stored the way login stores it
 * (UserRepository.setUserBean and setAuthId); the texts a view shows; a tap.
 */
public final class TestScreens {

    private TestScreens() {
    }

    /** An org creator (roleid 05, child role 09) of org "o1", 演示机构, with 120 messages left. */
    public static void signInOrgCreator() {
        signIn("{\"authId\":\"auth-1\",\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\",\"uname\":\"王校长\"},\"teacher\":{\"name\":\"王校长\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"orgmsgcnt\":120}}");
    }

    /** A student (roleid 01). */
    public static void signInStudent() {
        signIn("{\"authId\":\"auth-2\",\"user\":{\"uid\":\"s1\",\"roleid\":\"01\",\"uname\":\"李小明\"}}");
    }

    private static void signIn(String json) {
        User user = new Gson().fromJson(json, User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId(user.getAuthId());
    }

    /**
     * Taps a view with the main looper run before and after: the views' click listeners take no
     * other tap (in this test or the next one) until a message they post has let them again.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pop-up shown last, its window laid out at the pop-up's size. */
    public static PopupWindow shownPopUp() {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no pop-up is shown", menu != null && menu.isShowing());
        View window = menu.getContentView().getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(menu.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, menu.getWidth(), menu.getHeight());
        return menu;
    }

    /** Every text shown in a view and its children, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
