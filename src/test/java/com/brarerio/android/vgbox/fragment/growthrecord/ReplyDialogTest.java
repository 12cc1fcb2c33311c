/*
 * Drives the growth record detail screen under Robolectric to check the reply dialog of one list
 * row. Each test signs a user into UserRepository, scripts the list request on the AppBackend
 * rule, and opens NormalRecordDetailActivity with one class's record. It then polls until the
 * notice helper finds the row holding both a reply area and a detail text. The first test types a
 * reply and checks the comment request's fields and the success toast. The second closes the
 * dialog at once and checks that no uncaught exception reaches the default handler afterwards.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.normal.NormalRecordDetailActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A parent's reply to a notice in the growth record detail list (RecordDetailFragment's reply dialog). */
@RunWith(RobolectricTestRunner.class)
public class ReplyDialogTest {

    /**
     * Answers are scripted per endpoint name with answer, and the form fields the app sent are
     * read back with fieldsOf; as a JUnit rule it is set up afresh for each test.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void repliesToTheNoticeItsRowShows() throws Exception {
        // Set before the activity is built so that the screen's requests carry this user and, as
        // checked below, authId auth-1.
        UserRepository.getInstance().setUserBean(new Gson().fromJson(
                "{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The one record r2 here supplies the reply target: its recid, ouid and orgid come back
        // below as newid r2, touid t1 and toorgid o1, and its type 04 as newstype.
        backend.answer("appfindSomeGrowthrecordList", "{\"status\":\"0\",\"sumNewcnt\":0,\"countmap\":{\"allcount\":1,\"tongzhicount\":1},"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"recid\":\"r2\",\"type\":\"04\",\"ouid\":\"t1\",\"orgid\":\"o1\",\"createuid\":\"t1\",\"claname\":\"美术一班\","
                + "\"content\":\"周六停课\",\"createtime\":\"2026-12-02 10:00:00\"}]}");
        // A status 0 answer lets the send complete, after which the app shows its own toast text,
        // checked at the end of the test.
        backend.answer("appaddNewComment", "{\"status\":\"0\",\"msg\":\"成功\"}");

        // the record of one class as the parent's growth record list passes it
        NorGrowthRecordListBean.GrowthRecordBean record = new Gson().fromJson("{\"type\":\"04\",\"claid\":\"c1\",\"orgid\":\"o1\","
                + "\"stid\":\"s1\",\"oname\":\"演示机构\",\"claname\":\"美术一班\",\"stname\":\"小明\"}", NorGrowthRecordListBean.GrowthRecordBean.class);
        // The record travels under the key recordDetail, which must match the key the activity
        // reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalRecordDetailActivity.class).putExtra("recordDetail", record);
        // setup() takes the activity through create, start and resume, so its views and list exist
        // before polling starts.
        NormalRecordDetailActivity detail = Robolectric.buildActivity(NormalRecordDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // Under the test host the first reply can come before the pager has made the list's page,
        // and the screen hands rows to the page only when they arrive; choosing the publish-time
        // order (as it already is) loads them again.
        AppBackend.waitFor(() -> {
            // Returning true ends the wait; otherwise this poll taps the sort once more and the
            // wait calls the lambda again.
            if (notice(rows) != null) {
                return true;
            }
            TestScreens.click(detail.findViewById(R.id.tv_time_sort));
            return false;
        });
        assertEquals("周六停课", ((TextView) notice(rows).findViewById(R.id.tv_record_detail)).getText().toString());

        // Tapping the row's reply area shows the dialog through a fragment transaction; idling the
        // main looper runs it, so the lookup by the tag replyDialog finds the dialog.
        TestScreens.click(notice(rows).findViewById(R.id.rl_reply));
        shadowOf(Looper.getMainLooper()).idle();
        ReplyDialog reply = (ReplyDialog) detail.getSupportFragmentManager().findFragmentByTag("replyDialog");
        View root = reply.getView();
        ((EditText) root.findViewById(R.id.comment_footer_edittext)).setText("收到，谢谢老师");
        // The footer button with this id is the one that sends the comment, as the
        // appaddNewComment request checked next shows.
        TestScreens.click(root.findViewById(R.id.comment_footer_cancel_button));

        // Reads back the form fields of the comment request just sent, keyed by field name.
        Map<String, String> fields = backend.fieldsOf("appaddNewComment");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("r2", fields.get("newid"));
        assertEquals("t1", fields.get("touid"));
        assertEquals("o1", fields.get("toorgid"));
        assertEquals("收到，谢谢老师", fields.get("comments"));
        assertEquals("04", fields.get("newstype"));
        // The toast may come only after the reply is handled, so it is polled rather than read
        // once.
        AppBackend.waitFor(() -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void closingTheCommentReplyBoxAtOnceLeavesTheAppRunning() throws Exception {
        // A copy-on-write list, because the handler may run on whichever thread throws while the
        // test thread reads the list.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions left uncaught on any thread instead of letting them end the run; the
        // previous handler is kept so that finally can put it back.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            UserRepository.getInstance().setUserBean(new Gson().fromJson(
                    "{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class));
            backend.answer("appfindSomeGrowthrecordList", "{\"status\":\"0\",\"sumNewcnt\":0,\"countmap\":{\"allcount\":1},"
                    + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                    + "{\"recid\":\"r3\",\"type\":\"02\",\"ouid\":\"t1\",\"orgid\":\"o1\",\"createuid\":\"t1\",\"claname\":\"美术一班\","
                    + "\"content\":\"画得很认真\",\"createtime\":\"2026-12-02 10:00:00\"}]}");
            NorGrowthRecordListBean.GrowthRecordBean record = new Gson().fromJson("{\"type\":\"02\",\"claid\":\"c1\",\"orgid\":\"o1\","
                    + "\"stid\":\"s1\",\"oname\":\"演示机构\",\"claname\":\"美术一班\",\"stname\":\"小明\"}", NorGrowthRecordListBean.GrowthRecordBean.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalRecordDetailActivity.class).putExtra("recordDetail", record);
            NormalRecordDetailActivity detail = Robolectric.buildActivity(NormalRecordDetailActivity.class, intent).setup().get();
            RecyclerView rows = detail.findViewById(R.id.id_stickynavlayout_innerscrollview);
            AppBackend.waitFor(() -> {
                if (notice(rows) != null) {
                    return true;
                }
                TestScreens.click(detail.findViewById(R.id.tv_time_sort));
                return false;
            });

            // the comment's reply box opens and the user closes it with back straight away
            TestScreens.click(notice(rows).findViewById(R.id.rl_reply));
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment reply = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("replyDialog");
            // Back on the dialog itself dismisses it as a user's back press would, before any
            // delayed work it started has run.
            reply.getDialog().onBackPressed();
            // Idling commits the dismissal, so the fragment is gone from the manager when checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(detail.getSupportFragmentManager().findFragmentByTag("replyDialog"));

            // the box asked for the keyboard from a timer 300 ms after it opened
            Thread.sleep(1000);
            // The one-second sleep outlasts that 300 ms timer, and idling then runs anything it
            // posted to the main looper, where a crash against the closed box would surface.
            shadowOf(Looper.getMainLooper()).idle();
            // An empty list prints as [], so a failing check names every exception that was
            // caught.
            assertEquals("[]", thrown.toString());
        } finally {
            // Restores the earlier handler even when an assertion fails, so later tests keep the
            // usual behaviour.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The notice's row among the list's rows (the list adds a refresh header before them). */
    private static View notice(RecyclerView rows) {
        // A list not yet shown has no rows worth searching; null makes the caller's wait poll
        // again.
        if (!rows.isShown()) {
            return null;
        }
        // Lays the list out so its rows can be bound before the scan.
        AppBackend.layOut(rows);
        // Scans every adapter position, the header's included, since the header comes first.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = AppBackend.row(rows, i);
            // A row counts as the notice when it holds both the reply area and the detail text,
            // which the refresh header is not expected to hold; the first such row wins.
            if (row.findViewById(R.id.rl_reply) != null && row.findViewById(R.id.tv_record_detail) != null) {
                return row;
            }
        }
        return null;
    }
}
