/*
 * Opens the first phone-change page with no user stored and checks that it shows an empty phone
 * and that commit starts the second page.
 */
package com.brarerio.android.vgbox.activity.mine.settings.change_phone;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneFirstActivityTest {

    /** With no signed-in user stored, the page opens with no phone and goes on to the code page. */
    @Test
    public void opensWithoutAStoredUser() {
        ChangePhoneFirstActivity activity = Robolectric.buildActivity(ChangePhoneFirstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneFirstActivity.class)).setup().get();
        // With no user bean, the phone view is empty instead of failing.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        TestScreens.click(activity.findViewById(R.id.tv_commit));
        // getNextStartedActivity returns the intent that the click started, and its component
        // names the target class.
        assertEquals(ChangePhoneSecondActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
