/*
 * Follows a teacher of the course's org from the course detail page into the campaign survey, down
 * to the group page's list, and checks what that list asked for and shows. openGroups puts the
 * user and authId straight into the UserRepository singleton and registers the group-list and
 * course-detail answers. It then waits for the survey entry to show, taps it, builds the survey
 * from the started intent and goes two fragment levels down to the group page's RecyclerView.
 * texts flattens the text of every TextView in every row, in view order, so the assertions can
 * look for a value and the value next to it. The second test compares window positions to check
 * that the first row starts exactly where the header bar ends.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.campaign_survey.CampaignSurveyActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCourseFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher of the org sees the groups of its group course on the survey's first page. */
@RunWith(RobolectricTestRunner.class)
public class GroupCollageCourseFragmentTest {

    /**
     * A new AppBackend for each test, since JUnit makes a fresh instance for each test method.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheCourseGroups() throws Exception {
        View list = openGroups();
        Map<String, String> fields = backend.fieldsOf("appOrgGroupDetails");
        // authId comes from what openGroups put in UserRepository, and nid comes from the extra
        // the detail page was opened with.
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("n7", fields.get("nid"));
        assertEquals("", fields.get("groupstatus"));
        assertEquals("1", fields.get("pageNo"));
        // Rows arrive asynchronously, so the test waits for a status text before it checks the
        // others.
        AppBackend.waitFor(() -> texts(list).contains("拼团中"));
        assertTrue(texts(list).contains("已成团"));
        // g1's grouptime shows as a text in its row.
        assertTrue(texts(list).contains("2026-03-02 10:00:00"));
        // indexOf finds the first "拼团中", and the text collected right after it must be "2", which
        // ties that value to the status laid out just before it.
        assertEquals("2", texts(list).get(texts(list).indexOf("拼团中") + 1));
    }

    @Test
    public void theFirstGroupRowSitsRightUnderTheHeader() throws Exception {
        RecyclerView list = (RecyclerView) openGroups();
        // Waits for the group rows to load, so that row 0 exists before it is positioned.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int[] row = new int[2];
        int[] header = new int[2];
        // getLocationInWindow fills the array with x and y in window coordinates; index 1 is the
        // top.
        AppBackend.row(list, 0).getLocationInWindow(row);
        // The header bar is not inside the list, so it is looked up from the window's root view.
        View bar = list.getRootView().findViewById(R.id.rl_select_group_list);
        bar.getLocationInWindow(header);
        // The row's top must equal the bar's top plus its height, with no gap and no overlap
        // between them.
        assertEquals(header[1] + bar.getHeight(), row[1]);
    }

    /** A teacher of the org opens the survey of the course (two groups served) and its group page's list. */
    private View openGroups() throws Exception {
        // The user is built from JSON with Gson instead of a sign-in helper, so its role and org
        // are exactly these values; orgid o2 matches the course's orgid below.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"t1\",\"roleid\":\"03\",\"orgid\":\"o2\",\"uname\":\"王老师\"},"
                + "\"orgmap\":{\"orgid\":\"o2\",\"oname\":\"彩虹美术\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        // The first test expects this authId in the group-list request.
        UserRepository.getInstance().setAuthId("auth-1");
        // Two groups, g1 with status 00 and g2 with 01; everyStatusSize carries the per-status
        // counts that the page can show with the list.
        backend.answer("appOrgGroupDetails", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},"
                + "\"everyStatusSize\":{\"allgroup\":\"2\",\"grouped\":\"1\",\"grouping\":\"1\",\"ungroup\":\"0\",\"singlegroup\":\"0\"},"
                + "\"data\":[{\"gid\":\"g1\",\"groupstatus\":\"00\",\"grouptime\":\"2026-03-02 10:00:00\","
                + "\"updatetime\":\"2026-03-01 09:00:00\",\"groupprescription\":\"3\",\"studentnum\":2,\"headimg\":\"a.png,b.png\"},"
                + "{\"gid\":\"g2\",\"groupstatus\":\"01\",\"updatetime\":\"2026-03-03 09:00:00\","
                + "\"groupprescription\":\"3\",\"studentnum\":3,\"headimg\":\"c.png\"}]}");
        // The course detail for nid n7 with orgid o2, which is the signed-in teacher's org, as the
        // survey entry needs.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n7\",\"title\":\"暑期素描\","
                + "\"orgid\":\"o2\",\"activityflg\":\"02\",\"starttime\":\"2026-01-01\",\"endtime\":\"2026-06-30\","
                + "\"money\":99,\"studentnum\":2,\"groupnum\":5,\"activitynum\":2,\"classplace\":\"人民路1号\",\"latestOrgInfo\":{\"k12\":\"01\"},\"newsOutline\":{\"studentnum\":2}}}");
        // A teacher of the course's org opens the survey from the course's detail page.
        CollageCourseDetailActivity detail = Robolectric.buildActivity(CollageCourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollageCourseDetailActivity.class)
                        .putExtra("arg_nid", "n7").putExtra("arg_org_name", "彩虹美术")).setup().get();
        View entry = detail.findViewById(R.id.rl_show_campaign_survey);
        // The survey entry is only waited on once visible, since it shows after the detail answer
        // loads; tapping earlier would not reach the survey.
        AppBackend.waitFor(() -> entry.getVisibility() == View.VISIBLE);
        TestScreens.click(entry);
        // Runs the work the click posted to the main looper, so the survey's intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(CampaignSurveyActivity.class.getName(), opened.getComponent().getClassName());
        CampaignSurveyActivity survey = Robolectric.buildActivity(CampaignSurveyActivity.class, opened).setup().get();
        // The survey's first fragment must be the course page, whose first child fragment is the
        // group page.
        Fragment course = survey.getSupportFragmentManager().getFragments().get(0);
        assertTrue(course instanceof CollageCourseFragment);
        Fragment groups = course.getChildFragmentManager().getFragments().get(0);
        // The survey page's own layout holds another (unused) rv_groups ahead of the pager, so the
        // list is looked up in the group page itself.
        return groups.getView().findViewById(R.id.rv_groups);
    }

    /** The texts of every TextView in the list's rows, each row brought onto the screen in turn. */
    private static List<String> texts(View root) {
        RecyclerView list = (RecyclerView) root;
        // Lays the list out before counting, so the adapter's rows can be fetched.
        AppBackend.layOut(list);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row brings each position onto the screen in turn, so rows beyond the first screenful
            // are collected too.
            collect(AppBackend.row(list, i), found);
        }
        return found;
    }

    /**
     * Walks the view tree depth first in child order and appends each TextView's text, which also
     * picks up TextView subclasses; other leaf views are skipped.
     */
    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
