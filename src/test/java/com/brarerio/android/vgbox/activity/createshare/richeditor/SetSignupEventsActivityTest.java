/*
 * Robolectric tests of the sign-up settings page for a paid campaign, whose bean has postFlag
 * "03", a contact phone, a price and an end date. Each test signs in as an org creator, stubs the
 * org list, and opens the page with that bean. The first two also stub the teacher list and
 * publishing, and wait for the org name to load. The SMS screen is never launched by Robolectric,
 * so it is built from the recorded for-result intent and its result is fed back by hand.
 * Publishing happens from the preview screen's save. The tests check that picked teachers go out
 * as msgflg "01" with their phones, that reopening keeps their ticks, that opting out sends msgflg
 * "00" with no phones, and that preview opens even with an empty org list.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.presentation.campaign.CampaignTemplatePreviewActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 报名设置 of a paid campaign: the teachers picked in 短信通知 are told of each sign-up once it is published. */
@RunWith(RobolectricTestRunner.class)
public class SetSignupEventsActivityTest {

    /**
     * Every endpoint these tests hit is stubbed on this rule before the page opens.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void theTwoTeachersPickedForSmsGoOutWithThePublish() throws Exception {
        // The signed-in org creator is the user the page builds the campaign for.
        TestScreens.signInOrgCreator();
        backend.answer("appfindSelfOrganizationList", "{\"status\":\"0\",\"data\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\"}]}");
        // Three teachers, so ticking rows 0 and 2 leaves the middle one out.
        backend.answer("appfindTecherList", "{\"status\":\"0\",\"data\":[{\"name\":\"王老师\",\"tecphone\":\"13900000001\"},"
                + "{\"name\":\"李老师\",\"tecphone\":\"13900000002\"},{\"name\":\"赵老师\",\"tecphone\":\"13900000003\"}]}");
        // A status of "0" for the publish request that the preview's save sends.
        backend.answer("appNewAddOrginNews", "{\"status\":\"0\"}");
        // As the campaign form's 下一步 opens it: the campaign with its price, contact and closing day, paid online or offline.
        ShareInformationBean campaign = new ShareInformationBean();
        campaign.title = "暑期美术班";
        // postFlag "03" marks the bean as a campaign, and money makes it a paid one.
        campaign.postFlag = "03";
        campaign.phone = "13800000000";
        campaign.money = "50.0";
        campaign.endtime = "2030-07-01";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSignupEventsActivity.class)
                .putExtra("bean", campaign).putExtra("ARG_IF_RE_EDIT", "01").putExtra("arg_if_campaign_origin", "00");
        // The page is opened with re-edit flag "01" and campaign-origin flag "00", as the campaign
        // form's next step opens it.
        SetSignupEventsActivity signup = Robolectric.buildActivity(SetSignupEventsActivity.class, intent).setup().get();
        TextView org = signup.findViewById(R.id.tv_org_name);
        // The org name arrives from the org list request asynchronously, so the test waits for it.
        AppBackend.waitFor(() -> "演示机构".equals(org.getText().toString()));

        // The 短信通知 row opens the SMS screen for a result.
        TestScreens.click(signup.findViewById(R.id.rl_message));
        // The intent is recorded rather than launched, and it is used both to build the SMS screen
        // and later to deliver its result.
        Intent sms = shadowOf(signup).getNextStartedActivityForResult().intent;
        ShortMessageActivity message = Robolectric.buildActivity(ShortMessageActivity.class, sms).setup().get();
        RecyclerView teachers = message.findViewById(R.id.message_recycler);
        // The teacher list loads asynchronously into the adapter.
        AppBackend.waitFor(() -> teachers.getAdapter().getItemCount() == 3);
        TestScreens.click(AppBackend.row(teachers, 0).findViewById(R.id.check_message));
        // Rows 0 and 2 are ticked, row 1 is left clear.
        TestScreens.click(AppBackend.row(teachers, 2).findViewById(R.id.check_message));
        TestScreens.click(message.findViewById(R.id.tv_save));
        // The SMS screen's result code and intent are handed back to the sign-up page the way the
        // system would deliver them.
        shadowOf(signup).receiveResult(sms, shadowOf(message).getResultCode(), shadowOf(message).getResultIntent());
        // With teachers picked, the label is expected to read 通知.
        assertEquals("通知", ((TextView) signup.findViewById(R.id.tv_message)).getText().toString());
        // 短信通知 opens again with the two ticked.
        TestScreens.click(signup.findViewById(R.id.rl_message));
        // A second SMS screen is built from the new request, so its ticks can only come from what
        // the page passes it.
        ShortMessageActivity again = Robolectric.buildActivity(ShortMessageActivity.class,
                shadowOf(signup).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView ticked = again.findViewById(R.id.message_recycler);
        AppBackend.waitFor(() -> ticked.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            // i != 1 is true for rows 0 and 2, so only those two boxes are expected to be checked.
            assertEquals(i != 1, ((CheckBox) AppBackend.row(ticked, i).findViewById(R.id.check_message)).isChecked());
        }

        // The preview opens for a result, and its save sends the publish request.
        TestScreens.click(signup.findViewById(R.id.tv_campaign_preview));
        Intent next = shadowOf(signup).getNextStartedActivityForResult().intent;
        CampaignTemplatePreviewActivity preview = Robolectric.buildActivity(CampaignTemplatePreviewActivity.class, next).setup().get();
        TestScreens.click(preview.findViewById(R.id.tv_save));
        Map<String, String> fields = backend.fieldsOf("appNewAddOrginNews");
        // The teachers' phones go out comma-joined in row order, with msgflg "01".
        assertEquals("01", fields.get("msgflg"));
        assertEquals("13900000001,13900000003", fields.get("msgphone"));
    }

    /**
     * The opt-out case runs the SMS round trip twice against a single-teacher list.
     */
    @Test
    public void smsTurnedOffAfterPickingTeachersGoesOutAsNoNotice() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appfindSelfOrganizationList", "{\"status\":\"0\",\"data\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\"}]}");
        backend.answer("appfindTecherList", "{\"status\":\"0\",\"data\":[{\"name\":\"王老师\",\"tecphone\":\"13900000001\"}]}");
        backend.answer("appNewAddOrginNews", "{\"status\":\"0\"}");
        ShareInformationBean campaign = new ShareInformationBean();
        campaign.title = "暑期美术班";
        campaign.postFlag = "03";
        campaign.phone = "13800000000";
        campaign.money = "50.0";
        campaign.endtime = "2030-07-01";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSignupEventsActivity.class)
                .putExtra("bean", campaign).putExtra("ARG_IF_RE_EDIT", "01").putExtra("arg_if_campaign_origin", "00");
        SetSignupEventsActivity signup = Robolectric.buildActivity(SetSignupEventsActivity.class, intent).setup().get();
        TextView org = signup.findViewById(R.id.tv_org_name);
        AppBackend.waitFor(() -> "演示机构".equals(org.getText().toString()));

        // 短信通知: 王老师 is ticked and saved, then the screen is opened again and 不发送短信通知 ticked.
        for (boolean send : new boolean[]{true, false}) {
            // Each pass opens a fresh SMS screen from the page.
            TestScreens.click(signup.findViewById(R.id.rl_message));
            Intent sms = shadowOf(signup).getNextStartedActivityForResult().intent;
            ShortMessageActivity message = Robolectric.buildActivity(ShortMessageActivity.class, sms).setup().get();
            RecyclerView teachers = message.findViewById(R.id.message_recycler);
            AppBackend.waitFor(() -> teachers.getAdapter().getItemCount() == 1);
            // The first pass ticks the teacher. The second ticks the no-send box instead.
            TestScreens.click(send ? AppBackend.row(teachers, 0).findViewById(R.id.check_message) : message.findViewById(R.id.check_no_send));
            TestScreens.click(message.findViewById(R.id.tv_save));
            // Both results are fed back, so the second one must override the first.
            shadowOf(signup).receiveResult(sms, shadowOf(message).getResultCode(), shadowOf(message).getResultIntent());
        }
        // After opting out, the label is expected to read 不通知.
        assertEquals("不通知", ((TextView) signup.findViewById(R.id.tv_message)).getText().toString());

        TestScreens.click(signup.findViewById(R.id.tv_campaign_preview));
        Intent next = shadowOf(signup).getNextStartedActivityForResult().intent;
        CampaignTemplatePreviewActivity preview = Robolectric.buildActivity(CampaignTemplatePreviewActivity.class, next).setup().get();
        TestScreens.click(preview.findViewById(R.id.tv_save));
        Map<String, String> fields = backend.fieldsOf("appNewAddOrginNews");
        // Opting out must send msgflg "00" and leave msgphone out of the request entirely, which
        // is why assertNull is used rather than an empty string.
        assertEquals("00", fields.get("msgflg"));
        assertNull(fields.get("msgphone"));
    }

    /**
     * This test stubs only the org list, since nothing is published.
     */
    @Test
    public void aCreatorWithNoOrganisationsCanStillPreview() throws Exception {
        TestScreens.signInOrgCreator();
        // The org list is answered with an empty array.
        backend.answer("appfindSelfOrganizationList", "{\"status\":\"0\",\"data\":[]}");
        ShareInformationBean campaign = new ShareInformationBean();
        campaign.title = "暑期美术班";
        campaign.postFlag = "03";
        campaign.phone = "13800000000";
        campaign.money = "50.0";
        campaign.endtime = "2030-07-01";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSignupEventsActivity.class)
                .putExtra("bean", campaign).putExtra("ARG_IF_RE_EDIT", "01").putExtra("arg_if_campaign_origin", "00");
        SetSignupEventsActivity signup = Robolectric.buildActivity(SetSignupEventsActivity.class, intent).setup().get();
        // There is no org name to wait for, so the test waits for the request instead and then
        // idles the main looper so the answer's handling runs.
        AppBackend.waitFor(() -> backend.server.lastRequest("appfindSelfOrganizationList") != null);
        shadowOf(Looper.getMainLooper()).idle();

        TestScreens.click(signup.findViewById(R.id.tv_campaign_preview));
        Intent next = shadowOf(signup).getNextStartedActivityForResult().intent;
        // The preview intent must still be started despite having no orgs.
        assertEquals(CampaignTemplatePreviewActivity.class.getName(), next.getComponent().getClassName());
    }
}
