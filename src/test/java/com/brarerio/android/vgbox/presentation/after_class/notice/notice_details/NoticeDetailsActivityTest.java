/*
 * Opens the notice details screen with a notice id and a send flag. The stubbed detail reply has
 * no content field. The test checks that the loading cover still goes away and that the title is
 * shown.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 通知详情 of 课后, as the org's notice list opens it. */
@RunWith(RobolectricTestRunner.class)
public class NoticeDetailsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aNoticeWithoutContentShowsItsTitleAndTakesItsLoadingCoverAway() throws Exception {
        TestScreens.signInOrgCreator();
        // The reply leaves out "content", so the screen must finish loading without it.
        backend.answer("appNoticeDetails", "{\"status\":\"0\",\"noticeDetails\":{\"id\":\"nt1\",\"title\":\"期末展览\","
                + "\"tname\":\"王老师\",\"oname\":\"演示机构\",\"tonum\":30,\"readnum\":12}}");

        final NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeDetailsActivity.class)
                        .putExtra(NoticeDetailsActivity.NOTICE_ID, "nt1")
                        .putExtra(NoticeDetailsActivity.SEND_FLG, "00")).setup().get();
        final View loading = details.findViewById(R.id.ll_refresh);
        // ll_refresh is the loading cover. Waiting for GONE proves that the reply was handled all
        // the way through.
        AppBackend.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("期末展览", ((TextView) details.findViewById(R.id.tv_notice_title)).getText().toString());
    }
}
