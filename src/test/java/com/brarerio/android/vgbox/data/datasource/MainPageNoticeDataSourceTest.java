/*
 * Checks that the home page's notice data source asks for unread invitations and marks one as
 * read, and that neither action sends a request to appSetPublishRemindCnt. Both cases sign in as
 * the org creator first and inspect what the backend recorded by path.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Invitations and publish reminders through the home page's notice requests. */
@RunWith(RobolectricTestRunner.class)
public class MainPageNoticeDataSourceTest {

    /**
     * A fresh backend per case, so lastRequest of a path is null until this case sends to it.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void acceptingAnInvitationSendsItsIdAndLeavesTheRemindCountAlone() throws Exception {
        TestScreens.signInOrgCreator();
        // The invitation id "r1" should arrive as the rids field of appReadInvitation.
        new MainPageNoticeDataSource().acceptInvitationInfo("r1", new TestSubscriber<ResponseData>());

        assertEquals("r1", backend.fieldsOf("appReadInvitation").get("rids"));
        assertNull(backend.server.lastRequest("appSetPublishRemindCnt"));
    }

    @Test
    public void askingForInvitationsFetchesTheUnreadOnesAndLeavesTheRemindCountAlone() throws Exception {
        TestScreens.signInOrgCreator();
        new MainPageNoticeDataSource().appGetInvitationInfo(new TestSubscriber<ResponseData>());

        // The request goes out asynchronously, so the case waits for it to arrive before checking
        // that no remind-count request came with it.
        AppBackend.waitFor(() -> backend.server.lastRequest("appfindUnReadInvitation") != null);
        assertNull(backend.server.lastRequest("appSetPublishRemindCnt"));
    }
}
