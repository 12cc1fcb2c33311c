/*
 * Wires the views of an EditMuchPicCoverActivity to that activity's fields using ButterKnife
 * helpers, and attaches click handling to four layout rows. The constructor looks up every view in
 * the given root and assigns it to the target. The four clickable rows all forward to the one
 * onViewClicked method, which tells them apart by the view it receives. The binding also keeps its
 * own references to those four rows, so that unbind can detach their listeners after it has nulled
 * every target field. unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditMuchPicCoverActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it as the marker for whether the
     * bindings have already been cleared.
     */
    private EditMuchPicCoverActivity target;

    /**
     * Held apart from the target's fields so that unbind can still reach these clickable views
     * after those fields have been nulled.
     */
    private View relEdittimeView;
    private View relGomoreView;
    private View rlDefaultView;
    private View rlSelfView;

    @UiThread
    public EditMuchPicCoverActivity_ViewBinding(EditMuchPicCoverActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMuchPicCoverActivity_ViewBinding(final EditMuchPicCoverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its quoted
        // description, if the id is missing or the view has a different type. A layout without any
        // one of these views therefore fails here during binding.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.tvNtitle = Utils.findRequiredViewAsType(source, R.id.tv_ntitle, "field 'tvNtitle'", TextView.class);
        target.tvNnt = Utils.findRequiredViewAsType(source, R.id.tv_nnt, "field 'tvNnt'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.relTopTitle = Utils.findRequiredViewAsType(source, R.id.rel_top_title, "field 'relTopTitle'", RelativeLayout.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.etSubtitle = Utils.findRequiredViewAsType(source, R.id.et_subtitle, "field 'etSubtitle'", EditText.class);
        target.relSubtitle = Utils.findRequiredViewAsType(source, R.id.rel_subtitle, "field 'relSubtitle'", RelativeLayout.class);
        target.tvNtime = Utils.findRequiredViewAsType(source, R.id.tv_ntime, "field 'tvNtime'", TextView.class);
        target.tvNtt = Utils.findRequiredViewAsType(source, R.id.tv_ntt, "field 'tvNtt'", TextView.class);
        target.tvEdittime = Utils.findRequiredViewAsType(source, R.id.tv_edittime, "field 'tvEdittime'", TextView.class);
        target.imgEdittimr = Utils.findRequiredViewAsType(source, R.id.img_edittimr, "field 'imgEdittimr'", ImageView.class);
        // The row is first found as a plain View so the same object can be cast for the field,
        // stored for unbind and given a listener. The local variable is reused for each of the
        // four clickable rows.
        view = Utils.findRequiredView(source, R.id.rel_edittime, "field 'relEdittime' and method 'onViewClicked'");
        target.relEdittime = Utils.castView(view, R.id.rel_edittime, "field 'relEdittime'", RelativeLayout.class);
        relEdittimeView = view;
        // DebouncingOnClickListener drops a rapid second click while the first is still being
        // handled, so one tap cannot start the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four rows share this one handler, so onViewClicked must tell them apart by
                // the id of v.
                target.onViewClicked(v);
            }
        });
        // The body field is the custom ScrollEditText, not a plain EditText, so the cast here
        // checks for that widget type.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
        target.tvTexsum = Utils.findRequiredViewAsType(source, R.id.tv_texsum, "field 'tvTexsum'", TextView.class);
        target.relEditContent = Utils.findRequiredViewAsType(source, R.id.rel_edit_content, "field 'relEditContent'", RelativeLayout.class);
        target.imgGomore = Utils.findRequiredViewAsType(source, R.id.img_gomore, "field 'imgGomore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_gomore, "field 'relGomore' and method 'onViewClicked'");
        target.relGomore = Utils.castView(view, R.id.rel_gomore, "field 'relGomore'", RelativeLayout.class);
        relGomoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.rvMangDefult = Utils.findRequiredViewAsType(source, R.id.rv_mang_defult, "field 'rvMangDefult'", RecyclerView.class);
        target.imgChooseDefault = Utils.findRequiredViewAsType(source, R.id.img_choose_default, "field 'imgChooseDefault'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_default, "field 'rlDefault' and method 'onViewClicked'");
        target.rlDefault = Utils.castView(view, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
        rlDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvMangSelf = Utils.findRequiredViewAsType(source, R.id.rv_mang_self, "field 'rvMangSelf'", RecyclerView.class);
        target.imgChooseSelf = Utils.findRequiredViewAsType(source, R.id.img_choose_self, "field 'imgChooseSelf'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_self, "field 'rlSelf' and method 'onViewClicked'");
        target.rlSelf = Utils.castView(view, R.id.rl_self, "field 'rlSelf'", RelativeLayout.class);
        rlSelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last lookup. After it every field listed in unbind has been assigned, and that list
        // must stay in step with these assignments.
        target.llBottomImages = Utils.findRequiredViewAsType(source, R.id.ll_bottom_images, "field 'llBottomImages'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first, while the fields of the activity can
        // still be reached through the copy.
        EditMuchPicCoverActivity target = this.target;
        // A second unbind call fails at once instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so any later call sees the bindings as gone.
        this.target = null;

        target.topBar = null;
        target.tvNtitle = null;
        target.tvNnt = null;
        target.etTitle = null;
        target.relTopTitle = null;
        target.tvSubtitle = null;
        target.etSubtitle = null;
        target.relSubtitle = null;
        target.tvNtime = null;
        target.tvNtt = null;
        target.tvEdittime = null;
        target.imgEdittimr = null;
        target.relEdittime = null;
        target.etContent = null;
        target.tvTexsum = null;
        target.relEditContent = null;
        target.imgGomore = null;
        target.relGomore = null;
        target.tvChange = null;
        target.rvMangDefult = null;
        target.imgChooseDefault = null;
        target.rlDefault = null;
        target.rvMangSelf = null;
        target.imgChooseSelf = null;
        target.rlSelf = null;
        target.llBottomImages = null;

        // Detaching each listener drops its inner class, which holds a reference to the activity,
        // from a view that may outlive that activity.
        relEdittimeView.setOnClickListener(null);
        relEdittimeView = null;
        relGomoreView.setOnClickListener(null);
        relGomoreView = null;
        rlDefaultView.setOnClickListener(null);
        rlDefaultView = null;
        rlSelfView.setOnClickListener(null);
        rlSelfView = null;
    }
}
