/*
 * Checks the class-address screen that the teacher's new-course form opens from its address row.
 * openAddresses signs in, builds the form, taps the row and builds the address activity from the
 * intent the form started, keeping the form and that intent in fields. With them a test can hand
 * the address screen's result back to the form through receiveResult. The first test follows a
 * typed address onto the form and into the draft request, and the second adds a second row and
 * checks that both rows are visible.
 */
package com.brarerio.android.vgbox.presentation.collage_course.set_class_address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CreateCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting a group course's class address from the teacher's course form. */
@RunWith(RobolectricTestRunner.class)
public class SetNewClassAddressActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Set by openAddresses and read after the address screen returns.
     */
    private CreateCollageCourseActivity form;
    /**
     * receiveResult needs the very intent the form started, so the form can match the result to
     * its address request.
     */
    private Intent toAddress;

    /** The teacher's new group course form, and its 上课地点 row tapped. */
    private SetNewClassAddressActivity openAddresses() {
        MiniMenuEntry.signIn("05", "09");
        form = Robolectric.buildActivity(CreateCollageCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCollageCourseActivity.class)).setup().get();
        MiniMenuEntry.tap(form.findViewById(R.id.rl_class_address));
        toAddress = shadowOf(form).getNextStartedActivity();
        return Robolectric.buildActivity(SetNewClassAddressActivity.class, toAddress).setup().get();
    }

    @Test
    public void theTypedAddressReachesTheCourse() throws Exception {
        SetNewClassAddressActivity address = openAddresses();

        RecyclerView rows = address.findViewById(R.id.rv_address_info);
        // Lays the list out so row 0 exists as a child before its field is typed into.
        AppBackend.layOut(rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_address)).setText("西湖区文三路100号");
        MiniMenuEntry.tap(address.findViewById(R.id.tv_save));
        ShadowActivity addressShadow = shadowOf(address);
        // Save must set RESULT_OK and close the screen; the form only gets the address through
        // that result.
        assertEquals(Activity.RESULT_OK, addressShadow.getResultCode());
        assertTrue(address.isFinishing());

        // The address screen's own result code and data are passed on unchanged, just as the
        // system would deliver them on return.
        shadowOf(form).receiveResult(toAddress, addressShadow.getResultCode(), addressShadow.getResultIntent());
        assertEquals("西湖区文三路100号", ((TextView) form.findViewById(R.id.tv_class_address)).getText().toString());
        // Saving as a draft sends appAddDraftsInfo. classplace only has to contain the typed text,
        // because the form may add more around it.
        MiniMenuEntry.tap(form.findViewById(R.id.ll_save_in_draft));
        Map<String, String> fields = backend.fieldsOf("appAddDraftsInfo");
        // The value itself is the failure message, so a failed check shows what was sent.
        assertTrue(fields.get("classplace"), fields.get("classplace").contains("西湖区文三路100号"));
    }

    @Test
    public void bothAddressRowsShowOnTheScreen() {
        RecyclerView rows = openAddresses().findViewById(R.id.rv_address_info);
        AppBackend.layOut(rows);
        // the first row's add mark adds a second address
        MiniMenuEntry.tap(rows.getChildAt(0).findViewById(R.id.img_add_or_remove));
        // Tapping the add mark changes the adapter, so a second layout pass is needed before the
        // new row exists.
        AppBackend.layOut(rows);
        for (int i = 0; i < 2; i++) {
            // findViewByPosition is null for a position that has not been laid out, and
            // getGlobalVisibleRect is false for a row clipped off the screen; either one fails the
            // check.
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertTrue("address " + i + " shows no row on the screen", row != null && row.getGlobalVisibleRect(new Rect()));
        }
    }
}
