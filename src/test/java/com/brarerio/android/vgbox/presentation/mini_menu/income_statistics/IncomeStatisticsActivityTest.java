/*
 * Four tests on the income statistics screen, which holds a detail tab, a student list tab and a
 * renewal tab, each as a fragment that is found by type in the fragment manager. They check the
 * renewal rows' texts and paging fields, and that a refused refresh of the student list keeps the
 * next page number. They also check that the date dialog opens on an earliest date that has a time
 * part, and that a batch renewal reminder joins the chosen students' class names. Each test sets
 * the user and the replies before building the screen, since the tabs load as they are shown.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail.IncomeDetailFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list.IncomeRenewalFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list.MutiSendMsgRemindActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list.SetRenewalReasonAndSendActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list.IncomeStuListFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeStatisticsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theRenewalTabListsTheStudentsToRemind() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // The authId is set here so that the authId assert below has a known value.
        UserRepository.getInstance().setAuthId("auth-1");
        // Row one (typesign 00, lasthour 2.0) should show hours; row two (typesign 02,
        // daysRemaining 5) should show days, and its negative surplus is checked below.
        backend.answer("appOrgIncomeRenewalsRemind", "{\"status\":\"0\",\"renewalssurplus\":\"100.00\","
                + "\"renewalsdays\":\"7\",\"renewalshour\":\"2\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"小明\",\"claname\":\"少儿美术\",\"typesign\":\"00\",\"lasthour\":2.0,"
                + "\"surplus\":80.5,\"endtime\":\"2027-01-10\"},"
                + "{\"stid\":\"s2\",\"stname\":\"小红\",\"claname\":\"钢琴一对一\",\"typesign\":\"02\",\"daysRemaining\":\"5\","
                + "\"surplus\":-3}]}");

        // As the mini menu's "收入统计" entry opens it.
        IncomeStatisticsActivity activity = Robolectric.buildActivity(IncomeStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeStatisticsActivity.class)).setup().get();
        TestScreens.click(activity.findViewById(R.id.rl_renewal));

        IncomeRenewalFragment renewal = null;
        // The loop keeps the last IncomeRenewalFragment found; if none is present, renewal stays
        // null and the next line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IncomeRenewalFragment) {
                renewal = (IncomeRenewalFragment) fragment;
            }
        }
        final RecyclerView list = renewal.getView().findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        View first = AppBackend.row(list, 0);
        View second = AppBackend.row(list, 1);
        assertEquals("小明", text(first, R.id.tv_class_name));
        assertEquals("少儿美术", text(first, R.id.tv_course_name));
        // lasthour 2.0 is shown as "2课时", with the fraction dropped.
        assertEquals("2课时", text(first, R.id.tv_left_hour));
        assertEquals("2027-01-10到期", text(first, R.id.tv_end_time));
        assertEquals("5天", text(second, R.id.tv_left_hour));
        // A surplus of -3 is shown as "¥0.00": a negative amount left shows zero with two
        // decimals.
        assertEquals("¥0.00", text(second, R.id.tv_last_money));

        Map<String, String> fields = backend.fieldsOf("appOrgIncomeRenewalsRemind");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("1", fields.get("pageNo"));
        // The first renewal load asks for page 1 with 20 rows.
        assertEquals("20", fields.get("pageSize"));
    }

    /** A refused refresh keeps the two pages shown, so the next load-more asks for page 3, not page 2 again. */
    @Test
    public void aRefusedRefreshOfTheStudentListKeepsTheNextPage() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // Page 1 of 4, two students on it.
        backend.answer("appOrgIncomeStuList", stuPage(1));
        IncomeStatisticsActivity activity = Robolectric.buildActivity(IncomeStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeStatisticsActivity.class)).setup().get();
        TestScreens.click(activity.findViewById(R.id.rl_stu_list));
        IncomeStuListFragment stuList = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IncomeStuListFragment) {
                stuList = (IncomeStuListFragment) fragment;
            }
        }
        final RecyclerView list = stuList.getView().findViewById(R.id.rv);
        SmartRefreshLayout refresh = stuList.getView().findViewById(R.id.refresh_layout);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The reply is swapped before the load-more, so page 2 answers it and the count goes from
        // 2 to 4.
        backend.answer("appOrgIncomeStuList", stuPage(2));
        refresh.autoLoadMore();
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 4);

        // A refused reply that carries errDetailMsg rather than data.
        backend.answer("appOrgIncomeStuList", "{\"status\":\"1\",\"errDetailMsg\":\"服务器繁忙\"}");
        refresh.autoRefresh();
        // The test waits both for the refresh's page-1 request and for the layout to return to
        // None, so the failure has been handled before the next load-more.
        AppBackend.waitFor(() -> "1".equals(backend.fieldsOf("appOrgIncomeStuList").get("pageNo"))
                && refresh.getState() == RefreshState.None);
        // After the failure, four rows remain, so the next load-more should ask for page 3 and
        // bring the count to 6; a reset page counter would ask for page 2.
        backend.answer("appOrgIncomeStuList", stuPage(3));
        refresh.autoLoadMore();
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("3", backend.fieldsOf("appOrgIncomeStuList").get("pageNo"));
    }

    /** An earliest date sent with a time part is the date dialog's lower bound: the dialog opens on it. */
    @Test
    public void theDateDialogOpensWhenTheEarliestDateHasATime() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // earliestDate carries a time part, 10:20:00, which the dialog must accept as its lower
        // bound.
        backend.answer("appOrgIncomeHistoricalData", "{\"status\":\"0\",\"earliestDate\":\"2019-03-05 10:20:00\","
                + "\"totalIncome\":12.5}");
        IncomeStatisticsActivity activity = Robolectric.buildActivity(IncomeStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeStatisticsActivity.class)).setup().get();
        // The detail fragment is found without clicking a tab, so it is among the fragments right
        // after setup.
        IncomeDetailFragment detail = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IncomeDetailFragment) {
                detail = (IncomeDetailFragment) fragment;
            }
        }
        final View page = detail.getView();
        // 12.5 is shown as "¥12.5", with no padding to two decimals, unlike the "¥0.00" in the
        // renewal row.
        AppBackend.waitFor(() -> "¥12.5".equals(text(page, R.id.tv_all_income)));

        TestScreens.click(page.findViewById(R.id.fl_statistic));

        Dialog dates = ShadowDialog.getLatestDialog();
        assertTrue(dates != null && dates.isShowing());
        // The start field shows the earliest date in full, time included.
        assertEquals("2019-03-05 10:20:00", text(dates.findViewById(android.R.id.content), R.id.tv_start_time));
    }

    /** Page pageNo of 4 of the income student list, two students on it. */
    @Test
    public void aBatchRenewalReminderNamesTheChosenStudentsClasses() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appOrgIncomeRenewalsRemind", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"claname\":\"少儿美术\",\"paymentid\":\"p1\",\"typesign\":\"00\"},"
                + "{\"stid\":\"s2\",\"stname\":\"小红\",\"claid\":\"c2\",\"claname\":\"钢琴一对一\",\"paymentid\":\"p2\",\"typesign\":\"00\"}]}");
        IncomeStatisticsActivity activity = Robolectric.buildActivity(IncomeStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeStatisticsActivity.class)).setup().get();
        TestScreens.click(activity.findViewById(R.id.rl_renewal));
        // The renewal list must have been requested before the batch screen opens.
        AppBackend.waitFor(() -> backend.server.lastRequest("appOrgIncomeRenewalsRemind") != null);
        // 批量提醒: both students ticked, then 发送.
        TestScreens.click(activity.findViewById(R.id.fl_muti_remind));
        Activity batch = Robolectric.buildActivity(MutiSendMsgRemindActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = batch.findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        // Both checkboxes are ticked in row order, which is the order the class names are joined
        // below.
        TestScreens.click(AppBackend.row(list, 0).findViewById(R.id.checkbox));
        TestScreens.click(AppBackend.row(list, 1).findViewById(R.id.checkbox));
        TestScreens.click(batch.findViewById(R.id.ll_send));
        Activity send = Robolectric.buildActivity(SetRenewalReasonAndSendActivity.class,
                shadowOf(batch).getNextStartedActivity()).setup().get();
        // The first reason is chosen before fl_bottom sends.
        TestScreens.click(send.findViewById(R.id.rl_reason_1));
        TestScreens.click(send.findViewById(R.id.fl_bottom));

        // Each chosen class name is followed by a comma, the last one included: "少儿美术," then
        // "钢琴一对一,".
        assertEquals("少儿美术,钢琴一对一,", backend.fieldsOf("appSendRenewSms").get("sendclanames"));
    }

    /**
     * Example: stuPage(2) gives currentPage 2, pageSize 2, totalPages 4 and totalRows 8, with
     * students s2a (学员2a) and s2b (学员2b), so each page adds two rows.
     */
    private static String stuPage(int pageNo) {
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":" + pageNo + ",\"pageSize\":2,\"totalPages\":4,"
                + "\"totalRows\":8},\"data\":[{\"stid\":\"s" + pageNo + "a\",\"stname\":\"学员" + pageNo + "a\"},"
                + "{\"stid\":\"s" + pageNo + "b\",\"stname\":\"学员" + pageNo + "b\"}]}";
    }

    /**
     * The view under id is cast to TextView, so the id must name a TextView or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
