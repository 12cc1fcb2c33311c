/*
 * Tests the background library picker. The library endpoint is stubbed with two categories: one
 * named, with two images, and one with a blank name and no images. The test checks the request
 * field, both category labels and the nested image list. It then taps the first image and expects
 * the screen to finish with RESULT_OK and that image's large picture URL.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectBgActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheLibraryAndHandsBackThePickedBackground() throws Exception {
        // The image URLs point at the stub server, so any image loading stays inside the test.
        String img = backend.server.baseUrl() + "img/";
        backend.answer("code/appChangeBackgroundPic", "{\"status\":\"0\",\"data\":["
                + "{\"form\":\"节日\",\"colour\":\"#ff6600\",\"dataList\":["
                + "{\"smallpicture\":\"" + img + "s1.png\",\"bigpicture\":\"" + img + "b1.png\"},"
                + "{\"smallpicture\":\"" + img + "s2.png\",\"bigpicture\":\"" + img + "b2.png\"}]},"
                + "{\"form\":\"\",\"dataList\":[]}]}");

        // As the campaign editor's background button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBgActivity.class)
                .putExtra("bg_image_lib_url", "")
                .putExtra("image_module", "09");
        // The intent carries an empty current background and the module code "09", the extras the
        // picker reads.
        SelectBgActivity activity = Robolectric.buildActivity(SelectBgActivity.class, intent).setup().get();

        final RecyclerView types = activity.findViewById(R.id.rv_img_lib);
        AppBackend.waitFor(() -> types.getAdapter().getItemCount() == 2);
        // The library request is expected to send allcategories "00".
        assertEquals("00", backend.fieldsOf("code/appChangeBackgroundPic").get("allcategories"));
        // Category rows exist as children only after layout.
        AppBackend.layOut(types);
        assertEquals("节日", ((TextView) types.getChildAt(0).findViewById(R.id.tv_image_type)).getText().toString());
        // A blank category name is shown as the placeholder "暂无类型".
        assertEquals("暂无类型", ((TextView) types.getChildAt(1).findViewById(R.id.tv_image_type)).getText().toString());

        // Each category row holds its own image list; the named category lists two images.
        RecyclerView images = types.getChildAt(0).findViewById(R.id.rv_image_list);
        assertEquals(2, images.getAdapter().getItemCount());
        AppBackend.layOut(images);
        TestScreens.click(images.getChildAt(0));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the tapped image's bigpicture URL, not its smallpicture.
        assertEquals(img + "b1.png", shadowOf(activity).getResultIntent().getStringExtra("bg_image_lib_url"));
    }
}
