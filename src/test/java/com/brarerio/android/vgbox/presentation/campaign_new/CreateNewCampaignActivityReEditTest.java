/*
 * Checks the re-editing of a served template campaign in two tests. The first follows the user's
 * path: the detail page loads appNewsDetails from the AppBackend rule, and its more dialog's
 * re-edit row starts the campaign editor, which shows the served values. Publishing from the
 * preview with the content-only choice then sends appReeditOrgNews with the same ids, links and
 * settings. The second test skips the detail page and opens the editor with the served bean as an
 * extra, to check that a paid campaign keeps its price.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Re-editing a published template campaign: its detail page's "more" panel opens the campaign editor
 * with the served campaign, which shows its values and sends them back through the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateNewCampaignActivityReEditTest {

    /**
     * Answers appNewsDetails with the canned campaign and records what appReeditOrgNews sends.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheServedCampaignAndSendsItBack() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\",\"orgid\":\"o1\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"otypenames\":\"美术\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"logosurl\":\"logo.png\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        String bg = backend.server.baseUrl() + "img/b1.png";
        // courseintrojson and bascisettings are JSON held as strings inside the JSON, hence the
        // escaped quotes. The editor later shows the intro text and the count 30 taken from them.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n42\",\"orgid\":\"o1\","
                + "\"createuid\":\"u1\",\"title\":\"暑期美术体验课\",\"activityflg\":\"01\",\"templetflg\":\"02\","
                + "\"background\":\"" + bg + "\",\"paymethod\":\"02\",\"endtime\":\"2099-12-31\","
                + "\"ctphone\":\"02100000000\",\"showpeople\":\"0\",\"hideflg\":\"00\",\"msgflg\":\"00\","
                + "\"url\":\"http://h5.example/n42\",\"shareurl\":\"http://h5.example/s/n42\",\"synid\":\"y42\","
                + "\"orgids\":[\"o1\"],"
                + "\"courseintrojson\":\"{\\\"moduleTitle\\\":\\\"课程介绍\\\",\\\"text\\\":\\\"零基础素描\\\"}\","
                + "\"bascisettings\":\"{\\\"count\\\":\\\"30\\\",\\\"colorStyle\\\":\\\"red\\\"}\","
                + "\"newsOutline\":{\"studentnum\":0},\"registrationInfo\":{\"activitynum\":0}}}");

        // As the home page's news list opens the campaign.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCampaignTemplateDetailActivity.class)
                .putExtra("arg_normal_news_position", 0)
                .putExtra("arg_grouping_num", 0)
                .putExtra("arg_nid", "n42")
                .putExtra("arg_org_name", "彩虹画室");
        // The detail page asks for the campaign by the arg_nid extra n42 and fills its views when
        // the answer arrives.
        NewCampaignTemplateDetailActivity detail =
                Robolectric.buildActivity(NewCampaignTemplateDetailActivity.class, intent).setup().get();
        final TextView detailTitle = detail.findViewById(R.id.tv_title);
        // The title shows only after the served answer is applied, so the test waits for it
        // instead of reading straight after setup.
        AppBackend.waitFor(() -> "暑期美术体验课".equals(detailTitle.getText().toString()));
        TestScreens.click(detail.findViewById(R.id.iv_more));
        // DialogFragment.show commits through the fragment manager on the main looper, so the
        // looper is run before the tag lookup finds the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment more = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("MoreFuncDialog");
        TestScreens.click(more.getDialog().findViewById(R.id.rl_re_edit));
        // Runs the work the re-edit row posted, so its start of the editor is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        // The editor is started without a result request, so it is read from the plain
        // started-activity queue.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateNewCampaignActivity.class.getName(), edit.getComponent().getClassName());
        // Built from the detail page's own intent, so the values checked below reach the editor
        // only through that intent.
        CreateNewCampaignActivity editor = Robolectric.buildActivity(CreateNewCampaignActivity.class, edit).setup().get();
        assertEquals("暑期美术体验课", text(editor, R.id.tv_campaign_title));
        assertEquals("2099-12-31", text(editor, R.id.tv_end_time));
        assertEquals("02100000000", text(editor, R.id.tv_contact_phone));
        assertEquals("零基础素描", text(editor, R.id.tv_course_intro));
        assertEquals("30", text(editor, R.id.tv_num_limit));
        assertEquals("同步修改", text(editor, R.id.tv_sync));

        TestScreens.click(editor.findViewById(R.id.tv_preview_and_publish));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult preview = shadowOf(editor).getNextStartedActivityForResult();
        // Opened from a served campaign, the preview is given 00 under ARG_IF_RE_EDIT.
        assertEquals("00", preview.intent.getStringExtra("ARG_IF_RE_EDIT"));
        NewCampaignPreviewActivity previewActivity =
                Robolectric.buildActivity(NewCampaignPreviewActivity.class, preview.intent).setup().get();
        TestScreens.click(previewActivity.findViewById(R.id.tv_publish));
        // Publishing a re-edit first shows a dialog. Its content-only button is the tap after
        // which the call's fields are read.
        Dialog hint = ShadowDialog.getLatestDialog();
        TestScreens.click(hint.findViewById(R.id.tv_update_content_only));

        Map<String, String> fields = backend.fieldsOf("appReeditOrgNews");
        assertEquals("n42", fields.get("nid"));
        // updatetype 00 goes with the content-only button.
        assertEquals("00", fields.get("updatetype"));
        // synid, url and shareurl come only from the served campaign and must go back exactly as
        // served.
        assertEquals("y42", fields.get("synid"));
        assertEquals("http://h5.example/n42", fields.get("url"));
        assertEquals("http://h5.example/s/n42", fields.get("shareurl"));
        // Served as the list with o1, sent as the plain string o1.
        assertEquals("o1", fields.get("orgids"));
        assertEquals("暑期美术体验课", fields.get("title"));
        assertEquals("2099-12-31", fields.get("endtime"));
        assertEquals("02100000000", fields.get("ctphone"));
        assertEquals("30", fields.get("studentnum"));
        // Pay method 02 goes back as it came, with no price served in bascisettings.
        assertEquals("02", fields.get("paymethod"));
        assertEquals(bg, fields.get("background"));
    }

    @Test
    public void aPaidCampaignKeepsItsPriceWhenSentBack() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\",\"orgid\":\"o1\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"otypenames\":\"美术\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"logosurl\":\"logo.png\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The same campaign as above, but with pay method 01 and money 50 as a number in
        // bascisettings. It is parsed straight into the bean, with no request.
        InformationBean.DataBean served = new Gson().fromJson("{\"nid\":\"n42\",\"orgid\":\"o1\","
                + "\"createuid\":\"u1\",\"title\":\"暑期美术体验课\",\"activityflg\":\"01\",\"templetflg\":\"02\","
                + "\"background\":\"" + backend.server.baseUrl() + "img/b1.png\",\"paymethod\":\"01\","
                + "\"endtime\":\"2099-12-31\",\"ctphone\":\"02100000000\",\"showpeople\":\"0\","
                + "\"hideflg\":\"00\",\"msgflg\":\"00\",\"orgids\":[\"o1\"],"
                + "\"courseintrojson\":\"{\\\"moduleTitle\\\":\\\"课程介绍\\\",\\\"text\\\":\\\"零基础素描\\\"}\","
                + "\"bascisettings\":\"{\\\"money\\\":50,\\\"count\\\":\\\"30\\\"}\","
                + "\"newsOutline\":{\"studentnum\":0},\"registrationInfo\":{\"activitynum\":0}}",
                InformationBean.DataBean.class);

        // As the campaign's detail page opens it for re-editing.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreateNewCampaignActivity.class)
                .putExtra("arg_campaign_reedit", true)
                .putExtra("arg_reedit_campaign_data_bean", served);
        CreateNewCampaignActivity editor = Robolectric.buildActivity(CreateNewCampaignActivity.class, edit).setup().get();
        // The number 50 is shown without a decimal part.
        assertEquals("50", text(editor, R.id.tv_benefit_price));

        TestScreens.click(editor.findViewById(R.id.tv_preview_and_publish));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult preview = shadowOf(editor).getNextStartedActivityForResult();
        NewCampaignPreviewActivity previewActivity =
                Robolectric.buildActivity(NewCampaignPreviewActivity.class, preview.intent).setup().get();
        TestScreens.click(previewActivity.findViewById(R.id.tv_publish));
        // The same content-only choice as in the first test sends the call.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_content_only));

        Map<String, String> fields = backend.fieldsOf("appReeditOrgNews");
        assertEquals("01", fields.get("paymethod"));
        // The price goes out as a decimal: served 50, shown "50", sent "50.0".
        assertEquals("50.0", fields.get("money"));
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
