/*
 * Fills in the recommend-org form as a signed-in student and picks an address by handing back an
 * activity result. It then commits the form. It checks that the posted district is the picked code
 * and that the confirmation dialog shows non-empty body text.
 */
package com.brarerio.android.vgbox.activity.exchange.recommendOrg;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 推荐机构: a user recommends an org to the platform. */
@RunWith(RobolectricTestRunner.class)
public class RecommendOrgActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aSubmittedRecommendationIsConfirmedInWords() throws Exception {
        TestScreens.signInStudent();
        RecommendOrgActivity activity = Robolectric.buildActivity(RecommendOrgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendOrgActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_org_name)).setText("星光琴行");
        ((EditText) activity.findViewById(R.id.et_org_contact_name)).setText("李老师");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000001");
        TestScreens.click(activity.findViewById(R.id.rl_org_adress));
        // The pick is answered for the screen's own started intent. "value" is the address text to
        // show and "code" is the district code checked later.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("value", "北京市 朝阳区").putExtra("code", "110105"));

        TestScreens.click(activity.findViewById(R.id.tv_commit));
        // The wait needs both a dialog and its ch_tv_content view, so a dialog without that body
        // view does not end it.
        AppBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ch_tv_content) != null);
        assertEquals("110105", backend.fieldsOf("appRecommendOrg").get("district"));
        TextView body = ShadowDialog.getLatestDialog().findViewById(R.id.ch_tv_content);
        // isShown together with non-blank trimmed text means the body is visible and has words in
        // it, not just that it exists.
        assertTrue("the dialog's body is empty", body.isShown() && body.getText().toString().trim().length() > 0);
    }
}
