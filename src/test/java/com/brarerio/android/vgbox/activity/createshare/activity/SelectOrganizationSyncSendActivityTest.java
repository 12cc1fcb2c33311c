/*
 * A Robolectric test signs in as an org creator, opens the sync-publish org picker with three orgs
 * and an empty selection list, ticks one row's box and saves. It then reads the comma-joined org
 * ids from the result intent. The result pins down both which orgs are returned without a tick and
 * how list rows map onto the org array.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 同步发布: the other orgs that an enrolment also goes out to. */
@RunWith(RobolectricTestRunner.class)
public class SelectOrganizationSyncSendActivityTest {

    @Test
    public void tickingAnOrgsBoxReturnsThatOrg() throws Exception {
        TestScreens.signInOrgCreator();
        // Gson parses the JSON array straight into a bean array, which is then wrapped in an
        // ArrayList for the intent extra.
        MyOrgsBean.DataBean[] orgs = new Gson().fromJson("[{\"orgid\":\"o1\",\"oname\":\"演示机构\"},"
                + "{\"orgid\":\"o2\",\"oname\":\"东城分校\",\"address\":\"东城路1号\"},"
                + "{\"orgid\":\"o3\",\"oname\":\"西城分校\",\"address\":\"西城路2号\"}]", MyOrgsBean.DataBean[].class);
        // As 报名设置's 同步发布 starts it: the current org first, nothing picked yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectOrganizationSyncSendActivity.class)
                .putExtra("sync_send_org_data", new ArrayList<>(Arrays.asList(orgs)))
                .putExtra(SelectOrganizationSyncSendActivity.SELECTED_POSITION, new ArrayList<Integer>());
        SelectOrganizationSyncSendActivity activity = Robolectric.buildActivity(SelectOrganizationSyncSendActivity.class, intent).setup().get();

        // The rows are taken from this RecyclerView by position.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The finger on the box itself, which leaves the tap to its row.
        TestScreens.clickThrough(AppBackend.row(list, 1).findViewById(R.id.check_box));
        // Saving sets the result intent that the assertion below reads.
        TestScreens.click(activity.findViewById(R.id.tv_save));

        // o1 is returned without ever being ticked, and ticking row 1 returns o3. The expectation
        // therefore requires the rows to start at the second org, with the first org always
        // included.
        assertEquals("o1,o3", shadowOf(activity).getResultIntent().getStringExtra("sync_send_org_data"));
    }
}
