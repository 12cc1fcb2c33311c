/*
 * Connects CreateShareActivity's fields to views in its layout and routes clicks to the activity's
 * onClick. The constructor looks up each view by id, assigns it to the matching field and attaches
 * a debouncing listener to six views. It keeps those clickable views in its own fields so that
 * unbind can detach their listeners. unbind then clears every field, and the object cannot be used
 * again.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class CreateShareActivity_ViewBinding implements Unbinder {
    private CreateShareActivity target;

    /**
     * Clickable views held here only so unbind can remove their listeners; the left button has no
     * field on the activity, so leftView is its only reference.
     */
    private View commitView;
    private View addTitleView;
    private View linkView;
    private View visibleClassNameView;
    private View showRangeView;
    private View leftView;

    @UiThread
    public CreateShareActivity_ViewBinding(CreateShareActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateShareActivity_ViewBinding(final CreateShareActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is first found untyped,
        // then cast into the field, then kept for unbind.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // Each required lookup fails with an exception carrying the quoted description if the id
        // is not in the layout, so a layout change that removes one of these ids breaks binding at
        // once.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener drops repeated taps arriving in quick succession, so a double
        // tap on commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick, which must tell the buttons apart by the
                // view passed in.
                target.onClick(p0);
            }
        });
        target.llInsertLinkContainer = Utils.findRequiredViewAsType(source, R.id.ll_insert_link_container, "field 'llInsertLinkContainer'", LinearLayout.class);
        target.mEvWebTitle = Utils.findRequiredViewAsType(source, R.id.et_web_title, "field 'mEvWebTitle'", EditText.class);
        target.mTvLinkUrl = Utils.findRequiredViewAsType(source, R.id.tv_link_url, "field 'mTvLinkUrl'", TextView.class);
        target.llEtInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_input_container, "field 'llEtInputContainer'", LinearLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle' and method 'onClick'");
        target.tvAddTitle = Utils.castView(view, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
        addTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_link, "field 'btnLink' and method 'onClick'");
        target.btnLink = Utils.castView(view, R.id.btn_link, "field 'btnLink'", TextView.class);
        linkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.mRlVisibleArea = Utils.findRequiredViewAsType(source, R.id.rl_show_visible_range, "field 'mRlVisibleArea'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_vivsible_class_name, "field 'mTvVivsibleClassName' and method 'onClick'");
        target.mTvVivsibleClassName = Utils.castView(view, R.id.tv_vivsible_class_name, "field 'mTvVivsibleClassName'", TextView.class);
        visibleClassNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvShowRange = Utils.findRequiredViewAsType(source, R.id.tv_show_range, "field 'mTvShowRange'", TextView.class);
        // The show-range area is a FrameLayout rather than a TextView, so its cast names
        // FrameLayout.
        view = Utils.findRequiredView(source, R.id.fl_show_range, "field 'mFlShowRange' and method 'onClick'");
        target.mFlShowRange = Utils.castView(view, R.id.fl_show_range, "field 'mFlShowRange'", FrameLayout.class);
        showRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvNoLinkTip = Utils.findRequiredViewAsType(source, R.id.tv_no_link_tip, "field 'mTvNoLinkTip'", TextView.class);
        // This WebView is the Tencent X5 class from com.tencent.smtt.sdk, not
        // android.webkit.WebView, and the layout must declare that same type for the cast to
        // succeed.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
        // Only a listener is attached here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateShareActivity target = this.target;
        // A second call to unbind throws instead of doing nothing, so unbind must be called
        // exactly once per binding.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.txtTitle = null;
        target.tvCommit = null;
        target.llInsertLinkContainer = null;
        target.mEvWebTitle = null;
        target.mTvLinkUrl = null;
        target.llEtInputContainer = null;
        target.etTitle = null;
        target.etInput = null;
        target.tvAddTitle = null;
        target.btnLink = null;
        target.tvNum = null;
        target.mRlVisibleArea = null;
        target.mTvVivsibleClassName = null;
        target.mTvShowRange = null;
        target.mFlShowRange = null;
        target.mTvNoLinkTip = null;
        target.webview = null;
        target.mRvMutipleImgs = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        addTitleView.setOnClickListener(null);
        addTitleView = null;
        linkView.setOnClickListener(null);
        linkView = null;
        visibleClassNameView.setOnClickListener(null);
        visibleClassNameView = null;
        showRangeView.setOnClickListener(null);
        showRangeView = null;
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
