/*
 * Checks that an empty further page of likes keeps the likes already shown. A signed-in user is
 * set, and the backend answers the first request with one like on page 1 of 2. After the activity
 * shows it, the same request is answered with no items on page 2 and loadMore is called. Once the
 * view model's result reports page 2, the list must still hold one row whose left text is the
 * first like's name.
 */
package com.brarerio.android.vgbox.im.praise_or_comment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ListResponseData;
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

/** The likes-to-me list, paged from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PraiseOrCommentActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void anEmptyLastPageKeepsTheLikesShown() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appFindSharePraiseList", "{\"status\":\"0\",\"data\":[{\"uname\":\"李老师\",\"summary\":\"画得真好\",\"createtime\":\"2026-12-01 09:30:00\"}],"
                + "\"pager\":{\"currentPage\":1,\"totalPages\":2}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PraiseOrCommentActivity.class)
                .putExtra("type", PraiseOrCommentActivity.TYPE_PRAISE);
        PraiseOrCommentActivity activity = Robolectric.buildActivity(PraiseOrCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_layout_common_list);
        // The first page arrives asynchronously, so the test waits for its single row before
        // asking for more.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The answer is replaced before loadMore so that the second request receives the empty
        // page 2 of 2.
        backend.answer("appFindSharePraiseList", "{\"status\":\"0\",\"data\":[],\"pager\":{\"currentPage\":2,\"totalPages\":2}}");
        activity.loadMore();
        PraiseOrCommentViewModel model = ViewModelProviders.of(activity).get(PraiseOrCommentViewModel.class);
        // The wait is on the result's page number, because the row count stays at 1 whether or not
        // page 2 has arrived.
        AppBackend.waitFor(() -> ((ListResponseData) model.getPraiseListResult().getValue().data).pager.currentPage == 2);

        assertEquals(1, list.getAdapter().getItemCount());
        // The list is laid out so that row 0 has a view to read its text from.
        AppBackend.layOut(list);
        assertEquals("李老师", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_item_poc_left1)).getText().toString());
    }
}
