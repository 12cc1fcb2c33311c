/*
 * Drives the class search screen under Robolectric against a stubbed backend, reaching it the way
 * a user does. A class management activity is set up for a user stored in the UserRepository
 * singleton. Its search icon is clicked, and the intent it starts is used to build
 * ClassSearchActivity. Each test sets a canned appfindClassesList answer, types into the search
 * box and clicks search. It then waits with AppBackend.waitFor, because the request and the result
 * text arrive asynchronously. The first test checks the request's fields and the shown row. The
 * second checks that loading the next page after a second search carries the second query.
 */
package com.brarerio.android.vgbox.activity.manage.class_search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.TeacherClassManageActivity;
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

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassSearchActivityTest {

    /**
     * The AppBackend rule is the stub server for every step of a test. Answers set on it with
     * answer are what the screens' requests receive, and fieldsOf and server.lastRequest read back
     * what a request sent.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void searchesTheClassesByName() throws Exception {
        // Gson parses the JSON into the User bean, which is stored as the current user. The orgid
        // o1 in its orgmap is what the search request is later expected to send as orgid.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The management screen is fully set up before its search icon is clicked, so the click
        // can start the next activity and the shadow can report that intent.
        TeacherClassManageActivity manage = Robolectric.buildActivity(TeacherClassManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassManageActivity.class)).setup().get();
        backend.fieldsOf("appfindClassesList");
        backend.answer("appfindClassesList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"claid\":\"c1\",\"orgid\":\"o1\",\"claname\":\"美术一班\",\"countstu\":2,\"counttec\":1,\"countfam\":0}]}");

        // The class list's search icon opens it.
        TestScreens.click(manage.findViewById(R.id.img_search));
        // ClassSearchActivity is built from the intent the management screen actually started, so
        // any extras it put there reach the search screen as they would in the app.
        ClassSearchActivity search = Robolectric.buildActivity(ClassSearchActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("美术");
        TestScreens.click(search.findViewById(R.id.tv_search));

        // The condition is checked until the latest appfindClassesList request carries claname 美术,
        // the text typed above. The request goes out only after the click is handled.
        AppBackend.waitFor(() -> {
            BackendStub.Request last = backend.server.lastRequest("appfindClassesList");
            return "美术".equals(last.fields.get("claname"));
        });
        // orgid is not typed anywhere; it must come from the stored user's orgmap.
        assertEquals("o1", backend.fieldsOf("appfindClassesList").get("orgid"));
        TextView result = search.findViewById(R.id.tv_result);
        // The count in the summary comes from the pager's totalRows, 1 here; the second test shows
        // the difference, with one data row but 11 in the text.
        AppBackend.waitFor(() -> "共搜到1个符合的班".equals(result.getText().toString()));
        RecyclerView list = search.findViewById(R.id.rv);
        // layOut forces a layout pass so the RecyclerView creates its child rows; without it
        // getChildAt(0) would have no row to read.
        AppBackend.layOut(list);
        assertEquals("美术一班", ((TextView) list.getChildAt(0).findViewById(R.id.tv_class_name)).getText().toString());
    }

    /** One class row, in a result of this many pages and rows. */
    private static String onePage(String name, int totalPages, int totalRows) {
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":" + totalPages
                + ",\"totalRows\":" + totalRows + "},\"data\":[{\"claid\":\"c1\",\"orgid\":\"o1\",\"claname\":\"" + name
                + "\",\"countstu\":2,\"counttec\":1,\"countfam\":0}]}";
    }

    @Test
    public void aSecondSearchLoadsItsNextPage() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        TeacherClassManageActivity manage = Robolectric.buildActivity(TeacherClassManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassManageActivity.class)).setup().get();
        backend.fieldsOf("appfindClassesList");
        TestScreens.click(manage.findViewById(R.id.img_search));
        ClassSearchActivity search = Robolectric.buildActivity(ClassSearchActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        TextView result = search.findViewById(R.id.tv_result);

        // A first search whose one page is its last.
        backend.answer("appfindClassesList", onePage("美术一班", 1, 1));
        ((EditText) search.findViewById(R.id.et_search)).setText("美术");
        TestScreens.click(search.findViewById(R.id.tv_search));
        AppBackend.waitFor(() -> "共搜到1个符合的班".equals(result.getText().toString()));

        // Back to the search box, and a search of two pages.
        TestScreens.click(search.findViewById(R.id.img_back));
        // The answer is replaced before the second search, so that search and the page load after
        // it both receive the two-page result.
        backend.answer("appfindClassesList", onePage("舞蹈一班", 2, 11));
        ((EditText) search.findViewById(R.id.et_search)).setText("舞蹈");
        TestScreens.click(search.findViewById(R.id.tv_search));
        // The 11 is the pager's totalRows, not the one row returned.
        AppBackend.waitFor(() -> "共搜到11个符合的班".equals(result.getText().toString()));

        // The pull-to-refresh container has the id listview, and the RecyclerView inside it has
        // the id rv. Pulling up on the container and letting go asks for the next page.
        View refresh = search.findViewById(R.id.listview);
        AppBackend.layOut(search.findViewById(R.id.rv));
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        // The awaited pageNo of 2 follows the second answer's totalPages of 2, which comes after
        // the first search ended on its only page.
        AppBackend.waitFor(() -> "2".equals(backend.server.lastRequest("appfindClassesList").fields.get("pageNo")));
        // The next-page request must carry the second query, 舞蹈, not the first, 美术.
        assertEquals("舞蹈", backend.server.lastRequest("appfindClassesList").fields.get("claname"));
    }
}
