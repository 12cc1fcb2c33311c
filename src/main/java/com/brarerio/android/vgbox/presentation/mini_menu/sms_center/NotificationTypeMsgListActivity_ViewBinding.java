/*
 * Looks up the seven views of a NotificationTypeMsgListActivity and stores them in its fields:
 * back button, title, count, list, refresh layout, empty text and refresh container. unbind clears
 * those fields again. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView has put the layout in place.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class NotificationTypeMsgListActivity_ViewBinding implements Unbinder {
    private NotificationTypeMsgListActivity target;

    @UiThread
    public NotificationTypeMsgListActivity_ViewBinding(NotificationTypeMsgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationTypeMsgListActivity_ViewBinding(NotificationTypeMsgListActivity target, View source) {
        this.target = target;

        // Every view is required. A missing id or a wrong type throws at binding time with the
        // field name in the message, so the layout must contain all seven ids.
        target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mRvSendList = Utils.findRequiredViewAsType(source, R.id.rv_send_list, "field 'mRvSendList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationTypeMsgListActivity target = this.target;
        // Only the first unbind succeeds, because target is nulled before the fields and a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbind.
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvCount = null;
        target.mRvSendList = null;
        target.mRefreshLayout = null;
        target.mTvEmptyView = null;
        target.mLlRefresh = null;
    }
}
