package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.content.Intent;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A plain teacher may not open the board's renewal and backlog cards. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBoardActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aPlainTeacherIsRefusedTheRenewalAndBacklogCards() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\","
                + "\"ridchildren\":\"02\"},\"teacher\":{\"name\":\"王老师\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        NoticeBoardActivity board = Robolectric.buildActivity(NoticeBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeBoardActivity.class)).setup().get();

        TestScreens.click(board.findViewById(R.id.card_renewal_notice));
        assertEquals("普通教师暂无权限", ShadowToast.getTextOfLatestToast());
        TestScreens.click(board.findViewById(R.id.card_backlog));
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(board).getNextStartedActivity());
    }
}
