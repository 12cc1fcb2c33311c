/*
 * Connects the student detail activity's layout to its fields and click handler. The constructor
 * looks up each view by id, stores it on the activity, and routes every clickable view's taps to
 * the activity's single onClick, which receives the tapped view. It also resolves five colors into
 * the activity. The binder keeps its own reference to each clickable view, so that unbind, called
 * once when the activity no longer needs its views, can detach the listeners after it has nulled
 * the activity's fields. The activity's view fields are only valid between the constructor and
 * unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_class_image;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class StuClassImageStuDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind nulls it, so a null value marks
     * the bindings as already cleared.
     */
    private StuClassImageStuDetailActivity target;

    /**
     * Searches the window's decor view, so every id below must exist somewhere in the activity's
     * full window hierarchy. Lookups happen immediately, so the layout must already be set when
     * this runs.
     */
    @UiThread
    public StuClassImageStuDetailActivity_ViewBinding(StuClassImageStuDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root to search explicitly; the activity is final so the anonymous listeners below
     * can capture it. Each required lookup throws if its id is missing or the view has the wrong
     * type, naming the field in the message. A layout change that drops or retypes one of these
     * views therefore fails here rather than later.
     */
    @UiThread
    public StuClassImageStuDetailActivity_ViewBinding(final StuClassImageStuDetailActivity target, View source) {
        this.target = target;

        target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
        // Reused for each clickable view: the raw View is found first, then cast into the typed
        // field, then kept in the binder's own field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        finishView = view;
        // Every clickable view gets its own debouncing listener that forwards to the same onClick,
        // so the activity must tell taps apart by the passed view, for example by its id. The
        // debouncing drops a repeated tap that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view itself, here the finish button.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_do_share, "field 'mIvDoShare' and method 'onClick'");
        target.mIvDoShare = Utils.castView(view, R.id.iv_do_share, "field 'mIvDoShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Non-clickable views use a single typed lookup, with no listener and no binder field.
        target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
        // The divider is stored as a plain View, so no cast is needed.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
        target.mRlStuIds = Utils.findRequiredViewAsType(source, R.id.rl_stu_identity, "field 'mRlStuIds'", RelativeLayout.class);
        // The more-arrow is also looked up without a cast because its field takes a plain View, so
        // any view type in the layout fits.
        view = Utils.findRequiredView(source, R.id.iv_more_arrow, "field 'mIvMoreArrow' and method 'onClick'");
        target.mIvMoreArrow = view;
        moreArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvStuIdentity = Utils.findRequiredViewAsType(source, R.id.rv_stu_identity, "field 'mRvStuIdentity'", RecyclerView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
        target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvClassList = Utils.findRequiredViewAsType(source, R.id.tv_class_list, "field 'mTvClassList'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_send_comment_record, "field 'mFlSendCommentRecord' and method 'onClick'");
        target.mFlSendCommentRecord = Utils.castView(view, R.id.fl_send_comment_record, "field 'mFlSendCommentRecord'", FrameLayout.class);
        sendRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
        // The radio group itself gets no listener here; clicks on its two buttons, bound below, go
        // to onClick.
        target.mRgChangeModule = Utils.findRequiredViewAsType(source, R.id.rg_change_module, "field 'mRgChangeModule'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_module_list, "field 'mTvModuleList' and method 'onClick'");
        target.mTvModuleList = Utils.castView(view, R.id.tv_module_list, "field 'mTvModuleList'", TextView.class);
        moduleListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_list_module, "field 'mRbListMode' and method 'onClick'");
        target.mRbListMode = Utils.castView(view, R.id.rb_list_module, "field 'mRbListMode'", RadioButton.class);
        listModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_module_big_image, "field 'mTvModuleBigImage' and method 'onClick'");
        target.mTvModuleBigImage = Utils.castView(view, R.id.tv_module_big_image, "field 'mTvModuleBigImage'", TextView.class);
        bigImageTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_big_image_module, "field 'mRbBigImageMode' and method 'onClick'");
        target.mRbBigImageMode = Utils.castView(view, R.id.rb_big_image_module, "field 'mRbBigImageMode'", RadioButton.class);
        bigImageModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Of the views from here on, only ll_select and the two sort text views receive click
        // listeners; the pager, the select label and the sort container do not.
        target.mVpModule = Utils.findRequiredViewAsType(source, R.id.vp_module, "field 'mVpModule'", ViewPager.class);
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onClick'");
        target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_by_new_time, "field 'mTvSortByNewTime' and method 'onClick'");
        target.mTvSortByNewTime = Utils.castView(view, R.id.tv_sort_by_new_time, "field 'mTvSortByNewTime'", TextView.class);
        sortNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_by_old_time, "field 'mTvSortByOldTime' and method 'onClick'");
        target.mTvSortByOldTime = Utils.castView(view, R.id.tv_sort_by_old_time, "field 'mTvSortByOldTime'", TextView.class);
        sortOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Colors are resolved once from the source view's context through ContextCompat and stored
        // as plain ints on the activity. Unlike the view fields, unbind does not reset them.
        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
        target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
        target.classGreyColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        StuClassImageStuDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects any later call.
        this.target = null;

        // Nulling the view fields lets the activity stop referencing views it no longer uses; any
        // access after this reads null.
        target.mRlTopBar = null;
        target.mIvFinish = null;
        target.mIvDoShare = null;
        target.mTvPageTitle = null;
        target.mVDivider = null;
        target.mRlPb = null;
        target.mRlStuIds = null;
        target.mIvMoreArrow = null;
        target.mRvStuIdentity = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mLlGenderAge = null;
        target.mIvGender = null;
        target.mTvAge = null;
        target.mTvOrgName = null;
        target.mTvClassList = null;
        target.mLlBottom = null;
        target.mFlSendCommentRecord = null;
        target.mAppBar = null;
        target.mRgChangeModule = null;
        target.mTvModuleList = null;
        target.mRbListMode = null;
        target.mTvModuleBigImage = null;
        target.mRbBigImageMode = null;
        target.mVpModule = null;
        target.mTvSelect = null;
        target.mLlSelect = null;
        target.mLlSortByCreateTime = null;
        target.mTvSortByNewTime = null;
        target.mTvSortByOldTime = null;

        // Listeners are detached through the binder's own copies because the activity's fields
        // were just nulled. Removing the listeners drops the anonymous classes that hold the
        // activity.
        finishView.setOnClickListener(null);
        finishView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        moreArrowView.setOnClickListener(null);
        moreArrowView = null;
        sendRecordView.setOnClickListener(null);
        sendRecordView = null;
        moduleListView.setOnClickListener(null);
        moduleListView = null;
        listModeView.setOnClickListener(null);
        listModeView = null;
        bigImageTextView.setOnClickListener(null);
        bigImageTextView = null;
        bigImageModeView.setOnClickListener(null);
        bigImageModeView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        sortNewView.setOnClickListener(null);
        sortNewView = null;
        sortOldView.setOnClickListener(null);
        sortOldView = null;
    }

    /**
     * One field per clickable view, set in the constructor and cleared by unbind. All eleven are
     * needed because each has a listener to remove.
     */
    private View finishView;
    private View shareView;
    private View moreArrowView;
    private View sendRecordView;
    private View moduleListView;
    private View listModeView;
    private View bigImageTextView;
    private View bigImageModeView;
    private View selectView;
    private View sortNewView;
    private View sortOldView;
}
