/*
 * Binds the web view, the edit and back images and the title of a TeacherInformationActivity.
 * Clicks on the edit and back images go to the activity's onClick, which must tell them apart by
 * id. unbind clears the four fields, detaches both listeners and can run only once.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TestWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TeacherInformationActivity_ViewBinding implements Unbinder {
  private TeacherInformationActivity target;

  /**
   * Holds the edit image, and the next field holds the back image, until unbind removes their
   * listeners.
   */
  private View view2131362905;

  private View view2131361994;

  @UiThread
  public TeacherInformationActivity_ViewBinding(TeacherInformationActivity target) {
    // Searches the whole activity layout through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherInformationActivity_ViewBinding(final TeacherInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The view with id cmwebView must be a TestWebView, or binding throws.
    target.cmWebView = Utils.findRequiredViewAsType(source, R.id.cmwebView, "field 'cmWebView'", TestWebView.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgedit' and method 'onClick'");
    target.imgedit = Utils.castView(view, R.id.img_edit, "field 'imgedit'", ImageView.class);
    view2131362905 = view;
    // Filters rapid repeat clicks, then passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onClick'");
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInformationActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmWebView = null;
    target.imgedit = null;
    target.imgback = null;
    target.title = null;

    // Detaching the listeners drops the views' references to the activity that each listener
    // captures.
    view2131362905.setOnClickListener(null);
    view2131362905 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
