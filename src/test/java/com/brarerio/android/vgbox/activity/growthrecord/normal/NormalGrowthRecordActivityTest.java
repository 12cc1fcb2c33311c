/*
 * Exercises the parent's growth record list against the backend's replies for
 * appfindGrowthrecordList. The first test checks the first-page request, the bracketed count in
 * the title, and the org, course and student in each row. The second starts from an empty reply,
 * which hides the list, then pauses and resumes the screen and sees the new record listed. The
 * third shows a record whose reply becomes its summary; after a reload without that reply, the
 * same row shows the record's content and the homework icon.
 */
package com.brarerio.android.vgbox.activity.growthrecord.normal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A parent's growth records, as the home page's growth record entry opens them for a normal user. */
@RunWith(RobolectricTestRunner.class)
public class NormalGrowthRecordActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Reads the text of a view inside a laid-out row, and the view must be a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheChildsRecordsPerClass() throws Exception {
        // Each test signs in a user with role "01" and an auth id before opening the screen.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Two records of different types and classes on one page, with totalRows 2.
        backend.answer("appfindGrowthrecordList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"type\":\"03\",\"oname\":\"演示机构\",\"claname\":\"美术一班\",\"stname\":\"小明\",\"content\":\"画一幅秋天\",\"createtime\":\"2026-12-01 10:00:00\"},"
                + "{\"type\":\"04\",\"oname\":\"演示机构\",\"claname\":\"舞蹈班\",\"stname\":\"小明\",\"content\":\"周六停课\",\"createtime\":\"2026-12-02 10:00:00\"}]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalGrowthRecordActivity.class)
                .putExtra("count", "2");
        NormalGrowthRecordActivity activity = Robolectric.buildActivity(NormalGrowthRecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_growth_record);
        // Here the adapter count equals the record count, with no header or footer rows around
        // them.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first load asks for page 1.
        assertEquals("1", backend.fieldsOf("appfindGrowthrecordList").get("pageNo"));
        // The title ends with the count in brackets: 2 here, matching both the extra and the
        // records loaded.
        assertEquals("历史消息(2)", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        AppBackend.layOut(list);
        assertEquals("演示机构", text(list.getChildAt(0), R.id.tv_org_name));
        assertEquals("美术一班", text(list.getChildAt(0), R.id.tv_course));
        assertEquals("小明", text(list.getChildAt(0), R.id.tv_student_name));
        // Rows keep the server's order, so the second record's class shows in the second row.
        assertEquals("舞蹈班", text(list.getChildAt(1), R.id.tv_course));
    }

    @Test
    public void showsTheRecordsThatComeAfterAnEmptyList() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // An empty data array with no pager.
        backend.answer("appfindGrowthrecordList", "{\"status\":\"0\",\"data\":[]}");
        ActivityController<NormalGrowthRecordActivity> screen = Robolectric.buildActivity(NormalGrowthRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalGrowthRecordActivity.class).putExtra("count", "0")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_growth_record);
        // An empty first page hides the list entirely, not just its rows.
        AppBackend.waitFor(() -> list.getVisibility() == View.GONE);

        // a record comes in, and the user comes back to the screen
        backend.answer("appfindGrowthrecordList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"type\":\"03\",\"oname\":\"演示机构\",\"claname\":\"美术一班\",\"stname\":\"小明\",\"content\":\"画一幅秋天\",\"createtime\":\"2026-12-01 10:00:00\"}]}");
        // Pausing and resuming makes the screen ask again, and that request gets the newer reply
        // registered just above.
        screen.pause().resume();
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The title follows the reloaded record, showing 1 although the count extra was "0".
        assertEquals("历史消息(1)", ((TextView) screen.get().findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aRecordShownWhereAReplyWasShowsItsOwnIcon() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // commentmap holds a reply to the record, with its author, text and time.
        backend.answer("appfindGrowthrecordList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"type\":\"03\",\"oname\":\"演示机构\",\"claname\":\"美术一班\",\"stname\":\"小明\",\"content\":\"画一幅秋天\","
                + "\"commentmap\":{\"uname\":\"王老师\",\"comment\":\"画得好\",\"createtime\":\"2026-12-01 11:00:00\"}}]}");
        ActivityController<NormalGrowthRecordActivity> screen = Robolectric.buildActivity(NormalGrowthRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalGrowthRecordActivity.class).putExtra("count", "1")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_growth_record);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        // With a reply present, the summary shows the reply's text instead of the record's
        // content.
        assertEquals("画得好", text(list.getChildAt(0), R.id.tv_record_simple_detail));

        // the reply is read, and the user comes back to the plain homework record
        backend.answer("appfindGrowthrecordList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"type\":\"03\",\"oname\":\"演示机构\",\"claname\":\"美术一班\",\"stname\":\"小明\",\"content\":\"画一幅冬天\"}]}");
        screen.pause().resume();
        // The list is laid out again on every poll, since the row only shows the reloaded text
        // after a layout pass.
        AppBackend.waitFor(() -> {
            AppBackend.layOut(list);
            return "画一幅冬天".equals(text(list.getChildAt(0), R.id.tv_record_simple_detail));
        });
        ImageView icon = list.getChildAt(0).findViewById(R.id.iv_record_ico);
        // A type "03" record without a reply shows the work icon. The row showed a reply before,
        // so this checks that the icon is set again when the row is rebound.
        assertEquals(R.mipmap.ico_work, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
