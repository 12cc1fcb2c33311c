/*
 * Tests how the third formal registration step keeps its picture slots across leaving and
 * reopening, with the bean carried in the "bean" extra. A picture is picked by tapping a slot,
 * choosing the dialog's layout_delete entry and returning a file Uri to the activity started for a
 * result. The files are real 800×600 PNGs written into a TemporaryFolder. The first test reads
 * getOtherPicsFile after a round trip through the result intent set by img_back. The second seeds
 * a bean with the ID pictures and two aptitude paths, then checks that the upload sent on btn_next
 * carries five files.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormalRegister3ActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** A picture picked for the first right-hand slot is back in that slot when the step opens again. */
    @Test
    public void aRightHandPictureKeepsItsSlotWhenTheStepOpensAgain() throws Exception {
        // Camera and storage permissions are granted up front so that tapping a slot leads
        // straight to the picker dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FormalRegister3Activity step = open(new RegisterBean());
        TestScreens.click(step.findViewById(R.id.img_upload_right1));
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete));
        // The picker is the activity started for a result, and receiveResult matches its intent to
        // deliver the picked file back to the step.
        ShadowActivity.IntentForResult album = shadowOf(step).getNextStartedActivityForResult();
        File picked = folder.newFile("licence.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(step).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Index 3 of getOtherPicsFile is where the first right-hand picture lands.
        assertNotNull(step.getOtherPicsFile()[3]);

        // Back to the step before, which opens this step again with the bean it got back.
        TestScreens.click(step.findViewById(R.id.img_back));
        // The reopened step is built from the bean in the result intent set by the back press, so
        // the slot has to survive being passed as a Serializable extra.
        FormalRegister3Activity again = open((RegisterBean) shadowOf(step).getResultIntent().getSerializableExtra("bean"));
        assertNotNull(again.getOtherPicsFile()[3]);
        // Index 4, the second right-hand slot, stays empty, so the restored picture sits only in
        // its own slot.
        assertNull(again.getOtherPicsFile()[4]);
    }

    /** With the first right-hand picture restored, picking the second one makes the three pictures that let the step go on. */
    @Test
    public void theSecondRightHandPictureCountsAfterTheFirstIsRestored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterBean bean = new RegisterBean();
        bean.setManager("张三");
        bean.setIdcardnum("110101199001011234");
        bean.setIdfacepath(picture("front.png").getAbsolutePath());
        bean.setIdconpath(picture("back.png").getAbsolutePath());
        bean.setAptitu2(picture("left2.png").getAbsolutePath());
        bean.setAptitu5(picture("right1.png").getAbsolutePath());
        // The bean holds front and back ID pictures plus aptitu2 and aptitu5. Picking the second
        // right-hand picture is the one addition before tapping next.
        FormalRegister3Activity step = open(bean);

        TestScreens.click(step.findViewById(R.id.img_upload_right2));
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete));
        ShadowActivity.IntentForResult album = shadowOf(step).getNextStartedActivityForResult();
        shadowOf(step).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("right2.png"))));
        TestScreens.click(step.findViewById(R.id.btn_next));
        AppBackend.waitFor(() -> backend.server.lastRequest("static/uploadFiles") != null);
        // Five files: front, back, left2, right1 and right2, that is, the two ID pictures and the
        // three slot pictures.
        assertEquals(5, backend.server.lastRequest("static/uploadFiles").files.size());
    }

    /**
     * Writes a real PNG so the file holds valid image data rather than being empty.
     */
    private File picture(String name) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static FormalRegister3Activity open(RegisterBean bean) {
        return Robolectric.buildActivity(FormalRegister3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), FormalRegister3Activity.class).putExtra("bean", bean)).setup().get();
    }
}
