/*
 * Exercises the news publisher screen as an org user of o1, stored in UserRepository by open()
 * before it builds the screen with post_flag 0. The draft button must refuse empty content and
 * later send a trimmed title, and the title field must drop line breaks from pasted text. In one
 * test the web view's shadow stands in for the rich editor's page, and the written HTML comes back
 * into the article. The settings page must send a notice cover with the news. publishAsNotice is
 * public and static so that other tests can reuse the settings walk-through; it hands the settings
 * page's result back to the activity that opened it.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.main_publisher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.publisher_new.rich_editor_web.RichEditorWebActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.set_detail.SetInfoDetailActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a news article, opened as the main page's publish panel ("资讯") opens it. */
@RunWith(RobolectricTestRunner.class)
public class PublisherActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    private static PublisherActivity open() {
        // The org in this JSON is the one drafts are filed under; the draft test expects its
        // orgid, together with the auth id set next, as request fields.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\","
                + "\"address\":\"人民路1号\",\"contphone\":\"02100000000\",\"otypenames\":\"美术\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"logosurl\":\"logo.png\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        return Robolectric.buildActivity(PublisherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublisherActivity.class).putExtra("post_flag", 0))
                .setup().get();
    }

    @Test
    public void refusesAnEmptyDraftThenSavesTheTitledOne() throws Exception {
        PublisherActivity activity = open();

        TestScreens.click(activity.findViewById(R.id.rl_draft));
        // The toast alone is not enough, so the null request that follows also shows no draft call
        // went out.
        assertEquals("亲，您还没有添加任何内容哦~", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("appAddDraftsInfo"));

        // Drains the main looper between the refused attempt and the titled one, so the second
        // attempt starts from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_title)).setText(" 春季招生简章 ");
        // The title set above has a space at each end, and the request must carry it trimmed.
        TestScreens.click(activity.findViewById(R.id.rl_draft));

        Map<String, String> fields = backend.fieldsOf("appAddDraftsInfo");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("o1", fields.get("orgid"));
        // A draft from this screen goes out with activityflg 00.
        assertEquals("00", fields.get("activityflg"));
        assertEquals("春季招生简章", fields.get("title"));
    }

    /** A title of several lines pasted into the empty title keeps its text, without the line breaks. */
    @Test
    public void aPastedTitleOfSeveralLinesIsKeptWithoutItsLineBreaks() {
        PublisherActivity activity = open();
        EditText title = activity.findViewById(R.id.et_title);
        StringBuilder pasted = new StringBuilder();
        // Twelve copies of a four-character line plus its newline make 60 characters; after the
        // newlines are removed, the field must hold the remaining 48.
        for (int i = 0; i < 12; i++) {
            pasted.append("春季招生\n");
        }
        // Inserting at position 0 into the empty field's Editable puts all twelve lines in at
        // once, the way a paste does.
        title.getText().insert(0, pasted);
        assertEquals(pasted.toString().replace("\n", ""), title.getText().toString());
    }

    /**
     * The text paragraph's editor page: Robolectric's web view runs no script, so the test stands in
     * for the page, as it tells its load and answers getHtmls() through the page's bridge.
     */
    @Test
    public void aTextParagraphWrittenInTheEditorComesBackToTheArticle() throws Exception {
        PublisherActivity activity = open();
        // Lays out the whole window so that the first row has a position and a height to check.
        AppBackend.layOut(activity.getWindow().getDecorView());
        RecyclerView items = activity.findViewById(R.id.recyclerview);
        View paragraph = items.getChildAt(0);
        int[] at = new int[2];
        paragraph.getLocationInWindow(at);
        // The paragraph row must start at or below the top of the window and end at or above 1920
        // px.
        assertTrue(at[1] >= 0 && at[1] + paragraph.getHeight() <= 1920);
        TestScreens.click(paragraph);
        // This intent is also the one passed back later with the editor's result, so the publisher
        // matches the result to its request.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        RichEditorWebActivity editor = Robolectric.buildActivity(RichEditorWebActivity.class, edit).setup().get();
        // Opening and closing the asset proves the editor page file is packaged; a missing file
        // throws here.
        editor.getAssets().open("ckeditorAndroid/ckeditor.html").close();
        WebView page = editor.findViewById(R.id.rich_editor);
        assertEquals("file:///android_asset/ckeditorAndroid/ckeditor.html", shadowOf(page).getLastLoadedUrl());
        // Reporting 100 percent progress plays the part of the page finishing its load.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);

        TestScreens.click(editor.findViewById(R.id.tv_save));
        // Save asks the page for its HTML by loading a javascript: URL, so the answer has to come
        // back through the bridge.
        assertEquals("javascript:getHtmls()", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidJsInterface");
        // The bridge is fetched under the name the editor registered, and getHtmlContent is called
        // by reflection because its class is not typed here; setAccessible lets the call through
        // even if that class is not public.
        Method answer = bridge.getClass().getMethod("getHtmlContent", String.class);
        answer.setAccessible(true);
        answer.invoke(bridge, "<p>春季班开始报名</p>");
        // Drains the main looper so the editor has acted on the answer before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        // receiveResult delivers the editor's result code and intent to the publisher the way
        // onActivityResult would on a device.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        AppBackend.layOut(activity.getWindow().getDecorView());
        WebView shown = items.getChildAt(0).findViewById(R.id.html_text_web);
        // The paragraph row's web view shows the returned HTML wrapped in an 18 px font-size
        // style.
        assertEquals("<p style = 'font-size:18px'>春季班开始报名</p>", shadowOf(shown).getLastLoadDataWithBaseURL().data);
        ((EditText) activity.findViewById(R.id.et_title)).setText("春季招生简章");
        TestScreens.click(activity.findViewById(R.id.rl_draft));
        // contains is used rather than equality, which allows for whatever the publisher wraps
        // around the paragraph in htmltext.
        assertTrue(backend.fieldsOf("appAddDraftsInfo").get("htmltext").contains("春季班开始报名"));
    }

    /** 下一步's 资讯设置: the cover menu opens on a tap of 封面样式, and the picked 通知 cover goes out. */
    @Test
    public void aNoticeCoverPickedInTheSettingsGoesOutWithTheNews() throws Exception {
        // Sets up Picasso's provider by hand before the screens in this test open.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PublisherActivity publisher = open();
        ((EditText) publisher.findViewById(R.id.et_title)).setText("周六停课");
        RecyclerView items = publisher.findViewById(R.id.recyclerview);
        AppBackend.layOut(items);
        TestScreens.click(items.getChildAt(0));
        Intent editor = shadowOf(publisher).getNextStartedActivityForResult().intent;
        // Rather than running the editor, the test hands back a result whose arg_bean_json holds a
        // type 01 block with its HTML.
        shadowOf(publisher).receiveResult(editor, Activity.RESULT_OK,
                new Intent().putExtra("arg_bean_json", "{\"type\":\"01\",\"htmlContent\":\"<p>本周六停课</p>\"}"));
        TestScreens.click(publisher.findViewById(R.id.tv_next));
        // Peeking leaves the intent queued for the get call that follows; polling covers the
        // settings page being started some time after the tap on next.
        AppBackend.waitFor(() -> shadowOf(publisher).peekNextStartedActivityForResult() != null);
        publishAsNotice(publisher, shadowOf(publisher).getNextStartedActivityForResult().intent);

        // With the notice cover picked, the news goes out with showtype 03.
        assertEquals("03", backend.fieldsOf("appNewAddOrginNews").get("showtype"));
    }

    /** On the 设置信息 page that opener started: 封面样式 → 通知, then 发布, its result handed back to opener. */
    public static void publishAsNotice(Activity opener, Intent toSettings) {
        // Building the settings page from the opener's own intent gives it exactly the extras that
        // the opener sent.
        SetInfoDetailActivity settings = Robolectric.buildActivity(SetInfoDetailActivity.class, toSettings).setup().get();
        TestScreens.click(settings.findViewById(R.id.lt_type));
        // shownPopUp returns the pop-up that the tap on the cover style row opened, and its items
        // are looked up inside its content view.
        View menu = TestScreens.shownPopUp().getContentView();
        TestScreens.click(menu.findViewById(R.id.lt_notice));
        // The menu's blackView is tapped after the notice choice and before save is tapped on the
        // page itself.
        TestScreens.click(menu.findViewById(R.id.blackView));
        TestScreens.click(settings.findViewById(R.id.tv_save));
        // Passes on whatever result code and intent the settings page set, so the opener receives
        // just what a device would deliver.
        shadowOf(opener).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
    }
}
