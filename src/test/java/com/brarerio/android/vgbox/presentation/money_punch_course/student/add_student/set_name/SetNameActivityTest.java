/*
 * Tests the name step of adding a student when a student with that name and phone already exists.
 * The save tap triggers a lookup, the lookup opens a duplicate screen for result, the test answers
 * it with RESULT_OK, and a remark name is then typed. The second save must finish with that remark
 * in its result.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetNameActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aConfirmedDuplicateIsSavedWithItsRemarkName() throws Exception {
        TestScreens.signInOrgCreator();
        // The lookup reply holds one student with the same name and phone as the extras, which is
        // what makes the duplicate screen open.
        backend.answer("appFindSutdentList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"systid\":\"sys1\",\"stname\":\"李小明\",\"phone\":\"13700000000\",\"relation\":\"本人\"}]}");
        // Opened as the add-student screen's 姓名 row opens it, with the phone already given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNameActivity.class)
                .putExtra("phone_number", "13700000000").putExtra("phone_identity", "本人")
                .putExtra("stu_name", "李小明").putExtra("edit_flg", false);
        // edit_flg false opens the screen for adding, not editing, with the phone and relation
        // already filled in.
        final SetNameActivity activity = Robolectric.buildActivity(SetNameActivity.class, intent).setup().get();

        // A student of that name and phone exists: the duplicate screen opens and the user goes on.
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // The lookup runs asynchronously. peek leaves the started intent in place for the get on
        // the next line.
        AppBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent repeat = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answering the duplicate screen with RESULT_OK stands for the user going on. The remark
        // and the second save come only after this.
        shadowOf(activity).receiveResult(repeat, Activity.RESULT_OK, new Intent());

        TestScreens.type((EditText) activity.findViewById(R.id.et_remark_name), "小明二");
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // Finishing happens after the second tap's work completes, so the test polls isFinishing.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The remark typed after the duplicate was accepted is returned as "stu_remark_name".
        assertEquals("小明二", shadowOf(activity).getResultIntent().getStringExtra("stu_remark_name"));
    }
}
