/*
 * Checks the student space screen as a teacher of an org sees it: the signed-in user has role 03
 * and an orgmap, and the intent carries class_id, class_name and a student bean. On start, the
 * StudentSpaceFragment shows the student's details and the org name. The screen then asks
 * appfindSomeGrowthrecordList for page 1 of that student's records in the class and the org. The
 * second test checks that the records it loads are written to PreferenceUtil under a key built
 * from the action, the record type and the user's cache-key suffix.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A student's space, opened as a class's student list opens it for a teacher. */
@RunWith(RobolectricTestRunner.class)
public class StudentSpaceActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheStudentAndAsksForTheirRecords() throws Exception {
        // The orgmap supplies the orgid that is sent and the oname that is shown.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"t1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        ManageStudentBean.DataBean student = new Gson().fromJson("{\"stid\":\"s1\",\"stname\":\"李小明\","
                + "\"stphone\":\"13800001111\",\"sex\":\"01\",\"age\":\"8\"}", ManageStudentBean.DataBean.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentSpaceActivity.class)
                .putExtra("class_id", "c7")
                .putExtra("class_name", "少儿素描班")
                .putExtra("student_bean", student);
        StudentSpaceActivity activity = Robolectric.buildActivity(StudentSpaceActivity.class, intent).setup().get();

        assertEquals("李小明", text(activity, R.id.tv_name));
        // The test expects sex 01 to show as 男.
        assertEquals("男", text(activity, R.id.tv_gender));
        assertEquals("8", text(activity, R.id.tv_age));
        // The phone is shown masked: for this eleven-digit number the view keeps the first six and
        // last three digits, with two asterisks in between.
        assertEquals("138000**111", text(activity, R.id.tv_last_login));
        assertEquals("彩虹画室", text(activity, R.id.tv_org_name));

        // stid comes from the student bean, claid from the class_id extra and orgid from the
        // user's orgmap.
        Map<String, String> fields = backend.fieldsOf("appfindSomeGrowthrecordList");
        assertEquals("s1", fields.get("stid"));
        assertEquals("c7", fields.get("claid"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("1", fields.get("pageNo"));
    }

    @Test
    public void theLoadedCommentRecordsAreKeptAsTheCommentCopy() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"t1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appfindSomeGrowthrecordList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"recid\":\"r1\",\"type\":\"02\",\"content\":\"线条画得很稳\"}]}");
        // class_name is left out, since this test only looks at the stored cache.
        ManageStudentBean.DataBean student = new Gson().fromJson("{\"stid\":\"s1\",\"stname\":\"李小明\"}",
                ManageStudentBean.DataBean.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentSpaceActivity.class)
                .putExtra("class_id", "c7")
                .putExtra("student_bean", student);
        // The activity itself is not kept; only what it writes to preferences is checked.
        Robolectric.buildActivity(StudentSpaceActivity.class, intent).setup();

        // The key is the action name, a space, type:02 and the user's suffix; a different suffix
        // would miss the stored copy.
        final String key = "appfindSomeGrowthrecordList type:02" + UserRepository.getInstance().getCacheKeySuffix();
        // The write happens after the asynchronous load, so the test polls until the stored value
        // contains the record's content.
        AppBackend.waitFor(() -> String.valueOf(PreferenceUtil.get(key, "")).contains("线条画得很稳"));
    }

    /**
     * The fields belong to the StudentSpaceFragment's view, so this searches there and fails the
     * test if that fragment is missing.
     */
    private static String text(StudentSpaceActivity activity, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudentSpaceFragment) {
                return ((TextView) fragment.getView().findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("no student space page");
    }
}
