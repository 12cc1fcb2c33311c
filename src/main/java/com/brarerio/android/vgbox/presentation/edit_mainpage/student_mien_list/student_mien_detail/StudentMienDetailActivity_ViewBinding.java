/*
 * Connects StudentMienDetailActivity's view fields to the inflated layout and routes clicks to its
 * onViewClicked handlers. The constructor looks up each id under a root view, casts it and stores
 * it on the activity. For five of these views it also keeps a private reference and installs a
 * debouncing click listener. unbind reverses all of this by clearing every activity field and
 * removing those listeners, and it can run only once. Every lookup is required, so the layout must
 * already contain each id before binding starts.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.student_mien_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;

public class StudentMienDetailActivity_ViewBinding implements Unbinder {



    /**
     * Set in the constructor and cleared first in unbind; a null value means the binding has
     * already been released.
     */
    private StudentMienDetailActivity target;

    /**
     * The click-bound views are kept here, apart from the activity's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View imgStudentLogoView;

    private View relUserAgeView;

    private View relTeachLongView;

    private View llSelfDetailView;

    private View tvDeleteView;

    @UiThread
    public StudentMienDetailActivity_ViewBinding(StudentMienDetailActivity target) {
        // The one-argument form binds against the window's decor view, so it works only after the
        // activity's content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentMienDetailActivity_ViewBinding(final StudentMienDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field in its message, when the id is missing under
        // source or the view has a different type. A layout change that drops or retypes any of
        // these views therefore breaks binding at once.
        target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_student_logo, "field 'imgStudentLogo' and method 'onViewClicked'");
        target.imgStudentLogo = Utils.castView(view, R.id.img_student_logo, "field 'imgStudentLogo'", ImageView.class);
        imgStudentLogoView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap normally reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that one shared handler can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'tvNamePoint'", TextView.class);
        target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
        target.tvAgePoint = Utils.findRequiredViewAsType(source, R.id.tv_age_point, "field 'tvAgePoint'", TextView.class);
        target.tvAgeTop = Utils.findRequiredViewAsType(source, R.id.tv_age_top, "field 'tvAgeTop'", TextView.class);
        target.tvAgeInfo = Utils.findRequiredViewAsType(source, R.id.tv_age_info, "field 'tvAgeInfo'", TextView.class);
        target.imgAgeRight = Utils.findRequiredViewAsType(source, R.id.img_age_right, "field 'imgAgeRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_userAge, "field 'relUserAge' and method 'onViewClicked'");
        target.relUserAge = Utils.castView(view, R.id.rel_userAge, "field 'relUserAge'", RelativeLayout.class);
        relUserAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTeachLongPoint = Utils.findRequiredViewAsType(source, R.id.tv_teachLong_point, "field 'tvTeachLongPoint'", TextView.class);
        target.tvTeachLongTop = Utils.findRequiredViewAsType(source, R.id.tv_teachLong_top, "field 'tvTeachLongTop'", TextView.class);
        target.tvTeachLongInfo = Utils.findRequiredViewAsType(source, R.id.tv_teachLong_info, "field 'tvTeachLongInfo'", TextView.class);
        target.imgTeachLongRight = Utils.findRequiredViewAsType(source, R.id.img_teachLong_right, "field 'imgTeachLongRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_teach_long, "field 'relTeachLong' and method 'onViewClicked'");
        target.relTeachLong = Utils.castView(view, R.id.rel_teach_long, "field 'relTeachLong'", RelativeLayout.class);
        relTeachLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'tvSelfDetailPoint'", TextView.class);
        target.tvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'tvSelfDetailTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_selfDetail, "field 'llSelfDetail' and method 'onViewClicked'");
        target.llSelfDetail = Utils.castView(view, R.id.ll_selfDetail, "field 'llSelfDetail'", RelativeLayout.class);
        llSelfDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This view calls the no-argument onViewClicked overload, so its handler is not
                // told which view was clicked.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relImageLogo = Utils.findRequiredViewAsType(source, R.id.rel_imageLogo, "field 'relImageLogo'", RelativeLayout.class);
        target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
        // viewBottom is bound as a plain View, with no cast.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.etSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'etSelfDetail'", ScrollEditText.class);
        target.mRvStudentImages = Utils.findRequiredViewAsType(source, R.id.rv_student_images, "field 'mRvStudentImages'", RecyclerView.class);
        target.tvPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhotoHint'", TextView.class);

        Context context = source.getContext();
        // The color is resolved once at bind time from the source view's context and stored as an
        // int.
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    }




    @CallSuper
    @Override
    public void unbind() {
        StudentMienDetailActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of running the
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the view hierarchy, so code that
        // runs after unbind must not use them.
        target.topOrgBar = null;
        target.imgStudentLogo = null;
        target.tvNamePoint = null;
        target.tvNameTop = null;
        target.etUsername = null;
        target.llUserName = null;
        target.tvAgePoint = null;
        target.tvAgeTop = null;
        target.tvAgeInfo = null;
        target.imgAgeRight = null;
        target.relUserAge = null;
        target.tvTeachLongPoint = null;
        target.tvTeachLongTop = null;
        target.tvTeachLongInfo = null;
        target.imgTeachLongRight = null;
        target.relTeachLong = null;
        target.tvSelfDetailPoint = null;
        target.tvSelfDetailTop = null;
        target.llSelfDetail = null;
        target.tvDelete = null;
        target.relImageLogo = null;
        target.relAll = null;
        target.viewBottom = null;
        target.llBottom = null;
        target.etSelfDetail = null;
        target.mRvStudentImages = null;
        target.tvPhotoHint = null;

        // Listeners are removed through the saved references because the activity fields for these
        // views were already nulled above. Each anonymous listener also holds the activity, so
        // removing it stops these views from referencing the activity.
        imgStudentLogoView.setOnClickListener(null);
        imgStudentLogoView = null;
        relUserAgeView.setOnClickListener(null);
        relUserAgeView = null;
        relTeachLongView.setOnClickListener(null);
        relTeachLongView = null;
        llSelfDetailView.setOnClickListener(null);
        llSelfDetailView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
