/*
 * Opens ImportMsgFromContactsActivity with type type_teacher, a class name and an empty list of
 * teacher phones. It lays out the window and checks that the class row is visible and shows the
 * class name passed in the intent.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.ImportMsgFromContactsActivity;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The manage part's add-teacher page (AddTeacherFragment), opened as a class's teacher list opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddTeacherFragmentTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheClassTheTeacherJoins() throws Exception {
        // The user is set before the screen is built, so the page sees a signed-in org user when
        // it opens.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // type_teacher picks the teacher form; the teacher list goes as a string array list of
        // phones, empty here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportMsgFromContactsActivity.class)
                .setType("type_teacher")
                .putExtra("classId", "c7")
                .putExtra("className", "少儿素描班")
                .putExtra("groupid", "g7")
                .putStringArrayListExtra("arg_import_contacts_teacher_list_bean", new ArrayList<String>());
        ImportMsgFromContactsActivity activity =
                Robolectric.buildActivity(ImportMsgFromContactsActivity.class, intent).setup().get();

        // Lays out the whole window, so the visibility check sees the finished view tree.
        AppBackend.frame(activity.getWindow().getDecorView());
        TextView className = activity.findViewById(R.id.tv_class_name);
        // isShown is false if the row or any parent is not visible; the message names that case.
        assertTrue("the class row is hidden", className.isShown());
        // The text is the className extra, 少儿素描班.
        assertEquals("少儿素描班", className.getText().toString());
    }
}
