/*
 * One test drives the message board's single button through the text field. The button shows 提交
 * while the field has text and 取消 when it is empty; tapping it with text keeps the screen open,
 * and tapping it empty closes it.
 */
package com.brarerio.android.vgbox.activity.mine.messageboard;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The org's message board, as the org Mine page opens it. Its presenter loads and sends nothing
 * (its methods are empty in the app), so the screen only switches its button between cancel and submit.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardActivityTest {

    @Test
    public void theButtonSubmitsTypedTextAndCancelsWhenEmpty() {
        // No auth id and no AppBackend rule are set up; nothing in this test waits on a backend
        // reply.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        MessageBoardActivity activity = Robolectric.buildActivity(MessageBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageBoardActivity.class)).setup().get();
        assertEquals("留言板", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        EditText input = activity.findViewById(R.id.et_input);
        Button commit = activity.findViewById(R.id.btn_commit);

        input.setText("欢迎来访");
        // The label changes as soon as text is set, with no click needed.
        assertEquals("提交", commit.getText().toString());
        TestScreens.click(commit);
        // Running queued work first means the not-finishing check below sees the click's full
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        input.setText("");
        // Emptying the field switches the label back.
        assertEquals("取消", commit.getText().toString());
        TestScreens.click(commit);
        shadowOf(Looper.getMainLooper()).idle();
        // With the field empty, the same button closes the screen.
        assertTrue(activity.isFinishing());
    }
}
