/*
 * Tests the receiver screen that a notice uses. The first test seeds the file cache with two
 * students and no teachers, stubs the counts, and checks the two tick icons by drawable level and
 * by fill colour. The second test starts from notice creation and picks a whole class and then one
 * of its students through the two list screens. It confirms the choice back to the notice and
 * checks that the sent notice names the shared student only once. The helper `pick` builds
 * whichever list activity the receiver screen started and hands that screen's own result code and
 * intent back.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.CreateNoticeActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.NoticeCommitBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendObjectActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void noTeacherAndAllStudentsChosenShowTwoTicks() throws Exception {
        TestScreens.signInOrgCreator();
        // The count stub says three teachers and two students. These are the totals the ticks are
        // compared against: 0 of 3 teachers and 2 of 2 students.
        backend.answer("appNoticeObjectNum", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"teNum\":3,\"stNum\":2,\"potentialNum\":0}");
        // The notice kept its receivers in the file cache: no teacher, both students.
        SendObjectBean chosen = new SendObjectBean();
        chosen.mAllStuList.add(new ResultBean("st1", "su1", "李小明", "13700000000"));
        chosen.mAllStuList.add(new ResultBean("st2", "su2", "王小红", "13700000001"));
        // The receiver screen reads this cache entry while it is set up, so the entry must be
        // written before buildActivity.
        FileCacheManager.getInstance(RuntimeEnvironment.getApplication()).cacheFile("notice_send_object_bean", chosen);

        SendObjectActivity activity = Robolectric.buildActivity(SendObjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendObjectActivity.class)
                        .putExtra(SendObjectActivity.SEND_OBJECT_FROM_TYPE, SendObjectActivity.NOTICE_TYPE)).setup().get();
        final ImageView teacher = activity.findViewById(R.id.iv_ck_teacher);
        final ImageView student = activity.findViewById(R.id.iv_ck_student);
        // The tick's drawable level carries its state. The test expects level 2 when every student
        // is chosen and level 1 for teachers when none is chosen. It waits because the level is
        // set only after the count reply.
        AppBackend.waitFor(() -> student.getDrawable().getLevel() == 2);
        assertEquals(1, teacher.getDrawable().getLevel());
        // The levels alone could map to look-alike drawables, so the fill colours of the two
        // current layers are compared as well.
        assertNotEquals("导师 with none chosen looks like 学员 with all chosen", fill(teacher), fill(student));
    }

    @Test
    public void aClassAndOneOfItsStudentsSendThatStudentOnce() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appNoticeObjectNum", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"teNum\":1,\"stNum\":2,\"potentialNum\":0}");
        String li = "{\"systid\":\"sy1\",\"stid\":\"st1\",\"uid\":\"su1\",\"stname\":\"李小明\"}";
        // The class holds both students while the student list holds only the first one. Picking
        // both ways therefore overlaps on one student.
        backend.answer("appNoticeClaList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"data\":[{\"claid\":\"c1\",\"claname\":\"一班\",\"num\":2,\"stdList\":["
                + li + ",{\"systid\":\"sy2\",\"stid\":\"st2\",\"uid\":\"su2\",\"stname\":\"王小红\"}]}]}");
        backend.answer("appNoticeStdList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"data\":[" + li + "]}");

        CreateNoticeActivity notice = Robolectric.buildActivity(CreateNoticeActivity.class).setup().get();
        TestScreens.click(notice.findViewById(R.id.rl_send_object));
        // The same intent is used twice: once to build the receiver screen, and again to route its
        // result back to the notice.
        Intent open = shadowOf(notice).getNextStartedActivity();
        SendObjectActivity activity = Robolectric.buildActivity(SendObjectActivity.class, open).setup().get();
        TestScreens.click(activity.findViewById(R.id.rl_student));
        // On the class list the row's own tick view is tapped. On the student list, 0 makes the
        // helper tap the whole row.
        pick(activity, R.id.rl_on_class_list, R.id.iv_ck);
        pick(activity, R.id.rl_on_stu_list, 0);
        // The class gives two students and the single pick repeats one of them. So "已选2人" means
        // the duplicate is counted once out of a total of 2.
        assertEquals("共2人，已选2人", ((TextView) activity.findViewById(R.id.tv_student_num)).getText().toString());
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // The result intent is empty because the choice reaches the notice through the file cache.
        shadowOf(notice).receiveResult(open, Activity.RESULT_OK, new Intent());

        ((EditText) notice.findViewById(R.id.et_title)).setText("停课通知");
        ((EditText) notice.findViewById(R.id.et_content)).setText("明天停课一天。");
        TestScreens.click(notice.findViewById(R.id.tv_save));
        AppBackend.waitFor(() -> backend.server.lastRequest("appSendNotices") != null);
        // The send request body is parsed back into the bean the notice screen commits.
        NoticeCommitBean sent = new Gson().fromJson(backend.server.lastRequest("appSendNotices").body, NoticeCommitBean.class);
        // Exactly one send id may carry the quoted "sy1", and there are two ids in all, one for
        // each distinct student.
        assertEquals(1, sent.getSendId().stream().filter(id -> id.contains("\"sy1\"")).count());
        assertEquals(2, sent.getSendId().size());
    }

    /** Taps a way of choosing on 发送对象, taps the first row of the list it opens (or `tick` in it), confirms and hands the pick back. */
    private static void pick(Activity sendObject, int way, int tick) throws Exception {
        TestScreens.click(sendObject.findViewById(way));
        Intent open = shadowOf(sendObject).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity list = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        View row = AppBackend.row(rows, 0);
        TestScreens.click(tick == 0 ? row : row.findViewById(tick));
        TestScreens.click(list.findViewById(R.id.tv_save));
        // The list's real result code and intent are forwarded, so whatever it returned reaches
        // the receiver screen unchanged.
        shadowOf(sendObject).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static int fill(ImageView tick) {
        // The tick's current layer is taken to be a GradientDrawable, and its default fill colour
        // stands for how that state is drawn.
        return ((GradientDrawable) tick.getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
