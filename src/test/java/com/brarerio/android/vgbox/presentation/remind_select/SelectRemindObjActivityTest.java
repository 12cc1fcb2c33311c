/*
 * Tests the screen that picks whom a notice reminds: a student page and a class page, held as
 * fragments in a pager under two radio tabs. Each test registers canned student or class lists and
 * builds the screen, either through open() or through the receiver row of the new-notice screen.
 * Pages are found by fragment type, and their text is read by walking the view tree. The tests
 * cover the student list's request fields, the placement and switching of the tabs, ticking two
 * students and sending them back to the notice, and redrawing an opened class so that its inner
 * list keeps a single divider.
 */
package com.brarerio.android.vgbox.presentation.remind_select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationActivity;
import com.brarerio.android.vgbox.presentation.remind_select.fragment.SelectRemindByClassFragment;
import com.brarerio.android.vgbox.presentation.remind_select.fragment.SelectRemindByStuFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing whom a notice reminds, opened as a new org notice opens it (nothing chosen yet). */
@RunWith(RobolectricTestRunner.class)
public class SelectRemindObjActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theStudentPageListsTheOrgsStudents() throws Exception {
        answerTwoStudents();

        SelectRemindObjActivity activity = open();

        // The student list is requested when the screen opens: first page, 35 per page, with the
        // auth id set in open().
        Map<String, String> fields = backend.fieldsOf("appFindNoticeStdList");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("1", fields.get("pageNo"));
        assertEquals("35", fields.get("pageSize"));
        final View list = stuPage(activity).findViewById(R.id.rv);
        // The names appear only once the reply is applied, so the test waits for the first one
        // before checking the second.
        AppBackend.waitFor(() -> texts(list).contains("李小明"));
        assertTrue(texts(list).contains("赵小红"));
    }

    @Test
    public void theTabsOverThePagerSwitchToTheClassPage() {
        SelectRemindObjActivity activity = open();
        RadioButton byStu = activity.findViewById(R.id.rb_by_stu);
        RadioButton byClass = activity.findViewById(R.id.rb_by_class);
        View pager = activity.findViewById(R.id.view_pager);
        AppBackend.layOut(pager);
        assertEquals("按学员", byStu.getText().toString());
        assertEquals("按班级", byClass.getText().toString());
        // The two tabs share a top edge and the student tab ends at or before the class tab
        // begins, so they sit side by side; the group holding them ends above the pager.
        assertTrue(byStu.getTop() == byClass.getTop() && byStu.getRight() <= byClass.getLeft());
        assertTrue(((View) byClass.getParent()).getBottom() <= pager.getTop());
        TestScreens.click(byClass);
        // Index 1 of the pager is the class page.
        assertEquals(1, ((ViewPager) pager).getCurrentItem());
        assertTrue(byClass.isChecked() && !byStu.isChecked());
    }

    @Test
    public void twoStudentsTickedAndConfirmedComeBackToTheNewNotice() throws Exception {
        answerTwoStudents();
        // The student reply is registered before sign-in and before the picker opens, so it is
        // ready when the list is requested.
        TestScreens.signInOrgCreator();
        CreateNotificationActivity notice = Robolectric.buildActivity(CreateNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNotificationActivity.class)).setup().get();
        TestScreens.click(notice.findViewById(R.id.rl_set_receiver));
        // The picker is built from the notice's own intent, so it starts with the notice's extras,
        // and its result can later be returned against this same intent.
        Intent pick = shadowOf(notice).getNextStartedActivityForResult().intent;
        SelectRemindObjActivity activity = Robolectric.buildActivity(SelectRemindObjActivity.class, pick).setup().get();
        View page = stuPage(activity);
        RecyclerView list = page.findViewById(R.id.rv);
        AppBackend.waitFor(() -> texts(list).contains("赵小红"));
        // getChildAt needs rows already laid out, which texts() did while waiting; rows 0 and 1
        // are the two students.
        TestScreens.click(list.getChildAt(0));
        TestScreens.click(list.getChildAt(1));

        // The word 确定 shows whole, and a touch at its centre confirms.
        View word = ((ViewGroup) page.findViewById(R.id.ll_send)).getChildAt(0);
        AppBackend.layOut(word);
        Rect shown = new Rect();
        // Example: a word 120x48 px passes only if all 120x48 px are visible; the message reports
        // the visible size, or nothing when no part shows.
        assertTrue("确定 shows " + (word.getGlobalVisibleRect(shown) ? shown.width() + "x" + shown.height() : "nothing")
                        + " of its " + word.getWidth() + "x" + word.getHeight() + " px",
                word.getGlobalVisibleRect(shown) && shown.width() == word.getWidth() && shown.height() == word.getHeight());
        TestScreens.clickThrough(word);
        // Confirming finishes the picker, and its result intent then goes to the notice as the
        // answer to the pick request.
        assertTrue(activity.isFinishing());
        shadowOf(notice).receiveResult(pick, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        // The notice joins the chosen names with 、 in the order of their rows.
        assertEquals("李小明、赵小红", ((TextView) notice.findViewById(R.id.tv_receiver)).getText().toString());
    }

    @Test
    public void anOpenedClassKeepsOneDividerBetweenItsStudentsWhenDrawnAgain() throws Exception {
        answerTwoStudents();
        // One class with two students, the same class that the two student rows name.
        backend.answer("appfindClassesByUid", "{\"status\":\"0\",\"data\":["
                + "{\"claid\":\"c1\",\"claname\":\"少儿素描班\",\"stdNum\":2}]}");
        SelectRemindObjActivity activity = open();
        TestScreens.click(activity.findViewById(R.id.rb_by_class));
        RecyclerView classes = classPage(activity).findViewById(R.id.rv);
        AppBackend.waitFor(() -> texts(classes).contains("少儿素描班"));

        // Tapping the row's content opens the class, after which its students are listed inside
        // that row.
        TestScreens.click(AppBackend.row(classes, 0).findViewById(R.id.rl_content));

        AppBackend.waitFor(() -> texts(classes).contains("李小明"));
        // Choosing every class draws the rows again.
        TestScreens.click(classPage(activity).findViewById(R.id.tv_all));
        // The opened class row holds its own RecyclerView of students, and after the redraw it
        // must carry exactly one item decoration.
        RecyclerView students = AppBackend.row(classes, 0).findViewById(R.id.rv);
        assertEquals(1, students.getItemDecorationCount());
    }

    private void answerTwoStudents() {
        backend.answer("appFindNoticeStdList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":35,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"李小明\",\"claname\":\"少儿素描班\"},"
                + "{\"stid\":\"s2\",\"stname\":\"赵小红\",\"claname\":\"少儿素描班\"}]}");
    }

    /** The 按学员 page. */
    private static View stuPage(SelectRemindObjActivity activity) {
        // Pages are found by fragment class rather than by pager index; getView returns null for a
        // fragment whose view has not been created.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectRemindByStuFragment) {
                return fragment.getView();
            }
        }
        // Failing here with a named page keeps a missing page from turning up later as a
        // NullPointerException.
        throw new AssertionError("no 按学员 page");
    }

    /** The 按班级 page. */
    private static View classPage(SelectRemindObjActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectRemindByClassFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no 按班级 page");
    }

    /** Opened as a new org notice opens it (nothing chosen yet), by an org user. */
    private SelectRemindObjActivity open() {
        // Role 05 with org o1; the auth id set next becomes the authId field of the student list
        // request.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The extras ask for no local saving of chosen students and set both type codes to 00.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRemindObjActivity.class)
                .putExtra("arg_remind_stu_json_save_local", false)
                .putExtra("arg_remind_type", "00")
                .putExtra("arg_notification_type", "00");
        return Robolectric.buildActivity(SelectRemindObjActivity.class, intent).setup().get();
    }

    private static List<String> texts(View root) {
        // Lays out first so the walk sees the rows a RecyclerView has bound; before layout it has
        // no child rows.
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Collects text depth-first, children in index order. A TextView's text is taken without
        // visiting any children, radio buttons and edit fields count as TextViews, and views that
        // are neither kind are skipped.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
