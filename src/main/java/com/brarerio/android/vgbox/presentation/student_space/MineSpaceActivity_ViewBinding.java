/*
 * Attaches a MineSpaceActivity to its inflated views. The constructor finds each required view by
 * id and stores it in an activity field. It also hooks four views to the activity's one
 * onViewClicked handler through debouncing click listeners, and reads four colors from resources.
 * The helper keeps the activity and those four clickable views so that unbind can later null the
 * activity's view fields and detach the listeners, which it may do only once per instance.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class MineSpaceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private MineSpaceActivity target;

    /**
     * The clicked views are kept only so unbind can clear their listeners; the bottom bar and the
     * org page link have no activity field of their own.
     */
    private View ivFinishView;
    private View ivDoShareView;
    private View rlBottomView;
    private View llGoToOrgMainPageView;


    @UiThread
    public MineSpaceActivity_ViewBinding(MineSpaceActivity target) {
        // Searches from the window's decor view, so every id below must already be in the
        // activity's current content view, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSpaceActivity_ViewBinding(final MineSpaceActivity target, View source) {
        this.target = target;

        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
        target.mRlBasicInfo = Utils.findRequiredViewAsType(source, R.id.rl_basic_info, "field 'mRlBasicInfo'", RelativeLayout.class);
        // The description names both the field and the handler, so a failed lookup of this id
        // reports everything that needed it.
        View view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        ivFinishView = view;
        // All four listeners pass the clicked view to the same onViewClicked, so the activity must
        // tell them apart by view id; the debouncing base class ignores repeat clicks until it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mViewBg = Utils.findRequiredView(source, R.id.v_blue_bg, "field 'mViewBg'");
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment_growth_record, "field 'mRvComment'", MyXRecycler.class);
        target.mLlNoDataSample = Utils.findRequiredViewAsType(source, R.id.ll_no_data_sample, "field 'mLlNoDataSample'", LinearLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The field mTvPhone is filled from the view whose id is tv_last_login.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_class_label, "field 'mTvClassLabel'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_do_share, "field 'mIvDoShare' and method 'onViewClicked'");
        target.mIvDoShare = Utils.castView(view2, R.id.iv_do_share, "field 'mIvDoShare'", ImageView.class);
        ivDoShareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This view and view4 are looked up only for click handling, so no activity field is
        // assigned.
        View view3 = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
        rlBottomView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        View view4 = Utils.findRequiredView(source, R.id.ll_go_to_org_main_page, "method 'onViewClicked'");
        llGoToOrgMainPageView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // The colors are resolved once, at bind time, from the root view's context, and later
        // changes to that context do not update these fields.
        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
        target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineSpaceActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvOrgName = null;
        target.mRlTopBar = null;
        target.mRlBasicInfo = null;
        target.mIvFinish = null;
        target.mVDivider = null;
        target.mViewBg = null;
        target.mRvComment = null;
        target.mLlNoDataSample = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvGender = null;
        target.mTvAge = null;
        target.mTvClassLabel = null;
        target.mIvDoShare = null;

        // Removing each listener drops the anonymous class that captured the activity, so these
        // views no longer keep the activity reachable.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        ivDoShareView.setOnClickListener(null);
        ivDoShareView = null;
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
        llGoToOrgMainPageView.setOnClickListener(null);
        llGoToOrgMainPageView = null;
    }
}
