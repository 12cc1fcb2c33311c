/*
 * Opens ImportMsgFromContactsActivity with type type_student, as a class's student list would, and
 * taps save twice on the add-student form. The empty form must be refused with a toast and no
 * appAddStudent request. After a name and phone are typed, the request must carry the auth id, the
 * class and group ids from the intent, the typed values and the org name of the signed-in user.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.ImportMsgFromContactsActivity;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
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
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The manage part's add-student page (AddStudentFragment), opened as a class's student list opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddStudentFragmentTest {

    /**
     * Scripts and records the requests the page sends; appAddStudent is read back through it
     * below.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void refusesAStudentWithoutANameThenAddsOne() throws Exception {
        // The orgmap oname here, 彩虹画室, is what the request's oname field must echo.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // classId c7 and groupid g7 reappear below as the request's claid and groupid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportMsgFromContactsActivity.class)
                .setType("type_student")
                .putExtra("classId", "c7")
                .putExtra("className", "少儿素描班")
                .putExtra("groupid", "g7")
                .putExtra("arg_import_contacts_student_list_bean", (Serializable) new ArrayList<ManageStudentBean.DataBean>());
        ImportMsgFromContactsActivity activity =
                Robolectric.buildActivity(ImportMsgFromContactsActivity.class, intent).setup().get();

        // With the name empty, saving must only toast; lastRequest returning null shows nothing
        // was sent.
        TestScreens.click(activity.findViewById(R.id.tv_save));
        assertEquals("请填写学员姓名", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("appAddStudent"));

        // The screen's buttons take one tap per main-loop turn.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_name)).setText("李小明");
        ((EditText) activity.findViewById(R.id.et_phone_num)).setText("13800001111");
        // This second tap counts because the main looper was idled after the first.
        TestScreens.click(activity.findViewById(R.id.tv_save));

        // stname and phone come from the two text fields just filled, the other fields from the
        // intent and the signed-in user.
        Map<String, String> fields = backend.fieldsOf("appAddStudent");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("c7", fields.get("claid"));
        assertEquals("李小明", fields.get("stname"));
        assertEquals("13800001111", fields.get("phone"));
        assertEquals("g7", fields.get("groupid"));
        assertEquals("彩虹画室", fields.get("oname"));
    }
}
