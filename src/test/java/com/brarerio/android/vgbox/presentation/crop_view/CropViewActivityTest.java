/*
 * Runs the crop screen inside the flows that open it by driving each caller's activity results by
 * hand. The test replays the album pick into the caller, takes the Intent the caller then starts
 * for the crop, builds CropViewActivity from it and taps complete. The first test carries the
 * cropped file back into the background library and checks the upload and the URL the library
 * returns. The second test deletes the temp image folder first and only checks that the cropped
 * file has content. Both write real PNG files with ImageIO into a JUnit temporary folder, which
 * deletes them after each test.
 */
package com.brarerio.android.vgbox.presentation.crop_view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.bg_lib.SelectBgActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.student_mien_detail.StudentMienDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.FileUtils;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The crop screen as the background library opens it for a picture picked from the album: the
 * picked file goes in as the crop option's source, the cropped file comes back to the
 * library, which uploads it and hands its URL to the campaign editor.
 */
@RunWith(RobolectricTestRunner.class)
public class CropViewActivityTest {

    /**
     * Registers the upload reply and records what the library sends.
     */
    @Rule public AppBackend backend = new AppBackend();
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cropsThePickedPictureAndReturnsIt() throws Exception {
        // A signed-in user with roleid 05 and an auth id, set directly on the repository rather
        // than through a sign-in helper.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Granted up front, as the album and crop steps read and write files on storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = folder.newFile("picked.png");
        // A 1600 by 1200 RGB PNG that the album step hands back.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", picked);
        backend.answer("static/uploadFiles", "{\"status\":0,\"urls\":\"http://files.example/bg/cut.jpg\",\"surls\":\"s.jpg\"}");

        // As the campaign editor's background button opens the library; the album answers with the file.
        SelectBgActivity library = Robolectric.buildActivity(SelectBgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectBgActivity.class)
                        .putExtra("bg_image_lib_url", "").putExtra("image_module", "09")).setup().get();
        TestScreens.click(library.findViewById(R.id.ll_select_img_from_album));
        // Runs the work the click posted to the main looper, so the album Intent has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(library).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // receiveResult is given the very Intent the library started, so the result reaches the
        // library's pending request.
        shadowOf(library).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(library).getNextStartedActivityForResult();
        assertEquals(CropViewActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropOption option = (CropOption) crop.intent.getSerializableExtra(CropViewActivity.CROP_OPTION);
        // The CropOption holds the file's plain path, not the file URI that was passed in.
        assertEquals(picked.getPath(), option.getSourceUri());

        CropViewActivity activity = Robolectric.buildActivity(CropViewActivity.class, crop.intent).setup().get();
        // The crop view is laid out before complete is tapped, so it has a size to crop against.
        AppBackend.layOut(activity.findViewById(R.id.crop_view));
        TestScreens.click(activity.findViewById(R.id.tv_complete));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File cropped = new File(shadowOf(activity).getResultIntent().getStringExtra("arg_crop_view_uri"));
        // The cropped file lands directly in Constants.TMP_IMG_PATH.
        assertEquals(new File(Constants.TMP_IMG_PATH), cropped.getParentFile());
        assertTrue(cropped.length() > 0);

        // The crop's result Intent becomes the library's answer to its crop request, which leads
        // on to the upload.
        shadowOf(library).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        AppBackend.waitFor(library::isFinishing);
        // The upload goes out with savetype 05 even though image_module was 09.
        assertEquals("05", backend.fieldsOf("static/uploadFiles").get("savetype"));
        assertEquals(1, backend.server.lastRequest("static/uploadFiles").files.size());
        // The URL handed back is the urls field of the upload reply.
        assertEquals("http://files.example/bg/cut.jpg", shadowOf(library).getResultIntent().getStringExtra("bg_image_lib_url"));
    }

    @Test
    public void aCropOnAFreshInstallHandsBackAFileThatExists() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // With the temp folder gone, the non-empty file checked at the end can exist only if the
        // crop step creates the folder again.
        FileUtils.deleteDir(Constants.TMP_IMG_PATH);
        File picked = folder.newFile("head.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", picked);

        // A new student-mien entry, as the list's add entry opens it; its photo goes through the crop screen.
        StudentMienDetailActivity entry = Robolectric.buildActivity(StudentMienDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentMienDetailActivity.class)
                        .putExtra("arg_stu_edit", "arg_addd").putExtra("rbiid", "77").putExtra("orgid", "o1")
                        .putExtra("arg_iscompany", false)).setup().get();
        // Tapping the photo opens the album for a result, which is answered just below.
        MiniMenuEntry.tap(entry.findViewById(R.id.img_student_logo));
        ShadowActivity.IntentForResult album = shadowOf(entry).getNextStartedActivityForResult();
        shadowOf(entry).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(CropViewActivity.class.getName(), crop.intent.getComponent().getClassName());

        CropViewActivity activity = Robolectric.buildActivity(CropViewActivity.class, crop.intent).setup().get();
        // This test lays out the whole window rather than only the crop view.
        AppBackend.layOut(activity.getWindow().getDecorView());
        TestScreens.click(activity.findViewById(R.id.tv_complete));

        File cropped = new File(shadowOf(activity).getResultIntent().getStringExtra("arg_crop_view_uri"));
        assertTrue(cropped.length() > 0);
    }
}
