/*
 * Builds the reply adapter by hand on a bare activity over one comment whose commenter's name
 * holds a percent sign. It checks that the row joins the name and the comment with a full-width
 * colon, with the name kept exactly as given.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The comments under a growth record. */
@RunWith(RobolectricTestRunner.class)
public class ReplyListAdapterTest {

    @Test
    public void showsACommenterWhoseNameHasAPercentSign() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GrowthRecDetailListBean.ListcommentBean comment = new Gson().fromJson(
                "{\"uid\":\"u2\",\"uname\":\"100%小明\",\"comment\":\"加油\"}", GrowthRecDetailListBean.ListcommentBean.class);

        ReplyListAdapter adapter = new ReplyListAdapter(activity, Collections.singletonList(comment));
        // A plain FrameLayout is the parent the row is inflated against, and view type 0 is passed
        // for the single kind of row bound here.
        ReplyListAdapter.ReplyListHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("100%小明：加油", ((TextView) holder.itemView.findViewById(R.id.tv_reply_info)).getText().toString());
    }
}
