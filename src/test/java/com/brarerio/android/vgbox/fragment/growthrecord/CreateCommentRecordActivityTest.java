/*
 * Drives CreateCommentRecordActivity, which writes a class image record, through three cases: the
 * progress dialog shown while sending, the class ids sent when a class's last student has
 * finished, and the picture descriptions taken in from a chosen template. Each case signs in
 * through MiniMenuEntry, answers appfindStudentListByClaid where the class's students matter, and
 * builds the activity from intent extras. Sending is a tap on the top bar's right button; the
 * template arrives as an activity result to the request started from tv_moudle_or_history.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a class image record: the progress shows the screen's own label while the record is sent. */
@RunWith(RobolectricTestRunner.class)
public class CreateCommentRecordActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsItsSubmittingLabelUntilTheRecordIsSent() throws Exception {
        // Signs in with role "05" and "09", the same pair used for the payment screen.
        MiniMenuEntry.signIn("05", "09");
        // One active student in class c2.
        backend.answer("appfindStudentListByClaid", "{\"status\":\"0\",\"data\":[{\"stid\":\"s9\",\"clastatus\":\"00\"}]}");
        // As a 1-to-1 class's photo page (OrgClassImageClassDetailActivity) opens it from its send entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCommentRecordActivity.class);
        // The extras match what the 1-to-1 class photo page passes when it opens this screen.
        intent.putExtra("comment_type", "02");
        intent.putExtra("class_id", "c2");
        intent.putExtra("arg_claid", "c2");
        intent.putExtra("student_id", "s9");
        intent.putExtra("arg_stids", "s9");
        intent.putExtra("arg_one_for_one", "01");
        intent.putExtra("arg_show_type", "page_type_class_image");
        intent.putExtra("page_title", "添加影像·评语");
        // setup runs the lifecycle, so the student list request is made during creation.
        CreateCommentRecordActivity activity = Robolectric.buildActivity(CreateCommentRecordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("今天练了音阶");

        // Runs everything queued on the main looper, such as the student list reply, before the
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // The replies reach the screen through the main looper, which has not run since the tap.
        Dialog hud = ShadowDialog.getLatestDialog();
        // The looper has not been idled since the tap, so the dialog must already be up.
        assertTrue(hud.isShowing());
        // The dialog's texts must include the screen's own 正在提交... label.
        assertTrue(TestScreens.texts(hud.getWindow().getDecorView()).toString(),
                TestScreens.texts(hud.getWindow().getDecorView()).contains("正在提交..."));

        // The typed text is sent as the record's content field.
        assertEquals("今天练了音阶", backend.fieldsOf("appCreateNewRemarkRecord").get("content"));
        // Once the reply is handled the dialog goes away.
        AppBackend.waitFor(() -> !hud.isShowing());
        // The success toast follows the dialog closing.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    /** A class whose last student has finished (clastatus 01): the record names the class once per other student. */
    @Test
    public void aRecordLeavesOutAFinishedLastStudent() throws Exception {
        // Same sign-in; this intent carries no student id.
        MiniMenuEntry.signIn("05", "09");
        // Three students; s3's clastatus is "01", so it is the finished last student.
        backend.answer("appfindStudentListByClaid", "{\"status\":\"0\",\"data\":[{\"stid\":\"s1\",\"clastatus\":\"00\"},"
                + "{\"stid\":\"s2\",\"clastatus\":\"00\"},{\"stid\":\"s3\",\"clastatus\":\"01\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCommentRecordActivity.class)
                .putExtra("comment_type", "02").putExtra("class_id", "c2").putExtra("arg_claid", "c2");
        CreateCommentRecordActivity activity = Robolectric.buildActivity(CreateCommentRecordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("今天练了音阶");
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // Worked case: s1 and s2 are active and s3 is finished, so the class id is sent once for
        // each of the two, giving "c2,c2".
        assertEquals("c2,c2", backend.fieldsOf("appCreateNewRemarkRecord").get("claid"));
    }

    /** A template whose pictures have no thumbnails, with its descriptions as the app stores them, taken into the record. */
    @Test
    public void aTemplatesPicturesComeInWithTheirDescriptions() throws Exception {
        // No student list reply is set, since only the template's import is checked.
        MiniMenuEntry.signIn("05", "09");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCommentRecordActivity.class)
                .putExtra("comment_type", "02").putExtra("class_id", "c2").putExtra("student_id", "s9");
        CreateCommentRecordActivity activity = Robolectric.buildActivity(CreateCommentRecordActivity.class, intent).setup().get();
        // Opens the template and history picker, which is started for a result.
        TestScreens.click(activity.findViewById(R.id.tv_moudle_or_history));
        // Two pictures without thumbnails and a JSON array of two descriptions, one per picture.
        CommentRecordHistoryData.DataBean template = new CommentRecordHistoryData.DataBean();
        template.content = "今天画了苹果";
        template.contentpicurl = "http://files.example/1.jpg,http://files.example/2.jpg";
        template.picdescribe = "[\"红苹果\",\"青苹果\"]";
        // Hands the template back as the picker's result to the intent that was started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", template));
        // The descriptions come back as the same JSON array string that was stored.
        assertEquals("[\"红苹果\",\"青苹果\"]", activity.getDescribes());
    }
}
