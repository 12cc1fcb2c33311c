/*
 * Opens the school circle screen with a logged-in parent and a canned own-circle reply, then
 * checks the request carries the stored auth id and the rows show the member's name, relation and
 * organisation. Setup stores the user and auth id and starts Picasso's provider before any test
 * builds the screen. The texts and collect helpers lay out a view and gather all its TextView
 * strings for the checks.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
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
import static org.junit.Assert.assertTrue;

/** The school circle lists the people of the user's own circle. */
@RunWith(RobolectricTestRunner.class)
public class SchoolCircleActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        // A parent user with a gps zone and an empty orguserKey array, parsed straight into User
        // by Gson.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"},"
                + "\"userzone\":{\"gps\":\"120.15,30.28\"},\"orguserKey\":[]}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void listsTheOwnCircle() throws Exception {
        // One teacher row; the test later looks for its uname, relation and oname in the list.
        backend.answer("appFindSelfGroupList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"uid\":\"t1\",\"uname\":\"王老师\",\"relation\":\"美术老师\",\"teaflg\":\"1\",\"oname\":\"彩虹美术\"}]}");
        // As the home page's circle entry opens it.
        SchoolCircleActivity circle = Robolectric.buildActivity(SchoolCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolCircleActivity.class)
                        .putExtra(SchoolCircleActivity.CACHE_FANS_NUM_KEY, 0)).setup().get();

        // The auth id set in setup is what the screen sends, so the request is built from the
        // stored login.
        assertEquals("auth-1", backend.fieldsOf("appFindSelfGroupList").get("authId"));
        // The text is read from the inner refreshable view that the custom list wraps, not from
        // the wrapper itself.
        View list = ((AutoLoadDataListView) circle.findViewById(R.id.list_view)).getRefreshableView();
        // Polled because the reply is handled after setup() returns.
        AppBackend.waitFor(() -> texts(list).contains("王老师"));
        assertTrue(texts(list).contains("美术老师"));
        assertTrue(texts(list).contains("彩虹美术"));
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // A TextView ends the walk down its branch; a ViewGroup's children are visited in order;
        // other views add nothing.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
