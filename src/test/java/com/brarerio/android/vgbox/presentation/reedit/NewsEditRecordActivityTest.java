/*
 * Checks both tabs of the news edit-record screen against canned backend replies. The edit-tab
 * test supplies three edits, newest first. It then compares the colour saturation of the first
 * row's point image with that of the other rows' point backgrounds, so the newest point must be
 * the most saturated. The read-tab test supplies two readers with different comefrom codes and
 * checks each row's source label. Each test signs in and registers its reply before open() builds
 * the screen with a news id and title.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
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

/** A news item's 编辑记录: one row per edit, the newest first. */
@RunWith(RobolectricTestRunner.class)
public class NewsEditRecordActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void theNewestEditsPointIsTheVividOne() throws Exception {
        TestScreens.signInOrgCreator();
        // The single %d gives each edit its own creation time, and the reply lists the three edits
        // in descending order.
        String edit = "{\"createtime\":\"2024-03-0%d 10:00:00\",\"uname\":\"王校长\",\"editfrom\":\"01\"}";
        backend.answer("appNewsUpdateRecord", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + String.format(edit, 3) + "," + String.format(edit, 2) + "," + String.format(edit, 1) + "]}");
        NewsEditRecordActivity screen = open();

        TestScreens.click(screen.findViewById(R.id.rl_tab_edit_record));
        RecyclerView edits = screen.findViewById(R.id.rv_edit_record);
        // Waits until the adapter holds all three edits before any row is read.
        AppBackend.waitFor(() -> edits.getAdapter().getItemCount() == 3);
        // The newest row's point is read from an ImageView's drawable, while the older rows'
        // points are read from view backgrounds, so the two are fetched differently.
        float newest = vividness(((ImageView) AppBackend.row(edits, 0).findViewById(R.id.iv_last_point)).getDrawable());
        for (int i = 1; i < 3; i++) {
            float older = vividness(AppBackend.row(edits, i).findViewById(R.id.v_old_point).getBackground());
            // Each older point must be strictly less saturated than the newest one; on failure the
            // message prints both values.
            assertTrue("edit " + i + ": " + older + " against the newest's " + newest, older < newest);
        }
    }

    @Test
    public void readersShowWhereTheyCameFrom() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("code/findNvisitorListByNid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"pageSize\":10,"
                + "\"totalPages\":1,\"totalRows\":2},\"list\":[{\"randnick\":\"小明\",\"comefrom\":\"01\"},"
                + "{\"randnick\":\"小红\",\"comefrom\":\"03\"}]}");
        NewsEditRecordActivity screen = open();

        TestScreens.click(screen.findViewById(R.id.rl_tab_read_record));
        RecyclerView readers = screen.findViewById(R.id.rv_read_record);
        AppBackend.waitFor(() -> readers.getAdapter().getItemCount() == 2);
        // comefrom 01 and 03 map to these two source labels, and the rows keep the order of the
        // reply.
        assertEquals("来自微信", ((TextView) AppBackend.row(readers, 0).findViewById(R.id.tv_from_client)).getText().toString());
        assertEquals("来自QQ", ((TextView) AppBackend.row(readers, 1).findViewById(R.id.tv_from_client)).getText().toString());
    }

    /** Opens the page as the news page's 编辑记录 row opens it. */
    private static NewsEditRecordActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsEditRecordActivity.class);
        intent.putExtra("arg_nid", "n1");
        intent.putExtra("cam_title", "春季招生开始了");
        return Robolectric.buildActivity(NewsEditRecordActivity.class, intent).setup().get();
    }

    /** The saturation of a point's colour (its centre's, for a picture). */
    private static float vividness(Drawable point) {
        // Saturation is taken in HSV: a pure red such as 0xFFFF0000 gives 1.0, and any grey gives
        // 0.
        int colour;
        if (point instanceof ColorDrawable) {
            colour = ((ColorDrawable) point).getColor();
        } else {
            // Any drawable that is not a ColorDrawable is cast to BitmapDrawable, so another
            // drawable type fails with ClassCastException.
            Bitmap picture = ((BitmapDrawable) point).getBitmap();
            // The centre pixel is read, for example (20, 20) in a 40x40 bitmap, because integer
            // division halves each side.
            colour = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        }
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        return hsv[1];
    }
}
