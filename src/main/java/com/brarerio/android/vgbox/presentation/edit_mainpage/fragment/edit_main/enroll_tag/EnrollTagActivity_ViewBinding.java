/*
 * Connects EnrollTagActivity to its layout. The constructor looks up fifty-six required views and
 * stores each in a field of the activity, and unbind sets every one of those fields back to null.
 * The views form eighteen numbered groups of an EditText, a limit TextView and a limit ImageView,
 * plus a top bar and a plain divider view. No click listeners are attached, so unbinding only
 * resets fields. Build the binding after the layout is set, and call unbind once, when the
 * activity no longer needs its views.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.enroll_tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EnrollTagActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is null after unbind, and that is how a second unbind
   * is detected.
   */
  private EnrollTagActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * reached. If it runs before the content view is set, the first lookup fails with
   * IllegalStateException.
   */
  @UiThread
  public EnrollTagActivity_ViewBinding(EnrollTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched. A narrower view works only if all fifty-six ids lie
   * beneath it.
   */
  @UiThread
  public EnrollTagActivity_ViewBinding(EnrollTagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming field 'et1' if the id is absent
    // or the view is not an EditText. A layout change that drops or retypes any of these views
    // therefore fails at bind time, not later as a null field.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et6'", EditText.class);
    target.et7 = Utils.findRequiredViewAsType(source, R.id.et_7, "field 'et7'", EditText.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et_8, "field 'et8'", EditText.class);
    target.et9 = Utils.findRequiredViewAsType(source, R.id.et_9, "field 'et9'", EditText.class);
    target.et10 = Utils.findRequiredViewAsType(source, R.id.et_10, "field 'et10'", EditText.class);
    target.et11 = Utils.findRequiredViewAsType(source, R.id.et_11, "field 'et11'", EditText.class);
    target.et12 = Utils.findRequiredViewAsType(source, R.id.et_12, "field 'et12'", EditText.class);
    target.et13 = Utils.findRequiredViewAsType(source, R.id.et_13, "field 'et13'", EditText.class);
    target.et14 = Utils.findRequiredViewAsType(source, R.id.et_14, "field 'et14'", EditText.class);
    target.et15 = Utils.findRequiredViewAsType(source, R.id.et_15, "field 'et15'", EditText.class);
    target.et16 = Utils.findRequiredViewAsType(source, R.id.et_16, "field 'et16'", EditText.class);
    target.et17 = Utils.findRequiredViewAsType(source, R.id.et_17, "field 'et17'", EditText.class);
    target.et18 = Utils.findRequiredViewAsType(source, R.id.et_18, "field 'et18'", EditText.class);
    // The limit TextViews are numbered 1 through 18, like the EditTexts. Adding a group needs a
    // field, a lookup here and a reset in unbind for each of its three views.
    target.tvLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_limit_1, "field 'tvLimit1'", TextView.class);
    target.tvLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_2, "field 'tvLimit2'", TextView.class);
    target.tvLimit3 = Utils.findRequiredViewAsType(source, R.id.tv_limit_3, "field 'tvLimit3'", TextView.class);
    target.tvLimit4 = Utils.findRequiredViewAsType(source, R.id.tv_limit_4, "field 'tvLimit4'", TextView.class);
    target.tvLimit5 = Utils.findRequiredViewAsType(source, R.id.tv_limit_5, "field 'tvLimit5'", TextView.class);
    target.tvLimit6 = Utils.findRequiredViewAsType(source, R.id.tv_limit_6, "field 'tvLimit6'", TextView.class);
    target.tvLimit7 = Utils.findRequiredViewAsType(source, R.id.tv_limit_7, "field 'tvLimit7'", TextView.class);
    target.tvLimit8 = Utils.findRequiredViewAsType(source, R.id.tv_limit_8, "field 'tvLimit8'", TextView.class);
    target.tvLimit9 = Utils.findRequiredViewAsType(source, R.id.tv_limit_9, "field 'tvLimit9'", TextView.class);
    target.tvLimit10 = Utils.findRequiredViewAsType(source, R.id.tv_limit_10, "field 'tvLimit10'", TextView.class);
    target.tvLimit11 = Utils.findRequiredViewAsType(source, R.id.tv_limit_11, "field 'tvLimit11'", TextView.class);
    target.tvLimit12 = Utils.findRequiredViewAsType(source, R.id.tv_limit_12, "field 'tvLimit12'", TextView.class);
    target.tvLimit13 = Utils.findRequiredViewAsType(source, R.id.tv_limit_13, "field 'tvLimit13'", TextView.class);
    target.tvLimit14 = Utils.findRequiredViewAsType(source, R.id.tv_limit_14, "field 'tvLimit14'", TextView.class);
    target.tvLimit15 = Utils.findRequiredViewAsType(source, R.id.tv_limit_15, "field 'tvLimit15'", TextView.class);
    target.tvLimit16 = Utils.findRequiredViewAsType(source, R.id.tv_limit_16, "field 'tvLimit16'", TextView.class);
    target.tvLimit17 = Utils.findRequiredViewAsType(source, R.id.tv_limit_17, "field 'tvLimit17'", TextView.class);
    target.tvLimit18 = Utils.findRequiredViewAsType(source, R.id.tv_limit_18, "field 'tvLimit18'", TextView.class);
    // The ImageViews get the same check. A subclass of ImageView under img_limit_N still passes,
    // because the cast only tests assignability.
    target.imgLimit1 = Utils.findRequiredViewAsType(source, R.id.img_limit_1, "field 'imgLimit1'", ImageView.class);
    target.imgLimit2 = Utils.findRequiredViewAsType(source, R.id.img_limit_2, "field 'imgLimit2'", ImageView.class);
    target.imgLimit3 = Utils.findRequiredViewAsType(source, R.id.img_limit_3, "field 'imgLimit3'", ImageView.class);
    target.imgLimit4 = Utils.findRequiredViewAsType(source, R.id.img_limit_4, "field 'imgLimit4'", ImageView.class);
    target.imgLimit5 = Utils.findRequiredViewAsType(source, R.id.img_limit_5, "field 'imgLimit5'", ImageView.class);
    target.imgLimit6 = Utils.findRequiredViewAsType(source, R.id.img_limit_6, "field 'imgLimit6'", ImageView.class);
    target.imgLimit7 = Utils.findRequiredViewAsType(source, R.id.img_limit_7, "field 'imgLimit7'", ImageView.class);
    target.imgLimit8 = Utils.findRequiredViewAsType(source, R.id.img_limit_8, "field 'imgLimit8'", ImageView.class);
    target.imgLimit9 = Utils.findRequiredViewAsType(source, R.id.img_limit_9, "field 'imgLimit9'", ImageView.class);
    target.imgLimit10 = Utils.findRequiredViewAsType(source, R.id.img_limit_10, "field 'imgLimit10'", ImageView.class);
    target.imgLimit11 = Utils.findRequiredViewAsType(source, R.id.img_limit_11, "field 'imgLimit11'", ImageView.class);
    target.imgLimit12 = Utils.findRequiredViewAsType(source, R.id.img_limit_12, "field 'imgLimit12'", ImageView.class);
    target.imgLimit13 = Utils.findRequiredViewAsType(source, R.id.img_limit_13, "field 'imgLimit13'", ImageView.class);
    target.imgLimit14 = Utils.findRequiredViewAsType(source, R.id.img_limit_14, "field 'imgLimit14'", ImageView.class);
    target.imgLimit15 = Utils.findRequiredViewAsType(source, R.id.img_limit_15, "field 'imgLimit15'", ImageView.class);
    target.imgLimit16 = Utils.findRequiredViewAsType(source, R.id.img_limit_16, "field 'imgLimit16'", ImageView.class);
    target.imgLimit17 = Utils.findRequiredViewAsType(source, R.id.img_limit_17, "field 'imgLimit17'", ImageView.class);
    target.imgLimit18 = Utils.findRequiredViewAsType(source, R.id.img_limit_18, "field 'imgLimit18'", ImageView.class);
    // TopBar is a custom view class, so top_bar must be declared in the layout as a TopBar or a
    // subclass of it.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // findRequiredView only checks that the view exists and returns a plain View, so divier6 may
    // be any view type in the layout.
    target.divier6 = Utils.findRequiredView(source, R.id.divier6, "field 'divier6'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollTagActivity target = this.target;
    // Calling unbind a second time throws here; it does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first. The local copy keeps the activity reachable for the field resets
    // below.
    this.target = null;

    // Resetting the fields drops the activity's references to its views. Code that touches any of
    // these fields after unbind gets a NullPointerException.
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.et7 = null;
    target.et8 = null;
    target.et9 = null;
    target.et10 = null;
    target.et11 = null;
    target.et12 = null;
    target.et13 = null;
    target.et14 = null;
    target.et15 = null;
    target.et16 = null;
    target.et17 = null;
    target.et18 = null;
    target.tvLimit1 = null;
    target.tvLimit2 = null;
    target.tvLimit3 = null;
    target.tvLimit4 = null;
    target.tvLimit5 = null;
    target.tvLimit6 = null;
    target.tvLimit7 = null;
    target.tvLimit8 = null;
    target.tvLimit9 = null;
    target.tvLimit10 = null;
    target.tvLimit11 = null;
    target.tvLimit12 = null;
    target.tvLimit13 = null;
    target.tvLimit14 = null;
    target.tvLimit15 = null;
    target.tvLimit16 = null;
    target.tvLimit17 = null;
    target.tvLimit18 = null;
    target.imgLimit1 = null;
    target.imgLimit2 = null;
    target.imgLimit3 = null;
    target.imgLimit4 = null;
    target.imgLimit5 = null;
    target.imgLimit6 = null;
    target.imgLimit7 = null;
    target.imgLimit8 = null;
    target.imgLimit9 = null;
    target.imgLimit10 = null;
    target.imgLimit11 = null;
    target.imgLimit12 = null;
    target.imgLimit13 = null;
    target.imgLimit14 = null;
    target.imgLimit15 = null;
    target.imgLimit16 = null;
    target.imgLimit17 = null;
    target.imgLimit18 = null;
    // topBar and divier6 are the last of the fifty-six fields; every field set in the constructor
    // is reset in this method.
    target.topBar = null;
    target.divier6 = null;
  }
}
