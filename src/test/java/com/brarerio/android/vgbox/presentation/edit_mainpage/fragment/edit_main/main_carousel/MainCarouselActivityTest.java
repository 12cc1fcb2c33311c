/*
 * Robolectric tests for the picture and video chooser opened from the base info's carousel row.
 * The open helper signs in as the org creator and starts the activity with info_counts 5 against
 * org_maxcount 6, which leaves one free place. One test lists the visible texts of the whole
 * window through shownTexts. The other stubs two dynamic pictures and follows 从机构动态选择 into the
 * trends grid. It then fills the free place with the first picture and checks the veil laid over
 * the second.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 选择图片/视频, as the base info's carousel row opens it with one of six pictures left to pick. */
@RunWith(RobolectricTestRunner.class)
public class MainCarouselActivityTest {

    /**
     * Each test answers endpoints through this rule. The first test answers none.
     */
    @Rule public AppBackend backend = new AppBackend();

    private MainCarouselActivity open() {
        TestScreens.signInOrgCreator();
        // With 5 items held against a maximum of 6, exactly one more picture can be chosen, as the
        // veil test relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCarouselActivity.class)
                .putExtra("arg_orgbean_json", "{}").putExtra("rbiid", "7")
                .putExtra("info_counts", 5).putExtra("org_maxcount", 6).putExtra("arg_frompage", 1)
                .putExtra("org_image_width", 100.0).putExtra("org_image_height", 53.0);
        return Robolectric.buildActivity(MainCarouselActivity.class, intent).setup().get();
    }

    @Test
    public void showsNoNoDataUnderTheChoices() {
        MainCarouselActivity carousel = open();
        View root = carousel.getWindow().getDecorView();
        // The decor view gets a layout pass so that isShown and the texts reflect what would be on
        // screen.
        AppBackend.frame(root);
        assertTrue(shownTexts(root).contains("从机构动态选择"));
        // The choices are shown with no 暂无数据 empty notice among the visible texts.
        assertFalse(shownTexts(root).contains("暂无数据"));
    }

    @Test
    public void veilsThePicturesThatCantBePicked() throws Exception {
        // Two large URLs pair with two small ones in the same order. The answer fills the grid
        // with two pictures.
        backend.answer("code/appMapGetDynPicByRbiid", "{\"status\":\"0\",\"map\":{"
                + "\"dynpicurl\":\"http://127.0.0.1:1/a.jpg,http://127.0.0.1:1/b.jpg\","
                + "\"dynpicsurl\":\"http://127.0.0.1:1/a_s.jpg,http://127.0.0.1:1/b_s.jpg\"}}");
        MainCarouselActivity carousel = open();
        TestScreens.click(carousel.findViewById(R.id.upload_from_trends));
        // The chooser's started Intent is used to build the trends screen, so it receives whatever
        // extras the chooser passed.
        OrgImageAndVideoTrendActivity trends = Robolectric.buildActivity(OrgImageAndVideoTrendActivity.class,
                shadowOf(carousel).getNextStartedActivity()).setup().get();
        final RecyclerView grid = trends.findViewById(R.id.rv_smallAndVideo);
        // The grid fills asynchronously, so the test waits for both pictures before tapping.
        AppBackend.waitFor(() -> grid.getAdapter().getItemCount() == 2);

        // the one free place taken by the first picture: the second can't be picked
        TestScreens.click(AppBackend.row(grid, 0).findViewById(R.id.img_background));

        View second = AppBackend.row(grid, 1);
        View picture = second.findViewById(R.id.img_background);
        View veil = second.findViewById(R.id.view_white);
        // Once the only free place is taken, the second picture's veil must be visible.
        assertTrue(veil.isShown());
        int[] pictureAt = new int[2];
        int[] veilAt = new int[2];
        picture.getLocationInWindow(pictureAt);
        veil.getLocationInWindow(veilAt);
        // The veil and the picture must share their window position and size, so the veil covers
        // the picture exactly.
        assertEquals("the veil lies beside the picture", pictureAt[0], veilAt[0]);
        assertEquals(pictureAt[1], veilAt[1]);
        assertEquals(picture.getWidth(), veil.getWidth());
        assertEquals(picture.getHeight(), veil.getHeight());
        assertTrue("the veil has no colour", veil.getBackground() instanceof ColorDrawable);
        int colour = ((ColorDrawable) veil.getBackground()).getColor();
        // ORing in 0xFF000000 forces the alpha to full so that only the RGB is compared. For
        // example, 0x80FFFFFF becomes 0xFFFFFFFF, which is Color.WHITE.
        assertEquals(Color.WHITE, colour | 0xFF000000);
        // An alpha strictly between 0 and 255 means the veil is partly see-through, neither
        // invisible nor opaque.
        assertTrue("the veil is not half-transparent", Color.alpha(colour) > 0 && Color.alpha(colour) < 255);
    }

    /**
     * This walks the tree depth first and collects the text of every TextView that is shown,
     * EditTexts and Buttons included. Hidden groups are still walked, but their children then fail
     * isShown and add nothing.
     */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
