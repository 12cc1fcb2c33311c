package com.brarerio.android.vgbox.im.main;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.im.contacts.ContactsFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.telvotra.imlib.IMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's main screen: its bottom bar turns the pages, and so does a swipe. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void contactsTappedInTheBarShowTheGroupsAndASwipeTurnsToMe() throws Exception {
        backend.answer("getGroupListByUserId", "{\"status\":0,\"list\":[{\"groupid\":\"g1\",\"groupname\":\"一班\",\"role\":\"01\"},"
                + "{\"groupid\":\"g2\",\"groupname\":\"二班\",\"role\":\"01\"}]}");
        chat.startChat();
        MainActivity main = ChatRelay.logIn("u1");
        AppBackend.waitFor(() -> IMClient.getInstance().groupManager().getCachedGroup().getValue() != null);
        BottomNavigationView bar = main.findViewById(R.id.bottomSheet);
        ViewPager pager = main.findViewById(R.id.viewPager);

        TestScreens.click(barItem(bar, "联系人"));
        assertEquals(MainActivity.ITEM_CONTACTS, pager.getCurrentItem());
        // the chosen item, word and icon, stands apart from the window under the bar and from the others
        int background = ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor();
        for (int colour : new int[]{wordColour(barItem(bar, "联系人")), iconColour(bar, barItem(bar, "联系人"))}) {
            assertTrue(Integer.toHexString(colour) + " on " + Integer.toHexString(background), contrast(colour, background) >= 3);
            assertNotEquals(wordColour(barItem(bar, "消息")), colour);
            assertNotEquals(iconColour(bar, barItem(bar, "我")), colour);
        }
        // both groups' rows show on the page at once
        RecyclerView groups = (RecyclerView) contacts(main).getView();
        AppBackend.layOut(groups);
        String[] names = {"一班", "二班"};
        for (int i = 0; i < names.length; i++) {
            View row = groups.getLayoutManager().findViewByPosition(i);
            assertTrue(names[i] + " shows no row on the page", row != null && row.getGlobalVisibleRect(new Rect()));
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
        }

        // a finger drags the page to the left: the next page, 我, comes and the bar follows it
        swipeLeft(pager);
        assertEquals(MainActivity.ITEM_ME, pager.getCurrentItem());
        assertEquals(R.id.menuMe, bar.getSelectedItemId());
    }

    /** The colour of the word that an item of the bar shows (its large word when chosen, else its small one). */
    private static int wordColour(View item) {
        TextView large = item.findViewById(android.support.design.R.id.largeLabel);
        TextView word = large.isShown() ? large : item.findViewById(android.support.design.R.id.smallLabel);
        return word.getCurrentTextColor();
    }

    /** The contrast ratio of two opaque colours (WCAG; a mark needs 3:1 to be seen). */
    private static double contrast(int a, int b) {
        double la = luminance(a) + 0.05;
        double lb = luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static double luminance(int colour) {
        double[] c = {Color.red(colour) / 255.0, Color.green(colour) / 255.0, Color.blue(colour) / 255.0};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The colour the bar tints an item's icon in, for the item's state. */
    private static int iconColour(BottomNavigationView bar, View item) {
        return bar.getItemIconTintList().getColorForState(item.getDrawableState(), 0);
    }

    /** The bar's item that shows this word. */
    private static View barItem(BottomNavigationView bar, String word) {
        ViewGroup items = (ViewGroup) bar.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (TestScreens.texts(items.getChildAt(i)).contains(word)) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no " + word + " in the bar");
    }

    private static Fragment contacts(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactsFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no contacts page");
    }

    /** A finger's drag from the right of the pager to its left, in steps of 16 ms, through the window. */
    private static void swipeLeft(ViewPager pager) {
        View root = pager.getRootView();
        AppBackend.frame(root);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f;
        float from = at[0] + pager.getWidth() * 0.8f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = from - step * pager.getWidth() * 0.06f;
            MotionEvent event = MotionEvent.obtain(down, down + step * 16, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppBackend.frame(root);
    }
}
