/*
 * Drives the send flow of TeacherGrowthRecordActivity1 for ticked students under Robolectric.
 * tickAllAndSend logs a teacher in and serves one class and the given record rows. It then builds
 * the screen, waits until a row is laid out, ticks the select-all box and opens the send sheet.
 * Each test then taps one entry of the latest dialog and checks the extras of the next started
 * activity. The helper's steps run in that order so that select-all acts on a filled list and the
 * sheet is the dialog the tests fetch.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's growth records with tick boxes, sending to the ticked students. */
@RunWith(RobolectricTestRunner.class)
public class TeacherGrowthRecordActivity1Test {

    @Rule public AppBackend backend = new AppBackend();

    /** Opens the records with these rows, ticks them all and opens the send sheet. */
    private TeacherGrowthRecordActivity1 tickAllAndSend(String rows) throws Exception {
        // Puts a user with roleid 03 in org o1, and the auth id, into the shared UserRepository
        // singleton before the activity is built, so they are in place when it is created.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Serves a single class c1 for the class list. The records answer below wraps the rows
        // passed in with a pager fixed at one page of 35 and totalRows 2, even when only one row
        // is given.
        backend.answer("appFindOrgTeaClaListByUid", "{\"status\":\"0\",\"data\":[{\"claid\":\"c1\",\"claname\":\"美术一班\"}]}");
        backend.answer("appFindOrgGrowthrecordList", "{\"status\":\"0\",\"sumNewcnt\":0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":35,\"totalPages\":1,\"totalRows\":2},\"data\":[" + rows + "]}");
        // setup() takes the activity through create, start and resume before the list is looked
        // up.
        TeacherGrowthRecordActivity1 screen = Robolectric.buildActivity(TeacherGrowthRecordActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherGrowthRecordActivity1.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_growth_record);
        // The rows can appear after setup returns, so each poll lays the list out again until a
        // student-name view exists in some row.
        AppBackend.waitFor(() -> {
            AppBackend.layOut(list);
            return list.findViewById(R.id.tv_stu_name) != null;
        });

        // Ticking select-all marks every served row. Tapping ll_send then shows the send sheet as
        // a dialog that ShadowDialog.getLatestDialog() returns.
        TestScreens.click(screen.findViewById(R.id.ck_all));
        TestScreens.click(screen.findViewById(R.id.ll_send));
        return screen;
    }

    @Test
    public void aNoticeGoesToTheTickedStudentsAndTheirClasses() throws Exception {
        // Two students in two classes: the notice form receives their ids joined by commas in list
        // order, s1,s2 for students and c1,c2 for classes.
        TeacherGrowthRecordActivity1 screen = tickAllAndSend(
                "{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"claname\":\"美术一班\",\"allcnt\":3},"
                + "{\"stid\":\"s2\",\"stname\":\"小红\",\"claid\":\"c2\",\"claname\":\"美术二班\",\"allcnt\":5}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestScreens.click(sheet.findViewById(R.id.tv_notice));

        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals("s1,s2", form.getStringExtra("student_id"));
        assertEquals("c1,c2", form.getStringExtra("class_id"));
    }

    @Test
    public void attendanceOpensThePunchInOfAPaidStudent() throws Exception {
        // The nested listpay entry supplies stdid d1 and typesign 00, which the punch-in intent
        // carries along with the single student id s1.
        TeacherGrowthRecordActivity1 screen = tickAllAndSend(
                "{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"claname\":\"美术一班\",\"allcnt\":3,"
                + "\"listpay\":[{\"stdpay\":{\"stdpay\":{\"stdid\":\"d1\",\"typesign\":\"00\"}}}]}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestScreens.click(sheet.findViewById(R.id.tv_attend));

        Intent punchIn = shadowOf(screen).getNextStartedActivity();
        assertEquals("s1", punchIn.getStringExtra("stids"));
        assertEquals("00", punchIn.getStringExtra("typesign"));
        assertEquals("d1", punchIn.getStringExtra("stdid"));
    }

    @Test
    public void aCommentOpensTheCommentFormOfTheTickedStudents() throws Exception {
        TeacherGrowthRecordActivity1 screen = tickAllAndSend(
                "{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"claname\":\"美术一班\",\"allcnt\":3}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestScreens.click(sheet.findViewById(R.id.tv_comment));

        Intent form = shadowOf(screen).getNextStartedActivity();
        // With one ticked student, the comment form gets single ids with no comma, and the started
        // component must be CreateCommentRecordActivity.
        assertEquals(CreateCommentRecordActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("s1", form.getStringExtra("student_id"));
        assertEquals("c1", form.getStringExtra("class_id"));
    }
}
