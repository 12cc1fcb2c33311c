/*
 * Opens the update-record screen with the rbiid extra "77", the way the org-info page does. It
 * checks that the title bar is shown with the title 信息更新记录 and that a tap on the bar's back image
 * finishes the screen.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.update_record;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 信息更新记录, opened from 完善机构资料's 最后更新. */
@RunWith(RobolectricTestRunner.class)
public class OrgUpdateRecordActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsItsTitleAndGoesBack() throws Exception {
        TestScreens.signInOrgCreator();
        // With the extra 完善机构资料 passes.
        OrgUpdateRecordActivity activity = Robolectric.buildActivity(OrgUpdateRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgUpdateRecordActivity.class)
                        .putExtra(OrgUpdateRecordFragment.ARG_RBIID, "77")).setup().get();

        TopBar bar = activity.findViewById(R.id.top_bar);
        // The null check and the shown check share one assert with a message, so a missing bar
        // fails with that text rather than an exception on the next line.
        assertTrue("信息更新记录 has no title bar", bar != null && bar.isShown());
        assertEquals("信息更新记录", bar.getTvTitle().getText().toString());
        TestScreens.click(bar.getLeftImage());
        // Back only finishes the screen, so isFinishing is the whole check.
        assertTrue(activity.isFinishing());
    }
}
