/*
 * Connects a teacher-detail header holder to the views inside `source`. The constructor finds each
 * required view by ID, casts it to its widget type and stores it in the holder's fields. Five of
 * these views (the logo, the like-count text and icon, and the comment-count text and icon) also
 * get a debouncing click listener that forwards to the holder's `onViewClicked`. `unbind` undoes
 * all of this: it clears the holder's fields, detaches those five listeners and drops its own
 * references. It works only once per binding.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until `unbind`; null afterwards marks the bindings as cleared and makes any later
   * `unbind` fail.
   */
  private TeacherDetailHeaderViewHolder target;

  /**
   * The five clickable views are also kept here so that `unbind` can still remove their listeners
   * after it has nulled the holder's fields.
   */
  private View teacherLogoView;

  private View tvTeacherLikeNumView;

  private View imgTeacherLikeNumLabelView;

  private View tvTeacherComnumView;

  private View imgTeacherComnumLabelView;

  @UiThread
  public TeacherDetailHeaderViewHolder_ViewBinding(final TeacherDetailHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws, naming both the field and the method, when the ID is missing from
    // `source`. A layout without any of these IDs therefore fails at bind time rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.img_teacher_logo, "field 'teacherLogo' and method 'onViewClicked'");
    target.teacherLogo = Utils.castView(view, R.id.img_teacher_logo, "field 'teacherLogo'", ImageView.class);
    teacherLogoView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has let
    // through, so a fast double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call this same method with the tapped view, so the holder has to
        // branch on that view's ID to tell them apart.
        target.onViewClicked(v);
      }
    });
    // For fields without a click handler, lookup and cast happen in one call, and no view
    // reference is kept here.
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'teacherName'", TextView.class);
    target.teacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_little_label, "field 'teacherLabel'", TextView.class);
    target.cerLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_certificate_label, "field 'cerLabel'", TextView.class);
    target.teacherCertificate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_certificate, "field 'teacherCertificate'", TextView.class);
    target.intLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_introduction_lable, "field 'intLabel'", TextView.class);
    target.teacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'teacherIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_teacher_likenum, "field 'tvTeacherLikeNum' and method 'onViewClicked'");
    target.tvTeacherLikeNum = Utils.castView(view, R.id.tv_teacher_likenum, "field 'tvTeacherLikeNum'", TextView.class);
    tvTeacherLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_teacher_likenum_label, "field 'imgTeacherLikeNumLabel' and method 'onViewClicked'");
    target.imgTeacherLikeNumLabel = Utils.castView(view, R.id.img_teacher_likenum_label, "field 'imgTeacherLikeNumLabel'", ImageView.class);
    imgTeacherLikeNumLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_comnum, "field 'tvTeacherComnum' and method 'onViewClicked'");
    target.tvTeacherComnum = Utils.castView(view, R.id.tv_teacher_comnum, "field 'tvTeacherComnum'", TextView.class);
    tvTeacherComnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_teacher_comnum_label, "field 'imgTeacherComnumLabel' and method 'onViewClicked'");
    target.imgTeacherComnumLabel = Utils.castView(view, R.id.img_teacher_comnum_label, "field 'imgTeacherComnumLabel'", ImageView.class);
    imgTeacherComnumLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The organisation block and rank are bound for display only and get no listener.
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.rlOrg = Utils.findRequiredViewAsType(source, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailHeaderViewHolder target = this.target;
    // A second call to `unbind` throws here instead of failing silently on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the unbound views and their hierarchy
    // reachable.
    target.teacherLogo = null;
    target.teacherName = null;
    target.teacherLabel = null;
    target.cerLabel = null;
    target.teacherCertificate = null;
    target.intLabel = null;
    target.teacherIntroduction = null;
    target.tvTeacherLikeNum = null;
    target.imgTeacherLikeNumLabel = null;
    target.tvTeacherComnum = null;
    target.imgTeacherComnumLabel = null;
    target.imgOrgLogo = null;
    target.tvOrgName = null;
    target.rlOrg = null;
    target.tvRank = null;

    // Each anonymous listener captures `target`, so removing the listeners breaks the link from
    // the views back to the holder.
    teacherLogoView.setOnClickListener(null);
    teacherLogoView = null;
    tvTeacherLikeNumView.setOnClickListener(null);
    tvTeacherLikeNumView = null;
    imgTeacherLikeNumLabelView.setOnClickListener(null);
    imgTeacherLikeNumLabelView = null;
    tvTeacherComnumView.setOnClickListener(null);
    tvTeacherComnumView = null;
    imgTeacherComnumLabelView.setOnClickListener(null);
    imgTeacherComnumLabelView = null;
  }
}
