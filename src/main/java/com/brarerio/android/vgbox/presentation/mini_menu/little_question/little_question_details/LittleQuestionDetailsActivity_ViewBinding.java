/*
 * Binds the question-details screen's views to the activity's fields, wires four clickable views
 * to its single onViewClicked handler, and undoes all of it in unbind. The constructor looks up
 * each view by id inside the source view, casts it to the field's type and stores it on the
 * target. A missing id or a wrong type fails at that point, and the error carries the quoted
 * description. Views that have click handlers are also kept in this object's own fields so unbind
 * can detach their listeners. Binding must happen on the UI thread after the layout is set, and
 * unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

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
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class LittleQuestionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private LittleQuestionDetailsActivity target;

    /**
     * These four fields hold the clickable views only so that unbind can remove their listeners.
     * iv_finish has no activity field, so its reference exists only here.
     */
    private View ivMoreView;
    private View tvOrgMainPageView;
    private View tvMessageBarView;
    private View ivFinishView;

    @UiThread
    public LittleQuestionDetailsActivity_ViewBinding(LittleQuestionDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LittleQuestionDetailsActivity_ViewBinding(final LittleQuestionDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        // Every clickable view routes to the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id. The debouncing listener drops further clicks until the
        // main thread has handled the current one, which keeps a double tap from running the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvQbTitle = Utils.findRequiredViewAsType(source, R.id.tv_qb_title, "field 'mTvQbTitle'", TextView.class);
        target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvOrgLabel = Utils.findRequiredViewAsType(source, R.id.tv_org_label, "field 'mTvOrgLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_org_main_page, "field 'mTvOrgMainPage' and method 'onViewClicked'");
        target.mTvOrgMainPage = Utils.castView(view, R.id.tv_org_main_page, "field 'mTvOrgMainPage'", TextView.class);
        tvOrgMainPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_message_bar, "field 'mTvMessageBar' and method 'onViewClicked'");
        target.mTvMessageBar = Utils.castView(view, R.id.tv_message_bar, "field 'mTvMessageBar'", TextView.class);
        tvMessageBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
        target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
        target.mLlMessageBoard = Utils.findRequiredViewAsType(source, R.id.ll_message_board, "field 'mLlMessageBoard'", LinearLayout.class);
        target.mIvOrgCode = Utils.findRequiredViewAsType(source, R.id.iv_org_code, "field 'mIvOrgCode'", ImageView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
        target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
        target.mTvOrgLabelBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_label_bottom, "field 'mTvOrgLabelBottom'", TextView.class);
        target.mTvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
        target.mTvOrgAddressBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_address_bottom, "field 'mTvOrgAddressBottom'", TextView.class);
        // The field mRlOrgInfoBottom is filled from the id rl_org_info, not from an id ending in
        // bottom. Renaming either one must keep this pairing.
        target.mRlOrgInfoBottom = Utils.findRequiredViewAsType(source, R.id.rl_org_info, "field 'mRlOrgInfoBottom'", RelativeLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // iv_finish is looked up only to attach the click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = view;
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
        LittleQuestionDetailsActivity target = this.target;
        // A repeated unbind throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references to the views, so any view access through
        // these fields after unbind raises a NullPointerException.
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mTvQbTitle = null;
        target.mIvOrgLogo = null;
        target.mTvOrgName = null;
        target.mTvOrgLabel = null;
        target.mTvOrgMainPage = null;
        target.mRecyclerView = null;
        target.mTvMessageBar = null;
        target.mTvMessageNum = null;
        target.mRvMessage = null;
        target.mLlMessageBoard = null;
        target.mIvOrgCode = null;
        target.mIvLogo = null;
        target.mRlCode = null;
        target.mTvOrgNameBottom = null;
        target.mTvOrgLabelBottom = null;
        target.mTvOrgContactPhone = null;
        target.mTvOrgAddressBottom = null;
        target.mRlOrgInfoBottom = null;
        target.mLlRefresh = null;

        // Each anonymous listener holds the activity as target, so removing it breaks the link
        // from the view back to the activity; the view reference is then dropped too.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvOrgMainPageView.setOnClickListener(null);
        tvOrgMainPageView = null;
        tvMessageBarView.setOnClickListener(null);
        tvMessageBarView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
