/*
 * Drives the registration record screen with replies from the backend: one case reloads the
 * by-student list after a payment, the other taps the create link shown on an empty list. Each
 * case signs in as the org creator, installs replies for the list paths, and builds the activity
 * through setup so its fragments and requests exist. The by-student page is found among the
 * activity's fragments, its RecyclerView is waited on, then a pull on the refresh layout is
 * simulated so the new reply is fetched.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CreateCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 报名记录, opened from the mini menu by the org's creator. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRecActivityTest {

    /**
     * Serves the list requests; a path answered again later replies with the new body.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** A student signed up and paid by WeChat after the list was shown: pulling the list shows 已支付. */
    @Test
    public void aSignUpPaidSinceTheLastLoadShowsPaidAfterAPull() throws Exception {
        TestScreens.signInOrgCreator();
        // One activity in the by-link list; the screen needs it before the by-student page has
        // anything to show.
        backend.answer("appAllActivityDetailsByLink", "{\"status\":\"0\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":30,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"nid\":\"n1\",\"title\":\"春季班招生\",\"activityflg\":\"01\",\"studentnum\":20,\"activitynum\":1,\"groupingnum\":1}]}");
        // Empty paymethod means the sign-up is not yet paid when the list first loads.
        backend.answer("appAllActivityDetailsByPerson", byStudent("\"paymethod\":\"\""));
        RegistrationRecActivity activity = Robolectric.buildActivity(RegistrationRecActivity.class).setup().get();
        View page = null;
        // The by-student page is whichever fragment is a RegistrationRecByStuFragment; page stays
        // null if none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegistrationRecByStuFragment) {
                page = fragment.getView();
            }
        }
        RecyclerView list = page.findViewById(R.id.rv);
        // The list fills asynchronously, so the case waits for its one row.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Brings row 0 onto the screen so it is bound before the payment changes.
        AppBackend.row(list, 0);

        // Replaces the reply so the next fetch returns the same sign-up with paymethod and paytype
        // "01".
        backend.answer("appAllActivityDetailsByPerson", byStudent("\"paymethod\":\"01\",\"paytype\":\"01\""));
        View refresh = page.findViewById(R.id.refresh_layout);
        // A pull followed by a release is what starts the refresh request.
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        // Polls row 0's pay status until the reloaded reply has been bound to it.
        AppBackend.waitFor(() -> "已支付".equals(((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_pay_status)).getText().toString()));
        // The text alone is not enough; the view must also be visible on screen.
        assertTrue("已支付 is not shown", AppBackend.row(list, 0).findViewById(R.id.tv_pay_status).isShown());
    }

    /** With no sign-ups yet, 去创建 under the collage sample opens the collage course editor. */
    @Test
    public void createUnderTheCollageSampleOpensTheCollageCourseEditor() throws Exception {
        TestScreens.signInOrgCreator();
        // totalRows 0 and an empty data list make the screen show its empty layout.
        backend.answer("appAllActivityDetailsByLink", "{\"status\":\"0\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":30,\"totalPages\":0,\"totalRows\":0},\"data\":[]}");
        RegistrationRecActivity activity = Robolectric.buildActivity(RegistrationRecActivity.class).setup().get();
        // fl_empty only turns visible once the empty reply has been handled.
        AppBackend.waitFor(() -> activity.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);

        // tv_collage is the create link under the collage sample in the empty layout.
        TestScreens.click(activity.findViewById(R.id.tv_collage));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCollageCourseActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** One sign-up through the enrolment link (groupstatus 08) with these payment fields. */
    private static String byStudent(String payment) {
        // Builds a one-row by-student reply with groupstatus "08" and money 100; the payment text
        // is spliced in as raw JSON fields, so it must be complete key-value pairs.
        return "{\"status\":\"0\",\"errmsg\":\"\",\"needHandleNum\":0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":30,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"gid\":\"g1\",\"name\":\"小明\",\"title\":\"春季班招生\",\"groupstatus\":\"08\",\"money\":100,"
                + payment + ",\"createtime\":\"2024-03-01 10:00:00\"}]}";
    }
}
