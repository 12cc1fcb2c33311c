/*
 * Connects the view fields of EditPosterPicCoverActivity to the widgets in its layout and routes
 * clicks on two of them to the activity. The constructor looks up each widget by id under a root
 * view, casts it to the field's type and stores it on the activity. The edit-time text and the
 * go-more row also get click listeners that call onViewClicked. Only these two views are kept in
 * this object, so that unbind can later remove their listeners. unbind undoes the binding and may
 * run only once, after which every bound field of the activity is null.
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

public class EditPosterPicCoverActivity_ViewBinding implements Unbinder {
  private EditPosterPicCoverActivity target;

  private View tvEdittimeView;

  private View relGomoreView;

  @UiThread
  public EditPosterPicCoverActivity_ViewBinding(EditPosterPicCoverActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found. The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPosterPicCoverActivity_ViewBinding(final EditPosterPicCoverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message. A layout change therefore fails at bind time rather than later as a
    // null field.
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
    // Found once as a plain View so the same object can be cast into the field, kept for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_edittime, "field 'tvEdittime' and method 'onViewClicked'");
    target.tvEdittime = Utils.castView(view, R.id.tv_edittime, "field 'tvEdittime'", TextView.class);
    tvEdittimeView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgEdittimr = Utils.findRequiredViewAsType(source, R.id.img_edittimr, "field 'imgEdittimr'", ImageView.class);
    target.relEdittime = Utils.findRequiredViewAsType(source, R.id.rel_edittime, "field 'relEdittime'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvTexsum = Utils.findRequiredViewAsType(source, R.id.tv_texsum, "field 'tvTexsum'", TextView.class);
    target.relEditContent = Utils.findRequiredViewAsType(source, R.id.rel_edit_content, "field 'relEditContent'", RelativeLayout.class);
    target.imgGomore = Utils.findRequiredViewAsType(source, R.id.img_gomore, "field 'imgGomore'", ImageView.class);
    // The go-more row shares the onViewClicked handler with the edit-time text, so the two sources
    // can only be told apart through the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.rel_gomore, "field 'relGomore' and method 'onViewClicked'");
    target.relGomore = Utils.castView(view, R.id.rel_gomore, "field 'relGomore'", RelativeLayout.class);
    relGomoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llChangeImages = Utils.findRequiredViewAsType(source, R.id.ll_change_images, "field 'llChangeImages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPosterPicCoverActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. Clearing target just after the
    // check is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.recyclerview = null;
    target.llChangeImages = null;

    // Listeners are removed through the stored views, since the activity's fields were already set
    // to null above and no longer reach them.
    tvEdittimeView.setOnClickListener(null);
    tvEdittimeView = null;
    relGomoreView.setOnClickListener(null);
    relGomoreView = null;
  }
}
