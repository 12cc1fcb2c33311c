/*
 * Checks that the pick-by-student list keeps its row ticks, its chosen count and its returned
 * picks in step. Both tests stub one page holding two students. Each opens the list with an empty
 * prior-picks list and a source type, then waits for both rows before tapping. The first test
 * toggles one row twice and saves; the second test selects every row and then removes one through
 * the chosen strip.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnStuListActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aSecondTapOnAStudentLeavesNoneChosen() throws Exception {
        TestScreens.signInOrgCreator();
        // The stubbed list holds one page with two students, so the adapter should settle at
        // exactly two rows.
        backend.answer("appNoticeStdList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"data\":[{\"systid\":\"sy1\",\"stid\":\"st1\",\"uid\":\"su1\",\"stname\":\"李小明\"},{\"systid\":\"sy2\",\"stid\":\"st2\",\"uid\":\"su2\",\"stname\":\"王小红\"}]}");
        // 发送对象's 按学员选择 opens the list with the notice's picks so far (none).
        OnStuListActivity activity = Robolectric.buildActivity(OnStuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnStuListActivity.class)
                        .putExtra(SendObjectActivity.STU_LIST_BEAN, new ArrayList<>())
                        .putExtra(SendObjectActivity.SEND_OBJECT_FROM_TYPE, SendObjectActivity.NOTICE_TYPE)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The rows arrive only after the stubbed reply has been handled, so every tap waits for
        // both of them.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView chosen = activity.findViewById(R.id.tv_select_num);

        TestScreens.click(AppBackend.row(list, 0));
        // After one tap the count label reads "共1人", the format for a single chosen student.
        assertEquals("共1人", chosen.getText().toString());
        TestScreens.click(AppBackend.row(list, 0));
        // A second tap on the same row must empty the choice. The test expects the count label to
        // be hidden, not to show a zero.
        assertFalse("still chosen: " + chosen.getText(), chosen.isShown());

        TestScreens.click(activity.findViewById(R.id.tv_save));
        // The result comes back under the same STU_LIST_BEAN key that carried the picks in. After
        // the two taps it must be an empty list.
        List<?> picked = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra(SendObjectActivity.STU_LIST_BEAN);
        assertEquals(0, picked.size());
    }
    @Test
    public void aStudentTakenOffTheChosenStripIsUncheckedInTheList() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appNoticeStdList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"data\":[{\"systid\":\"sy1\",\"stid\":\"st1\",\"uid\":\"su1\",\"stname\":\"李小明\"},{\"systid\":\"sy2\",\"stid\":\"st2\",\"uid\":\"su2\",\"stname\":\"王小红\"}]}");
        // The SMS centre's 发送对象 opens the list with no picks so far.
        OnStuListActivity activity = Robolectric.buildActivity(OnStuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnStuListActivity.class)
                        .putExtra(SendObjectActivity.STU_LIST_BEAN, new ArrayList<>())
                        .putExtra(SendObjectActivity.SEND_OBJECT_FROM_TYPE, SendObjectActivity.SMS_CENTER_TYPE)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Select-all ticks every row. Checking row 0 confirms that the tick really reached the
        // list.
        TestScreens.click(activity.findViewById(R.id.ll_select_all));
        assertTrue(AppBackend.row(list, 0).findViewById(R.id.iv_ck).isSelected());
        RecyclerView chosen = activity.findViewById(R.id.rv_select_result);
        // Tapping the first entry in the chosen strip removes it. The count drops from 2 to 1, and
        // the matching list row must lose its tick as well.
        TestScreens.click(AppBackend.row(chosen, 0));

        assertEquals("共1人", ((TextView) activity.findViewById(R.id.tv_select_num)).getText().toString());
        assertFalse("李小明 still checked", AppBackend.row(list, 0).findViewById(R.id.iv_ck).isSelected());
    }
}
