/*
 * Finds EditInputActivity's title, back and save views, the input box and the two word-count
 * labels under a root view, and assigns them to its fields. The back and save taps both go to its
 * onClick. unbind clears the fields and both listeners, and throws if called a second time.
 */
package com.brarerio.android.vgbox.activity.edit;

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

public class EditInputActivity_ViewBinding implements Unbinder {
  private EditInputActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131361994;

  private View view2131361995;

  @UiThread
  public EditInputActivity_ViewBinding(EditInputActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInputActivity_ViewBinding(final EditInputActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Back and save share one handler, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    // The debouncing listener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without clicks are only looked up and cast. A view of the wrong type in the layout
    // fails here with the field name in the message.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvWordsNow = Utils.findRequiredViewAsType(source, R.id.tv_words_count_now, "field 'tvWordsNow'", TextView.class);
    target.tvWordsTotal = Utils.findRequiredViewAsType(source, R.id.tv_words_count_total, "field 'tvWordsTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.imgBack = null;
    target.tvSave = null;
    target.etInput = null;
    target.tvWordsNow = null;
    target.tvWordsTotal = null;

    // Both listeners are removed so the views no longer reach the activity.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
