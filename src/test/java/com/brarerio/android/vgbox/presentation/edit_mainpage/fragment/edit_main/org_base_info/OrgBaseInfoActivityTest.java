/*
 * A Robolectric test for the org base info screen. It serves two large carousel pictures but only
 * one small one, then checks that the picture list pairs them up, so only the matched picture and
 * the add tile are shown.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

/** The org's base info, as the main-page editor's 基本资料 entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrgBaseInfoActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aCarouselWithFewerSmallPicturesShowsThePairedOnes() throws Exception {
        TestScreens.signInOrgCreator();
        // slidepicurl holds two URLs and slidepicsurl holds one, so only the first large picture
        // has a small partner.
        backend.answer("exempt/appBackOrgMsg", "{\"status\":\"0\",\"info\":{\"orgid\":\"o1\",\"oname\":\"演示机构\","
                + "\"slidepicurl\":\"http://img.example/a.jpg,http://img.example/b.jpg\",\"slidepicsurl\":\"http://img.example/a_s.jpg\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgBaseInfoActivity.class).putExtra("rbiid", "77");
        OrgBaseInfoActivity activity = Robolectric.buildActivity(OrgBaseInfoActivity.class, intent).setup().get();

        RecyclerView pictures = activity.findViewById(R.id.rv_mainImages);
        // The one paired picture and the add tile.
        AppBackend.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);
        // One paired picture plus the add tile gives 2. The unpaired second picture adds nothing.
        assertEquals(2, pictures.getAdapter().getItemCount());
    }
}
