/*
 * Robolectric tests that store a login payload, parsed by Gson, in the UserRepository singleton,
 * build the related-child screen through setup(), and then read what the screen shows or what it
 * sent. Each test stores its own user before it builds the activity, because the screen reads the
 * repository while it is created. The AppBackend rule's fieldsOf returns the form fields that a
 * given endpoint received, so the save test can check the request without a real server.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The children related to a parent, from the family list that login stored, as the Mine page opens it. */
@RunWith(RobolectricTestRunner.class)
public class RelatedChildActivityTest {

    /**
     * As a JUnit rule it wraps each test, and fieldsOf reads the fields that one endpoint was
     * sent.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Reads the text of a TextView inside a list row; the cast throws ClassCastException if the id
     * names another kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheParentsChildren() {
        // The first child has every field and the second lacks age and claname, so the test also
        // checks how a row renders missing values.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"李女士\"},"
                + "\"familyListBean\":{\"familyStdList\":["
                + "{\"stid\":\"s1\",\"name\":\"小明\",\"relation\":\"妈妈\",\"sex\":\"01\",\"age\":\"7\",\"oname\":\"演示机构\",\"claname\":\"美术一班\"},"
                + "{\"stid\":\"s2\",\"name\":\"小红\",\"relation\":\"妈妈\",\"sex\":\"02\",\"oname\":\"演示机构\"}]}}", User.class));

        RelatedChildActivity activity = Robolectric.buildActivity(RelatedChildActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelatedChildActivity.class)).setup().get();
        // The title is the parent's uname from the stored user, not a fixed label.
        assertEquals("李女士", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = activity.findViewById(R.id.listview);
        // The row count follows the length of familyStdList, which is two here.
        assertEquals(2, list.getAdapter().getCount());
        // Passing a null convertView makes the adapter build a fresh row instead of reusing one.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("小明", text(first, R.id.tv_nickname));
        // Sex code "01" is shown as 男, and the second row's "02" is shown as 女.
        assertEquals("男", text(first, R.id.tv_gender));
        assertEquals("7", text(first, R.id.tv_year));
        assertEquals("妈妈", text(first, R.id.tv_relationship));
        // The org and class names are joined with a middle dot; the second row has no claname, so
        // only the org name remains.
        assertEquals("演示机构·美术一班", text(first, R.id.tv_org_name));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("女", text(second, R.id.tv_gender));
        assertEquals("演示机构", text(second, R.id.tv_org_name));
    }

    /** A name typed in the edit dialog for a child that had none is sent with the saved profile. */
    @Test
    public void theNameTypedForAChildIsSaved() throws Exception {
        // This child has no name field, so the edit dialog starts without a name.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"李女士\"},"
                + "\"familyListBean\":{\"familyStdList\":[{\"stid\":\"s1\",\"relation\":\"妈妈\",\"sex\":\"01\",\"age\":\"7\"}]}}", User.class));
        // The auth id is stored before the activity is built, so the save request can carry it.
        UserRepository.getInstance().setAuthId("auth-1");
        RelatedChildActivity activity = Robolectric.buildActivity(RelatedChildActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelatedChildActivity.class)).setup().get();

        // Clicking the row's info area opens the edit dialog, and getLatestDialog then returns
        // that newest dialog.
        TestScreens.click(AppBackend.listRow(activity.findViewById(R.id.listview), 0).findViewById(R.id.rl_item_related_child_info));
        Dialog edit = ShadowDialog.getLatestDialog();
        TestScreens.type(edit.findViewById(R.id.et_child_name), "小明");
        TestScreens.click(edit.findViewById(R.id.tv_sure));
        // The saved profile sends the child's stid together with the typed name as sname.
        Map<String, String> fields = backend.fieldsOf("appUpdateParentStudent");
        assertEquals("s1", fields.get("stid"));
        assertEquals("小明", fields.get("sname"));
    }
}
