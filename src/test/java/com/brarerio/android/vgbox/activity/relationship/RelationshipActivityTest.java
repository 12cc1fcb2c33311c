/*
 * Drives the relationship picker under Robolectric and checks which relation it posts back. The
 * @Before step puts a user into UserRepository and registers the test on the default EventBus, so
 * each RelationshipEvent the picker posts lands in chosen through onRelationship. The test opens
 * the picker with a current relation and a phone as extras and checks that both are shown. It then
 * gathers every TextView in the grid, finds a relation by its text, taps it, submits and drains
 * the main looper before reading what was posted. The @After step unregisters the test from the
 * shared bus.
 */
package com.brarerio.android.vgbox.activity.relationship;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.RelationshipEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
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

/** The relationship picker lists the relations and hands the chosen one back to the parent form. */
@RunWith(RobolectricTestRunner.class)
public class RelationshipActivityTest {

    /**
     * Filled by onRelationship in posting order; JUnit makes a new instance, and so a new list,
     * for each test.
     */
    private final List<String> chosen = new ArrayList<>();

    @Before
    public void logInAndListen() {
        // The user fields sit under a "user" key, the JSON shape Gson maps onto User.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"m1\",\"roleid\":\"05\",\"ridchildren\":\"09\","
                + "\"uname\":\"张老板\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        // Registration has to happen before the picker opens; otherwise the event posted on submit
        // reaches no subscriber and chosen stays empty.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // The default bus outlives the test, so without this it would keep delivering events to
        // this finished instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRelationship(RelationshipEvent event) {
        chosen.add(event.getRelationship());
    }

    @Test
    public void handsTheChosenRelationBack() {
        // As the add-parent form's relation row opens it.
        RelationshipActivity picker = Robolectric.buildActivity(RelationshipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelationshipActivity.class)
                        .putExtra("relationship", "妈妈")
                        .putExtra("phone", "13700000000")).setup().get();
        assertEquals("13700000000", ((TextView) picker.findViewById(R.id.tv_user_name)).getText().toString());
        TextView relation = picker.findViewById(R.id.tv_relationship);
        assertEquals("妈妈", relation.getText().toString());

        View grid = picker.findViewById(R.id.gv_relationship);
        // The grid's rows are read only after this layout pass, since collect walks whatever
        // children the grid holds at that moment.
        AppBackend.layOut(grid);
        List<TextView> rows = new ArrayList<>();
        collect(grid, rows);
        List<String> names = new ArrayList<>();
        for (TextView row : rows) {
            names.add(row.getText().toString());
        }
        // The message argument prints every name found, so a failure shows what the grid actually
        // held.
        assertTrue(names.toString(), names.contains("爸爸") && names.contains("外婆") && names.contains("其他"));
        // indexOf gives the first TextView with that text; the tap should also make it the current
        // relation, as the next line checks.
        TestScreens.click(rows.get(names.indexOf("爸爸")));
        assertEquals("爸爸", relation.getText().toString());

        TestScreens.click(picker.findViewById(R.id.tv_submit_relationship));
        // Idling the main looper runs the work posted by the submit, so the event and the finish
        // are seen before the asserts; "[爸爸]" means exactly one event arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[爸爸]", chosen.toString());
        assertTrue(picker.isFinishing());
    }

    /**
     * A depth-first walk in child-index order that adds each TextView it meets, so rows come back
     * in grid order.
     */
    private static void collect(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
