/*
 * Binds TeacherDetailActivity's @BindView fields and bound colors from a view tree and clears them
 * again. Each view is looked up by id and cast to the field's type, and a missing view fails with
 * the field name in the message. unbind nulls the view fields and can be called only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail;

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

public class TeacherDetailActivity_ViewBinding implements Unbinder {
    private TeacherDetailActivity target;

    @UiThread
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
        // Binds against the window's decor view, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_teacher_detail, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        target.imgCommentEdit = Utils.findRequiredViewAsType(source, R.id.img_comment_edit, "field 'imgCommentEdit'", ImageView.class);
        target.tvCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        target.mTopbarTeacherdetail = Utils.findRequiredViewAsType(source, R.id.topbar_teacherdetail, "field 'mTopbarTeacherdetail'", TopBar.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);

        // Colors are resolved once through the view's context; they are plain ints, so unbind does
        // not reset them.
        Context context = source.getContext();

        target.grayColor = ContextCompat.getColor(context, R.color.color_103);
        target.enableColor = ContextCompat.getColor(context, R.color.color_001);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are nulled, so the activity no longer holds them after unbinding.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlRefresh = null;
        target.rlComment = null;
        target.etCommentContent = null;
        target.tvWriteComment = null;
        target.imgCommentEdit = null;
        target.tvCommentSend = null;
        target.mTopbarTeacherdetail = null;
        target.mPb = null;
    }
}
