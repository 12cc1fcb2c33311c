/*
 * Test of opening a collected share of ftype 03. It puts a user and an auth id straight into the
 * UserRepository singleton, builds the list item from JSON, and passes it in the intent as the
 * collections list would. It then checks that the WebView loads the item's surl with the org and a
 * fixed query parameter appended.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A collected share, opened as the collections list opens a row of ftype 03. */
@RunWith(RobolectricTestRunner.class)
public class CollectedCommunityDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void opensACollectedIntroPageForItsOrg() throws Exception {
        // The session is set directly on the repository instead of through
        // TestScreens.signInOrgCreator; it holds user u1 with roleid "01".
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The item carries ftype "03", ntype "01" and orgid "o1"; its surl has no query string of
        // its own.
        InfoShareBean.DataBean item = new Gson().fromJson("{\"fid\":\"s9\",\"ftype\":\"03\",\"ntype\":\"01\",\"orgid\":\"o1\","
                + "\"surl\":\"https://www.site.example/html/sys/studyJoinus.html\"}", InfoShareBean.DataBean.class);

        // The item goes in as an extra, which requires the bean type to be Serializable or
        // Parcelable; position 0 is its index in the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectedCommunityDetailActivity.class)
                .putExtra("arg_normal_news_position", 0)
                .putExtra("arg_normal_news_data_bean", item);
        CollectedCommunityDetailActivity activity = Robolectric.buildActivity(CollectedCommunityDetailActivity.class, intent).setup().get();

        // The expected URL is surl followed by "?information2=02&orgid=o1", so the page receives
        // the item's orgid.
        assertEquals("https://www.site.example/html/sys/studyJoinus.html?information2=02&orgid=o1",
                ((WebView) activity.findViewById(R.id.webView)).getUrl());
    }
}
