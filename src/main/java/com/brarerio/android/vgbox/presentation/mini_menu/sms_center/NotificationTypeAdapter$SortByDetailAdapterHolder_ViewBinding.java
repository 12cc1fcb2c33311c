/*
 * Copies the row views of a NotificationTypeAdapter holder from the inflated item view into the
 * holder's fields: name, count, content, time and divider. unbind nulls those fields again and may
 * be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NotificationTypeAdapter$SortByDetailAdapterHolder_ViewBinding implements Unbinder {
    private NotificationTypeAdapter.SortByDetailAdapterHolder target;

    @UiThread
    public NotificationTypeAdapter$SortByDetailAdapterHolder_ViewBinding(NotificationTypeAdapter.SortByDetailAdapterHolder target, View source) {
        this.target = target;

        // The name field is looked up under the tv_invite_name id, not an id that matches its
        // field name. The quoted string appears only in the exception thrown when the view is
        // absent.
        target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
        target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The divider is bound as a plain View, so no type check is made on it, unlike the four
        // TextViews above.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationTypeAdapter.SortByDetailAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind reaches the null check above
        // and throws.
        this.target = null;

        target.mTvStuName = null;
        target.mTvStuNum = null;
        target.mTvContent = null;
        target.mTvTime = null;
        target.mVDivider = null;
    }
}
