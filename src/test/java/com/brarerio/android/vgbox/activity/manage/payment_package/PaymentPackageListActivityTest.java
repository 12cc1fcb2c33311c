/*
 * Opens the student course package list the way a single student's punch-in screen does, with the
 * student id and name as extras, against a stubbed appStuCoursePackageInformation answer. The
 * answer's effectiveList and invalidList fill two separate RecyclerViews. The test checks how each
 * row formats remaining hours and expiry, including an empty lasthour and a missing endtime.
 * Confirming with no package picked ends the screen with RESULT_OK and the attendance-only select
 * mode in the result intent.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentPackageListActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * findViewById searches the given view and all its descendants, so the decor view can stand in
     * for the whole screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheStudentsValidAndUsedUpPackages() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The used-up package has an empty lasthour and no endtime; the 剩余课时：0 and 暂无 checks below
        // depend on that.
        backend.answer("appStuCoursePackageInformation", "{\"status\":\"0\","
                + "\"effectiveList\":[{\"paymentid\":\"p1\",\"stid\":\"s1\",\"stids\":\"s1\",\"lasthour\":\"8\",\"endtime\":\"2027-06-30\"}],"
                + "\"invalidList\":[{\"paymentid\":\"p2\",\"stid\":\"s1\",\"stids\":\"s1\",\"lasthour\":\"\"}]}");

        // As a single student's punch-in screen opens it from its package row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentPackageListActivity.class)
                .putExtra("arg_stid", "s1")
                .putExtra("arg_stname", "小明");
        // The arg_stname extra becomes the title, and arg_stid is sent as the request's stid.
        PaymentPackageListActivity activity = Robolectric.buildActivity(PaymentPackageListActivity.class, intent).setup().get();
        assertEquals("小明", text(activity.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView effective = activity.findViewById(R.id.rv_effective_list);
        RecyclerView invalid = activity.findViewById(R.id.rv_invalid);
        // Both lists must hold their one item before any row is read.
        AppBackend.waitFor(() -> effective.getAdapter().getItemCount() == 1 && invalid.getAdapter().getItemCount() == 1);
        assertEquals("s1", backend.fieldsOf("appStuCoursePackageInformation").get("stid"));

        // Laying out the decor view makes both RecyclerViews create their rows at once.
        AppBackend.layOut(activity.getWindow().getDecorView());
        // startsWith allows for further text after the hours figure.
        assertTrue(text(effective.getChildAt(0), R.id.tv_remaining_hours).startsWith("剩余课时：8"));
        assertEquals("有效期至:2027-06-30", text(effective.getChildAt(0), R.id.tv_expiry_date));
        // An empty lasthour is shown as 0.
        assertTrue(text(invalid.getChildAt(0), R.id.tv_remaining_hours).startsWith("剩余课时：0"));
        // The two expiry strings differ in their colon: a full-width one in the no-date case and
        // an ASCII one in the dated case. Each is matched exactly as written.
        assertEquals("有效期至：暂无", text(invalid.getChildAt(0), R.id.tv_expiry_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_hint_2).getVisibility());

        // No package picked: the punch-in counts attendance only.
        TestScreens.click(activity.findViewById(R.id.ll_comfirm));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 makes a missing extra fail the check rather than match a mode.
        assertEquals(PaymentPackageListActivity.SelectMode.ATTENDANCE_ONLY_MODE,
                shadowOf(activity).getResultIntent().getIntExtra("arg_select_course_pkg_type", -1));
    }
}
