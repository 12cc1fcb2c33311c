/*
 * Follows a teacher from a homework's details into editing it. The backend answers the details
 * with two assigned students, and the details screen loads. The second row of its more menu then
 * starts the edit screen, and that intent is used to build CreateHomeworkActivity. The edit screen
 * must count the two students, and saving must send both of their ids, joined by a comma, in the
 * update request.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A teacher edits a published homework from its details and publishes it again. */
@RunWith(RobolectricTestRunner.class)
public class CreateHomeworkActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void anEditedHomeworkIsSentToTheStudentsItWasSentTo() throws Exception {
        TestScreens.signInOrgCreator();
        // allstids lists the two students the homework went to; replystids is empty.
        backend.answer("appGetHomeworkDetails", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"homework\":{\"id\":\"h1\",\"title\":\"画一幅秋天\",\"content\":\"用水彩完成\",\"teaname\":\"王老师\","
                + "\"replyflg\":\"01\",\"delflg\":\"00\",\"createtime\":\"2026-11-03 10:00:00\"},\"reply\":[],"
                + "\"allstids\":[{\"stid\":\"st1\",\"stname\":\"李小明\"},{\"stid\":\"st2\",\"stname\":\"王小红\"}],"
                + "\"replystids\":[]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkDetailsActivity.class)
                .putExtra("homework_id", "h1");
        HomeworkDetailsActivity details = Robolectric.buildActivity(HomeworkDetailsActivity.class, intent).setup().get();
        final TextView title = details.findViewById(R.id.tv_homework_title);
        // The details load asynchronously, so the test waits until the title shows before using
        // the menu.
        AppBackend.waitFor(() -> "画一幅秋天".contentEquals(title.getText()));

        // 编辑 in the details' more menu.
        TestScreens.click(details.findViewById(R.id.iv_more));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Index 1 is the menu's second row.
        TestScreens.click(AppBackend.listRow(menu, 1));
        // Robolectric records the started activity but does not run it. The intent is taken here
        // and built by hand so that its extras carry over.
        Intent edit = shadowOf(details).getNextStartedActivity();
        CreateHomeworkActivity create = Robolectric.buildActivity(CreateHomeworkActivity.class, edit).setup().get();
        // The two entries of allstids give a count of 2.
        assertEquals("已选学员2人", ((TextView) create.findViewById(R.id.tv_objects_num)).getText().toString());

        TestScreens.click(create.findViewById(R.id.tv_save));
        // The ids keep the order of allstids, st1 then st2, joined by a comma with no spaces.
        assertEquals("st1,st2", backend.fieldsOf("appUpdateHomework").get("stids"));
    }
}
