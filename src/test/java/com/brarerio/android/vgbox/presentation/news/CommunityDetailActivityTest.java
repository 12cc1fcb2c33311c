/*
 * Drives CommunityDetailActivity under Robolectric with a ShareListBean.DataBean passed as the
 * "arg_normal_news_data_bean" extra, against the AppBackend rule that records what the screen
 * posts. One test checks that the link's host and path decide whether the page's WebView gets an
 * "android" JavaScript interface. The other checks the header views bound from the bean, the URL
 * handed to the WebView, and the praise request sent when the finger view is tapped. Each test
 * sets a signed-in user on the UserRepository singleton before building the activity.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A shared link from the community tab, opened as the community list opens a row of type 04. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    /**
     * The rule must be public because JUnit only applies rules held in public fields; tests read
     * the fields of each named backend call through it.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** A shared link to another site opens without the app's script bridge; the app's own share page keeps it. */
    @Test
    public void aSharedLinkToAnotherSiteOpensWithoutTheScriptBridge() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        CommunityDetailActivity other = Robolectric.buildActivity(CommunityDetailActivity.class, link("https://news.example.org/a/1")).setup().get();
        // The interface is looked up by the name "android" on the inner platform WebView, and null
        // means no bridge was registered for this outside host.
        assertNull(shadowOf(web(other)).getJavascriptInterface("android"));

        CommunityDetailActivity own = Robolectric.buildActivity(CommunityDetailActivity.class,
                link("https://www.sitedirectory.example/jsp/webh5/informationShare.jsp?nid=n1")).setup().get();
        // Same bean and extras, but the link points at the informationShare.jsp page, and here the
        // bridge is registered.
        assertNotNull(shadowOf(web(own)).getJavascriptInterface("android"));
    }

    private static Intent link(String linkurl) {
        // Gson fills sid, ntype and orgid as list JSON would, and linkurl is then set on the
        // public field so each build varies only the link.
        ShareListBean.DataBean item = new Gson().fromJson("{\"sid\":\"s9\",\"ntype\":\"04\",\"orgid\":\"o1\"}", ShareListBean.DataBean.class);
        item.linkurl = linkurl;
        return new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class).putExtra("arg_normal_news_data_bean", item);
    }

    private static android.webkit.WebView web(CommunityDetailActivity activity) {
        // R.id.webView is the SDK WebView, a view group whose first child is cast to the platform
        // WebView so Robolectric's shadow can report registered interfaces.
        return (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webView)).getChildAt(0);
    }

    @Test
    public void showsTheSharedLinkAndSendsALike() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        ShareListBean.DataBean item = new Gson().fromJson("{\"sid\":\"s9\",\"ntype\":\"04\",\"uname\":\"王老师\","
                + "\"createuid\":\"u9\",\"orgid\":\"o1\",\"evacnt\":3,\"praiseflg\":\"00\","
                + "\"linkurl\":\"https://news.example.org/a/1\"}", ShareListBean.DataBean.class);

        // The position extra is set as the list passes it; this test asserts only on bean-derived
        // views and the praise call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("arg_normal_news_position", 2)
                .putExtra("arg_normal_news_data_bean", item);
        CommunityDetailActivity activity = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();

        assertEquals("王老师", ((TextView) activity.findViewById(R.id.txt_short_name)).getText().toString());
        // evacnt 3 from the bean is shown as the text "3" in the news view.
        assertEquals("3", ((TextView) activity.findViewById(R.id.news)).getText().toString());
        assertEquals("https://news.example.org/a/1", ((WebView) activity.findViewById(R.id.webView)).getUrl());

        TestScreens.click(activity.findViewById(R.id.finger));
        // Each appUserPraise field comes from the bean or repository: toid from sid, touid from
        // createuid, orgid from orgid, praiseflg from the bean's current flag, and authId from the
        // repository.
        Map<String, String> fields = backend.fieldsOf("appUserPraise");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("00", fields.get("praiseflg"));
        assertEquals("s9", fields.get("toid"));
        assertEquals("u9", fields.get("touid"));
        assertEquals("03", fields.get("ptype"));
        assertEquals("o1", fields.get("orgid"));
        // After sending the "00" flag, the activity's priseFlg field holds "01".
        assertEquals("01", activity.priseFlg);
    }
}
