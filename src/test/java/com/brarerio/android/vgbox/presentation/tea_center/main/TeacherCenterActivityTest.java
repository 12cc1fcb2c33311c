/*
 * Checks that the teacher centre lists an org's teachers with the texts each row derives from the
 * server's fields, and that it asks for the first page. A signed-in user is put in UserRepository,
 * and the AppBackend rule is given a canned appTeacherCenter reply with two teachers. The activity
 * is built from a plain intent. The test then waits for the list to fill, lays it out and reads
 * each row's TextViews. Last, it reads back the form fields of the request the screen sent.
 */
package com.brarerio.android.vgbox.presentation.tea_center.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TeacherCenterActivityTest {

    /**
     * Serves canned JSON by endpoint name through answer, and keeps each request so that fieldsOf
     * can return what the screen posted.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheOrgsTeachers() throws Exception {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The user bean is put in the repository before the activity is built, so it is already
        // there when the screen starts.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // The first teacher has notesname, todayclass and nexttime set. The second has only a
        // name, a bare nexttime and haveclasstype. The row texts asserted below are checked
        // against these two sets of fields.
        backend.answer("appTeacherCenter", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":30,\"totalPages\":1,\"totalRows\":2},"
                + "\"teInfo\":{\"uid\":\"u1\",\"name\":\"张校长\",\"teapunch\":\"01\",\"punchtype\":\"00\"},\"data\":["
                + "{\"uid\":\"t1\",\"name\":\"王芳\",\"notesname\":\"美术\",\"label\":\"主讲\",\"todayclass\":2,"
                + "\"nexttime\":\"14:00\",\"punchtype\":\"01\"},"
                + "{\"uid\":\"t2\",\"name\":\"李强\",\"nexttime\":\"25\",\"punchtype\":\"00\",\"haveclasstype\":\"00\"}]}");

        // As the home page's teacher-centre entry opens it.
        TeacherCenterActivity activity = Robolectric.buildActivity(TeacherCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherCenterActivity.class)).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_tea_list);
        // Loading is asynchronous, so the test polls until both teachers are in the adapter.
        // layOut then measures the list so that row can return bound child views.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        View first = AppBackend.row(list, 0);
        View second = AppBackend.row(list, 1);
        // Worked example: name "王芳" with notesname "美术" gives "王芳(美术)". todayclass 2 gives
        // "今日课程·2". nexttime "14:00" gives "下次上课：今天 14:00".
        assertEquals("王芳(美术)", text(first, R.id.tv_name));
        assertEquals("今日课程·2", text(first, R.id.tv_today_course));
        assertEquals("下次上课：今天 14:00", text(first, R.id.tv_info));
        assertEquals("已下班", text(first, R.id.tv_work_status));
        // With no notesname the name has no brackets, and the info line shows the no-schedule text
        // instead of the "25" sent as nexttime.
        assertEquals("李强", text(second, R.id.tv_name));
        assertEquals("今日暂无排课信息", text(second, R.id.tv_info));
        assertEquals("正在上课", text(second, R.id.tv_work_status));

        // The first load must ask for page 1 with 30 rows per page.
        Map<String, String> fields = backend.fieldsOf("appTeacherCenter");
        assertEquals("1", fields.get("pageNo"));
        assertEquals("30", fields.get("pageSize"));
    }

    /**
     * Assumes the id names a TextView inside the given row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
