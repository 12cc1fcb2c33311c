/*
 * Tests the group course detail page. The first test follows a user: it answers the home news list
 * and the course details, logs in through LoggedInUser, taps the course in the home list, builds
 * the detail from the intent the main page fired, and checks that the three course intro images
 * become three rows, the last of which has a videoUrl and shows its play mark once scrolled into
 * view. The second opens the detail directly for a course whose suitablecrowd is a plain string
 * and checks that the contact name still shows.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group course (拼团课) opened from the home list. */
@RunWith(RobolectricTestRunner.class)
public class CollageCourseDetailActivityTest {

    /**
     * Answers the home list and course details requests for both tests.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    /** Each of the 课程介绍 pictures is laid out in the scrolling page, the video last with its play mark. */
    @Test
    public void showsEveryCourseIntroPictureAsThePageScrolls() throws Exception {
        // One news item; its activityflg 02 is the same as in the details answer.
        backend.answer("appGetNewsList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"nid\":\"n7\",\"showtype\":\"00\",\"activityflg\":\"02\",\"title\":\"暑期素描\",\"oname\":\"彩虹美术\",\"publishtime\":\"2026-03-01 09:00:00\"}]}");
        // a full course (2 of 2 groups): its 课程介绍 starts on the first screen
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n7\",\"title\":\"暑期素描\","
                + "\"orgid\":\"o2\",\"activityflg\":\"02\",\"starttime\":\"2026-01-01\",\"endtime\":\"2026-06-30\","
                + "\"money\":99,\"studentnum\":2,\"groupnum\":2,\"activitynum\":2,\"classplace\":\"人民路1号\","
                + "\"latestOrgInfo\":{\"k12\":\"01\"},\"newsOutline\":{\"studentnum\":2},"
                + "\"courseintrojson\":\"{\\\"moduleTitle\\\":\\\"课程介绍\\\",\\\"img\\\":[{\\\"src\\\":\\\"a.png\\\"},"
                + "{\\\"src\\\":\\\"b.png\\\"},{\\\"src\\\":\\\"c.png\\\",\\\"videoUrl\\\":\\\"c.mp4\\\"}]}\"}}");
        // logIn(backend) returns the launch intent for the main page with the logged-in user.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();
        // The header takes position 0, so more than one item means the course has arrived.
        AppBackend.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_home_news);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        // the list's header comes first, the course after it
        TestScreens.click(AppBackend.row(main.findViewById(R.id.rv_home_news), 1));
        // The tap's activity start is posted to the main looper and is recorded only after it
        // drains.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CollageCourseDetailActivity.class.getName(), opened.getComponent().getClassName());
        CollageCourseDetailActivity detail = Robolectric.buildActivity(CollageCourseDetailActivity.class, opened).setup().get();

        RecyclerView intro = detail.findViewById(R.id.rv_course_intro);
        // Three img entries give three intro rows; they load asynchronously.
        AppBackend.waitFor(() -> intro.getAdapter().getItemCount() == 3);
        AppBackend.layOut(intro);
        // All three rows must be laid out before getChildAt(2) can be taken as the video row.
        assertEquals("rows laid out", 3, intro.getChildCount());
        View video = intro.getChildAt(2);
        // the page scrolls to the last row, as a user does
        video.requestRectangleOnScreen(new Rect(0, 0, video.getWidth(), video.getHeight()), true);
        // Redraws after the scroll so visibility and screen positions reflect it.
        AppBackend.frame(video.getRootView());
        View play = video.findViewById(R.id.iv_play);
        assertTrue(play.isShown());
        // getGlobalVisibleRect returns true only when some part of the view is within the visible
        // area.
        assertTrue("the play mark is on the screen", play.getGlobalVisibleRect(new Rect()));
        // Confirms that the checked row is the third adapter item, the one with videoUrl.
        assertEquals(2, intro.getChildAdapterPosition(video));
    }

    /** A course whose 适合人群 is plain words, not a list, still shows the rest of its page. */
    @Test
    public void aCourseWithPlainSuitableCrowdWordsStillShowsItsContact() throws Exception {
        TestScreens.signInStudent();
        // suitablecrowd is a bare string here, where the test name says a list is otherwise
        // expected.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n7\",\"title\":\"暑期素描\","
                + "\"orgid\":\"o2\",\"activityflg\":\"02\",\"endtime\":\"2099-12-31\",\"newsOutline\":{},"
                + "\"suitablecrowd\":\"零基础学员\",\"linkman\":\"王老师\"}}");
        Intent course = new Intent(RuntimeEnvironment.getApplication(), CollageCourseDetailActivity.class).putExtra("arg_nid", "n7");
        CollageCourseDetailActivity detail = Robolectric.buildActivity(CollageCourseDetailActivity.class, course).setup().get();
        // The more button becomes clickable once the details have loaded, so the contact field is
        // filled by then.
        AppBackend.waitFor(() -> detail.findViewById(R.id.iv_more).isClickable());

        assertEquals("王老师", ((TextView) detail.findViewById(R.id.tv_contacts)).getText().toString());
    }
}
