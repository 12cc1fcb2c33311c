/*
 * Tests OrgDetailActivity against answers queued on the backend rule for
 * code/appGetOrginfoByRbiid. open sets the user and authId in UserRepository, has a plain Activity
 * call OrgDetailActivity.start with rbiid 42, and builds the page from the Intent that start
 * produced, so the extras are exactly those start writes. Each test queues its answer before
 * opening and waits for the page to show the result. The tests cover the header fields, the layout
 * of the credit strip, error statuses, the owner's comment badge and the follow button.
 * openCreditStrip waits for the strip's adapter count and lays the strip out before the two credit
 * tests measure its views.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An org's detail page, opened by rbiid as the home page's org cards open it. */
@RunWith(RobolectricTestRunner.class)
public class OrgDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    private OrgDetailActivity open() {
        // A plain user with roleid "01"; the owner test passes its own user object.
        return open("{\"uid\":\"u1\",\"roleid\":\"01\"}");
    }

    /** Opens the page for this user (a JSON user object). */
    private OrgDetailActivity open(String user) {
        // The given object is wrapped under "user", the shape User's JSON expects.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":" + user + "}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is opened through its own start method, so any change in the extras start
        // writes is covered here.
        OrgDetailActivity.start(home, 42);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(OrgDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheOrgsNameAddressAndCounts() throws Exception {
        // concerncount is sent as the string "18", while likecnt and commentcnt are numbers.
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"0\",\"info\":{\"rbiid\":42,\"orgid\":\"o9\","
                + "\"rbioname\":\"星星美术\",\"rbiaddress\":\"北京市海淀区中关村\",\"likecnt\":5,\"commentcnt\":3,\"concerncount\":\"18\"},\"creditlist\":[],\"callList\":[]}");
        OrgDetailActivity activity = open();
        TextView name = activity.findViewById(R.id.tv_org_name);
        // The name is set only once the answer is bound, so after this wait the other header
        // fields can be read directly.
        AppBackend.waitFor(() -> "星星美术".equals(name.getText().toString()));
        Map<String, String> fields = backend.fieldsOf("code/appGetOrginfoByRbiid");
        // The rbiid 42 passed to start goes out as the form field "42".
        assertEquals("42", fields.get("rbiid"));
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("北京市海淀区中关村", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("18", ((TextView) activity.findViewById(R.id.tv_top_fan_num)).getText().toString());
    }

    @Test
    public void theCreditStripShowsFourOrgsSideBySide() throws Exception {
        StringBuilder orgs = new StringBuilder();
        // Builds six objects named 担保机构1 to 担保机构6; the comma is prepended only when i > 1, which
        // keeps the JSON list valid.
        for (int i = 1; i <= 6; i++) {
            orgs.append(i > 1 ? "," : "").append("{\"rbioname\":\"担保机构").append(i).append("\"}");
        }
        // Six orgs are served, more than the four checked, so the strip is full when their
        // positions are measured.
        RecyclerView strip = openCreditStrip(orgs.toString(), 6);
        Rect shown = new Rect();
        View before = null;
        for (int i = 0; i < 4; i++) {
            View org = strip.getLayoutManager().findViewByPosition(i);
            // findViewByPosition is null for a position with no laid-out view;
            // getGlobalVisibleRect is true only if some part is visible, and an equal width means
            // no part is clipped sideways.
            assertTrue("org " + (i + 1) + " is not shown whole", org != null && org.getGlobalVisibleRect(shown) && shown.width() == org.getWidth());
            // The same top, and a left edge at or past the previous right edge, means all four sit
            // in one row, left to right, without overlap.
            assertTrue(before == null || org.getTop() == before.getTop() && org.getLeft() >= before.getRight());
            before = org;
        }
    }

    @Test
    public void aCreditOrgsLongNameShowsItsTwoLines() throws Exception {
        StringBuilder name = new StringBuilder();
        // Eight repeats make the name wider than the view, which the first assert checks so that
        // the two-line check cannot pass on a short name.
        for (int i = 0; i < 8; i++) {
            name.append("福州市书法艺术培训学校");
        }
        RecyclerView strip = openCreditStrip("{\"rbioname\":\"" + name + "\"}", 1);
        TextView shown = AppBackend.row(strip, 0).findViewById(R.id.tv_credit_org_name);
        // Compound paddings include any drawable space as well as padding, so the height check
        // counts these on top of the text lines.
        int paddings = shown.getCompoundPaddingTop() + shown.getCompoundPaddingBottom();
        assertTrue("the name fits one line", shown.getPaint().measureText(name.toString()) > shown.getWidth());
        // For example, with a 20 px line height and 8 px of paddings, the view must be at least 48
        // px tall.
        assertTrue("the name's view is " + shown.getHeight() + " px, not two lines", shown.getHeight() >= 2 * shown.getLineHeight() + paddings);
        Rect seen = new Rect();
        // A visible height equal to the view's height means the strip does not clip the name
        // vertically.
        assertTrue("the name is not shown whole", shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight());
    }

    /** Opens the page with these credit orgs (JSON objects) and lays out its 信用担保 strip once it holds them. */
    private RecyclerView openCreditStrip(String orgs, int count) throws Exception {
        // The info holds only the fields needed; only the credit list varies between callers.
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"0\",\"info\":{\"rbiid\":42,\"orgid\":\"o9\",\"rbioname\":\"星星美术\"},"
                + "\"creditlist\":[" + orgs + "],\"callList\":[]}");
        OrgDetailActivity activity = open();
        RecyclerView strip = activity.findViewById(R.id.rv_credit);
        // The adapter may still be null before the answer is bound, so it is checked before the
        // count to keep the lambda from throwing.
        AppBackend.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == count);
        AppBackend.layOut(strip);
        return strip;
    }

    @Test
    public void aDeletedOrgShowsTheMessageAndCloses() throws Exception {
        // Status "1" with this errmsg; the page is expected to show the text as a toast and
        // finish.
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"1\",\"errmsg\":\"您查询的机构已删除\"}");
        OrgDetailActivity activity = open();
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("您查询的机构已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrgAnsweredWithoutItsInfoStillOpens() throws Exception {
        // Status "0" but no info object; the test waits for the loading view to hide and expects
        // the page to stay open.
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"0\",\"creditlist\":[],\"callList\":[]}");
        OrgDetailActivity activity = open();
        View loading = activity.findViewById(R.id.ll_refresh);
        AppBackend.waitFor(() -> loading.getVisibility() == View.GONE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOrgThatFailsToLoadStopsLoading() throws Exception {
        // Same status as the deleted-org case with another message; this test checks only that
        // loading stops and the toast shows.
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"1\",\"errmsg\":\"系统繁忙\"}");
        OrgDetailActivity activity = open();
        View loading = activity.findViewById(R.id.ll_refresh);
        AppBackend.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerSeesTheBadgeOfNewComments() throws Exception {
        // ismeOrg "00" with newcomnum 3; the badge is expected to read "+3".
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"0\",\"info\":{\"rbiid\":42,\"orgid\":\"o9\",\"rbioname\":\"星星美术\","
                + "\"ismeOrg\":\"00\",\"newcomnum\":3},\"creditlist\":[],\"callList\":[]}");
        // Opened with a different user object from the default one used by the other tests.
        OrgDetailActivity activity = open("{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\"}");
        TextView count = activity.findViewById(R.id.tv_new_comment_count);
        AppBackend.waitFor(() -> "+3".equals(count.getText().toString()));
        // isShown is true only if the view and all its ancestors are visible, so a hidden parent
        // also fails this check.
        assertTrue("the new-comment badge is hidden", activity.findViewById(R.id.tv_comment_count).isShown());
    }

    @Test
    public void followingTheOrgChangesTheConcernButtonsLook() throws Exception {
        // %s takes the isConcern value: "01" for the first load, and "00" queued for the state
        // after following.
        String org = "{\"status\":\"0\",\"info\":{\"rbiid\":42,\"orgid\":\"o9\",\"rbioname\":\"星星美术\",\"isConcern\":\"%s\"},"
                + "\"creditlist\":[],\"callList\":[]}";
        backend.answer("code/appGetOrginfoByRbiid", String.format(org, "01"));
        OrgDetailActivity activity = open();
        ImageView concern = activity.findViewById(R.id.img_concern);
        AppBackend.waitFor(() -> "星星美术".equals(((TextView) activity.findViewById(R.id.tv_org_name)).getText().toString()));
        // getCurrent picks the drawable now in use, and its constant state identifies the image,
        // so a swapped image gives a different reference.
        Drawable.ConstantState before = concern.getDrawable().getCurrent().getConstantState();

        backend.answer("exempt/appMapAddRbiMyConcern", "{\"status\":\"0\"}");
        // Both answers are queued before the tap, so the follow request succeeds and any reload
        // after it sees isConcern "00".
        backend.answer("code/appGetOrginfoByRbiid", String.format(org, "00"));
        TestScreens.click(concern);
        AppBackend.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // assertNotSame compares references, so any swapped drawable state passes.
        assertNotSame(before, concern.getDrawable().getCurrent().getConstantState());
    }

    @Test
    public void aFollowedOrgShowsFollowedAndATapAsksToUnfollow() throws Exception {
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"0\",\"info\":{\"rbiid\":42,\"orgid\":\"o9\","
                + "\"rbioname\":\"星星美术\",\"isConcern\":\"00\"},\"creditlist\":[],\"callList\":[]}");
        OrgDetailActivity activity = open();
        AppBackend.waitFor(() -> "星星美术".equals(((TextView) activity.findViewById(R.id.tv_org_name)).getText().toString()));
        ImageView concern = activity.findViewById(R.id.img_concern);
        // With isConcern "00", the button is expected to be activated.
        assertTrue("关注 shows not followed", concern.isActivated());

        TestScreens.click(concern);
        // Tapping an org that is already followed is expected to open a confirmation dialog, whose
        // text is searched in its decor view.
        assertTrue(TestScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认取消关注？"));
    }
}
