/*
 * Connects an InviteStuTagsActivity to the views of its layout: it looks up each view by resource
 * id, stores it in a field of the activity, and later clears those fields. Either constructor
 * fills every field at once. By default it searches from the activity window's decor view, or from
 * another root view if one is passed in. The only state kept here is the activity reference.
 * unbind drops that reference and nulls each field the constructor set, so it runs once after
 * binding, and a second call fails. The searched hierarchy must hold every id used, with matching
 * view types, or construction stops with an exception.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.inviteStuTags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Implements ButterKnife's Unbinder, so the caller can keep the returned object and call unbind
 * when the activity's views should be released.
 */
public class InviteStuTagsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. It is non-null while bindings are
   * live, and null means they have been cleared, which is what unbind checks.
   */
  private InviteStuTagsActivity target;

  /**
   * View lookups and writes to the activity's view fields belong on the main thread, as the
   * annotation marks for both constructors.
   */
  @UiThread
  public InviteStuTagsActivity_ViewBinding(InviteStuTagsActivity target) {
    // Searches from the window's decor view, the top of the window's view hierarchy. The ids only
    // resolve once the activity's layout is in that hierarchy, so this constructor must run after
    // the content view has been set; otherwise the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the work for both constructors. source is the root searched for every id, so a caller
   * can bind against any view that contains the whole layout.
   */
  @UiThread
  public InviteStuTagsActivity_ViewBinding(InviteStuTagsActivity target, View source) {
    // Kept so unbind can later reach the same activity and null the fields assigned below.
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. If
    // the view is absent or of another type, it throws an IllegalStateException whose message
    // includes the quoted description. For example, a missing img_back would name field 'imgBack'.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Rows 1 to 18 each bind three views whose ids end in the same number: an EditText (et_tagN),
    // an ImageView (img_input_statusN) and a TextView (tv_over_hintN). Adding or removing a row
    // means changing three lookups here and the three matching nulls in unbind.
    target.etTag1 = Utils.findRequiredViewAsType(source, R.id.et_tag1, "field 'etTag1'", EditText.class);
    target.imgInputStatus1 = Utils.findRequiredViewAsType(source, R.id.img_input_status1, "field 'imgInputStatus1'", ImageView.class);
    target.tvOverHint1 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint1, "field 'tvOverHint1'", TextView.class);
    target.etTag2 = Utils.findRequiredViewAsType(source, R.id.et_tag2, "field 'etTag2'", EditText.class);
    target.imgInputStatus2 = Utils.findRequiredViewAsType(source, R.id.img_input_status2, "field 'imgInputStatus2'", ImageView.class);
    target.tvOverHint2 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint2, "field 'tvOverHint2'", TextView.class);
    target.etTag3 = Utils.findRequiredViewAsType(source, R.id.et_tag3, "field 'etTag3'", EditText.class);
    target.imgInputStatus3 = Utils.findRequiredViewAsType(source, R.id.img_input_status3, "field 'imgInputStatus3'", ImageView.class);
    target.tvOverHint3 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint3, "field 'tvOverHint3'", TextView.class);
    target.etTag4 = Utils.findRequiredViewAsType(source, R.id.et_tag4, "field 'etTag4'", EditText.class);
    target.imgInputStatus4 = Utils.findRequiredViewAsType(source, R.id.img_input_status4, "field 'imgInputStatus4'", ImageView.class);
    target.tvOverHint4 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint4, "field 'tvOverHint4'", TextView.class);
    target.etTag5 = Utils.findRequiredViewAsType(source, R.id.et_tag5, "field 'etTag5'", EditText.class);
    target.imgInputStatus5 = Utils.findRequiredViewAsType(source, R.id.img_input_status5, "field 'imgInputStatus5'", ImageView.class);
    target.tvOverHint5 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint5, "field 'tvOverHint5'", TextView.class);
    target.etTag6 = Utils.findRequiredViewAsType(source, R.id.et_tag6, "field 'etTag6'", EditText.class);
    target.imgInputStatus6 = Utils.findRequiredViewAsType(source, R.id.img_input_status6, "field 'imgInputStatus6'", ImageView.class);
    target.tvOverHint6 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint6, "field 'tvOverHint6'", TextView.class);
    target.etTag7 = Utils.findRequiredViewAsType(source, R.id.et_tag7, "field 'etTag7'", EditText.class);
    target.imgInputStatus7 = Utils.findRequiredViewAsType(source, R.id.img_input_status7, "field 'imgInputStatus7'", ImageView.class);
    target.tvOverHint7 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint7, "field 'tvOverHint7'", TextView.class);
    target.etTag8 = Utils.findRequiredViewAsType(source, R.id.et_tag8, "field 'etTag8'", EditText.class);
    target.imgInputStatus8 = Utils.findRequiredViewAsType(source, R.id.img_input_status8, "field 'imgInputStatus8'", ImageView.class);
    target.tvOverHint8 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint8, "field 'tvOverHint8'", TextView.class);
    target.etTag9 = Utils.findRequiredViewAsType(source, R.id.et_tag9, "field 'etTag9'", EditText.class);
    target.imgInputStatus9 = Utils.findRequiredViewAsType(source, R.id.img_input_status9, "field 'imgInputStatus9'", ImageView.class);
    target.tvOverHint9 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint9, "field 'tvOverHint9'", TextView.class);
    target.etTag10 = Utils.findRequiredViewAsType(source, R.id.et_tag10, "field 'etTag10'", EditText.class);
    target.imgInputStatus10 = Utils.findRequiredViewAsType(source, R.id.img_input_status10, "field 'imgInputStatus10'", ImageView.class);
    target.tvOverHint10 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint10, "field 'tvOverHint10'", TextView.class);
    target.etTag11 = Utils.findRequiredViewAsType(source, R.id.et_tag11, "field 'etTag11'", EditText.class);
    target.imgInputStatus11 = Utils.findRequiredViewAsType(source, R.id.img_input_status11, "field 'imgInputStatus11'", ImageView.class);
    target.tvOverHint11 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint11, "field 'tvOverHint11'", TextView.class);
    target.etTag12 = Utils.findRequiredViewAsType(source, R.id.et_tag12, "field 'etTag12'", EditText.class);
    target.imgInputStatus12 = Utils.findRequiredViewAsType(source, R.id.img_input_status12, "field 'imgInputStatus12'", ImageView.class);
    target.tvOverHint12 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint12, "field 'tvOverHint12'", TextView.class);
    target.etTag13 = Utils.findRequiredViewAsType(source, R.id.et_tag13, "field 'etTag13'", EditText.class);
    target.imgInputStatus13 = Utils.findRequiredViewAsType(source, R.id.img_input_status13, "field 'imgInputStatus13'", ImageView.class);
    target.tvOverHint13 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint13, "field 'tvOverHint13'", TextView.class);
    target.etTag14 = Utils.findRequiredViewAsType(source, R.id.et_tag14, "field 'etTag14'", EditText.class);
    target.imgInputStatus14 = Utils.findRequiredViewAsType(source, R.id.img_input_status14, "field 'imgInputStatus14'", ImageView.class);
    target.tvOverHint14 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint14, "field 'tvOverHint14'", TextView.class);
    target.etTag15 = Utils.findRequiredViewAsType(source, R.id.et_tag15, "field 'etTag15'", EditText.class);
    target.imgInputStatus15 = Utils.findRequiredViewAsType(source, R.id.img_input_status15, "field 'imgInputStatus15'", ImageView.class);
    target.tvOverHint15 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint15, "field 'tvOverHint15'", TextView.class);
    target.etTag16 = Utils.findRequiredViewAsType(source, R.id.et_tag16, "field 'etTag16'", EditText.class);
    target.imgInputStatus16 = Utils.findRequiredViewAsType(source, R.id.img_input_status16, "field 'imgInputStatus16'", ImageView.class);
    target.tvOverHint16 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint16, "field 'tvOverHint16'", TextView.class);
    target.etTag17 = Utils.findRequiredViewAsType(source, R.id.et_tag17, "field 'etTag17'", EditText.class);
    target.imgInputStatus17 = Utils.findRequiredViewAsType(source, R.id.img_input_status17, "field 'imgInputStatus17'", ImageView.class);
    target.tvOverHint17 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint17, "field 'tvOverHint17'", TextView.class);
    target.etTag18 = Utils.findRequiredViewAsType(source, R.id.et_tag18, "field 'etTag18'", EditText.class);
    target.imgInputStatus18 = Utils.findRequiredViewAsType(source, R.id.img_input_status18, "field 'imgInputStatus18'", ImageView.class);
    target.tvOverHint18 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint18, "field 'tvOverHint18'", TextView.class);
    // Eighteen RelativeLayout fields, rl_img1 to rl_img18, are bound after all the rows. They are
    // numbered the same 1 to 18 as the rows above.
    target.rlImg1 = Utils.findRequiredViewAsType(source, R.id.rl_img1, "field 'rlImg1'", RelativeLayout.class);
    target.rlImg2 = Utils.findRequiredViewAsType(source, R.id.rl_img2, "field 'rlImg2'", RelativeLayout.class);
    target.rlImg3 = Utils.findRequiredViewAsType(source, R.id.rl_img3, "field 'rlImg3'", RelativeLayout.class);
    target.rlImg4 = Utils.findRequiredViewAsType(source, R.id.rl_img4, "field 'rlImg4'", RelativeLayout.class);
    target.rlImg5 = Utils.findRequiredViewAsType(source, R.id.rl_img5, "field 'rlImg5'", RelativeLayout.class);
    target.rlImg6 = Utils.findRequiredViewAsType(source, R.id.rl_img6, "field 'rlImg6'", RelativeLayout.class);
    target.rlImg7 = Utils.findRequiredViewAsType(source, R.id.rl_img7, "field 'rlImg7'", RelativeLayout.class);
    target.rlImg8 = Utils.findRequiredViewAsType(source, R.id.rl_img8, "field 'rlImg8'", RelativeLayout.class);
    target.rlImg9 = Utils.findRequiredViewAsType(source, R.id.rl_img9, "field 'rlImg9'", RelativeLayout.class);
    target.rlImg10 = Utils.findRequiredViewAsType(source, R.id.rl_img10, "field 'rlImg10'", RelativeLayout.class);
    target.rlImg11 = Utils.findRequiredViewAsType(source, R.id.rl_img11, "field 'rlImg11'", RelativeLayout.class);
    target.rlImg12 = Utils.findRequiredViewAsType(source, R.id.rl_img12, "field 'rlImg12'", RelativeLayout.class);
    target.rlImg13 = Utils.findRequiredViewAsType(source, R.id.rl_img13, "field 'rlImg13'", RelativeLayout.class);
    target.rlImg14 = Utils.findRequiredViewAsType(source, R.id.rl_img14, "field 'rlImg14'", RelativeLayout.class);
    target.rlImg15 = Utils.findRequiredViewAsType(source, R.id.rl_img15, "field 'rlImg15'", RelativeLayout.class);
    target.rlImg16 = Utils.findRequiredViewAsType(source, R.id.rl_img16, "field 'rlImg16'", RelativeLayout.class);
    target.rlImg17 = Utils.findRequiredViewAsType(source, R.id.rl_img17, "field 'rlImg17'", RelativeLayout.class);
    target.rlImg18 = Utils.findRequiredViewAsType(source, R.id.rl_img18, "field 'rlImg18'", RelativeLayout.class);
    // Last of the 76 lookups. Lookups run in order and the first failure throws, so on a bad
    // layout the fields before the failing id are already set and those after it stay untouched.
    target.tvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHintTop'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to also call this version, so the
   * activity reference and all view fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local so it can be cleared on this object first and still be
    // used to null the activity's fields below.
    InviteStuTagsActivity target = this.target;
    // A second unbind, or one after a failed clear, finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so from here on this object holds no reference to the
    // activity even though the nulling is still in progress.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the bound views. Any activity
    // code that reads one of these fields after unbind gets null, and calling a method on it
    // throws NullPointerException.
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    // Clears the 18 three-view rows in the same order they were bound, three fields per row.
    target.etTag1 = null;
    target.imgInputStatus1 = null;
    target.tvOverHint1 = null;
    target.etTag2 = null;
    target.imgInputStatus2 = null;
    target.tvOverHint2 = null;
    target.etTag3 = null;
    target.imgInputStatus3 = null;
    target.tvOverHint3 = null;
    target.etTag4 = null;
    target.imgInputStatus4 = null;
    target.tvOverHint4 = null;
    target.etTag5 = null;
    target.imgInputStatus5 = null;
    target.tvOverHint5 = null;
    target.etTag6 = null;
    target.imgInputStatus6 = null;
    target.tvOverHint6 = null;
    target.etTag7 = null;
    target.imgInputStatus7 = null;
    target.tvOverHint7 = null;
    target.etTag8 = null;
    target.imgInputStatus8 = null;
    target.tvOverHint8 = null;
    target.etTag9 = null;
    target.imgInputStatus9 = null;
    target.tvOverHint9 = null;
    target.etTag10 = null;
    target.imgInputStatus10 = null;
    target.tvOverHint10 = null;
    target.etTag11 = null;
    target.imgInputStatus11 = null;
    target.tvOverHint11 = null;
    target.etTag12 = null;
    target.imgInputStatus12 = null;
    target.tvOverHint12 = null;
    target.etTag13 = null;
    target.imgInputStatus13 = null;
    target.tvOverHint13 = null;
    target.etTag14 = null;
    target.imgInputStatus14 = null;
    target.tvOverHint14 = null;
    target.etTag15 = null;
    target.imgInputStatus15 = null;
    target.tvOverHint15 = null;
    target.etTag16 = null;
    target.imgInputStatus16 = null;
    target.tvOverHint16 = null;
    target.etTag17 = null;
    target.imgInputStatus17 = null;
    target.tvOverHint17 = null;
    target.etTag18 = null;
    target.imgInputStatus18 = null;
    target.tvOverHint18 = null;
    // Clears the 18 RelativeLayout fields, matching the rl_img lookups in the constructor.
    target.rlImg1 = null;
    target.rlImg2 = null;
    target.rlImg3 = null;
    target.rlImg4 = null;
    target.rlImg5 = null;
    target.rlImg6 = null;
    target.rlImg7 = null;
    target.rlImg8 = null;
    target.rlImg9 = null;
    target.rlImg10 = null;
    target.rlImg11 = null;
    target.rlImg12 = null;
    target.rlImg13 = null;
    target.rlImg14 = null;
    target.rlImg15 = null;
    target.rlImg16 = null;
    target.rlImg17 = null;
    target.rlImg18 = null;
    // Last of the 76 nulls. This list must stay in step with the constructor's assignments, or a
    // newly bound field would keep its view after unbind.
    target.tvHintTop = null;
  }
}
