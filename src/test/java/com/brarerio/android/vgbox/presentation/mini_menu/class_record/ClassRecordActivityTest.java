/*
 * Drives the class-record screens under Robolectric against a test backend that serves JSON
 * answers by API name. Each test signs in through MiniMenuEntry and registers replies with
 * backend.answer before building the activity that asks for them. It then reads views or the
 * recorded request fields. Robolectric only records the intent a tap starts, so each test takes it
 * from getNextStartedActivity and builds the next screen itself. The openList helpers are the
 * shared entry: they set up the two-class reply, wait for both rows and lay the list out so rows
 * can be fetched by position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.home.class_record.single_detail.ClassRecordSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.ClassRecordDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.CreateClassRecordActivity;
import com.brarerio.android.vgbox.util.RxApiManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassRecordActivityTest {

    /**
     * Each test gets its own backend; replies must be registered through it before setup(), since
     * setup runs the activity's lifecycle and its first request can go out there.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** The last six months' record counts that every class row carries, newest first. */
    private static final String MONTH_SUM = "\"monthSum\":[{\"month\":\"2026-12\",\"count\":2},{\"month\":\"2026-11\",\"count\":1},"
            + "{\"month\":\"2026-10\",\"count\":0},{\"month\":\"2026-09\",\"count\":0},{\"month\":\"2026-08\",\"count\":3},"
            + "{\"month\":\"2026-07\",\"count\":0}]";

    /** The list of 少儿美术A班 and 钢琴一对一, as the mini menu's "课堂记录" entry opens it. */
    private RecyclerView openList() throws Exception {
        // One page holding both rows; the overload below lets a test replace the pager, as the
        // no-pager test does by passing an empty string.
        return openList("\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},");
    }

    /**
     * The pager text is spliced in just before "data", so it must be empty or end with a comma to
     * keep the JSON valid.
     */
    private RecyclerView openList(String pager) throws Exception {
        MiniMenuEntry.signIn("05", "09");
        backend.answer("appFindClassRecordByClaid", "{\"status\":\"0\",\"msg\":\"成功\","
                + pager + "\"data\":["
                + "{\"claid\":\"c1\",\"claname\":\"少儿美术A班\",\"teaName\":\"王老师\",\"stucnt\":8,\"oneforone\":\"00\"," + MONTH_SUM + "},"
                + "{\"claid\":\"c2\",\"claname\":\"钢琴一对一\",\"teaName\":\"\",\"stucnt\":1,\"oneforone\":\"01\",\"stid\":\"s9\"," + MONTH_SUM + "}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRecordActivity.class);
        // setup() takes the activity through create, start and resume, so the class list request
        // is made here.
        ClassRecordActivity activity = Robolectric.buildActivity(ClassRecordActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_class_record_list);
        // The adapter may be set only after the reply is parsed, so both the null check and the
        // count of two are awaited; laying out afterwards gives the RecyclerView real child views
        // for row().
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        return list;
    }

    @Test
    public void addingAClassRecordShowsNoSendTargets() throws Exception {
        RecyclerView list = openList();
        TestScreens.click(AppBackend.row(list, 0));
        // The detail screen is built from the intent the list started, so it receives the extras
        // the list put into it.
        Activity detail = Robolectric.buildActivity(ClassRecordDetailActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
        TestScreens.click(detail.findViewById(R.id.fl_send_comment_record));
        Activity add = Robolectric.buildActivity(CreateClassRecordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // isShown is false if the row or any parent is not visible, so the check holds however the
        // form hides the send-target row.
        assertFalse(add.findViewById(R.id.rl_select_send_target).isShown());
    }

    /** A class's record of five lines shows three and 全文: a tap on its text opens the record. */
    @Test
    public void aTapOnALongRecordsTextOpensIt() throws Exception {
        RecyclerView list = openList();
        // The content has five lines split by escaped newlines, and recid, remarkid and batchid
        // all differ, so the extra asserted below shows which id the tap passes on.
        backend.answer("appFindClassRecordDetailsByClass", "{\"status\":\"0\",\"msg\":\"成功\",\"pager\":{\"currentPage\":1,\"pageSize\":10,"
                + "\"totalPages\":1,\"totalRows\":1},\"data\":[{\"monthdate\":\"2026-12\",\"list\":[{\"recid\":\"r1\",\"remarkid\":\"m1\","
                + "\"batchid\":\"b1\",\"type\":\"00\",\"name\":\"王老师\",\"content\":\"第1行\\n第2行\\n第3行\\n第4行\\n第5行\","
                + "\"createtime\":\"2026-12-01 10:00:00\"}]}]}");
        TestScreens.click(AppBackend.row(list, 0));
        Activity detail = Robolectric.buildActivity(ClassRecordDetailActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
        RecyclerView records = detail.findViewById(R.id.rv_record);
        // The records list groups by month: row 0 is the month, and its nested rv_month_data list
        // holds the record whose text is read.
        AppBackend.waitFor(() -> records.getAdapter().getItemCount() == 1);
        TextView text = AppBackend.row((RecyclerView) AppBackend.row(records, 0).findViewById(R.id.rv_month_data), 0)
                .findViewById(R.id.tv_record_text_content);
        assertEquals("第1行\n第2行\n第3行... 全文", text.getText().toString());
        TestScreens.clickThrough(text);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertTrue("the tap opened nothing", opened != null);
        assertEquals(ClassRecordSingleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Of r1, m1 and b1, only the remark id m1 is expected under remarkId.
        assertEquals("m1", opened.getStringExtra("remarkId"));
    }

    @Test
    public void aReplyWithoutAPagerStillListsTheClasses() throws Exception {
        // With no pager the reply still holds its two rows, so openList's wait for two items must
        // pass; the toast check shows that no error surfaced for the missing pager.
        RecyclerView list = openList("");
        assertEquals("钢琴一对一", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_class_name)).getText().toString());
        assertNull("an error was shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheClassesWithTheirRecords() throws Exception {
        final RecyclerView list = openList();
        assertEquals("少儿美术A班", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("王老师", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("钢琴一对一", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_class_name)).getText().toString());
        // The second row's empty teaName is replaced by a fixed placeholder text rather than shown
        // blank.
        assertEquals("暂无导师信息", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_teacher_name)).getText().toString());

        // The recorded fields show the list is asked for from page 1 with the signed-in authId.
        Map<String, String> fields = backend.fieldsOf("appFindClassRecordByClaid");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("00", fields.get("timeflag"));
        assertEquals("1", fields.get("pageNo"));
    }

    /** A pull down on the classes while their first load is still on its way asks the server for them once. */
    @Test
    public void aPullWhileTheClassesLoadAsksForThemOnce() throws Exception {
        // A slow network: the requests go out only when the test lets them.
        TestScheduler network = new TestScheduler();
        // RxJava 1's hook swaps every Schedulers.io() for the TestScheduler, so requests
        // subscribed on io wait until triggerActions; the swap must come before the activity is
        // built to hold back the first load.
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        try {
            MiniMenuEntry.signIn("05", "09");
            ClassRecordActivity activity = Robolectric.buildActivity(ClassRecordActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ClassRecordActivity.class)).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_class_record_list);
            // The list's direct parent is taken as the pull-to-refresh container that receives the
            // drag.
            View refresh = (View) list.getParent();
            AppBackend.layOut(list);
            // The pull and release happen while the first load is still held on the test
            // scheduler.
            TestScreens.pullDown(refresh);
            TestScreens.letGo(refresh);
        } finally {
            // Resetting in finally restores the default schedulers even if setup throws; work
            // already queued on the TestScheduler still runs when triggered below.
            RxJavaHooks.reset();
        }
        network.triggerActions();
        // Waits until RxApiManager no longer holds the key built from this name and the org cache
        // suffix, so the count below is taken after the pending calls settle.
        AppBackend.waitFor(() -> !RxApiManager.get().ifHasKey("appFindRecordByClaid" + UserRepository.getInstance().getOrgCacheKeySuffix()));
        long asked = backend.server.requests().stream().filter(r -> r.path.equals("appFindClassRecordByClaid")).count();
        // Exactly one recorded request means the pull during loading did not add a second call.
        assertEquals(1, asked);
    }
}
