/*
 * Exercises the homework reply screen, which is built from three intent extras: the homework
 * record bean, the prefilled reply text and a commit flag. The tests check how the record and the
 * flag fill the title, the hint and the input box. Tapping the top bar's right button posts
 * appaddNewComment with fields taken from the record, the signed-in authId and the typed text. On
 * success the activity finishes with RESULT_OK. On a refused reply it shows the server's errmsg in
 * a toast and stays open. With the text cleared and nothing attached, the button is disabled and
 * no request is sent.
 */
package com.brarerio.android.vgbox.presentation.stu_reply_homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A student's reply to a homework record, opened as the growth record's reply panel opens it (the
 * record, the text typed in the panel and the commit flag of a normal user).
 */
@RunWith(RobolectricTestRunner.class)
public class StudentCommitHomeworkActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheHomeworkAndSendsTheReply() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The bean is parsed from JSON; its recid, ouid and orgid are sent below as newid, touid
        // and toorgid.
        GrowthRecDetailListBean.GrowthRecDetailBean homework = new Gson().fromJson("{\"recid\":\"r9\",\"ouid\":\"t1\","
                + "\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"title\":\"画一只猫\",\"taskcontent\":\"用铅笔画一只坐着的猫\"}",
                GrowthRecDetailListBean.GrowthRecDetailBean.class);

        // These extra keys are plain strings that must match the keys the activity reads, or the
        // screen opens without its record or text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCommitHomeworkActivity.class)
                .putExtra("arg_stu_commit_homework_data", homework)
                .putExtra("arg_stu_commit_homework_text_content", "画好了，请老师看看")
                .putExtra("arg_commit_homework_flg", "00");
        StudentCommitHomeworkActivity activity =
                Robolectric.buildActivity(StudentCommitHomeworkActivity.class, intent).setup().get();

        // With flag 00 the title shows the org name and the hint reads 提交作业; with flag 01, in the
        // next test, the title becomes 提交作业 and the hint becomes 回复.
        assertEquals("彩虹画室", text(activity, R.id.txt_title));
        assertEquals("画一只猫", text(activity, R.id.tv_homework_title));
        assertEquals("用铅笔画一只坐着的猫", text(activity, R.id.tv_homework_content));
        assertEquals("提交作业", text(activity, R.id.tv_commit_homework_hint));
        assertEquals("画好了，请老师看看", text(activity, R.id.et_input));

        // No answer is queued for appaddNewComment, yet the test expects a finish with RESULT_OK,
        // so the rule's default reply counts as success for this screen.
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        Map<String, String> fields = backend.fieldsOf("appaddNewComment");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("r9", fields.get("newid"));
        assertEquals("t1", fields.get("touid"));
        assertEquals("o1", fields.get("toorgid"));
        assertEquals("画好了，请老师看看", fields.get("comments"));
        // newstype 04 and commenttype 00 are expected as fixed values, and commentpicurl is empty
        // because no picture is attached.
        assertEquals("04", fields.get("newstype"));
        assertEquals("00", fields.get("commenttype"));
        assertEquals("", fields.get("commentpicurl"));

        // The activity finishes only after the reply comes back, so the test waits instead of
        // checking right after the click.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedReplyShowsTheServersReasonAndStaysOpen() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The screen is expected to prefix the errmsg with 提交失败， so the served 作业已截止 becomes the
        // toast 提交失败，作业已截止.
        backend.answer("appaddNewComment", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"作业已截止\"}");
        GrowthRecDetailListBean.GrowthRecDetailBean homework = new Gson().fromJson("{\"recid\":\"r9\",\"ouid\":\"t1\","
                + "\"orgid\":\"o1\"}", GrowthRecDetailListBean.GrowthRecDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCommitHomeworkActivity.class)
                .putExtra("arg_stu_commit_homework_data", homework)
                .putExtra("arg_stu_commit_homework_text_content", "画好了")
                .putExtra("arg_commit_homework_flg", "01");
        StudentCommitHomeworkActivity activity =
                Robolectric.buildActivity(StudentCommitHomeworkActivity.class, intent).setup().get();
        // Flag 01 swaps the title and hint texts compared with flag 00.
        assertEquals("提交作业", text(activity, R.id.txt_title));
        assertEquals("回复", text(activity, R.id.tv_commit_homework_hint));

        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        assertEquals("画好了", backend.fieldsOf("appaddNewComment").get("comments"));
        AppBackend.waitFor(() -> "提交失败，作业已截止".equals(ShadowToast.getTextOfLatestToast()));
        // A refused reply leaves the activity open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReplyWithItsTextClearedAndNothingAttachedCannotBeSent() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        GrowthRecDetailListBean.GrowthRecDetailBean homework = new Gson().fromJson("{\"recid\":\"r9\",\"ouid\":\"t1\","
                + "\"orgid\":\"o1\"}", GrowthRecDetailListBean.GrowthRecDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCommitHomeworkActivity.class)
                .putExtra("arg_stu_commit_homework_data", homework)
                .putExtra("arg_stu_commit_homework_text_content", "画好了")
                .putExtra("arg_commit_homework_flg", "00");
        StudentCommitHomeworkActivity activity =
                Robolectric.buildActivity(StudentCommitHomeworkActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_input)).setText("");
        // Clearing the text disables sending at once, because nothing is attached to send instead.
        assertFalse(activity.findViewById(R.id.btn_top_bar_right).isEnabled());
        // The click is still made, so the test also covers a click that reaches the disabled
        // button.
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // Runs the pending main-looper tasks, so any request the click queued would have been made
        // before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // A null lastRequest means no appaddNewComment request reached the backend.
        assertNull(backend.server.lastRequest("appaddNewComment"));
        assertFalse(activity.isFinishing());
    }

    /**
     * Reads the text of a TextView by id in the activity's view tree.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
