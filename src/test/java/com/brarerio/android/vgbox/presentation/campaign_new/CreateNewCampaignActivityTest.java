/*
 * Checks the new template campaign form opened with a bare intent. The first test answers each
 * settings row with a ready intent and is refused once for a past end date. It then previews and
 * publishes, and reads the appNewAddOrginNews fields from the AppBackend rule. Every screen is
 * built on its own, so results are handed back by hand. The second test builds the time-and-place
 * editor for real, types an address into the field found by its hint, and checks that the form
 * shows it.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new template campaign, opened as the main page's "使用模板编辑" entry opens it, published through its preview. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewCampaignActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void refusesAPastEndDateThenPublishesTheFilledForm() throws Exception {
        CreateNewCampaignActivity activity = open();

        // The signed-in user has a single organisation, and the sync row shows 名下无更多机构.
        assertEquals("新建报名", text(activity, R.id.title));
        assertEquals("13800000000", text(activity, R.id.tv_contact_phone));
        assertEquals("名下无更多机构", text(activity, R.id.tv_sync_org));

        // Picks the sign-up-only option; after it the checks expect paymethod 02 and money 0.
        TestScreens.click(activity.findViewById(R.id.rb_sign_only));
        String bg = backend.server.baseUrl() + "img/b1.png";
        answer(activity, R.id.iv_select_bg, new Intent().putExtra("bg_image_lib_url", bg));
        answer(activity, R.id.tv_campaign_title, new Intent().putExtra("campaign_title", "暑期美术体验课"));
        MultipleInputBean intro = new MultipleInputBean();
        intro.setModuleTitle("课程介绍");
        intro.setText("零基础素描");
        answer(activity, R.id.rl_course_intro, new Intent().putExtra("campaign_course_intro", intro));
        // A date in the past, which the preview button must refuse.
        answer(activity, R.id.rl_set_end_time, new Intent().putExtra("campaign_end_time", "2000-01-01"));
        assertEquals("暑期美术体验课", text(activity, R.id.tv_campaign_title));
        assertEquals("零基础素描", text(activity, R.id.tv_course_intro));

        TestScreens.click(activity.findViewById(R.id.tv_preview_and_publish));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请设置正确的报名截止日期！", ShadowToast.getTextOfLatestToast());
        // Null here proves that no preview was started for the refused date.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Answering the same row again replaces the date.
        answer(activity, R.id.rl_set_end_time, new Intent().putExtra("campaign_end_time", "2099-12-31"));
        TestScreens.click(activity.findViewById(R.id.tv_preview_and_publish));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewCampaignPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        NewCampaignPreviewActivity previewActivity =
                Robolectric.buildActivity(NewCampaignPreviewActivity.class, preview.intent).setup().get();
        TestScreens.click(previewActivity.findViewById(R.id.tv_publish));

        Map<String, String> fields = backend.fieldsOf("appNewAddOrginNews");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("暑期美术体验课", fields.get("title"));
        // Here 02, where the custom campaign sends 01.
        assertEquals("02", fields.get("templetflg"));
        assertEquals("01", fields.get("activityflg"));
        assertEquals("02", fields.get("paymethod"));
        assertEquals("0", fields.get("money"));
        assertEquals("2099-12-31", fields.get("endtime"));
        assertEquals("13800000000", fields.get("ctphone"));
        // No number-limit row was answered, and 99999999 is the value expected for it.
        assertEquals("99999999", fields.get("studentnum"));
        assertEquals(bg, fields.get("background"));
        // The one chosen background is sent both as background and as picurl.
        assertEquals(bg, fields.get("picurl"));
        assertTrue(fields.get("courseintrojson").contains("零基础素描"));

        // The preview closes with RESULT_OK, and the editor closes with it.
        AppBackend.waitFor(previewActivity::isFinishing);
        shadowOf(activity).receiveResult(preview.intent, shadowOf(previewActivity).getResultCode(), null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** 时间地点: the address typed into the field that asks for it comes back to the form. */
    @Test
    public void anAddressTypedInTimeAndPlaceComesBack() throws Exception {
        CreateNewCampaignActivity form = open();
        TestScreens.click(form.findViewById(R.id.rl_time_address));
        // Getting the intent removes it from the queue. It then both builds the real editor and
        // keys the result handed back.
        Intent toEditor = shadowOf(form).getNextStartedActivityForResult().intent;
        SetTimeAddressActivity editor = Robolectric.buildActivity(SetTimeAddressActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_module_title)).setText("上课地点");
        // The window is laid out before the search, since the search accepts only fields that
        // report isShown.
        AppBackend.layOut(editor.getWindow().getDecorView());
        // The address field is found by its hint rather than by an id.
        EditText address = shownField(editor.getWindow().getDecorView(), "请输入地点");
        TestScreens.click(address);
        address.setText("人民路1号201室");
        // Saving sets the editor's result, which is passed to the form as it is.
        TestScreens.click(editor.findViewById(R.id.tv_save));
        shadowOf(form).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // The form shows the address after a numbered label, 地点1： for the first one.
        assertEquals("地点1：人民路1号201室", text(form, R.id.tv_time_address));
    }

    /**
     * Signs in a user with one organisation o1 and authId auth-1, then builds the form from a bare
     * intent; setup() takes it to resumed.
     */
    private static CreateNewCampaignActivity open() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\",\"orgid\":\"o1\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"address\":\"人民路1号\",\"otypenames\":\"美术\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"logosurl\":\"logo.png\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        return Robolectric.buildActivity(CreateNewCampaignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewCampaignActivity.class)).setup().get();
    }

    /** The first shown field whose hint asks for these words. */
    private static EditText shownField(View view, String hint) {
        // String.valueOf turns a null hint into the text "null", so a field without a hint matches
        // only a hint of that text.
        if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        // The search is depth-first with children in order. The loop ends at once for a view that
        // is not a ViewGroup, and the first match found below is returned straight up.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = shownField(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        // Null when no shown field in this subtree has the hint.
        return null;
    }

    /** Taps a settings row and hands the screen the answer its editor returns. */
    private static void answer(Activity activity, int rowId, Intent data) {
        // The editor behind the row is never built; its queued intent serves only as the request
        // that receiveResult matches.
        TestScreens.click(activity.findViewById(rowId));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text as a String.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
