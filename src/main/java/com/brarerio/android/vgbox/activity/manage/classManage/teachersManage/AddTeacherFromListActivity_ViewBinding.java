/*
 * Looks up the list, back image, save text, title and organisation-name text in an
 * AddTeacherFromListActivity layout and stores them in the activity's fields. Clicks on the back
 * and save views go to the activity's onViewClicked. unbind undoes all of this: it clears the
 * fields and detaches both listeners, and it can run only once per binding.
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
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AddTeacherFromListActivity_ViewBinding implements Unbinder {
  private AddTeacherFromListActivity target;

  /**
   * Keeps the back view until unbind, which needs it to remove the click listener; the next field
   * keeps the save view for the same reason.
   */
  private View view2131361994;

  private View view2131361995;

  @UiThread
  public AddTeacherFromListActivity_ViewBinding(AddTeacherFromListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeacherFromListActivity_ViewBinding(final AddTeacherFromListActivity target,
      View source) {
    this.target = target;

    View view;
    // The view must exist in source and be an AutoLoadDataListView, or the lookup throws with the
    // quoted field description.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", AutoLoadDataListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    // Back and save share onViewClicked, which has to tell them apart by the clicked view; the
    // listener filters rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherFromListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.imgBack = null;
    target.tvSave = null;
    target.title = null;
    target.tvOrgName = null;

    // Removing the listeners drops each view's link to the activity, which every anonymous
    // listener captures.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
