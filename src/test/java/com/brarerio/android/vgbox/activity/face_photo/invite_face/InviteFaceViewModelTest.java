package com.brarerio.android.vgbox.activity.face_photo.invite_face;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;
import android.os.Looper;

import com.brarerio.android.vgbox.AppBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The face photo invitation sent from a teacher's or a student's details page. */
@RunWith(RobolectricTestRunner.class)
public class InviteFaceViewModelTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void anInviteAnsweredAfterThePageIsGoneIsNotHandled() throws Exception {
        ViewModelStore page = new ViewModelStore();
        InviteFaceViewModel viewModel = new ViewModelProvider(page, new ViewModelProvider.NewInstanceFactory()).get(InviteFaceViewModel.class);

        viewModel.sendDuanxinFamily("u1", "13800000000", "张三");
        // The answer comes back while the page is closed, before the main thread gets to it.
        long end = System.currentTimeMillis() + 20000;
        while (backend.server.lastRequest("appSendInviteFace") == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Thread.sleep(1000);
        page.clear();
        // The request is let go on the io thread.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(viewModel.getLiveData().getValue());
    }
}
