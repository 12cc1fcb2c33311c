/*
 * Opens a teacher's detail page as the org creator. The test serves appTeacherData for a uid and
 * waits until tv_name shows the served name before acting. Each test passes a different uid to
 * open(). The class-record and course-plan pages are reached through page(), which returns the
 * first fragment of a given type. The tests cover how a class record's title is formed, that a
 * failed course-plan load-more keeps its rows, and that a failed delete hides the dialog that was
 * last shown.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan.TeaCoursePlanFragment;
import com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec.TeaClassRecordFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A teacher's detail page, as the teacher centre's list opens it for another teacher of the org. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** Each test opens another teacher: the homework page keeps the list it got last under the uid and shows it at once. */
    private TeacherDetailsActivity open(String uid) throws Exception {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestScreens.signInOrgCreator();
        // The answer must be queued before the activity is built, because the detail request is
        // sent during setup; the body repeats the uid that was opened.
        backend.answer("appTeacherData", "{\"status\":\"0\",\"data\":{\"uid\":\"" + uid + "\",\"name\":\"王芳\",\"tecphone\":\"13800000001\"}}");
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class)
                        .putExtra("arg_uid", uid).putExtra("arg_edit_flag", "00").putExtra("teacher_name", "王芳"))
                .setup().get();
        // Detail data arrives asynchronously, so waiting for the name keeps tests from acting on a
        // page that is not yet filled.
        AppBackend.waitFor(() -> "王芳".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));
        return activity;
    }

    /**
     * Returns the first attached fragment of the given type, and fails the test if there is none.
     */
    private static <T extends Fragment> T page(TeacherDetailsActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A class record of type 01 names its lesson and student after the class. */
    @Test
    public void aClassRecordNamesItsLessonAndStudent() throws Exception {
        backend.answer("appFindAllAttendRecordByTid", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":30,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"type\":\"01\",\"claname\":\"美术一班\",\"cilname\":\"素描\",\"sname\":\"小明\","
                + "\"lesdate\":\"2026-03-01\",\"createtime\":\"2026-03-01 10:00:00\",\"expendcnt\":1}]}");
        TeacherDetailsActivity activity = open("t1");
        // The class-record request is answered with the body queued at the top of this test.
        TestScreens.click(activity.findViewById(R.id.rl_attendance_records));

        RecyclerView list = page(activity, TeaClassRecordFragment.class).getView().findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        // The expected title is claname, followed by cilname and sname joined by a hyphen inside
        // full-width parentheses.
        assertEquals("美术一班（素描-小明）",
                ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_class_text)).getText().toString());
    }

    /** A course-plan page that fails to load keeps the rows of the pages already shown. */
    @Test
    public void aFailedLoadMoreKeepsTheShownCoursePlan() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Thirty rows fill page 1 exactly at pageSize 30, and totalPages 2 marks more to load.
        for (int i = 1; i <= 30; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"claname\":\"班").append(i)
                    .append("\",\"exactdate\":\"2026-03-01\",\"starttime\":\"09:00\",\"endtime\":\"10:00\"}");
        }
        backend.answer("appTeacherClassTable", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":30,\"totalPages\":2,\"totalRows\":40},\"data\":[" + rows + "]}");
        TeacherDetailsActivity activity = open("t2");
        TeaCoursePlanFragment plan = page(activity, TeaCoursePlanFragment.class);
        RecyclerView list = plan.getView().findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = plan.getView().findViewById(R.id.smart_refresh_layout);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 30);

        // An empty body makes the page-2 load fail.
        backend.answer("appTeacherClassTable", "");
        AppBackend.row(list, 29);
        // The load-more is started by the pull-up gesture, not by autoLoadMore.
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        // A pageNo of 2 confirms that the load-more request was sent before the rows are counted.
        AppBackend.waitFor(() -> "2".equals(backend.fieldsOf("appTeacherClassTable").get("pageNo")));
        // Waiting for RefreshState.None means the failure has been handled and the refresh layout
        // is idle again.
        AppBackend.waitFor(() -> refresh.getState() == RefreshState.None);

        // The thirty rows from page 1 remain after the failure.
        assertEquals(30, list.getAdapter().getItemCount());
    }

    /** When deleting the teacher fails, the loading overlay goes away and the page can be used again. */
    @Test
    public void aFailedDeleteLetsThePageGo() throws Exception {
        TeacherDetailsActivity activity = open("t3");
        // The more icon opens a dialog listing actions; item 1 leads to a confirm dialog whose
        // tv_sure sends appDeleteTeacher.
        TestScreens.click(activity.findViewById(R.id.iv_more));
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        TestScreens.click(AppBackend.listRow(items, 1));
        // The empty answer is queued before confirming, so the delete request fails.
        backend.answer("appDeleteTeacher", "");
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        AppBackend.waitFor(() -> backend.server.lastRequest("appDeleteTeacher") != null);
        // After the confirm, the test waits until the most recently shown dialog is hidden.
        AppBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
