/*
 * Binds the name text and delete icon of one selected-student row to the fields of a
 * SelectResultAdapter.ViewHolder. The constructor looks up both required views by id and throws if
 * either is missing or has the wrong class. unbind releases the holder and nulls both fields, and
 * throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectResultAdapter.ViewHolder target;

    @UiThread
    public SelectResultAdapter$ViewHolder_ViewBinding(SelectResultAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
                TextView.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectResultAdapter.ViewHolder target = this.target;
        // A repeated unbind finds the reference already cleared and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mIvDelete = null;
    }
}
