/*
 * Tests the class-details screen, opened through ClassDetailActivity.startClassDetailActivity with
 * a class of three students. openClass registers the class, student-list and homework answers and
 * returns an unbuilt controller. studentList finds the 学员 tab's list and waits for the three rows.
 * The tests cover the header and the request fields, opening a student's details, batch selection
 * and the batch menu, a per-student comment entry, and a two-student renewal. The renewal test
 * carries the settings screen's result back by hand and then checks the JSON renewalInfo it sends.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.ClassDetailStudentListFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal.MutiRenewalSettingActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal.StuMutiRenewalActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheClassListsItsStudentsAndOpensOne() throws Exception {
        // setup() runs the whole lifecycle at once, so the class request has already been sent
        // with claid "cla1".
        ClassDetailActivity activity = openClass().setup().get();
        assertEquals("cla1", backend.fieldsOf("appClassDetails").get("claid"));
        final TextView teachers = activity.findViewById(R.id.tv_course_teachers);
        // The server's comma-joined tnames are shown joined with 、 instead.
        AppBackend.waitFor(() -> "王老师、李老师".equals(teachers.getText().toString()));
        assertEquals("少儿美术", ((TextView) activity.findViewById(R.id.tv_bind_course)).getText().toString());

        Map<String, String> fields = backend.fieldsOf("appClassSutdentList");
        assertEquals("cla1", fields.get("claid"));
        assertEquals("01", fields.get("showFlg"));
        RecyclerView list = studentList(activity);
        List<String> first = TestScreens.texts(AppBackend.row(list, 0));
        // A row shows the name with the notename in brackets, the remaining hours, and punchnum as
        // 考勤 followed by the number.
        assertTrue(first.toString(), first.contains("李小明(小明)"));
        assertTrue(first.toString(), first.contains("剩余12课时"));
        assertTrue(first.toString(), first.contains("考勤5"));
        assertTrue(TestScreens.texts(AppBackend.row(list, 1)).contains("张小红"));

        TestScreens.click(AppBackend.row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a row opens student details with come_from "00" and that row's systid and stid.
        assertEquals("00", next.getStringExtra("come_from"));
        assertEquals("sys1", next.getStringExtra("systid"));
        assertEquals("st1", next.getStringExtra("stid"));
    }

    @Test
    public void renewsTwoTickedStudentsForTheClassCourse() throws Exception {
        // The class's answer is in before the pager builds its pages.
        ActivityController<ClassDetailActivity> screen = openClass().create();
        final TextView course = screen.get().findViewById(R.id.tv_bind_course);
        AppBackend.waitFor(() -> "少儿美术".equals(course.getText().toString()));
        // Only after the class answer is shown does the controller go on through start,
        // postCreate, resume and visible.
        ClassDetailActivity activity = screen.start().postCreate(null).resume().visible().get();
        // These answers are registered after the screen is up, because they are only asked for by
        // the renewal screens opened later.
        backend.answer("appFindCourseChargingMode", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"cilid\":\"cil1\",\"typesign\":\"00\",\"hour\":\"10\",\"money\":\"1000\"}]}");
        backend.answer("appClassRenewalBaseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"stid\":\"st1\",\"systid\":\"sys1\",\"stname\":\"李小明\",\"cilid\":\"cil1\",\"paymentid\":\"pay1\",\"status\":\"00\",\"purchasenum\":1,\"endtime\":\"2027-06-30\"},"
                + "{\"stid\":\"st2\",\"systid\":\"sys2\",\"stname\":\"张小红\",\"cilid\":\"cil1\",\"paymentid\":\"pay2\",\"status\":\"00\",\"purchasenum\":1,\"endtime\":\"2027-06-30\"}]}");
        backend.answer("appClassRenewal", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");

        RecyclerView list = studentList(activity);
        // Ticking rl_ck on rows 0 and 1 selects st1 and st2, which is the order the renewal
        // request's stids follow.
        TestScreens.click(AppBackend.row(list, 0).findViewById(R.id.rl_ck));
        TestScreens.click(AppBackend.row(list, 1).findViewById(R.id.rl_ck));
        // The bar under the pages.
        TestScreens.click(activity.findViewById(R.id.fl_stu_layout).findViewById(R.id.ll_send));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // In the dialog's list, row 1 is the 续费 entry, and its only text is 续费.
        View renew = AppBackend.listRow(menu, 1);
        assertEquals("[续费]", TestScreens.texts(renew).toString());
        TestScreens.click(renew);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StuMutiRenewalActivity.class.getName(), started.getComponent().getClassName());
        StuMutiRenewalActivity renewal = Robolectric.buildActivity(StuMutiRenewalActivity.class, started).setup().get();
        // The ticked students' stids go to the renewal base-info request joined by commas, as
        // "st1,st2".
        assertEquals("st1,st2", backend.fieldsOf("appClassRenewalBaseInfo").get("stids"));
        final RecyclerView rows = renewal.findViewById(R.id.rv_stu);
        AppBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // The settings for all: 100 off, paid in cash.
        TestScreens.click(renewal.findViewById(R.id.rl_parameter_setting));
        // The settings screen is started for a result, so its Intent is taken together with its
        // request code and delivered back below.
        ShadowActivity.IntentForResult settings = shadowOf(renewal).getNextStartedActivityForResult();
        MutiRenewalSettingActivity setting = Robolectric.buildActivity(MutiRenewalSettingActivity.class, settings.intent).setup().get();
        TestScreens.click(setting.findViewById(R.id.ll_reduce_price));
        TestScreens.type(setting.findViewById(R.id.et_reduce_price), "100");
        TestScreens.click(setting.findViewById(R.id.rl_pay_method));
        // The first view of the drop-up dialog is the payment method that ends up as pmethod "01"
        // in the request.
        TestScreens.click(((DropUpShowDialog) ShadowDialog.getLatestDialog()).getViews().get(0));
        TestScreens.click(setting.findViewById(R.id.btn_top_bar_right));
        assertTrue(setting.isFinishing());
        // The settings screen's result code and Intent are given to the renewal screen by hand;
        // the two activities were built separately, so nothing carries the result between them.
        shadowOf(renewal).receiveResult(settings.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        TestScreens.click(renewal.findViewById(R.id.fl_sure));

        // renewalInfo is a JSON array string with one object per ticked student, in tick order, so
        // entry i belongs to st(i+1) and pay(i+1).
        JSONArray sent = new JSONArray(backend.fieldsOf("appClassRenewal").get("renewalInfo"));
        assertEquals(2, sent.length());
        for (int i = 0; i < 2; i++) {
            JSONObject one = sent.getJSONObject(i);
            assertEquals("st" + (i + 1), one.getString("stid"));
            assertEquals("pay" + (i + 1), one.getString("paymentid"));
            assertEquals("c5", one.getString("courseid"));
            // The typed 100 becomes the reduction "100.0" on every entry, and courseid c5 comes
            // from the class details.
            assertEquals("100.0", one.getString("reducemoney"));
            assertEquals("01", one.getString("pmethod"));
        }
        AppBackend.waitFor(renewal::isFinishing);
        assertEquals("续费成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectAllTicksEveryStudentAndTheBatchButtonOpensItsMenu() throws Exception {
        ClassDetailActivity activity = openClass().setup().get();
        RecyclerView list = studentList(activity);
        // This checks that the student page does not show a 全选 text of its own, leaving select-all
        // to the bar outside the pager.
        assertFalse("the student page has a 全选 bar of its own", TestScreens.texts(activity.findViewById(R.id.vp_module)).contains("全选"));
        View bar = activity.findViewById(R.id.fl_stu_layout);

        // tv_all on the shared bar ticks all three rows, selects ck_all and fills the bar's strip
        // of chosen students with three items.
        TestScreens.click(bar.findViewById(R.id.tv_all));
        for (int i = 0; i < 3; i++) {
            assertTrue("student " + i + " is not ticked", AppBackend.row(list, i).findViewById(R.id.checkbox).isSelected());
        }
        assertTrue(bar.findViewById(R.id.ck_all).isSelected());
        assertEquals(3, ((RecyclerView) bar.findViewById(R.id.rv_select_stu)).getAdapter().getItemCount());
        assertTrue(bar.findViewById(R.id.rv_select_stu).isShown());

        TestScreens.click(bar.findViewById(R.id.ll_send));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals("[续费]", TestScreens.texts(AppBackend.listRow(menu, 1)).toString());
    }

    @Test
    public void commentingOnOneStudentFromItsMenuNamesTheClass() throws Exception {
        ClassDetailActivity activity = openClass().setup().get();
        RecyclerView list = studentList(activity);
        // fl_type opens the dialog of actions for this one student.
        TestScreens.click(AppBackend.row(list, 0).findViewById(R.id.fl_type));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        View comment = null;
        // The comment entry is found by its text rather than by its position, and the loop stops
        // at the first match.
        for (int i = 0; comment == null && i < menu.getAdapter().getCount(); i++) {
            if (TestScreens.texts(AppBackend.listRow(menu, i)).contains("点评学员（课堂影像·评语）")) {
                comment = AppBackend.listRow(menu, i);
            }
        }
        TestScreens.click(comment);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCommentRecordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("st1", started.getStringExtra("student_id"));
        // The editor receives the row's student id and the class id the screen was opened with.
        assertEquals("cla1", started.getStringExtra("class_id"));
    }

    /** 班级详情 of 周六美术班 (course c5) with three students, opened as the class lists open it. */
    private ActivityController<ClassDetailActivity> openClass() {
        TestScreens.signInOrgCreator();
        backend.answer("appClassDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":{\"claid\":\"cla1\",\"courseid\":\"c5\","
                + "\"claname\":\"周六美术班\",\"cilname\":\"少儿美术\",\"tnames\":\"王老师,李老师\",\"opentime\":\"2026-09-01\",\"stdNum\":3}}");
        backend.answer("appClassSutdentList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"stid\":\"st1\",\"systid\":\"sys1\",\"stname\":\"李小明\",\"notename\":\"小明\",\"age\":\"8岁\",\"lasthour\":\"12课时\",\"punchnum\":5,\"growthnum\":2,\"ststatus\":\"01\",\"claid\":\"cla1\",\"courseid\":\"c5\",\"stdid\":\"sd1\",\"paymentid\":\"pay1\"},"
                + "{\"stid\":\"st2\",\"systid\":\"sys2\",\"stname\":\"张小红\",\"age\":\"7岁\",\"lasthour\":\"3课时\",\"punchnum\":1,\"growthnum\":0,\"ststatus\":\"01\",\"claid\":\"cla1\",\"courseid\":\"c5\",\"stdid\":\"sd2\",\"paymentid\":\"pay2\"},"
                + "{\"stid\":\"st3\",\"systid\":\"sys3\",\"stname\":\"赵小刚\",\"age\":\"9岁\",\"lasthour\":\"6课时\",\"punchnum\":2,\"growthnum\":1,\"ststatus\":\"01\",\"claid\":\"cla1\",\"courseid\":\"c5\",\"stdid\":\"sd3\",\"paymentid\":\"pay3\"}]}");
        // No homework in the class.
        backend.answer("appClassTask", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":[],"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":0}}");
        // A plain Activity stands in as the caller so that startClassDetailActivity's Intent can
        // be read back and used to build the screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ClassDetailActivity.startClassDetailActivity(caller, "cla1", "周六美术班", 1);
        return Robolectric.buildActivity(ClassDetailActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    /** The 学员 tab's list, once it shows the three students. */
    private static RecyclerView studentList(ClassDetailActivity activity) throws Exception {
        // If more than one student-list fragment exists, the loop keeps the last one found.
        RecyclerView students = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassDetailStudentListFragment) {
                students = fragment.getView().findViewById(R.id.rv_course_arrange_list);
            }
        }
        final RecyclerView list = students;
        // The list fills asynchronously, so the test waits for at least three items, then lays it
        // out so that row views exist.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        AppBackend.layOut(list);
        return list;
    }
}
