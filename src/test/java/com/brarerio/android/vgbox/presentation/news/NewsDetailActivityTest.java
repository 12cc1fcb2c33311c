/*
 * Exercises NewsDetailActivity, which needs only an "arg_nid" extra and fetches the item through
 * the appNewsDetails call before loading its page. The first three tests cover success, a refused
 * reply and an unreachable server. The others start from the 更多 drop-down of an item the signed-in
 * manager owns and walk on through the screens it opens. Robolectric neither launches started
 * activities nor delivers their results, so those walks build each next activity from the recorded
 * intent and pass each result back with receiveResult, in reverse order. The final request fields
 * are read from the AppBackend rule.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.SetInformationDetailActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org.SetSyncOrgActivity;
import com.brarerio.android.vgbox.presentation.external_links.ReEditLinksActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.preview.PublishPreviewActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.set_detail.SetInfoDetailActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A news item opened as the dynamic news list opens a row that is neither a campaign nor a course. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheNewsFromItsDetailsAndLoadsItsPage() throws Exception {
        // Picasso's content provider must be set up before any image load on this screen;
        // Robolectric does not start providers by itself.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The reply carries the page url, nickname, evacnt and a newsOutline count, and the
        // screen's views are checked against these values rather than against the list item.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"errmsg\":\"\",\"dataBean\":{\"nid\":\"n7\",\"orgid\":\"o1\","
                + "\"nickname\":\"李老师\",\"evacnt\":5,\"url\":\"https://news.example.org/n/7.html\","
                + "\"newsOutline\":{\"count\":12}}}");
        // Only nid, oname and activityflg are set, so the grouping extra below carries whatever
        // the getter returns for an absent groupingnum.
        InformationBean.DataBean item = new Gson().fromJson("{\"nid\":\"n7\",\"oname\":\"演示机构\",\"activityflg\":\"04\"}",
                InformationBean.DataBean.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("arg_normal_news_position", 1)
                .putExtra("arg_normal_news_data_bean", item)
                .putExtra("arg_grouping_num", item.getGroupingnum())
                .putExtra("arg_nid", item.getNid())
                .putExtra("arg_org_name", item.getOname());
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();

        // The detail request carries the nid from the extras and the auth id from the repository.
        Map<String, String> fields = backend.fieldsOf("appNewsDetails");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("n7", fields.get("nid"));
        WebView webView = activity.findViewById(R.id.webView);
        // The page is loaded only after the reply is handled, so the test polls until the shadow
        // reports a loaded URL.
        AppBackend.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The loaded URL is the served url followed by the query "?&openWhere=02&type=01".
        assertEquals("https://news.example.org/n/7.html?&openWhere=02&type=01", shadowOf(webView).getLastLoadedUrl());
        assertEquals("李老师", ((TextView) activity.findViewById(R.id.txt_short_name)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.news)).getText().toString());
        // count 12 from newsOutline becomes "12人阅读"; nickname and evacnt 5 fill the other two
        // views.
        assertEquals("12人阅读", ((TextView) activity.findViewById(R.id.tv_visitor_count)).getText().toString());
    }

    @Test
    public void aRefusedDetailShowsTheServersMessageAndCloses() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // A reply with status "1" makes the screen toast its errmsg and finish.
        backend.answer("appNewsDetails", "{\"status\":\"1\",\"errmsg\":\"该资讯已删除\"}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("arg_nid", "n8");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();

        AppBackend.waitFor(activity::isFinishing);
        assertEquals("该资讯已删除", ShadowToast.getTextOfLatestToast());
        // No page is loaded when the detail is refused.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aDetailThatCannotBeReachedSaysSoAndCloses() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Stopping the rule's server makes the request fail without any reply, which the screen
        // reports with its generic no-response toast before closing.
        backend.server.stop();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("arg_nid", "n8");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();

        AppBackend.waitFor(activity::isFinishing);
        assertEquals("服务器暂无响应，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** The org's manager re-edits a link from 更多 → 再次编辑: the link editor's 下一步 hands it on as an update. */
    @Test
    public void reEditingALinkHandsItOnAsAnUpdate() throws Exception {
        ReEditLinksActivity editor = reEditLink();
        // The link editor's 下一步 starts the settings screen for a result, and the intent's "bean"
        // extra is the ShareInformationBean that screen edits.
        Intent toSettings = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("01", ((ShareInformationBean) toSettings.getSerializableExtra("bean")).updatetype);
    }

    /** 资讯设置 → 同步修改 keeps both other orgs ticked: the row reads them and 发布 sends them. */
    @Test
    public void twoOrgsKeptInTheSyncOfALinkReEditAreSent() throws Exception {
        // The manager's org list has three entries, but the sync screen shows only two rows, as
        // the wait below expects.
        backend.answer("appfindSelfOrganizationList", "{\"status\":\"0\",\"data\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\"},"
                + "{\"orgid\":\"o2\",\"oname\":\"东城分校\"},{\"orgid\":\"o3\",\"oname\":\"西城分校\"}]}");
        ReEditLinksActivity editor = reEditLink();
        Intent toSettings = shadowOf(editor).getNextStartedActivityForResult().intent;
        SetInformationDetailActivity settings = Robolectric.buildActivity(SetInformationDetailActivity.class, toSettings).setup().get();

        TestScreens.click(settings.findViewById(R.id.rl_sync_send));
        Intent toSync = shadowOf(settings).getNextStartedActivityForResult().intent;
        SetSyncOrgActivity sync = Robolectric.buildActivity(SetSyncOrgActivity.class, toSync).setup().get();
        RecyclerView orgs = sync.findViewById(R.id.recycler_view);
        // The org list is bound asynchronously, so the wait holds until both rows are in the
        // adapter before confirming.
        AppBackend.waitFor(() -> orgs.getAdapter().getItemCount() == 2);
        // The top-bar right button confirms with the rows as the screen preselected them; no row
        // is tapped.
        TestScreens.click(sync.findViewById(R.id.btn_top_bar_right));
        // The sync result is handed back to settings by hand, after which the summary row reports
        // two orgs.
        shadowOf(settings).receiveResult(toSync, shadowOf(sync).getResultCode(), shadowOf(sync).getResultIntent());
        assertEquals("已选2个机构", ((TextView) settings.findViewById(R.id.tv_sync_org)).getText().toString());

        TestScreens.click(settings.findViewById(R.id.tv_save));
        // Saving a re-edit shows a dialog, and its content-only choice finishes settings with a
        // result.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_content_only));
        // Handing the settings result to the editor leads to appReeditOrgNews, whose orgids list
        // the item's own org followed by both synced ones.
        shadowOf(editor).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("o1,o2,o3", backend.fieldsOf("appReeditOrgNews").get("orgids"));
    }

    /** 更多 → 复制新建 → 预览 → 下一步: 资讯设置 holds the copied cover and sync orgs, and 发布 sends them. */
    @Test
    public void aCopyThroughThePreviewKeepsItsCoverAndSyncOrgs() throws Exception {
        // Row 1 of 更多 is the copy entry; the served item has a cover picurl, showtype "02" and
        // htmltext holding a JSON array escaped inside the JSON string.
        NewsDetailActivity activity = pickInMore("\"url\":\"https://news.example.org/n/9.html\",\"showtype\":\"02\","
                + "\"picurl\":\"http://127.0.0.1/up/cover.jpg\",\"htmltext\":\"[{\\\"type\\\":\\\"01\\\",\\\"htmlContent\\\":\\\"<p>春季班</p>\\\"}]\"", 1);
        Intent toPublisher = shadowOf(activity).getNextStartedActivityForResult().intent;
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, toPublisher).setup().get();
        TestScreens.click(publisher.findViewById(R.id.rl_review));
        // The preview is started after an asynchronous step, so the test waits until a
        // start-for-result is recorded before taking it.
        AppBackend.waitFor(() -> shadowOf(publisher).peekNextStartedActivityForResult() != null);
        Intent toPreview = shadowOf(publisher).getNextStartedActivityForResult().intent;
        PublishPreviewActivity preview = Robolectric.buildActivity(PublishPreviewActivity.class, toPreview).setup().get();
        // tv_right is the preview's 下一步, which starts the settings screen for a result.
        TestScreens.click(preview.findViewById(R.id.tv_right));
        Intent toSettings = shadowOf(preview).getNextStartedActivityForResult().intent;
        SetInfoDetailActivity settings = Robolectric.buildActivity(SetInfoDetailActivity.class, toSettings).setup().get();
        // Settings already reports two sync orgs, carried from the copied item's orgids through
        // publisher and preview.
        assertEquals("已选2个机构", ((TextView) settings.findViewById(R.id.tv_sync_org)).getText().toString());

        TestScreens.click(settings.findViewById(R.id.tv_save));
        // Results travel back from settings to preview, then from preview to publisher, and the
        // publish request is read after both hand-backs.
        shadowOf(preview).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        shadowOf(publisher).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        Map<String, String> sent = backend.fieldsOf("appNewAddOrginNews");
        // The cover sent is the served picurl, kept through the copy.
        assertEquals("http://127.0.0.1/up/cover.jpg", sent.get("picurl"));
        assertEquals("o1,o2,o3", sent.get("orgids"));
    }

    /** Re-edits the served link through 更多 → 再次编辑 and taps the link editor's 下一步. */
    private ReEditLinksActivity reEditLink() throws Exception {
        // Row 0 of 更多 opens the link editor for this item, which carries a linkurl and showtype
        // "03".
        NewsDetailActivity activity = pickInMore("\"linkurl\":\"https://news.example.org/l/9.html\",\"showtype\":\"03\"", 0);
        // This row starts the editor without asking for a result, so the plain next-started intent
        // is taken here.
        ReEditLinksActivity editor = Robolectric.buildActivity(ReEditLinksActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestScreens.click(editor.findViewById(R.id.tv_next));
        return editor;
    }

    /** The manager of three orgs opens an item of o1 (synced to all three, with these fields) and picks a row of its 更多. */
    private NewsDetailActivity pickInMore(String fields, int row) throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // roleid "05" with ridchildren "09", orgid o1 and three orguserroleKey entries give this
        // user the three orgs o1, o2 and o3.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\",\"orgid\":\"o1\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\","
                + "\"address\":\"人民路1号\",\"contphone\":\"02100000000\",\"otypenames\":\"美术\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"logosurl\":\"logo.png\"},{\"orgid\":\"o2\"},{\"orgid\":\"o3\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // createuid and orgid match the signed-in user, and the caller's fields are spliced into
        // the same dataBean object after the shared ones.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n9\",\"orgid\":\"o1\",\"createuid\":\"u1\",\"hideflg\":\"00\","
                + "\"activityflg\":\"00\",\"title\":\"招生简章\",\"showpeople\":\"00\",\"orgids\":[\"o1\",\"o2\",\"o3\"]," + fields + "}}");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("arg_nid", "n9")).setup().get();
        View more = activity.findViewById(R.id.iv_more);
        // The more icon is not visible until the detail reply has been handled, so the test waits
        // for it before tapping.
        AppBackend.waitFor(() -> more.getVisibility() == View.VISIBLE);
        TestScreens.click(more);
        // The drop-down entry is chosen by position, so callers depend on the order of the 更多
        // list.
        TestScreens.click(AppBackend.listRow(ShadowDialog.getLatestDialog().findViewById(R.id.lv_dropdialog_content), row));
        return activity;
    }
}
