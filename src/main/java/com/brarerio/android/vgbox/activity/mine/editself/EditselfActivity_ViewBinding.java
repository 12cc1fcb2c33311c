/*
 * Binds EditselfActivity's profile-editing views: thirty views are looked up under a root view and
 * written into the activity's fields. Thirteen of them also get a click listener that forwards to
 * the single onViewClicked(View). Every listener passes the tapped view, so that one method has to
 * branch on the view it receives. Each clickable view is also kept in a private field, so unbind
 * can first clear the activity's references and then remove every listener, after which this
 * binding cannot be used again.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CirclrImageViewEdge;

public class EditselfActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is spent.
   */
  private EditselfActivity target;

  /**
   * This and the twelve fields below mirror the clickable views and stay set until unbind, so
   * listeners can still be removed after the activity's fields are cleared.
   */
  private View viewImgBack;

  private View viewTvSave;

  private View viewLayoutImgHead;

  private View viewEtName;

  private View viewTvSex;

  private View viewTvRelation;

  private View viewTvAge;

  private View viewEtSignature;

  private View viewTvEditMore;

  private View viewLayoutFav;

  private View viewLayoutDusty;

  private View viewLlGotoSpace;

  private View viewLayoutAddress;

  /**
   * Resolves views from the window's decor view, so the activity's layout must already be set;
   * otherwise the first missing id throws.
   */
  @UiThread
  public EditselfActivity_ViewBinding(EditselfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditselfActivity_ViewBinding(final EditselfActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found untyped, stored in its private
    // field and given a listener, then cast into the activity's field.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so right after a
    // tap on any view here, taps on the other twelve are dropped as well until clicks are
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click method use findRequiredViewAsType, which does the lookup and the class
    // check in one call and throws on either failure.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the app's CirclrImageViewEdge class; the view with id img_head must be that class or
    // a subclass, or the cast throws.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CirclrImageViewEdge.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    // Taps for the head picture are taken on layout_img_head; imgHead and imgCamera themselves get
    // no listener.
    view = Utils.findRequiredView(source, R.id.layout_img_head, "field 'layoutImgHead' and method 'onViewClicked'");
    target.layoutImgHead = Utils.castView(view, R.id.layout_img_head, "field 'layoutImgHead'", RelativeLayout.class);
    viewLayoutImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPhone is filled from the view with id tv_last_login; binding goes by id, and the field
    // name is used only in the error message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // The EditText gets a click listener too, so a tap on the name field both reaches
    // onViewClicked and can focus the field for editing.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    viewEtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each layout_* container is bound for the activity's use, but only its inner text or edit
    // view forwards taps.
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    viewTvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    viewTvRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRelation = Utils.findRequiredViewAsType(source, R.id.layout_relation, "field 'layoutRelation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutAge = Utils.findRequiredViewAsType(source, R.id.layout_age, "field 'layoutAge'", LinearLayout.class);
    // tvSignature has no listener; only etSignature below forwards taps.
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_signature, "field 'etSignature' and method 'onViewClicked'");
    target.etSignature = Utils.castView(view, R.id.et_signature, "field 'etSignature'", EditText.class);
    viewEtSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSignature = Utils.findRequiredViewAsType(source, R.id.layout_signature, "field 'layoutSignature'", RelativeLayout.class);
    // scrollview and rootview have no listener; they are bound only so the activity can reach
    // them.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_more, "field 'tvEditMore' and method 'onViewClicked'");
    target.tvEditMore = Utils.castView(view, R.id.tv_edit_more, "field 'tvEditMore'", TextView.class);
    viewTvEditMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field llfav comes from id layout_fav, and its private copy is named after the id,
    // viewLayoutFav; lldusty below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.layout_fav, "field 'llfav' and method 'onViewClicked'");
    target.llfav = Utils.castView(view, R.id.layout_fav, "field 'llfav'", LinearLayout.class);
    viewLayoutFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dusty, "field 'lldusty' and method 'onViewClicked'");
    target.lldusty = Utils.castView(view, R.id.layout_dusty, "field 'lldusty'", LinearLayout.class);
    viewLayoutDusty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goto_space, "field 'llGotoSpace' and method 'onViewClicked'");
    target.llGotoSpace = Utils.castView(view, R.id.ll_goto_space, "field 'llGotoSpace'", LinearLayout.class);
    viewLlGotoSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four texts have no listener; taps in their rows reach onViewClicked only through the
    // layout views bound around them.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvDusty = Utils.findRequiredViewAsType(source, R.id.tv_dusty, "field 'tvDusty'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditselfActivity target = this.target;
    // A second call finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before any field is cleared.
    this.target = null;

    // Clears all thirty activity fields, so code in the activity that reads one after unbind gets
    // null.
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.imgHead = null;
    target.imgCamera = null;
    target.layoutImgHead = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.etName = null;
    target.layoutName = null;
    target.tvSex = null;
    target.layoutSex = null;
    target.tvRelation = null;
    target.layoutRelation = null;
    target.tvAge = null;
    target.layoutAge = null;
    target.tvSignature = null;
    target.etSignature = null;
    target.layoutSignature = null;
    target.scrollview = null;
    target.rootview = null;
    target.tvEditMore = null;
    target.llfav = null;
    target.lldusty = null;
    target.llGotoSpace = null;
    target.tvOrgName = null;
    target.tvDusty = null;
    target.tvFav = null;
    target.tvAddress = null;
    target.layoutAddress = null;

    // Each listener holds the activity through the captured final target, so removing all thirteen
    // releases it; the private copies are needed because target's fields are already null.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLayoutImgHead.setOnClickListener(null);
    viewLayoutImgHead = null;
    viewEtName.setOnClickListener(null);
    viewEtName = null;
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvRelation.setOnClickListener(null);
    viewTvRelation = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewEtSignature.setOnClickListener(null);
    viewEtSignature = null;
    viewTvEditMore.setOnClickListener(null);
    viewTvEditMore = null;
    viewLayoutFav.setOnClickListener(null);
    viewLayoutFav = null;
    viewLayoutDusty.setOnClickListener(null);
    viewLayoutDusty = null;
    viewLlGotoSpace.setOnClickListener(null);
    viewLlGotoSpace = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
  }
}
