/*
 * Opens the visibility picker with one class already chosen, switches to visible-to-all, confirms,
 * and checks that the result returned to the share editor carries an empty class map. The chosen
 * classes come in through the selectClass extra and go back as the data extra of the result
 * intent.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectClassData;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who can see a share, picked from the share editor's range row with the classes chosen before. */
@RunWith(RobolectricTestRunner.class)
public class SelectClassActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void switchingToVisibleToAllDropsTheChosenClasses() {
        // The picker runs as the org creator.
        TestScreens.signInOrgCreator();
        // One class chosen before, so dropping it is visible in the result.
        TreeMap<String, String> chosen = new TreeMap<>();
        chosen.put("c7", "少儿素描班");
        SelectClassData saved = new SelectClassData();
        saved.setTreeMap(chosen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectClassActivity.class)
                .putExtra("selectClass", saved);
        // setup runs the activity through its lifecycle so its views exist before clicks.
        SelectClassActivity activity = Robolectric.buildActivity(SelectClassActivity.class, intent).setup().get();

        // ll_select_public picks visible-to-all.
        TestScreens.click(activity.findViewById(R.id.ll_select_public));
        // The top bar's right button confirms and finishes with a result.
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));

        // The screen must close with RESULT_OK after the confirm.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SelectClassData picked = (SelectClassData) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertNotNull("the editor is not told to drop its classes", picked);
        // A non-empty map would keep the share limited to the earlier classes.
        assertTrue("the share stays limited to " + picked.getTreeMap(), picked.getTreeMap().isEmpty());
    }
}
