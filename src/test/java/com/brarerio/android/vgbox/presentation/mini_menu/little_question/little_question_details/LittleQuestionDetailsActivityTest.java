/*
 * Checks that on the question details screen, opened for an example bank, tapping an option
 * changes only that row's background fill. The single question's options arrive as a JSON string
 * inside the JSON answer: three options, with the second marked isTrue. fill reads each row's
 * current background colour so rows can be compared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class LittleQuestionDetailsActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void thePickedAnswerLooksPicked() throws Exception {
        TestScreens.signInOrgCreator();
        // options is itself a JSON array escaped into a string, so the screen must parse it a
        // second time to get its three rows.
        backend.answer("appFindOrgQuestionBankDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":{\"qbid\":\"q0\",\"orgid\":\"-1\",\"title\":\"示例题库\","
                + "\"questions\":[{\"qbid\":\"q0\",\"id\":\"t1\",\"title\":\"一拍有几个八分音符？\",\"type\":\"01\",\"options\":"
                + "\"[{\\\"content\\\":\\\"一个\\\"},{\\\"content\\\":\\\"两个\\\",\\\"isTrue\\\":true},{\\\"content\\\":\\\"四个\\\"}]\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LittleQuestionDetailsActivity.class)
                .putExtra(LittleQuestionDetailsActivity.QUESTION_BANK_ID, "q0")
                .putExtra(LittleQuestionDetailsActivity.EXAMPLE_FLG, true);
        LittleQuestionDetailsActivity activity = Robolectric.buildActivity(LittleQuestionDetailsActivity.class, intent).setup().get();
        final RecyclerView questions = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> questions.getAdapter().getItemCount() == 1);
        RecyclerView options = AppBackend.row(questions, 0).findViewById(R.id.rv_options);
        // Before any tap the right answer in row 1 is filled like row 0, so isTrue alone does not
        // change its look.
        assertEquals(fill(AppBackend.row(options, 0)), fill(AppBackend.row(options, 1)));

        // The user picks 两个: that row alone changes its look.
        TestScreens.click(AppBackend.row(options, 1));
        assertNotEquals("the picked answer looks like the others", fill(AppBackend.row(options, 0)), fill(AppBackend.row(options, 1)));
        // Row 2 was not tapped and still matches row 0.
        assertEquals(fill(AppBackend.row(options, 0)), fill(AppBackend.row(options, 2)));
    }

    /**
     * When the background is a state list, getCurrent picks the drawable for the row's present
     * state. That drawable must be a GradientDrawable or the cast throws, and the default colour
     * of its colour list is returned.
     */
    private static int fill(View row) {
        return ((GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
