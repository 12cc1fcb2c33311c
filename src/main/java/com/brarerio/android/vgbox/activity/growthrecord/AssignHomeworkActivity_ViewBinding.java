/*
 * Binds the homework-assignment screen's views and two drawables into fields of the activity, and
 * wires its two top-bar buttons to the activity's onViewClicked. The constructor must run after
 * the activity's layout is set, because each required lookup fails when its id is absent from the
 * source view. unbind reverses the binding: it clears every bound view field, detaches both click
 * listeners and can run only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;

public class AssignHomeworkActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AssignHomeworkActivity target;

    /**
     * Kept only so unbind can remove the listeners; the left button has no field on the activity.
     */
    private View viewTopBarRight;
    private View viewTopBarLeft;

    @UiThread
    public AssignHomeworkActivity_ViewBinding(AssignHomeworkActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignHomeworkActivity_ViewBinding(final AssignHomeworkActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // The right top-bar button is both stored as tvCommit and given a click listener, hence
        // the plain lookup followed by a typed cast.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
        viewTopBarRight = view;
        // DebouncingOnClickListener drops repeat clicks made in quick succession, so a double tap
        // does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mBwvVoiceView = Utils.findRequiredViewAsType(source, R.id.bwv_voice_view, "field 'mBwvVoiceView'", BarWavesView.class);
        target.mIvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_status, "field 'mIvVoiceStatus'", ImageView.class);
        target.mIvDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'mIvDeleteVoice'", ImageView.class);
        target.mTvRecorderTime = Utils.findRequiredViewAsType(source, R.id.tv_recorder_time, "field 'mTvRecorderTime'", TextView.class);
        target.mRlVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_play_voice_ui, "field 'mRlVoiceLayout'", RelativeLayout.class);
        target.textLink = Utils.findRequiredViewAsType(source, R.id.text_link, "field 'textLink'", TextView.class);
        target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.llImgWeb = Utils.findRequiredViewAsType(source, R.id.ll_img_web, "field 'llImgWeb'", LinearLayout.class);
        // The left button is looked up only for its click; both buttons call the same
        // onViewClicked, which receives the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
        viewTopBarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        Context context = source.getContext();
        // Icons are resolved from the source view's context through ContextCompat, which works
        // across platform versions.
        target.mIconPlayVoice = ContextCompat.getDrawable(context, R.mipmap.icon_play_voice);
        target.mIconMute = ContextCompat.getDrawable(context, R.mipmap.icon_mute);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignHomeworkActivity target = this.target;
        // A second unbind call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.etContent = null;
        target.tvContentCount = null;
        target.recyclerView = null;
        target.mBwvVoiceView = null;
        target.mIvVoiceStatus = null;
        target.mIvDeleteVoice = null;
        target.mTvRecorderTime = null;
        target.mRlVoiceLayout = null;
        target.textLink = null;
        target.llLink = null;
        target.webview = null;
        target.nestedScrollView = null;
        target.llImgWeb = null;

        // Listeners are removed so the views no longer hold the activity through their click
        // handlers.
        viewTopBarRight.setOnClickListener(null);
        viewTopBarRight = null;
        viewTopBarLeft.setOnClickListener(null);
        viewTopBarLeft = null;
    }
}
