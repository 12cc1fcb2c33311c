/*
 * Tests the list of groups already open for a group course. open() passes the course from
 * course(), which sets only nid, orgid and studentnum, under "arg_normal_news_data_bean". Every
 * test signs in a student, answers appFindCollage with the groups, and waits for the adapter
 * before checking rows. The tests cover the remaining-count text and bar fill, where the first row
 * sits on a small screen, the masked phones and join times in the member dialog, and the empty
 * text after a refresh returns no groups. assertShownWhole checks a text's content, its single
 * line and its horizontal place beside the row's head image.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The groups already open for a group course, as the server serves them. */
@RunWith(RobolectricTestRunner.class)
public class CollageExistActivityTest {

    /**
     * Answers appFindCollage, and appGroupDetails in the dialog test, with canned JSON.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void groupOfOneInTenFillsATenthOfItsBar() throws Exception {
        TestScreens.signInStudent();
        // overplus 9 of 10 places, so one member has joined.
        backend.answer("appFindCollage", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"gid\":\"g1\",\"name\":\"李小明\",\"phone\":\"13700000000\",\"overplus\":9}]}");
        CollageExistActivity activity = open(course(10));
        final RecyclerView list = activity.findViewById(R.id.rv_exist_course);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);

        View row = AppBackend.row(list, 0);
        // The count shown is overplus, not places minus members.
        assertEquals("差9人成团", ((TextView) row.findViewById(R.id.tv_resume_member_size)).getText().toString());
        // The bar's fill is a tenth of it: the progress layer is drawn to level 1000 of 10000.
        ProgressBar bar = row.findViewById(R.id.pb_progress);
        // One of ten places taken gives progress 10.
        assertEquals(10, bar.getProgress());
        assertTrue("the bar's drawable has no progress layer, so it is drawn whole", bar.getProgressDrawable() instanceof LayerDrawable);
        // Drawable level is progress scaled to 10000; 10 out of a maximum of 100 gives 10/100 ×
        // 10000 = 1000.
        assertEquals(1000, ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getLevel());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void threeGroupsStartRightUnderTheTitleBar() throws Exception {
        TestScreens.signInStudent();
        backend.answer("appFindCollage", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"gid\":\"g1\",\"name\":\"李小明\",\"phone\":\"13700000000\",\"overplus\":7},"
                + "{\"gid\":\"g2\",\"name\":\"王小红\",\"phone\":\"13700000001\",\"overplus\":8},"
                + "{\"gid\":\"g3\",\"name\":\"张小华\",\"phone\":\"13700000002\",\"overplus\":9}]}");
        CollageExistActivity activity = open(course(10));
        final RecyclerView list = activity.findViewById(R.id.rv_exist_course);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View decor = activity.getWindow().getDecorView();
        // Laying out the whole decor gives the title bar and list real heights, so window
        // positions are meaningful.
        AppBackend.layOut(decor);

        // With groups present, the title appends ·count, here 3.
        assertEquals("已有拼团·3", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // findViewHolderForAdapterPosition returns a holder only for rows bound by the layout pass
        // above.
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_resume_member_size);
        assertEquals("差7人成团", first.getText().toString());
        // the first group's row reads within the top quarter of the phone's screen
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // The text's bottom must be within a quarter of the decor's height, and its height must be
        // above 0, so an unlaid-out row cannot pass.
        assertTrue("the first group reads at " + at[1] + " of " + decor.getHeight(),
                first.getHeight() > 0 && at[1] + first.getHeight() <= decor.getHeight() / 4);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aGroupOfTwoShowsEachMembersPhoneAndTimeWhole() throws Exception {
        TestScreens.signInStudent();
        // overplus 0: the group is full; appGroupDetails lists its two members.
        backend.answer("appFindCollage", "{\"status\":\"0\",\"data\":[{\"gid\":\"g1\",\"overplus\":0}]}");
        backend.answer("appGroupDetails", "{\"status\":\"0\",\"data\":["
                + "{\"name\":\"李小明\",\"phone\":\"13700000000\",\"createtime\":\"2099-07-01 10:00:00\"},"
                + "{\"name\":\"王小红\",\"phone\":\"13911112222\",\"createtime\":\"2099-07-02 11:30:00\"}]}");
        InformationBean.DataBean course = course(2);
        course.setTitle("暑期美术拼团课");
        // The course's title and groupprescription are set for the dialog this test opens.
        course.setGroupprescription("0");
        CollageExistActivity activity = open(course);
        final RecyclerView groups = activity.findViewById(R.id.rv_exist_course);
        AppBackend.waitFor(() -> groups.getAdapter().getItemCount() > 0);

        TestScreens.click(AppBackend.row(groups, 0).findViewById(R.id.tv_show_detail));
        // tv_show_detail opens AttendCollageCourseDialog under the tag "dialog"; its members load
        // asynchronously.
        AttendCollageCourseDialog dialog = (AttendCollageCourseDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        final RecyclerView members = dialog.getDialog().findViewById(R.id.rv_group_list);
        AppBackend.waitFor(() -> members.getAdapter().getItemCount() == 2);
        // Phones keep their first three and last four digits: 13700000000 reads 137****0000.
        String[] phones = {"137****0000", "139****2222"};
        String[] times = {"2099-07-01 10:00:00", "2099-07-02 11:30:00"};
        for (int i = 0; i < 2; i++) {
            View row = AppBackend.row(members, i);
            assertShownWhole(phones[i], row.findViewById(R.id.tv_last_login), row);
            assertShownWhole(times[i], row.findViewById(R.id.tv_time), row);
        }
    }

    @Test
    public void aPullThatFindsNoGroupsLeftShowsTheEmptyTextAndNoCount() throws Exception {
        TestScreens.signInStudent();
        backend.answer("appFindCollage", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"gid\":\"g1\",\"name\":\"李小明\",\"phone\":\"13700000000\",\"overplus\":7},"
                + "{\"gid\":\"g2\",\"name\":\"王小红\",\"phone\":\"13700000001\",\"overplus\":8}]}");
        CollageExistActivity activity = open(course(10));
        final RecyclerView list = activity.findViewById(R.id.rv_exist_course);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Both groups have closed by the time the page is pulled down again.
        backend.answer("appFindCollage", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":[]}");
        View refresh = activity.findViewById(R.id.refreshLayout);
        AppBackend.row(list, 0);
        TestScreens.pullDown(refresh);
        // A pull-down followed by release triggers the refresh that fetches the list again.
        TestScreens.letGo(refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);

        // With no groups, the title drops the ·count suffix.
        assertEquals("已有拼团", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_view).getVisibility());
    }

    /**
     * Only these three fields are set; studentnum is the number of places that the bar and the
     * remaining count are measured against.
     */
    private static InformationBean.DataBean course(int places) {
        InformationBean.DataBean course = new InformationBean.DataBean();
        course.setNid("n1");
        course.setOrgid("o1");
        course.setStudentnum(places);
        return course;
    }

    private static CollageExistActivity open(InformationBean.DataBean course) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageExistActivity.class)
                .putExtra("arg_normal_news_data_bean", course);
        return Robolectric.buildActivity(CollageExistActivity.class, intent).setup().get();
    }

    /**
     * Fails if the text differs, wraps onto more than one line, or starts left of the head image's
     * right edge.
     */
    private static void assertShownWhole(String words, TextView text, View row) {
        assertEquals(words, text.getText().toString());
        assertEquals(words + " is cut into lines", 1, text.getLineCount());
        // beside the head, not in a column as narrow as the head under it
        int[] head = new int[2];
        int[] at = new int[2];
        row.findViewById(R.id.img_launch_head).getLocationInWindow(head);
        text.getLocationInWindow(at);
        assertTrue(words + " starts under the head", at[0] >= head[0] + row.findViewById(R.id.img_launch_head).getWidth());
    }
}
