/*
 * Tests of the history list, where an earlier share is picked for import into the editor. The
 * first test stubs two records and checks the fields of the list request and the row texts. It
 * also checks that tapping a row's edit control finishes the screen with that record's title, link
 * and summary. The other two tests share helpers. openWithTenShares loads ten rows, and search
 * types a keyword, presses the action key and waits for the reload. scrollToTheEnd drags past the
 * last row and returns the fields of the new page-2 request, which it finds through secondPages, a
 * filter over every request the server has recorded. Together they check that page 2 keeps the
 * search keyword, including after an earlier page came back with null data.
 */
package com.brarerio.android.vgbox.activity.createshare.history;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Importing an earlier share into the rich editor from the history list. */
@RunWith(RobolectricTestRunner.class)
public class HisListActivityTest {

    /**
     * Each test stubs appNewsFindhistoricalRecords on this rule before opening the screen.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheEarlierSharesAndHandsOneBack() throws Exception {
        // The user carries a ridchildren value next to the role, and the org id o1 is expected
        // back in the request.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The second record has no linkurl or summary, so only the first row's tap is checked for
        // those extras.
        backend.answer("appNewsFindhistoricalRecords", "{\"status\":\"0\",\"data\":["
                + "{\"nid\":\"n1\",\"title\":\"秋季招生开始啦\",\"oname\":\"演示机构\",\"name\":\"王老师\",\"linkurl\":\"http://h5/n1\",\"summary\":\"小班授课\"},"
                + "{\"nid\":\"n2\",\"title\":\"期末汇报演出\",\"oname\":\"演示机构\",\"name\":\"李老师\"}]}");

        // As the rich editor's "导入历史" item opens it for a share (postFlag 0).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisListActivity.class)
                .putExtra("templetflg", "01")
                .putExtra("activityflg", "00");
        // The templetflg and activityflg extras are expected to travel unchanged into the request
        // fields.
        HisListActivity activity = Robolectric.buildActivity(HisListActivity.class, intent).setup().get();
        assertEquals("导入历史", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.history_recycler);
        // The list loads asynchronously, so the test waits until both stubbed rows reach the
        // adapter.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Map<String, String> fields = backend.fieldsOf("appNewsFindhistoricalRecords");
        assertEquals("o1", fields.get("orgid"));
        assertEquals("00", fields.get("activityflg"));
        assertEquals("01", fields.get("templetflg"));
        // The first load asks for page "1".
        assertEquals("1", fields.get("pageNo"));

        // Rows are looked up by position, which needs the RecyclerView laid out.
        AppBackend.layOut(list);
        assertEquals("秋季招生开始啦", ((TextView) AppBackend.row(list, 0).findViewById(R.id.info_title)).getText().toString());
        assertEquals("李老师", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_teacher_name)).getText().toString());

        // The edit control on row 0 hands that record back.
        TestScreens.click(AppBackend.row(list, 0).findViewById(R.id.ll_edit));
        assertTrue(activity.isFinishing());
        // RESULT_OK with the record's fields is what the calling editor receives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("秋季招生开始啦", result.getStringExtra(HisListActivity.TITLE));
        assertEquals("http://h5/n1", result.getStringExtra(HisListActivity.LINK_URL));
        assertEquals("小班授课", result.getStringExtra(HisListActivity.SUMMARY));
    }

    /**
     * A response of ten rows, the adapter count that openWithTenShares and search wait for.
     */
    private static final String TEN_SHARES;
    static {
        StringBuilder rows = new StringBuilder();
        // Builds records n1 to n10 with titles that all contain the search keyword, putting a
        // comma only before records after the first.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"nid\":\"n").append(i).append("\",\"title\":\"招生简章").append(i).append("\"}");
        }
        TEN_SHARES = "{\"status\":\"0\",\"data\":[" + rows + "]}";
    }

    /**
     * The same user, auth id and extras as the first test, but the stubbed answer is the ten-row
     * response.
     */
    private HisListActivity openWithTenShares() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appNewsFindhistoricalRecords", TEN_SHARES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisListActivity.class)
                .putExtra("templetflg", "01")
                .putExtra("activityflg", "00");
        HisListActivity activity = Robolectric.buildActivity(HisListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_recycler);
        // Tests that use this helper begin with all ten rows loaded.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        return activity;
    }

    /** The requests for the second page of the list so far. */
    private List<BackendStub.Request> secondPages() {
        // Collects requests in the order the server recorded them.
        List<BackendStub.Request> pages = new ArrayList<>();
        for (BackendStub.Request request : backend.server.requests()) {
            // The literal is compared first, so a request with no pageNo field does not throw.
            if (request.path.equals("appNewsFindhistoricalRecords") && "2".equals(request.fields.get("pageNo"))) {
                pages.add(request);
            }
        }
        return pages;
    }

    /** Scrolls to the last row, drags on and lets go: the list asks for its second page. */
    private Map<String, String> scrollToTheEnd(HisListActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.history_recycler);
        // The count before the drag lets the wait below notice exactly one new page-2 request, and
        // get(asked) picks that one.
        int asked = secondPages().size();
        AppBackend.row(list, list.getAdapter().getItemCount() - 1);
        TestScreens.pullUp(list);
        TestScreens.letGo(list);
        // Loading more is asynchronous, so the test waits for the request to be recorded.
        AppBackend.waitFor(() -> secondPages().size() == asked + 1);
        return secondPages().get(asked).fields;
    }

    private void search(HisListActivity activity, String keyword) throws Exception {
        RecyclerView list = activity.findViewById(R.id.history_recycler);
        EditText field = activity.findViewById(R.id.et_search);
        TestScreens.type(field, keyword);
        TestScreens.pressActionKey(field);
        // The wait needs both the keyword in the latest request and ten rows again, so the search
        // result has replaced the list before any scroll.
        AppBackend.waitFor(() -> keyword.equals(backend.fieldsOf("appNewsFindhistoricalRecords").get("key"))
                && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void theNextPageOfASearchKeepsItsKeyword() throws Exception {
        HisListActivity activity = openWithTenShares();
        search(activity, "招生");

        // The keyword from the search must reach the page-2 request.
        assertEquals("招生", scrollToTheEnd(activity).get("key"));
    }

    @Test
    public void aSearchAfterTheEndOfTheListStillLoadsMore() throws Exception {
        HisListActivity activity = openWithTenShares();
        // Page 2 is answered with null data before any search.
        backend.answer("appNewsFindhistoricalRecords", "{\"status\":\"0\",\"data\":null}");
        // Before any search, the page-2 request carries no key field at all.
        assertNull(scrollToTheEnd(activity).get("key"));
        // The ten-row answer is restored so the search fills the list again.
        backend.answer("appNewsFindhistoricalRecords", TEN_SHARES);
        search(activity, "招生");

        // After a page came back empty, a new search must still let the list ask for page 2,
        // carrying the keyword.
        assertEquals("招生", scrollToTheEnd(activity).get("key"));
    }
}
