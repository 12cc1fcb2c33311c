/*
 * Drives the custom SMS editor through Robolectric, with the AppBackend rule supplying canned
 * server answers. Each test builds CreateMessageActivity from the Intent that an earlier screen
 * started, then types content and picks receivers. Receivers are picked by caching a
 * SendObjectBean under "notice_send_object_bean" and then delivering RESULT_OK to the editor. Each
 * test then taps send and checks the form fields posted to appSendingSMS. The first test starts
 * from the template screen, and the second starts from a waiting message's details, so its send
 * also carries edit and smsid. Canned answers are registered before the screen that asks for them
 * is built.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template.MessageTemplateActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message.message_details.WaitingSendMessageDetailsActivity;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateMessageActivityTest {

    /**
     * Every request the screens make in a test goes to this rule: answer(name, json) sets the
     * reply for a request name, and fieldsOf(name) returns the form fields that request sent.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void writesACustomMessageAndSendsItToAStudent() throws Exception {
        TestScreens.signInOrgCreator();
        // This is registered before any screen is built, because the editor is only built later
        // but is served by the same rule; setCnt is 0 here, while the edit test uses 3.
        backend.answer("appSurplusSmsCnt", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":{\"surplus\":100,\"setCnt\":0}}");

        // The SMS centre's 发送短信 opens the templates; their 自定义短信 opens this screen.
        MessageTemplateActivity templates = Robolectric.buildActivity(MessageTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageTemplateActivity.class)).setup().get();
        // The editor is built from the very Intent the template screen started, so whatever extras
        // that tap puts on it reach the editor.
        TestScreens.click(templates.findViewById(R.id.tv_save));
        final CreateMessageActivity activity = Robolectric.buildActivity(CreateMessageActivity.class,
                shadowOf(templates).getNextStartedActivity()).setup().get();
        // The title 自定义短信 shows that the editor opened in custom-message mode from that Intent.
        assertEquals("自定义短信", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        backend.fieldsOf("appSurplusSmsCnt");

        ((EditText) activity.findViewById(R.id.et_custom_content)).setText("明天停课一天，请相互转告。");
        // The preview follows the edit text at once, with no waiting, so the screen updates it
        // synchronously as the text changes.
        assertEquals("明天停课一天，请相互转告。", ((TextView) activity.findViewById(R.id.tv_message_preview)).getText().toString());

        // The receivers come back from the send-object screen through the file cache.
        TestScreens.click(activity.findViewById(R.id.rl_send_object));
        // The send-object screen is never built; only its Intent is checked, and its result is
        // delivered by hand below.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendObjectActivity.class.getName(), pick.getComponent().getClassName());
        SendObjectBean chosen = new SendObjectBean();
        chosen.mAllStuList.add(new ResultBean("st1", "su1", "李小明", "13700000000"));
        // The chosen bean must be in the file cache before receiveResult, because the result
        // Intent is empty and the editor reads the receivers from the cache.
        FileCacheManager.getInstance(activity).cacheFile("notice_send_object_bean", chosen);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // One student and no tutors gives the counts 0 and 1 in the summary text; with content and
        // a receiver both present, the send button is enabled.
        assertEquals("已选导师0人，已选学员1人", ((TextView) activity.findViewById(R.id.tv_send_object)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_top_bar_right).isEnabled());

        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // Each receiver field holds the single chosen student's value, and teaids is empty because
        // no tutor was picked.
        Map<String, String> fields = backend.fieldsOf("appSendingSMS");
        assertEquals("10", fields.get("type"));
        assertEquals("明天停课一天，请相互转告。", fields.get("content"));
        assertEquals("st1", fields.get("stids"));
        assertEquals("su1", fields.get("stualias"));
        assertEquals("李小明", fields.get("stnames"));
        assertEquals("13700000000", fields.get("stuphones"));
        assertEquals("", fields.get("teaids"));
        assertEquals("01", fields.get("sendtimetype"));

        // The send answer arrives asynchronously, so the test waits for the screen to finish
        // before it reads the toast and the result code.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is what the screen that started the editor receives once the message is sent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editsAWaitingMessageSavedWithoutItsReceivers() throws Exception {
        TestScreens.signInOrgCreator();
        // setCnt is 3 here, against 0 in the first test; the personnel value below is a JSON
        // string nested in the JSON answer, so its quotes are escaped twice.
        backend.answer("appSurplusSmsCnt", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":{\"surplus\":100,\"setCnt\":3}}");
        // The waiting message's saved form has its text but no receivers.
        backend.answer("appQuerySmsDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"smstype\":\"10\",\"sendstatus\":\"01\","
                + "\"content\":\"明天停课\",\"sendtime\":\"2026-12-20 09:00\","
                + "\"personnel\":\"{\\\"mCommitBean\\\":{\\\"mType\\\":\\\"10\\\",\\\"content\\\":\\\"明天停课\\\",\\\"sendTimeType\\\":\\\"01\\\"}}\"}}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), WaitingSendMessageDetailsActivity.class);
        open.putExtra(WaitingSendMessageDetailsActivity.SMS_ID, "sms1");
        // The SMS_ID extra "sms1" is the id the edited send later reports as smsid.
        final WaitingSendMessageDetailsActivity details = Robolectric.buildActivity(WaitingSendMessageDetailsActivity.class, open).setup().get();
        // The bottom bar becoming visible is the test's sign that the details answer has been
        // applied, so the edit tap finds a loaded message.
        AppBackend.waitFor(() -> details.findViewById(R.id.ll_bottom_bar).getVisibility() == View.VISIBLE);
        TestScreens.click(details.findViewById(R.id.tv_edit));
        final CreateMessageActivity activity = Robolectric.buildActivity(CreateMessageActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        backend.fieldsOf("appSurplusSmsCnt");
        // Idling the main looper runs the work the editor posted while loading the saved message,
        // so that work cannot overwrite the text typed next.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.et_custom_content)).setText("明天停课一天");
        assertEquals("明天停课一天", ((TextView) activity.findViewById(R.id.tv_message_preview)).getText().toString());

        TestScreens.click(activity.findViewById(R.id.rl_send_object));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SendObjectBean chosen = new SendObjectBean();
        chosen.mAllStuList.add(new ResultBean("st1", "su1", "李小明", "13700000000"));
        FileCacheManager.getInstance(activity).cacheFile("notice_send_object_bean", chosen);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // Receivers are picked again because the saved form held none, and without them the send
        // would not go out as a full message.
        assertTrue(activity.findViewById(R.id.btn_top_bar_right).isEnabled());

        // 100 left, 3 scheduled: the edited message goes out in place of the waiting one.
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        Map<String, String> fields = backend.fieldsOf("appSendingSMS");
        // The flag "01" together with smsid "sms1" marks this send as a replacement for the
        // waiting message that was opened, not a new one.
        assertEquals("01", fields.get("edit"));
        assertEquals("sms1", fields.get("smsid"));
        assertEquals("明天停课一天", fields.get("content"));
        assertEquals("st1", fields.get("stids"));
    }
}
