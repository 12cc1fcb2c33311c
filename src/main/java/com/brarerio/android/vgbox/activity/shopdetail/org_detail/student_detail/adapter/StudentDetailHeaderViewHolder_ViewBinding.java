/*
 * Connects a StudentDetailHeaderViewHolder to its layout using ButterKnife. The constructor looks
 * up each required child of the source view, casts it and stores it in the holder's fields. Five
 * of those views also get a debouncing click listener, and every one of them forwards to the
 * holder's single onViewClicked method. Those five views are also kept in this object's own
 * fields, so that unbind can later detach their listeners and then clear every reference.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it back to null; unbind checks that null to refuse a
   * second call.
   */
  private StudentDetailHeaderViewHolder target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener, since
   * the holder's own fields are nulled first.
   */
  private View imgLogoUrlView;

  private View tvLikeCountView;

  private View imgStudentLikeLabelView;

  private View tvMessageCountView;

  private View imgStuMessageLabelView;

  /**
   * The annotation requires the constructor to run on the UI thread. A view missing from source
   * makes findRequiredView fail here, and the description string names the field and the method.
   */
  @UiThread
  public StudentDetailHeaderViewHolder_ViewBinding(final StudentDetailHeaderViewHolder holder,
      View source) {
    target = holder;

    // Reused for each clickable view, because the same lookup result is both cast into a holder
    // field and given a listener.
    View view;
    holder.studentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'studentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_top_pic, "field 'imgLogoUrl' and method 'onViewClicked'");
    holder.imgLogoUrl = Utils.castView(view, R.id.img_header_top_pic, "field 'imgLogoUrl'", ImageView.class);
    imgLogoUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call this one method, so the holder can only tell the sources apart
        // by the view passed in.
        holder.onViewClicked(v);
      }
    });
    holder.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_student_desc, "field 'tvIntroduction'", TextView.class);
    holder.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvAge'", TextView.class);
    holder.imgDurationIcon = Utils.findRequiredViewAsType(source, R.id.img_duration_icon, "field 'imgDurationIcon'", ImageView.class);
    holder.tvDurationLabel = Utils.findRequiredViewAsType(source, R.id.tv_duration_label, "field 'tvDurationLabel'", TextView.class);
    holder.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    holder.imgStuAgeLabel = Utils.findRequiredViewAsType(source, R.id.img_stu_age_label, "field 'imgStuAgeLabel'", ImageView.class);
    holder.tvStuAgeLabel = Utils.findRequiredViewAsType(source, R.id.tv_stu_age_label, "field 'tvStuAgeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount' and method 'onViewClicked'");
    holder.tvLikeCount = Utils.castView(view, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    tvLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_student_like_label, "field 'imgStudentLikeLabel' and method 'onViewClicked'");
    holder.imgStudentLikeLabel = Utils.castView(view, R.id.img_student_like_label, "field 'imgStudentLikeLabel'", ImageView.class);
    imgStudentLikeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_count, "field 'tvMessageCount' and method 'onViewClicked'");
    holder.tvMessageCount = Utils.castView(view, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    tvMessageCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stu_message_label, "field 'imgStuMessageLabel' and method 'onViewClicked'");
    holder.imgStuMessageLabel = Utils.castView(view, R.id.img_stu_message_label, "field 'imgStuMessageLabel'", ImageView.class);
    imgStuMessageLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailHeaderViewHolder target = this.target;
    // A second unbind is rejected here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so even if a later step throws, the holder
    // counts as unbound.
    this.target = null;

    target.studentName = null;
    target.imgLogoUrl = null;
    target.tvIntroduction = null;
    target.tvAge = null;
    target.imgDurationIcon = null;
    target.tvDurationLabel = null;
    target.tvDuration = null;
    target.imgStuAgeLabel = null;
    target.tvStuAgeLabel = null;
    target.tvLikeCount = null;
    target.imgStudentLikeLabel = null;
    target.tvMessageCount = null;
    target.imgStuMessageLabel = null;

    // Removing each listener drops the anonymous classes that hold the holder, and only after that
    // is the saved view reference cleared.
    imgLogoUrlView.setOnClickListener(null);
    imgLogoUrlView = null;
    tvLikeCountView.setOnClickListener(null);
    tvLikeCountView = null;
    imgStudentLikeLabelView.setOnClickListener(null);
    imgStudentLikeLabelView = null;
    tvMessageCountView.setOnClickListener(null);
    tvMessageCountView = null;
    imgStuMessageLabelView.setOnClickListener(null);
    imgStuMessageLabelView = null;
  }
}
