/*
 * Checks the copy/move target screen: a bank picked from the list stops counting as picked once a
 * search replaces the list, so the top-bar confirm button turns off again. banks builds the list
 * answer for each search. The server's answer is swapped before typing so that the search gets the
 * new list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.copy_move;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CopyMoveActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Builds a one-page list answer. Each title becomes a bank whose qbid is b plus its index,
     * with num 3, and totalRows is the number of titles; banks("A", "B") yields b0 titled A and b1
     * titled B, with totalRows 2.
     */
    private static String banks(String... titles) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            // The first entry gets no leading comma, and every later one does.
            data.append(i == 0 ? "" : ",").append("{\"qbid\":\"b").append(i).append("\",\"title\":\"")
                    .append(titles[i]).append("\",\"num\":\"3\"}");
        }
        return "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"pager\":{\"currentPage\":1,\"pageSize\":20,"
                + "\"totalPages\":1,\"totalRows\":" + titles.length + "},\"data\":[" + data + "]}";
    }

    @Test
    public void aSearchThatReplacesTheBanksClearsTheChosenOne() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindQuestionBank", banks("乐理基础", "视唱练耳"));
        // As the question bank editor opens it to copy a question.
        CopyMoveActivity screen = Robolectric.buildActivity(CopyMoveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CopyMoveActivity.class)
                        .putExtra(CopyMoveActivity.COPY_MOVE_TYPE, CopyMoveActivity.COPY_TYPE)
                        .putExtra(CopyMoveActivity.QID, "q1")
                        .putExtra(CopyMoveActivity.CURRENT_QBID, "b9")).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Picking b1, a bank other than the current b9, enables confirm.
        TestScreens.click(AppBackend.row(list, 1));
        assertTrue(screen.findViewById(R.id.btn_top_bar_right).isEnabled());

        backend.answer("appFindQuestionBank", banks("乐理进阶"));
        // Typing 乐理 starts a search, which gets the one-bank list set just above.
        TestScreens.type((EditText) screen.findViewById(R.id.et_search), "乐理");
        // Waits until the single new bank has replaced both old rows.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The chosen row is gone, so there is nothing to confirm yet.
        assertFalse(screen.findViewById(R.id.btn_top_bar_right).isEnabled());
    }
}
