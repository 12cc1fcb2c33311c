/*
 * Drives the class-photo detail screen against a scripted backend and checks three flows. One flow
 * loads two pages of class records by pulling up the list. The other two go from the screen's send
 * entry into the record-writing screen, hand it a photo through the system picker and send. When
 * the upload succeeds, its reply's URLs must reach the new-record request. When it fails, the
 * server's message shows and no record request goes out. The backend rule and the signed-in user
 * together supply every reply and id these flows need.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.RxApiManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One class's photos: the next page as the list is pulled up; a picked photo uploaded and sent with a
 * new record; an upload the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgClassImageClassDetailActivityTest {

    /**
     * Each path's reply is set with answer before the screen asks for it, and the requests the
     * screen made are read back afterwards with fieldsOf and server.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Builds one page of the record-details reply. The pager claims 2 pages, so page 1 leaves a
     * next page to load. The month part is 13 minus the page, so page 1 gives 12 and page 2 gives
     * 11. The record id is "r" plus the page, so the two pages never share a record.
     */
    private static String page(int page, String content) {
        return "{\"status\":\"0\",\"msg\":\"成功\",\"pager\":{\"currentPage\":" + page + ",\"pageSize\":10,\"totalPages\":2,\"totalRows\":2},"
                + "\"data\":[{\"monthdate\":\"2026-" + (13 - page) + "\",\"list\":[{\"recid\":\"r" + page + "\",\"type\":\"00\",\"name\":\"王老师\","
                + "\"content\":\"" + content + "\",\"createtime\":\"2026-" + (13 - page) + "-01 10:00:00\"}]}]}";
    }

    /** As a 1-to-1 class row of the class list opens it. */
    private static Intent detailOfOneToOneClass() {
        // The extras below are what the later assertions read back. class_id becomes claid,
        // student_id becomes stids, and arg_common_flag becomes singletype in the new-record
        // request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgClassImageClassDetailActivity.class);
        intent.putExtra("record_count", 3);
        intent.putExtra("teacher_count", 1);
        intent.putExtra("arg_class_name", "钢琴一对一");
        intent.putExtra("class_id", "c2");
        intent.putExtra("student_id", "s9");
        intent.putExtra("arg_common_flag", "01");
        intent.putExtra("student_count", 1);
        intent.putExtra("all_student_count", 1);
        return intent;
    }

    @Test
    public void pullingTheListUpLoadsTheNextPage() throws Exception {
        // Sign-in comes before the screen is built, since the first request carries the signed-in
        // user's details.
        MiniMenuEntry.signIn("05", "09");
        backend.answer("appFindClassRecordDetails", page(1, "第一页的点评"));
        OrgClassImageClassDetailActivity activity = Robolectric.buildActivity(OrgClassImageClassDetailActivity.class,
                detailOfOneToOneClass()).setup().get();
        final RecyclerView photos = activity.findViewById(R.id.rv_record);
        // Each page holds one record, so a count of 1 means page 1 has arrived and a count of 2
        // means page 2 was added to it.
        AppBackend.waitFor(() -> photos.getAdapter().getItemCount() == 1);
        assertEquals("1", backend.fieldsOf("appFindClassRecordDetails").get("pageNo"));
        // The screen asks for no page while one is still on its way (until its request has completed).
        AppBackend.waitFor(() -> !RxApiManager.get().ifHasKey("appFindClassRecordDetails" + UserRepository.getInstance().getCacheKeySuffix()));

        // The reply is replaced only after page 1 has landed, so the next request is answered with
        // page 2.
        backend.answer("appFindClassRecordDetails", page(2, "第二页的点评"));
        // A finger scrolls the list to its end, pulls it up past the end and lets go.
        View refresh = activity.findViewById(R.id.refreshLayout);
        // The list is laid out before and after the scroll so it has rows to scroll through and
        // then settles at its end; the pull-up only loads more from there.
        AppBackend.layOut(photos);
        photos.scrollBy(0, 10000);
        AppBackend.layOut(photos);
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);

        AppBackend.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        // The second request asks for page 2 of the same class, c2 from the intent.
        assertEquals("2", backend.fieldsOf("appFindClassRecordDetails").get("pageNo"));
        assertEquals("c2", backend.fieldsOf("appFindClassRecordDetails").get("claid"));
        String shown = String.join("|", MiniMenuEntry.allTexts(photos));
        // Both texts must be present, so page 2 is appended to page 1 rather than replacing it.
        assertTrue(shown, shown.contains("第一页的点评") && shown.contains("第二页的点评"));
    }

    /** From the screen's send entry, writes a record with one photo handed back by the picker, and sends it. */
    private CreateCommentRecordActivity sendRecordWithPickedPhoto(String text) throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // Storage access is granted in advance so nothing asks for it during the picker step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrgClassImageClassDetailActivity detail = Robolectric.buildActivity(OrgClassImageClassDetailActivity.class,
                detailOfOneToOneClass()).setup().get();

        // A 1-to-1 class goes straight to writing the record.
        MiniMenuEntry.tap(detail.findViewById(R.id.fl_send_comment_record));
        // The started intent is reused to build the next screen, so the extras the detail screen
        // passed come with it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateCommentRecordActivity.class.getName(), next.getComponent().getClassName());
        CreateCommentRecordActivity create = Robolectric.buildActivity(CreateCommentRecordActivity.class, next).setup().get();

        // The add cell opens the system picker; the picked file comes back as the result's data.
        RecyclerView cells = create.findViewById(R.id.rv_mutiple_imgs);
        // Layout gives the grid its cells; cell 0 is the add cell whose image opens the picker.
        AppBackend.layOut(cells);
        MiniMenuEntry.tap(AppBackend.row(cells, 0).findViewById(R.id.img));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 8x8 JPEG is written into the cache directory so the picked file can be read as an
        // image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the picker's result as RESULT_OK with the file's URI as data, as the system
        // picker returns it.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) create.findViewById(R.id.et_input)).setText(text);
        // The top bar's right button sends the record; the caller then checks what reached the
        // backend.
        MiniMenuEntry.tap(create.findViewById(R.id.btn_top_bar_right));
        return create;
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentWithTheNewRecord() throws Exception {
        // The upload reply carries both a full URL and a small one (urls and suourls), and the
        // record request must carry both back.
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"http://127.0.0.1/up/lesson.jpg\",\"suourls\":\"http://127.0.0.1/up/s_lesson.jpg\"}");
        // The class's student list holds only s9, the student the intent named.
        backend.answer("appfindStudentListByClaid", "{\"status\":\"0\",\"data\":[{\"stid\":\"s9\",\"stname\":\"小明\",\"clastatus\":\"00\"}]}");
        CreateCommentRecordActivity create = sendRecordWithPickedPhoto("今天弹了小步舞曲");

        // Waits until the upload has been made before reading any request, because the send runs
        // asynchronously.
        AppBackend.waitFor(() -> backend.server.lastRequest("static/uploadFiles") != null);
        // Exactly one file is uploaded, under the picked file's name.
        assertEquals(Collections.singletonList("lesson.jpg"), backend.server.lastRequest("static/uploadFiles").files);
        Map<String, String> upload = backend.fieldsOf("static/uploadFiles");
        // The auth id and org id come from the signed-in user.
        assertEquals("auth-1", upload.get("authId"));
        assertEquals("o1", upload.get("orgid"));
        Map<String, String> record = backend.fieldsOf("appCreateNewRemarkRecord");
        // urls goes into contentpicurl and suourls into contentpicsurl.
        assertEquals("http://127.0.0.1/up/lesson.jpg", record.get("contentpicurl"));
        assertEquals("http://127.0.0.1/up/s_lesson.jpg", record.get("contentpicsurl"));
        assertEquals("今天弹了小步舞曲", record.get("content"));
        assertEquals("c2", record.get("claid"));
        assertEquals("s9", record.get("stids"));
        assertEquals("01", record.get("singletype"));
        // The writing screen closes once the record has been sent.
        AppBackend.waitFor(create::isFinishing);
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndSendsNoRecord() throws Exception {
        // Status "1" marks a refusal; errmsg is the text the user must see.
        backend.answer("static/uploadFiles", "{\"status\":\"1\",\"errmsg\":\"图片格式不支持\"}");
        CreateCommentRecordActivity create = sendRecordWithPickedPhoto("今天弹了小步舞曲");

        AppBackend.waitFor(() -> "图片格式不支持".equals(ShadowToast.getTextOfLatestToast()));
        // The progress goes away, so the user can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The writing screen stays open and nothing is sent after the failed upload.
        assertFalse(create.isFinishing());
        assertNull(backend.server.lastRequest("appCreateNewRemarkRecord"));
    }
}
