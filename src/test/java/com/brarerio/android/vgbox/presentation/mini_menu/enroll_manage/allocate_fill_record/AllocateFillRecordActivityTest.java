/*
 * Walks the org creator from the enrolment screen to the allocate-fill record page, turns the
 * student formal, picks and crops a photo, and saves. It then checks that the saved form carries
 * the upload's URL in place of the picture. The AppBackend rule holds the replies set with answer
 * and records each request, so the asserts can read what the screens sent. Each screen is built
 * from the intent the screen before it started, so the clicks must run in this order.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.update_stu_status.UpdateStudentStatusActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice.FollowUpNoticeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllocateFillRecordActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFormalStudentsCroppedPhotoIsUploadedAndSentAsItsUrl() throws Exception {
        TestScreens.signInOrgCreator();
        // The reminder count and the reminder list are both answered before any screen is built,
        // since the pages ask for them as they load.
        backend.answer("appEnrolStudentsManage/countFollowRemind", "{\"status\":\"0\",\"num\":1}");
        // A single reminder row, so the wait below is met at one item and row 0 is this student.
        backend.answer("appEnrolStudentsManage/getFollowRemind", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"pageSize\":20,"
                + "\"totalPages\":1,\"totalRows\":1},\"list\":[{\"id\":\"e1\",\"fid\":\"f1\",\"ename\":\"小明\",\"phone\":\"13900000001\","
                + "\"studentstatus\":\"01\",\"priority\":\"02\",\"tips\":\"王校长分配该生源\"}]}");
        // This URL is the one the faceurl assert expects, so the two strings must stay equal.
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/face/e1.jpg\"}");
        // 潜在生源 → 跟进中 → 跟进提醒 → 立即跟进
        EnrollManageActivity manage = Robolectric.buildActivity(EnrollManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollManageActivity.class)).setup().get();
        TestScreens.click(manage.findViewById(R.id.rl_under_follow_up));
        AppBackend.waitFor(() -> manage.findViewById(R.id.ll_follow_up_notice).isShown());
        TestScreens.click(manage.findViewById(R.id.ll_follow_up_notice));
        FollowUpNoticeActivity notice = Robolectric.buildActivity(FollowUpNoticeActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        RecyclerView reminders = notice.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> reminders.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(reminders, 0).findViewById(R.id.tv_btn_right));
        AllocateFillRecordActivity record = Robolectric.buildActivity(AllocateFillRecordActivity.class,
                shadowOf(notice).getNextStartedActivity()).setup().get();

        // 学员状态 → 转为正式学员
        TestScreens.click(record.findViewById(R.id.rl_student_status));
        // The intent is kept because receiveResult needs the same request intent to deliver the
        // status screen's result back to the record page.
        Intent toStatus = shadowOf(record).getNextStartedActivity();
        UpdateStudentStatusActivity status = Robolectric.buildActivity(UpdateStudentStatusActivity.class, toStatus).setup().get();
        TestScreens.click(status.findViewById(R.id.rl_formal_sign_up));
        // Separately built Robolectric activities do not pass results to each other, so the status
        // screen's result code and intent are handed to the record page here.
        shadowOf(record).receiveResult(toStatus, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        // The same-name check finds no one; its progress closes.
        AppBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // 头像 → the album answers with a picture → the crop screen's 完成
        TestScreens.click(record.findViewById(R.id.rl_photo));
        // A new empty file from the temporary folder is passed as the album's chosen picture; the
        // rule removes it after the test.
        TestScreens.albumPicksAndCrops(record, folder.newFile("face.png"));

        // Saving should first upload the cropped photo and then send the form with the returned
        // URL.
        TestScreens.click(record.findViewById(R.id.tv_save));
        assertEquals("http://img.example/face/e1.jpg", backend.fieldsOf("appInputStudents").get("faceurl"));
        // Exactly one file in the last upload request: the cropped photo is sent once, not once
        // per step.
        assertEquals(1, backend.server.lastRequest("static/uploadFiles").files.size());
    }
}
