/*
 * Checks that an identity-change event posted before the main page exists is picked up by the
 * message tab once that tab is opened. The test also subscribes itself to EventBus to collect
 * SubscriberExceptionEvent, which EventBus posts when a subscriber's handler throws, so a failing
 * handler shows up as a count.
 */
package com.brarerio.android.vgbox.im;

import android.os.Looper;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message tab of the main page. */
@RunWith(RobolectricTestRunner.class)
public class IMConversationListFragmentTest {

    @Rule public AppBackend backend = new AppBackend();

    private final List<SubscriberExceptionEvent> failures = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onFailure(SubscriberExceptionEvent failure) {
        failures.add(failure);
    }

    @Test
    public void aPendingIdentityChangeIsTakenOnceTheMessageTabIsBuilt() throws Exception {
        // Registered before anything is posted, so a handler failure raised while the page and tab
        // are built lands in failures.
        EventBus.getDefault().register(this);
        // Posted sticky, so EventBus keeps the event and hands it to a sticky subscriber that
        // registers later, here once the tab is built.
        EventBus.getDefault().postSticky(new ChangeIdentyEvent(true));
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();

        TestScreens.click(main.findViewById(R.id.rl_tab4));
        // Runs the main looper's queued work so the tab's view and event handling finish before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("邀请家长/接受邀请", ((TextView) main.findViewById(R.id.tv_invite)).getText().toString());
        // the tab took the event without its handler failing
        assertEquals(0, failures.size());
        // Clears the sticky event and this registration so later tests in the same process do not
        // receive them.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
