/*
 * Tests the org search against a backend rule that records the app's requests and returns queued
 * answers. Each test queues an answer for appSearchOrganizationList and opens the search screen.
 * One test sets the words and taps the search view; the other types them and presses the keyboard
 * action key. Both then read the fields of the sent request and wait until the result list shows
 * the org. The user and authId set in @Before are what the request's authId field is checked
 * against. texts lays a view out and flattens the text of every TextView under it for these
 * checks.
 */
package com.brarerio.android.vgbox.activity.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Before;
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

/** The org search sends the typed words and lists the orgs found. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        // The location is given under "userzone" beside the "user" object.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"},"
                + "\"userzone\":{\"gps\":\"120.15,30.28\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        // The search request is expected to carry exactly this value as authId.
        UserRepository.getInstance().setAuthId("auth-1");
    }

    /** 首页 search, as the home page's search icon opens it, with the backend finding one org. */
    private SearchActivity openFindingOneOrg() {
        // The answer is queued before the activity is built, so it is in place whenever the screen
        // sends its request; it holds a single page with one row, and adconcnt 12 is expected to
        // show as "12粉丝".
        backend.answer("appSearchOrganizationList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"orgid\":\"o3\",\"oname\":\"彩虹美术\",\"locationname\":\"西湖区\",\"adconcnt\":12}]}");
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    }

    @Test
    public void listsTheOrgsFound() throws Exception {
        SearchActivity search = openFindingOneOrg();
        ((EditText) search.findViewById(R.id.et_search)).setText("美术");
        // In this screen the view with id search_cancle triggers the search; this tap is what
        // sends the request checked next.
        TestScreens.click(search.findViewById(R.id.search_cancle));

        // These are the form fields of the recorded request to that path; pageNo "1" shows that a
        // new search starts at the first page.
        Map<String, String> fields = backend.fieldsOf("appSearchOrganizationList");
        assertEquals("美术", fields.get("search"));
        assertEquals("1", fields.get("pageNo"));
        assertEquals("auth-1", fields.get("authId"));
        ListView results = search.findViewById(R.id.lv_search_result);
        // The answer arrives asynchronously, so this polls until the row text built from adconcnt
        // 12 appears.
        AppBackend.waitFor(() -> texts(results).contains("12粉丝"));
        // The name is matched with contains rather than equality, so a row text that adds to the
        // name still passes.
        assertTrue(texts(results).toString(), texts(results).stream().anyMatch(t -> t.contains("彩虹美术")));
        assertTrue(texts(results).contains("西湖区"));
    }

    @Test
    public void theKeyboardsSearchKeySearches() throws Exception {
        SearchActivity search = openFindingOneOrg();
        EditText field = search.findViewById(R.id.et_search);
        // Typing followed by the action key goes through the editor-action path, unlike the
        // setText-and-tap path of the other test.
        TestScreens.type(field, "书法");
        TestScreens.pressActionKey(field);

        assertEquals("书法", backend.fieldsOf("appSearchOrganizationList").get("search"));
        ListView results = search.findViewById(R.id.lv_search_result);
        AppBackend.waitFor(() -> texts(results).stream().anyMatch(t -> t.contains("彩虹美术")));
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        // Layout comes first so the list has created its row views before the walk.
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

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
