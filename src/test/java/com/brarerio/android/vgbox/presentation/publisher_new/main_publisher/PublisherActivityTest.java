package com.brarerio.android.vgbox.presentation.publisher_new.main_publisher;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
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

/** Writing a news article, opened as the main page's publish panel ("资讯") opens it. */
@RunWith(RobolectricTestRunner.class)
public class PublisherActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void refusesAnEmptyDraftThenSavesTheTitledOne() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\","
                + "\"address\":\"人民路1号\",\"contphone\":\"02100000000\",\"otypenames\":\"美术\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        PublisherActivity activity = Robolectric.buildActivity(PublisherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublisherActivity.class).putExtra("post_flag", 0))
                .setup().get();

        activity.findViewById(R.id.rl_draft).performClick();
        assertEquals("亲，您还没有添加任何内容哦~", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("appAddDraftsInfo"));

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_title)).setText(" 春季招生简章 ");
        activity.findViewById(R.id.rl_draft).performClick();

        Map<String, String> fields = backend.fieldsOf("appAddDraftsInfo");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("00", fields.get("activityflg"));
        assertEquals("春季招生简章", fields.get("title"));
    }
}
