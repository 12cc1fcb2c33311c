/*
 * Checks that the org messages screen loads new messages first and then, once the list comes to
 * rest at its end, asks for the first page of older history. The same one-message answer serves
 * both endpoints. The list's scroll callback is called directly after layout, as a finished scroll
 * would call it.
 */
package com.brarerio.android.vgbox.activity.exchange.dynamicmessage;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The org messages screen opened from the home page's new-message bar. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMessageActivcityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * One message from uid t1 to u1, the same uid the test gives the signed-in user.
     */
    private static final String ONE_MESSAGE = "{\"status\":\"0\",\"data\":[{\"initiatorname\":\"王老师\",\"uid\":\"t1\",\"sfrm\":\"01\",\"someuid\":\"u1\","
            + "\"newtype\":\"01\",\"content\":\"画得真好\",\"createtime\":\"2026-12-01 10:00:00\"}]}";

    @Test
    public void scrollingPastTheNewMessagesShowsTheFirstPageOfHistory() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appfindNewDynamicList", ONE_MESSAGE);
        backend.answer("appfindDynamicList", ONE_MESSAGE);

        DynamicMessageActivcity activity = Robolectric.buildActivity(DynamicMessageActivcity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicMessageActivcity.class).putExtra("flg", "01")).setup().get();
        AutoLoadDataListView messages = activity.findViewById(R.id.lv_dynamic_message);
        ListView list = messages.getRefreshableView();
        // Footer views count as adapter items, so the list holds a message only once the count
        // exceeds the number of footers.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
        assertEquals("1", backend.fieldsOf("appfindNewDynamicList").get("pageNo"));

        // the new messages fit on the screen: the list comes to rest at its end
        AppBackend.layOut(list);
        // Reporting an idle scroll state while the laid-out list shows its end is the step that
        // leads to the appfindDynamicList request checked below.
        messages.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        assertEquals("1", backend.fieldsOf("appfindDynamicList").get("pageNo"));
    }
}
