/*
 * Connects HomeworkDetailsActivity's layout to its view fields and click handling. The
 * two-argument constructor looks up every required view by id in the source view, assigns it to
 * the activity, and attaches a debouncing listener to six views that all forward to the activity's
 * single onViewClicked. Views that are only click sources are kept in fields here so that unbind
 * can detach them. unbind may run once: it nulls every activity field, then removes the six
 * listeners.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class HomeworkDetailsActivity_ViewBinding implements Unbinder {
    private HomeworkDetailsActivity target;

    /**
     * Each holds a view that received a click listener; three are also activity fields and three
     * are not, so for the latter these are the only references unbind can use.
     */
    private View viewIvMore;
    private View viewTvSendObjectDetails;
    private View viewRlLinkBar;
    private View viewIvFinish;
    private View viewRlStuReply;
    private View viewTvReply;

    /**
     * Searches the activity's whole window, so the content view must already be set.
     */
    @UiThread
    public HomeworkDetailsActivity_ViewBinding(HomeworkDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkDetailsActivity_ViewBinding(final HomeworkDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found as a plain View, cast to its field type where the
        // activity has a field, then stored for unbinding.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // iv_more is both a field and a click source; the description text names both so a lookup
        // failure says which binding needs the view.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        viewIvMore = view;
        // Every click listener here calls the same onViewClicked, so that method must branch on
        // the id of the view it receives; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // mTvPhone is bound to the tv_last_login id; the field name and id differ, so a change to
        // either must keep this pairing.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        target.mTvReplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_reply_status, "field 'mTvReplyStatus'", TextView.class);
        target.mTvTimeStu = Utils.findRequiredViewAsType(source, R.id.tv_time_stu, "field 'mTvTimeStu'", TextView.class);
        target.mTvTimeTea = Utils.findRequiredViewAsType(source, R.id.tv_time_tea, "field 'mTvTimeTea'", TextView.class);
        target.mTvSendObjectNum = Utils.findRequiredViewAsType(source, R.id.tv_send_object_num, "field 'mTvSendObjectNum'", TextView.class);
        // Same pattern as iv_more: one lookup supplies both the field and the click source.
        view = Utils.findRequiredView(source, R.id.tv_send_object_details, "field 'mTvSendObjectDetails' and method 'onViewClicked'");
        target.mTvSendObjectDetails = Utils.castView(view, R.id.tv_send_object_details, "field 'mTvSendObjectDetails'", TextView.class);
        viewTvSendObjectDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlSendObject = Utils.findRequiredViewAsType(source, R.id.rl_send_object, "field 'mRlSendObject'", RelativeLayout.class);
        target.mTvHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'mTvHomeworkTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'mTvLinkTitle'", TextView.class);
        // The link bar is a RelativeLayout, so the whole row, not just its text, is the click
        // target.
        view = Utils.findRequiredView(source, R.id.rl_link_bar, "field 'mRlLinkBar' and method 'onViewClicked'");
        target.mRlLinkBar = Utils.castView(view, R.id.rl_link_bar, "field 'mRlLinkBar'", RelativeLayout.class);
        viewRlLinkBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlAudioPlayer = Utils.findRequiredViewAsType(source, R.id.rl_audio_player, "field 'mRlAudioPlayer'", RelativeLayout.class);
        // Both RecyclerView fields are only found here; nothing in this binding sets their
        // adapters or layout managers.
        target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
        target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
        target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
        target.mTvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'mTvReplyCount'", TextView.class);
        target.mTvNoReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_no_reply_count, "field 'mTvNoReplyCount'", TextView.class);
        target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
        target.mTvEmptyViewReply = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_reply, "field 'mTvEmptyViewReply'", TextView.class);
        target.mLlStuReply = Utils.findRequiredViewAsType(source, R.id.ll_stu_reply, "field 'mLlStuReply'", LinearLayout.class);
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // iv_finish, rl_stu_reply and tv_reply have no activity fields; they are found with
        // findRequiredView and used only as click sources.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stu_reply, "method 'onViewClicked'");
        viewRlStuReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onViewClicked'");
        viewTvReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkDetailsActivity target = this.target;
        // The target reference is the bound marker: clearing it first makes a second unbind throw
        // rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 26 fields assigned in the constructor is nulled, so the activity keeps no
        // references into the unbound layout.
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvReplyStatus = null;
        target.mTvTimeStu = null;
        target.mTvTimeTea = null;
        target.mTvSendObjectNum = null;
        target.mTvSendObjectDetails = null;
        target.mRlSendObject = null;
        target.mTvHomeworkTitle = null;
        target.mTvContent = null;
        target.mTvLinkTitle = null;
        target.mRlLinkBar = null;
        target.mRlAudioPlayer = null;
        target.mRvImg = null;
        target.mTvImgCount = null;
        target.mRlImg = null;
        target.mTvReplyCount = null;
        target.mTvNoReplyCount = null;
        target.mRvReply = null;
        target.mTvEmptyViewReply = null;
        target.mLlStuReply = null;
        target.mRlBottomBar = null;
        target.mLlRefresh = null;

        // Detaching listeners stops late clicks from reaching onViewClicked on an activity whose
        // view fields are now null.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewTvSendObjectDetails.setOnClickListener(null);
        viewTvSendObjectDetails = null;
        viewRlLinkBar.setOnClickListener(null);
        viewRlLinkBar = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
        viewRlStuReply.setOnClickListener(null);
        viewRlStuReply = null;
        viewTvReply.setOnClickListener(null);
        viewTvReply = null;
    }
}
