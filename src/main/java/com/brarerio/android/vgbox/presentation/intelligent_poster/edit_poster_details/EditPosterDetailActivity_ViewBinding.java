/*
 * Connects EditPosterDetailActivity to its layout. The constructor looks up each view by id under
 * a root view and stores it in the activity's matching field. For eight of those views it also
 * attaches a click listener that forwards to the activity's onViewClicked. Each required id must
 * be in the layout when the constructor runs, or the lookup fails. unbind reverses all of this,
 * clearing the activity's fields and the listeners, and may run only once per instance.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class EditPosterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private EditPosterDetailActivity target;

  /**
   * Views that were given a click listener, kept here so unbind can remove exactly those listeners
   * even after the activity's fields are cleared.
   */
  private View tvEdittimeView;
  private View imgSeleceView;
  private View relGomoreView;
  private View imgDefaultView;
  private View relDefaultImagesView;
  private View imgSelfView;
  private View relSelfImagesView;
  private View imgDelView;

  @UiThread
  public EditPosterDetailActivity_ViewBinding(EditPosterDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's current window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPosterDetailActivity_ViewBinding(final EditPosterDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing, naming the field
    // from the description string, and also when the view is not of the given class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvNtime = Utils.findRequiredViewAsType(source, R.id.tv_ntime, "field 'tvNtime'", TextView.class);
    // Reused holder for each clickable view: the view is looked up once, cast into the field,
    // saved for unbind and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edittime, "field 'tvEdittime' and method 'onViewClicked'");
    target.tvEdittime = Utils.castView(view, R.id.tv_edittime, "field 'tvEdittime'", TextView.class);
    tvEdittimeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap reaches onViewClicked once. All eight listeners pass the
    // clicked view on, so onViewClicked must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one get no listener and need no cleanup beyond nulling the
    // field in unbind.
    target.imgEdittimr = Utils.findRequiredViewAsType(source, R.id.img_edittimr, "field 'imgEdittimr'", ImageView.class);
    target.relEdittime = Utils.findRequiredViewAsType(source, R.id.rel_edittime, "field 'relEdittime'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvTexsum = Utils.findRequiredViewAsType(source, R.id.tv_texsum, "field 'tvTexsum'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_selece, "field 'imgSelece' and method 'onViewClicked'");
    target.imgSelece = Utils.castView(view, R.id.img_selece, "field 'imgSelece'", ImageView.class);
    imgSeleceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relBottomImages = Utils.findRequiredViewAsType(source, R.id.rel_bottom_images, "field 'relBottomImages'", RelativeLayout.class);
    target.relTopTitle = Utils.findRequiredViewAsType(source, R.id.rel_top_title, "field 'relTopTitle'", RelativeLayout.class);
    target.relEditContent = Utils.findRequiredViewAsType(source, R.id.rel_edit_content, "field 'relEditContent'", RelativeLayout.class);
    target.mTvNtitle = Utils.findRequiredViewAsType(source, R.id.tv_ntitle, "field 'mTvNtitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mEtSubtitle = Utils.findRequiredViewAsType(source, R.id.et_subtitle, "field 'mEtSubtitle'", EditText.class);
    target.mRelSubtitle = Utils.findRequiredViewAsType(source, R.id.rel_subtitle, "field 'mRelSubtitle'", RelativeLayout.class);
    target.mImgGomore = Utils.findRequiredViewAsType(source, R.id.img_gomore, "field 'mImgGomore'", ImageView.class);
    // The field is mRelGomore and the holder is relGomoreView; both refer to the same view found
    // under R.id.rel_gomore.
    view = Utils.findRequiredView(source, R.id.rel_gomore, "field 'mRelGomore' and method 'onViewClicked'");
    target.mRelGomore = Utils.castView(view, R.id.rel_gomore, "field 'mRelGomore'", RelativeLayout.class);
    relGomoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNtt = Utils.findRequiredViewAsType(source, R.id.tv_ntt, "field 'tvNtt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onViewClicked'");
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    imgDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgChooseDefault = Utils.findRequiredViewAsType(source, R.id.img_choose_default, "field 'imgChooseDefault'", ImageView.class);
    // Field rlDefaultImages and holder relDefaultImagesView share the view found under
    // R.id.rl_default_images.
    view = Utils.findRequiredView(source, R.id.rl_default_images, "field 'rlDefaultImages' and method 'onViewClicked'");
    target.rlDefaultImages = Utils.castView(view, R.id.rl_default_images, "field 'rlDefaultImages'", RelativeLayout.class);
    relDefaultImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_self, "field 'imgSelf' and method 'onViewClicked'");
    target.imgSelf = Utils.castView(view, R.id.img_self, "field 'imgSelf'", ImageView.class);
    imgSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgChooseSelf = Utils.findRequiredViewAsType(source, R.id.img_choose_self, "field 'imgChooseSelf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_self_images, "field 'rlSelfImages' and method 'onViewClicked'");
    target.rlSelfImages = Utils.castView(view, R.id.rl_self_images, "field 'rlSelfImages'", RelativeLayout.class);
    relSelfImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChangeImages = Utils.findRequiredViewAsType(source, R.id.ll_change_images, "field 'llChangeImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPosterDetailActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so this instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling every field removes the activity's references to these views once unbinding is done.
    target.topBar = null;
    target.etTitle = null;
    target.tvNtime = null;
    target.tvEdittime = null;
    target.imgEdittimr = null;
    target.relEdittime = null;
    target.etContent = null;
    target.tvTexsum = null;
    target.tvChange = null;
    target.imgEdit = null;
    target.imgSelece = null;
    target.relBottomImages = null;
    target.relTopTitle = null;
    target.relEditContent = null;
    target.mTvNtitle = null;
    target.mTvSubtitle = null;
    target.mEtSubtitle = null;
    target.mRelSubtitle = null;
    target.mImgGomore = null;
    target.mRelGomore = null;
    target.tvNtt = null;
    target.imgDefault = null;
    target.imgChooseDefault = null;
    target.rlDefaultImages = null;
    target.imgSelf = null;
    target.imgChooseSelf = null;
    target.rlSelfImages = null;
    target.llChangeImages = null;
    target.imgDel = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // captured through the final target parameter.
    tvEdittimeView.setOnClickListener(null);
    tvEdittimeView = null;
    imgSeleceView.setOnClickListener(null);
    imgSeleceView = null;
    relGomoreView.setOnClickListener(null);
    relGomoreView = null;
    imgDefaultView.setOnClickListener(null);
    imgDefaultView = null;
    relDefaultImagesView.setOnClickListener(null);
    relDefaultImagesView = null;
    imgSelfView.setOnClickListener(null);
    imgSelfView = null;
    relSelfImagesView.setOnClickListener(null);
    relSelfImagesView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
  }
}
