/*
 * Opens the course package template screen in two ways: with no extras, as a new package, and with
 * an edit flag and a course bean, as an edit. The new case checks the title and that committing
 * without a category shows a toast and keeps the screen open. The edit case checks the title and
 * that a fractional hour count is shown as given. Each test stores a manager-style login and auth
 * id first.
 */
package com.brarerio.android.vgbox.activity.course.coursetemplate;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A new course package template, as the course picker's "新建" opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewOrEditCourseActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aTemplateNeedsItsCategoryFirst() throws Exception {
        // The user carries an orgid, so the screen has an organisation to build the package for.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        CreateNewOrEditCourseActivity activity = Robolectric.buildActivity(CreateNewOrEditCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewOrEditCourseActivity.class)).setup().get();
        assertEquals("新建课程包", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // Committing with no category picked must stop at the category check.
        TestScreens.click(activity.findViewById(R.id.tv_commit));
        assertEquals("请选择课程分类！", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the failed commit, so what was typed is kept.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingAnHourPackageKeepsItsHalfHour() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        SelectCourseBean.DataBean course = new Gson().fromJson("{\"cilid\":\"c1\",\"cilname\":\"钢琴课\",\"type\":\"00\","
                + "\"chargetype\":\"00\",\"hour\":\"2.5\",\"price\":\"100\",\"lid\":\"l1\"}", SelectCourseBean.DataBean.class);
        // As the course picker's edit button opens it.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreateNewOrEditCourseActivity.class)
                .putExtra("01", "01").putExtra("selectCuurseBean", course);
        // The "01" extra and the selectCuurseBean extra together switch the screen to edit mode,
        // shown by the 编辑课程包 title.
        CreateNewOrEditCourseActivity activity = Robolectric.buildActivity(CreateNewOrEditCourseActivity.class, edit).setup().get();
        assertEquals("编辑课程包", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // The bean's hour 2.5 must be shown as 2.5, not rounded to a whole number.
        assertEquals("2.5", ((EditText) activity.findViewById(R.id.et_time)).getText().toString());
    }
}
