/*
 * Drives the one-field edit screen against a stubbed backend. An empty save is refused on the
 * screen itself. A typed remark is posted to appAddNewRemark and the screen closes, while a
 * refused post leaves the screen and its text in place. Each test signs in through TestScreens
 * first and opens the screen with open, which supplies the title and remark id the screen reads.
 */
package com.brarerio.android.vgbox.activity.edit;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one-field edit screen adds a remark. Nothing in the app opens it: it is opened with the
 * extras its code reads ("title" 添加评语 and the remark's "id").
 */
@RunWith(RobolectricTestRunner.class)
public class EditInputActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void sendsTheRemarkAndCloses() throws Exception {
        TestScreens.signInOrgCreator();
        EditInputActivity edit = open();
        assertEquals("添加评语", ((TextView) edit.findViewById(R.id.title)).getText().toString());

        // An empty remark is refused before anything is sent.
        TestScreens.click(edit.findViewById(R.id.tv_save));
        assertEquals("输入不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("appAddNewRemark"));

        ((EditText) edit.findViewById(R.id.et_input)).setText("进步很大");
        // The counter shows the character count: 进步很大 has four characters, so it reads 4.
        assertEquals("4", ((TextView) edit.findViewById(R.id.tv_words_count_now)).getText().toString());
        TestScreens.click(edit.findViewById(R.id.tv_save));

        Map<String, String> fields = backend.fieldsOf("appAddNewRemark");
        assertEquals("02", fields.get("type"));
        assertEquals("进步很大", fields.get("content"));
        // remarkid comes from the "id" extra set in open and authId from the sign-in, so together
        // they show the request is built from the screen's inputs.
        assertEquals("r9", fields.get("remarkid"));
        assertEquals("auth-1", fields.get("authId"));
        // The screen closes only after the answer comes back, so the test waits for isFinishing
        // before reading the success toast.
        AppBackend.waitFor(edit::isFinishing);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedRemarkShowsTheServersMessageAndStays() throws Exception {
        TestScreens.signInOrgCreator();
        // Status 1 marks a refusal, and the toast expected below is the errmsg text, not msg.
        backend.answer("appAddNewRemark", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"该学员已退班\",\"data\":null}");
        EditInputActivity edit = open();
        ((EditText) edit.findViewById(R.id.et_input)).setText("进步很大");
        TestScreens.click(edit.findViewById(R.id.tv_save));

        AppBackend.waitFor(() -> "该学员已退班".equals(ShadowToast.getTextOfLatestToast()));
        // A refused remark must not finish the screen, and the typed text stays so it can be sent
        // again.
        assertFalse(edit.isFinishing());
        assertEquals("进步很大", ((EditText) edit.findViewById(R.id.et_input)).getText().toString());
    }

    private static EditInputActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditInputActivity.class)
                .putExtra(EditInputActivity.TITLE_PARAM, "添加评语")
                .putExtra("id", "r9");
        EditInputActivity edit = Robolectric.buildActivity(EditInputActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup, so the title and views are
        // settled before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }
}
