/*
 * Tests the organisation-circle screen under Robolectric with canned backend replies: the counts
 * it shows for an org creator, how each tab's org row cuts long text, and how many back arrows
 * show. Each test signs in as an org creator, registers JSON replies on the AppBackend rule, opens
 * the screen with no extras, then waits for the asynchronous results. The replies must be
 * registered before open(), because the screen requests them as it starts.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrgCircleActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheOrgCountsOfAManager() throws Exception {
        TestScreens.signInOrgCreator();
        // nbOrgCnt 17 and creditcnt 4 are the values the test waits for. conOrgCnt is 9 on
        // purpose: a guarantee count of 4 rather than 9 shows that the credit count fed that tab.
        backend.answer("appFindOrgCnt", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":{\"selfOrgCnt\":0,\"nbOrgCnt\":17,\"creditcnt\":4,\"conOrgCnt\":9,\"newOrgConCnt\":0}}");
        // The nearby list gets an empty page, so its request has a reply. Only the counts are
        // checked here.
        backend.answer("appfindOrganizationList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"startRow\":0,\"totalPages\":2,\"totalRows\":17},"
                + "\"data\":[]}");

        final OrgCircleActivity activity = open();
        // The count request must carry the signed-in creator's authId, "auth-1".
        assertEquals("auth-1", backend.fieldsOf("appFindOrgCnt").get("authId"));
        backend.fieldsOf("appfindOrganizationList");
        final TextView nearby = activity.findViewById(R.id.tv_count_nearby);
        final TextView guarantee = activity.findViewById(R.id.tv_count_concern);
        // The counts arrive asynchronously. The test polls until both TextViews show 17 and 4,
        // instead of asserting right after open().
        AppBackend.waitFor(() -> "17".equals(nearby.getText().toString()) && "4".equals(guarantee.getText().toString()));

        // The tab captions are fixed text ending in "·". The counts sit in separate views, which
        // is why the captions have no numbers.
        assertEquals("在职·", ((TextView) activity.findViewById(R.id.tv_tab_mine)).getText().toString());
        // A manager's guarantee tab shows the credit count.
        assertEquals("担保·", ((TextView) activity.findViewById(R.id.tv_tab_concern)).getText().toString());
    }

    @Test
    public void eachTabsOrgRowEndsALongNameAndAddressInAnEllipsis() throws Exception {
        TestScreens.signInOrgCreator();
        // a user with a home address, as the login gives one
        User user = UserRepository.getInstance().getUserBean();
        // A GPS value on the user's zone stands in for the home address that login supplies. The
        // user is written back so the screen reads it.
        user.setUserzone(new Gson().fromJson("{\"gps\":\"116.4,39.9\"}", User.UserzoneBean.class));
        UserRepository.getInstance().setUserBean(user);
        // new char[40] is forty NUL characters, and each one is replaced by the nine-character
        // word. This gives a 360-character name, long enough to be cut on any row.
        String org = "{\"orgid\":\"o9\",\"oname\":\"" + new String(new char[40]).replace("\0", "青少年艺术培训中心")
                + "\",\"ostatus\":\"00\",\"locationname\":\"北京市海淀区中关村大街二十七号科技园区\",\"otype\":\"A0999\",\"remarklev\":4,\"adconcnt\":12}";
        String ok = "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",";
        // The same org row serves all three tabs' endpoints. The credit list puts its rows under
        // "creditlist", not "data".
        backend.answer("appfindSelfOrganizationList", ok + "\"data\":[" + org + "]}");
        backend.answer("appfindOrganizationList", ok + "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1},\"data\":[" + org + "]}");
        backend.answer("appfindCreditOrganizationList", ok + "\"creditlist\":[" + org + "]}");

        OrgCircleActivity activity = open();
        // tabs[i] and lists[i] pair by index, in the order mine, nearby, concern. A tab's list is
        // looked up only after that tab is clicked.
        int[] tabs = {R.id.rl_tab_mine, R.id.rl_tab_nearby, R.id.rl_tab_concern};
        int[] lists = {R.id.listview_current, R.id.listview_nearby, R.id.listview_concern};
        for (int i = 0; i < tabs.length; i++) {
            TestScreens.click(activity.findViewById(tabs[i]));
            View list = activity.findViewById(lists[i]);
            // Rows are inflated once the tab's reply arrives. findViewById on the list returns the
            // first row's view, or null before any row exists.
            AppBackend.waitFor(() -> list.findViewById(R.id.tv_relation) != null);
            // The list is laid out so its rows exist with real sizes before their TextViews are
            // inspected.
            AppBackend.layOut(list);
            assertEndsInAnEllipsisWhenCut(list.findViewById(R.id.tv_relation));
            assertEndsInAnEllipsisWhenCut(list.findViewById(R.id.tv_address));
        }
    }

    @Test
    public void showsOneBackArrow() throws Exception {
        TestScreens.signInOrgCreator();
        OrgCircleActivity activity = open();
        // Laying out the pager gives its pages bounds. Without bounds, getGlobalVisibleRect in
        // backArrowsOnScreen would report nothing visible.
        AppBackend.layOut(activity.findViewById(R.id.view_pager));
        // The count runs over the whole window, including views inside the pager's pages. Any
        // visible back image beyond the first makes this fail.
        assertEquals(1, backArrowsOnScreen(activity.getWindow().getDecorView()));
    }

    /** As the home page's growth-record entry opens it (no extras). */
    private static OrgCircleActivity open() {
        // setup() takes the activity through create, start and resume, so its first requests are
        // sent before this returns.
        return Robolectric.buildActivity(OrgCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgCircleActivity.class)).setup().get();
    }

    private static int backArrowsOnScreen(View view) {
        // Counts a view as 1 only if all four hold: it is an ImageView, its drawable was created
        // from R.mipmap.back, it is shown, and it has a non-empty visible rect. Other ImageViews
        // count 0 and are not searched further.
        if (view instanceof ImageView) {
            Drawable arrow = ((ImageView) view).getDrawable();
            return arrow != null && shadowOf(arrow).getCreatedFromResId() == R.mipmap.back
                    && view.isShown() && view.getGlobalVisibleRect(new Rect()) ? 1 : 0;
        }
        int count = 0;
        // The instanceof test in the loop condition makes a plain non-image leaf view run no
        // iterations and return 0. A ViewGroup returns the sum over all its descendants.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += backArrowsOnScreen(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /**
     * A one-line text that ends in "…" where it is cut. (Robolectric's default graphics lay a text out
     * on one line however wide, so they show no cut; the native ones cut these rows' names.)
     */
    private static void assertEndsInAnEllipsisWhenCut(TextView text) {
        // Only the settings are checked, maxLines 1 and ellipsize END, because the default
        // graphics never draw the cut.
        assertEquals(1, text.getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, text.getEllipsize());
    }
}
