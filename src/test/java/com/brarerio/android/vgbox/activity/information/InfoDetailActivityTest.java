/*
 * Follows an item from the dynamic messages list into InfoDetailActivity and collects it. Before
 * each test a parent is stored with an auth id. Go2InfoActivityUtils.go turns a DynamicInfoBean
 * into an intent, and the detail screen is built from that intent. Its web view url and count are
 * checked. Tapping collect must then send appAddMyfavorite with the item and author ids and show
 * the collected toast.
 */
package com.brarerio.android.vgbox.activity.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.DynamicInfoBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.Go2InfoActivityUtils;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The information job: an item of the dynamic messages opens its page, which collects it. */
@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void showsTheItemsPageAndCollectsIt() throws Exception {
        // Only the data part is filled: a url without a scheme, evacnt 3, author u5, and praiseflg
        // and favoriteflg both 00.
        DynamicInfoBean item = new Gson().fromJson("{\"data\":{\"url\":\"www.example.org/news/9.html\",\"orgid\":\"o2\","
                + "\"evacnt\":3,\"createuid\":\"u5\",\"praiseflg\":\"00\",\"favoriteflg\":\"00\",\"title\":\"春季招生\"}}",
                DynamicInfoBean.class);
        // As the dynamic messages list opens an item.
        Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
        // The id n9 passed here comes back in the favourite request as fid, while the request's
        // ftype is 02 and not the 01 given here.
        Go2InfoActivityUtils.go(messages, item, 0, "n9", "01");
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), next.getComponent().getClassName());
        InfoDetailActivity info = Robolectric.buildActivity(InfoDetailActivity.class, next).setup().get();

        assertEquals("http://www.example.org/news/9.html", ((WebView) info.findViewById(R.id.webView)).getUrl());
        assertEquals("3", ((TextView) info.findViewById(R.id.news)).getText().toString());

        TestScreens.click(info.findViewById(R.id.collect));
        // Idling the main looper runs the work the click queued, so the request is recorded before
        // its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> fields = backend.fieldsOf("appAddMyfavorite");
        assertEquals("n9", fields.get("fid"));
        assertEquals("u5", fields.get("nuid"));
        assertEquals("02", fields.get("ftype"));
        assertEquals("00", fields.get("flg"));
        assertEquals("auth-1", fields.get("authId"));
        // The toast follows the handled answer, so it is polled for instead of read once.
        AppBackend.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }
}
