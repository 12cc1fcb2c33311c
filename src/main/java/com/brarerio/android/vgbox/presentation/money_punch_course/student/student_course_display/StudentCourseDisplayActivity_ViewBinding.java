/*
 * Wires the student course screen's views to the fields of StudentCourseDisplayActivity and routes
 * their clicks to it. One constructor looks up each view id under a root view, casts it to the
 * field's type and stores it on the activity. Most views also get a debouncing click listener that
 * calls the activity's onViewClicked, and the more icon calls popMenu first. Ids the layout may
 * leave out are looked up with a plain findViewById and skipped when absent. unbind reverses all
 * of this in one pass and may run only once per binding, because it clears the stored activity
 * reference first.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the activity plus every view that received a listener, so that unbind can detach those
 * listeners later without searching the hierarchy again.
 */
public class StudentCourseDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose callbacks are invoked; unbind sets it to null and
   * uses that null to reject a second call.
   */
  private StudentCourseDisplayActivity target;

  /**
   * Each View field keeps the exact view that got a listener, so unbind can remove it. Every
   * anonymous listener captures the final target, so these views hold the activity until their
   * listeners are cleared.
   */
  private View titleStudentNameView;

  private View paymentDetailsView;

  private View leftImageView;

  private View stateBarView;

  private View cardCourseDetailView;

  private View tvCourseNameView;

  private View tvCourseTypeView;

  private View ivExampleLabelView;

  private View tvChargeTypeView;

  private View tvChargeTimeView;

  private View tvCourseTimeView;

  private View tvGiftTimeView;

  private View tvGiftTimeLabelView;

  private View tvLastTimeView;

  private View tvNowBalanceView;

  private View tvExpireDetailView;

  private View tvEffectiveTimeLabelView;

  private View ivChangeEffectiveTimeView;

  private View tvEffectiveTimeView;

  private View tvCourseNumView;

  private View tvLastTimeLabelView;

  private View recyclerViewCourseView;

  private View rlBottomView;

  private View tvCourseRenewView;

  private View tvRenewView;

  private View tvCourseResumeView;

  private View tvResumeView;

  private View tvCourseRereadView;

  private View tvStopView;

  private View tvReTransferView;

  private View tvCourseExitView;

  private View tvExitView;

  private View tvEndView;

  private View tvChangeReadView;

  private View ivMoreView;

  /**
   * The fields from here down are filled only when the matching id exists under the source view;
   * otherwise they stay null, and unbind checks for that.
   */
  private View addCourseBtnView;

  private View courseDetailView;

  private View tvChargeTypeLabelView;

  private View tvChargeTimeLabelView;

  private View tvCourseTimeLabelView;

  private View tvNowBalanceLabelView;

  private View whiteLineView;

  private View leftLayoutView;

  private View rootView;

  /**
   * Convenience form that uses the window's decor view as the search root, so ids anywhere in the
   * activity's content are found. It needs setContentView to have run already, or the first
   * required lookup fails.
   */
  @UiThread
  public StudentCourseDisplayActivity_ViewBinding(StudentCourseDisplayActivity target) {
    // Passes the activity as both the field owner and the source of its own window, so the
    // two-argument constructor does all the work.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, because it reads and changes views. Required views are bound first,
   * one at a time in a fixed order; a missing or wrongly typed id throws right away and leaves the
   * bindings before it in place.
   */
  @UiThread
  public StudentCourseDisplayActivity_ViewBinding(final StudentCourseDisplayActivity target,
      View source) {
    // Stored before any lookup so the binding knows its owner. If a later lookup throws, this
    // object is never returned, so no unbind is possible for the part already bound.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the quoted text names
    // the field so that exception message points to it.
    view = Utils.findRequiredView(source, R.id.title_student_name, "field 'title_student_name'");
    // castView checks the found view against TextView and throws if the layout holds a different
    // widget under this id, so the field type and the layout must change together.
    target.title_student_name = Utils.castView(view, R.id.title_student_name, "field 'title_student_name'", TextView.class);
    // Kept in a binding field as well as on the activity, because unbind nulls the activity's
    // field before it detaches listeners and still needs this view.
    titleStudentNameView = view;
    // ButterKnife's DebouncingOnClickListener drops a click while an earlier click's re-enable
    // post is pending. That gate is shared by all such listeners, so two quick taps on different
    // views here give one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view sends itself as v, so onViewClicked tells the sources apart by the
        // view, typically by its id.
        target.onViewClicked(v);
      }
    });
    // The same find, cast, store and listen steps repeat for each required view; only the id,
    // field and cast type change.
    view = Utils.findRequiredView(source, R.id.payment_details, "field 'payment_details'");
    target.payment_details = Utils.castView(view, R.id.payment_details, "field 'payment_details'", TextView.class);
    paymentDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "field 'left_image'");
    target.left_image = Utils.castView(view, R.id.left_image, "field 'left_image'", ImageView.class);
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // state_bar is cast to RelativeLayout, so the layout must declare a RelativeLayout, or a
    // subclass of it, under this id.
    view = Utils.findRequiredView(source, R.id.state_bar, "field 'state_bar'");
    target.state_bar = Utils.castView(view, R.id.state_bar, "field 'state_bar'", RelativeLayout.class);
    stateBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener and no binding field. unbind still nulls it on the
    // activity but has nothing to detach here.
    target.tv_state_label = Utils.findRequiredViewAsType(source, R.id.tv_state_label, "field 'tv_state_label'", TextView.class);
    // The card container and its child text views below all get their own listener. A tap on a
    // child whose listener is set goes to that child, not to the card, so onViewClicked may see
    // either view.
    view = Utils.findRequiredView(source, R.id.card_course_detail, "field 'card_course_detail'");
    target.card_course_detail = Utils.castView(view, R.id.card_course_detail, "field 'card_course_detail'", RelativeLayout.class);
    cardCourseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'tv_course_name'");
    target.tv_course_name = Utils.castView(view, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    tvCourseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_type, "field 'tv_course_type'");
    target.tv_course_type = Utils.castView(view, R.id.tv_course_type, "field 'tv_course_type'", TextView.class);
    tvCourseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to ImageView, the same way left_image is, so a layout change to another widget type
    // here fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_example_label, "field 'iv_example_label'");
    target.iv_example_label = Utils.castView(view, R.id.iv_example_label, "field 'iv_example_label'", ImageView.class);
    ivExampleLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_type, "field 'tv_charge_type'");
    target.tv_charge_type = Utils.castView(view, R.id.tv_charge_type, "field 'tv_charge_type'", TextView.class);
    tvChargeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_time, "field 'tv_charge_time'");
    target.tv_charge_time = Utils.castView(view, R.id.tv_charge_time, "field 'tv_charge_time'", TextView.class);
    tvChargeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_time, "field 'tv_course_time'");
    target.tv_course_time = Utils.castView(view, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    tvCourseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_time, "field 'tv_gift_time'");
    target.tv_gift_time = Utils.castView(view, R.id.tv_gift_time, "field 'tv_gift_time'", TextView.class);
    tvGiftTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_time_label, "field 'tv_gift_time_label'");
    target.tv_gift_time_label = Utils.castView(view, R.id.tv_gift_time_label, "field 'tv_gift_time_label'", TextView.class);
    tvGiftTimeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_time, "field 'tv_last_time'");
    target.tv_last_time = Utils.castView(view, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    tvLastTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_balance, "field 'tv_now_balance'");
    target.tv_now_balance = Utils.castView(view, R.id.tv_now_balance, "field 'tv_now_balance'", TextView.class);
    tvNowBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expire_detail, "field 'tv_expire_detail'");
    target.tv_expire_detail = Utils.castView(view, R.id.tv_expire_detail, "field 'tv_expire_detail'", TextView.class);
    tvExpireDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Label and value views for the effective time are bound and clickable separately, so each
    // reaches onViewClicked with its own id.
    view = Utils.findRequiredView(source, R.id.tv_effective_time_label, "field 'tv_effective_time_label'");
    target.tv_effective_time_label = Utils.castView(view, R.id.tv_effective_time_label, "field 'tv_effective_time_label'", TextView.class);
    tvEffectiveTimeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_effective_time, "field 'iv_change_effective_time'");
    target.iv_change_effective_time = Utils.castView(view, R.id.iv_change_effective_time, "field 'iv_change_effective_time'", ImageView.class);
    ivChangeEffectiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effective_time, "field 'tv_effective_time'");
    target.tv_effective_time = Utils.castView(view, R.id.tv_effective_time, "field 'tv_effective_time'", TextView.class);
    tvEffectiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_num, "field 'tv_course_num'");
    target.tv_course_num = Utils.castView(view, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    tvCourseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_time_label, "field 'tv_last_time_label'");
    target.tv_last_time_label = Utils.castView(view, R.id.tv_last_time_label, "field 'tv_last_time_label'", TextView.class);
    tvLastTimeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and the field name differ here; the quoted description uses the field name
    // recyclerView, so an error message will name that field, not the id.
    view = Utils.findRequiredView(source, R.id.recycler_view_course, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view_course, "field 'recyclerView'", RecyclerView.class);
    recyclerViewCourseView = view;
    // A listener on the RecyclerView itself fires only for touches the list and its items do not
    // consume; item taps are not routed through this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_bottom is cast to LinearLayout, so its field type must accept a LinearLayout and the
    // layout must supply one under this id.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = Utils.castView(view, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This and the other tv_course_* containers are cast to LinearLayout, while their inner tv_*
    // views are TextViews. Each level has its own listener, so a tap is reported by whichever view
    // receives it.
    view = Utils.findRequiredView(source, R.id.tv_course_renew, "field 'tv_course_renew'");
    target.tv_course_renew = Utils.castView(view, R.id.tv_course_renew, "field 'tv_course_renew'", LinearLayout.class);
    tvCourseRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tv_renew'");
    target.tv_renew = Utils.castView(view, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    tvRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_resume, "field 'tv_course_resume'");
    target.tv_course_resume = Utils.castView(view, R.id.tv_course_resume, "field 'tv_course_resume'", LinearLayout.class);
    tvCourseResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume, "field 'tv_resume'");
    target.tv_resume = Utils.castView(view, R.id.tv_resume, "field 'tv_resume'", TextView.class);
    tvResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_reread, "field 'tv_course_reread'");
    target.tv_course_reread = Utils.castView(view, R.id.tv_course_reread, "field 'tv_course_reread'", LinearLayout.class);
    tvCourseRereadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop'");
    target.tv_stop = Utils.castView(view, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    tvStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_transfer, "field 'tv_re_transfer'");
    target.tv_re_transfer = Utils.castView(view, R.id.tv_re_transfer, "field 'tv_re_transfer'", TextView.class);
    tvReTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_exit, "field 'tv_course_exit'");
    target.tv_course_exit = Utils.castView(view, R.id.tv_course_exit, "field 'tv_course_exit'", LinearLayout.class);
    tvCourseExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_read, "field 'tv_change_read'");
    target.tv_change_read = Utils.castView(view, R.id.tv_change_read, "field 'tv_change_read'", TextView.class);
    tvChangeReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names both the field and the popMenu method, so a lookup failure here points
    // to both users of this id.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'popMenu'");
    // Cast to ImageView. The field is set before the listener, so popMenu can already read iv_more
    // when the first click arrives.
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    // This listener is the only one that runs two callbacks instead of one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // popMenu runs first and onViewClicked second, so any state popMenu sets is visible to
        // onViewClicked for the same tap. If popMenu throws, onViewClicked is not reached.
        target.popMenu();
        target.onViewClicked(v);
      }
    });
    // From here on the ids are optional. findViewById returns null when the id is absent, so no
    // exception is thrown, and no field on the activity is assigned.
    view = source.findViewById(R.id.add_course_btn);
    // Only a found view gets its field and listener, so a layout without add_course_btn binds
    // normally and unbind skips it.
    if (view != null) {
      addCourseBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // Like the other optional views, course_detail only forwards clicks; the activity gets no
    // field for it and must find the view itself if it needs one.
    view = source.findViewById(R.id.course_detail);
    if (view != null) {
      courseDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_charge_type_label);
    if (view != null) {
      tvChargeTypeLabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_charge_time_label);
    if (view != null) {
      tvChargeTimeLabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_course_time_label);
    if (view != null) {
      tvCourseTimeLabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_now_balance_label);
    if (view != null) {
      tvNowBalanceLabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.white_line);
    if (view != null) {
      whiteLineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.left_layout);
    if (view != null) {
      leftLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // findViewById on the source also checks the source view itself, so if the root passed in
    // carries this id, the root gets the listener.
    view = source.findViewById(R.id.root);
    if (view != null) {
      rootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once while the rest of the method still has
    // the activity to reach.
    StudentCourseDisplayActivity target = this.target;
    // A second call finds target null and throws, so a double unbind shows up as an error instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, this binding no longer holds
    // the activity and cannot be unbound again.
    this.target = null;

    // Every view field set by the constructor is nulled on the activity, tv_state_label included,
    // so the activity's view fields are null after unbind.
    target.title_student_name = null;
    target.payment_details = null;
    target.left_image = null;
    target.state_bar = null;
    target.tv_state_label = null;
    target.card_course_detail = null;
    target.tv_course_name = null;
    target.tv_course_type = null;
    target.iv_example_label = null;
    target.tv_charge_type = null;
    target.tv_charge_time = null;
    target.tv_course_time = null;
    target.tv_gift_time = null;
    target.tv_gift_time_label = null;
    target.tv_last_time = null;
    target.tv_now_balance = null;
    target.tv_expire_detail = null;
    target.tv_effective_time_label = null;
    target.iv_change_effective_time = null;
    target.tv_effective_time = null;
    target.tv_course_num = null;
    target.tv_last_time_label = null;
    // The field is recyclerView, not the id's name; this line must follow any rename of that
    // field.
    target.recyclerView = null;
    target.rl_bottom = null;
    target.tv_course_renew = null;
    target.tv_renew = null;
    target.tv_course_resume = null;
    target.tv_resume = null;
    target.tv_course_reread = null;
    target.tv_stop = null;
    target.tv_re_transfer = null;
    target.tv_course_exit = null;
    target.tv_exit = null;
    target.tv_end = null;
    target.tv_change_read = null;
    target.iv_more = null;

    // Each listener is removed before its view reference is dropped. Each listener captures the
    // activity, so a view that outlives this screen would otherwise still hold the activity.
    titleStudentNameView.setOnClickListener(null);
    titleStudentNameView = null;
    paymentDetailsView.setOnClickListener(null);
    paymentDetailsView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    stateBarView.setOnClickListener(null);
    stateBarView = null;
    cardCourseDetailView.setOnClickListener(null);
    cardCourseDetailView = null;
    tvCourseNameView.setOnClickListener(null);
    tvCourseNameView = null;
    tvCourseTypeView.setOnClickListener(null);
    tvCourseTypeView = null;
    ivExampleLabelView.setOnClickListener(null);
    ivExampleLabelView = null;
    tvChargeTypeView.setOnClickListener(null);
    tvChargeTypeView = null;
    tvChargeTimeView.setOnClickListener(null);
    tvChargeTimeView = null;
    tvCourseTimeView.setOnClickListener(null);
    tvCourseTimeView = null;
    tvGiftTimeView.setOnClickListener(null);
    tvGiftTimeView = null;
    tvGiftTimeLabelView.setOnClickListener(null);
    tvGiftTimeLabelView = null;
    tvLastTimeView.setOnClickListener(null);
    tvLastTimeView = null;
    tvNowBalanceView.setOnClickListener(null);
    tvNowBalanceView = null;
    tvExpireDetailView.setOnClickListener(null);
    tvExpireDetailView = null;
    tvEffectiveTimeLabelView.setOnClickListener(null);
    tvEffectiveTimeLabelView = null;
    ivChangeEffectiveTimeView.setOnClickListener(null);
    ivChangeEffectiveTimeView = null;
    tvEffectiveTimeView.setOnClickListener(null);
    tvEffectiveTimeView = null;
    tvCourseNumView.setOnClickListener(null);
    tvCourseNumView = null;
    tvLastTimeLabelView.setOnClickListener(null);
    tvLastTimeLabelView = null;
    // The required views are detached without null checks. The constructor either set all of them
    // or threw, so no binding is returned with any of them null.
    recyclerViewCourseView.setOnClickListener(null);
    recyclerViewCourseView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    tvCourseRenewView.setOnClickListener(null);
    tvCourseRenewView = null;
    tvRenewView.setOnClickListener(null);
    tvRenewView = null;
    tvCourseResumeView.setOnClickListener(null);
    tvCourseResumeView = null;
    tvResumeView.setOnClickListener(null);
    tvResumeView = null;
    tvCourseRereadView.setOnClickListener(null);
    tvCourseRereadView = null;
    tvStopView.setOnClickListener(null);
    tvStopView = null;
    tvReTransferView.setOnClickListener(null);
    tvReTransferView = null;
    tvCourseExitView.setOnClickListener(null);
    tvCourseExitView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvChangeReadView.setOnClickListener(null);
    tvChangeReadView = null;
    // Clearing this listener removes both the popMenu and onViewClicked paths, because one
    // listener holds both calls.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    // Optional views get null checks, because the constructor left their fields null when the
    // layout lacked the id. Without the check, unbind would throw NullPointerException for such a
    // layout.
    if (addCourseBtnView != null) {
      addCourseBtnView.setOnClickListener(null);
      addCourseBtnView = null;
    }
    if (courseDetailView != null) {
      courseDetailView.setOnClickListener(null);
      courseDetailView = null;
    }
    if (tvChargeTypeLabelView != null) {
      tvChargeTypeLabelView.setOnClickListener(null);
      tvChargeTypeLabelView = null;
    }
    if (tvChargeTimeLabelView != null) {
      tvChargeTimeLabelView.setOnClickListener(null);
      tvChargeTimeLabelView = null;
    }
    if (tvCourseTimeLabelView != null) {
      tvCourseTimeLabelView.setOnClickListener(null);
      tvCourseTimeLabelView = null;
    }
    if (tvNowBalanceLabelView != null) {
      tvNowBalanceLabelView.setOnClickListener(null);
      tvNowBalanceLabelView = null;
    }
    if (whiteLineView != null) {
      whiteLineView.setOnClickListener(null);
      whiteLineView = null;
    }
    if (leftLayoutView != null) {
      leftLayoutView.setOnClickListener(null);
      leftLayoutView = null;
    }
    // The root check comes last, matching the order of binding; the order does not matter for
    // correctness, because each view is detached on its own.
    if (rootView != null) {
      rootView.setOnClickListener(null);
      rootView = null;
    }
  }
}
