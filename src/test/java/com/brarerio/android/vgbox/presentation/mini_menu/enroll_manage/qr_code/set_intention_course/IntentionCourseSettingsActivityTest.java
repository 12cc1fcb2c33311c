/*
 * Two tests on the intention course settings page, each signing in as the org creator and waiting
 * for the loading view to end. One opens the add dialog from the list, enters a price of a lone
 * "." and expects a toast while the dialog stays open. The other saves at once and expects the
 * saved course list to be sent as an empty JSON array. No reply is set for the page's own load, so
 * the list holds what the page supplies: the sample course, then the add row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IntentionCourseSettingsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aLoneDecimalPointAsThePriceIsRefused() throws Exception {
        TestScreens.signInOrgCreator();
        IntentionCourseSettingsActivity activity = Robolectric.buildActivity(IntentionCourseSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntentionCourseSettingsActivity.class)).setup().get();
        AppBackend.waitFor(() -> activity.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // The sample course, then the add button.
        TestScreens.click(AppBackend.row(list, 1).findViewById(R.id.rl_add));
        // The latest dialog is the one the add button has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestScreens.type((TextView) dialog.findViewById(R.id.et_course_name), "素描");
        TestScreens.type((TextView) dialog.findViewById(R.id.et_course_intro), "零基础入门");
        // A lone point has no digits on either side; this is the edge case the amount check must
        // catch.
        TestScreens.type((TextView) dialog.findViewById(R.id.et_money), ".");
        TestScreens.click(dialog.findViewById(R.id.tv_right));

        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // The dialog still showing means the refused amount kept it open for correction.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void savingWithOnlyTheSampleSendsNoCourse() throws Exception {
        TestScreens.signInOrgCreator();
        IntentionCourseSettingsActivity activity = Robolectric.buildActivity(IntentionCourseSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntentionCourseSettingsActivity.class)).setup().get();
        AppBackend.waitFor(() -> activity.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);

        // Saved without adding anything, so only the sample row is on the page.
        TestScreens.click(activity.findViewById(R.id.tv_save));

        // The wait is needed because the save request is sent asynchronously and may not be
        // recorded yet.
        AppBackend.waitFor(() -> backend.server.lastRequest("appEnrolStudentsManage/saveEnrStuIntentionalCourseList") != null);
        // An empty array means the sample row is left out of what is sent; had it been included,
        // the body would hold one course.
        assertEquals("[]", backend.server.lastRequest("appEnrolStudentsManage/saveEnrStuIntentionalCourseList").body);
    }
}
