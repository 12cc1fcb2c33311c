/*
 * Connects SelectStuOrgClassActivity's three view fields to the views with matching ids in a
 * layout, and sets them back to null on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectStuOrgClassActivity_ViewBinding implements Unbinder {
    private SelectStuOrgClassActivity target;

    @UiThread
    public SelectStuOrgClassActivity_ViewBinding(SelectStuOrgClassActivity target) {
        // This constructor looks the views up under the activity window's decor view, which holds
        // the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectStuOrgClassActivity_ViewBinding(SelectStuOrgClassActivity target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field description is used in the error raised when
        // the id is missing or the view has a different type.
        target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'mRvClassList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStuOrgClassActivity target = this.target;
        // unbind can run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mRvClassList = null;
    }
}
