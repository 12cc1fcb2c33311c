/*
 * Drives one custom campaign end to end under Robolectric. A signed-in user is put in
 * UserRepository, and the publisher gets a title and one text item. Its next button starts the
 * settings screen, whose rows are answered with ready intents, and the preview's publish button
 * closes the chain. Each activity is built on its own, so results are handed back screen by screen
 * with receiveResult. Only after that are the fields sent for appNewAddOrginNews read from the
 * AppBackend rule.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A custom ("全新编辑") campaign: written in the publisher opened as the main page's publish panel
 * opens it, its settings made in this screen, previewed, and published by the publisher.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCustomCampaignActivityTest {

    /**
     * The rule supplies the server whose base URL builds the image address, and records the fields
     * each call sends, which the test reads back at the end.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void sendsTheWrittenCampaignWithItsSettings() throws Exception {
        // Registers Picasso's provider by hand, so image loading on these screens has a context
        // under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The login name is what the settings screen shows and sends as the contact phone, and
        // orgid o1 is what comes back as orgids.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\",\"orgid\":\"o1\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"otypenames\":\"美术\",\"address\":\"人民路1号\",\"contphone\":\"02100000000\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"logosurl\":\"logo.png\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // setup() runs create, start and resume, so the title field and the item list exist before
        // they are touched.
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublisherActivity.class).putExtra("post_flag", 1))
                .setup().get();

        // The title, and the first (text) item of the new page written in the text editor.
        ((EditText) publisher.findViewById(R.id.et_title)).setText("周末亲子手工");
        RecyclerView items = publisher.findViewById(R.id.recyclerview);
        // The list must be laid out before getChildAt(0) returns a row; an unlaid RecyclerView has
        // no children.
        AppBackend.layOut(items);
        TestScreens.click(items.getChildAt(0));
        // getNextStartedActivityForResult removes the intent from the queue, so it is read once
        // and then reused as the request that receiveResult matches.
        ShadowActivity.IntentForResult editor = shadowOf(publisher).getNextStartedActivityForResult();
        // The text editor is never built. Its answer is a JSON item of type 01, and its html
        // carries the words later found in htmltext.
        shadowOf(publisher).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra("arg_bean_json", "{\"type\":\"01\",\"htmlContent\":\"<p>一起做风筝</p>\"}"));

        TestScreens.click(publisher.findViewById(R.id.tv_next));
        // The settings screen starts some time after the tap, so the test polls with peek, which
        // leaves the intent queued for the get on the next line.
        AppBackend.waitFor(() -> shadowOf(publisher).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(publisher).getNextStartedActivityForResult();
        // The settings screen is built from the publisher's own intent, so the title it shows can
        // only have come through that intent.
        CreateCustomCampaignActivity activity =
                Robolectric.buildActivity(CreateCustomCampaignActivity.class, settings.intent).setup().get();
        assertEquals("周末亲子手工", text(activity, R.id.title));
        assertEquals("13800000000", text(activity, R.id.tv_contact_phone));

        // An address on the rule's server; the same string must come back unchanged as the
        // background field.
        String bg = backend.server.baseUrl() + "img/b1.png";
        answer(activity, R.id.iv_select_bg, new Intent().putExtra("bg_image_lib_url", bg));
        answer(activity, R.id.rl_set_end_time, new Intent().putExtra("campaign_end_time", "2099-12-31"));
        answer(activity, R.id.rl_set_num_limit, new Intent().putExtra("campaign_num_limit", "20"));
        // Nothing is chosen for pay method or price, and the checks below expect 02 and 0 for
        // them.
        TestScreens.click(activity.findViewById(R.id.tv_preview_and_publish));
        // Runs whatever the tap posted to the main looper, so the preview's start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        CustomCampaignPreviewActivity previewActivity =
                Robolectric.buildActivity(CustomCampaignPreviewActivity.class, preview.intent).setup().get();
        TestScreens.click(previewActivity.findViewById(R.id.tv_publish));
        assertTrue(previewActivity.isFinishing());

        // Each screen hands its result back to the one that opened it; the publisher then sends.
        shadowOf(activity).receiveResult(preview.intent, shadowOf(previewActivity).getResultCode(), null);
        // The settings screen finishes once the preview reports back, and its result intent is
        // what the publisher is given next.
        assertTrue(activity.isFinishing());
        shadowOf(publisher).receiveResult(settings.intent, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());

        // The fields are read right after the publisher gets its result, with no further tap on
        // it.
        Map<String, String> fields = backend.fieldsOf("appNewAddOrginNews");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("周末亲子手工", fields.get("title"));
        assertEquals("01", fields.get("activityflg"));
        assertEquals("01", fields.get("templetflg"));
        assertTrue(fields.get("htmltext").contains("一起做风筝"));
        assertEquals(bg, fields.get("background"));
        assertEquals("02", fields.get("paymethod"));
        assertEquals("0", fields.get("money"));
        assertEquals("2099-12-31", fields.get("endtime"));
        assertEquals("20", fields.get("studentnum"));
        assertEquals("13800000000", fields.get("ctphone"));
        assertEquals("o1", fields.get("orgids"));
    }

    /** Taps a settings row and hands the screen the answer its editor returns. */
    private static void answer(Activity activity, int rowId, Intent data) {
        // The editor behind the row is never built. The tap only queues its intent, which serves
        // as the request that receiveResult matches.
        TestScreens.click(activity.findViewById(rowId));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /**
     * Reads a TextView's current text as a String; a wrong id makes the cast or the call fail the
     * test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
