/*
 * Checks two SMS-centre refusals against scripted replies. A recharge order the server refuses
 * shows its errmsg and leaves the screen open. A message whose send would exceed the balance opens
 * a dialog naming the overage, and no send request is made. The second flow goes from the template
 * screen's save to the message screen and hands it the chosen recipients through the file cache.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.CreateMessageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template.MessageTemplateActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS centre's checks: a refused recharge order shows the server's message, a send beyond the balance is held back. */
@RunWith(RobolectricTestRunner.class)
public class SmsCenterRulesTest {

    /**
     * Replies are set per path before the screens ask for them, and requests are read back through
     * server.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aRefusedRechargeOrderShowsTheServersMessage() throws Exception {
        TestScreens.signInOrgCreator();
        // Status "1" is a refusal; errmsg is the text expected in the toast.
        backend.answer("appPayRechargeOrgmsgcnt", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"机构状态异常，暂不能充值\"}");
        // resume_count 120 is passed as the recharge screen's starting count.
        RechargeMsgCountActivity activity = Robolectric.buildActivity(RechargeMsgCountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeMsgCountActivity.class).putExtra("resume_count", 120))
                .setup().get();
        TestScreens.click(activity.findViewById(R.id.tv_confirm_pay));
        backend.fieldsOf("appPayRechargeOrgmsgcnt");
        AppBackend.waitFor(() -> "机构状态异常，暂不能充值".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the refusal so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMessageBeyondTheBalanceIsNotSent() throws Exception {
        TestScreens.signInOrgCreator();
        // surplus 1 with setCnt 1: one message is left and one is already set aside.
        backend.answer("appSurplusSmsCnt", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":{\"surplus\":1,\"setCnt\":1}}");
        MessageTemplateActivity templates = Robolectric.buildActivity(MessageTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageTemplateActivity.class)).setup().get();
        // Saving on the template screen starts the message screen, which is built from that
        // started intent.
        TestScreens.click(templates.findViewById(R.id.tv_save));
        CreateMessageActivity activity = Robolectric.buildActivity(CreateMessageActivity.class,
                shadowOf(templates).getNextStartedActivity()).setup().get();
        backend.fieldsOf("appSurplusSmsCnt");
        ((EditText) activity.findViewById(R.id.et_custom_content)).setText("明天停课一天。");
        TestScreens.click(activity.findViewById(R.id.rl_send_object));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SendObjectBean chosen = new SendObjectBean();
        // A single student with a phone number, so the send counts as one message.
        chosen.mAllStuList.add(new ResultBean("st1", "su1", "李小明", "13700000000"));
        // The chosen recipients go into the file cache under notice_send_object_bean before the
        // result is delivered; the result intent itself is empty, so the screen must read the
        // choice from the cache.
        FileCacheManager.getInstance(activity).cacheFile("notice_send_object_bean", chosen);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());

        // One message left, one already scheduled: this one does not fit.
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // With one left, one set aside and one more to send, the send is over by one, shown as
        // 超额1条 in the dialog.
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over.isShowing());
        List<String> texts = TestScreens.texts(over.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("超额1条"));
        // The overage holds the send back: appSendingSMS is never requested and the screen stays
        // open.
        assertNull(backend.server.lastRequest("appSendingSMS"));
        assertFalse(activity.isFinishing());
    }
}
