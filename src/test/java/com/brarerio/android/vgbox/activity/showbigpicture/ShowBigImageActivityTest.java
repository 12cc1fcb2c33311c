package com.brarerio.android.vgbox.activity.showbigpicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The big picture shows the picture of the "url" it is opened with, and going back after it was
 * shown hands OK back. Opened with the Intent a space's head tap builds (BaseSpaceActivity: "url"
 * = the head picture): the space itself can't be the start here, because the blurred header it
 * loads from the same picture every second needs pixels that Robolectric's legacy bitmaps lack.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowBigImageActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsThePictureOfItsUrl() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        File head = folder.newFile("head.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", head);
        Intent intent = new Intent();
        intent.putExtra("url", Uri.fromFile(head).toString());
        intent.setClass(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class);

        ShowBigImageActivity big = Robolectric.buildActivity(ShowBigImageActivity.class, intent).setup().get();
        ImageView image = big.findViewById(R.id.image);
        AppBackend.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());

        big.onBackPressed();
        assertTrue(big.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(big).getResultCode());
    }
}
