/*
 * Builds the org dynamic editor, signed in with camera and storage permissions, and answers the
 * file picker it opens by itself. The first test lays out the picture grid, then reads the second
 * picker's Intent to check that it now asks for images only and allows several at once. The second
 * test runs on a 360 by 640 dp screen. It opens the description dialog for the picked picture and
 * measures the dialog's width in dp.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting a picture dynamic of the org: the picker offers videos too until a picture is in. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrgDynamicsActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void offersPicturesAndVideosThenPicturesOnlyAfterAPicture() throws Exception {
        CreateOrgDynamicsActivity activity = open();

        // With the permissions granted the picker opens at once, for pictures and videos.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("*/*", picker.intent.getType());
        File picked = folder.newFile("picked.jpg");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The add entry after the picture: pictures only.
        shadowOf(Looper.getMainLooper()).idle();
        AppBackend.layOut(activity.getWindow().getDecorView());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Two children: the picked picture and, after it, the add entry.
        assertEquals(2, grid.getChildCount());
        int[] at = new int[2];
        grid.getChildAt(1).getLocationInWindow(at);
        // The add entry must end within a 1920 px screen height, so that it can be reached.
        assertTrue(at[1] + grid.getChildAt(1).getHeight() <= 1920);
        MiniMenuEntry.tap(grid.getChildAt(1).findViewById(R.id.img));
        picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", picker.intent.getType());
        // The second picker allows several pictures to be picked at once.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDescriptionDialogTakesADialogsWidth() throws Exception {
        CreateOrgDynamicsActivity activity = open();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(folder.newFile("picked.jpg"))));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);

        TestScreens.click(AppBackend.row(grid, 0).findViewById(R.id.tv_desc));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AppBackend.frame gives the dialog's decor a measured width to read.
        AppBackend.frame(dialog.getWindow().getDecorView());
        float dp = activity.getResources().getDisplayMetrics().density;
        int width = dialog.getWindow().getDecorView().getWidth();
        // Pixels are divided by density for the message; for example, at density 2, 480 px is 240
        // dp and passes.
        assertTrue("添加描述 is " + width / dp + " dp wide", width >= 240 * dp);
    }

    /** Signs in as the org boss with the pickers' permissions and opens the screen. */
    private static CreateOrgDynamicsActivity open() {
        // Role 05 with 09, the same pair the crop test signs in with.
        MiniMenuEntry.signIn("05", "09");
        // Granted before the screen is built, because the picker opens during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the image and video page's send entry (ImageAndVideoTrendsActivity) opens it.
        return Robolectric.buildActivity(CreateOrgDynamicsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateOrgDynamicsActivity.class)).setup().get();
    }
}
