/*
 * Connects StuDetailsActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor finds each required view by id, assigns it to the activity's field, and
 * routes clicks on tv_save, iv_send_msg, img_back, tv_edit and rl_birthday to onViewClicked. It
 * keeps those five views so that unbind can detach their listeners. unbind clears all of this and
 * may run only once, because a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.stu_details;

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
import com.brarerio.android.vgbox.widget.CircleImageView;

public class StuDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null.
     */
    private StuDetailsActivity target;

    /**
     * The five clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131302570;
    private View view2131297937;
    private View view2131297246;
    private View view2131301331;
    private View view2131299506;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * layout.
     */
    @UiThread
    public StuDetailsActivity_ViewBinding(StuDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StuDetailsActivity_ViewBinding(final StuDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The description string names the field and the method so that a missing view produces a
        // readable exception.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131302570 = view;
        // The debouncing listener drops a second tap that comes right after another, so rapid taps
        // do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        // The tv_last_login id is bound to tvPhone, which the activity fills with the phone
        // number.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_send_msg, "field 'mIvSendMsg' and method 'onViewClicked'");
        target.mIvSendMsg = Utils.castView(view, R.id.iv_send_msg, "field 'mIvSendMsg'", ImageView.class);
        view2131297937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        // img_back, tv_edit and rl_birthday have no field; they are looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        view2131301331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
        view2131299506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        StuDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.title = null;
        target.tvSave = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvAge = null;
        target.llGenderAge = null;
        target.tvClassName = null;
        target.tvPhone = null;
        target.tvBirthday = null;
        target.mIvSendMsg = null;
        target.tvMsgNum = null;
        target.recyclerView = null;
        target.llRefresh = null;

        // Each kept view has its listener removed and the reference dropped, so the listener's
        // reference to the activity is released.
        view2131302570.setOnClickListener(null);
        view2131302570 = null;
        view2131297937.setOnClickListener(null);
        view2131297937 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131301331.setOnClickListener(null);
        view2131301331 = null;
        view2131299506.setOnClickListener(null);
        view2131299506 = null;
    }
}
