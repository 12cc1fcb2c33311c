package com.brarerio.android.vgbox.activity.collections;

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
import static org.junit.Assert.assertTrue;

/** The collections screen lists the news the user collected. */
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
        backend.answer("appGetMyfavoriteNewsList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"fid\":\"n9\",\"ftype\":\"02\",\"newsuname\":\"彩虹美术\",\"hideflg\":\"00\",\"ntitle\":\"暑期班开课啦\"}]}");
        // As the mine page's collections entry opens it.
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionsActivity.class)).setup().get();

        assertEquals("1", backend.fieldsOf("appGetMyfavoriteNewsList").get("pageNo"));
        View list = collections.findViewById(R.id.rv_collect_info_share);
        AppBackend.waitFor(() -> texts(list).contains("暑期班开课啦"));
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
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
