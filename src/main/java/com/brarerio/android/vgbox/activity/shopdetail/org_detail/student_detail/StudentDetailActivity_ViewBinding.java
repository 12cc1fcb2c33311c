/*
 * Binds StudentDetailActivity's annotated view fields and colors from a view tree, and clears them
 * again. Each view is looked up by id and cast to its field type, and the lookup fails with a
 * message naming the field when the view is absent. Colors are resolved from the source view's
 * context. unbind nulls the view fields and drops the target, so it can succeed only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class StudentDetailActivity_ViewBinding implements Unbinder {
    private StudentDetailActivity target;

    @UiThread
    public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
        // Searches from the window's decor view, so it needs the content view to be set before it
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentDetailActivity_ViewBinding(StudentDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_student_detail, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        target.imgCommentEdit = Utils.findRequiredViewAsType(source, R.id.img_comment_edit, "field 'imgCommentEdit'", ImageView.class);
        target.tvCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        target.mTopbarStudentDetail = Utils.findRequiredViewAsType(source, R.id.topbar_student_detail, "field 'mTopbarStudentDetail'", TopBar.class);
        // Kept as a plain View, so no cast is involved.
        target.mViewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'mViewTopline'");
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);

        // Colors are read through ContextCompat using the source view's context, so the activity's
        // own resources supply them.
        Context context = source.getContext();
        target.grayColor = ContextCompat.getColor(context, R.color.color_103);
        target.enableColor = ContextCompat.getColor(context, R.color.color_001);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        StudentDetailActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; the two color ints are primitives and keep their
        // values.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlRefresh = null;
        target.rlComment = null;
        target.etCommentContent = null;
        target.tvWriteComment = null;
        target.imgCommentEdit = null;
        target.tvCommentSend = null;
        target.mTopbarStudentDetail = null;
        target.mViewTopline = null;
        target.mPb = null;
    }
}
