/*
 * Tests the organisation boss's enrolment management under Robolectric. signInAsBoss stores a user
 * with organisation o1 and auth id auth-1. openWaiting serves a waiting-for-follow-up list and
 * opens the screen, returning once the rows are there. Tests check row texts and age formats, the
 * request fields, and paging of the logging list after a refresh. They also check paging of the
 * waiting list after a failed load-more, digit filtering of the contact phone, and the permissions
 * save. loggingPage builds numbered page replies, and pullUpAtTheEnd scrolls to the end and pulls
 * up to load more.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.AddPotentialStudentsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_contact_way.SetContactWayActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging.StudentsLoggingActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnrollManageActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** The org boss, stored as login stores the decrypted user. */
    static void signInAsBoss() {
        // roleid 05 with organisation o1 and auth id auth-1; the first list test checks that o1
        // and auth-1 reach its request.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\",\"napicurl\":\"\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
    }

    @Test
    public void listsThePotentialStudentsWaitingForFollowUp() throws Exception {
        // The first student has an age, a phone and entrytype 01. The second has age 0 with
        // agemonth 5, a QQ number and entrytype 02. The expected texts below cover each shape.
        EnrollManageActivity activity = openWaiting("{\"id\":\"e1\",\"ename\":\"小明\",\"age\":\"6\",\"phone\":\"13900000001\",\"priority\":\"01\",\"entrytype\":\"01\"},"
                + "{\"id\":\"e2\",\"ename\":\"小红\",\"age\":\"0\",\"agemonth\":\"5\",\"qqnumber\":\"12345\",\"entrytype\":\"02\"}", 2);
        final RecyclerView list = activity.findViewById(R.id.rv_waiting_follow_up);
        AppBackend.layOut(list);
        assertEquals("小明", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("电话：13900000001", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_contact_way)).getText().toString());
        // With age 0 the months are shown instead, giving 5个月.
        assertEquals("5个月", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_age)).getText().toString());
        assertEquals("QQ：12345", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_contact_way)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_waiting_follow_up_num)).getText().toString());

        // Several requests use the same path, so the loop picks the one with studentstatus 00 and
        // checks its fields; if none was sent, waitingAsked stays false and the test fails.
        boolean waitingAsked = false;
        for (BackendStub.Request request : backend.server.requests()) {
            if (request.path.equals("appEnrolStudentsManage/getEnrolStudentList")
                    && "00".equals(request.fields.get("studentstatus"))) {
                waitingAsked = true;
                assertEquals("o1", request.fields.get("orgid"));
                assertEquals("auth-1", request.fields.get("authId"));
            }
        }
        assertTrue(waitingAsked);
    }

    @Test
    public void aChildBornTenYearsAgoTodayIsTen() throws Exception {
        // The birthday is computed from today, so the expected age stays 10 on any run day.
        RecyclerView list = openWaiting("{\"id\":\"e3\",\"ename\":\"小刚\",\"birthday\":\"" + LocalDate.now().minusYears(10) + "\"}", 1)
                .findViewById(R.id.rv_waiting_follow_up);
        assertEquals("10", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_age)).getText().toString());
    }

    /** Signs in as the boss and opens 潜在生源 serving these students waiting for follow-up; waits for its rows. */
    private EnrollManageActivity openWaiting(String students, int rows) throws Exception {
        signInAsBoss();
        // totalRows is set to rows, and students is spliced in as the list array, so an empty
        // string gives an empty list.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":" + rows + "},\"list\":[" + students + "]}");
        // As the mini menu's "潜在生源" entry opens it.
        EnrollManageActivity activity = Robolectric.buildActivity(EnrollManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollManageActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_waiting_follow_up);
        // Also waits for the adapter to exist, since the list may have none right after setup.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return activity;
    }

    /** 生源录入 paged to its short last page, then pulled down to a longer list: a pull up at its end asks for its page 2 and appends the rows. */
    @Test
    public void aPullDownAfterTheLastPageLetsTheLoggingListLoadMore() throws Exception {
        // 潜在生源 → 生源录入
        EnrollManageActivity manage = openWaiting("", 0);
        // Served to the logging screen as it opens: page 1 of 2 with 20 rows named 旧1-1 to 旧1-20.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", loggingPage(1, 2, 20, "旧"));
        TestScreens.click(manage.findViewById(R.id.ll_student_logging));
        StudentsLoggingActivity logging = Robolectric.buildActivity(StudentsLoggingActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        RecyclerView list = logging.findViewById(R.id.recycler_view);
        View refresh = logging.findViewById(R.id.smart_refresh_layout);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 20);

        // Page 2 of 2 has 3 rows, so the list grows to 23 and is on its last page.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", loggingPage(2, 2, 3, "旧"));
        pullUpAtTheEnd(list, refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 23);

        // The refresh serves a fresh page 1 that reports 3 pages, so loading more is possible
        // again.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", loggingPage(1, 3, 20, "新"));
        // Asks for row 0 so the list is at its top before the pull down.
        AppBackend.row(list, 0);
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        // The refresh replaces the rows rather than appending them: 20, not 43.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 20);

        backend.answer("appEnrolStudentsManage/getEnrolStudentList", loggingPage(2, 3, 20, "新"));
        pullUpAtTheEnd(list, refresh);
        // Appending page 2 gives 40 rows. pageNo 2 shows that paging restarted from the refresh
        // instead of going on to 3. Row 20 is the first row of the new page 2, so it is named
        // 新2-1.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 40);
        assertEquals("2", backend.fieldsOf("appEnrolStudentsManage/getEnrolStudentList").get("pageNo"));
        assertEquals("新2-1", ((TextView) AppBackend.row(list, 20).findViewById(R.id.tv_name)).getText().toString());
    }

    /** A failed load-more of the waiting list, tried again, asks again for the page that failed. */
    @Test
    public void aFailedLoadMoreOfTheWaitingListAsksForTheSamePageAgain() throws Exception {
        signInAsBoss();
        // Page 1 of 2 with 20 rows fills the waiting list.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", loggingPage(1, 2, 20, "待"));
        EnrollManageActivity activity = Robolectric.buildActivity(EnrollManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollManageActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_waiting_follow_up);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // The list's direct parent is expected to be the refresh layout; the cast fails otherwise.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        // A plain-text reply fails the load-more, and the failure shows as the toast waited for
        // below.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", "服务器繁忙");
        refresh.autoLoadMore();
        AppBackend.waitFor(() -> "获取待跟进学员失败".equals(ShadowToast.getTextOfLatestToast()));

        // The retry must ask for page 2 again, not 3, and append its 3 rows to reach 23.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", loggingPage(2, 2, 3, "待"));
        refresh.autoLoadMore();
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("2", backend.fieldsOf("appEnrolStudentsManage/getEnrolStudentList").get("pageNo"));
    }

    /** Page pageNo of totalPages of 生源录入, with rows students named prefix + pageNo-n. */
    private static String loggingPage(int pageNo, int totalPages, int rows, String prefix) {
        // For pageNo 2, rows 3 and prefix 新 the names are 新2-1, 新2-2 and 新2-3, each used as both
        // id and ename; rows 0 gives an empty list.
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= rows; i++) {
            String name = prefix + pageNo + "-" + i;
            list.append(i > 1 ? "," : "").append("{\"id\":\"").append(name).append("\",\"ename\":\"").append(name)
                    .append("\",\"createtime\":\"2026-01-05 10:00:00\"}");
        }
        // The pager always says pageSize 20 and carries no totalRows, so a short page differs only
        // in its row count and currentPage against totalPages.
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":" + pageNo + ",\"pageSize\":20,\"totalPages\":"
                + totalPages + "},\"list\":[" + list + "]}";
    }

    /** Scrolls the list to its last row and pulls up past it. */
    private static void pullUpAtTheEnd(RecyclerView list, View refresh) {
        // Asks for the last row first, so the list is at its end when the pull up starts.
        AppBackend.row(list, list.getAdapter().getItemCount() - 1);
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
    }

    @Test
    public void theContactPhoneRefusesLetters() throws Exception {
        // 潜在生源 → 添加生源 → 联系方式
        EnrollManageActivity manage = openWaiting("", 0);
        TestScreens.click(manage.findViewById(R.id.ll_add_source_student));
        AddPotentialStudentsActivity add = Robolectric.buildActivity(AddPotentialStudentsActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        TestScreens.click(add.findViewById(R.id.rl_contact_way));
        SetContactWayActivity contact = Robolectric.buildActivity(SetContactWayActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        TextView phone = contact.findViewById(R.id.et_phone);
        TextView confirm = contact.findViewById(R.id.btn_top_bar_right);

        // The letter b is dropped, leaving ten digits, and confirm stays unselected until the
        // eleventh digit is typed.
        TestScreens.type(phone, "1590b123456");
        assertEquals("1590123456", phone.getText().toString());
        assertFalse(confirm.isSelected());
        TestScreens.type(phone, "7");
        assertTrue(confirm.isSelected());
        TestScreens.click(confirm);
        // Confirm hands the eleven-digit phone back in the result intent under
        // SetContactWayActivity.PHONE.
        assertEquals("15901234567", shadowOf(contact).getResultIntent().getStringExtra(SetContactWayActivity.PHONE));
    }

    @Test
    public void permissionsSaveTheLoadedShopOwnerChoiceWithTheChangedAdminChoice() throws Exception {
        signInAsBoss();
        // Loaded as boss 01, administrators 01 and shopowner 00; the test waits on the shop
        // owner's unselected row before acting.
        backend.answer("appEnrolStudentsManage/selectTeaJurisdiction", "{\"status\":\"0\","
                + "\"teaJurisdiction\":{\"boss\":\"01\",\"administrators\":\"01\",\"shopowner\":\"00\"}}");
        // 潜在生源 → 设置
        EnrollManageActivity manage = Robolectric.buildActivity(EnrollManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollManageActivity.class)).setup().get();
        TestScreens.click(manage.findViewById(R.id.iv_setting));
        EnrollPermissionActivity activity = Robolectric.buildActivity(EnrollPermissionActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        AppBackend.waitFor(() -> activity.findViewById(R.id.ll_shop_owner_unselected).isSelected());
        // Save starts disabled while nothing has changed.
        assertFalse(activity.findViewById(R.id.btn_top_bar_right).isEnabled());

        // Tapping the admin's unselected option sends administrators 00, while shopowner keeps the
        // loaded 00.
        TestScreens.click(activity.findViewById(R.id.ll_super_admin_unselected));
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        Map<String, String> fields = backend.fieldsOf("appEnrolStudentsManage/updateTeaJurisdiction");
        assertEquals("00", fields.get("administrators"));
        assertEquals("00", fields.get("shopowner"));
    }
}
