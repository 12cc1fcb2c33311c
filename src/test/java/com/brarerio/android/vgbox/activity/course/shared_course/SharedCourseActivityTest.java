/*
 * Checks the screen listing the classes that share a student's bought course. It is launched
 * through its static starter from a bare Activity, and the intent that starter fires builds the
 * screen. The test stubs the class lookup, waits for the buying class to appear in the header, and
 * checks the request fields and the teacher label. Finally it lays out the list and looks for the
 * shared class among its rows.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The classes that share a student's bought course, as a course card's class name opens them. */
@RunWith(RobolectricTestRunner.class)
public class SharedCourseActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheBuyingClassAndTheSharedOnes() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The answer splits classes into curClass, whose name and teacher fill the header,
        // sharedClasses, which fill the list, and an empty unsharedClasses.
        backend.answer("appFindStudentClassesByOrgid", "{\"status\":\"0\",\"data\":{"
                + "\"curClass\":[{\"claid\":\"c1\",\"className\":\"美术一班\",\"stid\":\"s1\",\"teaName\":\"王老师\"}],"
                + "\"sharedClasses\":[{\"claid\":\"c2\",\"className\":\"美术二班\",\"stid\":\"s1\",\"teaName\":\"李老师\"}],"
                + "\"unsharedClasses\":[]}}");

        Activity cards = Robolectric.buildActivity(Activity.class).setup().get();
        // The starter takes s1, p1, y1 and c1. The request fields below show s1 sent as stid, y1
        // as systid and p1 as paymentid.
        SharedCourseActivity.startSharedCourseActivity(cards, "s1", "p1", "y1", "c1");
        SharedCourseActivity activity = Robolectric.buildActivity(SharedCourseActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();

        TextView className = activity.findViewById(R.id.tv_class_name);
        // The lookup is asynchronous, so the test polls until the header shows the buying class.
        AppBackend.waitFor(() -> "美术一班".equals(className.getText().toString()));
        Map<String, String> fields = backend.fieldsOf("appFindStudentClassesByOrgid");
        assertEquals("s1", fields.get("stid"));
        assertEquals("y1", fields.get("systid"));
        assertEquals("p1", fields.get("paymentid"));
        assertEquals("授课教师：王老师", ((TextView) activity.findViewById(R.id.tv_tea)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv);
        // A RecyclerView attaches no child rows until it is laid out, so without this the loop
        // below would see none.
        AppBackend.layOut(list);
        boolean listed = false;
        // Scans every attached row instead of one fixed position. The null check covers rows whose
        // layout has no tv_class_name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_class_name);
            listed |= name != null && "美术二班".equals(name.getText().toString());
        }
        assertEquals(true, listed);
    }
}
