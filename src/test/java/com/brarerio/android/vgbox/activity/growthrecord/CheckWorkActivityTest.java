/*
 * Drives the check-in screen in Robolectric against the AppBackend rule's canned replies. Each
 * test opens the screen through open(), which signs in a teacher and puts in the extras the
 * student list sends, then fills the form and reads either the fields the request carried or the
 * toast and finishing state that follow. confirmDialog taps the top-bar button and fetches the
 * dialog fragment tagged "df" once the main looper has run. The controller kept in screen is
 * destroyed after each test, so the screen leaves the app's EventBus.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checking in one student of a class, opened as the class's student list opens it: the student's
 * course and what is left of it show, the confirm dialog repeats the entry and the record is sent;
 * a refusal shows the server's message and keeps the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckWorkActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Set by open(). close() destroys it, so every test here opens the screen before it ends.
     */
    private ActivityController<CheckWorkActivity> screen;

    /** The app's EventBus outlives a test: the screen leaves it, as it does when closed. */
    @After
    public void close() {
        screen.destroy();
    }

    @Test
    public void checksInAStudentForTheirCourse() throws Exception {
        // A status of "0" is the reply this screen goes on to finish after. recid comes back, but
        // nothing here reads it.
        backend.answer("appCreateNewAttendRecordByWeb", "{\"status\":\"0\",\"recid\":\"rec1\"}");
        CheckWorkActivity activity = open();
        assertEquals("少儿素描", text(activity.findViewById(R.id.tv_name_id_one)));
        // The remaining hours come from alllasthour 8.0 in the student bean built by open(), and
        // they are shown with their decimal.
        assertEquals("当前剩余: 8.0课时", text(activity.findViewById(R.id.tv_sur_time)));
        assertEquals("课时", text(activity.findViewById(R.id.tv_mode)));

        ((EditText) activity.findViewById(R.id.et_class_num)).setText("2");
        ((EditText) activity.findViewById(R.id.et_input)).setText("表现很好");
        // The dialog repeats the student's name from the bean's stname and the course from its one
        // listpay entry.
        View dialog = confirmDialog(activity);
        assertEquals("小明", text(dialog.findViewById(R.id.tv_invite_name)));
        assertEquals("少儿素描", text(dialog.findViewById(R.id.tv_course_name)));
        assertEquals("出勤", text(dialog.findViewById(R.id.tv_resume)));
        TestScreens.click(dialog.findViewById(R.id.ll_right));

        // fieldsOf reads the form fields of the request the screen sent. stids, claid and cilid
        // match the extras open() puts in, orgid comes from the signed-in user, and expendcnt and
        // back come from the two edit texts.
        Map<String, String> fields = backend.fieldsOf("appCreateNewAttendRecordByWeb");
        assertEquals("s1", fields.get("stids"));
        assertEquals("c1", fields.get("claid"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("cl1", fields.get("cilid"));
        assertEquals("2", fields.get("expendcnt"));
        assertEquals("表现很好", fields.get("back"));
        assertEquals("00", fields.get("typesign"));
        assertEquals("00", fields.get("type"));
        // claname carries the JSON array given as the classname extra, not the claname extra
        // "美术一班".
        assertEquals("[\"少儿素描\"]", fields.get("claname"));
        // lesdate is taken at sending time, so only its shape is checked: a date, then hours and
        // minutes, with the seconds at 00.
        assertTrue(fields.get("lesdate").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        // The screen finishes only once the reply is handled, so the test polls with waitFor
        // instead of asserting at once. Only then does it read the toast.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("打卡成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCheckInShowsTheServersMessageAndStays() throws Exception {
        // A status of "1" with errmsg is a refusal, and the screen is expected to show errmsg word
        // for word.
        backend.answer("appCreateNewAttendRecordByWeb", "{\"status\":\"1\",\"errmsg\":\"课时不足\"}");
        CheckWorkActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_class_num)).setText("9");
        TestScreens.click(confirmDialog(activity).findViewById(R.id.ll_right));

        // A count of 9 is still sent although only 8.0 hours are left, so the refusal comes from
        // the server, not the form.
        assertEquals("9", backend.fieldsOf("appCreateNewAttendRecordByWeb").get("expendcnt"));
        AppBackend.waitFor(() -> "课时不足".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open, so the entry can be changed and sent again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aLonePointInTheCountStepsWithoutACrash() throws Exception {
        CheckWorkActivity activity = open();
        EditText count = activity.findViewById(R.id.et_class_num);
        TestScreens.type(count, ".");
        TestScreens.click(activity.findViewById(R.id.ll_increase));
        // Float.parseFloat throws NumberFormatException on text it can't read, so the test fails
        // if stepping left the field as a bare "." or anything else unparseable.
        Float.parseFloat(count.getText().toString());
        // Cleared so that the reduce step also starts from a lone point, not from the value the
        // increase left.
        count.setText("");
        TestScreens.type(count, ".");
        TestScreens.click(activity.findViewById(R.id.ll_reduce));
        Float.parseFloat(count.getText().toString());
    }

    /** Opened with the extras the class's student list (ListStudentsAdapter.toCheckWorkAty) puts in. */
    private CheckWorkActivity open() {
        // A teacher whose orgid "o1" is the one the check-in request must carry.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"t1\",\"roleid\":\"03\",\"orgid\":\"o1\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // One course in listpay: its claname fills the course row, and its alllasthour fills the
        // remaining-hours row.
        ManageStudentBean.DataBean student = new Gson().fromJson("{\"stid\":\"s1\",\"stname\":\"小明\",\"listpay\":[{"
                + "\"claname\":\"少儿素描\",\"alllasthour\":8.0,\"stdpay\":{\"stdpay\":{\"stdid\":\"sd1\",\"cilid\":\"cl1\","
                + "\"typesign\":\"00\",\"claname\":\"少儿素描\"}}}]}", ManageStudentBean.DataBean.class);
        // Both stids and stdid carry "s1" here, and cilid matches the cilid inside the bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckWorkActivity.class)
                .putExtra("stids", "s1")
                .putExtra("claid", "c1")
                .putExtra("stdbean", student)
                .putExtra("stdid", "s1")
                .putExtra("claname", "美术一班")
                .putExtra("cilid", "cl1")
                .putExtra("typesign", "00")
                .putExtra("classname", "[\"少儿素描\"]")
                .putExtra("punchtype", "00");
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be read as soon as this returns.
        screen = Robolectric.buildActivity(CheckWorkActivity.class, intent).setup();
        return screen.get();
    }

    /** Taps the confirm button and returns the confirm dialog's view. */
    private static View confirmDialog(CheckWorkActivity activity) {
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // Idling the main looper lets the fragment transaction commit, so that findFragmentByTag
        // can find the dialog.
        shadowOf().idle();
        // "df" is the tag the confirm dialog is shown under. A missing dialog ends in a
        // NullPointerException here.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("df")).getView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static org.robolectric.shadows.ShadowLooper shadowOf() {
        return org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
    }
}
