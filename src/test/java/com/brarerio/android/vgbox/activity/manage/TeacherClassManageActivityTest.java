/*
 * Exercises the class-management screens against the AppBackend fake server: the org's class list,
 * a class's page with its student and teacher fragments, the row menus shown as DropUpShowDialog,
 * and the teacher editor. Each test first sets the server's answers and signs in, then builds the
 * screen from an intent. It waits with AppBackend.waitFor for the asynchronous loads, lays views
 * out so that rows exist, taps, and checks the request fields recorded by fieldsOf. openClass and
 * openEditTeacher share the path into a class and its teacher editor. listOf picks out a
 * fragment's list by fragment class, because both lists use the same view id.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassDetailActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.stu_list.ClassStuListFragment;
import com.brarerio.android.vgbox.activity.manage.classManage.tea_list.ClassTeacherListFragment;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.EditTeacherInfoActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class management: the org's classes, and a class's students and teachers. */
@RunWith(RobolectricTestRunner.class)
public class TeacherClassManageActivityTest {

    /**
     * Answers are registered on this rule before the activity that requests them is built, and
     * fieldsOf later reads what was sent.
     */
    @Rule public AppBackend backend = new AppBackend();

    private static String text(View row, int id) {
        // The cast fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The student and teacher fragments both hold their list under rv_stu, so the fragment's class
     * is what tells them apart.
     */
    private static RecyclerView listOf(ClassDetailActivity activity, Class<?> fragmentClass) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                // getView() is non-null only once the fragment's view exists, which is why callers
                // lay out the activity first.
                return f.getView().findViewById(R.id.rv_stu);
            }
        }
        // Reached when no matching fragment is attached yet, for example before the teacher tab
        // was tapped.
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    @Test
    public void listsTheClassesAndOpensAClassWithItsStudentsAndTeachers() throws Exception {
        // Signs in directly with org o1 and org name 演示机构; the class row's shop name is expected
        // to come from here.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // One page with one class, then two students and one teacher for that class.
        backend.answer("appfindClassesList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"claid\":\"c1\",\"orgid\":\"o1\",\"claname\":\"美术一班\",\"countstu\":2,\"counttec\":1,\"countfam\":0}]}");
        backend.answer("appfindStudentListByClaid", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"小明\",\"sex\":\"01\"},{\"stid\":\"s2\",\"stname\":\"小红\"}]}");
        backend.answer("appfindTecherList", "{\"status\":\"0\",\"data\":[{\"uid\":\"t1\",\"name\":\"王老师\",\"rid\":\"03\",\"tecphone\":\"13900000001\"}]}");

        // As the home page's "班级管理" entry opens it.
        TeacherClassManageActivity manage = Robolectric.buildActivity(TeacherClassManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassManageActivity.class)).setup().get();
        // The title is looked up from the decor view.
        assertEquals("班级管理", text(manage.getWindow().getDecorView(), R.id.title));
        RecyclerView classes = manage.findViewById(R.id.listview);
        // The list loads asynchronously; after one row arrives, the request is expected to have
        // sent the user's orgid.
        AppBackend.waitFor(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals("o1", backend.fieldsOf("appfindClassesList").get("orgid"));
        AppBackend.layOut(classes);
        View row = AppBackend.row(classes, 0);
        assertEquals("美术一班", text(row, R.id.tv_class_name));
        // The class JSON has no org name, so 演示机构 can only come from the signed-in user's orgmap.
        assertEquals("演示机构", text(row, R.id.tv_shop_name));

        TestScreens.click(row.findViewById(R.id.rl_class));
        Intent detail = shadowOf(manage).getNextStartedActivity();
        // The class id from the row's data travels to the detail page as the classId extra.
        assertEquals("c1", detail.getStringExtra("classId"));
        ClassDetailActivity activity = Robolectric.buildActivity(ClassDetailActivity.class, detail).setup().get();
        AppBackend.layOut(activity.getWindow().getDecorView());

        RecyclerView students = listOf(activity, ClassStuListFragment.class);
        // The server gave two students, yet the count is awaited at 3, so the adapter holds one
        // item besides the students.
        AppBackend.waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 3);
        assertEquals("c1", backend.fieldsOf("appfindStudentListByClaid").get("claid"));
        AppBackend.layOut(students);
        assertEquals("小明", text(AppBackend.row(students, 0), R.id.tv_stu_comment));
        assertEquals("小红", text(AppBackend.row(students, 1), R.id.tv_stu_comment));

        // Tapping tv_teacher shows the teacher page, and only then does its fragment's list load.
        TestScreens.click(activity.findViewById(R.id.tv_teacher));
        RecyclerView teachers = listOf(activity, ClassTeacherListFragment.class);
        // The wait is for at least one item rather than an exact count.
        AppBackend.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() >= 1);
        assertEquals("c1", backend.fieldsOf("appfindTecherList").get("claid"));
        AppBackend.layOut(teachers);
        assertEquals("王老师", text(AppBackend.row(teachers, 0), R.id.tv_name));
    }

    @Test
    public void aTapOnAClassNoticeTileOpensTheNotice() throws Exception {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // From here the shared org-creator sign-in from TestScreens is used instead of a bean
        // built inline.
        TestScreens.signInOrgCreator();
        // The class carries its notices in allNoticeList, which the row draws as tiles in
        // lt_normal.
        backend.answer("appfindClassesList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"claid\":\"c1\",\"orgid\":\"o1\",\"claname\":\"美术一班\",\"allNoticeList\":["
                + "{\"nid\":\"n1\",\"claid\":\"c1\",\"title\":\"期末家长会\",\"content\":\"周五下午三点\",\"createtime\":\"2026-12-01\"}]}]}");
        // The notice screen fetches the class's notices itself, and its title comes from this
        // answer.
        backend.answer("appfindClassMsgByClaid", "{\"status\":\"0\",\"data\":{\"noticeList\":["
                + "{\"nid\":\"n1\",\"claid\":\"c1\",\"title\":\"期末家长会\",\"content\":\"周五下午三点\",\"createtime\":\"2026-12-01\",\"uname\":\"王校长\"}]}}");

        TeacherClassManageActivity manage = Robolectric.buildActivity(TeacherClassManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassManageActivity.class)).setup().get();
        RecyclerView classes = manage.findViewById(R.id.listview);
        AppBackend.waitFor(() -> classes.getAdapter().getItemCount() == 1);
        AppBackend.layOut(classes);
        // The first child of lt_normal is the tile for the first notice.
        View tile = ((ViewGroup) AppBackend.row(classes, 0).findViewById(R.id.lt_normal)).getChildAt(0);
        assertEquals("期末家长会", text(tile, R.id.tv_classmanger_title));

        TestScreens.click(tile);
        Intent notice = shadowOf(manage).getNextStartedActivity();
        assertEquals(ActivityPhotoBrowser.class.getName(), notice.getComponent().getClassName());
        // The notice screen is told which class it belongs to through the claid extra.
        assertEquals("c1", notice.getStringExtra("claid"));
        ActivityPhotoBrowser browser = Robolectric.buildActivity(ActivityPhotoBrowser.class, notice).setup().get();
        TextView title = browser.findViewById(R.id.title);
        // The title is set only after appfindClassMsgByClaid is answered, so the test polls for
        // it.
        AppBackend.waitFor(() -> "期末家长会".equals(title.getText().toString()));
        assertEquals("c1", backend.fieldsOf("appfindClassMsgByClaid").get("claid"));
    }

    @Test
    public void hidingTheSecondClassFromPeopleNearbyMarksItsRowAtOnceAndReloadsThatRow() throws Exception {
        TestScreens.signInOrgCreator();
        // Both classes start visible ("00"), so the second row shows no hidden mark.
        backend.answer("appfindClassesList", twoClasses("00", 2));
        TeacherClassManageActivity manage = Robolectric.buildActivity(TeacherClassManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassManageActivity.class)).setup().get();
        RecyclerView classes = manage.findViewById(R.id.listview);
        AppBackend.waitFor(() -> classes.getAdapter().getItemCount() == 2);
        View second = AppBackend.row(classes, 1);
        assertEquals(View.GONE, second.findViewById(R.id.img_classmanger_cansee).getVisibility());
        // the list as the server gives it after the change: 美术二班 hidden, and a student more
        backend.answer("appfindClassesList", twoClasses("01", 3));

        // Before tapping, the server's answer is swapped so that the reload after the update
        // returns 美术二班 as "01" with three students, which lets the test tell the reloaded row from
        // the old one.
        TestScreens.click(second.findViewById(R.id.img_edit));
        // The fifth item of the row menu is the hide option; its text is checked before it is
        // tapped.
        View hide = ((DropUpShowDialog) ShadowDialog.getLatestDialog()).getViews().get(4);
        assertEquals("对周边人群不可见", text(hide, R.id.tv_dialog_dropdown_sub_content));
        TestScreens.click(hide.findViewById(R.id.img_dialog_dropup_checkbox));
        // The mark turns visible right after the tap, before any reload arrives.
        assertEquals(View.VISIBLE, second.findViewById(R.id.img_classmanger_cansee).getVisibility());
        assertEquals("c2", backend.fieldsOf("appUpdateClassByClaid").get("claid"));
        assertEquals("01", backend.fieldsOf("appUpdateClassByClaid").get("visible"));
        // Three students appear only in the swapped answer, so this wait proves the row was
        // reloaded from the server.
        AppBackend.waitFor(() -> "3".equals(text(AppBackend.row(classes, 1), R.id.tv_stu_num)));
        View mark = AppBackend.row(classes, 1).findViewById(R.id.img_classmanger_cansee);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // A non-zero size shows that the mark was laid out with a drawable, not just made visible.
        assertTrue("the mark shows a picture", mark.getWidth() > 0 && mark.getHeight() > 0);
    }

    /** 美术一班's page, as the org creator. */
    private static ClassDetailActivity openClass() {
        // Builds the class page straight from an intent. The same org id is given under both orgId
        // and orgid, and layOut lets listOf find the fragments' views.
        TestScreens.signInOrgCreator();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class)
                .putExtra("classId", "c1").putExtra("orgId", "o1").putExtra("orgid", "o1")
                .putExtra("className", "美术一班").putExtra("countTea", 1);
        ClassDetailActivity activity = Robolectric.buildActivity(ClassDetailActivity.class, detail).setup().get();
        AppBackend.layOut(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void theSendMenuForSelectedStudentsListsNoHomework() throws Exception {
        // The server returns one student, so the wait for more than one item means the list holds
        // that student plus its extra item.
        backend.answer("appfindStudentListByClaid", "{\"status\":\"0\",\"data\":[{\"stid\":\"s1\",\"stname\":\"小明\"}]}");
        ClassDetailActivity activity = openClass();
        RecyclerView students = listOf(activity, ClassStuListFragment.class);
        AppBackend.waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() > 1);
        // ck_all selects every student, and ll_send opens the send menu for the selection.
        TestScreens.click(activity.findViewById(R.id.ck_all));
        TestScreens.click(activity.findViewById(R.id.ll_send));
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_work).isShown());
    }

    /** 美术一班 → 教师 → 王老师 → 编辑资料, as the org creator. */
    private EditTeacherInfoActivity openEditTeacher() throws Exception {
        // The teacher carries a label, which the editor loads along with the name.
        backend.answer("appfindTecherList", "{\"status\":\"0\",\"data\":[{\"uid\":\"t1\",\"name\":\"王老师\","
                + "\"rid\":\"03\",\"tecphone\":\"13900000001\",\"label\":\"美术老师\"}]}");
        ClassDetailActivity activity = openClass();
        TestScreens.click(activity.findViewById(R.id.tv_teacher));
        RecyclerView teachers = listOf(activity, ClassTeacherListFragment.class);
        AppBackend.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() >= 1);
        TestScreens.click(AppBackend.row(teachers, 0).findViewById(R.id.rl_class_teacher_all));
        View edit = null;
        // Menu items are found by text rather than by index. If none matches, edit stays null and
        // the click below fails; if several match, the last one wins.
        for (View item : ((DropUpShowDialog) ShadowDialog.getLatestDialog()).getViews()) {
            if (TestScreens.texts(item).contains("编辑资料")) edit = item;
        }
        TestScreens.click(edit);
        // The menu item only records a start intent, so the editor is built from it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTeacherInfoActivity.class.getName(), next.getComponent().getClassName());
        EditTeacherInfoActivity editor = Robolectric.buildActivity(EditTeacherInfoActivity.class, next).setup().get();
        AppBackend.layOut(editor.getWindow().getDecorView());
        return editor;
    }

    @Test
    public void savingATeacherWithANewNameSendsTheName() throws Exception {
        EditTeacherInfoActivity editor = openEditTeacher();
        ((EditText) editor.findViewById(R.id.et_nick)).setText("王小美");
        // Saving sends appTeacherUpdate, whose name field must hold the edited text.
        TestScreens.click(editor.findViewById(R.id.tv_save));
        assertEquals("王小美", backend.fieldsOf("appTeacherUpdate").get("name"));
    }

    @Test
    public void savingATeacherWithNoNameSaysTheNameIsNeeded() throws Exception {
        EditTeacherInfoActivity editor = openEditTeacher();
        ((EditText) editor.findViewById(R.id.et_nick)).setText("");
        // With an empty name the save is refused and the toast text is checked instead of a
        // request.
        TestScreens.click(editor.findViewById(R.id.tv_save));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageWrittenToASecondTeacherGoesToThatTeacher() throws Exception {
        // Two teachers of org o1; the loop below writes a message to each in turn.
        backend.answer("appfindTecherList", "{\"status\":\"0\",\"data\":["
                + "{\"uid\":\"t1\",\"orgid\":\"o1\",\"name\":\"王老师\",\"rid\":\"03\",\"tecphone\":\"13900000001\"},"
                + "{\"uid\":\"t2\",\"orgid\":\"o1\",\"name\":\"李老师\",\"rid\":\"03\",\"tecphone\":\"13900000002\"}]}");
        ClassDetailActivity activity = openClass();
        TestScreens.click(activity.findViewById(R.id.tv_teacher));
        RecyclerView teachers = listOf(activity, ClassTeacherListFragment.class);
        AppBackend.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() >= 2);
        // Each round opens the row's menu, picks 写留言, types into the dialog's footer and taps
        // comment_footer_cancel_button, which is the button that leads to the
        // appCreateNewMessageBoard request.
        for (int i = 0; i < 2; i++) {
            TestScreens.click(AppBackend.row(teachers, i).findViewById(R.id.rl_class_teacher_all));
            View write = null;
            for (View item : ((DropUpShowDialog) ShadowDialog.getLatestDialog()).getViews()) {
                if (TestScreens.texts(item).contains("写留言")) write = item;
            }
            TestScreens.click(write);
            Dialog box = ShadowDialog.getLatestDialog();
            TestScreens.type(box.findViewById(R.id.comment_footer_edittext), "请看一下作业");
            TestScreens.click(box.findViewById(R.id.comment_footer_cancel_button));
            // The loop index is copied into a final local so that the lambda can use it; the wait
            // is for the request count to reach 1 after the first round and 2 after the second.
            final int sent = i + 1;
            AppBackend.waitFor(() -> backend.server.requests().stream()
                    .filter(r -> r.path.endsWith("appCreateNewMessageBoard")).count() == sent);
        }
        // After both sends the recorded touid is expected to be t2, the second teacher.
        assertEquals("t2", backend.fieldsOf("appCreateNewMessageBoard").get("touid"));
    }

    @Test
    public void deletingTheClassesLastTeacherLeavesNoRow() throws Exception {
        backend.answer("appfindTecherList", "{\"status\":\"0\",\"data\":[{\"uid\":\"t1\",\"orgid\":\"o1\",\"name\":\"王老师\","
                + "\"rid\":\"03\",\"tecphone\":\"13900000001\"}]}");
        ClassDetailActivity activity = openClass();
        TestScreens.click(activity.findViewById(R.id.tv_teacher));
        RecyclerView teachers = listOf(activity, ClassTeacherListFragment.class);
        AppBackend.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 1);
        // The answer is replaced before the delete, so the reload that follows finds no teachers.
        backend.answer("appfindTecherList", "{\"status\":\"0\",\"data\":[]}");

        TestScreens.click(AppBackend.row(teachers, 0).findViewById(R.id.rl_class_teacher_all));
        View delete = null;
        for (View item : ((DropUpShowDialog) ShadowDialog.getLatestDialog()).getViews()) {
            if (TestScreens.texts(item).contains("删除")) delete = item;
        }
        TestScreens.click(delete);
        // tv_sure confirms in the dialog opened by 删除, and deluid must name the removed teacher.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("t1", backend.fieldsOf("appDeleteClassStfamily").get("deluid"));
        // The teacher fragment's own view is needed to reach its empty_view.
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassTeacherListFragment) page = f.getView();
        }
        View empty = page.findViewById(R.id.empty_view);
        // The empty view shows once the empty reload lands, and the list must then hold no items
        // at all.
        AppBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, teachers.getAdapter().getItemCount());
    }

    @Test
    public void savingAfterAPreviewThatLackedTheNameOpensNoHomePage() throws Exception {
        // The editor draws its photos with Picasso.get(), whose provider Robolectric does not start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        EditTeacherInfoActivity editor = openEditTeacher();
        // The creator's own teacher record, as a login gives it, so that a save succeeds.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"uid\":\"u1\",\"name\":\"王校长\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        EditText name = editor.findViewById(R.id.et_nick);
        // Previewing with an empty name is refused with the same toast as saving.
        name.setText("");
        TestScreens.click(editor.findViewById(R.id.rl_preview));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("王小美");
        TestScreens.click(editor.findViewById(R.id.tv_save));
        // The save finishes the editor asynchronously; it must send the new name and start no
        // other activity, so the refused preview leaves nothing queued.
        AppBackend.waitFor(editor::isFinishing);
        assertEquals("王小美", backend.fieldsOf("appTeacherUpdate").get("name"));
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /** 美术一班 and then 美术二班, whose visibility and number of students are given. */
    private static String twoClasses(String secondVisible, int secondStudents) {
        // The first class is always visible ("00") with two students; only the second class's
        // visibility and student count vary between calls.
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"claid\":\"c1\",\"orgid\":\"o1\",\"claname\":\"美术一班\",\"countstu\":2,\"visible\":\"00\"},"
                + "{\"claid\":\"c2\",\"orgid\":\"o1\",\"claname\":\"美术二班\",\"countstu\":" + secondStudents
                + ",\"visible\":\"" + secondVisible + "\"}]}";
    }
}
