/*
 * Covers the collected-news screen with a canned favourites endpoint: the first page request, the
 * rows it shows, and the news screen a tap on a row starts. It also covers a list that starts
 * empty and fills on a pull-down, checking that the list and the empty view swap visibility.
 * contentOf finds the row holding a given text and returns its content part, so a tap hits the
 * same view a finger would. texts and collect gather every TextView string under a laid-out view.
 */
package com.brarerio.android.vgbox.activity.collections;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The collections screen lists the news the user collected, and a tap on one opens it. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"},"
                + "\"userzone\":{\"gps\":\"120.15,30.28\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void listsTheCollectedNews() throws Exception {
        // One collected item whose fid n9 is what a tap is expected to pass on as the news id.
        backend.answer("appGetMyfavoriteNewsList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"fid\":\"n9\",\"ftype\":\"02\",\"newsuname\":\"彩虹美术\",\"hideflg\":\"00\",\"ntitle\":\"暑期班开课啦\"}]}");
        // As the mine page's collections entry opens it.
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionsActivity.class)).setup().get();

        // The first request asks for page 1.
        assertEquals("1", backend.fieldsOf("appGetMyfavoriteNewsList").get("pageNo"));
        View list = collections.findViewById(R.id.rv_collect_info_share);
        AppBackend.waitFor(() -> texts(list).contains("暑期班开课啦"));
        assertTrue(texts(list).contains("彩虹美术"));

        // A tap on the row's content, as a user taps the collected news, opens the news.
        View content = contentOf((RecyclerView) list, "暑期班开课啦");
        // The click goes to ll_content rather than the whole row, because that is what the test
        // treats as the user's tap target.
        TestScreens.click(content);
        // Robolectric records the started Intent instead of launching it, and
        // getNextStartedActivity returns null when nothing was started.
        Intent opened = shadowOf(collections).getNextStartedActivity();
        assertNotNull("the tap opens nothing", opened);
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The row's fid travels as the arg_nid extra.
        assertEquals("n9", opened.getStringExtra("arg_nid"));
    }

    @Test
    public void newsCollectedAfterAnEmptyListShowOnTheNextPull() throws Exception {
        // Zero rows and zero pages, so the screen should hide the list.
        backend.answer("appGetMyfavoriteNewsList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":0,\"totalRows\":0},\"data\":[]}");
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionsActivity.class)).setup().get();
        RecyclerView list = collections.findViewById(R.id.rv_collect_info_share);
        View empty = collections.findViewById(R.id.ll_no_collect);
        // Waiting for the hidden list confirms the empty state is reached before the second reply
        // is set.
        AppBackend.waitFor(() -> !list.isShown());

        // The user collects a news item elsewhere, comes back and pulls the list down.
        backend.answer("appGetMyfavoriteNewsList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"fid\":\"n9\",\"ftype\":\"02\",\"newsuname\":\"彩虹美术\",\"hideflg\":\"00\",\"ntitle\":\"暑期班开课啦\"}]}");
        // The pull-down goes to the refresh layout around the list, which reloads from page 1 and
        // so gets the new one-row reply.
        View refresh = collections.findViewById(R.id.smart_refresh_layout);
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        // One row in the adapter means the reload has been applied; the two visibility checks then
        // test that the empty state was undone.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue("the collected news stays hidden", list.isShown());
        assertFalse("the empty view stays shown", empty.isShown());
        assertTrue(texts(list).contains("暑期班开课啦"));
    }

    /** The content part (ll_content) of the row showing a text, that row brought onto the screen. */
    private static View contentOf(RecyclerView list, String text) {
        // Rows are visited by adapter position, each one brought onto the screen by row() so it
        // has a view to search.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View content = AppBackend.row(list, i).findViewById(R.id.ll_content);
            // A row without ll_content is skipped, and texts() searches only that content part.
            if (content != null && texts(content).contains(text)) {
                // A hidden or zero-height view would make the later tap a poor stand for a real
                // one, so the test fails here instead.
                assertTrue("the row's content is not shown", content.isShown() && content.getHeight() > 0);
                return content;
            }
        }
        // Reached only if no row shows the text.
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Collects in depth-first order; TextViews are leaves and other non-group views add
        // nothing.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
