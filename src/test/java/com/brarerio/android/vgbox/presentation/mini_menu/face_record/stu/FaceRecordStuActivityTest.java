/*
 * Two tests on the student face-record list, opened after signing in as the mini menu does for a
 * student or parent. One answers with two records and checks the names, the org names and the page
 * number sent. The other answers with a refusal and checks that the server's errmsg is shown as a
 * toast while the list stays empty.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.stu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FaceRecordStuActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** As the mini menu's "刷脸记录" entry opens it for a student or parent. */
    private FaceRecordStuActivity open() {
        // Sign-in happens before building the activity because setup runs the page's create, start
        // and resume, and with them its first load.
        MiniMenuEntry.signIn("01", "");
        return Robolectric.buildActivity(FaceRecordStuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceRecordStuActivity.class)).setup().get();
    }

    @Test
    public void listsTheStudentsFaceRecords() throws Exception {
        // totalRows 2 matches the two data entries, so the list waits for exactly two rows.
        backend.answer("appFindUserFaceByStudent", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"frid\":\"f1\",\"stname\":\"小明\",\"oname\":\"演示机构\",\"punchdate\":\"2026-12-14\",\"starttime\":\"09:00\",\"endtime\":\"10:00\"},"
                + "{\"frid\":\"f2\",\"stname\":\"小红\",\"oname\":\"星光画室\",\"punchdate\":\"2026-12-13\",\"starttime\":\"14:00\",\"endtime\":\"15:30\"}]}");
        FaceRecordStuActivity activity = open();

        final RecyclerView list = activity.findViewById(R.id.rv_face_record_stu);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("小明", "小红"), MiniMenuEntry.rowTexts(list, R.id.tv_item_face_record_stu_stu_name));
        assertEquals(Arrays.asList("演示机构", "星光画室"), MiniMenuEntry.rowTexts(list, R.id.tv_item_face_record_stu_org_name));
        Map<String, String> fields = backend.fieldsOf("appFindUserFaceByStudent");
        // The first load asks for page 1.
        assertEquals("1", fields.get("pageNo"));
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws Exception {
        // The status "1" reply carries both msg and errmsg; the toast must show errmsg, not msg.
        backend.answer("appFindUserFaceByStudent", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"登录已过期\"}");
        FaceRecordStuActivity activity = open();

        AppBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        // A refused reply adds no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_face_record_stu)).getAdapter().getItemCount());
    }
}
