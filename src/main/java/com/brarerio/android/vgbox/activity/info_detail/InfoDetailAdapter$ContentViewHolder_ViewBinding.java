/*
 * Attaches the six views of the article header row to InfoDetailAdapter.ContentViewHolder and
 * detaches them again. The constructor fills each holder field from the row's root view and fails
 * at once if an id is absent or the view has another class. unbind then clears the stored holder
 * and each field, and it may run only once.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class InfoDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state marks the binding as released.
     */
    private InfoDetailAdapter.ContentViewHolder target;

    @UiThread
    public InfoDetailAdapter$ContentViewHolder_ViewBinding(InfoDetailAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.tvContentSendObject = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_content_send_object, "field 'tvContentSendObject'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_content_title, "field 'tvContentTitle'", TextView.class);
        target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_content_text, "field 'tvContentText'", TextView.class);
        target.llCenterComment = Utils.findRequiredViewAsType(source, R.id.ll_info_detail_content_center_comment, "field 'llCenterComment'", LinearLayout.class);
        target.ivCenterComment = Utils.findRequiredViewAsType(source, R.id.iv_info_detail_content_center_comment, "field 'ivCenterComment'", ImageView.class);
        target.tvCenterComment = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_content_center_comment, "field 'tvCenterComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoDetailAdapter.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the holder reference before the fields marks this binding as spent for any
        // later unbind call.
        this.target = null;

        target.tvContentSendObject = null;
        target.tvContentTitle = null;
        target.tvContentText = null;
        target.llCenterComment = null;
        target.ivCenterComment = null;
        target.tvCenterComment = null;
    }
}
