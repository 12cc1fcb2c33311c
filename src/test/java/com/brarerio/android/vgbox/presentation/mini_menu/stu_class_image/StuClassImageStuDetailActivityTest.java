/*
 * Tests the student's class-image comments screen for a student enrolled under two orgs. The first
 * stdInfo entry (st1, class c1, org o1) is used when the screen opens, and its ids are sent with
 * the big-image records request. Switching to list mode loads the month list, and picking the
 * other identity through onActivityResult reloads it with that identity's class. The page
 * fragments are created asynchronously, so the tests find them by type through the fragment
 * manager and wait until each has a view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_class_image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.BigImageModuleFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.ListModuleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A student of two orgs opens the teachers' comments on their class images and reads the latest one in the record
 * pager below their card and the strip of their two identities.
 */
@RunWith(RobolectricTestRunner.class)
public class StuClassImageStuDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void theStudentReadsATeachersComment() throws Exception {
        TestScreens.signInStudent();
        // Both entries share systid sy1 but differ in stids, claids and orgid, and they give the
        // two identities; the first is the one the screen starts with.
        backend.answer("appQueryAttendanceRecord", "{\"status\":\"0\",\"msg\":\"成功\",\"stdInfo\":[{\"stids\":\"st1\","
                + "\"systid\":\"sy1\",\"orgid\":\"o1\",\"oname\":\"演示机构\",\"stname\":\"李小明\",\"orgCnt\":1,"
                + "\"claids\":\"c1\",\"classNames\":\"周六美术班\",\"age\":\"8岁\"},"
                + "{\"stids\":\"st2\",\"systid\":\"sy1\",\"orgid\":\"o2\",\"oname\":\"彩虹画室\",\"stname\":\"李小明\","
                + "\"orgCnt\":1,\"claids\":\"c2\",\"classNames\":\"素描班\",\"age\":\"8岁\"}]}");
        backend.answer("appFindStudentInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stname\":\"李小明\","
                + "\"classesList\":[{\"claid\":\"c1\",\"claname\":\"周六美术班\"}]}}");
        // One type "03" record with a teacher name, class name and content, which the row below
        // should show.
        backend.answer("appGetOrgClassImageBigImageModuleByStu", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"recid\":\"r1\",\"type\":\"03\",\"name\":\"王老师\",\"claname\":\"周六美术班\","
                + "\"content\":\"今天画了向日葵，颜色用得很大胆\",\"createtime\":\"2026-11-03 10:00:00\",\"createuid\":\"t1\"}]}");

        // As the mini menu's 导师点评 entry starts it.
        StuClassImageStuDetailActivity screen = Robolectric.buildActivity(StuClassImageStuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuClassImageStuDetailActivity.class)).setup().get();
        final TextView name = screen.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));
        // The page is checked twice because it may exist before its view does; the helper returns
        // null until the fragment is added.
        AppBackend.waitFor(() -> bigImagePage(screen) != null && bigImagePage(screen).getView() != null);
        final RecyclerView records = bigImagePage(screen).getView().findViewById(R.id.rv_record);
        // The records list fills after its own request returns, so the test waits for an adapter
        // holding one row.
        AppBackend.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        Map<String, String> fields = backend.fieldsOf("appGetOrgClassImageBigImageModuleByStu");
        assertEquals("st1", fields.get("stids"));
        assertEquals("c1", fields.get("claids"));
        assertEquals("o1", fields.get("orgid"));

        // The comment, in the record pager below the student's card, lies on the phone screen.
        View record = AppBackend.row(records, 0);
        TextView comment = record.findViewById(R.id.tv_record_content);
        assertEquals("今天画了向日葵，颜色用得很大胆", comment.getText().toString());
        // The record pager gives the record a good part of the phone screen (half of it at least, or the whole row).
        int screenHeight = screen.getWindow().getDecorView().getHeight();
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the row is on screen; otherwise shown
        // holds the visible part, so with a 1920 px window and a 700 px row, 700 px must be
        // visible, and with a 1200 px row, 960 px must be.
        boolean visible = record.getGlobalVisibleRect(shown);
        assertTrue("the record shows " + shown.height() + " px of " + screenHeight,
                visible && shown.height() >= Math.min(record.getHeight(), screenHeight / 2));
        // The teacher's name is shown with 发布 appended, and the class name as it was sent.
        assertEquals("王老师发布", ((TextView) record.findViewById(R.id.tv_text_tea_name)).getText().toString());
        assertEquals("周六美术班", ((TextView) record.findViewById(R.id.tv_text_class_name)).getText().toString());
    }

    @Test
    public void aCommentAddedAfterPickingTheOtherIdentityGoesToItsClass() throws Exception {
        TestScreens.signInStudent();
        backend.answer("appQueryAttendanceRecord", "{\"status\":\"0\",\"msg\":\"成功\",\"stdInfo\":[{\"stids\":\"st1\","
                + "\"systid\":\"sy1\",\"orgid\":\"o1\",\"oname\":\"演示机构\",\"stname\":\"李小明\",\"orgCnt\":1,"
                + "\"claids\":\"c1\",\"classNames\":\"周六美术班\",\"age\":\"8岁\"},"
                + "{\"stids\":\"st2\",\"systid\":\"sy1\",\"orgid\":\"o2\",\"oname\":\"彩虹画室\",\"stname\":\"李小明\","
                + "\"orgCnt\":1,\"claids\":\"c2\",\"classNames\":\"素描班\",\"age\":\"8岁\"}]}");
        backend.answer("appFindStudentInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stname\":\"李小明\","
                + "\"classesList\":[{\"claid\":\"c1\",\"claname\":\"周六美术班\"}]}}");
        // A month with no comments yet, whose hint offers to add one.
        backend.answer("appGetOrgClassImageListModuleByStu", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"monthdate\":\"2026-12\",\"monthflag\":\"00\",\"list\":[]}]}");

        StuClassImageStuDetailActivity screen = Robolectric.buildActivity(StuClassImageStuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuClassImageStuDetailActivity.class)).setup().get();
        final TextView name = screen.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));
        // tv_module_list switches the screen to the list page, whose fragment the helper then
        // finds.
        TestScreens.click(screen.findViewById(R.id.tv_module_list));
        AppBackend.waitFor(() -> listPage(screen) != null && listPage(screen).getView() != null);
        final RecyclerView months = listPage(screen).getView().findViewById(R.id.rv_record);
        AppBackend.waitFor(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 1);

        // The org/class picker answers with the other identity's class.
        screen.onActivityResult(17047, Activity.RESULT_OK, new Intent().putExtra("class_id", "c2")
                .putExtra("class_name", "素描班").putExtra("student_id", "st2")
                .putExtra("org_id", "o2").putExtra("org_name", "彩虹画室"));
        // Once the list request is sent again with claids "c2", the screen has taken up the new
        // identity; the next wait lets the reloaded month arrive.
        AppBackend.waitFor(() -> "c2".equals(backend.fieldsOf("appGetOrgClassImageListModuleByStu").get("claids")));
        AppBackend.waitFor(() -> months.getAdapter().getItemCount() == 1);

        // The hint's editor Intent must carry st2 and c2, showing that the new comment goes to the
        // picked identity and not to the first one.
        TestScreens.click(AppBackend.row(months, 0).findViewById(R.id.tv_send_record));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals("st2", editor.getStringExtra("student_id"));
        assertEquals("c2", editor.getStringExtra("class_id"));
    }

    /**
     * Returns the first ListModuleFragment the manager holds, or null while none has been added,
     * which is why every caller checks for null.
     */
    private static ListModuleFragment listPage(StuClassImageStuDetailActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof ListModuleFragment) {
                return (ListModuleFragment) page;
            }
        }
        return null;
    }

    /**
     * Returns the first BigImageModuleFragment the manager holds, or null while none has been
     * added; like listPage, it is meant to be polled inside waitFor.
     */
    private static BigImageModuleFragment bigImagePage(StuClassImageStuDetailActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof BigImageModuleFragment) {
                return (BigImageModuleFragment) page;
            }
        }
        return null;
    }
}
