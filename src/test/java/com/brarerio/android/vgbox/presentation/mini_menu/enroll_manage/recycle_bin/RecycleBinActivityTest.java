/*
 * Signs in a teacher with uid t7, opens the recycle bin through the enrolment screen's more menu,
 * and checks the texts of the one removed student's row. It then finds the bin's own list request
 * among every recorded request and checks which owner fields it carries. The enrolment pages use
 * the same list path, so the bin's request is picked out by its delflg field.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManageActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's recycle bin holds only what that teacher removed, not the whole org's. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aTeacherSeesOnlyTheStudentsTheyRemoved() throws Exception {
        // The uid t7 is what the updateuid assert expects.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"t7\",\"roleid\":\"03\","
                + "\"ridchildren\":\"02\"},\"teacher\":{\"name\":\"王老师\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // The reply's ename, wxnumber and delreason are read back by the row asserts below.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"id\":\"e9\",\"ename\":\"小刚\",\"age\":\"7\",\"wxnumber\":\"xg2019\",\"delreason\":\"已报名别家\","
                + "\"updatename\":\"王老师\"}]}");

        // The enrolment screen's "more" menu holds the recycle bin.
        EnrollManageActivity enroll = Robolectric.buildActivity(EnrollManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollManageActivity.class)).setup().get();
        TestScreens.click(enroll.findViewById(R.id.iv_more));
        // The more button opens a dialog whose listview holds the menu, with the recycle bin as
        // item 0.
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // performItemClick with a null view fires the list's item listener as a tap on position 0.
        menu.performItemClick(null, 0, 0);
        Intent next = shadowOf(enroll).getNextStartedActivity();
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class, next).setup().get();

        final RecyclerView list = bin.findViewById(R.id.rv_recycle_bin);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Laying out the list makes its rows into children, so that getChildAt(0) returns the
        // first row.
        AppBackend.layOut(list);
        assertEquals("小刚", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The contact line puts the 微信： prefix before the wxnumber.
        assertEquals("微信：xg2019", ((TextView) list.getChildAt(0).findViewById(R.id.tv_contact_way)).getText().toString());
        assertEquals("已报名别家", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // The enrolment pages ask the same path; the bin's request is the one with delflg "10".
        Map<String, String> fields = null;
        // The loop keeps the last matching request, so if the bin asked more than once, the latest
        // fields are checked; if none matched, fields stays null and the assert below throws.
        for (BackendStub.Request request : backend.server.requests()) {
            if ("10".equals(request.fields.get("delflg"))) {
                fields = request.fields;
            }
        }
        assertEquals("t7", fields.get("updateuid"));
        // No orgid: the bin filters by the teacher who removed the students, not by the org.
        assertNull(fields.get("orgid"));
    }
}
