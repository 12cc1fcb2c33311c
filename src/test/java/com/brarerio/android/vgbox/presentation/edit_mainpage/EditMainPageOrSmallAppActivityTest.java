/*
 * Drives the homepage-edit screen for org rbiid 7 against a canned page answer. open() signs in,
 * answers the page request and waits until the org name is drawn. Each test then taps a view and
 * checks the screen it starts, or lays out a row and checks its geometry. orgDetailOpenedBy holds
 * the shared tap-and-check path for the two views that lead to the org's detail. One test feeds an
 * empty answer instead and expects the network tip.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgDetailActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 编辑主页: the org's rows as the org detail's edit entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditMainPageOrSmallAppActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * The intro goes into the JSON text as it is, so it must hold no quote or backslash. The wait
     * on the drawn org name is what makes the page ready before any tap.
     */
    private EditMainPageOrSmallAppActivity open(String intro) throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("exempt/appHomepageEdit", "{\"status\":\"0\",\"map\":{\"rbiid\":7,\"rbioname\":\"演示机构\","
                + "\"mainsta\":\"01\",\"rbiintroduction\":\"" + intro + "\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMainPageOrSmallAppActivity.class)
                .putExtra("arg_ribid", 7).putExtra("org_showtopico", 2);
        final EditMainPageOrSmallAppActivity page = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();
        AppBackend.waitFor(() -> "演示机构".contentEquals(((TextView) page.findViewById(R.id.tv_org_name)).getText()));
        return page;
    }

    @Test
    public void theBaseInfoRowOpensFromItsMiddle() throws Exception {
        EditMainPageOrSmallAppActivity page = open("美术培训");

        TestScreens.click(page.findViewById(R.id.ll_toInfo));

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrgBaseInfoActivity.class.getName(), next.getComponent().getClassName());
        // This row passes rbiid as the string "7", while the org detail below gets the int 7. Each
        // check reads the extra in the type that tap puts.
        assertEquals("7", next.getStringExtra("rbiid"));
    }

    @Test
    public void aLongIntroEndsBesideItsTitle() throws Exception {
        // longer than the row, in the tests' text sizes too
        String intro = String.join("", Collections.nCopies(6, "本机构专注少儿美术教育十余年，开设素描、水彩、国画、书法与创意手工等课程，小班教学，名师授课，欢迎家长带孩子前来试听体验。"));
        EditMainPageOrSmallAppActivity page = open(intro);

        View row = page.findViewById(R.id.tsm_org_summary);
        // Positions and widths are read only after this frame has laid the row out at its real
        // size.
        AppBackend.frame(row.getRootView());
        TextView title = row.findViewById(R.id.tv_title);
        TextView value = row.findViewById(R.id.tv_right_hint);
        assertEquals("机构简介", title.getText().toString());
        assertEquals(intro, value.getText().toString());
        int[] titleAt = new int[2];
        int[] valueAt = new int[2];
        title.getLocationInWindow(titleAt);
        value.getLocationInWindow(valueAt);
        // The intro must start at or past the title's right edge. For example, a title at x=40 and
        // 200 px wide puts the intro at 240 or beyond.
        assertTrue("the intro lies over its title", valueAt[0] >= titleAt[0] + title.getWidth());
        assertEquals(1, value.getLineCount());
        // (the tests' legacy text layout draws no "…" itself: the line is cut, and cut with an end of "…")
        assertTrue(value.getPaint().measureText(intro) > value.getWidth());
        // The full intro measures wider than its view. With one line and END ellipsizing, that
        // width check is what shows the text is cut at its end.
        assertEquals(TextUtils.TruncateAt.END, value.getEllipsize());
    }

    /** A page answer without a body ends the loading view with the network tip. */
    @Test
    public void anEmptyAnswerEndsTheLoadingWithTheNetworkTip() throws Exception {
        TestScreens.signInOrgCreator();
        // A body of "null" gives the page nothing to show, which is the case the network tip
        // handles.
        backend.answer("exempt/appHomepageEdit", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMainPageOrSmallAppActivity.class)
                .putExtra("arg_ribid", 7).putExtra("org_showtopico", 2);
        EditMainPageOrSmallAppActivity page = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();

        AppBackend.waitFor(() -> "当前网络不可用，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh view is no longer shown, so the loading ended rather than staying up behind
        // the tip.
        assertFalse(page.findViewById(R.id.ll_refresh).isShown());
    }

    @Test
    public void previewOpensTheOrgsDetailWithoutItsBottomBar() throws Exception {
        Intent next = orgDetailOpenedBy(R.id.tv_preview);
        // The detail screen is then built from this very intent, so the flag it carries is what
        // its bottom bar must obey.
        assertTrue(next.getBooleanExtra("from_preview", false));
        // The detail's own org answer is set only now, after the edit page has used its answers.
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"0\",\"info\":{\"rbiid\":7,\"orgid\":\"o1\","
                + "\"rbioname\":\"演示机构\",\"ismeOrg\":\"00\"},\"creditlist\":[],\"callList\":[]}");
        OrgDetailActivity detail = Robolectric.buildActivity(OrgDetailActivity.class, next).setup().get();
        AppBackend.waitFor(() -> "演示机构".contentEquals(((TextView) detail.findViewById(R.id.tv_org_name)).getText()));
        // With from_preview set, the bottom sheet must stay hidden even after the org has loaded.
        assertFalse(detail.findViewById(R.id.ll_bottom_sheet).isShown());
    }

    @Test
    public void theOrgsBaseInfoWordsOpenItsDetail() throws Exception {
        // All the checks live in orgDetailOpenedBy. The test passes when a tap on these words
        // starts the org detail for rbiid 7.
        orgDetailOpenedBy(R.id.tv_company_or_org);
    }

    /** The screen that a tap on this view of 编辑主页 starts: the org's detail, for its rbiid. */
    private Intent orgDetailOpenedBy(int id) throws Exception {
        EditMainPageOrSmallAppActivity page = open("美术培训");
        TestScreens.click(page.findViewById(id));
        Intent next = shadowOf(page).getNextStartedActivity();
        // A null intent would fail on getComponent with no hint, so the message names the cause
        // first.
        assertNotNull("the tap opens no screen", next);
        assertEquals(OrgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("rbiid", 0));
        return next;
    }
}
