/*
 * Opens OrgListActivity as a signed-in parent (roleid "01") and checks the org list and its nested
 * teacher lists built from the appfindSelfOrganizationList reply. Each case stores a user and
 * authId in UserRepository first, since the request and the rows read them. The first case checks
 * the texts of one org row and its teacher row; the second taps like on two teachers in quick
 * succession and waits until both counts go up by one. Rows are laid out with AppBackend.layOut
 * before reading, and teacherList re-reads the nested list each time it is polled.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.manage.orgManage.OrgListActivity;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The attendance part's org page (StuTeachersStudyingFragment) as a parent sees it, opened as the
 * home page's org entry opens it for a parent.
 */
@RunWith(RobolectricTestRunner.class)
public class StuTeachersStudyingFragmentTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aParentSeesTheOrgsTheChildStudiesAtWithTheirTeachers() throws Exception {
        // Signs in a parent with an empty gps; the org list request sends the authId set next.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"},\"userzone\":{\"gps\":\"\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // One org with one teacher: the row should show its name, the student's name with 在读,
        // adconcnt as fans, and the teacher's pracnt as likes.
        backend.answer("appfindSelfOrganizationList", "{\"status\":\"0\",\"data\":["
                + "{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"ostatus\":\"00\",\"stname\":\"小明\",\"adconcnt\":12,"
                + "\"teaList\":[{\"uid\":\"t1\",\"tname\":\"王老师\",\"pracnt\":3}]}]}");

        // Built with an explicit intent, as the home page's org entry starts it.
        OrgListActivity activity = Robolectric.buildActivity(OrgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgListActivity.class)).setup().get();

        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter may be set only after the reply arrives, so both null and count are polled.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("auth-1", backend.fieldsOf("appfindSelfOrganizationList").get("authId"));
        // Rows are only bound once the list is laid out.
        AppBackend.layOut(list);
        View row = AppBackend.row(list, 0);
        assertEquals("彩虹画室", text(row, R.id.tv_relation));
        // stname "小明" plus "在读" gives "小明在读".
        assertEquals("小明在读", text(row, R.id.tv_studying));
        // adconcnt 12 plus "粉丝" gives "12粉丝".
        assertEquals("12粉丝", text(row, R.id.tv_comment_num));
        // Each org row holds its own RecyclerView of teachers, with the same id as the outer list.
        RecyclerView teachers = row.findViewById(R.id.recycler_view);
        AppBackend.layOut(teachers);
        assertEquals("王老师", text(AppBackend.row(teachers, 0), R.id.tv_name));
        assertEquals("3", text(AppBackend.row(teachers, 0), R.id.tv_like_num));
    }

    @Test
    public void twoTeachersLikedOneAfterTheOtherBothCountTheLike() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"},\"userzone\":{\"gps\":\"\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Two teachers with 3 and 5 likes, so one like each should show 4 and 6.
        backend.answer("appfindSelfOrganizationList", "{\"status\":\"0\",\"data\":["
                + "{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"ostatus\":\"00\",\"stname\":\"小明\",\"adconcnt\":12,"
                + "\"teaList\":[{\"uid\":\"t1\",\"tname\":\"王老师\",\"pracnt\":3},{\"uid\":\"t2\",\"tname\":\"李老师\",\"pracnt\":5}]}]}");

        OrgListActivity activity = Robolectric.buildActivity(OrgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgListActivity.class)).setup().get();

        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        RecyclerView teachers = AppBackend.row(list, 0).findViewById(R.id.recycler_view);
        AppBackend.layOut(teachers);
        // The second like is tapped before the answer to the first arrives.
        AppBackend.row(teachers, 0).findViewById(R.id.ll_like).performClick();
        // Expected: 3 becomes 4 and 5 becomes 6; if the first reply overwrote the second teacher's
        // state, one count would stay put.
        AppBackend.row(teachers, 1).findViewById(R.id.ll_like).performClick();

        // The rows may be rebound after the replies, so the nested list is looked up again on
        // every poll.
        AppBackend.waitFor(() -> "4".equals(text(AppBackend.row(teacherList(list), 0), R.id.tv_like_num))
                && "6".equals(text(AppBackend.row(teacherList(list), 1), R.id.tv_like_num)));
    }

    /**
     * Returns the teacher list of org row 0, laid out so its rows are bound.
     */
    private static RecyclerView teacherList(RecyclerView list) {
        RecyclerView teachers = AppBackend.row(list, 0).findViewById(R.id.recycler_view);
        AppBackend.layOut(teachers);
        return teachers;
    }

    /**
     * Reads the text of the TextView with that id inside a row; a missing or non-TextView id
     * throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
