/*
 * Binds the four views that a MsgSortByStudentFragment uses by looking each one up under the given
 * root view and writing it into the fragment's fields: the list, the refresh layout, the refresh
 * container and the empty-state text. unbind nulls those fields again. The constructor must run
 * before the fragment reads any of those fields, and unbind succeeds only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class MsgSortByStudentFragment_ViewBinding implements Unbinder {
    private MsgSortByStudentFragment target;

    @UiThread
    public MsgSortByStudentFragment_ViewBinding(MsgSortByStudentFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife
        // throw, with the quoted field name in the message, so the fragment's layout must contain
        // all four ids.
        target.mRvSendList = Utils.findRequiredViewAsType(source, R.id.rv_send_list, "field 'mRvSendList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgSortByStudentFragment target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its views once the binding is
        // released.
        target.mRvSendList = null;
        target.mRefreshLayout = null;
        target.mLlRefresh = null;
        target.mTvEmptyView = null;
    }
}
