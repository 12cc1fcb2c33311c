/*
 * Checks the org picker a dynamic uses. The backend answers two orgs for the signed-in creator.
 * One tap on select-all and then confirm must finish the screen with RESULT_OK, both ids in
 * "org_id" and both names in "arg_org_name".
 */
package com.brarerio.android.vgbox.presentation.dynamics.select_org;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the orgs a dynamic goes to. */
@RunWith(RobolectricTestRunner.class)
public class SelectOrgAvtivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void selectAllChoosesEveryOrgOnTheFirstTap() throws Exception {
        TestScreens.signInOrgCreator();
        // The answer lists 甲机构 before 乙机构, so the joined names checked at the end read in that
        // order, separated by a comma with no space.
        backend.answer("appFindAllOrgidlistByUid", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"orgList\":["
                + "{\"orgid\":\"o1\",\"oname\":\"甲机构\"},{\"orgid\":\"o2\",\"oname\":\"乙机构\"}]}");
        final SelectOrgAvtivity activity = Robolectric.buildActivity(SelectOrgAvtivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectOrgAvtivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv);
        // A tap on select-all before both rows are bound could choose fewer orgs, so the test
        // waits until the adapter reports two items.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        TestScreens.click(activity.findViewById(R.id.tv_select_all));
        TestScreens.click(activity.findViewById(R.id.tv_confirm));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Two ids confirm that a single tap chose every row, not just the first.
        assertEquals(2, shadow.getResultIntent().getStringArrayListExtra("org_id").size());
        assertEquals("甲机构,乙机构", shadow.getResultIntent().getStringExtra("arg_org_name"));
    }
}
