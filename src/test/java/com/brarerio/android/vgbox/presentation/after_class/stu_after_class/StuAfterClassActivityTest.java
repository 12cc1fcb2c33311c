/*
 * Tests the student and parent after-class screen, whose pager holds three list fragments. The
 * first holds notices, the second question banks and the third homework. Each test sets a user
 * with roleid "01" and stubs the one list endpoint it reads. It waits for the adapter to fill,
 * then checks row content, the unread point, avatar initials, or the new-message bar. The tests
 * take the fragment at the manager's index 0, 1 or 2 as the matching tab. `shownPictures` counts
 * the images actually on screen inside one avatar.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.stu_after_class.stu_message_notice.StuMessageNoticeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StuAfterClassActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theStudentSeesTheHomeworkAndOpensIt() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"s1\",\"roleid\":\"01\"}}",
                User.class));
        // The homework item has readflg "00". The assertions below expect that flag to show the
        // unread red point.
        backend.answer("appTaskFamilyList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"id\":\"h1\",\"type\":\"02\",\"title\":\"画一幅秋天\",\"content\":\"用水彩完成\",\"readflg\":\"00\","
                + "\"name\":\"王老师\",\"oname\":\"演示机构\",\"sample\":\"01\"}]}");

        // As the mini menu's "课后互动" entry opens it for a student; the third tab holds the homework.
        StuAfterClassActivity activity = Robolectric.buildActivity(StuAfterClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuAfterClassActivity.class)).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_act_stu_after_class)).setCurrentItem(2);

        // After the pager moves to item 2, the third fragment in the manager is taken as the
        // homework tab.
        Fragment homework = activity.getSupportFragmentManager().getFragments().get(2);
        final RecyclerView list = homework.getView().findViewById(R.id.rv_common_recyclerview);
        // The adapter can be null until the fragment's reply arrives, so the wait checks for null
        // before counting.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        View row = AppBackend.row(list, 0);
        assertEquals("画一幅秋天", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("用水彩完成", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("演示机构", ((TextView) row.findViewById(R.id.tv_org_name)).getText().toString());
        // The red point is expected to be visible for readflg "00".
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red_point).getVisibility());

        TestScreens.click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeworkDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Details receive the homework id under the "homework_id" extra.
        assertEquals("h1", next.getStringExtra("homework_id"));
        Robolectric.buildActivity(HomeworkDetailsActivity.class, next).setup();
        // Setting up the details screen sends appGetHomeworkDetails, and its id field must match
        // the tapped row.
        assertEquals("h1", backend.fieldsOf("appGetHomeworkDetails").get("id"));
    }

    @Test
    public void aParentSeesEachNameWithNoPictureAsInitialsOnAColouredCircle() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\","
                + "\"uname\":\"小明妈妈\"}}", User.class));
        // "stname" holds three comma-separated names and "picurl" is empty. So each name should
        // get a drawn avatar instead of a picture.
        backend.answer("appNotificationsFamilyList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"id\":\"n1\",\"type\":\"00\",\"title\":\"明天停课\",\"readflg\":\"01\",\"sample\":\"01\","
                + "\"stname\":\"张三,李四,王五\",\"picurl\":\"\",\"name\":\"王老师\",\"oname\":\"演示机构\"}]}");

        // The first tab holds the notices.
        StuAfterClassActivity activity = Robolectric.buildActivity(StuAfterClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuAfterClassActivity.class)).setup().get();
        Fragment notices = activity.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView list = notices.getView().findViewById(R.id.rv_common_recyclerview);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = AppBackend.row(list, 0);

        ViewGroup heads = row.findViewById(R.id.ll_head_portrait);
        // There is one avatar for each name in the comma-separated list: three names give three
        // heads.
        assertEquals(3, heads.getChildCount());
        // The expected text is the two-letter pinyin initials of each name, in the order the names
        // appear.
        String[] initials = {"ZS", "LS", "WW"};
        for (int i = 0; i < 3; i++) {
            View head = heads.getChildAt(i);
            ImageView bg = head.findViewById(R.id.iv_bg);
            TextView text = head.findViewById(R.id.tv_head);
            assertEquals(initials[i], text.getText().toString());
            // getCurrent picks the active layer if the drawable is a state or level container. The
            // fill colour is read from that layer.
            Drawable colour = bg.getDrawable().getCurrent();
            assertNotNull("head " + (i + 1) + " draws no colour", colour);
            assertNotNull(((GradientDrawable) colour).getColor());
            Rect circle = new Rect();
            Rect words = new Rect();
            // getGlobalVisibleRect returns false for views that are not on screen, so both must be
            // visible before their rectangles are compared.
            assertTrue(bg.getGlobalVisibleRect(circle) && text.getGlobalVisibleRect(words));
            // The initials' rectangle must lie entirely inside the circle's rectangle.
            assertTrue("head " + (i + 1) + "'s initials lie off its circle", circle.contains(words));
            // Only the circle background may show. A second visible ImageView, such as a picture
            // layered over the initials, would raise the count to 2.
            assertEquals("head " + (i + 1) + " shows another picture", 1, shownPictures(head));
        }
    }

    private static int shownPictures(View view) {
        if (view instanceof ImageView) {
            // An ImageView counts only if it is shown and has a nonzero width and height. Laid-out
            // but collapsed or hidden images count 0.
            return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? 1 : 0;
        }
        int count = 0;
        // Views that are neither images nor groups add nothing. Groups add the counts of all their
        // children, recursively.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shownPictures(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void anUnreadQuestionBankShowsItsRedPoint() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"s1\",\"roleid\":\"01\"}}",
                User.class));
        backend.answer("appQuestionBankFamilyList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"id\":\"q1\",\"type\":\"01\",\"title\":\"秋天的颜色\",\"questions\":5,\"readflg\":\"00\","
                + "\"name\":\"王老师\",\"oname\":\"演示机构\",\"sample\":\"01\"}]}");

        // The second tab holds the question banks (e点题库).
        StuAfterClassActivity activity = Robolectric.buildActivity(StuAfterClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuAfterClassActivity.class)).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_act_stu_after_class)).setCurrentItem(1);
        // After the pager moves to item 1, the second fragment in the manager is taken as the
        // question bank tab.
        final RecyclerView list = activity.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.rv_common_recyclerview);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = AppBackend.row(list, 0);
        assertEquals("秋天的颜色", ((TextView) row.findViewById(R.id.tv_qb_title)).getText().toString());

        // The unread point is a drawn dot of its own size, not an empty strip across the row.
        View point = row.findViewById(R.id.view_red_point);
        assertEquals(View.VISIBLE, point.getVisibility());
        assertNotNull("the point draws nothing", point.getBackground());
        // The point must have a positive height and a width equal to that height, so a zero-height
        // view or one stretched across the row fails.
        assertTrue("point " + point.getWidth() + "x" + point.getHeight(),
                point.getHeight() > 0 && point.getWidth() == point.getHeight());
    }

    @Test
    public void theNewMessageBarSaysHowManyMessagesAreNewAndOpensThem() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\"}}",
                User.class));
        // noticeCnt 3 and one notice are expected to give two rows: the new-message bar first,
        // then the notice.
        backend.answer("appNotificationsFamilyList", "{\"status\":\"0\",\"noticeCnt\":3,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"id\":\"n1\",\"type\":\"00\",\"title\":\"明天停课\",\"readflg\":\"01\",\"name\":\"王老师\"}]}");

        StuAfterClassActivity activity = Robolectric.buildActivity(StuAfterClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuAfterClassActivity.class)).setup().get();
        Fragment notices = activity.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView list = notices.getView().findViewById(R.id.rv_common_recyclerview);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View bar = AppBackend.row(list, 0);
        // All the texts in the bar are joined, so the count and the words around it may sit in
        // separate views.
        assertEquals("您有3条新消息", String.join("", TestScreens.texts(bar)));

        TestScreens.click(bar);
        assertEquals(StuMessageNoticeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
