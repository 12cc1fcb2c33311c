/*
 * Opens the student's pay-or-renewal screen the way the mini menu does, by calling the static
 * startActivity with an unread count of 0. The intent that Robolectric records on a plain host
 * activity is then used to build the real activity. Each test finds the StuPayOrRenewalFragment
 * among the support fragments, waits until its recycler_view has an adapter holding the served
 * courses, and reads rows from the fragment's view. The first test checks course labels, the count
 * header and the request fields. The second serves a failing second page and checks that the two
 * loaded rows remain.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments.StuPayOrRenewalFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StuPaymentNotificationActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void thePayOrRenewalPageListsTheStudentsCourses() throws Exception {
        // This must be set before the activity is built, because the course request is sent during
        // setup.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Two courses, of type 01 and 02, which the assertions below expect as 班课 and 一对一.
        backend.answer("appStudentFindCurriculum", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"oname\":\"彩虹画室\",\"cilname\":\"少儿素描\",\"type\":\"01\"},"
                + "{\"oname\":\"琴韵琴行\",\"cilname\":\"钢琴陪练\",\"type\":\"02\"}]}");

        // As the mini menu's "买课缴费" entry opens it, with no unread notices.
        android.app.Activity menuHost = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Under Robolectric this launches nothing: the host records the intent, and
        // getNextStartedActivity returns it together with the extras that startActivity added.
        StuPaymentNotificationActivity.startActivity(menuHost, 0);
        Intent intent = shadowOf(menuHost).getNextStartedActivity();
        StuPaymentNotificationActivity activity =
                Robolectric.buildActivity(StuPaymentNotificationActivity.class, intent).setup().get();

        // The list lives in a fragment, not in the activity's own layout; if no match is found,
        // page stays null and the lookup below throws.
        StuPayOrRenewalFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StuPayOrRenewalFragment) {
                page = (StuPayOrRenewalFragment) fragment;
            }
        }
        final RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // The adapter may be set only once data arrives, so it is checked for null before its rows
        // are counted.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        assertEquals("彩虹画室", text(list.getChildAt(0), R.id.tv_org_name));
        assertEquals("少儿素描", text(list.getChildAt(0), R.id.tv_course_name));
        assertEquals("班课", text(list.getChildAt(0), R.id.tv_course_type));
        assertEquals("一对一", text(list.getChildAt(1), R.id.tv_course_type));
        // The header joins a fixed prefix with the course count, which is 2 here.
        assertEquals("更多课程·2", text(page.getView(), R.id.tv_course_num));

        Map<String, String> fields = backend.fieldsOf("appStudentFindCurriculum");
        // The request is expected to send status 00 and to start at page 1.
        assertEquals("00", fields.get("status"));
        assertEquals("1", fields.get("pageNo"));
    }

    @Test
    public void aFailedLoadMoreKeepsTheCoursesAlreadyShown() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // totalRows 22 at pageSize 20 gives two pages, so a load-more sends a request.
        backend.answer("appStudentFindCurriculum", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":2,\"totalRows\":22},\"data\":["
                + "{\"oname\":\"彩虹画室\",\"cilname\":\"少儿素描\",\"type\":\"01\"},"
                + "{\"oname\":\"琴韵琴行\",\"cilname\":\"钢琴陪练\",\"type\":\"02\"}]}");
        android.app.Activity menuHost = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        StuPaymentNotificationActivity.startActivity(menuHost, 0);
        StuPaymentNotificationActivity activity = Robolectric.buildActivity(StuPaymentNotificationActivity.class,
                shadowOf(menuHost).getNextStartedActivity()).setup().get();
        StuPayOrRenewalFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StuPayOrRenewalFragment) {
                page = (StuPayOrRenewalFragment) fragment;
            }
        }
        final RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Status 1 with an errmsg; the test expects the errmsg text alone in the toast.
        backend.answer("appStudentFindCurriculum", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"服务器繁忙\"}");
        ((SmartRefreshLayout) page.getView().findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        AppBackend.waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // pageNo 2 shows that the failed attempt asked for the next page.
        assertEquals("2", backend.fieldsOf("appStudentFindCurriculum").get("pageNo"));
        // The failure must neither clear the loaded rows nor add to them.
        assertEquals(2, list.getAdapter().getItemCount());
        AppBackend.layOut(list);
        assertEquals("彩虹画室", text(list.getChildAt(0), R.id.tv_org_name));
        // The empty view stays hidden because rows are still shown.
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_empty_view).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
