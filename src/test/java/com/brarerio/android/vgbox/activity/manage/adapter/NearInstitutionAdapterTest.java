package com.brarerio.android.vgbox.activity.manage.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrginizeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The nearby orgs' rows (list_item_my_institution). No screen of this build sets this adapter (nor
 * the other two of that row), so the app's adapter fills a list as wide as the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class NearInstitutionAdapterTest {

    @Test
    public void aNameWiderThanTheRowLeavesTheBadgeItsSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        OrginizeBean.DataBean org = new OrginizeBean.DataBean();
        // wider than the row in every graphics mode (the default one measures a character as 1 px)
        org.setOname(new String(new char[40]).replace("\0", "青少年艺术培训中心"));
        org.setOstatus("00");
        list.setAdapter(new NearInstitutionAdapter(activity, Collections.singletonList(org)));
        AppBackend.layOut(list);

        int badge = list.getChildAt(0).findViewById(R.id.img_identify).getWidth();
        assertEquals(Math.round(16 * activity.getResources().getDisplayMetrics().density), badge);
    }
}
