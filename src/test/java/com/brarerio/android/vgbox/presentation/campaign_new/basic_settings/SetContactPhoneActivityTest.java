/*
 * Checks that opening the contact phone screen with an Intent that carries no extras gives exactly
 * one phone row, whose input is empty.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarerio.android.vgbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SetContactPhoneActivityTest {

    @Test
    public void aCampaignWithNoNumberYetOpensWithOneEmptyRow() {
        // as the campaign editors open it while their contact phone is still empty: no extra
        SetContactPhoneActivity activity = Robolectric.buildActivity(SetContactPhoneActivity.class, new Intent()).setup().get();

        // Each phone number is one child row of this LinearLayout, each with its own
        // et_tag_content input.
        LinearLayout rows = activity.findViewById(R.id.ll_phone_list);
        assertEquals(1, rows.getChildCount());
        // The row's text is the empty string.
        assertEquals("", ((EditText) rows.getChildAt(0).findViewById(R.id.et_tag_content)).getText().toString());
    }
}
