/*
 * Opens the campaign re-edit screen with a campaign bean parsed from JSON and the re-edit flag,
 * both passed as extras. The bean's course intro, org intro and basic settings are themselves JSON
 * strings inside it. After the window is laid out, a tap on next must start the settings screen
 * with a CampaignBasicInfoBean whose colour style is still yellow.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Re-editing a published template campaign, as its detail page's 再编辑 opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReEditCampaignTemplateActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /** A campaign styled yellow goes on to the sign-up settings still yellow. */
    @Test
    public void aCampaignKeepsItsColourStyleOnTheWayToTheSettings() throws Exception {
        TestScreens.signInOrgCreator();
        // Each nested field is a JSON string inside the JSON, which is why its quotes are escaped
        // twice; colorStyle yellow sits inside bascisettings.
        InformationBean.DataBean campaign = new Gson().fromJson("{\"nid\":\"n42\",\"title\":\"暑期美术体验课\","
                + "\"activityflg\":\"01\",\"paymethod\":\"02\","
                + "\"courseintrojson\":\"{\\\"moduleTitle\\\":\\\"课程介绍\\\",\\\"text\\\":\\\"零基础素描\\\"}\","
                + "\"orgintro\":\"{\\\"name\\\":\\\"演示机构\\\"}\","
                + "\"bascisettings\":\"{\\\"date\\\":\\\"2099-12-31\\\",\\\"tel\\\":\\\"02100000000\\\","
                + "\\\"colorStyle\\\":\\\"yellow\\\"}\"}", InformationBean.DataBean.class);
        ReEditCampaignTemplateActivity editor = Robolectric.buildActivity(ReEditCampaignTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReEditCampaignTemplateActivity.class)
                        .putExtra("arg_reedit_campaign_data_bean", campaign)
                        .putExtra("arg_flag_re_edit", true))
                .setup().get();
        // Layout gives the next button a size and position before it is tapped.
        AppBackend.layOut(editor.getWindow().getDecorView());

        TestScreens.click(editor.findViewById(R.id.tv_next));
        // The started intent is taken from the queue of requests started for a result, because the
        // settings screen is opened that way.
        Intent settings = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The settings travel as a Serializable extra under campaign_basic_settings; the cast
        // fails if a different type is put there.
        CampaignBasicInfoBean basic = (CampaignBasicInfoBean) settings.getSerializableExtra("campaign_basic_settings");
        assertEquals("yellow", basic.getColorStyle());
    }
}
