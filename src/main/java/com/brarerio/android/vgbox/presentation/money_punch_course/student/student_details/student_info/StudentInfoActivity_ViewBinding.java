/*
 * Connects the views of StudentInfoActivity's layout to the activity's fields and sends clicks
 * from seventeen views to the activity's single onViewClicked(View) method. The constructor looks
 * up each id under one root view, assigns twenty fields on the activity and attaches a debouncing
 * listener to every clickable view. unbind reverses both parts: it nulls the activity's fields,
 * then detaches and drops each stored listener view, and it may succeed only once per binding
 * object.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind, so a null value marks a binding that was
     * already released.
     */
    private StudentInfoActivity target;

    /**
     * These seventeen fields hold every view that received a click listener, so unbind can detach
     * it. Views that only fill an activity field need no entry here, because nulling the activity
     * field is all unbind does for them.
     */
    private View ivMoreView;
    private View ivPhotoView;
    private View tvFamilyAddView;
    private View ivFinishView;
    private View llNameView;
    private View llPhoneView;
    private View llGenderView;
    private View llBirthdayView;
    private View llNumberView;
    private View llGradeView;
    private View llSchoolView;
    private View llAddressView;
    private View llHobbyView;
    private View llCharacterView;
    private View llEvaluateView;
    private View llExpectationView;
    private View llRemarksView;

    /**
     * Uses the window's decor view as the search root, so every id must already be in the
     * activity's content view when this runs.
     */
    @UiThread
    public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in source order and any failure throws at once, leaving the activity with only
     * the fields assigned before the missing id.
     */
    @UiThread
    public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view cannot be cast to the
        // given class, and its message quotes the field name.
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description names both the field and the method, so the error for a missing id
        // covers both uses of this view.
        View iv_more = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        // castView is a separate step because this view is also needed untyped, both for the
        // listener and for ivMoreView.
        target.mIvMore = Utils.castView(iv_more, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = iv_more;
        // DebouncingOnClickListener drops further clicks until the main thread has run the
        // re-enable task it posts after each accepted click, so a double tap reaches doClick once.
        iv_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the tapped view,
                // so onViewClicked has to tell sources apart by the view or its id.
                target.onViewClicked(v);
            }
        });
        // The photo view follows the same pattern: typed field on the activity, untyped copy kept
        // here for unbind.
        View iv_student_info_photo = Utils.findRequiredView(source, R.id.iv_student_info_photo, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(iv_student_info_photo, R.id.iv_student_info_photo, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = iv_student_info_photo;
        iv_student_info_photo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These display fields get no listener, so they are only looked up and cast.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_student_info_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_info_phone, "field 'tvPhone'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_student_info_gender, "field 'tvGender'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_student_info_birthday, "field 'tvBirthday'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_student_info_number, "field 'tvNumber'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_info_grade, "field 'tvGrade'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_info_school, "field 'tvSchool'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_student_info_address, "field 'tvAddress'", TextView.class);
        // The count text is display-only, while the add control next in order is both a field and
        // a click source.
        target.tvFamilyNum = Utils.findRequiredViewAsType(source, R.id.tv_student_info_family_num, "field 'tvFamilyNum'", TextView.class);
        View tv_student_info_family_add = Utils.findRequiredView(source, R.id.tv_student_info_family_add, "field 'tvFamilyAdd' and method 'onViewClicked'");
        target.tvFamilyAdd = Utils.castView(tv_student_info_family_add, R.id.tv_student_info_family_add, "field 'tvFamilyAdd'", TextView.class);
        tvFamilyAddView = tv_student_info_family_add;
        tv_student_info_family_add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a RecyclerView, so a layout that uses another widget type under this id fails
        // here.
        target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rv_student_info_family, "field 'rvFamily'", RecyclerView.class);
        target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_student_info_hobby, "field 'tvHobby'", TextView.class);
        target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_student_info_character, "field 'tvCharacter'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_student_info_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvExpectation = Utils.findRequiredViewAsType(source, R.id.tv_student_info_expectation, "field 'tvExpectation'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_student_info_remarks, "field 'tvRemarks'", TextView.class);
        // This view is never assigned to the activity; ivFinishView here is its only reference.
        View iv_finish = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = iv_finish;
        iv_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The thirteen row views from here on are click sources only and have ids separate from
        // the matching tv_ fields, so onViewClicked receives the row view, not the text view.
        View ll_student_info_name = Utils.findRequiredView(source, R.id.ll_student_info_name, "method 'onViewClicked'");
        llNameView = ll_student_info_name;
        ll_student_info_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A tap on this row reaches onViewClicked with R.id.ll_student_info_phone, which differs
        // from the tvPhone field's id R.id.tv_student_info_phone.
        View ll_student_info_phone = Utils.findRequiredView(source, R.id.ll_student_info_phone, "method 'onViewClicked'");
        llPhoneView = ll_student_info_phone;
        ll_student_info_phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_gender = Utils.findRequiredView(source, R.id.ll_student_info_gender, "method 'onViewClicked'");
        llGenderView = ll_student_info_gender;
        ll_student_info_gender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same click-only pattern; the matching text lives in tvBirthday, bound earlier.
        View ll_student_info_birthday = Utils.findRequiredView(source, R.id.ll_student_info_birthday, "method 'onViewClicked'");
        llBirthdayView = ll_student_info_birthday;
        ll_student_info_birthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_number = Utils.findRequiredView(source, R.id.ll_student_info_number, "method 'onViewClicked'");
        llNumberView = ll_student_info_number;
        ll_student_info_number.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_grade = Utils.findRequiredView(source, R.id.ll_student_info_grade, "method 'onViewClicked'");
        llGradeView = ll_student_info_grade;
        ll_student_info_grade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_school = Utils.findRequiredView(source, R.id.ll_student_info_school, "method 'onViewClicked'");
        llSchoolView = ll_student_info_school;
        ll_student_info_school.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // As with the other rows, removing this id from the layout makes the whole binding fail,
        // not just this listener.
        View ll_student_info_address = Utils.findRequiredView(source, R.id.ll_student_info_address, "method 'onViewClicked'");
        llAddressView = ll_student_info_address;
        ll_student_info_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_hobby = Utils.findRequiredView(source, R.id.ll_student_info_hobby, "method 'onViewClicked'");
        llHobbyView = ll_student_info_hobby;
        ll_student_info_hobby.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_character = Utils.findRequiredView(source, R.id.ll_student_info_character, "method 'onViewClicked'");
        llCharacterView = ll_student_info_character;
        ll_student_info_character.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_evaluate = Utils.findRequiredView(source, R.id.ll_student_info_evaluate, "method 'onViewClicked'");
        llEvaluateView = ll_student_info_evaluate;
        ll_student_info_evaluate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_student_info_expectation = Utils.findRequiredView(source, R.id.ll_student_info_expectation, "method 'onViewClicked'");
        llExpectationView = ll_student_info_expectation;
        ll_student_info_expectation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup; once it returns, all seventeen listener views are stored and
        // all twenty activity fields are set.
        View ll_student_info_remarks = Utils.findRequiredView(source, R.id.ll_student_info_remarks, "method 'onViewClicked'");
        llRemarksView = ll_student_info_remarks;
        ll_student_info_remarks.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a second call hits the check above even
        // if a later step throws.
        this.target = null;

        // Nulling these fields drops the activity's references to its views; code that reads them
        // after unbind sees null.
        target.mLlRefresh = null;
        target.mTvTitle = null;
        target.mIvMore = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvNumber = null;
        target.tvGrade = null;
        target.tvSchool = null;
        target.tvAddress = null;
        target.tvFamilyNum = null;
        target.tvFamilyAdd = null;
        target.rvFamily = null;
        target.tvHobby = null;
        target.tvCharacter = null;
        target.tvEvaluate = null;
        target.tvExpectation = null;
        target.tvRemarks = null;

        // Each listener captured the activity in its closure, so it could still call onViewClicked
        // after this.target was cleared; setting it to null stops that, and dropping the field
        // releases the view.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        tvFamilyAddView.setOnClickListener(null);
        tvFamilyAddView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llGenderView.setOnClickListener(null);
        llGenderView = null;
        llBirthdayView.setOnClickListener(null);
        llBirthdayView = null;
        llNumberView.setOnClickListener(null);
        llNumberView = null;
        llGradeView.setOnClickListener(null);
        llGradeView = null;
        llSchoolView.setOnClickListener(null);
        llSchoolView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llHobbyView.setOnClickListener(null);
        llHobbyView = null;
        llCharacterView.setOnClickListener(null);
        llCharacterView = null;
        llEvaluateView.setOnClickListener(null);
        llEvaluateView = null;
        llExpectationView.setOnClickListener(null);
        llExpectationView = null;
        // The last of the seventeen pairs; after it, this binding holds no views.
        llRemarksView.setOnClickListener(null);
        llRemarksView = null;
    }
}
