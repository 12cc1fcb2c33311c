/*
 * Connects an ExaminationHistoryActivity to the views of its layout and later undoes that link.
 * The constructor looks up each view by resource id and stores it in a field of the activity. For
 * four of those views it also installs a debounced listener that forwards to the activity's
 * onClick. Those four views are kept here as well, so unbind, which may run only once, can null
 * every activity field and then detach the listeners.
 */
package com.brarerio.android.vgbox.activity.information.examination;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ExaminationHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ExaminationHistoryActivity target;

    /**
     * References to the four clickable views, held here because unbind nulls the activity's own
     * fields before it removes their listeners.
     */
    private View viewImgBack;

    private View viewFixBar;

    private View viewAllExamBar;

    private View viewCancel;

    @UiThread
    public ExaminationHistoryActivity_ViewBinding(ExaminationHistoryActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExaminationHistoryActivity_ViewBinding(final ExaminationHistoryActivity target,
                                                  View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field given in the
        // quoted text, when the id is absent or the view has another type, so a layout change
        // fails here at bind time.
        target.rlExamination = Utils.findRequiredViewAsType(source, R.id.examination_recycler_view, "field 'rlExamination'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Clickable views are found and cast in two steps so the uncast View can be kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener drops a click that arrives before the reset posted by the
        // previous click has run; that flag is shared by all such listeners, so two quick taps on
        // different bound views give one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_all_examination_fix_bar, "field 'mRlFixBar' and method 'onClick'");
        target.mRlFixBar = Utils.castView(view, R.id.rl_all_examination_fix_bar, "field 'mRlFixBar'", RelativeLayout.class);
        viewFixBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSelectOrgLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_org_layout, "field 'llSelectOrgLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_all_examnination_bar, "field 'rlAllExamBar' and method 'onClick'");
        target.rlAllExamBar = Utils.castView(view, R.id.rl_all_examnination_bar, "field 'rlAllExamBar'", RelativeLayout.class);
        viewAllExamBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAllExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_exam_title, "field 'tvAllExamTitle'", TextView.class);
        target.mTvShowCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvShowCount'", TextView.class);
        target.tvAllExamCount = Utils.findRequiredViewAsType(source, R.id.tv_all_exam_count, "field 'tvAllExamCount'", TextView.class);
        target.selectRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_recycler_view, "field 'selectRecyclerView'", RecyclerView.class);
        // Bound as a plain View with no cast, so any view type is accepted under this id.
        target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view40Percent = Utils.findRequiredView(source, R.id.view_40_percent, "field 'view40Percent'");
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mTvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'mTvSelectTitle'", TextView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationHistoryActivity target = this.target;
        // A second call throws, so the owner must call unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views; any later access to these fields in
        // the activity yields null.
        target.rlExamination = null;
        target.refreshLayout = null;
        target.imgBack = null;
        target.mRlFixBar = null;
        target.llSelectOrgLayout = null;
        target.rlAllExamBar = null;
        target.tvAllExamTitle = null;
        target.mTvShowCount = null;
        target.tvAllExamCount = null;
        target.selectRecyclerView = null;
        target.shadow = null;
        target.tvCancel = null;
        target.view40Percent = null;
        target.relativeLayout = null;
        target.rlTitleBar = null;
        target.mTvEmptyView = null;
        target.mTvSelectTitle = null;
        target.llRefresh = null;

        // The anonymous listeners capture target, so removing them drops each view's reference
        // back to the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewFixBar.setOnClickListener(null);
        viewFixBar = null;
        viewAllExamBar.setOnClickListener(null);
        viewAllExamBar = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
