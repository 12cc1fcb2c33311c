/*
 * Walks the relation picker through a two-child family invitation, one activity per child, each
 * built from the intent the previous one started. firstStep signs a student in and packs an
 * InviteListBean.DataBean naming both children into the "itemBeanBundle" extra. cell lays out the
 * grid and finds a relation by its text, and fill reads the colour a cell is drawn with. The
 * confirmation dialog shown after the last child sends appParentAccetpInvite, and its fields are
 * checked for one entry per child in child order.
 */
package com.brarerio.android.vgbox.activity.relationship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 身份关系选择, one step per child of an accepted family invitation. */
@RunWith(RobolectricTestRunner.class)
public class MultiSelectRelationActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void acceptingForTwoChildrenSendsEachChildOnce() throws Exception {
        // The accept request is answered with success so that the flow can run to its end.
        backend.answer("appParentAccetpInvite", "{\"status\":\"0\",\"msg\":\"成功\"}");
        Intent intent = firstStep();
        for (String relation : new String[]{"妈妈", "外婆"}) {
            Activity step = Robolectric.buildActivity(MultiSelectRelationActivity.class, intent).setup().get();
            TestScreens.click(cell(step, relation));
            TestScreens.click(step.findViewById(R.id.tv_submit_relationship));
            // Each step's started intent builds the next step. After the second child, the submit
            // shows the confirmation dialog instead.
            intent = shadowOf(step).getNextStartedActivity();
        }
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        Map<String, String> fields = backend.fieldsOf("appParentAccetpInvite");
        // Relations are joined in child order. sfnames puts each child's name from stnames before
        // 的 and the relation, e.g. 车雨萱 + 的 + 妈妈.
        assertEquals("妈妈,外婆", fields.get("relations"));
        assertEquals("车雨萱的妈妈,车雨桐的外婆", fields.get("sfnames"));
    }

    @Test
    public void acceptingForTwoChildrenClosesEveryStep() throws Exception {
        backend.answer("appParentAccetpInvite", "{\"status\":\"0\",\"msg\":\"成功\"}");
        // isfirst is false here, and no cell is tapped before either submit.
        Activity first = Robolectric.buildActivity(MultiSelectRelationActivity.class, firstStep().putExtra("isfirst", false)).setup().get();
        TestScreens.click(first.findViewById(R.id.tv_submit_relationship));
        // The forward step may or may not have been started for a result; requestCode tells which
        // further down.
        ShadowActivity.IntentForResult forward = shadowOf(first).getNextStartedActivityForResult();
        Activity last = Robolectric.buildActivity(MultiSelectRelationActivity.class, forward.intent).setup().get();
        TestScreens.click(last.findViewById(R.id.tv_submit_relationship));
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The last step finishes only after the accept request completes, so the test waits for
        // it.
        AppBackend.waitFor(last::isFinishing);

        // Android hands a step's result back only to the step that started it for one.
        if (forward.requestCode >= 0) {
            // Delivers the last step's result code and intent as the result the first step asked
            // for.
            shadowOf(first).receiveResult(forward.intent, shadowOf(last).getResultCode(), shadowOf(last).getResultIntent());
        }
        assertTrue(first.isFinishing());
    }

    @Test
    public void thePickedRelationIsDrawnApart() throws Exception {
        Activity step = Robolectric.buildActivity(MultiSelectRelationActivity.class, firstStep()).setup().get();
        TestScreens.click(cell(step, "外公"));
        // 爸爸 is an unpicked cell, so the two fills are compared to see whether the pick changed
        // how 外公 is drawn.
        assertNotEquals(fill(cell(step, "爸爸")), fill(cell(step, "外公")));
    }

    /** Signs in and gives the intent with which 接受邀请's 接受 starts the first step for a family invitation. */
    private static Intent firstStep() {
        TestScreens.signInStudent();
        InviteListBean.DataBean invite = new Gson().fromJson("{\"type\":\"00\",\"totype\":\"01\",\"rid\":\"r1\","
                + "\"stids\":\"s1,s2\",\"stnames\":\"车雨萱,车雨桐\",\"relation\":\"家长\",\"oclaname\":\"美术一班\",\"orgid\":\"o1\"}",
                InviteListBean.DataBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean", invite);
        return new Intent(RuntimeEnvironment.getApplication(), MultiSelectRelationActivity.class)
                .putExtra("position", 0).putExtra("itemBeanBundle", bundle).putExtra("inviteStatusCount", 0)
                .putExtra("isfirst", true);
    }

    private static TextView cell(Activity step, String relation) {
        GridView grid = step.findViewById(R.id.gv_relationship);
        // Laying out the grid creates its cell views; before that the loop below would find no
        // children.
        AppBackend.layOut(grid);
        TextView cell = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView each = grid.getChildAt(i).findViewById(R.id.tv_item_relationship);
            // A later match overwrites an earlier one; with no match the method returns null.
            if (relation.equals(each.getText().toString())) cell = each;
        }
        return cell;
    }

    /** The colour that fills a cell's background as it is drawn now, or null for none. */
    private static Integer fill(View cell) {
        // getCurrent picks the drawable for the cell's present state, and the default colour of
        // that drawable's colour state list is the fill returned.
        return cell.getBackground() == null ? null : ((GradientDrawable) cell.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
