/*
 * Connects OrgListActivity's view fields to views found under a root view and routes clicks on
 * seven views to its onViewClicked, which tells them apart by view id. The constructor must run
 * before the activity reads any bound field, and unbind reverses every assignment and listener.
 * Unbind is allowed once; the cleared target field guards against a second call.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private OrgListActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners even after the activity's
     * fields are nulled.
     */
    private View imgBackView;
    private View rlTabNearbyView;
    private View rlTabMineView;
    private View rlTabConcernView;
    private View tvNewFansView;
    /**
     * Click_view and iv_finish have no field in the activity, so these references are the only
     * ones held for them.
     */
    private View clickView;
    private View ivFinishView;

    /**
     * Uses the window's decor view as the root, so every id below must exist in the activity's
     * content layout.
     */
    @UiThread
    public OrgListActivity_ViewBinding(OrgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgListActivity_ViewBinding(final OrgListActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails at once with an exception whose message
        // names the field.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRlTitle'", RelativeLayout.class);
        target.mRlOrgTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_org_title_bar, "field 'mRlOrgTitleBar'", RelativeLayout.class);
        View imgBack = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(imgBack, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = imgBack;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to
        // onViewClicked.
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tvTabNearby = Utils.findRequiredViewAsType(source, R.id.tv_tab_nearby, "field 'tvTabNearby'", TextView.class);
        target.tvCountNearby = Utils.findRequiredViewAsType(source, R.id.tv_count_nearby, "field 'tvCountNearby'", TextView.class);
        View rlTabNearby = Utils.findRequiredView(source, R.id.rl_tab_nearby, "field 'rlTabNearby' and method 'onViewClicked'");
        target.rlTabNearby = Utils.castView(rlTabNearby, R.id.rl_tab_nearby, "field 'rlTabNearby'", RelativeLayout.class);
        rlTabNearbyView = rlTabNearby;
        rlTabNearby.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        target.tvCountMine = Utils.findRequiredViewAsType(source, R.id.tv_count_mine, "field 'tvCountMine'", TextView.class);
        View rlTabMine = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onViewClicked'");
        target.rlTabMine = Utils.castView(rlTabMine, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
        rlTabMineView = rlTabMine;
        rlTabMine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTabConcern = Utils.findRequiredViewAsType(source, R.id.tv_tab_concern, "field 'tvTabConcern'", TextView.class);
        target.tvCountConcern = Utils.findRequiredViewAsType(source, R.id.tv_count_concern, "field 'tvCountConcern'", TextView.class);
        View rlTabConcern = Utils.findRequiredView(source, R.id.rl_tab_concern, "field 'rlTabConcern' and method 'onViewClicked'");
        target.rlTabConcern = Utils.castView(rlTabConcern, R.id.rl_tab_concern, "field 'rlTabConcern'", RelativeLayout.class);
        rlTabConcernView = rlTabConcern;
        rlTabConcern.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View tvNewFans = Utils.findRequiredView(source, R.id.tv_new_fans, "field 'tvNewFans' and method 'onViewClicked'");
        target.tvNewFans = Utils.castView(tvNewFans, R.id.tv_new_fans, "field 'tvNewFans'", TextView.class);
        tvNewFansView = tvNewFans;
        tvNewFans.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for the click, since the activity keeps no field for this view.
        clickView = Utils.findRequiredView(source, R.id.click_view, "method 'onViewClicked'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shares the finish branch with img_back in onViewClicked.
        ivFinishView = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgListActivity target = this.target;
        // A second unbind throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above also holds if a later step throws.
        this.target = null;

        // Nulls every assigned activity field so the activity no longer holds views after
        // unbinding.
        target.mRlTitle = null;
        target.mRlOrgTitleBar = null;
        target.imgBack = null;
        target.mTvTitle = null;
        target.tvTabNearby = null;
        target.tvCountNearby = null;
        target.rlTabNearby = null;
        target.tvTabMine = null;
        target.tvCountMine = null;
        target.rlTabMine = null;
        target.tvTabConcern = null;
        target.tvCountConcern = null;
        target.rlTabConcern = null;
        target.viewPager = null;
        target.tvNewFans = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // into the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rlTabNearbyView.setOnClickListener(null);
        rlTabNearbyView = null;
        rlTabMineView.setOnClickListener(null);
        rlTabMineView = null;
        rlTabConcernView.setOnClickListener(null);
        rlTabConcernView = null;
        tvNewFansView.setOnClickListener(null);
        tvNewFansView = null;
        clickView.setOnClickListener(null);
        clickView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
