/*
 * Covers setting a campaign's course teachers, including the screen that imports them from the
 * org's teacher list. open() signs in and builds the setup screen with a bare intent, as for a new
 * campaign. The import test taps import, builds the import activity from the intent started for a
 * result, waits for the rows, and checks one teacher. It hands the import result back with
 * receiveResult, then saves the setup screen and reads the teacher list from its result. Other
 * tests page the teacher list through the import screen's private presenter, reached by
 * reflection, and check that a blank module title is refused.
 */
package com.brarerio.android.vgbox.activity.createcampaign.settea;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.teamanage.ImportCourseTeacherActivity;
import com.brarerio.android.vgbox.activity.createcampaign.teamanage.ImportTeaPresenter;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Setting a campaign's course teachers, importing them from the org's teacher list (team management). */
@RunWith(RobolectricTestRunner.class)
public class SetCourseTeacherActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** As the campaign form's "课程老师" entry opens it for a new campaign. */
    private SetCourseTeacherActivity open() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The intent carries no extras, so the screen starts with no teachers chosen.
        return Robolectric.buildActivity(SetCourseTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetCourseTeacherActivity.class)).setup().get();
    }

    /**
     * Visits each adapter position through AppBackend.row and returns the first row whose tv_name
     * matches. It returns null when none matches or a row has no tv_name.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AppBackend.row(list, i);
            TextView tv = row.findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void importsATeacherOfTheOrgAndReturnsTheList() throws Exception {
        // The second teacher has an empty name. The test also expects the list to show a row named
        // 机构管理员 with the 管理员 tag.
        backend.answer("appfindOrgTecherList", "{\"status\":\"0\",\"data\":["
                + "{\"uid\":\"t1\",\"name\":\"王老师\",\"tecphone\":\"13900000001\",\"rid\":\"03\"},"
                + "{\"uid\":\"t2\",\"name\":\"\",\"tecphone\":\"13900000002\",\"rid\":\"05\"}]}");
        SetCourseTeacherActivity setTeachers = open();
        assertEquals("授课教师", ((TextView) setTeachers.findViewById(R.id.title)).getText().toString());

        TestScreens.click(setTeachers.findViewById(R.id.tv_import_tea));
        shadowOf(Looper.getMainLooper()).idle();
        // The import screen is started for a result. The same intent builds it here and is passed
        // back to receiveResult so the result is matched to that request.
        Intent importIntent = shadowOf(setTeachers).getNextStartedActivityForResult().intent;
        ImportCourseTeacherActivity importer = Robolectric.buildActivity(ImportCourseTeacherActivity.class, importIntent).setup().get();
        assertEquals("演示机构", ((TextView) importer.findViewById(R.id.tv_org_name)).getText().toString());
        RecyclerView list = importer.findViewById(R.id.rv_campaign_teacher_list);
        // Rows arrive asynchronously, so each poll lays the list out again before looking for the
        // name.
        AppBackend.waitFor(() -> {
            AppBackend.layOut(list);
            return rowNamed(list, "王老师") != null;
        });
        // The request carries the signed-in user's org id o1.
        assertEquals("o1", backend.fieldsOf("appfindOrgTecherList").get("orgid"));
        View admin = rowNamed(list, "机构管理员");
        assertNotNull(admin);
        assertEquals("管理员", ((TextView) admin.findViewById(R.id.tv_tag_manager)).getText().toString());

        ((CheckBox) rowNamed(list, "王老师").findViewById(R.id.cb_check_to_import)).setChecked(true);
        TestScreens.click(importer.findViewById(R.id.tv_save));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(importer).getResultCode());
        // Robolectric does not pass results between activities on its own, so the import screen's
        // result is given to the setup screen by hand.
        shadowOf(setTeachers).receiveResult(importIntent, Activity.RESULT_OK, shadowOf(importer).getResultIntent());

        ((EditText) setTeachers.findViewById(R.id.et_set_module_name)).setText("名师团队");
        TestScreens.click(setTeachers.findViewById(R.id.tv_save));
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(setTeachers).getResultIntent();
        List<TeacherMsgBean.DataBean> teachers = (List<TeacherMsgBean.DataBean>)
                result.getSerializableExtra(SetCourseTeacherActivity.CAMPAIGN_COURSE_TEACHER);
        // Only the checked teacher is returned, together with the typed module title.
        assertEquals(1, teachers.size());
        assertEquals("王老师", teachers.get(0).getName());
        assertEquals("名师团队", result.getStringExtra(SetCourseTeacherActivity.CAMPAIGN_COURSE_TEACHER_TITLE));
    }

    @Test
    public void loadingMoreTeachersAsksForTheNextPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Builds ten entries, 老师1 to 老师10, with ids t1 to t10.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"uid\":\"t").append(i).append("\",\"name\":\"老师").append(i).append("\"}");
        }
        backend.answer("appfindOrgTecherList", "{\"status\":\"0\",\"data\":[" + rows + "]}");
        SetCourseTeacherActivity setTeachers = open();
        TestScreens.click(setTeachers.findViewById(R.id.tv_import_tea));
        shadowOf(Looper.getMainLooper()).idle();
        Intent importIntent = shadowOf(setTeachers).getNextStartedActivityForResult().intent;
        ImportCourseTeacherActivity importer = Robolectric.buildActivity(ImportCourseTeacherActivity.class, importIntent).setup().get();
        RecyclerView list = importer.findViewById(R.id.rv_campaign_teacher_list);
        AppBackend.waitFor(() -> {
            AppBackend.layOut(list);
            return rowNamed(list, "老师1") != null;
        });
        // The first load asks for page 1.
        assertEquals("1", backend.fieldsOf("appfindOrgTecherList").get("pageNo"));

        // The screen's list asks its presenter for more, as its load-more footer does.
        Field presenter = ImportCourseTeacherActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((ImportTeaPresenter) presenter.get(importer)).loadMore();
        // loadMore is asynchronous, so the test polls until a second request to this path is
        // recorded.
        AppBackend.waitFor(() -> backend.server.requests().stream().filter(r -> r.path.equals("appfindOrgTecherList")).count() == 2);
        // The fields now come from the second request, which asks for page 2.
        assertEquals("2", backend.fieldsOf("appfindOrgTecherList").get("pageNo"));
    }

    @Test
    public void anEmptyModuleTitleIsRefused() {
        SetCourseTeacherActivity setTeachers = open();
        ((EditText) setTeachers.findViewById(R.id.et_set_module_name)).setText("  ");
        TestScreens.click(setTeachers.findViewById(R.id.tv_save));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入模块标题", ShadowToast.getTextOfLatestToast());
        assertFalse(setTeachers.isFinishing());
        // No result intent is set, so the campaign form would get nothing back.
        assertNull(shadowOf(setTeachers).getResultIntent());
    }
}
