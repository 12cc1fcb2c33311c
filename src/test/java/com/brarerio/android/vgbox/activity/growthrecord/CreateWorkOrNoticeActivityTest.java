/*
 * Covers two ways into the notice screen. The first walks the teacher's growth record list, fed
 * with a class reply and a one-student page. It checks that sending with nothing ticked only shows
 * a toast, ticks the student, and picks notice from the send menu. It then builds the notice
 * screen from the intent the list queued and checks that send stays disabled until text is typed,
 * and that the request carries the student, class, text and type "01". The second test opens the
 * notice screen directly with picture urls and checks that both picture fields repeat them.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.tea.TeacherGrowthRecordActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A teacher's notice to a student, sent from the growth record list's send menu through the growth
 * record notice presenter (presentation.growth_record).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateWorkOrNoticeActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void sendsTheNoticeToTheSelectedStudent() throws Exception {
        // A teacher with an org. The auth id set next is the authId asserted at the end.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The teacher's one class, then a first page with one student in that class. The list
        // screen waits on both before its rows appear.
        backend.answer("appFindOrgTeaClaListByUid", "{\"status\":\"0\",\"data\":[{\"claid\":\"c1\",\"claname\":\"美术一班\"}]}");
        backend.answer("appFindOrgGrowthrecordList", "{\"status\":\"0\",\"sumNewcnt\":0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":35,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"claname\":\"美术一班\",\"allcnt\":3,\"newcnt\":0}]}");
        backend.answer("appCreateNewNotice", "{\"status\":\"0\",\"msg\":\"成功\"}");

        TeacherGrowthRecordActivity records = Robolectric.buildActivity(TeacherGrowthRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherGrowthRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_growth_record);
        // the list wraps the rows between its refresh header and its footer
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // nothing ticked yet: the send button only says so
        TestScreens.click(records.findViewById(R.id.ll_send));
        // Idled so the toast from the tap is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有选择学生", ShadowToast.getTextOfLatestToast());

        // Lays out the rows, so that row 1, the student after the header, has views to read and
        // tick.
        AppBackend.layOut(list);
        assertEquals("小明", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_stu_name)).getText().toString());
        ((CheckBox) AppBackend.row(list, 1).findViewById(R.id.cb_check_to_send)).setChecked(true);
        TestScreens.click(records.findViewById(R.id.ll_send));
        shadowOf(Looper.getMainLooper()).idle();
        // The send menu shows as a dialog, and its notice entry starts the notice screen.
        Dialog menu = ShadowDialog.getLatestDialog();
        TestScreens.click(menu.findViewById(R.id.tv_notice));
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric queues the started intent without launching it, so the notice screen is
        // built from that intent with whatever extras the list put in.
        CreateWorkOrNoticeActivity notice = Robolectric.buildActivity(CreateWorkOrNoticeActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("发通知", ((TextView) notice.findViewById(R.id.txt_title)).getText().toString());
        TextView send = notice.findViewById(R.id.btn_top_bar_right);
        // Send stays disabled while the text is empty and turns on as soon as text is set.
        assertFalse(send.isEnabled());
        ((EditText) notice.findViewById(R.id.et_input)).setText("周六停课");
        assertTrue(send.isEnabled());
        TestScreens.click(send);

        Map<String, String> fields = backend.fieldsOf("appCreateNewNotice");
        assertEquals("auth-1", fields.get("authId"));
        // stids and claid come from the ticked row's stid and claid.
        assertEquals("s1", fields.get("stids"));
        assertEquals("c1", fields.get("claid"));
        assertEquals("周六停课", fields.get("content"));
        assertEquals("01", fields.get("type"));
        // Waits for the screen to finish before reading the toast, since the reply arrives after
        // the tap returns.
        AppBackend.waitFor(notice::isFinishing);
        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsThePicturesItWasOpenedWith() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appCreateNewNotice", "{\"status\":\"0\",\"msg\":\"成功\"}");

        // Opened directly with the extras the screen reads: record type 3, one student, one class
        // and a comma-joined pair of picture urls.
        CreateWorkOrNoticeActivity notice = Robolectric.buildActivity(CreateWorkOrNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateWorkOrNoticeActivity.class)
                        .putExtra("growth_record_type", 3)
                        .putExtra("student_id", "s1")
                        .putExtra("class_id", "c1")
                        .putExtra("arg_pic_urls", "http://img.example/a.jpg,http://img.example/b.jpg")).setup().get();
        ((EditText) notice.findViewById(R.id.et_input)).setText("秋游照片");
        TestScreens.click(notice.findViewById(R.id.btn_top_bar_right));

        // Both picture fields carry the same comma-joined urls, in the order given.
        Map<String, String> fields = backend.fieldsOf("appCreateNewNotice");
        assertEquals("http://img.example/a.jpg,http://img.example/b.jpg", fields.get("contentpicurl"));
        assertEquals("http://img.example/a.jpg,http://img.example/b.jpg", fields.get("contentpicsurl"));
    }
}
