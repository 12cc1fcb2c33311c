/*
 * A test saves one draft under the current user's key and a copy under another key through
 * DraftDatabaseHelper, then opens the draft list. It checks that the list counts and shows only
 * the user's draft. The draft's summary is read back from the database by the same key.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The draft box: a draft saved in the DBFlow draft database as the editor saves it, read back by the list. */
@RunWith(RobolectricTestRunner.class)
public class DraftsListActivityTest {

    /**
     * The rule is declared here, but the test never touches its server.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aSavedDraftIsListedForItsUserAndOrg() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        ShareInformationBean draft = new ShareInformationBean();
        draft.title = "开学通知";
        draft.summary = "九月一日开学";
        // keyed as the rich editor keys it: the user's cache key and the current org
        String key = UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid();
        // addDraftList is expected to return true when the draft is stored. The false argument is
        // passed the same way for both saves.
        assertTrue(DraftDatabaseHelper.getInstance().addDraftList(key, draft, false));
        // The same draft is stored again under a different key. The count of one below proves the
        // list reads only the current user and org's key.
        assertTrue(DraftDatabaseHelper.getInstance().addDraftList("someone-else", draft, false));

        // As the rich editor's draft box entry opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DraftsListActivity.class);
        // postFlag 0 is the flag the list is opened with, as from the rich editor's draft box.
        intent.putExtra("postFlag", 0);
        DraftsListActivity activity = Robolectric.buildActivity(DraftsListActivity.class, intent).setup().get();

        // The label counts drafts for this key only, so the second save is not included.
        assertEquals("共1篇", ((TextView) activity.findViewById(R.id.tv_size)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_drafts_list);
        // The RecyclerView has no child rows until it is laid out.
        AppBackend.layOut(list);
        assertEquals("开学通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The summary is checked in the database by key, not in the row.
        assertEquals("九月一日开学", DraftDatabaseHelper.getInstance().getDraftList(key).get(0).summary);
    }
}
