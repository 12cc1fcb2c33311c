/*
 * Exercises the notice board screen. Its cards and tab rows must lie at least half on the screen
 * once scrolled to, and a plain teacher gets a toast instead of a new screen. The sign-in, lessons
 * and check-in pages load their lists from the AppBackend server. Each test sets the user first,
 * either with signInOrgCreator or by putting a User into UserRepository, and then sets the list
 * answers it needs before openBoard creates the screen. The pages share view ids, so page looks
 * views up inside a single fragment. A list's answer can be swapped before a reload so that the
 * reload gets the new rows.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments.HaveLessonFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments.SignInFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today's board: its cards and tabs lie on the phone screen; a plain teacher may not open the renewal and backlog cards. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBoardActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Opens the board with a plain intent and no extras, taken through create, start and resume by
     * setup.
     */
    private static NoticeBoardActivity openBoard() {
        return Robolectric.buildActivity(NoticeBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeBoardActivity.class)).setup().get();
    }

    /** Brings the view onto the screen as a user scrolls to it, and checks that it lies there. */
    private static void assertOnScreen(View view) {
        // With immediate set to true, requestRectangleOnScreen scrolls the enclosing views at once
        // to show the whole view, and layOut then settles the new positions.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppBackend.layOut(view);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when no part is visible. Otherwise at least half the
        // height must show, for example 60 pixels of a 120-pixel card. The message is built from
        // the view's resource entry name, so any view passed here needs an id.
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is not on the screen",
                view.getGlobalVisibleRect(shown) && shown.height() >= view.getHeight() / 2);
    }

    @Test
    public void aPlainTeacherIsRefusedTheRenewalAndBacklogCards() {
        // The user is set directly with roleid 03 and ridchildren 02, which the board refuses as a
        // plain teacher.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\","
                + "\"ridchildren\":\"02\"},\"teacher\":{\"name\":\"王老师\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        NoticeBoardActivity board = openBoard();

        assertOnScreen(board.findViewById(R.id.card_renewal_notice));
        TestScreens.click(board.findViewById(R.id.card_renewal_notice));
        assertEquals("普通教师暂无权限", ShadowToast.getTextOfLatestToast());
        assertOnScreen(board.findViewById(R.id.card_backlog));
        // Clearing the first toast makes sure the next check sees a toast raised by the backlog
        // click itself.
        ShadowToast.reset();
        TestScreens.click(board.findViewById(R.id.card_backlog));
        assertEquals("普通教师暂无权限", ShadowToast.getTextOfLatestToast());
        // Neither refused card may start another screen.
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void listsTodaysSignInsOnTheScreenAndItsTabsTurnThePages() throws Exception {
        TestScreens.signInOrgCreator();
        // The counts match the two students listed: two people, both signed in, none signed out.
        backend.answer("appTodayHaveSignStu", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},"
                + "\"peopleCnt\":2,\"insignCnt\":2,\"outsignCnt\":0,\"data\":["
                + "{\"id\":\"a1\",\"stid\":\"s1\",\"stname\":\"李小明\",\"className\":\"美术一班\",\"claid\":\"c1\"},"
                + "{\"id\":\"a2\",\"stid\":\"s2\",\"stname\":\"王小红\",\"className\":\"美术一班\",\"claid\":\"c1\"}]}");
        NoticeBoardActivity board = openBoard();

        // Sign-in is the first page, so its list loads at opening; its adapter may still be unset,
        // hence the null check.
        RecyclerView list = page(board, SignInFragment.class).findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // The sign-in list is requested with flg 00.
        assertEquals("00", backend.fieldsOf("appTodayHaveSignStu").get("flg"));
        assertTrue(TestScreens.texts(AppBackend.row(list, 0)).contains("李小明"));
        assertTrue(TestScreens.texts(AppBackend.row(list, 1)).contains("王小红"));

        ViewPager pager = board.findViewById(R.id.view_pager);
        // Each tab row is brought onto the screen before it is clicked: have lesson turns the
        // pager to page 1, checking in to 2, and sign in back to 0.
        assertOnScreen(board.findViewById(R.id.rl_have_lesson));
        TestScreens.click(board.findViewById(R.id.rl_have_lesson));
        assertEquals(1, pager.getCurrentItem());
        assertOnScreen(board.findViewById(R.id.rl_checking_in));
        TestScreens.click(board.findViewById(R.id.rl_checking_in));
        assertEquals(2, pager.getCurrentItem());
        assertOnScreen(board.findViewById(R.id.rl_sign_in));
        TestScreens.click(board.findViewById(R.id.rl_sign_in));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void todaysLessonsWithTwoStudentsComeToRest() throws Exception {
        TestScreens.signInOrgCreator();
        // The lists start empty (the board keeps each list for its next opening).
        String none = "{\"status\":\"0\",\"pager\":{\"totalRows\":0},\"data\":[]}";
        // Every list the board loads gets an empty answer, so only the reload below returns rows.
        for (String list : new String[] {"appTodayHaveSignStu", "appTodayNoticeBoardStu", "appTodayHavePunchCardStu"}) {
            backend.answer(list, none);
        }
        NoticeBoardActivity board = openBoard();
        TestScreens.click(board.findViewById(R.id.rl_have_lesson));
        // The schedule card starts another screen, whose intent is read back when the result is
        // delivered.
        TestScreens.click(board.findViewById(R.id.card_course_schedule));
        // The two-student answer is set only now, so only the reload after the result gets it.
        backend.answer("appTodayNoticeBoardStu", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"李小明\",\"starttime\":\"09:00\",\"endtime\":\"10:00\"},"
                + "{\"stid\":\"s2\",\"stname\":\"王小红\",\"starttime\":\"09:00\",\"endtime\":\"10:00\"}]}");
        // From here frames come at their time, as on a phone, instead of one after another at once.
        ShadowChoreographer.setPaused(true);
        // Back from 今日课表 with a change, the board reloads 今日有课.
        shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivity(), Activity.RESULT_OK, null);

        RecyclerView list = page(board, HaveLessonFragment.class).findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(TestScreens.texts(AppBackend.row(list, 1)).contains("王小红"));
        // Once its two rows have arrived and it has come to rest, the list must draw no further
        // frames.
        assertEquals("frames drawn at rest", 0, TestScreens.framesAtRest(list));
    }

    @Test
    public void aLessonShowsTheHoursLeftAsTheyAre() throws Exception {
        TestScreens.signInOrgCreator();
        String none = "{\"status\":\"0\",\"pager\":{\"totalRows\":0},\"data\":[]}";
        backend.answer("appTodayHaveSignStu", none);
        backend.answer("appTodayHavePunchCardStu", none);
        // 10.05 has two decimals, so rounding to one place or to a whole number would change it.
        backend.answer("appTodayNoticeBoardStu", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"李小明\",\"starttime\":\"09:00\",\"endtime\":\"10:00\","
                + "\"typesign\":\"00\",\"remaininghours\":10.05}]}");
        NoticeBoardActivity board = openBoard();
        TestScreens.click(board.findViewById(R.id.rl_have_lesson));

        RecyclerView list = page(board, HaveLessonFragment.class).findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() >= 1);
        String left = ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_remain_course)).getText().toString();
        // The row must carry the value as sent, preceded by 剩余.
        assertTrue(left, left.contains("剩余10.05"));
    }

    @Test
    public void lessonsThatArriveAfterAnEmptyListAreNotMarkedForCheckIn() throws Exception {
        TestScreens.signInOrgCreator();
        String none = "{\"status\":\"0\",\"pager\":{\"totalRows\":0},\"data\":[]}";
        for (String list : new String[] {"appTodayHaveSignStu", "appTodayNoticeBoardStu", "appTodayHavePunchCardStu"}) {
            backend.answer(list, none);
        }
        NoticeBoardActivity board = openBoard();
        TestScreens.click(board.findViewById(R.id.rl_have_lesson));
        // Waits until the select-all control is enabled before the lesson answer is swapped.
        AppBackend.waitFor(() -> board.findViewById(R.id.ll_select_all).isEnabled());

        // Two lessons from 00:00 to 01:00 arrive only on the refresh below.
        backend.answer("appTodayNoticeBoardStu", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"李小明\",\"starttime\":\"00:00\",\"endtime\":\"01:00\"},"
                + "{\"stid\":\"s2\",\"stname\":\"王小红\",\"starttime\":\"00:00\",\"endtime\":\"01:00\"}]}");
        View refresh = page(board, HaveLessonFragment.class).findViewById(R.id.smart_refresh_layout);
        RecyclerView list = page(board, HaveLessonFragment.class).findViewById(R.id.recycler_view);
        // Pulling the refresh layout down and letting go asks the page for its list again, and
        // that request now returns two rows.
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Nobody was picked, so there is no one to check in yet.
        assertFalse(board.findViewById(R.id.tv_punch_in).isEnabled());
    }

    /** A page of the board (each page has views of the same ids). */
    private static View page(NoticeBoardActivity board, Class<? extends Fragment> kind) {
        // Returns the view of the first fragment of the given class held by the board's fragment
        // manager. Views looked up on it come from that page and not from whichever page holds the
        // id first.
        for (Fragment page : board.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView();
            }
        }
        // If no fragment of that class is present, the test fails here with the class's simple
        // name.
        throw new AssertionError("no page " + kind.getSimpleName());
    }
}
