/*
 * Tests for the org fans screen. Opening it lists the user's orgs through exempt/appListMyOrgs and
 * fetches counts through exempt/appCountFansByRbiid. With one org the title is that org's name.
 * With several, the title counts them, and tapping it opens a dialog listing the orgs, where the
 * picked one is drawn in a different text colour.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The fans of the manager's org, as the Mine page's "机构粉丝" entry opens them. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Fails with ClassCastException if the id is not a TextView.
     */
    private static String text(InstitutionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFanCountsOfTheOrg() throws Exception {
        // An org manager, role "05" with ridchildren "09".
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // concerncnt 10 and hbfanscnt 2 here, and allfanscnt 10 with hbfanscnt 2 below, both add
        // up to the 12 expected in the total.
        backend.answer("exempt/appListMyOrgs", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"rbioname\":\"演示机构\",\"concerncnt\":10,\"hbfanscnt\":2}]}");
        backend.answer("exempt/appCountFansByRbiid", "{\"status\":\"0\",\"map\":{\"allfanscnt\":10,\"ggfanscnt\":3,\"hbfanscnt\":2}}");

        InstitutionActivity activity = Robolectric.buildActivity(InstitutionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InstitutionActivity.class)).setup().get();
        // With a single org the title is its name; polling waits for the list response to be
        // handled.
        AppBackend.waitFor(() -> "演示机构".equals(text(activity, R.id.tv_title)));
        assertEquals("共12粉丝", text(activity, R.id.tv_fansOunt));
        // These three counts come from the map in appCountFansByRbiid.
        assertEquals("10", text(activity, R.id.tv_allfans_count));
        assertEquals("3", text(activity, R.id.tv_ad_fans_count));
        assertEquals("2", text(activity, R.id.tv_hubaofans_count));
        assertEquals("auth-1", backend.fieldsOf("exempt/appListMyOrgs").get("authId"));
    }

    @Test
    public void theOrgPickedInTheFilterReadsApartFromTheOthers() throws Exception {
        // TestScreens.signInOrgCreator does the sign-in here instead of a hand-built user.
        TestScreens.signInOrgCreator();
        // Two orgs, so the title is expected to read "全部2家机构".
        backend.answer("exempt/appListMyOrgs", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"rbioname\":\"演示机构\",\"concerncnt\":10},"
                + "{\"rbiid\":8,\"rbioname\":\"彩虹画室\",\"concerncnt\":4}]}");
        backend.answer("exempt/appCountFansByRbiid", "{\"status\":\"0\",\"map\":{\"allfanscnt\":14,\"ggfanscnt\":3,\"hbfanscnt\":0}}");
        InstitutionActivity activity = Robolectric.buildActivity(InstitutionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InstitutionActivity.class)).setup().get();
        AppBackend.waitFor(() -> "全部2家机构".equals(text(activity, R.id.tv_title)));

        // Tapping the title opens the filter dialog, found as the latest dialog shown.
        TestScreens.click(activity.findViewById(R.id.rel_title));
        // Row 2 of the dialog list is the row expected to hold 彩虹画室 (checked when the dialog is
        // reopened below).
        TestScreens.click(AppBackend.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 2));
        // Picking an org puts its name in the title.
        assertEquals("彩虹画室", text(activity, R.id.tv_title));
        // The dialog is opened again to check how the list marks the current pick.
        TestScreens.click(activity.findViewById(R.id.rel_title));
        RecyclerView orgs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        TextView picked = AppBackend.row(orgs, 2).findViewById(R.id.tv_org_name);
        TextView other = AppBackend.row(orgs, 1).findViewById(R.id.tv_org_name);
        assertEquals("彩虹画室", picked.getText().toString());
        // The test checks only that the picked row's text colour differs from the other row's, not
        // which colour it is.
        assertNotEquals(other.getCurrentTextColor(), picked.getCurrentTextColor());
    }
}
