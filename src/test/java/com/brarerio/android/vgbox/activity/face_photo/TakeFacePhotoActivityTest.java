package com.brarerio.android.vgbox.activity.face_photo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.tea_center.main.TeacherCenterActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face photo flow (TakeFacePhotoActivity under the teacher centre, whose head tap starts it for
 * a teacher with no face photo): a picture picked from the gallery goes through the crop screen,
 * is uploaded for the face check, and the face url the check returns is stored on the teacher;
 * a photo the check refuses is not stored and the check's message is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeFacePhotoActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPickedPhotoIsCroppedCheckedAndStoredOnTheTeacher() throws Exception {
        backend.answer("yqx/picCheck", "{\"success\":true,\"code\":\"0\",\"msg\":\"ok\",\"data\":\"http://img.example/face/u1.jpg\"}");
        String croppedPath = pickAndCropAPhoto();

        AppBackend.waitFor(() -> backend.server.lastRequest("yqx/picCheck") != null);
        assertTrue(backend.server.lastRequest("yqx/picCheck").files.contains(new File(croppedPath).getName()));
        Map<String, String> update = backend.fieldsOf("exempt/appUpdateTeacherFaceurl");
        assertEquals("u1", update.get("uid"));
        assertEquals("http://img.example/face/u1.jpg", update.get("faceurl"));
        assertEquals("00", update.get("type"));
        AppBackend.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhotoTheCheckRefusesIsNotStored() throws Exception {
        backend.answer("yqx/picCheck", "{\"success\":false,\"code\":\"1\",\"msg\":\"未检测到人脸\",\"data\":\"\"}");
        pickAndCropAPhoto();

        AppBackend.waitFor(() -> ("修改失败：\n未检测到人脸").equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server.lastRequest("exempt/appUpdateTeacherFaceurl"));
    }

    /**
     * Opens the teacher centre as the home page's entry does, taps the head of the signed-in
     * teacher (who has no photo), picks a photo from the gallery, completes the crop and hands the
     * crop back; returns the cropped file's path.
     */
    private String pickAndCropAPhoto() throws Exception {
        TestScreens.signInOrgCreator();
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.answer("appTeacherCenter", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"pageSize\":30,\"totalPages\":1,"
                + "\"totalRows\":0},\"teInfo\":{\"uid\":\"u1\",\"name\":\"王校长\",\"teapunch\":\"00\"},\"data\":[]}");
        File photo = folder.newFile("face.png");
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", photo);

        TeacherCenterActivity centre = Robolectric.buildActivity(TeacherCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherCenterActivity.class)).setup().get();
        TextView name = centre.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> name.getText().toString().startsWith("王校长"));
        TestScreens.click(centre.findViewById(R.id.img_head));
        Dialog choice = ShadowDialog.getLatestDialog();
        TestScreens.click(choice.findViewById(R.id.layout_delete));
        ShadowActivity.IntentForResult gallery = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(centre).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(FaceCropViewActivity.class.getName(), crop.intent.getComponent().getClassName());
        FaceCropViewActivity cropScreen = Robolectric.buildActivity(FaceCropViewActivity.class, crop.intent).setup().visible().get();
        AppBackend.layOut(cropScreen.getWindow().getDecorView());
        TestScreens.click(cropScreen.findViewById(R.id.tv_complete));
        assertTrue(cropScreen.isFinishing());
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        String croppedPath = cropped.getStringExtra("arg_crop_view_uri");
        assertTrue(new File(croppedPath).isFile());
        shadowOf(centre).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), cropped);
        return croppedPath;
    }
}
