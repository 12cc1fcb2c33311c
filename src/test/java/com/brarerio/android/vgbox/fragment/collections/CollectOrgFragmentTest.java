/*
 * Opens the collections screen, switches to its organisation tab, and checks that the saved orgs
 * from appfindMyfavoriteOrgList are listed and that tapping one opens OrgDetailActivity. The tap
 * is aimed at the row's ll_content part, found by contentOf through the texts gathered by collect.
 * A reply for appFindRbiidByOrgid supplies the rbiid that the started intent must carry as an int.
 * The helpers lay out the list and bring each row on screen before reading its TextViews.
 */
package com.brarerio.android.vgbox.fragment.collections;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.collections.CollectionsActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgDetailActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collections' organisation tab, in the collections screen as the Mine page's "收藏" entry opens it: it lists
 * the saved orgs, and a tap on one opens that org's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectOrgFragmentTest {

    /**
     * Serves both the favourites list and the org lookup.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theOrgTabListsTheSavedOrgsAndOpensOne() throws Exception {
        // A parent user with an empty gps and an authId, which the list request sends.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"},"
                + "\"userzone\":{\"gps\":\"\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Two saved orgs; only the first has an orgid, and it is the one tapped later.
        backend.answer("appfindMyfavoriteOrgList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"fid\":\"f2\",\"orgid\":\"o2\",\"oname\":\"彩虹画室\",\"ostatus\":\"00\",\"inflg\":\"00\",\"zflg\":\"00\"},"
                + "{\"fid\":\"f3\",\"oname\":\"琴韵琴行\",\"ostatus\":\"01\",\"inflg\":\"00\",\"zflg\":\"00\"}]}");

        CollectionsActivity activity = Robolectric.buildActivity(CollectionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionsActivity.class)).setup().get();
        // The org tab is not the default, so it is selected before its list is read.
        TestScreens.click(activity.findViewById(R.id.rl_tab_org));

        // Kept as a View because texts takes any root and casts it to RecyclerView.
        final View orgs = activity.findViewById(R.id.rv_collect_org);
        // The first load asks for page 1.
        assertEquals("1", backend.fieldsOf("appfindMyfavoriteOrgList").get("pageNo"));
        assertEquals("auth-1", backend.fieldsOf("appfindMyfavoriteOrgList").get("authId"));
        // The reply arrives asynchronously; the case waits until the first org's name is shown.
        AppBackend.waitFor(() -> texts(orgs).contains("彩虹画室"));
        assertTrue(texts(orgs).contains("琴韵琴行"));

        // A tap on the row's content, as a user taps the saved org, looks up the org's page and opens it.
        backend.answer("appFindRbiidByOrgid", "{\"status\":\"0\",\"rbiid\":{\"rbiid\":\"27\",\"rbioname\":\"彩虹画室\"}}");
        // The tap goes to the row's content part, not to the row as a whole.
        TestScreens.click(contentOf((RecyclerView) orgs, "彩虹画室"));
        // The lookup sends the tapped row's orgid "o2".
        assertEquals("o2", backend.fieldsOf("appFindRbiidByOrgid").get("orgid"));
        // The activity is started only after the lookup reply, so the case peeks until an intent
        // exists.
        AppBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrgDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The reply's rbiid "27" is a string in the JSON but must arrive as the int 27.
        assertEquals(27, opened.getIntExtra("rbiid", 0));
    }

    /** The content part (ll_content) of the row showing a text, that row brought onto the screen. */
    private static View contentOf(RecyclerView list, String text) {
        // Rows are checked in adapter order; the first row whose content shows the text wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View content = AppBackend.row(list, i).findViewById(R.id.ll_content);
            // Rows without an ll_content part are skipped.
            if (content != null) {
                List<String> found = new ArrayList<>();
                collect(content, found);
                if (found.contains(text)) {
                    // A content part that is hidden or has zero height could not be tapped by a
                    // user.
                    assertTrue("the row's content is not shown", content.isShown() && content.getHeight() > 0);
                    return content;
                }
            }
        }
        // Reached when no row's content contains the text.
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of every TextView in the list's rows, each row brought onto the screen in turn. */
    private static List<String> texts(View root) {
        // Throws ClassCastException if the root is not a RecyclerView.
        RecyclerView list = (RecyclerView) root;
        // Lays the list out so its adapter has rows to bind.
        AppBackend.layOut(list);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            collect(AppBackend.row(list, i), found);
        }
        return found;
    }

    /**
     * Depth-first walk that appends each TextView's text in child order; other leaf views add
     * nothing.
     */
    private static void collect(View view, List<String> found) {
        // TextView is checked first, since subclasses such as Button are also TextViews but are
        // not ViewGroups.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
