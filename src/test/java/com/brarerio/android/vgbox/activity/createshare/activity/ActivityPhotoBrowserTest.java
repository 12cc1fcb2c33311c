/*
 * Robolectric tests open the photo browser with an intent built the way a record's picture tap
 * builds it, then check the pager, its current page and the caption text view. Each test first
 * registers Picasso's provider. Each then builds a ShareListBean.DataBean whose two picture URLs
 * sit on the backend rule's server and drives the activity through setup(). The first test
 * measures where the current page and caption land on the screen. The other two check the caption
 * text when captions are missing, and when they contain a space or a line break, as the pager
 * moves to its second item.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The big-picture browser of a record's pictures shows the tapped picture on the phone screen, with its caption. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPhotoBrowserTest {

    /**
     * The rule's server gives the base URL that every picture URL below is built on.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheTappedPictureAndItsCaption() {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        String base = backend.server.baseUrl();
        // As a growth record's picture tap opens it: the record's pictures and captions, the tapped one's place.
        ShareListBean.DataBean record = new ShareListBean.DataBean();
        // The two URLs are joined by a comma, so the pager is expected to hold two items, with
        // index 1 being b.png.
        record.setContentpicurl(base + "a.png," + base + "b.png");
        // The captions are quoted strings separated by a comma with no surrounding brackets,
        // unlike the JSON array in the third test. The caption expected for index 1 is the second
        // string without its quotes.
        record.setPicdescribe("\"第一张\",\"第二张\"");
        // The imgPosition extra of 1 is what the assertion on getCurrentItem() below expects the
        // pager to start on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPhotoBrowser.class)
                .putExtra("photob", "00")
                .putExtra("imgPosition", 1)
                .putExtra("bean", record);
        ActivityPhotoBrowser browser = Robolectric.buildActivity(ActivityPhotoBrowser.class, intent).setup().get();

        // The decor view's height is the screen height that the picture and caption are measured
        // against.
        View screen = browser.getWindow().getDecorView();
        ViewPager pager = browser.findViewById(R.id.photo_viewpager);
        // Child positions are read next, so the pager has to be laid out first or every child's
        // left edge would still be 0.
        AppBackend.layOut(pager);
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        // ViewPager keeps neighbouring pages as children as well, so the shown page is the child
        // whose left edge equals the pager's scroll offset. With item 1 current and a pager width
        // of W, that is the child at left W.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, and otherwise
        // fills shown with the visible area.
        assertTrue("the picture is not on the screen", page != null && page.getGlobalVisibleRect(shown));
        // The integer maths requires at least two thirds of the screen, so a 1920 px screen needs
        // 1280 px of picture.
        assertTrue("the picture shows " + shown.height() + " px of " + screen.getHeight(),
                shown.height() >= screen.getHeight() * 2 / 3);

        TextView caption = browser.findViewById(R.id.tv_to_write_des);
        assertEquals("第二张", caption.getText().toString());
        // The caption must be visible, end above the screen's bottom edge, and not be clipped,
        // meaning its visible height equals its full height.
        assertTrue("the caption is not on the screen", caption.getGlobalVisibleRect(shown)
                && shown.bottom <= screen.getHeight() && shown.height() == caption.getHeight());
    }

    @Test
    public void swipesThroughPicturesThatHaveNoCaptions() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        String base = backend.server.baseUrl();
        // A record whose pictures were posted without any caption.
        ShareListBean.DataBean record = new ShareListBean.DataBean();
        // setPicdescribe is never called, so the record carries no caption field at all.
        record.setContentpicurl(base + "a.png," + base + "b.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPhotoBrowser.class)
                .putExtra("photob", "00")
                .putExtra("bean", record);
        ActivityPhotoBrowser browser = Robolectric.buildActivity(ActivityPhotoBrowser.class, intent).setup().get();

        ViewPager pager = browser.findViewById(R.id.photo_viewpager);
        AppBackend.layOut(pager);
        // Laying out again after setCurrentItem lets the page change settle before the checks.
        pager.setCurrentItem(1);
        AppBackend.layOut(pager);

        assertEquals(1, pager.getCurrentItem());
        // A missing caption is expected to show as empty text.
        assertEquals("", ((TextView) browser.findViewById(R.id.tv_to_write_des)).getText().toString());
    }

    @Test
    public void showsCaptionsWithSpacesAndLineBreaksAsWritten() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        String base = backend.server.baseUrl();
        // One caption has a space, the other a line break.
        ShareListBean.DataBean record = new ShareListBean.DataBean();
        record.setContentpicurl(base + "a.png," + base + "b.png");
        // This form wraps the captions in JSON array brackets, and the \n in the Java literal is a
        // real newline character.
        record.setPicdescribe("[\"公园 写生\",\"第一行\n第二行\"]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPhotoBrowser.class)
                .putExtra("photob", "00")
                .putExtra("bean", record);
        ActivityPhotoBrowser browser = Robolectric.buildActivity(ActivityPhotoBrowser.class, intent).setup().get();

        TextView caption = browser.findViewById(R.id.tv_to_write_des);
        // No imgPosition extra is passed, and the first caption is expected on open.
        assertEquals("公园 写生", caption.getText().toString());
        ViewPager pager = browser.findViewById(R.id.photo_viewpager);
        AppBackend.layOut(pager);
        // There is no layout after setCurrentItem here, so the caption is expected to change as
        // soon as the page changes.
        pager.setCurrentItem(1);
        assertEquals("第一行\n第二行", caption.getText().toString());
    }
}
