/*
 * Fills the adapter's row holder with its child views and colors from a row view, and clears the
 * view references again. The constructor looks up five required child views by id, cast to each
 * field's type. It also resolves three color resources through the row view's context. unbind
 * nulls the views but leaves the color ints set, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_oto_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class OnOneToOneListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private OnOneToOneListAdapter.ViewHolder target;

    @UiThread
    public OnOneToOneListAdapter$ViewHolder_ViewBinding(OnOneToOneListAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        // A required lookup throws, naming the field, when the id is absent from source, rather
        // than leaving the field null.
        target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvNameCourse = Utils.findRequiredViewAsType(source, R.id.tv_name_course, "field 'mTvNameCourse'", TextView.class);
        target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);

        // Colors are resolved through the row view's own context, so they follow that context's
        // resources.
        Context context = source.getContext();
        target.mRedColor = ContextCompat.getColor(context, R.color.weilai_color_112);
        target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnOneToOneListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind call throw the
        // exception above.
        this.target = null;

        // Only view fields are cleared; the three color ints are plain values and stay as they
        // were.
        target.mIvCk = null;
        target.mIvHead = null;
        target.mTvNameCourse = null;
        target.mTvTeacher = null;
        target.mTvPhone = null;
    }
}
