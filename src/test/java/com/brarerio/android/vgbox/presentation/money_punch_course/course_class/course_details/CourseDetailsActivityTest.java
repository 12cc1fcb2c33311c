package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

/** 课程详情, as 课程's course list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aTeachersThreeCharacterNameReadsWholeInOneLine() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"courseid\":\"c5\",\"cilname\":\"少儿美术\","
                + "\"type\":\"01\",\"status\":\"00\",\"teaCnt\":1,\"courseInfo\":[],\"teaList\":[{\"tid\":\"t1\",\"teaName\":\"蒋老师\"}]}}");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("course_id", "c5")).setup().get();
        final RecyclerView teachers = details.findViewById(R.id.rv_teacher);
        AppBackend.waitFor(() -> teachers.getAdapter().getItemCount() == 1);
        TextView name = AppBackend.row(teachers, 0).findViewById(R.id.tv_teacher_name);
        assertEquals("蒋老师", name.getText().toString());
        assertEquals(1, name.getLineCount());
        int shown = name.getWidth();
        name.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals("the name is cut to the head's width", name.getMeasuredWidth(), shown);
    }
}
