/*
 * Wires OrgClassImageStuDetailActivity's annotated fields to views and colours. The constructor
 * finds each view by id under a root view and casts it. For the four clickable views it also
 * installs debouncing listeners that forward to the activity's onClick. The four colour resources
 * are resolved once into int fields. unbind reverses this: it nulls the view fields, removes the
 * listeners and drops the target, so a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgClassImageStuDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null here means the bindings are already gone.
     */
    private OrgClassImageStuDetailActivity target;
    /**
     * Clickable views are kept separately so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View viewIvFinish;
    private View viewIvDoShare;
    private View viewTvSelect;
    private View viewFlSendCommentRecord;

    @UiThread
    public OrgClassImageStuDetailActivity_ViewBinding(OrgClassImageStuDetailActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgClassImageStuDetailActivity_ViewBinding(final OrgClassImageStuDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the given description if the id is missing or has the
        // wrong type, so a layout mismatch fails at bind time rather than as a later null.
        target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
        View view;
        // Each clickable view is cast into its field and remembered for unbind. It also gets a
        // DebouncingOnClickListener, which drops rapid repeat clicks before calling
        // target.onClick.
        target.mIvFinish = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'"), R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        viewIvFinish = view;
        view. setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        target.mIvDoShare = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_do_share, "field 'mIvDoShare' and method 'onClick'"), R.id.iv_do_share, "field 'mIvDoShare'", ImageView.class);
        viewIvDoShare = view;
        view. setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
        // The divider is bound as a plain View, since only its background colour is changed.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
        target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvClassList = Utils.findRequiredViewAsType(source, R.id.tv_class_list, "field 'mTvClassList'", TextView.class);
        target.mTvSelect = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClick'"), R.id.tv_select, "field 'mTvSelect'", TextView.class);
        viewTvSelect = view;
        view. setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mFlSendCommentRecord = Utils.castView(view = Utils.findRequiredView(source, R.id.fl_send_comment_record, "field 'mFlSendCommentRecord' and method 'onClick'"), R.id.fl_send_comment_record, "field 'mFlSendCommentRecord'", FrameLayout.class);
        viewFlSendCommentRecord = view;
        view. setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBar'", android.support.design.widget.AppBarLayout.class);
        // Colours are resolved through ContextCompat from the source view's context, once at bind
        // time.
        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
        target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgClassImageStuDetailActivity target = this.target;
        // The target is cleared before the fields, so any repeat unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be collected even while the activity object is
        // still referenced.
        target.mRlTopBar = null;
        target.mIvFinish = null;
        target.mIvDoShare = null;
        target.mTvPageTitle = null;
        target.mVDivider = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mLlGenderAge = null;
        target.mIvGender = null;
        target.mTvAge = null;
        target.mTvOrgName = null;
        target.mTvClassList = null;
        target.mTvSelect = null;
        target.mLlBottom = null;
        target.mFlSendCommentRecord = null;
        target.mAppBar = null;

        // Removing the listeners breaks the references from the views back to the activity.
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
        viewIvDoShare.setOnClickListener(null);
        viewIvDoShare = null;
        viewTvSelect.setOnClickListener(null);
        viewTvSelect = null;
        viewFlSendCommentRecord.setOnClickListener(null);
        viewFlSendCommentRecord = null;
    }
}
