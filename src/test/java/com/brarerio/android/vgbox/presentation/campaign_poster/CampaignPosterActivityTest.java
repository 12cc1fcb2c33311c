package com.brarerio.android.vgbox.presentation.campaign_poster;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A campaign's poster styles, opened as the campaign's detail page ("活动二维码") opens them. */
@RunWith(RobolectricTestRunner.class)
public class CampaignPosterActivityTest {

    @Test
    public void offersTenPosterStylesForTheCampaign() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignPosterActivity.class)
                .putExtra("orgid", "o1")
                .putExtra("nid", "n42");
        CampaignPosterActivity activity = Robolectric.buildActivity(CampaignPosterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(10, pager.getAdapter().getCount());
        TextView position = activity.findViewById(R.id.tv_position);
        assertEquals("1/10", position.getText().toString());

        List<String> urls = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CampaignPosterFragment) {
                urls.add(((CampaignPosterFragment) fragment).mWebView.getUrl());
            }
        }
        assertEquals(10, urls.size());
        assertTrue(urls.toString(), urls.contains("https://www.campaign.example/jsp/webh5/sportsPoster.html?orgid=o1&type=01&img=01&nid=n42"));
        assertTrue(urls.toString(), urls.contains("https://www.campaign.example/jsp/webh5/sportsPoster.html?orgid=o1&type=01&img=10&nid=n42"));

        pager.setCurrentItem(2);
        assertEquals("3/10", position.getText().toString());
    }
}
