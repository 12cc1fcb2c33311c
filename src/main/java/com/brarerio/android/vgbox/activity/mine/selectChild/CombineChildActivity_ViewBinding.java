/*
 * Wires CombineChildActivity to its layout. The constructor finds seven required views by id and
 * stores them in the activity's fields. Clicks on the back image and on the save text both go to
 * the same onViewClicked(View), which must tell them apart by the passed view's id. unbind()
 * clears the fields and both listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.brarerio.android.vgbox.widget.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CombineChildActivity_ViewBinding implements Unbinder {
  private CombineChildActivity target;

  /**
   * The back image and, below, the save text, held so that unbind() can remove their click
   * listeners.
   */
  private View view2131361994;

  private View view2131361995;

  @UiThread
  public CombineChildActivity_ViewBinding(CombineChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombineChildActivity_ViewBinding(final CombineChildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks the id, and the message
    // names the field and method in the quoted text.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_save is looked up as a plain view first, so the same object can be stored in tvSave and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHeadPreview = Utils.findRequiredViewAsType(source, R.id.img_head_preview, "field 'imgHeadPreview'", CircleImageView.class);
    target.tvNicknamePreview = Utils.findRequiredViewAsType(source, R.id.tv_nickname_preview, "field 'tvNicknamePreview'", TextView.class);
    target.tvCommentPreview = Utils.findRequiredViewAsType(source, R.id.tv_comment_preview, "field 'tvCommentPreview'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", AutoLoadDataListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombineChildActivity target = this.target;
    // Guards against a second unbind(), which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.imgHeadPreview = null;
    target.tvNicknamePreview = null;
    target.tvCommentPreview = null;
    target.listview = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
