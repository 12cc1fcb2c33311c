/*
 * Checks the org base-info screen built from the extras the org-info page passes: a JSON bean and
 * rbiid "77". The first test goes from the phone row into the contact screen, edits QQ and WeChat,
 * saves, and hands that result back by hand. It then reads the fields of the org update request.
 * The second opens an org whose logo has only its small URL and checks that the logo row draws no
 * edit tip.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.contact_infor.ContactInforActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Completing the org's base info: changing its contact details. */
@RunWith(RobolectricTestRunner.class)
public class CompleteOrgBaseInfoActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void savesTheChangedContactDetails() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // With the extras the org-info page's "基本信息" row passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteOrgBaseInfoActivity.class)
                .putExtra("arg_bean", "{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"phone\":\"0571-88880000\",\"qqid\":\"10001\",\"wsid\":\"demo_wx\"}")
                .putExtra("arg_ribid", "77");
        CompleteOrgBaseInfoActivity baseInfo = Robolectric.buildActivity(CompleteOrgBaseInfoActivity.class, intent).setup().get();

        // The phone row starts the contact screen, and that started intent is used as it is to
        // build it. So the contact screen sees exactly the extras the base-info screen put.
        MiniMenuEntry.tap(baseInfo.findViewById(R.id.ll_phone));
        Intent toContacts = shadowOf(baseInfo).getNextStartedActivity();
        ContactInforActivity contacts = Robolectric.buildActivity(ContactInforActivity.class, toContacts).setup().get();
        // The phone comes from the bean and is left unchanged, so the saved rbiphone below must
        // still equal it.
        assertEquals("0571-88880000", ((EditText) contacts.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) contacts.findViewById(R.id.et_qq)).setText("20002");
        ((EditText) contacts.findViewById(R.id.et_wechat)).setText("new_wx");
        // Saving is the right-hand text of the contact screen's TopBar, not a button in its body.
        TestScreens.click(((TopBar) contacts.findViewById(R.id.top)).getRightTextView());

        ShadowActivity contactsShadow = shadowOf(contacts);
        assertEquals(Activity.RESULT_OK, contactsShadow.getResultCode());
        // The contact screen's code and intent are delivered with receiveResult, and that is what
        // makes the base-info screen send the update.
        shadowOf(baseInfo).receiveResult(toContacts, contactsShadow.getResultCode(), contactsShadow.getResultIntent());
        Map<String, String> fields = backend.fieldsOf("exempt/appUpdateSalesOrganization");
        assertEquals("0571-88880000", fields.get("rbiphone"));
        assertEquals("20002", fields.get("qqid"));
        assertEquals("new_wx", fields.get("wsid"));
        assertEquals("77", fields.get("rbiid"));
        // orgid comes from the bean and rbiid from the arg_ribid extra, so both reach the request
        // unchanged next to the edited fields.
        assertEquals("o1", fields.get("orgid"));
    }

    @Test
    public void opensAnOrgWhoseLogoHasOnlyItsSmallUrl() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteOrgBaseInfoActivity.class)
                .putExtra("arg_bean", "{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"logosurl\":\"http://img.example/logo_s.png\"}")
                .putExtra("arg_ribid", "77");
        // Opening must succeed with only logosurl set. Compound drawable index 2 is the right-hand
        // one, and null there means no tip is drawn.
        CompleteOrgBaseInfoActivity baseInfo = Robolectric.buildActivity(CompleteOrgBaseInfoActivity.class, intent).setup().get();

        // A logo is set, so the row shows no edit tip.
        assertNull(((TextView) baseInfo.findViewById(R.id.tv_org_logo)).getCompoundDrawables()[2]);
    }
}
