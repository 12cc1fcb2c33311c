/*
 * Checks that the studying screen asks for the first page of followed news and lists what comes
 * back, for a parent whose family list names one child at one org. The helpers flatten a view tree
 * into the texts of its TextViews after forcing a layout, so a RecyclerView's rows can be searched
 * once they are bound.
 */
package com.brarerio.android.vgbox.activity.studying;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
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

/** The studying screen lists the news of the orgs the family's children study at. */
@RunWith(RobolectricTestRunner.class)
public class StudyingActivityTest {

    /**
     * The rule gives each test its own backend, so its answers don't leak between tests.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        // familyStdList holds one child at org o2, and that entry's oname is what the header is
        // expected to show. orguserKey is empty.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"},"
                + "\"userzone\":{\"gps\":\"120.15,30.28\"},\"orguserKey\":[],\"familyListBean\":{\"familyStdList\":[{\"name\":\"小明\","
                + "\"systid\":\"st1\",\"orgid\":\"o2\",\"oname\":\"彩虹美术\"}]}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        // Started by hand because Robolectric starts no content providers, and Picasso needs this
        // one for its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void listsTheFollowedNews() throws Exception {
        // The reply holds one news item, and the list is expected to show its title.
        backend.answer("appfindFollowNews", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"nid\":\"n3\",\"ntype\":\"01\",\"title\":\"秋季写生活动\",\"oname\":\"彩虹美术\",\"orgid\":\"o2\"}]}");
        // As the launcher's "to school" entry opens it.
        StudyingActivity studying = Robolectric.buildActivity(StudyingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyingActivity.class)).setup().get();

        // Paging starts at 1, not 0.
        assertEquals("1", backend.fieldsOf("appfindFollowNews").get("pageNo"));
        assertEquals("彩虹美术", ((TextView) studying.findViewById(R.id.tv_name_top)).getText().toString());
        View list = studying.findViewById(R.id.rv_follow_news);
        // Re-collects the texts on every poll, since rows only appear after the reply is bound.
        // contains also matches when the title sits among other text.
        AppBackend.waitFor(() -> texts(list).stream().anyMatch(t -> t.contains("秋季写生活动")));
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        // A RecyclerView creates its row views during layout, so without this the tree under it
        // could hold no TextViews yet.
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // A TextView is treated as a leaf: its text is added and nothing under it is searched.
        // Views that are neither TextViews nor groups add nothing.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Depth-first, in child order, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
