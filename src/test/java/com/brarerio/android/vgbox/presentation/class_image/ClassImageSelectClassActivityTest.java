/*
 * Tests the class picker. It passes a StudentBean holding two classes under "stu_bean" and a
 * student id, checks the title and each row's class name, taps the second row, and expects the
 * screen to finish with RESULT_OK carrying that row's class id, student id, name and status.
 * texts() and collect() gather every TextView's text under a row, so the name checks do not depend
 * on which view holds the name.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing which of a student's classes a class image goes to, opened as the comment editor opens it. */
@RunWith(RobolectricTestRunner.class)
public class ClassImageSelectClassActivityTest {

    @Test
    public void listsTheStudentsClassesAndHandsBackThePickedOne() {
        // The second class has its own stid s1b, unlike the top-level and extra s1, so the
        // returned student_id shows which source the screen uses.
        StudentBean student = new Gson().fromJson("{\"orgid\":\"o1\",\"stid\":\"s1\",\"claid\":["
                + "{\"claid\":\"c7\",\"claname\":\"少儿素描班\",\"stid\":\"s1\",\"ststatus\":\"00\"},"
                + "{\"claid\":\"c8\",\"claname\":\"水彩提高班\",\"stid\":\"s1b\",\"ststatus\":\"01\"}]}", StudentBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassImageSelectClassActivity.class)
                .putExtra("stu_bean", student)
                .putExtra("student_id", "s1");
        ClassImageSelectClassActivity activity =
                Robolectric.buildActivity(ClassImageSelectClassActivity.class, intent).setup().get();

        assertEquals("选择班级", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Lays out the list so getChildAt returns bound rows.
        AppBackend.layOut(list);
        assertTrue(texts(list.getChildAt(0)).contains("少儿素描班"));
        assertTrue(texts(list.getChildAt(1)).contains("水彩提高班"));

        TestScreens.click(list.getChildAt(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("c8", result.getStringExtra("class_id"));
        // s1b comes from the picked class entry, not from the "s1" extra.
        assertEquals("s1b", result.getStringExtra("student_id"));
        assertEquals("水彩提高班", result.getStringExtra("class_name"));
        // ststatus 01 of the picked class.
        assertEquals("01", result.getStringExtra("student_status"));
    }

    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    /**
     * Walks the tree depth first in child order; views that are neither a TextView nor a ViewGroup
     * add nothing.
     */
    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
