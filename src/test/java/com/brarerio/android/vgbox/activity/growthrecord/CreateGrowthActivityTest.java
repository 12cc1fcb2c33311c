/*
 * Checks the comment screen against the backend rule. Opened with type 2, two student ids and a
 * class id, the screen titles itself for writing a comment. With an empty text it shows a toast
 * and sends nothing; with text it sends that text along with the auth id and the extras, then
 * finishes. The test reads the request the backend received and waits for the screen to close
 * before reading the success toast.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing a comment for students through the growth record contract (CreateGrowthContact). Nothing
 * in the app opens this screen, so it is opened with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateGrowthActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void sendsTheCommentAndRefusesAnEmptyOne() throws Exception {
        // The auth id set here comes back as authId in the request asserted below.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"t1\",\"roleid\":\"03\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appCreateNewRemarkRecord", "{\"status\":\"0\"}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateGrowthActivity.class)
                .putExtra(CreateGrowthActivity.TYPE, 2)
                .putExtra(CreateGrowthActivity.STIDS, "s1,s2")
                .putExtra(CreateGrowthActivity.CLAID, "c1");
        CreateGrowthActivity activity = Robolectric.buildActivity(CreateGrowthActivity.class, intent).setup().get();
        assertEquals("写评语", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // Idled so that whatever the tap posted has run before the toast and the request log are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没填写任何内容!", ShadowToast.getTextOfLatestToast());
        // A null last request means nothing reached that endpoint, so the empty text never left
        // the screen.
        assertNull(backend.server.lastRequest("appCreateNewRemarkRecord"));

        ((EditText) activity.findViewById(R.id.et_input)).setText("上课很专心");
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        Map<String, String> fields = backend.fieldsOf("appCreateNewRemarkRecord");
        assertEquals("auth-1", fields.get("authId"));
        // The comma-joined ids go through as one field, unchanged.
        assertEquals("s1,s2", fields.get("stids"));
        assertEquals("c1", fields.get("claid"));
        assertEquals("上课很专心", fields.get("content"));
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }
}
