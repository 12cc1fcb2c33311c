/*
 * Binds the notice details activity's view fields from a view tree and sends clicks on nine views
 * to the activity's single onViewClicked method. The constructor looks up each required view by id
 * and casts it to the field's type. It keeps every clickable view in a private field so unbind can
 * later detach its listener. unbind reverses the constructor and may run only once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private NoticeDetailsActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners; they are not
     * otherwise read.
     */
    private View ivMoreView;
    private View tvSendObjectDetailsView;
    private View rlFileView;
    private View rlCommentView;
    private View shareView;
    private View collectView;
    private View fingerView;
    private View reportView;
    private View ivFinishView;

    @UiThread
    public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
        // Searches the whole window through its decor view, so the activity's content must already
        // be set, or the required lookups below fail for missing ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it; the quoted text names the
        // field in the error raised when the id is absent or the type differs.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // The same local is reused for each clickable view: it is looked up once, cast into the
        // field, stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        // Each listener passes the clicked view to the same method, so onViewClicked gets one call
        // for every source and receives the view that was clicked; the debouncing base class drops
        // rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
        target.mTvTeacherOrg = Utils.findRequiredViewAsType(source, R.id.tv_teacher_org, "field 'mTvTeacherOrg'", TextView.class);
        target.mTvStuPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_stu_publish_time, "field 'mTvStuPublishTime'", TextView.class);
        target.mRlStuTeacherBar = Utils.findRequiredViewAsType(source, R.id.rl_stu_teacher_bar, "field 'mRlStuTeacherBar'", RelativeLayout.class);
        target.mTvTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_time, "field 'mTvTeacherTime'", TextView.class);
        target.mTvSendObjectNum = Utils.findRequiredViewAsType(source, R.id.tv_send_object_num, "field 'mTvSendObjectNum'", TextView.class);
        target.mRlSendObject = Utils.findRequiredViewAsType(source, R.id.rl_send_object, "field 'mRlSendObject'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_object_details, "field 'mTvSendObjectDetails' and method 'onViewClicked'");
        target.mTvSendObjectDetails = Utils.castView(view, R.id.tv_send_object_details, "field 'mTvSendObjectDetails'", TextView.class);
        tvSendObjectDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_file, "field 'mRlFile' and method 'onViewClicked'");
        target.mRlFile = Utils.castView(view, R.id.rl_file, "field 'mRlFile'", RelativeLayout.class);
        rlFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mRlComment' and method 'onViewClicked'");
        target.mRlComment = Utils.castView(view, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
        rlCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'onViewClicked'");
        target.mCollect = Utils.castView(view, R.id.collect, "field 'mCollect'", ImageButton.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finger, "field 'mFinger' and method 'onViewClicked'");
        target.mFinger = Utils.castView(view, R.id.finger, "field 'mFinger'", ImageButton.class);
        fingerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report, "field 'mReport' and method 'onViewClicked'");
        target.mReport = Utils.castView(view, R.id.report, "field 'mReport'", ImageButton.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // iv_finish is bound only for its click, with no activity field, so unbind detaches its
        // listener but has no field to clear.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied and nulled before anything else, so a second unbind, even one made
        // after this call fails partway, hits the check instead of running again.
        NoticeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of this layout.
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mTvNoticeTitle = null;
        target.mTvTeacherOrg = null;
        target.mTvStuPublishTime = null;
        target.mRlStuTeacherBar = null;
        target.mTvTeacherTime = null;
        target.mTvSendObjectNum = null;
        target.mRlSendObject = null;
        target.mTvSendObjectDetails = null;
        target.mRlFile = null;
        target.mTvFileName = null;
        target.mTvFileSize = null;
        target.mTvContent = null;
        target.mRvImg = null;
        target.mRlComment = null;
        target.mShare = null;
        target.mCollect = null;
        target.mFinger = null;
        target.mReport = null;
        target.mLlRefresh = null;

        // Listeners are detached so these views stop calling into the activity; this relies on the
        // constructor having set every stored view, as it throws before returning if any lookup
        // fails.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvSendObjectDetailsView.setOnClickListener(null);
        tvSendObjectDetailsView = null;
        rlFileView.setOnClickListener(null);
        rlFileView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        fingerView.setOnClickListener(null);
        fingerView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
