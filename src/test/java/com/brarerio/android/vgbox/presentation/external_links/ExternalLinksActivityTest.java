package com.brarerio.android.vgbox.presentation.external_links;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import org.junit.Before;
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

@RunWith(RobolectricTestRunner.class)
public class ExternalLinksActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    private ExternalLinksActivity activity;

    /** A link copied elsewhere, then the publish panel's "转发链接" entry on the main page (no extras). */
    @Before
    public void open() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "看看这篇 https://news.example.org/a/1"));
        activity = Robolectric.buildActivity(ExternalLinksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExternalLinksActivity.class)).setup().get();
    }

    @Test
    public void refusesAnEmptyTitleThenSavesTheCopiedLinkAsADraft() throws Exception {
        assertEquals("https://news.example.org/a/1", ((TextView) activity.findViewById(R.id.tv_link)).getText().toString());
        EditText title = activity.findViewById(R.id.et_title);
        title.setText("  ");
        TestScreens.click(activity.findViewById(R.id.tv_next));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The screen's buttons take one tap per main-loop turn.
        shadowOf(Looper.getMainLooper()).idle();
        title.setText(" 秋季开放日 ");
        TestScreens.click(activity.findViewById(R.id.rl_draft));

        Map<String, String> fields = backend.fieldsOf("appAddDraftsInfo");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("03", fields.get("activityflg"));
        assertEquals("秋季开放日", fields.get("title"));
        assertEquals("https://news.example.org/a/1", fields.get("linkurl"));
        AppBackend.waitFor(() -> activity.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
