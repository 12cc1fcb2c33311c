/*
 * Binds OrgCommentsFragment's fields to the views in its inflated layout and wires their clicks,
 * on top of the base list binding. The constructor first lets the base class bind its own fields,
 * then looks up each view by id, casts it to its field type, and sends clicks from attetion,
 * tv_comment_send, root_view, rl_comment and img_back to onViewClick through debouncing listeners;
 * it also resolves the two colours. unbind reverses these steps: it clears the fragment's fields,
 * detaches all five listeners and finally calls the base unbind.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.fragment;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment_ViewBinding;

public class OrgCommentsFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind throws instead of clearing the bindings twice.
     */
    private OrgCommentsFragment target;

    /**
     * Each clickable view is kept here so that unbind can detach its listener; viewBack is the
     * only reference to img_back, because the fragment has no field for it.
     */
    private View viewAttetion;
    private View viewCommentSend;
    private View viewRoot;
    private View viewBack;
    private View viewComment;

    @UiThread
    public OrgCommentsFragment_ViewBinding(final OrgCommentsFragment target, View source) {
        // The base binding runs first, so base fields such as the adapter's views are bound before
        // this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // Throws if no view with this id exists or if it has the wrong type, naming the quoted
        // field in the message.
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.imgOrgImg = Utils.findRequiredViewAsType(source, R.id.img_top_org, "field 'imgOrgImg'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_top_org_name, "field 'tvOrgName'", TextView.class);
        target.tvFansSum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansSum'", TextView.class);
        target.tvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_comment_sum, "field 'tvCommentSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attetion, "field 'attetion' and method 'onViewClick'");
        target.attetion = Utils.castView(view, R.id.attetion, "field 'attetion'", Button.class);
        viewAttetion = view;
        // The debouncing listener drops rapid repeat clicks before passing the view to
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClick'");
        target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        viewCommentSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgCommentEdit = Utils.findRequiredViewAsType(source, R.id.img_comment_edit, "field 'imgCommentEdit'", ImageView.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onViewClick'");
        target.rootView = view;
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClick'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // img_back is only wired for clicks; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The colours are resolved from the source view's context, filling the fields declared
        // with @BindColor.
        Context context = source.getContext();
        target.grayColor = ContextCompat.getColor(context, R.color.color_103);
        target.enableColor = ContextCompat.getColor(context, R.color.color_001);
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared before anything else, which is what makes a
        // repeated unbind fail.
        OrgCommentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRefresh = null;
        target.imgOrgImg = null;
        target.tvOrgName = null;
        target.tvFansSum = null;
        target.tvCommentSum = null;
        target.attetion = null;
        target.llNoData = null;
        target.etCommentContent = null;
        target.tvCommentSend = null;
        target.imgCommentEdit = null;
        target.tvWriteComment = null;
        target.rootView = null;
        target.rlComment = null;

        // Listeners are removed so that the views no longer hold the anonymous callbacks that
        // reference the fragment.
        viewAttetion.setOnClickListener(null);
        viewAttetion = null;
        viewCommentSend.setOnClickListener(null);
        viewCommentSend = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        // The base unbind runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
