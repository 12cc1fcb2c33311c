/*
 * Checks that the price screen's limit hint, dismissed through its left button and followed by a
 * save, does not come back when the screen is opened again in the same process, so that choice
 * must outlive the first activity instance.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.app.Dialog;
import android.content.Intent;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetBenefitPriceActivityTest {

    /** As the campaign editor opens it for a campaign priced 99. */
    private SetBenefitPriceActivity open() {
        // The current price travels as a String under the screen's own key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetBenefitPriceActivity.class)
                .putExtra(SetBenefitPriceActivity.CAMPAIGN_BENEFIT_PRICE, "99");
        return Robolectric.buildActivity(SetBenefitPriceActivity.class, intent).setup().get();
    }

    @Test
    public void theLimitHintStaysAwayOnceTheUserAskedNotToSeeItAgain() {
        // The sign-in is done once, before the first opening; the second opening runs under the
        // same user.
        TestScreens.signInOrgCreator();
        SetBenefitPriceActivity first = open();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // tv_left is the button this test takes as "don't show again"; saving afterwards finishes
        // the first screen.
        TestScreens.click(hint.findViewById(R.id.tv_left));
        TestScreens.click(first.findViewById(R.id.tv_save));
        assertTrue(first.isFinishing());

        SetBenefitPriceActivity second = open();
        // Counts every dialog ever shown that is still showing; the first hint was dismissed, so
        // any count above 0 means a new hint appeared.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // The price field takes touch focus, with no hint dialog in front of it.
        assertTrue(second.findViewById(R.id.et_price).isFocusableInTouchMode());
    }
}
