/*
 * Robolectric tests for the tutor list of the main-page editor. Each test signs in, serves the
 * tutor list, opens the screen with an int rbiid and waits for the rows. It then taps a row and
 * builds the detail editor from the Intent that the list started for a result. One test checks
 * that the tapped tutor's name reaches the editor. The other saves against a body-less answer and
 * checks that the editor stays open and shows a toast.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail.ToturDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 导师介绍 of the org's main page editor. */
@RunWith(RobolectricTestRunner.class)
public class ToturIntroduceActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aTapOnATutorsRowOpensThemToEdit() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // Two tutors are served with rteaid 1 and 2, so tapping row 1 must select the second
        // tutor, 李老师.
        backend.answer("exempt/appGetTeacherByRbiId", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"rteaid\":1,\"name\":\"王老师\",\"position\":\"美术老师\"},{\"rteaid\":2,\"name\":\"李老师\",\"position\":\"钢琴老师\"}]}");
        // As the main-page editor's 导师介绍 entry opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToturIntroduceActivity.class)
                .putExtra("rbiid", 77).putExtra("orgid", "o1");
        ToturIntroduceActivity activity = Robolectric.buildActivity(ToturIntroduceActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_totur);
        // The list loads asynchronously, so the test waits for both tutors before tapping.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        TestScreens.click(AppBackend.row(list, 1));

        // The editor is started for a result, so the Intent is read from the for-result queue, not
        // the plain one.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ToturDetailActivity.class.getName(), edit.getComponent().getClassName());
        ToturDetailActivity detail = Robolectric.buildActivity(ToturDetailActivity.class, edit).setup().get();
        // The tapped tutor's name must arrive in the editor's name field.
        assertEquals("李老师", ((EditText) detail.findViewById(R.id.et_username)).getText().toString());
    }

    /** A save the server answers without a body keeps the tutor's screen open instead of crashing it. */
    @Test
    public void aSaveAnsweredWithoutABodyKeepsTheScreenOpen() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        backend.answer("exempt/appGetTeacherByRbiId", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"rteaid\":1,\"name\":\"王老师\",\"position\":\"美术老师\",\"logosurl\":\"http://img.example/t.png\"}]}");
        // The save endpoint answers with the JSON literal null, standing for a response without a
        // body.
        backend.answer("exempt/appAddOrEditTeacher", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToturIntroduceActivity.class)
                .putExtra("rbiid", 77).putExtra("orgid", "o1");
        ToturIntroduceActivity activity = Robolectric.buildActivity(ToturIntroduceActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_totur);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(list, 0));
        ToturDetailActivity detail = Robolectric.buildActivity(ToturDetailActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();

        // The top bar's right text acts as the save action in the detail editor.
        TestScreens.click(((TopBar) detail.findViewById(R.id.topOrgBar)).getRightTextView());
        // The save request must carry the loaded tutor's name as tname.
        assertEquals("王老师", backend.fieldsOf("exempt/appAddOrEditTeacher").get("tname"));
        // The test waits until some toast appears, then checks the screen was not closed.
        AppBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(detail.isFinishing());
    }
}
