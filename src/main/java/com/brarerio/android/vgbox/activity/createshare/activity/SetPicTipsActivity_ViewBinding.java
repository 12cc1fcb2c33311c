/*
 * Binds the input, word-count and title views of the picture-tips screen, plus a back button and a
 * save button. Both buttons route clicks to the screen's single onClick, which is told which one
 * was tapped by the view it receives. unbind clears every field and detaches both click listeners.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SetPicTipsActivity_ViewBinding implements Unbinder {
  private SetPicTipsActivity target;

  /**
   * Keeps the back button's view so that unbind can remove its listener; view2131361995 does the
   * same for the save button.
   */
  private View view2131361994;

  private View view2131361995;

  @UiThread
  public SetPicTipsActivity_ViewBinding(SetPicTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPicTipsActivity_ViewBinding(final SetPicTipsActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvWordsCountNow = Utils.findRequiredViewAsType(source, R.id.tv_words_count_now, "field 'tvWordsCountNow'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched untyped first so the same reference serves both the typed field and the
    // listener set below.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131361995 = view;
    // Shares onClick with the back button; the passed view distinguishes them.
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
    SetPicTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.etInput = null;
    target.tvWordsCountNow = null;
    target.title = null;
    target.imgBack = null;
    target.tvSave = null;

    // Detaching the listeners stops the views from holding the screen after release.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
