package com.brarerio.android.vgbox.presentation.mini_menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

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
     * Taps a view as a finger does, with the main looper run before and after: the views' click
     * listeners take no other tap (in this test or the next one) until a message they post has let
     * them again. The view's window (an activity's, a dialog's or a pop-up's own) is laid out at its
     * size, the view is brought onto the screen as a user scrolls to it, and a touch goes down and up
     * at the centre of its visible part through the window's root view, so that parents, views on top
     * and the view's own touch handling take it as they take a finger's (a list takes the touch of its
     * rows; a disabled view takes it and does nothing). A page still turning comes to rest first.
     * Fails, naming the view, when it is in no shown window, is not shown, has no size, can't be
     * brought onto the screen, or when the touch goes to another view. (The tests measure text with
     * Robolectric's legacy sizes, on every machine, so a word's width is not a finger's: the
     * click-targets check judges sizes with real text.)
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no view to tap", view != null);
        boolean focused = view.isFocused();
        tap(view, false);
        shadowOf(Looper.getMainLooper()).idle();
        if (!focused && view.isFocusableInTouchMode() && view.isFocused()) {
            // The first touch only focused the view (as it does on a phone): the user taps once more.
            tap(view, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps where a view shows, as click does, for a view that leaves the tap to the view around it (a
     * tick box that its row ticks). Fails when the touch misses the view or no view around it takes it.
     */
    public static void clickThrough(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no view to tap", view != null);
        tap(view, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps these words where a text view shows them (a link in the text), brought onto the screen first. */
    public static void clickWords(TextView view, String words) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int start = view.getText().toString().indexOf(words);
        assertTrue(name(view) + " shows no " + words, start >= 0);
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(start);
        int left = view.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(start);
        int right = view.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(start + words.length());
        int top = view.getTotalPaddingTop() + layout.getLineTop(line);
        int bottom = view.getTotalPaddingTop() + layout.getLineBottom(line);
        view.requestRectangleOnScreen(new Rect(left, top, right, bottom), true);
        AppBackend.frame(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + (left + right) / 2f;
        float y = at[1] + (top + bottom) / 2f;
        Rect shown = new Rect();
        assertTrue(words + " lies off the screen", view.getGlobalVisibleRect(shown) && shown.contains((int) x, (int) y));
        long time = SystemClock.uptimeMillis();
        touch(root, time, MotionEvent.ACTION_DOWN, x, y);
        touch(root, time, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, boolean around) {
        String name = name(view);
        View root = view.getRootView();
        assertTrue(name + " is in no window on the screen (its activity, dialog or pop-up is not shown)",
                view.isAttachedToWindow() && root.getLayoutParams() instanceof WindowManager.LayoutParams);
        assertTrue(name + " is not shown (it or a view around it is gone or invisible)", view.isShown());
        AppBackend.frame(root);
        settle(root);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppBackend.frame(root);
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px: no finger can touch it",
                view.getWidth() > 0 && view.getHeight() > 0);
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " can't be brought onto the screen: it lies at (" + at[0] + ", " + at[1] + ") of a window of "
                        + root.getWidth() + "x" + root.getHeight() + " px and shows "
                        + (view.getGlobalVisibleRect(shown) ? shown.width() + "x" + shown.height() + " px of it" : "nothing"),
                view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        List<View> downs = new ArrayList<>();
        List<View> ups = new ArrayList<>();
        Map<View, View.OnTouchListener> listeners = new LinkedHashMap<>();
        watch(root, listeners, downs, ups);
        try {
            long time = SystemClock.uptimeMillis();
            touch(root, time, MotionEvent.ACTION_DOWN, x, y);
            touch(root, time, MotionEvent.ACTION_UP, x, y);
        } finally {
            for (Map.Entry<View, View.OnTouchListener> entry : listeners.entrySet()) {
                entry.getKey().setOnTouchListener(entry.getValue());
            }
        }
        View taker = ups.isEmpty() ? null : ups.get(0);
        String where = " (at " + Math.round(x) + ", " + Math.round(y) + " px of its window)";
        if (!view.isEnabled()) {
            // A disabled view takes a touch without its listeners, and does nothing with it.
            if (taker == null && view.isClickable() && !reachedAround(view, downs)) {
                return;
            }
            if (taker == null || isAncestor(taker, view)) {
                throw new AssertionError("the touch on " + name + where + " fell through it: " + name
                        + " is disabled and takes no touch");
            }
        } else if (downs.contains(view) && ups.contains(view)) {
            return;
        }
        if (taker instanceof AbsListView && view.getParent() == taker && downs.contains(view)) {
            // A row of a list: the list takes its touch and clicks the row once it has shown it pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
            return;
        }
        if (around && downs.contains(view) && taker != null && isAncestor(taker, view)) {
            return;
        }
        if (taker == null || taker == root && !root.isClickable()) {
            throw new AssertionError("the touch on " + name + where + " was taken by no view: " + name
                    + " takes no touch");
        }
        throw new AssertionError("the touch on " + name + where + " went to " + name(taker)
                + (isAncestor(taker, view) ? ", a view around it" : downs.contains(view) ? "" : ", which lies on top of it"));
    }

    private static void touch(View root, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Puts a touch listener on every view of the window that notes which views the touch reaches (a
     * view's own listener sees a touch only where no view inside it took it) and hands the touch on
     * to the view's own listener; keeps those to be put back.
     */
    private static void watch(View view, Map<View, View.OnTouchListener> listeners, List<View> downs, List<View> ups) {
        View.OnTouchListener own = touchListener(view);
        listeners.put(view, own);
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downs.add(v);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                ups.add(v);
            }
            return own != null && own.onTouch(v, event);
        });
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i), listeners, downs, ups);
            }
        }
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a view around this one got the touch's start, as views around a view do when it takes none. */
    private static boolean reachedAround(View view, List<View> downs) {
        for (View down : downs) {
            if (isAncestor(down, view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets a page that is still turning come to rest (a second at most), as a user waits for the
     * screen to stop before tapping: a pager that is moving takes a touch for itself.
     */
    private static void settle(View root) {
        for (int i = 0; i < 10 && moving(root); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppBackend.frame(root);
        }
    }

    private static boolean moving(View view) {
        if (view instanceof ViewPager) {
            try {
                Field state = ViewPager.class.getDeclaredField("mScrollState");
                state.setAccessible(true);
                if (state.getInt(view) != ViewPager.SCROLL_STATE_IDLE) {
                    return true;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (moving(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** A view as a failure names it: its id, its class and the text it shows. */
    private static String name(View view) {
        String id = "a view without id";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + " (" + view.getClass().getSimpleName() + text + ")";
    }

    /** The album that screen opened answers with an 800x600 picture written to file; the crop screen's 完成 hands it back. */
    public static void albumPicksAndCrops(Activity screen, File picked) throws IOException {
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        CropViewActivity cropper = Robolectric.buildActivity(CropViewActivity.class, crop.intent).setup().get();
        AppBackend.layOut(cropper.getWindow().getDecorView());
        click(cropper.findViewById(R.id.tv_complete));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    /** Taps a field and types the text a key at a time through its input connection, so its input type's and filters' rules apply. */
    public static void type(TextView field, String text) {
        click(field);
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (int i = 0; i < text.length(); i++) {
            keyboard.commitText(text.substring(i, i + 1), 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The keyboard's action key: the action that the field's EditorInfo names (its imeOptions). */
    public static void pressActionKey(TextView field) {
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    /** The pop-up shown last, its window laid out at the pop-up's size. */
    public static PopupWindow shownPopUp() {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no pop-up is shown", menu != null && menu.isShowing());
        AppBackend.frame(menu.getContentView().getRootView());
        return menu;
    }

    /**
     * The frames that the window of a view draws in a second, after a second to settle, with a frame
     * every 16 ms as on a phone: none once the page is at rest. The test pauses the choreographer
     * (ShadowChoreographer.setPaused(true)) before it opens the page; else Robolectric draws a frame
     * as soon as it is asked for, and the main looper of a page that asks on every frame never empties.
     */
    public static int framesAtRest(View view) {
        int[] frames = {0};
        for (int i = 0; i < 120; i++) {
            if (i == 60) {
                view.getViewTreeObserver().addOnPreDrawListener(() -> ++frames[0] > 0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return frames[0];
    }

    /** A finger on the view (a refresh layout) pulls it up from near its bottom to near its top and holds there. */
    public static void pullUp(View view) {
        for (float at : new float[] {0.9f, 0.85f, 0.5f, 0.1f}) {
            finger(view, at == 0.9f ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, at);
        }
    }

    /** A finger on the view (a refresh layout) pulls it down from near its top to near its bottom and holds there. */
    public static void pullDown(View view) {
        for (float at : new float[] {0.1f, 0.15f, 0.5f, 0.9f}) {
            finger(view, at == 0.1f ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, at);
        }
    }

    /** The finger that pullUp or pullDown holds lets go. */
    public static void letGo(View view) {
        finger(view, MotionEvent.ACTION_UP, 0.1f);
    }

    private static void finger(View view, int action, float at) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, at * view.getHeight(), 0));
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
