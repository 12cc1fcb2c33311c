/*
 * Opens the teacher picker, waits for the served contacts to fill its list, ticks the second
 * teacher, and checks what the screen hands back to its caller in contacts_name and contacts_data.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily summary's contacts: the org's teachers listed on the phone screen, one picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class SelectTeacherActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void picksATeacherFromTheList() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appDailyContactsData", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":["
                + "{\"name\":\"王老师\",\"uid\":\"t1\",\"picurl\":\"\"},{\"name\":\"李老师\",\"uid\":\"t2\",\"picurl\":\"\"}]}");

        // As the daily summary's contacts row opens it.
        SelectTeacherActivity screen = Robolectric.buildActivity(SelectTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectTeacherActivity.class)).setup().get();
        final RecyclerView teachers = screen.findViewById(R.id.rv_contacts);
        // Two rows, one for each entry in the served data array.
        AppBackend.waitFor(() -> teachers.getAdapter().getItemCount() == 2);
        // The org id sent must be o1, the org that signInOrgCreator signs in with.
        assertEquals("o1", backend.fieldsOf("appDailyContactsData").get("orgid"));

        assertEquals("王老师", ((TextView) AppBackend.row(teachers, 0).findViewById(R.id.tv_tea_name)).getText().toString());
        View li = AppBackend.row(teachers, 1);
        assertEquals("李老师", ((TextView) li.findViewById(R.id.tv_tea_name)).getText().toString());
        // Only the second teacher is ticked, so the counter must show 1.
        TestScreens.click(li.findViewById(R.id.cb_select_teacher));
        assertTrue(((TextView) screen.findViewById(R.id.tv_num)).getText().toString().contains("1"));

        TestScreens.click(screen.findViewById(R.id.tv_do_select));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        // Each picked name is followed by a semicolon, so one pick gives a single trailing
        // semicolon.
        assertEquals("李老师;", picked.getStringExtra("contacts_name"));
        // The data itself is the failure message, so a miss shows what was sent back.
        assertTrue(picked.getStringExtra("contacts_data"), picked.getStringExtra("contacts_data").contains("t2"));
        // Confirming the pick both sets RESULT_OK and finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
