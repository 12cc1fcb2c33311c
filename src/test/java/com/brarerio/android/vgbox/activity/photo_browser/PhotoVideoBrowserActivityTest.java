package com.brarerio.android.vgbox.activity.photo_browser;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The photo browser shows the tapped picture's place in the set and its caption. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVideoBrowserActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsThePlaceAndCaptionOfTheTappedPicture() {
        String base = backend.server.baseUrl();
        // As a campaign page's picture tap opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoVideoBrowserActivity.class)
                .putExtra("position", 1)
                .putExtra("describe", "第一张,第二张,第三张")
                .putExtra("orgName", "彩虹美术")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(base + "a.png", base + "b.png", base + "c.png")));
        PhotoVideoBrowserActivity browser = Robolectric.buildActivity(PhotoVideoBrowserActivity.class, intent).setup().get();

        assertEquals("2/3", ((TextView) browser.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("第二张", ((TextView) browser.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("彩虹美术", ((TextView) browser.findViewById(R.id.tv_org_name)).getText().toString());
    }
}
