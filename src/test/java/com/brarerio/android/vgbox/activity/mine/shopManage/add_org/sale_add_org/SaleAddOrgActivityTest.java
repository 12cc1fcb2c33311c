/*
 * One test that registers a new org through the sales form. It types the name and address, feeds
 * each picker's result back through receiveResult, submits through the top bar and the confirm
 * dialog, then checks the request's org name. It also checks that the loading dialog closes even
 * though the server answered with the literal JSON null.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.sale_add_org;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.im.common.RequestUtils;
import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaleAddOrgActivityTest {

    /**
     * The rule's server also serves the chat module's client, which is pointed at its base URL.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** A registration that the server answers without a body closes the loading spinner. */
    @Test
    public void anEmptyAnswerClosesTheSpinner() throws Exception {
        // As the chat setup at sign-in points the chat module's client at the server.
        RequestUtils.init(backend.server.baseUrl());
        // The token endpoint is answered with tk-1, next to the register endpoint.
        backend.answer("code/findToken", "{\"status\":\"0\",\"token\":\"tk-1\"}");
        // A body that holds no answer, as an error status gives none.
        backend.answer("exempt/appMapSaleRegisterRBI", "null");
        // The activity is built only after both answers are primed.
        SaleAddOrgActivity activity = Robolectric.buildActivity(SaleAddOrgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleAddOrgActivity.class)).setup().get();
        // The org name typed here is the rbioname checked after submission.
        TestScreens.type((TextView) activity.findViewById(R.id.et_org_name), "演示机构");
        TestScreens.type((TextView) activity.findViewById(R.id.et_detail_location), "科技园1号");
        // The tag, district and GPS pickers answer as they do when the user picks.
        TestScreens.click(activity.findViewById(R.id.tv_tag));
        // Each picker's started intent is answered with RESULT_OK and the extras that picker
        // returns; here these are the tag names and ids.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("feedBackNames", "美术").putExtra("feedBackIds", "S0101"));
        TestScreens.click(activity.findViewById(R.id.tv_location));
        // District picker result: a display name and a region code.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("value", "北京市丰台区").putExtra("code", "110106"));
        TestScreens.click(activity.findViewById(R.id.tv_gps));
        // GPS picker result: latitude and longitude as doubles.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result_latitude", 39.8).putExtra("result_longitude", 116.3));

        // The form is submitted from the top bar's right-hand text.
        TestScreens.click(((TopBar) activity.findViewById(R.id.top_bar)).getRightTextView());
        // Confirming in the dialog sends the registration.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("演示机构", backend.fieldsOf("exempt/appMapSaleRegisterRBI").get("rbioname"));
        // After confirm, the newest dialog is the loading one, and the test polls until it is no
        // longer showing.
        AppBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
