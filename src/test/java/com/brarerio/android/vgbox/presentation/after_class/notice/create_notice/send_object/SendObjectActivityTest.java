package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class SendObjectActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void noTeacherAndAllStudentsChosenShowTwoTicks() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appNoticeObjectNum", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"teNum\":3,\"stNum\":2,\"potentialNum\":0}");
        // The notice kept its receivers in the file cache: no teacher, both students.
        SendObjectBean chosen = new SendObjectBean();
        chosen.mAllStuList.add(new ResultBean("st1", "su1", "李小明", "13700000000"));
        chosen.mAllStuList.add(new ResultBean("st2", "su2", "王小红", "13700000001"));
        FileCacheManager.getInstance(RuntimeEnvironment.getApplication()).cacheFile("notice_send_object_bean", chosen);

        SendObjectActivity activity = Robolectric.buildActivity(SendObjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendObjectActivity.class)
                        .putExtra(SendObjectActivity.SEND_OBJECT_FROM_TYPE, SendObjectActivity.NOTICE_TYPE)).setup().get();
        final ImageView teacher = activity.findViewById(R.id.iv_ck_teacher);
        final ImageView student = activity.findViewById(R.id.iv_ck_student);
        AppBackend.waitFor(() -> student.getDrawable().getLevel() == 2);
        assertEquals(1, teacher.getDrawable().getLevel());
        assertNotEquals("导师 with none chosen looks like 学员 with all chosen", fill(teacher), fill(student));
    }

    private static int fill(ImageView tick) {
        return ((GradientDrawable) tick.getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
