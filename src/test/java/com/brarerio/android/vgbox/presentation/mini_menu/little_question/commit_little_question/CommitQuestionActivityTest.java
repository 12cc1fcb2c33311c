/*
 * Walks through making a choice question. The bank editor's last row opens the question screen,
 * whose option list's last row opens the option editor. The options and right answer chosen there
 * come back to the question screen as a result. Intents pass between these screens through
 * delivered, which parcels and unparcels them as the system would, so each screen reads copies of
 * the extras. Each started screen is built by hand from its getNextStartedActivity intent, and the
 * result is handed back with receiveResult.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.add_question.AddQuestionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.edit_options.EditOptionsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 编辑发布题库: a new question, its options set in 答案选项编辑. */
@RunWith(RobolectricTestRunner.class)
public class CommitQuestionActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aQuestionAddedWithAnOptionShowsItsRightAnswer() throws Exception {
        TestScreens.signInOrgCreator();
        // as 题库's 编辑新题库 opens it
        CommitQuestionActivity bank = Robolectric.buildActivity(CommitQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommitQuestionActivity.class)).setup().get();
        // Rows are only created once the list has been measured and laid out, so button would find
        // no row before this.
        RecyclerView questions = bank.findViewById(R.id.recycler_view);
        AppBackend.layOut(questions);
        TestScreens.click(button(questions, "添加题目"));
        AddQuestionActivity question = Robolectric.buildActivity(AddQuestionActivity.class,
                shadowOf(bank).getNextStartedActivity()).setup().get();

        // Choosing the choice type is what gives rv_options its 添加选项 row.
        TestScreens.click(question.findViewById(R.id.rl_choice_question));
        RecyclerView choices = question.findViewById(R.id.rv_options);
        TestScreens.click(button(choices, "添加选项"));
        Intent toOptions = shadowOf(question).getNextStartedActivity();
        EditOptionsActivity options = Robolectric.buildActivity(EditOptionsActivity.class, delivered(toOptions)).setup().get();
        RecyclerView editing = options.findViewById(R.id.recycler_view);
        AppBackend.layOut(editing);
        TestScreens.click(button(editing, "添加选项"));
        // After the click there are four rows; words are typed into the first three, and the
        // fourth is the add row.
        assertEquals(4, editing.getAdapter().getItemCount());
        String[] words = {"红色", "绿色", "蓝色"};
        for (int i = 0; i < words.length; i++) {
            ((EditText) AppBackend.row(editing, i).findViewById(R.id.et_content)).setText(words[i]);
        }
        // Row 1, 绿色, is marked as the right answer before saving.
        TestScreens.click(AppBackend.row(editing, 1).findViewById(R.id.tv_true_answer));
        TestScreens.click(options.findViewById(R.id.btn_top_bar_right));
        // Saving asks for confirmation in a dialog, and its tv_right button confirms; the editor's
        // result code and intent are read back afterwards.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        ShadowActivity edited = shadowOf(options);
        // The result intent is parcelled too, and it is received under the intent that started the
        // editor.
        shadowOf(question).receiveResult(toOptions, edited.getResultCode(), delivered(edited.getResultIntent()));

        // the option list: three options, the second marked as the right answer
        assertEquals(4, choices.getAdapter().getItemCount());
        TextView right = AppBackend.row(choices, 1).findViewById(R.id.tv_true_answer);
        // isShown is true only if the label and all its ancestors are visible, so a hidden label
        // fails here even when it is selected.
        assertTrue(right.isShown() && right.isSelected());
        assertEquals("正确答案", right.getText().toString());
    }

    /** The list's last row, its button, which must show this word. */
    private static View button(RecyclerView list, String word) {
        // Takes the row at count - 1. Its texts must be exactly the one given word, so a missing
        // or renamed button fails here rather than through a click on the wrong row.
        View row = AppBackend.row(list, list.getAdapter().getItemCount() - 1);
        assertEquals(Collections.singletonList(word), TestScreens.texts(row));
        return row;
    }

    /** An intent as the system hands it to the other screen: written out and read back, its extras copies. */
    private static Intent delivered(Intent intent) {
        // Parcels come from a pool, and the one obtained here goes back through recycle once it
        // has been read.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before the intent is read back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
