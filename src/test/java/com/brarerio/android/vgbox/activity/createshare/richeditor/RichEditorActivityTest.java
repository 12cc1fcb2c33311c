/*
 * A single test drives a news draft from storage to publication. It stores a draft under the
 * user's key, opens the draft list, taps the row and builds the editor from the intent the list
 * started. It then checks the title and text in the editor. Next, it invokes the bottom menu's
 * first item, checks the intent for the settings page, and feeds a settings result back by hand.
 * Finally it checks the publish request's fields and that the editor finishes with is_commit set.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.SetInformationDetailActivity;
import com.brarerio.android.vgbox.activity.createshare.drafts.DraftDatabaseHelper;
import com.brarerio.android.vgbox.activity.createshare.drafts.DraftsListActivity;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.lu.lubottommenu.LuBottomMenu;
import com.lu.lubottommenu.menuitem.TextViewItem;
import com.lu.richtexteditorlib.SimpleRichEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A news draft reopened from the draft box in the rich editor: the draft's title and text arrive
 * in the editor, the next step hands them to the settings page, and once that page saves, the
 * editor publishes the title and the editor's text.
 */
@RunWith(RobolectricTestRunner.class)
public class RichEditorActivityTest {

    /**
     * Publishing goes to this rule's server, where appNewAddOrginNews is stubbed.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void publishesTheDraftsTitleAndText() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // A status of "0" is the publish answer after which the editor is expected to finish.
        backend.answer("appNewAddOrginNews", "{\"status\":\"0\"}");
        ShareInformationBean draft = new ShareInformationBean();
        draft.title = "开学通知";
        // The summary is stored as HTML, and later checks compare only the text after
        // Html.fromHtml and trim, so markup and surrounding whitespace do not matter.
        draft.summary = "<p>九月一日开学</p>";
        String key = UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid();
        // The draft is stored under the same key the draft list reads, so the list finds it.
        assertTrue(DraftDatabaseHelper.getInstance().addDraftList(key, draft, false));

        DraftsListActivity drafts = Robolectric.buildActivity(DraftsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DraftsListActivity.class).putExtra("postFlag", 0)).setup().get();
        RecyclerView list = drafts.findViewById(R.id.rv_drafts_list);
        AppBackend.layOut(list);
        // A tap on row 0 makes the list start the editor with that draft.
        TestScreens.click(list.getChildAt(0));
        // Robolectric does not launch started activities, so the editor is built from the intent
        // the list recorded.
        RichEditorActivity editor = Robolectric.buildActivity(RichEditorActivity.class,
                shadowOf(drafts).getNextStartedActivity()).setup().get();
        // Idling the main looper runs any posted work before the editor's title and text are read.
        shadowOf(Looper.getMainLooper()).idle();

        SimpleRichEditor text = editor.findViewById(R.id.rich_text_view);
        assertEquals("开学通知", text.getTitle());
        assertEquals("九月一日开学", Html.fromHtml(text.getHtml()).toString().trim());

        // the next step hands the draft to the settings page
        LuBottomMenu menu = editor.findViewById(R.id.bottom_menu);
        // Item 0 of the bottom menu is the next step to the settings page.
        TextViewItem next = (TextViewItem) menu.getBottomMenuItem(0);
        // The listener is called directly with the item's text view rather than through a touch.
        next.getOnItemClickListener().onClick(next.getTextView());
        Intent settings = shadowOf(editor).getNextStartedActivity();
        assertEquals(SetInformationDetailActivity.class.getName(), settings.getComponent().getClassName());
        // The bean passed under BEAN_PARAM carries the draft's title to the settings page.
        ShareInformationBean bean = (ShareInformationBean) settings.getSerializableExtra(RichEditorActivity.BEAN_PARAM);
        assertEquals("开学通知", bean.title);

        // the settings page saves as a notice (no cover picture) and returns the bean
        bean.typePosition = 3;
        // The settings page's return is faked with its result code and an intent carrying the
        // bean, issave true and a sync org.
        shadowOf(editor).receiveResult(settings, RichEditorActivity.SETTING_RESULT_CODE,
                new Intent().putExtra(RichEditorActivity.BEAN_PARAM, bean).putExtra("issave", true).putExtra("sync_org", "o1"));
        // The fields are read from the publish request that the returned result led to.
        Map<String, String> fields = backend.fieldsOf("appNewAddOrginNews");
        assertEquals("开学通知", fields.get("title"));
        assertEquals("九月一日开学", Html.fromHtml(fields.get("summary")).toString().trim());
        // typePosition 3 is expected to go out as showtype "03".
        assertEquals("03", fields.get("showtype"));
        // templetflg "01" is expected for this news publish.
        assertEquals("01", fields.get("templetflg"));
        // Finishing is awaited because the publish answer arrives asynchronously.
        AppBackend.waitFor(editor::isFinishing);
        // The default false means the assertion fails if the extra is missing.
        assertEquals(true, shadowOf(editor).getResultIntent().getBooleanExtra("is_commit", false));
    }
}
